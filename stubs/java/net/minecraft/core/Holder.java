// Stand-in for Minecraft 1.21.1 (not served).
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

/** A reference to a value, registered under a key or held directly. */
public interface Holder<T> {

    T value();

    boolean is(ResourceKey<T> key);

    static <T> Holder<T> direct(T value) {
        return new Direct<>(value);
    }

    /** A value held without a registry key. */
    record Direct<T>(T value) implements Holder<T> {
        @Override
        public boolean is(ResourceKey<T> key) {
            return false;
        }
    }

    /** A registered value and its key. */
    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        @Override
        public boolean is(ResourceKey<T> key) {
            return this.key.equals(key);
        }
    }
}
