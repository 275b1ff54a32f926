// Stand-in host (not NeoForge's loader): applies the mod's mixins with the real Mixin library.
package launch;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

/**
 * The system class loader: it defines the stand-in game classes, the mod and the tests itself,
 * through the Mixin transformer, and leaves everything else to its parent.
 */
public class HostClassLoader extends ClassLoader {

    private static final Pattern DEFINED_HERE = Pattern.compile(
            "(net\\.minecraft|net\\.neoforged\\.(neoforge|fml)|top\\.theillusivec4|net\\.calveren)\\..*");

    private boolean booted;

    public HostClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (!DEFINED_HERE.matcher(name).matches()) {
            return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes = read(name.replace('.', '/') + ".class");
                if (bytes == null) {
                    throw new ClassNotFoundException(name);
                }
                bootMixin();
                bytes = MixinHostService.transformer.transformClassBytes(name, name, bytes);
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            return loaded;
        }
    }

    /** Starts Mixin with the config that the mod's neoforge.mods.toml names, as the loader would. */
    private void bootMixin() {
        if (booted) {
            return;
        }
        booted = true;
        MixinBootstrap.init();
        Matcher config = Pattern.compile("config\\s*=\\s*\"([^\"]+)\"")
                .matcher(new String(read("META-INF/neoforge.mods.toml"), StandardCharsets.UTF_8));
        while (config.find()) {
            Mixins.addConfiguration(config.group(1));
        }
        try {
            // gotoPhase is package-private; without the DEFAULT phase no mixin is applied
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Mixin could not enter its DEFAULT phase", e);
        }
    }

    private byte[] read(String resource) {
        try (InputStream in = getParent().getResourceAsStream(resource)) {
            return in == null ? null : in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + resource, e);
        }
    }
}
