// Stand-in for Minecraft 1.21.1 (not served).
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

/** A sound by its id; the stand-in plays no sound. */
public record SoundEvent(ResourceLocation location) {
}
