// Stand-in for Minecraft 1.20.1's ItemEntity (class_1542).
package net.minecraft;

public class class_1542 extends class_1297 {
    public static final class_1299<class_1542> TYPE = new class_1299<>((type, world) -> new class_1542(world, 0, 0, 0, class_1799.field_8037),
            class_1311.field_6303, class_4048.method_18385(0.25f, 0.25f));

    private final class_1799 stack;

    /**
     * No random starting velocity here, unlike Minecraft's ItemEntity.
     */
    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(TYPE, world);
        this.stack = stack;
        method_5814(x, y, z);
    }

    @Override protected void method_5693() {
    }
}
