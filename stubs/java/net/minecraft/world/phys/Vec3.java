// Stand-in for Minecraft 1.21.1 (not served).
package net.minecraft.world.phys;

/** A position in the world. */
public record Vec3(double x, double y, double z) {
}
