/*
 * Decides whether a player may act at a block position. When installed is set it asks Flan's claim
 * storage whether the player has the PLACE permission there; otherwise it always returns true.
 */
package brarevan.mtmechs.compat;

import io.github.flemmli97.flan.api.ClaimHandler;
import io.github.flemmli97.flan.api.permission.PermissionRegistry;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class FlanCompat {

    public static boolean installed = false;

    public static boolean hasPermission(class_1937 world, class_2338 blockPos, class_3222 player) {

        if (installed) {

            // The world is cast to class_3218, so a world of any other type throws
            // ClassCastException here.
            if (ClaimHandler.getPermissionStorage((class_3218) world).getForPermissionCheck(blockPos).canInteract(player, PermissionRegistry.PLACE, blockPos)) {
                return true;
            } else {
                return false;
            }
        } else {
            return true;
        }

    }
}
