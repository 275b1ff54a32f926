package net.calveren.potionenchant;

import net.calveren.potionenchant.item.ModItems;
import net.calveren.potionenchant.item.XArmorMaterial;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

/**
 * The mod class that the loader constructs: it attaches the mod's registers to the mod event bus.
 */
@Mod("potionenchant")
public class PotionEnchant {

    /**
     * Each register has to be attached here, before the loader posts the registration events, or
     * its entries never exist.
     */
    public PotionEnchant(IEventBus modEventBus) {
        EffectRegistry.MOB_EFFECTS.register(modEventBus);
        // Armor materials before items: the X armor items read their material when they are created.
        XArmorMaterial.ARMOR_MATERIALS.register(modEventBus);
        ModItems.ITEMS.register(modEventBus);
    }
}
