/*
 * Draws ProtoArmorEntity using a new ProtoArmorEntityModel, then adds core and beam render layers
 * on top of it.
 */
package brarevan.mtmechs.client.renderer;

import brarevan.mtmechs.client.model.ProtoArmorEntityModel;
import brarevan.mtmechs.entity.ProtoArmorEntity;
import brarevan.mtmechs.entity.feature.ProtoArmorBeamFeatureRenderer;
import brarevan.mtmechs.entity.feature.ProtoArmorCoreFeatureRenderer;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ProtoArmorEntityRenderer extends GeoEntityRenderer<ProtoArmorEntity> {

    public ProtoArmorEntityRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new ProtoArmorEntityModel());

        this.addRenderLayer(new ProtoArmorCoreFeatureRenderer<>(this));
        this.addRenderLayer(new ProtoArmorBeamFeatureRenderer<>(this));

    }
    
    /**
     * The answer is a constant false, whatever entity is passed in.
     */
    @Override
    public boolean method_3921(ProtoArmorEntity entity) {
        return false;
    }
}
