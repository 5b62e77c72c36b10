package brarevan.mtmechs;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3966;

import org.jetbrains.annotations.Nullable;

//Entity hit result with an entity raycast that only checks entities, not fluids or blocks
public class ServerEntityHitResult extends class_239 {

    private final class_1297 entity;

    public ServerEntityHitResult(class_1297 entity, class_243 pos) {
        super(pos);
        this.entity = entity;
    }

    //Finds the closest entity inside the box hit by the segment from start to end
    @Nullable
    public static class_3966 raycast(class_1297 entity, class_243 start, class_243 end, class_238 box, Predicate<class_1297> predicate, double maxDistance) {
        class_1937 world = entity.method_37908();
        double nearest = maxDistance;
        class_1297 hitEntity = null;
        class_243 hitPos = null;

        // Gathers candidates only from entities inside box that pass predicate. Blocks and fluids
        // are never tested.
        for(class_1297 candidate : world.method_8333(entity, box, predicate)) {
            class_238 hitBox = candidate.method_5829().method_1014(candidate.method_5871());
            Optional<class_243> clip = hitBox.method_992(start, end);
            // If the segment starts inside an inflated box, the hit is recorded at distance zero,
            // using start when the clip gives no point.
            if (hitBox.method_1006(start)) {
                if (nearest >= 0.0) {
                    hitEntity = candidate;
                    hitPos = clip.orElse(start);
                    nearest = 0.0;
                }
            } else if (clip.isPresent()) {
                class_243 clipPos = clip.get();
                // Squared distance, so maxDistance must be squared too: a 5-block reach needs
                // 25.0.
                double distance = start.method_1025(clipPos);
                if (distance < nearest || nearest == 0.0) {
                    // An entity with the same root vehicle as the caster counts only when nothing
                    // else is nearer, so a hit on something else replaces it.
                    if (candidate.method_5668() == entity.method_5668()) {
                        if (nearest == 0.0) {
                            hitEntity = candidate;
                            hitPos = clipPos;
                        }
                    } else {
                        hitEntity = candidate;
                        hitPos = clipPos;
                        nearest = distance;
                    }
                }
            }
        }

        // Null when nothing was hit within maxDistance.
        return hitEntity == null ? null : new class_3966(hitEntity, hitPos);
    }

    public class_1297 getEntity() {
        return this.entity;
    }

    /**
     * Always reports an entity hit type.
     */
    @Override
    public class_239.class_240 method_17783() {
        return class_239.class_240.field_1331;
    }
}
