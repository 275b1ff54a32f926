/*
 * Declares the X armor, the X tools and the amulet as deferred entries in the item register. The
 * suppliers run only when the register handles the item RegisterEvent on the mod bus, so the
 * holders are filled only after that. The armor suppliers read XArmorMaterial.X_ARMOR, which is
 * why PotionEnchant attaches the material register before this one.
 */
package net.calveren.potionenchant.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tiers;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds the X equipment and the Ultimate Potion Amulet under the potionenchant namespace.
 */
public class ModItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(BuiltInRegistries.ITEM, "potionenchant");

    // 耐久系数，与下界合金相同
    private static final int X_ARMOR_DURABILITY = 37;

    /**
     * All four armor pieces go through xArmor, so they share the X_ARMOR material that
     * ArmorEffectHandler uses to leave them to the full-set handler.
     */
    public static final DeferredHolder<Item, ArmorItem> X_HELMET =
            ITEMS.register("x_helmet", () -> xArmor(ArmorItem.Type.HELMET));
    public static final DeferredHolder<Item, ArmorItem> X_CHESTPLATE =
            ITEMS.register("x_chestplate", () -> xArmor(ArmorItem.Type.CHESTPLATE));
    public static final DeferredHolder<Item, ArmorItem> X_LEGGINGS =
            ITEMS.register("x_leggings", () -> xArmor(ArmorItem.Type.LEGGINGS));
    public static final DeferredHolder<Item, ArmorItem> X_BOOTS =
            ITEMS.register("x_boots", () -> xArmor(ArmorItem.Type.BOOTS));

    /**
     * The tools use the netherite tier and have no material link to X armor, so the armor handlers
     * never treat them as X pieces.
     */
    public static final DeferredHolder<Item, SwordItem> X_SWORD =
            ITEMS.register("x_sword", () -> new SwordItem(Tiers.NETHERITE, new Item.Properties()));
    public static final DeferredHolder<Item, PickaxeItem> X_PICKAXE =
            ITEMS.register("x_pickaxe", () -> new PickaxeItem(Tiers.NETHERITE, new Item.Properties()));
    public static final DeferredHolder<Item, AxeItem> X_AXE =
            ITEMS.register("x_axe", () -> new AxeItem(Tiers.NETHERITE, new Item.Properties()));
    public static final DeferredHolder<Item, ShovelItem> X_SHOVEL =
            ITEMS.register("x_shovel", () -> new ShovelItem(Tiers.NETHERITE, new Item.Properties()));
    public static final DeferredHolder<Item, HoeItem> X_HOE =
            ITEMS.register("x_hoe", () -> new HoeItem(Tiers.NETHERITE, new Item.Properties()));

    /**
     * A plain item with no behaviour of its own; UltimatePotionAmuletHandler finds it by identity
     * in a Curios slot.
     */
    public static final DeferredHolder<Item, Item> ULTIMATE_POTION_AMULET =
            ITEMS.register("ultimate_potion_amulet", () -> new Item(new Item.Properties()));

    private static ArmorItem xArmor(ArmorItem.Type type) {
        // getDurability scales the factor by the piece's base value, for a helmet 11 × 37 = 407;
        // the deferred material holder is passed as the Holder itself.
        return new ArmorItem(XArmorMaterial.X_ARMOR, type,
                new Item.Properties().durability(type.getDurability(X_ARMOR_DURABILITY)));
    }
}
