// Stand-in for Minecraft 1.21.1 (not served).
package net.minecraft.world.item;

/** A sword. */
public class SwordItem extends TieredItem {

    public SwordItem(Tier tier, Properties properties) {
        super(tier, properties);
    }
}
