// Stand-in for Minecraft 1.20.1's World (class_1937).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 {
    public final boolean field_9236;
    private final Map<Integer, class_1297> entities = new LinkedHashMap<>();
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final class_1928 gameRules;
    private final class_8109 damageSources = new class_8109();
    /** Every sound event played in this world, in order. */
    public final List<class_3414> playedSounds = new ArrayList<>();

    protected class_1937(boolean isClient, class_1928 gameRules) {
        this.field_9236 = isClient;
        this.gameRules = gameRules;
    }

    public boolean method_8649(class_1297 entity) {
        entities.put(entity.method_5628(), entity);
        return true;
    }

    public class_1297 method_8469(int id) { return entities.get(id); }

    public List<class_1297> method_18112() { return List.copyOf(entities.values()); }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 entity : entities.values()) {
            if (entity != except && !entity.method_31481() && entity.method_5829().method_994(box) && predicate.test(entity)) {
                found.add(entity);
            }
        }
        return found;
    }

    public List<? extends class_1657> method_18456() {
        return entities.values().stream().filter(e -> e instanceof class_1657).map(e -> (class_1657) e).toList();
    }

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }

    /**
     * Always returns true, even when the state is unchanged; Minecraft's returns false when
     * nothing changed.
     */
    public boolean method_8501(class_2338 pos, class_2680 state) {
        if (state.method_26215()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        return true;
    }

    public boolean method_8651(class_2338 pos, boolean drop, class_1297 breakingEntity) {
        class_2680 state = method_8320(pos);
        if (state.method_26215()) {
            return false;
        }
        // Drops spawn at the block's exact center and no break event plays, where Minecraft
        // scatters drops with a random offset and plays the break effect.
        if (drop && this instanceof class_3218 serverWorld) {
            for (class_1799 stack : class_2248.method_9562(state, serverWorld, pos, null)) {
                class_243 center = pos.method_46558();
                method_8649(new class_1542(this, center.field_1352, center.field_1351, center.field_1350, stack));
            }
        }
        return method_8501(pos, class_2246.field_10124.method_9564());
    }

    public class_1928 method_8450() { return gameRules; }

    public class_8109 method_48963() { return damageSources; }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        // Only records the sound; position, category, volume and pitch are ignored and nothing is
        // sent or heard.
        playedSounds.add(sound);
    }

    /** Ticks every entity that rides nothing, then its passengers; then forgets removed entities. */
    protected void tickEntities() {
        for (class_1297 entity : List.copyOf(entities.values())) {
            if (!entity.method_5765() && !entity.method_31481()) {
                entity.method_5773();
                tickPassengers(entity);
            }
        }
        entities.values().removeIf(class_1297::method_31481);
    }

    private void tickPassengers(class_1297 vehicle) {
        for (class_1297 passenger : vehicle.method_5685()) {
            passenger.method_5842();
            tickPassengers(passenger);
        }
    }
}
