// Stand-in for Minecraft 1.21.1 (not served).
package net.minecraft.world.item;

/** An item type. */
public class Item {
    final int maxDamage;

    public Item(Properties properties) {
        this.maxDamage = properties.durability;
    }

    /** The settings of a new item. */
    public static class Properties {
        int durability;

        public Properties durability(int maxDamage) {
            // The game also limits the stack to 1 here.
            this.durability = maxDamage;
            return this;
        }
    }
}
