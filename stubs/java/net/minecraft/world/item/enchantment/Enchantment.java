// Stand-in for Minecraft 1.21.1 (not served).
package net.minecraft.world.item.enchantment;

/** An enchantment; the stand-in tells enchantments apart by their keys alone. */
public record Enchantment() {
}
