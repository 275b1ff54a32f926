package net.calveren.potionenchant.handlers;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import top.theillusivec4.curios.api.CuriosApi;

/**
 * Gives the effects that the enchantments on items in the player's Curios slots stand for, at
 * amplifier 0.
 */
public class CuriosEffectHandler {

    public static void onPlayerTick(Player player) {
        // A player without a Curios inventory gets nothing here. Every equipped slot counts, armor
        // or not, so a sword with Feather Falling gives Slow Falling.
        CuriosApi.getCuriosInventory(player).ifPresent(inventory -> {
            IItemHandlerModifiable curios = inventory.getEquippedCurios();
            for (int slot = 0; slot < curios.getSlots(); slot++) {
                ArmorEffectHandler.giveEnchantmentEffects(player, curios.getStackInSlot(slot));
            }
        });
    }
}
