// Stand-in for Minecraft 1.21.1 (not served).
package net.minecraft.world.item;

/** A tool or weapon whose durability comes from its tier. */
public class TieredItem extends Item {

    public TieredItem(Tier tier, Properties properties) {
        super(properties.durability(tier.getUses()));
    }
}
