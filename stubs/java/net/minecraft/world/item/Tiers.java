// Stand-in for Minecraft 1.21.1 (not served).
package net.minecraft.world.item;

/** The vanilla tool material that the mod uses. */
public enum Tiers implements Tier {
    NETHERITE(2031);

    private final int uses;

    Tiers(int uses) {
        this.uses = uses;
    }

    @Override
    public int getUses() {
        return uses;
    }
}
