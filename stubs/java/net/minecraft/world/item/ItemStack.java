// Stand-in for Minecraft 1.21.1 (not served).
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/** An item with its damage and enchantments. XArmorEnchantableMixin hooks isEnchantable. */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);

    private final Item item;
    private final Map<Holder<Enchantment>, Integer> enchantments = new LinkedHashMap<>();
    private int damage;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean isEmpty() {
        // There is no count here; the game also counts a stack of no items as empty.
        return item == null;
    }

    public Item getItem() {
        return item;
    }

    /** True for an enchantable item (one that can be damaged: armor, tools) that carries no enchantment yet. */
    public boolean isEnchantable() {
        return getMaxDamage() > 0 && enchantments.isEmpty();
    }

    /** Adds the enchantment, keeping the higher level when the stack already has it. */
    public void enchant(Holder<Enchantment> enchantment, int level) {
        enchantments.merge(enchantment, level, Math::max);
    }

    public ItemEnchantments getEnchantments() {
        return new ItemEnchantments(enchantments);
    }

    public int getMaxDamage() {
        return isEmpty() ? 0 : item.maxDamage;
    }

    public int getDamageValue() {
        return damage;
    }

    public void setDamageValue(int damage) {
        this.damage = Math.max(0, Math.min(damage, getMaxDamage()));
    }

    public boolean isDamaged() {
        return getMaxDamage() > 0 && damage > 0;
    }
}
