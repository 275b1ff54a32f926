/*
 * Registers one armor material, x_armor, in the potionenchant namespace through a NeoForge
 * deferred register. It holds the defense per piece, enchantability, equip sound, toughness and
 * knockback resistance for the X armor.
 */
package net.calveren.potionenchant.item;

import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * DEFENSE is read by index: 0 helmet, 1 chestplate, 2 leggings, 3 boots, matching the map below,
 * so reordering the array changes which piece gets which value.
 */
public class XArmorMaterial {
    // 盔甲防御值：头盔3，胸甲6，护腿8，靴子3
    public static final int[] DEFENSE = {3, 6, 8, 3};

    /**
     * X_ARMOR can only be resolved after ARMOR_MATERIALS has been attached to the mod event bus
     * and the registry has been populated; calling get() earlier fails.
     */
    public static final DeferredRegister<ArmorMaterial> ARMOR_MATERIALS =
            DeferredRegister.create(BuiltInRegistries.ARMOR_MATERIAL, "potionenchant");

    public static final DeferredHolder<ArmorMaterial, ArmorMaterial> X_ARMOR =
            ARMOR_MATERIALS.register("x_armor", () -> new ArmorMaterial(
                    Map.of(
                            ArmorItem.Type.HELMET, DEFENSE[0],
                            ArmorItem.Type.CHESTPLATE, DEFENSE[1],
                            ArmorItem.Type.LEGGINGS, DEFENSE[2],
                            ArmorItem.Type.BOOTS, DEFENSE[3]
                    ),
                    37, // 附魔能力
                    SoundEvents.ARMOR_EQUIP_NETHERITE, // 装备音效
                    () -> Ingredient.EMPTY, // 修复材料（空，无法修复）
                    List.of(new ArmorMaterial.Layer(
                            ResourceLocation.fromNamespaceAndPath("potionenchant", "x_armor"),
                            "",
                            false
                    )),
                    3.0f, // 韧性
                    0.1f // 击退抗性
            ));
}
