// Stand-in for Tech Reborn's Energy API SimpleEnergyItem.
package team.reborn.energy.api.base;

import net.minecraft.class_1799;
import net.minecraft.class_2487;

public interface SimpleEnergyItem {
    String ENERGY_KEY = "energy";

    static long getStoredEnergyUnchecked(class_1799 stack) {
        class_2487 nbt = stack.method_7969();
        return nbt == null ? 0 : nbt.method_10537(ENERGY_KEY);
    }

    /**
     * Zero is still stored under the key here; the Energy API removes the key instead.
     */
    static void setStoredEnergyUnchecked(class_1799 stack, long newAmount) {
        stack.method_7948().method_10544(ENERGY_KEY, newAmount);
    }
}
