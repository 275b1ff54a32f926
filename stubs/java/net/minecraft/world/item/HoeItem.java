// Stand-in for Minecraft 1.21.1 (not served).
package net.minecraft.world.item;

/** A hoe. */
public class HoeItem extends TieredItem {

    public HoeItem(Tier tier, Properties properties) {
        super(tier, properties);
    }
}
