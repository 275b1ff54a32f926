/*
 * Each tick that finds Speed and Strength both active renews Combo for 20 ticks at amplifier 0,
 * whatever their own amplifiers are.
 */
package net.calveren.potionenchant.handlers;

import net.calveren.potionenchant.EffectRegistry;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

/**
 * Speed and Strength together give Combo.
 */
public class CombinedEffectHandler {

    public static void onPlayerTick(Player player) {
        if (player.hasEffect(MobEffects.MOVEMENT_SPEED) && player.hasEffect(MobEffects.DAMAGE_BOOST)) {
            EffectRegistry.renew(player, EffectRegistry.COMBO, 0);
        }
    }
}
