// Stand-in for Minecraft 1.20.1's Items (class_1802).
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8162 = register("air");
    public static final class_1792 field_20391 = register("stone");
    public static final class_1792 field_8713 = register("coal");
    public static final class_1792 field_8665 = register("charcoal");
    public static final class_1792 field_8894 = register("blaze_rod");
    public static final class_1792 field_8543 = register("snowball");

    private static class_1792 register(String id) {
        return class_2378.method_10230(class_7923.field_41178, new class_2960("minecraft", id), new class_1792(new class_1792.class_1793()));
    }
}
