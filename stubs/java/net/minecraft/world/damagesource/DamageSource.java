// Stand-in for Minecraft 1.21.1 (not served).
package net.minecraft.world.damagesource;

/** The cause of damage; the stand-in does not tell causes apart. */
public class DamageSource {
}
