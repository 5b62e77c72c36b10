/*
 * Renders TunnelArmorEntity on the client side only, using its GeckoLib model with one core render
 * layer and no beam layer.
 */
package brarevan.mtmechs.client.renderer;

import brarevan.mtmechs.client.model.TunnelArmorEntityModel;
import brarevan.mtmechs.entity.TunnelArmorEntity;
import brarevan.mtmechs.entity.feature.TunnelArmorCoreFeatureRenderer;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

@Environment(EnvType.CLIENT)
public class TunnelArmorEntityRenderer extends GeoEntityRenderer<TunnelArmorEntity> {

    public TunnelArmorEntityRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new TunnelArmorEntityModel());

        this.addRenderLayer(new TunnelArmorCoreFeatureRenderer<>(this));
    }

    /**
     * This method always returns false, with no check on the entity.
     */
    @Override
    public boolean method_3921(TunnelArmorEntity entity) {
        return false;
    }

}
