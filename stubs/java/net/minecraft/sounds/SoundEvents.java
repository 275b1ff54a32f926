// Stand-in for Minecraft 1.21.1 (not served).
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

/** The vanilla sound that the mod uses. */
public class SoundEvents {
    public static final Holder<SoundEvent> ARMOR_EQUIP_NETHERITE = sound("item.armor.equip_netherite");

    private static Holder<SoundEvent> sound(String name) {
        // A direct holder; the game's sounds are registered references.
        return Holder.direct(new SoundEvent(ResourceLocation.withDefaultNamespace(name)));
    }
}
