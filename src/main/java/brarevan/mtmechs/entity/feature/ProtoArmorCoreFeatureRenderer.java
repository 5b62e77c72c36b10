package brarevan.mtmechs.entity.feature;

import brarevan.mtmechs.entity.ProtoArmorEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;

import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.geo.render.built.GeoModel;
import software.bernie.geckolib3.model.AnimatedGeoModel;
import software.bernie.geckolib3.model.provider.GeoModelProvider;
import software.bernie.geckolib3.renderers.geo.GeoLayerRenderer;
import software.bernie.geckolib3.renderers.geo.IGeoRenderer;

/**
 * CoreRenderer for ProtoArmor GeckoLib entity
 */
@Environment(EnvType.CLIENT)
public class ProtoArmorCoreFeatureRenderer<T extends class_1297 & IAnimatable> extends GeoLayerRenderer implements
        IGeoRenderer<T> {

    /**
     * Model whose geometry is redrawn with the core texture; set once in the constructor.
     */
    AnimatedGeoModel geoModelProvider;

    private static final class_2960 brighttexture = new class_2960("mtmechs",
            "textures/entity/protoarmor_core.png");

    /**
     * Built once from brighttexture and shared by every instance.
     */
    private static final class_1921 brightlayer = class_1921.method_23026(brighttexture);

    public ProtoArmorCoreFeatureRenderer(IGeoRenderer<T> entityRendererIn, AnimatedGeoModel modelProvider) {
        super(entityRendererIn);
        this.geoModelProvider = modelProvider;
    }


    public GeoModelProvider getGeoModelProvider() {
        return geoModelProvider;
    }

    @Override
    public class_2960 getTextureResource(T instance) {
        return brighttexture;
    }

    @Override
    public void render(class_4587 matrixStackIn, class_4597 bufferIn, int packedLightIn,
                       class_1297 entitylivingbaseIn, float limbSwing, float limbSwingAmount, float partialTicks,
                       float ageInTicks, float netHeadYaw, float headPitch) {

        // Unchecked cast: attach this layer only to a ProtoArmorEntity renderer, or it throws
        // ClassCastException.
        ProtoArmorEntity paentity = (ProtoArmorEntity) entitylivingbaseIn;
        // An armor that is off gets no core drawn.
        if (paentity.isOn) {

            GeoModel model = geoModelProvider.getModel(geoModelProvider.getModelResource(entitylivingbaseIn));

            // Packed light 15 << 20 = 15728640 replaces packedLightIn, so the core ignores
            // surrounding light; colour 1,1,1,1 keeps the texture untinted.
            render(model, entitylivingbaseIn, partialTicks, brightlayer, matrixStackIn, bufferIn, null, 15728640,
                    class_4608.field_21444, 1, 1, 1, 1);
        }
    }

}
