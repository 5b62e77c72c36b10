/*
 * Supplies the geo, texture and animation resources for MagitekArmorEntity. After the base
 * custom-animation step, it turns the model's axle bone to follow the first passenger's
 * method_5695 reading, clamped to between -10 and 10. The axle is turned only when the entity's
 * world has its field_9236 flag set.
 */
package brarevan.mtmechs.client.model;

import brarevan.mtmechs.entity.MagitekArmorEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class MagitekArmorEntityModel extends GeoModel<MagitekArmorEntity> {

    @Override
    public class_2960 getModelResource(MagitekArmorEntity object) {
        return new class_2960("mtmechs", "geo/magitekarmor.geo.json");
    }

    @Override
    public class_2960 getTextureResource(MagitekArmorEntity object) {
        return new class_2960("mtmechs", "textures/entity/magitekarmor.png");
    }

    @Override
    public class_2960 getAnimationResource(MagitekArmorEntity object) {
        return new class_2960("mtmechs", "animations/magitekarmor.animation.json");
    }

    @Override
    public void setCustomAnimations(MagitekArmorEntity animatable, long instanceId, AnimationState<MagitekArmorEntity> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);
        if (animatable.method_37908().field_9236) {
            tilt(animatable);
        }
    }

    @Environment(EnvType.CLIENT)
    public void tilt(MagitekArmorEntity entity) {
        // When method_5782() is false, nothing changes and the bone keeps its animated rotation,
        // so the first entry of method_5685() is read only after this check passes.
        if (entity.method_5782()) {
            CoreGeoBone axle = this.getAnimationProcessor().getBone("axle");
            class_1297 pilot = entity.method_5685().get(0);
            // Clamping comes before scaling: a reading of 25 becomes 10, -40 becomes -10, and -3
            // stays -3. The value is then negated and multiplied by field_29847 to give the Z
            // rotation.
            float pitchConstrained = Math.max(Math.min(pilot.method_5695(0.0f), 10.0f), -10.0f);
            axle.setRotZ(-(pitchConstrained * class_3532.field_29847));
        }
    }

}
