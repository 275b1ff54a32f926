// Stand-in for Minecraft 1.21.1 (not served).
package net.minecraft.world.entity;

/** The armor slots of an entity. */
public enum EquipmentSlot {
    /**
     * The game also has hand and body slots.
     */
    FEET,
    LEGS,
    CHEST,
    HEAD
}
