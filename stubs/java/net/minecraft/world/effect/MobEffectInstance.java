// Stand-in for Minecraft 1.21.1 (not served).
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

/** An effect on an entity, with its remaining duration in ticks and its amplifier. */
public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private int duration;
    private int amplifier;

    /** Ambient, particles and icon only change how the client shows the effect, which the stand-in has not. */
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient,
            boolean visible, boolean showIcon) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this(effect, duration, amplifier, false, true, true);
    }

    public Holder<MobEffect> getEffect() {
        return effect;
    }

    public int getDuration() {
        return duration;
    }

    public int getAmplifier() {
        return amplifier;
    }

    /** Takes over the other instance when it is stronger, or as strong and longer; true if it did. */
    public boolean update(MobEffectInstance other) {
        // The game keeps a weaker but longer instance hidden; this stub drops it.
        if (other.amplifier > amplifier || other.amplifier == amplifier && other.duration > duration) {
            amplifier = other.amplifier;
            duration = other.duration;
            return true;
        }
        return false;
    }

    /** Counts one tick down; false once the effect has run out. */
    public boolean tick() {
        return --duration > 0;
    }
}
