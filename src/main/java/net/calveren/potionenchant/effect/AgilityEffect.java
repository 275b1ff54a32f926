/*
 * A marker effect with no action of its own: its tick hook reads Agility's amplifier and renews
 * Speed for 20 ticks, so Speed outlasts Agility by up to about a second.
 */
package net.calveren.potionenchant.effect;

import net.calveren.potionenchant.EffectRegistry;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

/**
 * Agility gives its player Speed at the same amplifier.
 */
public class AgilityEffect extends MobEffect {

    public AgilityEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x7FFFD4);
    }

    public static void onPlayerTick(Player player) {
        MobEffectInstance agility = player.getEffect(EffectRegistry.AGILITY);
        if (agility != null) {
            // The amplifier is copied as is, so Agility amplifier 1 gives Speed amplifier 1.
            EffectRegistry.renew(player, MobEffects.MOVEMENT_SPEED, agility.getAmplifier());
        }
    }
}
