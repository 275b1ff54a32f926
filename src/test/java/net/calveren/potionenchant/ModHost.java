/*
 * Shared test setup: the static block starts the mod once, by the example's route, when the class
 * is first used, so registries and holders are ready for any test that touches ModHost. enchanted
 * and enchantment build enchanted stacks by making a reference holder straight from the key.
 * fullXSet fills the four armor slots with unenchanted X pieces, and tick runs the player's ticks
 * one by one.
 */
package net.calveren.potionenchant;

import java.util.List;
import java.util.Map;

import net.calveren.potionenchant.example.XArmorExample;
import net.calveren.potionenchant.item.ModItems;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;

/** Starts the mod once, through the example's start, and builds the tests' items. */
final class ModHost {
    /**
     * Level(false) is the server side; XEquipmentTest's player on Level(true) gets no effects.
     */
    static final Level SERVER = new Level(false);
    /** A helmet of another material than X. */
    static final Item OTHER_HELMET = new ArmorItem(Holder.direct(new ArmorMaterial(Map.of(), 10,
            SoundEvents.ARMOR_EQUIP_NETHERITE, () -> Ingredient.EMPTY, List.of(), 2.0F, 0.0F)),
            ArmorItem.Type.HELMET, new Item.Properties().durability(363));

    static {
        // Runs after SERVER and OTHER_HELMET are built; OTHER_HELMET holds its material directly,
        // so it doesn't need the registries.
        XArmorExample.startMod();
    }

    private ModHost() {
    }

    static Holder<Enchantment> enchantment(ResourceKey<Enchantment> key) {
        // A new Enchantment each call; the manager matches holders by key, so two holders from the
        // same key count as the same enchantment.
        return new Holder.Reference<>(key, new Enchantment());
    }

    static ItemStack enchanted(Item item, ResourceKey<Enchantment> enchantment, int level) {
        ItemStack stack = new ItemStack(item);
        stack.enchant(enchantment(enchantment), level);
        return stack;
    }

    /**
     * The pieces are unenchanted and undamaged; tests replace them or damage them afterwards.
     */
    static Player fullXSet(Level level) {
        Player player = new Player(level);
        player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.X_HELMET.get()));
        player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.X_CHESTPLATE.get()));
        player.setItemSlot(EquipmentSlot.LEGS, new ItemStack(ModItems.X_LEGGINGS.get()));
        player.setItemSlot(EquipmentSlot.FEET, new ItemStack(ModItems.X_BOOTS.get()));
        return player;
    }

    /**
     * The tests rely on Player.tick to run the mod's per-tick handlers.
     */
    static void tick(Player player, int ticks) {
        for (int i = 0; i < ticks; i++) {
            player.tick();
        }
    }
}
