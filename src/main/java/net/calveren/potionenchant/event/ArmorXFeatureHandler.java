package net.calveren.potionenchant.event;

import net.calveren.potionenchant.handlers.XArmorEnchantmentHandler;
import net.calveren.potionenchant.util.XArmorEnchantmentManager;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/**
 * ARMOR-X features, active only while the player wears the full X set.
 */
public class ArmorXFeatureHandler {

    // 清除仇恨的范围（格）
    private static final double TARGET_CLEAR_RANGE = 16.0;

    /**
     * Every mob near the player that targets the player loses its target.
     */
    public static void onPlayerTickForTargeting(Player player) {
        if (!XArmorEnchantmentHandler.isWearingFullXArmor(player)) return;

        // The box grows by 16 blocks on each side, so a mob at x 10 loses its target and one at x
        // 30 keeps it. Mobs targeting some other entity are left alone.
        for (Mob mob : player.level().getEntitiesOfClass(Mob.class, player.getBoundingBox().inflate(TARGET_CLEAR_RANGE),
                mob -> mob.getTarget() == player)) {
            mob.setTarget(null);
        }
    }

    /**
     * Worn X pieces that took damage are made whole again; they can't be repaired otherwise.
     */
    public static void onPlayerTick(Player player) {
        if (!XArmorEnchantmentHandler.isWearingFullXArmor(player)) return;

        for (EquipmentSlot slot : XArmorEnchantmentManager.ARMOR_SLOTS) {
            ItemStack stack = player.getItemBySlot(slot);
            // Only damaged stacks are written. A piece with damage 100 is back to 0 on the next
            // tick while the full set is worn.
            if (stack.isDamaged()) {
                stack.setDamageValue(0);
            }
        }
    }
}
