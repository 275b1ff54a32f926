// Stand-in for Minecraft 1.21.1 (not served).
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** An entity with health, effects and equipment. LivingEntityHealthMixin hooks setHealth, hurt and die. */
public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    private boolean dead;

    public LivingEntity(Level level) {
        super(level);
        health = getMaxHealth();
    }

    @Override
    public void baseTick() {
        super.baseTick();
        tickEffects();
    }

    /** Counts every effect down a tick and takes off the spent ones. */
    protected void tickEffects() {
        // Unlike the game, this does not apply an effect's per-tick action or notify the effect
        // when it runs out; it only counts the duration down.
        activeEffects.values().removeIf(effect -> !effect.tick());
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(health, getMaxHealth()));
    }

    /**
     * A fixed 20 here, not read from an attribute, so nothing can raise or lower it.
     */
    public float getMaxHealth() {
        return 20.0F;
    }

    public boolean isDeadOrDying() {
        return health <= 0.0F;
    }

    /** Takes the damage from health and dies when none is left; false when the damage was not taken. */
    public boolean hurt(DamageSource source, float amount) {
        // The source is ignored, and no armor, resistance effect or invulnerability time reduces
        // the amount, unlike the game.
        if (dead || isDeadOrDying()) {
            return false;
        }
        setHealth(getHealth() - amount);
        if (isDeadOrDying()) {
            die(source);
        }
        return true;
    }

    public void die(DamageSource source) {
        dead = true;
    }

    public boolean addEffect(MobEffectInstance instance) {
        MobEffectInstance existing = activeEffects.get(instance.getEffect().value());
        if (existing != null) {
            return existing.update(instance);
        }
        activeEffects.put(instance.getEffect().value(), instance);
        instance.getEffect().value().onEffectStarted(this, instance.getAmplifier());
        return true;
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        return activeEffects.remove(effect.value()) != null;
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect.value());
    }

    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect.value());
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return activeEffects.values();
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }
}
