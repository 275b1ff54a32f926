package net.calveren.potionenchant.effect;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.calveren.potionenchant.EffectRegistry;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Phase Lock holds its player at the position where the lock began.
 */
public class PhaseLockEffect extends MobEffect {

    // 玩家UUID -> 锁定的位置
    private static final Map<UUID, Vec3> lockedPositions = new HashMap<>();

    public PhaseLockEffect() {
        super(MobEffectCategory.HARMFUL, 0x4B0082);
    }

    public static void onPlayerTick(Player player) {
        if (!player.hasEffect(EffectRegistry.PHASE_LOCK)) {
            // Forget the position, so that a later lock starts where the player then stands.
            lockedPositions.remove(player.getUUID());
            return;
        }
        // The first tick under the effect stores the current position, and later ticks pull the
        // player back to it. The check is exact equality, so even the smallest drift is undone.
        Vec3 locked = lockedPositions.computeIfAbsent(player.getUUID(), id -> player.position());
        if (!player.position().equals(locked)) {
            player.teleportTo(locked.x(), locked.y(), locked.z());
        }
    }
}
