/*
 * Points GeckoLib at the tunnel armor geo, texture and animation files, and publishes two entity
 * fields as Molang variables that animation files can read. Its custom-animation override adds
 * nothing beyond calling the base step.
 */
package brarevan.mtmechs.client.model;

import brarevan.mtmechs.entity.TunnelArmorEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.molang.MolangParser;
import software.bernie.geckolib.model.GeoModel;

public class TunnelArmorEntityModel extends GeoModel<TunnelArmorEntity> {

    @Override
    public class_2960 getModelResource(TunnelArmorEntity object) {
        return new class_2960("mtmechs", "geo/tunnelarmor.geo.json");
    }

    @Override
    public class_2960 getTextureResource(TunnelArmorEntity object) {
        return new class_2960("mtmechs", "textures/entity/tunnelarmor.png");
    }

    @Override
    public class_2960 getAnimationResource(TunnelArmorEntity object) {
        return new class_2960("mtmechs", "animations/tunnelarmor.animation.json");
    }

    @Override
    public void setCustomAnimations(TunnelArmorEntity animatable, long instanceId, AnimationState<TunnelArmorEntity> animationState) {
        super.setCustomAnimations(animatable, instanceId, animationState);
    }

    @Override
    public void applyMolangQueries(TunnelArmorEntity animatable, double animTime) {
        super.applyMolangQueries(animatable, animTime);
        MolangParser parser = MolangParser.INSTANCE;
        // Each variable is bound to a lambda over the shared MolangParser.INSTANCE, so every
        // evaluation reads the current collectspeed and moving fields of the entity passed to the
        // latest call, not values fixed here.
        parser.setValue("variable.collectspeed", () -> {
            return animatable.collectspeed;
        });
        parser.setValue("variable.moving", () -> {
            return animatable.moving;
        });
    }
}
