package net.calveren.potionenchant.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/**
 * The one table of armor enchantments and the potion effects that they stand for.
 */
public class XArmorEnchantmentManager {

    /**
     * Head, chest, legs, feet. Callers only iterate over this list, so the order does not change
     * any result.
     */
    public static final List<EquipmentSlot> ARMOR_SLOTS =
            List.of(EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET);

    /**
     * A Map.of table, so its keys are unique and it cannot be changed. Only these five
     * enchantments give effects, and any other, such as Unbreaking, is ignored.
     */
    private static final Map<ResourceKey<Enchantment>, Holder<MobEffect>> ENCHANTMENT_EFFECTS = Map.of(
            Enchantments.PROTECTION, MobEffects.DAMAGE_RESISTANCE,
            Enchantments.FIRE_PROTECTION, MobEffects.FIRE_RESISTANCE,
            Enchantments.FEATHER_FALLING, MobEffects.SLOW_FALLING,
            Enchantments.RESPIRATION, MobEffects.WATER_BREATHING,
            Enchantments.DEPTH_STRIDER, MobEffects.DOLPHINS_GRACE
    );

    /**
     * The effects that the enchantments on the four worn armor pieces stand for, each at the
     * highest enchantment level found among the pieces.
     */
    public static Map<MobEffect, Integer> getXArmorEnchantments(Player player) {
        // Merging with max means Protection 3 on the helmet and Protection 2 on the boots give
        // Resistance at level 3, not 5. Empty slots add nothing.
        Map<MobEffect, Integer> effects = new HashMap<>();
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            getEnchantmentEffects(player.getItemBySlot(slot))
                    .forEach((effect, level) -> effects.merge(effect, level, Math::max));
        }
        return effects;
    }

    /**
     * The effects that one stack's enchantments stand for, with the enchantment levels; enchantments
     * outside the table are ignored.
     */
    public static Map<MobEffect, Integer> getEnchantmentEffects(ItemStack stack) {
        Map<MobEffect, Integer> effects = new HashMap<>();
        ItemEnchantments enchantments = stack.getEnchantments();
        // Matching uses Holder.is against each key in the table, so a holder built from the key
        // alone also matches. A stack with no enchantments from the table returns an empty map.
        for (Holder<Enchantment> enchantment : enchantments.keySet()) {
            ENCHANTMENT_EFFECTS.forEach((key, effect) -> {
                if (enchantment.is(key)) {
                    effects.merge(effect.value(), enchantments.getLevel(enchantment), Math::max);
                }
            });
        }
        return effects;
    }
}
