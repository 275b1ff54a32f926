/*
 * A marker effect with no action of its own: its tick hook reads Combo's amplifier and renews
 * Strength for 20 ticks, so Strength outlasts Combo by up to about a second.
 */
package net.calveren.potionenchant.effect;

import net.calveren.potionenchant.EffectRegistry;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;

/**
 * Combo gives its player Strength at the same amplifier.
 */
public class ComboEffect extends MobEffect {

    public ComboEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xDC143C);
    }

    public static void onPlayerTick(Player player) {
        MobEffectInstance combo = player.getEffect(EffectRegistry.COMBO);
        if (combo != null) {
            // Combo amplifier 2, as from a potion, gives Strength amplifier 2.
            EffectRegistry.renew(player, MobEffects.DAMAGE_BOOST, combo.getAmplifier());
        }
    }
}
