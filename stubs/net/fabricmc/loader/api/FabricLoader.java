// Stand-in for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import java.util.LinkedHashSet;
import java.util.Set;

public class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public final Set<String> loadedMods = new LinkedHashSet<>();

    public static FabricLoader getInstance() { return INSTANCE; }

    /**
     * True only for IDs added to loadedMods by hand, unlike Fabric Loader, which reports the mods
     * it actually loaded.
     */
    public boolean isModLoaded(String id) { return loadedMods.contains(id); }
}
