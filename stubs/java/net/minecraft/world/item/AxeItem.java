// Stand-in for Minecraft 1.21.1 (not served).
package net.minecraft.world.item;

/** An axe. */
public class AxeItem extends TieredItem {

    public AxeItem(Tier tier, Properties properties) {
        super(tier, properties);
    }
}
