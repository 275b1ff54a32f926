package net.calveren.potionenchant;

import net.calveren.potionenchant.effect.AgilityEffect;
import net.calveren.potionenchant.effect.ComboEffect;
import net.calveren.potionenchant.effect.FirmnessEffect;
import net.calveren.potionenchant.effect.PhaseLockEffect;
import net.calveren.potionenchant.effect.RevivalEffect;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds the mod's own potion effects under the potionenchant namespace.
 */
public class EffectRegistry {

    /**
     * The holders below only resolve after this register is attached to the mod bus and the
     * MOB_EFFECT registration event has fired.
     */
    public static final DeferredRegister<MobEffect> MOB_EFFECTS =
            DeferredRegister.create(BuiltInRegistries.MOB_EFFECT, "potionenchant");

    public static final DeferredHolder<MobEffect, RevivalEffect> REVIVAL =
            MOB_EFFECTS.register("revival", RevivalEffect::new);
    public static final DeferredHolder<MobEffect, FirmnessEffect> FIRMNESS =
            MOB_EFFECTS.register("firmness", FirmnessEffect::new);
    public static final DeferredHolder<MobEffect, AgilityEffect> AGILITY =
            MOB_EFFECTS.register("agility", AgilityEffect::new);
    public static final DeferredHolder<MobEffect, ComboEffect> COMBO =
            MOB_EFFECTS.register("combo", ComboEffect::new);
    public static final DeferredHolder<MobEffect, PhaseLockEffect> PHASE_LOCK =
            MOB_EFFECTS.register("phase_lock", PhaseLockEffect::new);

    /**
     * Gives the effect for a second, without particles. The per-tick handlers call this every tick
     * while its cause lasts, so the effect lapses soon after the cause ends.
     */
    public static void renew(Player player, Holder<MobEffect> effect, int amplifier) {
        // Lasts 20 ticks, one second. Ambient and visible are false, which hides the particles,
        // and showIcon keeps the icon. Re-adding it every tick keeps it topped up, and once the
        // calls stop it runs out within 20 ticks.
        player.addEffect(new MobEffectInstance(effect, 20, amplifier, false, false, true));
    }
}
