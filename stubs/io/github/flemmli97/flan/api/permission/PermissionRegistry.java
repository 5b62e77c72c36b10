// Stand-in for Flan's PermissionRegistry.
package io.github.flemmli97.flan.api.permission;

import net.minecraft.class_2960;

public class PermissionRegistry {
    public static final class_2960 PLACE = new class_2960("flan", "place_blocks");
}
