/*
 * While an equipped Curios slot holds the Ultimate Potion Amulet, each tick renews every
 * beneficial effect in the mob effect registry for 20 ticks at amplifier 0. This includes the
 * mod's own beneficial effects, so they all lapse within about a second of taking the amulet off.
 */
package net.calveren.potionenchant.handlers;

import net.calveren.potionenchant.EffectRegistry;
import net.calveren.potionenchant.item.ModItems;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import top.theillusivec4.curios.api.CuriosApi;

/**
 * The Ultimate Potion Amulet in a Curios slot gives every registered beneficial effect at
 * amplifier 0.
 */
public class UltimatePotionAmuletHandler {

    public static void onPlayerTick(Player player) {
        // A player with no Curios inventory counts as not wearing the amulet, through
        // orElse(false).
        if (!CuriosApi.getCuriosInventory(player)
                .map(inventory -> hasAmulet(inventory.getEquippedCurios())).orElse(false)) {
            return;
        }
        for (MobEffect effect : BuiltInRegistries.MOB_EFFECT) {
            if (effect.isBeneficial()) {
                EffectRegistry.renew(player, BuiltInRegistries.MOB_EFFECT.wrapAsHolder(effect), 0);
            }
        }
    }

    /**
     * Compares each slot's item by identity with the registered amulet and stops at the first
     * match; a handler with zero slots gives false.
     */
    private static boolean hasAmulet(IItemHandlerModifiable curios) {
        for (int slot = 0; slot < curios.getSlots(); slot++) {
            if (curios.getStackInSlot(slot).getItem() == ModItems.ULTIMATE_POTION_AMULET.get()) {
                return true;
            }
        }
        return false;
    }
}
