/*
 * Draws the armor's GeckoLib model a second time with a beam texture whenever the entity's
 * isFiring flag is set, tinting it by beamType. The pass reuses the renderer's baked model but
 * draws into a buffer requested from bufferIn for its own layer, not into the buffer handed in.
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
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * BeamRenderer for MagitekArmor GeckoLib entity
 */
@Environment(EnvType.CLIENT)
public class MagitekArmorBeamFeatureRenderer<T extends class_1297 & GeoAnimatable> extends GeoRenderLayer<T> {

    /**
     * Shared by every instance; MechsTest spots the beam by a texture path ending in _beam.png.
     */
    private static final class_2960 beamtexture = new class_2960("mtmechs",
            "textures/entity/magitekarmor_beam.png");

    private static final class_1921 beamlayer = class_1921.method_23026(beamtexture);

    public MagitekArmorBeamFeatureRenderer(GeoRenderer<T> entityRendererIn) {
        super(entityRendererIn);
    }

    @Override
    public void render(class_4587 matrixStackIn, T entitylivingbaseIn, BakedGeoModel bakedModel, class_1921 renderType,
                       class_4597 bufferIn, class_4588 buffer, float partialTicks, int packedLightIn, int packedOverlay) {

        // Unchecked cast: attach this layer only to a MagitekArmorEntity renderer.
        MagitekArmorEntity maentity = (MagitekArmorEntity) entitylivingbaseIn;
        // The beam is drawn full-bright while the armor fires, orange for fire and pale blue for ice.
        if (maentity.isFiring) {
            // Only beamType 2 changes the tint: it gives RGB 0.5, 0.6, 1.0, and any other value
            // gives 1.0, 0.6, 0.2.
            float red = maentity.beamType == 2 ? 0.5f : 1.0f;
            float blue = maentity.beamType == 2 ? 1.0f : 0.2f;
            // MechsTest's drawn helper matches this packed light value, 15728640, so the beam
            // check depends on it.
            getRenderer().reRender(bakedModel, matrixStackIn, bufferIn, entitylivingbaseIn, beamlayer, bufferIn.getBuffer(beamlayer), partialTicks, 15728640,
                    class_4608.field_21444, red, 0.6f, blue, 1);
        }
    }

}
