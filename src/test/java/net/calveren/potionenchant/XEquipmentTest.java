/*
 * Covers X equipment: enchantability once enchanted, the full-set path that turns armor
 * enchantments into effects, the path for other armor, and the full set's target clearing and
 * mending. Each test builds its own player and stacks. Only the complete four-piece X set triggers
 * the X features, which the tests check by taking one piece off.
 */
package net.calveren.potionenchant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.calveren.potionenchant.item.ModItems;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class XEquipmentTest {

    @Test
    void xEquipmentStaysEnchantableOnceEnchanted() {
        // Enchanted X helmet and sword still report enchantable; an enchanted non-X helmet does
        // not.
        assertTrue(ModHost.enchanted(ModItems.X_HELMET.get(), Enchantments.PROTECTION, 1).isEnchantable());
        assertTrue(ModHost.enchanted(ModItems.X_SWORD.get(), Enchantments.UNBREAKING, 1).isEnchantable());
        assertFalse(ModHost.enchanted(ModHost.OTHER_HELMET, Enchantments.PROTECTION, 1).isEnchantable());
    }

    @Test
    void fullXSetTurnsItsEnchantmentsIntoEffects() {
        Player player = ModHost.fullXSet(ModHost.SERVER);
        ItemStack helmet = ModHost.enchanted(ModItems.X_HELMET.get(), Enchantments.PROTECTION, 3);
        player.setItemSlot(EquipmentSlot.HEAD, helmet);
        player.setItemSlot(EquipmentSlot.CHEST,
                ModHost.enchanted(ModItems.X_CHESTPLATE.get(), Enchantments.FIRE_PROTECTION, 1));
        // The highest level among the pieces counts; enchantments outside the table give nothing.
        ItemStack boots = ModHost.enchanted(ModItems.X_BOOTS.get(), Enchantments.PROTECTION, 2);
        boots.enchant(ModHost.enchantment(Enchantments.UNBREAKING), 3);
        player.setItemSlot(EquipmentSlot.FEET, boots);
        ModHost.tick(player, 1);
        // Protection III on the helmet beats II on the boots, and level 3 becomes amplifier 2.
        assertEquals(2, player.getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier());
        assertEquals(0, player.getEffect(MobEffects.FIRE_RESISTANCE).getAmplifier());
        // The test expects 400 ticks for X effects, against the 20-tick renewal from other
        // sources.
        assertEquals(400, player.getEffect(MobEffects.FIRE_RESISTANCE).getDuration());
        // Unbreaking III on the boots has no table entry, so only two effects are active.
        assertEquals(2, player.getActiveEffects().size());

        // Enchanting the helmet at level 4 raises Protection, and the next tick gives amplifier 3.
        helmet.enchant(ModHost.enchantment(Enchantments.PROTECTION), 4);
        ModHost.tick(player, 1);
        assertEquals(3, player.getEffect(MobEffects.DAMAGE_RESISTANCE).getAmplifier());

        // One missing piece breaks the set; after one tick nothing is active, though the effects
        // were given for 400 ticks.
        player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        ModHost.tick(player, 1);
        assertTrue(player.getActiveEffects().isEmpty());

        // On a client-side level the same enchanted set gives no effects.
        Player client = ModHost.fullXSet(new Level(true));
        client.setItemSlot(EquipmentSlot.HEAD, helmet);
        ModHost.tick(client, 1);
        assertTrue(client.getActiveEffects().isEmpty());
    }

    @Test
    void otherArmorGivesItsEffectsWhileWorn() {
        Player player = new Player(ModHost.SERVER);
        // Respiration III on a non-X helmet gives Water Breathing at amplifier 0.
        player.setItemSlot(EquipmentSlot.HEAD, ModHost.enchanted(ModHost.OTHER_HELMET, Enchantments.RESPIRATION, 3));
        // A lone X piece is left to the full-set handler.
        player.setItemSlot(EquipmentSlot.CHEST,
                ModHost.enchanted(ModItems.X_CHESTPLATE.get(), Enchantments.FIRE_PROTECTION, 1));
        ModHost.tick(player, 1);
        assertEquals(0, player.getEffect(MobEffects.WATER_BREATHING).getAmplifier());
        // The lone X chestplate gives nothing: ArmorEffectHandler skips X material and the set is
        // incomplete.
        assertNull(player.getEffect(MobEffects.FIRE_RESISTANCE));

        // Once the helmet is off renewal stops, and 20 ticks run out the last 20-tick Water
        // Breathing.
        player.setItemSlot(EquipmentSlot.HEAD, ItemStack.EMPTY);
        ModHost.tick(player, 20);
        assertNull(player.getEffect(MobEffects.WATER_BREATHING));
    }

    @Test
    void fullXSetClearsNearbyMobTargetsAndMendsPieces() {
        Level level = new Level(false);
        Player player = ModHost.fullXSet(level);
        // near at x 10 is inside the 16-block range, far at 30 is outside, and other targets near
        // rather than the player.
        Mob near = mobAt(level, 10, player);
        Mob far = mobAt(level, 30, player);
        Mob other = mobAt(level, 5, near);
        ItemStack chestplate = player.getItemBySlot(EquipmentSlot.CHEST);
        // Damage 100 on the chestplate shows whether mending ran.
        chestplate.setDamageValue(100);
        ItemStack boots = player.getItemBySlot(EquipmentSlot.FEET);
        // With the boots off the first tick sees an incomplete set, so no target is cleared and
        // nothing is mended.
        player.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
        ModHost.tick(player, 1);
        assertSame(player, near.getTarget());
        assertEquals(100, chestplate.getDamageValue());

        player.setItemSlot(EquipmentSlot.FEET, boots);
        // With the set complete, only near loses its target, and the chestplate is mended.
        ModHost.tick(player, 1);
        assertNull(near.getTarget());
        assertSame(player, far.getTarget());
        assertSame(near, other.getTarget());
        assertFalse(chestplate.isDamaged());
    }

    private static Mob mobAt(Level level, double x, LivingEntity target) {
        // The mob is placed on the x axis and added to the level, where the range query looks for
        // mobs.
        Mob mob = new Mob(level);
        mob.setPos(x, 0, 0);
        mob.setTarget(target);
        level.addFreshEntity(mob);
        return mob;
    }
}
