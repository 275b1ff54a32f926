// Stand-in for Minecraft 1.21.1 (not served).
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/** The vanilla effects that the mod gives, under their real ids. */
public class MobEffects {
    /**
     * Only these seven vanilla effects exist here, all beneficial and carrying no attribute
     * modifiers, so none changes an entity's speed, damage or defense as it does in the game.
     */
    public static final Holder<MobEffect> MOVEMENT_SPEED = register("speed", 0x33EBFF);
    public static final Holder<MobEffect> DAMAGE_BOOST = register("strength", 0xFFC700);
    public static final Holder<MobEffect> DAMAGE_RESISTANCE = register("resistance", 0x9146F0);
    public static final Holder<MobEffect> FIRE_RESISTANCE = register("fire_resistance", 0xFF9900);
    public static final Holder<MobEffect> WATER_BREATHING = register("water_breathing", 0x98DAC0);
    public static final Holder<MobEffect> SLOW_FALLING = register("slow_falling", 0xF3CFB9);
    public static final Holder<MobEffect> DOLPHINS_GRACE = register("dolphins_grace", 0x88A3BE);

    private static Holder<MobEffect> register(String name, int color) {
        return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, ResourceLocation.withDefaultNamespace(name),
                new MobEffect(MobEffectCategory.BENEFICIAL, color));
    }

    /** Registers the effects above; called by {@link BuiltInRegistries}. */
    public static Holder<MobEffect> bootstrap() {
        return MOVEMENT_SPEED;
    }
}
