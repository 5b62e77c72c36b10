// Stand-in for GeckoLib 4's GeoModel.
package software.bernie.geckolib.model;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.class_2960;
import net.minecraft.class_3300;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationProcessor;
import software.bernie.geckolib.core.animation.AnimationState;

public abstract class GeoModel<T extends GeoAnimatable> {
    private static final Map<class_2960, JsonObject> FILES = new HashMap<>();
    private final AnimationProcessor<T> processor = new AnimationProcessor<>();
    private final Map<class_2960, BakedGeoModel> baked = new HashMap<>();

    public abstract class_2960 getModelResource(T animatable);

    public abstract class_2960 getTextureResource(T animatable);

    public abstract class_2960 getAnimationResource(T animatable);

    public AnimationProcessor<T> getAnimationProcessor() { return processor; }

    public static JsonObject readJson(class_2960 id) {
        return FILES.computeIfAbsent(id, key -> {
            try (Reader reader = new InputStreamReader(new class_3300().require(key).openStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            } catch (java.io.IOException e) {
                throw new IllegalStateException("Unreadable resource " + key, e);
            }
        });
    }

    public BakedGeoModel getBakedModel(class_2960 location) {
        return baked.computeIfAbsent(location, id -> {
            List<GeoBone> bones = new ArrayList<>();
            // Every bone becomes top-level and keeps only its name; GeckoLib keeps the nesting,
            // pivots, rotations and cubes.
            for (JsonElement geometry : readJson(id).getAsJsonArray("minecraft:geometry")) {
                for (JsonElement bone : geometry.getAsJsonObject().getAsJsonArray("bones")) {
                    GeoBone geoBone = new GeoBone(bone.getAsJsonObject().get("name").getAsString());
                    bones.add(geoBone);
                    processor.registerGeoBone(geoBone);
                }
            }
            return new BakedGeoModel(bones);
        });
    }

    /** The names of the animations in the animatable's animation file. */
    public Set<String> getAnimationNames(T animatable) {
        return readJson(getAnimationResource(animatable)).getAsJsonObject("animations").keySet();
    }

    /**
     * Empty, so no Molang queries get set; GeckoLib sets values such as anim_time here.
     */
    public void applyMolangQueries(T animatable, double animTime) {
    }

    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
    }
}
