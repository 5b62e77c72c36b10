/*
 * Gives GeckoLib the protoarmor model, texture and animation paths, all under the mtmechs
 * namespace. After the base animation step runs, it tilts the axle bone by the first passenger's
 * method_5695 value, held within ±10 and sign-flipped. The tilt happens only in worlds whose
 * field_9236 flag is true.
 */
package brarevan.mtmechs.client.model;

import brarevan.mtmechs.entity.ProtoArmorEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_3532;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class ProtoArmorEntityModel extends GeoModel<ProtoArmorEntity> {

    @Override
    public class_2960 getModelResource(ProtoArmorEntity object) {
        return new class_2960("mtmechs", "geo/protoarmor.geo.json");
    }

    @Override
    public class_2960 getTextureResource(ProtoArmorEntity object) {
        return new class_2960("mtmechs", "textures/entity/protoarmor.png");
    }

    @Override
    public class_2960 getAnimationResource(ProtoArmorEntity object) {
        return new class_2960("mtmechs", "animations/protoarmor.animation.json");
    }

    @Override
    public void setCustomAnimations(ProtoArmorEntity animatable, long instanceId, AnimationState<ProtoArmorEntity> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);
        if (animatable.method_37908().field_9236) {
            tilt(animatable);
        }
    }

    @Environment(EnvType.CLIENT)
    public void tilt(ProtoArmorEntity entity) {
        // The method exits with no effect unless method_5782() holds, so method_5685().get(0) is
        // reached only after that check.
        if (entity.method_5782()) {
            CoreGeoBone axle = this.getAnimationProcessor().getBone("axle");
            class_1297 pilot = entity.method_5685().get(0);
            // The nested min/max holds the reading within [-10, 10]: 12 becomes 10 and -7 stays
            // -7. Negating and scaling by field_29847 then gives the axle's Z rotation.
            float pitchConstrained = Math.max(Math.min(pilot.method_5695(0.0f), 10.0f), -10.0f);
            axle.setRotZ(-(pitchConstrained * class_3532.field_29847));
        }
    }
}
