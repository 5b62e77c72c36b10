// Stand-in for Flan's IPermissionStorage.
package io.github.flemmli97.flan.api.data;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.class_2338;

public class IPermissionStorage {
    public record Claim(UUID owner, class_2338 min, class_2338 max) implements IPermissionContainer {
        public boolean contains(class_2338 pos) {
            return pos.method_10263() >= min.method_10263() && pos.method_10263() <= max.method_10263()
                    && pos.method_10264() >= min.method_10264() && pos.method_10264() <= max.method_10264()
                    && pos.method_10260() >= min.method_10260() && pos.method_10260() <= max.method_10260();
        }

        @Override public boolean canInteract(net.minecraft.class_3222 player, net.minecraft.class_2960 perm, class_2338 pos) {
            // Ignores perm and pos so that only the owner passes, unlike Flan, where trusted
            // players and permission settings also count.
            return player.method_7334().getId().equals(owner);
        }
    }

    public final List<Claim> claims = new ArrayList<>();

    public IPermissionContainer getForPermissionCheck(class_2338 pos) {
        for (Claim claim : claims) {
            if (claim.contains(pos)) {
                return claim;
            }
        }
        return (player, perm, p) -> true;
    }
}
