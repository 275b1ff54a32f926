// Stand-in for Minecraft 1.21.1 (not served).
package net.minecraft.resources;

/** A namespaced id such as {@code minecraft:speed}. */
public record ResourceLocation(String namespace, String path) {

    public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
        // Takes any characters; the game's version throws on an invalid id.
        return new ResourceLocation(namespace, path);
    }

    public static ResourceLocation withDefaultNamespace(String path) {
        return new ResourceLocation("minecraft", path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
