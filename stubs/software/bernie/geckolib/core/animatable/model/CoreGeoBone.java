// Stand-in for GeckoLib 4's CoreGeoBone.
package software.bernie.geckolib.core.animatable.model;

public interface CoreGeoBone {
    String getName();

    float getRotZ();

    void setRotZ(float value);
}
