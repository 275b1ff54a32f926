/*
 * Turns the enchantment levels reported for a full set of X armor into potion effects on
 * server-side players, once per tick. Each call first checks that all four armor slots hold X
 * pieces; if not, every effect it granted earlier is removed along with its refresh timer.
 * Otherwise it reapplies each effect whose instance is missing, has the wrong amplifier or whose
 * refresh timer has run out. It also removes effects granted on the last tick that are no longer
 * reported. Two static maps carry this state from one tick to the next.
 */
package net.calveren.potionenchant.handlers;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.calveren.potionenchant.item.ModItems;
import net.calveren.potionenchant.util.XArmorEnchantmentManager;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * 处理X装备的附魔效果
 * 当穿戴全套X装备时，赋予相应的药水效果
 */
public class XArmorEnchantmentHandler {

    // 存储玩家当前激活的X装备效果
    private static final Map<UUID, Map<MobEffect, Integer>> playerActiveEffects = new HashMap<>();

    // 存储效果刷新计时器 (玩家UUID + 效果 -> 剩余刷新时间)
    private static final Map<String, Integer> effectRefreshTimers = new HashMap<>();

    /**
     * 在玩家每tick时调用
     */
    public static void onPlayerTick(Player player) {
        // Effects are only managed on the server; client ticks return before touching the shared
        // maps.
        if (player.level().isClientSide) return;

        UUID playerId = player.getUUID();

        // 检查玩家是否穿戴全套X装备
        if (!isWearingFullXArmor(player)) {
            // 如果没有穿戴全套装备，清除之前激活的效果
            Map<MobEffect, Integer> previousEffects = playerActiveEffects.remove(playerId);
            // A null result means nothing was recorded for this player since the set was last
            // complete, so there is nothing to strip.
            if (previousEffects != null) {
                for (MobEffect effect : previousEffects.keySet()) {
                    Holder<MobEffect> effectHolder = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect);
                    player.removeEffect(effectHolder);
                    // 清除刷新计时器
                    String timerKey = playerId.toString() + "_" + effect.getDescriptionId();
                    // Dropping the timer means a later full set starts with a timer of 0 and is
                    // applied at once.
                    effectRefreshTimers.remove(timerKey);
                }
            }
            return;
        }

        // 获取当前X装备的附魔
        Map<MobEffect, Integer> currentEnchantments = XArmorEnchantmentManager.getXArmorEnchantments(player);

        // 获取之前激活的效果
        Map<MobEffect, Integer> previousEffects = playerActiveEffects.getOrDefault(playerId, new HashMap<>());

        // 创建新的激活效果映射
        Map<MobEffect, Integer> newActiveEffects = new HashMap<>();

        // 为每个附魔应用或刷新效果
        for (Map.Entry<MobEffect, Integer> entry : currentEnchantments.entrySet()) {
            MobEffect effect = entry.getKey();
            int level = entry.getValue();

            // Levels of 0 or below are skipped and not recorded in the new map, so they never
            // produce an effect.
            if (level > 0) {
                // For example, enchantment level 2 becomes amplifier 1, shown in game as effect
                // II.
                int amplifier = level - 1; // 药水效果等级从0开始

                // 检查效果是否需要应用或刷新
                Holder<MobEffect> effectHolder = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect);
                MobEffectInstance existingEffect = player.getEffect(effectHolder);

                String timerKey = playerId.toString() + "_" + effect.getDescriptionId();
                // A missing timer reads as 0, which forces a reapply on the first pass for this
                // effect.
                int remainingTicks = effectRefreshTimers.getOrDefault(timerKey, 0);

                boolean shouldReapply = false;

                if (existingEffect == null) {
                    // 效果不存在，需要应用
                    shouldReapply = true;
                } else if (existingEffect.getAmplifier() != amplifier) {
                    // 等级变化，需要重新应用
                    shouldReapply = true;
                } else if (remainingTicks <= 0) {
                    // 效果需要刷新
                    shouldReapply = true;
                }

                // A reapply grants 400 ticks and sets the timer to 100, which then drops by one
                // per tick. It reaches 0 on tick 100 and triggers the next reapply on tick 101,
                // when about 300 ticks remain, so the effect does not run out while the set is
                // worn.
                if (shouldReapply) {
                    // 先清除旧效果（如果存在）
                    if (existingEffect != null) {
                        // Removing first lets a lower amplifier replace a higher one, instead of
                        // addEffect keeping the stronger instance.
                        player.removeEffect(effectHolder);
                    }

                    // 添加新效果：持续时间20秒(400 ticks)，非环境效果，无粒子，显示图标
                    player.addEffect(new MobEffectInstance(effectHolder, 400, amplifier, false, false, true));

                    // 重置刷新计时器（每5秒刷新一次，即100 ticks）
                    effectRefreshTimers.put(timerKey, 100);
                } else {
                    // 递减刷新计时器
                    effectRefreshTimers.put(timerKey, remainingTicks - 1);
                }

                // 添加到新的激活效果列表
                newActiveEffects.put(effect, level);
            }
        }

        // 检查并移除不再需要的效果
        for (MobEffect effect : previousEffects.keySet()) {
            // Only effects absent from the current enchantment map are removed; anything handled
            // in the loop above stays on the player.
            if (!currentEnchantments.containsKey(effect)) {
                // 这个效果不再需要，移除它
                Holder<MobEffect> effectHolder = BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect);
                player.removeEffect(effectHolder);

                // 清除刷新计时器
                String timerKey = playerId.toString() + "_" + effect.getDescriptionId();
                effectRefreshTimers.remove(timerKey);
            }
        }

        // 更新玩家激活效果记录
        playerActiveEffects.put(playerId, newActiveEffects);
    }

    /**
     * 检查玩家是否穿戴全套X装备
     */
    public static boolean isWearingFullXArmor(Player player) {
        ItemStack helmet = player.getItemBySlot(EquipmentSlot.HEAD);
        ItemStack chestplate = player.getItemBySlot(EquipmentSlot.CHEST);
        ItemStack leggings = player.getItemBySlot(EquipmentSlot.LEGS);
        ItemStack boots = player.getItemBySlot(EquipmentSlot.FEET);

        // All four slots must hold the matching X piece; any empty slot or other item makes the
        // set incomplete.
        return !helmet.isEmpty() && helmet.getItem() == ModItems.X_HELMET.get() &&
                !chestplate.isEmpty() && chestplate.getItem() == ModItems.X_CHESTPLATE.get() &&
                !leggings.isEmpty() && leggings.getItem() == ModItems.X_LEGGINGS.get() &&
                !boots.isEmpty() && boots.getItem() == ModItems.X_BOOTS.get();
    }
}
