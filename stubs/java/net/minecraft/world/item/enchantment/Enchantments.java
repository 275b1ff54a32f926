// Stand-in for Minecraft 1.21.1 (not served).
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** The keys of the vanilla enchantments that the mod reads. */
public class Enchantments {
    private static final ResourceKey<Registry<Enchantment>> REGISTRY =
            ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace("enchantment"));
    /**
     * Only six vanilla keys are defined here, while the game's class holds a key for every vanilla
     * enchantment.
     */
    public static final ResourceKey<Enchantment> PROTECTION = key("protection");
    public static final ResourceKey<Enchantment> FIRE_PROTECTION = key("fire_protection");
    public static final ResourceKey<Enchantment> FEATHER_FALLING = key("feather_falling");
    public static final ResourceKey<Enchantment> RESPIRATION = key("respiration");
    public static final ResourceKey<Enchantment> DEPTH_STRIDER = key("depth_strider");
    public static final ResourceKey<Enchantment> UNBREAKING = key("unbreaking");

    private static ResourceKey<Enchantment> key(String name) {
        return ResourceKey.create(REGISTRY, ResourceLocation.withDefaultNamespace(name));
    }
}
