package net.calveren.potionenchant.handlers;

import net.calveren.potionenchant.EffectRegistry;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

/**
 * Speed and Strength together give Combo.
 */
public class CombinedEffectHandler {

    public static void onPlayerTick(Player player) {
        if (player.hasEffect(MobEffects.MOVEMENT_SPEED) && player.hasEffect(MobEffects.DAMAGE_BOOST)) {
            // Renewed every tick, so it lapses a second after its cause ends.
            player.addEffect(new MobEffectInstance(EffectRegistry.COMBO, 20, 0, false, false, true));
        }
    }
}
