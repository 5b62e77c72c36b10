// Stand-in for Tech Reborn's Energy API EnergyStorageUtil.
package team.reborn.energy.api;

import net.minecraft.class_1799;
import team.reborn.energy.api.base.SimpleEnergyItem;

public final class EnergyStorageUtil {
    public static boolean isEnergyStorage(class_1799 stack) {
        return stack.method_7969() != null && stack.method_7969().method_10545(SimpleEnergyItem.ENERGY_KEY);
    }
}
