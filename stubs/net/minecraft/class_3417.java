// Stand-in for Minecraft 1.20.1's SoundEvents (class_3417).
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14784 = class_3414.method_47908(new class_2960("minecraft", "entity.minecart.riding"));
}
