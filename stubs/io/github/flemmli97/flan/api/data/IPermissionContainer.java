// Stand-in for Flan's IPermissionContainer.
package io.github.flemmli97.flan.api.data;

import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public interface IPermissionContainer {
    boolean canInteract(class_3222 player, class_2960 perm, class_2338 pos);
}
