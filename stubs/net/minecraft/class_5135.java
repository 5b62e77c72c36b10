// Stand-in for Minecraft 1.20.1's DefaultAttributeRegistry (class_5135).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5135 {
    /** Filled by Fabric's FabricDefaultAttributeRegistry. */
    public static final Map<class_1299<?>, class_5132> DEFAULT_ATTRIBUTE_REGISTRY = new LinkedHashMap<>();

    /**
     * The map starts empty here; the game's holds defaults for the vanilla living entities.
     */
    public static class_5132 method_26873(class_1299<? extends class_1309> type) { return DEFAULT_ATTRIBUTE_REGISTRY.get(type); }
}
