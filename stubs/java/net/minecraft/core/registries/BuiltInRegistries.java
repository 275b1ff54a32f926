// Stand-in for Minecraft 1.21.1 (not served).
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;

/** The game's built-in registries, holding the vanilla effects before any mod registers its own. */
public class BuiltInRegistries {
    public static final Registry<MobEffect> MOB_EFFECT = registry("mob_effect");
    public static final Registry<ArmorMaterial> ARMOR_MATERIAL = registry("armor_material");
    public static final Registry<Item> ITEM = registry("item");

    static {
        MobEffects.bootstrap();
    }

    private static <T> Registry<T> registry(String name) {
        return new Registry<>(ResourceKey.createRegistryKey(ResourceLocation.withDefaultNamespace(name)));
    }
}
