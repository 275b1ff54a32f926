/*
 * Intercepts health changes, damage and death on living entities to support two effects. REVIVAL
 * stops a lethal change and restores full health; FIRMNESS holds health at a locked value while
 * the lock is active. setHealth is checked at its head, hurt is cancelled before lethal damage,
 * and die is cancelled when health is already at or below zero. Any of these three paths can
 * trigger revival.
 */
package net.calveren.potionenchant.mixin;

import java.util.UUID;

import net.calveren.potionenchant.EffectRegistry;
import net.calveren.potionenchant.effect.FirmnessEffect;
import net.calveren.potionenchant.effect.RevivalEffect;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = LivingEntity.class, priority = Integer.MIN_VALUE)
public abstract class LivingEntityHealthMixin {

    /**
     * The shadowed bodies never run; calls go to LivingEntity's real methods, so setHealth here
     * re-enters onSetHealth.
     */
    @Shadow
    public float getHealth() {
        return 0.0f; // 占位符，将被mixin替换
    }

    @Shadow
    public void setHealth(float health) {
    }

    @Shadow
    public abstract float getMaxHealth();

    @Inject(method = "setHealth", at = @At("HEAD"), cancellable = true)
    public void onSetHealth(float health, CallbackInfo ci) {
        LivingEntity entity = (LivingEntity) (Object) this;
        UUID entityUUID = entity.getUUID();

        // 检查复生效果
        if (entity.hasEffect(EffectRegistry.REVIVAL) && health <= 0) {
            // 在setHealth阶段触发复生
            RevivalEffect.triggerRevival(entity);
            ci.cancel();
            // The re-entrant call carries the maximum health; with a positive maximum, the revival
            // branch is not taken again.
            setHealth(getMaxHealth());
            return;
        }

        // 检查坚韧效果 - 如果实体有坚韧状态且尝试减少血量，阻止该操作
        if (entity.hasEffect(EffectRegistry.FIRMNESS) && FirmnessEffect.isHealthLocked(entityUUID)) {
            float lockedHealth = FirmnessEffect.getLockedHealth(entityUUID);
            float currentHealth = entity.getHealth();

            // 只有当尝试减少血量时才阻止，增加血量是允许的
            if (health < currentHealth && Math.abs(health - lockedHealth) > 0.001f) {
                ci.cancel();
                setHealth(lockedHealth);
            }
        }
    }

    @Inject(method = "hurt", at = @At("HEAD"), cancellable = true)
    public void onHurt(DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {
        LivingEntity entity = (LivingEntity) (Object) this;

        // 在受到伤害前检查复生效果
        if (entity.hasEffect(EffectRegistry.REVIVAL) && entity.getHealth() - amount <= 0) {
            RevivalEffect.triggerRevival(entity);
            // Returning false cancels hurt, so no damage is applied. For example, health 6 and
            // damage 8 give -2, which triggers revival.
            cir.setReturnValue(false);
            setHealth(getMaxHealth());
        }
    }

    @Inject(method = "die", at = @At("HEAD"), cancellable = true)
    public void onDie(DamageSource source, CallbackInfo ci) {
        LivingEntity entity = (LivingEntity) (Object) this;

        // 在死亡前检查复生效果
        if (entity.hasEffect(EffectRegistry.REVIVAL) && entity.getHealth() <= 0) {
            RevivalEffect.triggerRevival(entity);
            ci.cancel();
            setHealth(getMaxHealth());
        }
    }
}
