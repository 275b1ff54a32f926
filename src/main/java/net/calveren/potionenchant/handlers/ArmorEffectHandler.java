package net.calveren.potionenchant.handlers;

import net.calveren.potionenchant.EffectRegistry;
import net.calveren.potionenchant.item.XArmorMaterial;
import net.calveren.potionenchant.util.XArmorEnchantmentManager;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;

/**
 * Gives the effects that the enchantments on worn armor stand for, at amplifier 0, while the
 * piece is worn. X armor has its own handler, XArmorEnchantmentHandler.
 */
public class ArmorEffectHandler {

    public static void onPlayerTick(Player player) {
        for (EquipmentSlot slot : XArmorEnchantmentManager.ARMOR_SLOTS) {
            ItemStack stack = player.getItemBySlot(slot);
            // Skips any piece of X material, even in a partial set, so a lone X chestplate gives
            // nothing here. Empty slots hold no ArmorItem and are skipped too.
            if (stack.getItem() instanceof ArmorItem armor
                    && !armor.getMaterial().is(XArmorMaterial.X_ARMOR.getKey())) {
                giveEnchantmentEffects(player, stack);
            }
        }
    }

    /**
     * Gives the effects that the stack's enchantments stand for, at amplifier 0.
     */
    public static void giveEnchantmentEffects(Player player, ItemStack stack) {
        // Only the effect keys are used, so the enchantment level is dropped: Respiration 3 still
        // gives Water Breathing at amplifier 0.
        for (MobEffect effect : XArmorEnchantmentManager.getEnchantmentEffects(stack).keySet()) {
            EffectRegistry.renew(player, BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect), 0);
        }
    }
}
