package net.calveren.potionenchant.example;

import net.calveren.potionenchant.PotionEnchant;
import net.calveren.potionenchant.item.ModItems;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Does the host's part: starts the mod, dresses a player in the full X set and prints the effects
 * that its enchantments give after a few ticks.
 */
public class XArmorExample {

    /**
     * Runs the mod outside the game. startMod must come first, because the ModItems holders only
     * resolve after the item registration event has been posted.
     */
    public static void main(String[] args) {
        startMod();
        Player player = new Player(new Level(false));
        wear(player, EquipmentSlot.HEAD, ModItems.X_HELMET.get(), Enchantments.RESPIRATION, 3);
        wear(player, EquipmentSlot.CHEST, ModItems.X_CHESTPLATE.get(), Enchantments.PROTECTION, 4);
        wear(player, EquipmentSlot.LEGS, ModItems.X_LEGGINGS.get(), Enchantments.FIRE_PROTECTION, 2);
        wear(player, EquipmentSlot.FEET, ModItems.X_BOOTS.get(), Enchantments.FEATHER_FALLING, 4);

        // The effects come from per-tick handlers, so the player has to tick before any of them
        // can be listed.
        for (int tick = 0; tick < 5; tick++) {
            player.tick();
        }
        System.out.println("Effects of a player in the full X set after 5 ticks:");
        for (MobEffectInstance effect : player.getActiveEffects()) {
            // Prints the registry id, so the mod's own effects show under the potionenchant
            // namespace.
            System.out.println("  " + BuiltInRegistries.MOB_EFFECT.getKey(effect.getEffect().value())
                    + " amplifier " + effect.getAmplifier() + ", " + effect.getDuration() + " ticks left");
        }
    }

    /** Constructs the mod with a mod bus and posts the registration events, as the loader would. */
    public static void startMod() {
        // The constructor attaches the registers to this bus, so the mod must exist before any
        // registration event is posted on it.
        IEventBus modBus = BusBuilder.builder().build();
        new PotionEnchant(modBus);
        // Effects, then armor materials, then items: the X armor items read their material when
        // they are created, so ITEM has to come last.
        modBus.post(new RegisterEvent(BuiltInRegistries.MOB_EFFECT));
        modBus.post(new RegisterEvent(BuiltInRegistries.ARMOR_MATERIAL));
        modBus.post(new RegisterEvent(BuiltInRegistries.ITEM));
    }

    /** Puts the enchanted item on; the stand-in has no enchantment registry, so the host makes the holder. */
    private static void wear(Player player, EquipmentSlot slot, Item item, ResourceKey<Enchantment> key, int level) {
        ItemStack stack = new ItemStack(item);
        stack.enchant(new Holder.Reference<>(key, new Enchantment()), level);
        player.setItemSlot(slot, stack);
    }
}
