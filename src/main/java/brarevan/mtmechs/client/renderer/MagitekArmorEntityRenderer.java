/*
 * Renders MagitekArmorEntity through GeckoLib with its own model. The constructor attaches a core
 * layer and then a beam layer on top of that model.
 */
package brarevan.mtmechs.client.renderer;

import brarevan.mtmechs.client.model.MagitekArmorEntityModel;
import brarevan.mtmechs.entity.MagitekArmorEntity;
import brarevan.mtmechs.entity.feature.MagitekArmorBeamFeatureRenderer;
import brarevan.mtmechs.entity.feature.MagitekArmorCoreFeatureRenderer;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class MagitekArmorEntityRenderer extends GeoEntityRenderer<MagitekArmorEntity> {

    public MagitekArmorEntityRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new MagitekArmorEntityModel());

        this.addRenderLayer(new MagitekArmorCoreFeatureRenderer<>(this));
        this.addRenderLayer(new MagitekArmorBeamFeatureRenderer<>(this));

    }

    /**
     * This override returns false for every entity, whatever its state.
     */
    @Override
    public boolean method_3921(MagitekArmorEntity entity) {
        return false;
    }
}
