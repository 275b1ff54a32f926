// Stand-in for Minecraft 1.21.1 (not served).
package net.minecraft.world.item;

import net.minecraft.core.Holder;

/** A piece of armor (helmet, chestplate, leggings or boots) of a material. */
public class ArmorItem extends Item {
    private final Holder<ArmorMaterial> material;

    public ArmorItem(Holder<ArmorMaterial> material, Type type, Properties properties) {
        super(properties);
        this.material = material;
    }

    public Holder<ArmorMaterial> getMaterial() {
        return material;
    }

    /** The four armor pieces, with the base durability that a material's factor multiplies. */
    public enum Type {
        /**
         * The game also has a BODY type for animal armor.
         */
        HELMET(11),
        CHESTPLATE(16),
        LEGGINGS(15),
        BOOTS(13);

        private final int durability;

        Type(int durability) {
            this.durability = durability;
        }

        public int getDurability(int durabilityFactor) {
            return durability * durabilityFactor;
        }
    }
}
