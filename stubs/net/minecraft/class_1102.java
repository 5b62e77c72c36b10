// Stand-in for Minecraft 1.20.1's AbstractSoundInstance (class_1102).
package net.minecraft;

public abstract class class_1102 implements class_1113 {
    protected final class_2960 field_5448;
    protected final class_3419 field_5447;
    protected final class_5819 field_38800;
    protected float field_5442 = 1.0f;
    protected float field_5441 = 1.0f;
    protected double field_5439, field_5450, field_5449;
    protected boolean field_5446;
    protected int field_5451;

    protected class_1102(class_3414 sound, class_3419 category, class_5819 random) {
        this.field_5448 = sound.method_14833();
        this.field_5447 = category;
        this.field_38800 = random;
    }

    @Override public class_2960 method_4775() { return field_5448; }

    @Override public class_3419 method_4774() { return field_5447; }

    @Override public boolean method_4786() { return field_5446; }

    /**
     * Fixed at false here, while Minecraft's class returns its own relative flag.
     */
    @Override public boolean method_4787() { return false; }

    @Override public float method_4781() { return field_5442; }

    @Override public float method_4782() { return field_5441; }

    @Override public double method_4784() { return field_5439; }

    @Override public double method_4779() { return field_5450; }

    @Override public double method_4778() { return field_5449; }
}
