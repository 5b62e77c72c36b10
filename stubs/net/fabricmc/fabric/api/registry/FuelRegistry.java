// Stand-in for Fabric API's FuelRegistry.
package net.fabricmc.fabric.api.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1802;
import net.minecraft.class_1935;

public final class FuelRegistry {
    public static final FuelRegistry INSTANCE = new FuelRegistry();

    /**
     * Only three preset fuels; Fabric API's get also knows every vanilla fuel.
     */
    private final Map<class_1935, Integer> burnTimes = new HashMap<>(Map.of(
            class_1802.field_8713, 1600, class_1802.field_8665, 1600, class_1802.field_8894, 2400));

    public Integer get(class_1935 item) { return burnTimes.get(item.method_8389()); }

    public void add(class_1935 item, Integer cookTime) { burnTimes.put(item.method_8389(), cookTime); }
}
