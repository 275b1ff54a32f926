// Stand-in for NeoForge 21.1 (not served).
package net.neoforged.neoforge.items;

import net.minecraft.world.item.ItemStack;

/** Numbered item slots that can be read and set. */
public interface IItemHandlerModifiable {

    int getSlots();

    ItemStack getStackInSlot(int slot);

    void setStackInSlot(int slot, ItemStack stack);
}
