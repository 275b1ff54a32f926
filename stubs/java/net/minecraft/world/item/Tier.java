// Stand-in for Minecraft 1.21.1 (not served).
package net.minecraft.world.item;

/** A tool material. */
public interface Tier {

    int getUses();
}
