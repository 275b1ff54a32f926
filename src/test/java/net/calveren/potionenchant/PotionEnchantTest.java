/*
 * Checks what starting the mod leaves in the built-in registries: the five effects and their
 * categories, the X armor material's defense for each piece, and items under the potionenchant
 * namespace. Lookups go by id, so a wrong register name or namespace fails here.
 */
package net.calveren.potionenchant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import net.calveren.potionenchant.effect.RevivalEffect;
import net.calveren.potionenchant.item.ModItems;
import net.calveren.potionenchant.item.XArmorMaterial;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.SwordItem;
import org.junit.jupiter.api.Test;

class PotionEnchantTest {

    @Test
    void startingTheModRegistersEffectsArmorMaterialAndItems() {
        // Revival is found by its id and is the mod's own class.
        assertInstanceOf(RevivalEffect.class, BuiltInRegistries.MOB_EFFECT.get(id("revival")));
        for (String effect : new String[] {"firmness", "agility", "combo"}) {
            assertTrue(BuiltInRegistries.MOB_EFFECT.get(id(effect)).isBeneficial());
        }
        // Phase Lock is the only harmful one among the five, so the amulet never grants it.
        assertFalse(EffectRegistry.PHASE_LOCK.get().isBeneficial());

        assertEquals(Map.of(ArmorItem.Type.HELMET, 3, ArmorItem.Type.CHESTPLATE, 6, ArmorItem.Type.LEGGINGS, 8,
                ArmorItem.Type.BOOTS, 3), BuiltInRegistries.ARMOR_MATERIAL.get(id("x_armor")).defense());
        // The leggings hold the very material object from the register, so the item was built
        // after the material registered.
        assertSame(XArmorMaterial.X_ARMOR.get(), ModItems.X_LEGGINGS.get().getMaterial().value());
        assertInstanceOf(SwordItem.class, BuiltInRegistries.ITEM.get(id("x_sword")));
        // assertSame shows the holder and the registry give the same amulet instance.
        assertSame(ModItems.ULTIMATE_POTION_AMULET.get(), BuiltInRegistries.ITEM.get(id("ultimate_potion_amulet")));
    }

    private static ResourceLocation id(String path) {
        // Builds ids in the mod's namespace to match the register names.
        return ResourceLocation.fromNamespaceAndPath("potionenchant", path);
    }
}
