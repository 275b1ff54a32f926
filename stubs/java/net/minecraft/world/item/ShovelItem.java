// Stand-in for Minecraft 1.21.1 (not served).
package net.minecraft.world.item;

/** A shovel. */
public class ShovelItem extends TieredItem {

    public ShovelItem(Tier tier, Properties properties) {
        super(tier, properties);
    }
}
