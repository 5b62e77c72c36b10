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

    //Finds the closest entity inside the box hit by the segment from min to max
    @Nullable
    public static class_3966 raycast(class_1297 entity, class_243 min, class_243 max, class_238 box, Predicate<class_1297> predicate, double maxDistance) {
        class_1937 world = entity.method_37908();
        double d = maxDistance;
        class_1297 entity2 = null;
        class_243 vec3d = null;

        // Gathers candidates only from entities inside box that pass predicate. Blocks and fluids
        // are never tested.
        for(class_1297 entity3 : world.method_8333(entity, box, predicate)) {
            class_238 box2 = entity3.method_5829().method_1014(entity3.method_5871());
            Optional<class_243> optional = box2.method_992(min, max);
            // If the segment starts inside an inflated box, the hit is recorded at distance zero,
            // using min when the clip gives no point.
            if (box2.method_1006(min)) {
                if (d >= 0.0) {
                    entity2 = entity3;
                    vec3d = optional.orElse(min);
                    d = 0.0;
                }
            } else if (optional.isPresent()) {
                class_243 vec3d2 = optional.get();
                // Squared distance, so maxDistance must be squared too: a 5-block reach needs
                // 25.0.
                double e = min.method_1025(vec3d2);
                if (e < d || d == 0.0) {
                    // An entity with the same root vehicle as the caster counts only when nothing
                    // else is nearer, so a hit on something else replaces it.
                    if (entity3.method_5668() == entity.method_5668()) {
                        if (d == 0.0) {
                            entity2 = entity3;
                            vec3d = vec3d2;
                        }
                    } else {
                        entity2 = entity3;
                        vec3d = vec3d2;
                        d = e;
                    }
                }
            }
        }

        // Null when nothing was hit within maxDistance.
        return entity2 == null ? null : new class_3966(entity2, vec3d);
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
