package net.calveren.potionenchant.effect;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

/**
 * Firmness locks an entity's health at the value it had when the effect started; while the effect
 * lasts LivingEntityHealthMixin keeps health from falling below it.
 */
public class FirmnessEffect extends MobEffect {

    // 实体UUID -> 锁定的血量
    private static final Map<UUID, Float> lockedHealth = new HashMap<>();

    public FirmnessEffect() {
        super(MobEffectCategory.BENEFICIAL, 0x8B4513);
    }

    @Override
    public void onEffectStarted(LivingEntity entity, int amplifier) {
        // Records health at the start, so a player at 10 health is held at 10. The map is keyed by
        // UUID, so a restart overwrites the stored value.
        lockedHealth.put(entity.getUUID(), entity.getHealth());
    }

    public static boolean isHealthLocked(UUID entityUUID) {
        return lockedHealth.containsKey(entityUUID);
    }

    /**
     * Call this only when isHealthLocked is true. Unboxing a missing entry throws
     * NullPointerException.
     */
    public static float getLockedHealth(UUID entityUUID) {
        return lockedHealth.get(entityUUID);
    }
}
