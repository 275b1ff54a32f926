// Stand-in for Minecraft 1.21.1 (not served).
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/** A mob that can take a target to attack. */
public class Mob extends LivingEntity {
    private LivingEntity target;

    public Mob(Level level) {
        super(level);
    }

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }
}
