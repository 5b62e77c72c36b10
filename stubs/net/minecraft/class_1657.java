// Stand-in for Minecraft 1.20.1's PlayerEntity (class_1657).
package net.minecraft;

import java.util.OptionalInt;

import com.mojang.authlib.GameProfile;

public abstract class class_1657 extends class_1309 {
    public static final class_1299<class_1657> TYPE = new class_1299<>((type, world) -> null, class_1311.field_6302, class_4048.method_18385(0.6f, 1.8f));

    private final GameProfile profile;
    private final class_1661 inventory = new class_1661(this);
    public class_1703 field_7512;

    protected class_1657(class_1937 world, class_2338 pos, float yaw, GameProfile profile) {
        super(TYPE, world);
        this.profile = profile;
        method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0.0f);
    }

    public GameProfile method_7334() { return profile; }

    public class_1661 method_31548() { return inventory; }

    @Override public class_1799 method_5998(class_1268 hand) {
        // Any other hand gives the empty stack here, unlike Minecraft, where both hands can hold
        // items.
        return hand == class_1268.field_5808 ? inventory.method_7391() : class_1799.field_8037;
    }

    @Override public float method_5751() { return 1.62f; }

    /** A sneaking rider gets off on the server. */
    @Override public void method_5842() {
        super.method_5842();
        if (!method_37908().field_9236 && method_5715() && method_5765()) {
            method_5848();
            method_5660(false);
        }
    }

    public OptionalInt method_17355(class_3908 factory) { return OptionalInt.empty(); }
}
