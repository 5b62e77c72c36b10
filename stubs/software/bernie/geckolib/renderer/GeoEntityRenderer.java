// Stand-in for GeckoLib 4's GeoEntityRenderer.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1921;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5617;
import net.minecraft.class_897;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoEntityRenderer<T extends class_1297 & GeoAnimatable> extends class_897<T> implements GeoRenderer<T> {
    /** One draw of a model: its layer, light and colour. */
    public record Draw(class_1921 renderType, int packedLight, float red, float green, float blue, float alpha) {
    }

    protected final GeoModel<T> model;
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    /**
     * Only this stub has this list: it holds the draws of the latest render and is cleared at that
     * render's start.
     */
    public final List<Draw> draws = new ArrayList<>();

    public GeoEntityRenderer(class_5617.class_5618 renderManager, GeoModel<T> model) {
        super(renderManager);
        this.model = model;
    }

    @Override public GeoModel<T> getGeoModel() { return model; }

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        renderLayers.add(renderLayer);
        return this;
    }

    @Override public void method_3936(T entity, float entityYaw, float partialTick, class_4587 poseStack, class_4597 bufferSource, int packedLight) {
        draws.clear();
        BakedGeoModel bakedModel = model.getBakedModel(model.getModelResource(entity));
        class_1921 renderType = class_1921.method_23580(model.getTextureResource(entity));
        class_310.method_1551().method_1478().require(renderType.texture());
        boolean moving = entity.method_23317() != entity.field_6014 || entity.method_23321() != entity.field_5969;
        AnimationState<T> state = new AnimationState<>(entity, 0, 0, partialTick, moving);
        for (AnimationController<T> controller : entity.getAnimatableInstanceCache().<T>getManagerForId(entity.method_5628()).getAnimationControllers().values()) {
            controller.process(state);
            if (controller.getCurrentRawAnimation() != null) {
                for (String name : controller.getCurrentRawAnimation().getAnimationStages()) {
                    if (!model.getAnimationNames(entity).contains(name)) {
                        throw new IllegalStateException("Missing animation " + name + " in " + model.getAnimationResource(entity));
                    }
                }
            }
        }
        model.applyMolangQueries(entity, entity.getTick(entity) + partialTick);
        model.setCustomAnimations(entity, entity.method_5628(), state);
        class_4588 buffer = bufferSource.getBuffer(renderType);
        reRender(bakedModel, poseStack, bufferSource, entity, renderType, buffer, partialTick, packedLight, class_4608.field_21444, 1, 1, 1, 1);
        for (GeoRenderLayer<T> layer : renderLayers) {
            layer.render(poseStack, entity, bakedModel, renderType, bufferSource, buffer, partialTick, packedLight, class_4608.field_21444);
        }
    }

    /**
     * Only records a Draw of the layer, light and colour; GeckoLib draws the model's bones into
     * the buffer here. The pose, buffer and overlay are ignored.
     */
    @Override public void reRender(BakedGeoModel bakedModel, class_4587 poseStack, class_4597 bufferSource, T animatable, class_1921 renderType,
                                   class_4588 buffer, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        class_310.method_1551().method_1478().require(renderType.texture());
        draws.add(new Draw(renderType, packedLight, red, green, blue, alpha));
    }
}
