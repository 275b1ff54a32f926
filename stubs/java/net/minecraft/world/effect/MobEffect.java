// Stand-in for Minecraft 1.21.1 (not served).
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/** A potion effect type. */
public class MobEffect {
    private final MobEffectCategory category;

    /** The colour only tints the client's particles, which the stand-in has not. */
    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
    }

    /** Called by {@link LivingEntity#addEffect} when the effect is new on the entity. */
    public void onEffectStarted(LivingEntity entity, int amplifier) {
    }

    public boolean isBeneficial() {
        return category == MobEffectCategory.BENEFICIAL;
    }

    public String getDescriptionId() {
        // Throws for an unregistered effect, which the game names effect.unregistered_sadface.
        ResourceLocation key = BuiltInRegistries.MOB_EFFECT.getKey(this);
        return "effect." + key.namespace() + "." + key.path();
    }
}
