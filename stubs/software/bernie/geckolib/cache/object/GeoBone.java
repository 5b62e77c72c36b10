// Stand-in for GeckoLib 4's GeoBone.
package software.bernie.geckolib.cache.object;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

public class GeoBone implements CoreGeoBone {
    private final String name;
    private float rotZ;

    public GeoBone(String name) { this.name = name; }

    @Override public String getName() { return name; }

    @Override public float getRotZ() { return rotZ; }

    @Override public void setRotZ(float value) { this.rotZ = value; }
}
