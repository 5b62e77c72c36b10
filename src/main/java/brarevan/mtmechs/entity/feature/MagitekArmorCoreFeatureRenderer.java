/*
 * Overlays the armor's GeckoLib model a second time with the core texture, but only while the
 * entity's isOn flag is set. The constructor keeps the parent renderer's GeoModel, and render uses
 * it to fetch the baked model before calling the parent's reRender.
 */
package brarevan.mtmechs.entity.feature;

import brarevan.mtmechs.entity.MagitekArmorEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * CoreRenderer for MagitekArmor GeckoLib entity
 */
@Environment(EnvType.CLIENT)
public class MagitekArmorCoreFeatureRenderer<T extends class_1297 & GeoAnimatable> extends GeoRenderLayer<T> {


    GeoModel<T> geoModelProvider;

    private static final class_2960 brighttexture = new class_2960("mtmechs",
            "textures/entity/magitekarmor_core.png");

    /**
     * Built once at class load from the core texture, and render draws with it.
     */
    private static final class_1921 brightlayer = class_1921.method_23026(brighttexture);

    public MagitekArmorCoreFeatureRenderer(GeoRenderer<T> entityRendererIn) {
        super(entityRendererIn);
        this.geoModelProvider = entityRendererIn.getGeoModel();
    }


    public GeoModel<T> getGeoModelProvider() {
        return geoModelProvider;
    }

    @Override
    protected class_2960 getTextureResource(T instance) {
        return brighttexture;
    }

    @Override
    public void render(class_4587 matrixStackIn, T entitylivingbaseIn, BakedGeoModel bakedModel, class_1921 renderType,
                       class_4597 bufferIn, class_4588 buffer, float partialTicks, int packedLightIn, int packedOverlay) {

        // Throws ClassCastException unless this layer is attached only to MagitekArmorEntity
        // renderers.
        MagitekArmorEntity maentity = (MagitekArmorEntity) entitylivingbaseIn;
        if (maentity.isOn) {

            // Looks the model up by the entity's model resource instead of using the bakedModel
            // argument.
            BakedGeoModel model = geoModelProvider.getBakedModel(geoModelProvider.getModelResource(entitylivingbaseIn));

            // A fixed light value and a constant overlay replace packedLightIn and packedOverlay,
            // so world light doesn't change the core's look, and colour factors of 1 keep the
            // texture unchanged.
            getRenderer().reRender(model, matrixStackIn, bufferIn, entitylivingbaseIn, brightlayer, bufferIn.getBuffer(brightlayer), partialTicks, 15728640,
                    class_4608.field_21444, 1, 1, 1, 1);
        }
    }

}
