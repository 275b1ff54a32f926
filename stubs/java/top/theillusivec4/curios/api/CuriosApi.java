// Stand-in for the Curios API (not served).
package top.theillusivec4.curios.api;

import java.util.Arrays;
import java.util.Map;
import java.util.Optional;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;

/** Gives each living entity a Curios inventory of a few extra slots (rings, necklace, charm...). */
public final class CuriosApi {
    private static final int SLOTS = 4;
    private static final Map<LivingEntity, ICuriosItemHandler> INVENTORIES = new WeakHashMap<>();

    private CuriosApi() {
    }

    /**
     * This stub always returns a present inventory with four fixed slots for any entity, while the
     * real API can return empty and sizes slots from its slot settings.
     */
    public static Optional<ICuriosItemHandler> getCuriosInventory(LivingEntity entity) {
        return Optional.of(INVENTORIES.computeIfAbsent(entity, e -> {
            ItemStack[] stacks = new ItemStack[SLOTS];
            Arrays.fill(stacks, ItemStack.EMPTY);
            IItemHandlerModifiable curios = new IItemHandlerModifiable() {
                @Override
                public int getSlots() {
                    return stacks.length;
                }

                @Override
                public ItemStack getStackInSlot(int slot) {
                    return stacks[slot];
                }

                @Override
                public void setStackInSlot(int slot, ItemStack stack) {
                    stacks[slot] = stack;
                }
            };
            return () -> curios;
        }));
    }
}
