package net.calveren.potionenchant.effect;

import net.calveren.potionenchant.EffectRegistry;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Revival saves its entity from one death; LivingEntityHealthMixin then restores max health.
 */
public class RevivalEffect extends MobEffect {

    public RevivalEffect() {
        super(MobEffectCategory.BENEFICIAL, 0xFFD700);
    }

    /**
     * Uses the revival up, so the next lethal hit kills.
     */
    public static void triggerRevival(LivingEntity entity) {
        // Removing the effect makes it single-use. EffectsTest shows that a second lethal hit then
        // kills.
        entity.removeEffect(EffectRegistry.REVIVAL);
    }
}
