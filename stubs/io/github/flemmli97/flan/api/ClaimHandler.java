// Stand-in for Flan's ClaimHandler.
package io.github.flemmli97.flan.api;

import java.util.Map;
import java.util.WeakHashMap;

import io.github.flemmli97.flan.api.data.IPermissionStorage;
import net.minecraft.class_3218;

public class ClaimHandler {
    private static final Map<class_3218, IPermissionStorage> STORAGES = new WeakHashMap<>();

    public static IPermissionStorage getPermissionStorage(class_3218 world) {
        return STORAGES.computeIfAbsent(world, w -> new IPermissionStorage());
    }
}
