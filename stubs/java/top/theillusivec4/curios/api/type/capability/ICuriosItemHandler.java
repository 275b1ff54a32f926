// Stand-in for the Curios API (not served).
package top.theillusivec4.curios.api.type.capability;

import net.neoforged.neoforge.items.IItemHandlerModifiable;

/** An entity's Curios inventory. */
public interface ICuriosItemHandler {

    /** All of the entity's Curios slots, in one handler. */
    IItemHandlerModifiable getEquippedCurios();
}
