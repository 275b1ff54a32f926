// Stand-in for Minecraft 1.21.1 (not served).
package net.minecraft.world.item.crafting;

/** The items that repair or craft something; the stand-in has only the empty one. */
public final class Ingredient {
    public static final Ingredient EMPTY = new Ingredient();

    private Ingredient() {
    }
}
