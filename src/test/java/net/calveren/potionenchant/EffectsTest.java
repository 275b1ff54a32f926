/*
 * Exercises each custom effect through players on the shared server-side level, with ticks driven
 * by ModHost.tick and damage from one shared DamageSource. Touching ModHost.SERVER first starts
 * the mod, so the effect and item holders are filled before the test bodies use them. Curios slots
 * come from the player's Curios inventory, which these tests require to exist.
 */
package net.calveren.potionenchant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.calveren.potionenchant.item.ModItems;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import org.junit.jupiter.api.Test;
import top.theillusivec4.curios.api.CuriosApi;

class EffectsTest {

    private static final DamageSource DAMAGE = new DamageSource();

    @Test
    void revivalSavesFromOneLethalHit() {
        Player player = new Player(ModHost.SERVER);
        player.addEffect(new MobEffectInstance(EffectRegistry.REVIVAL, 600, 0));
        // A 50-point hit on 20 health would kill; with Revival the hit reports false, health ends
        // at 20 and the effect is used up.
        assertFalse(player.hurt(DAMAGE, 50.0F));
        assertEquals(20.0F, player.getHealth());
        assertFalse(player.hasEffect(EffectRegistry.REVIVAL));

        // The second lethal hit finds no Revival left, so this time the player dies.
        player.hurt(DAMAGE, 50.0F);
        assertTrue(player.isDeadOrDying());

        // Revival also catches a direct setHealth(0), not only damage.
        Player other = new Player(ModHost.SERVER);
        other.addEffect(new MobEffectInstance(EffectRegistry.REVIVAL, 600, 0));
        other.setHealth(0.0F);
        assertEquals(20.0F, other.getHealth());
        assertFalse(other.hasEffect(EffectRegistry.REVIVAL));
    }

    @Test
    void firmnessHoldsHealthAtItsLockedValueWhileItLasts() {
        Player player = new Player(ModHost.SERVER);
        player.setHealth(10.0F);
        // Firmness starts at health 10, so 10 is the locked value for its 3 ticks.
        player.addEffect(new MobEffectInstance(EffectRegistry.FIRMNESS, 3, 0));
        // 4 damage would leave 6, yet health stays at 10.
        player.hurt(DAMAGE, 4.0F);
        assertEquals(10.0F, player.getHealth());
        // Raising health above the lock is allowed and 15 stays.
        player.setHealth(15.0F);
        assertEquals(15.0F, player.getHealth());
        // 15 - 2 would be 13, yet health comes back to the locked 10 rather than staying above it.
        player.hurt(DAMAGE, 2.0F);
        assertEquals(10.0F, player.getHealth());

        // Three ticks run the effect out; afterwards 4 damage takes 10 down to 6.
        ModHost.tick(player, 3);
        player.hurt(DAMAGE, 4.0F);
        assertEquals(6.0F, player.getHealth());
    }

    @Test
    void agilityGivesSpeedComboGivesStrengthAndBothTogetherGiveCombo() {
        Player player = new Player(ModHost.SERVER);
        // One tick turns Agility amplifier 1 into Speed amplifier 1; Speed alone gives no Combo.
        player.addEffect(new MobEffectInstance(EffectRegistry.AGILITY, 100, 1));
        ModHost.tick(player, 1);
        assertEquals(1, player.getEffect(MobEffects.MOVEMENT_SPEED).getAmplifier());
        assertNull(player.getEffect(EffectRegistry.COMBO));

        // Strength makes the pair, and Combo comes at amplifier 0 even though both are at 1.
        player.addEffect(new MobEffectInstance(MobEffects.DAMAGE_BOOST, 100, 1));
        ModHost.tick(player, 1);
        assertEquals(0, player.getEffect(EffectRegistry.COMBO).getAmplifier());

        Player other = new Player(ModHost.SERVER);
        other.addEffect(new MobEffectInstance(EffectRegistry.COMBO, 100, 2));
        ModHost.tick(other, 1);
        assertEquals(2, other.getEffect(MobEffects.DAMAGE_BOOST).getAmplifier());
    }

    @Test
    void phaseLockHoldsThePlayerWhereTheLockBegan() {
        Player player = new Player(ModHost.SERVER);
        player.setPos(1, 64, 1);
        // The first tick under the lock records (1, 64, 1); the move to (8, 64, 8) is undone on
        // the next tick.
        player.addEffect(new MobEffectInstance(EffectRegistry.PHASE_LOCK, 3, 0));
        ModHost.tick(player, 1);
        player.setPos(8, 64, 8);
        ModHost.tick(player, 1);
        assertEquals(new Vec3(1, 64, 1), player.position());

        // After the third tick the lock has lapsed and its position is forgotten, so the new lock
        // starts at (8, 64, 8) and pulls the player back from (20, 64, 20).
        ModHost.tick(player, 1);
        player.setPos(8, 64, 8);
        player.addEffect(new MobEffectInstance(EffectRegistry.PHASE_LOCK, 3, 0));
        ModHost.tick(player, 1);
        player.setPos(20, 64, 20);
        ModHost.tick(player, 1);
        assertEquals(new Vec3(8, 64, 8), player.position());
    }

    @Test
    void curiosItemsGiveTheirEnchantmentEffects() {
        Player player = new Player(ModHost.SERVER);
        // Feather Falling III on a sword in Curios slot 1 gives Slow Falling at amplifier 0, not
        // 2.
        curios(player).setStackInSlot(1, ModHost.enchanted(ModItems.X_SWORD.get(), Enchantments.FEATHER_FALLING, 3));
        ModHost.tick(player, 1);
        assertEquals(0, player.getEffect(MobEffects.SLOW_FALLING).getAmplifier());
    }

    @Test
    void amuletGivesEveryBeneficialEffectWhileWorn() {
        Player player = new Player(ModHost.SERVER);
        // The description id names any effect whose presence doesn't match its beneficial flag.
        curios(player).setStackInSlot(0, new ItemStack(ModItems.ULTIMATE_POTION_AMULET.get()));
        ModHost.tick(player, 1);
        for (MobEffect effect : BuiltInRegistries.MOB_EFFECT) {
            assertEquals(effect.isBeneficial(), player.hasEffect(BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect)),
                    effect.getDescriptionId());
        }

        // 100 ticks is well past the 20-tick renewal, so nothing is left active.
        curios(player).setStackInSlot(0, ItemStack.EMPTY);
        ModHost.tick(player, 100);
        assertTrue(player.getActiveEffects().isEmpty());
    }

    private static IItemHandlerModifiable curios(Player player) {
        // orElseThrow fails the test if the player has no Curios inventory.
        return CuriosApi.getCuriosInventory(player).orElseThrow().getEquippedCurios();
    }
}
