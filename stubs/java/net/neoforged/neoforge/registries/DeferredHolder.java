// Stand-in for NeoForge 21.1 (not served).
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

/**
 * A registry entry that a {@link DeferredRegister} fills during its {@link RegisterEvent}; it can't be
 * read before that.
 */
public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
    private final Registry<R> registry;
    private final ResourceKey<R> key;

    DeferredHolder(Registry<R> registry, ResourceKey<R> key) {
        this.registry = registry;
        this.key = key;
    }

    public ResourceKey<R> getKey() {
        return key;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        return (T) value();
    }

    @Override
    public R value() {
        R value = registry.get(key.location());
        if (value == null) {
            throw new NullPointerException("Trying to access unbound value: " + key.location());
        }
        return value;
    }

    @Override
    public boolean is(ResourceKey<R> key) {
        return this.key.equals(key);
    }
}
