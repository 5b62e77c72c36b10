// Stand-in for Minecraft 1.20.1's Blocks (class_2246).
package net.minecraft;

public class class_2246 {
    public static final class_2248 field_10124 = new class_2248(class_1802.field_8162);
    public static final class_2248 field_10340 = new class_2248(class_1802.field_20391);
}
