// Stand-in for Minecraft 1.20.1's DamageSources (class_8109).
package net.minecraft;

public class class_8109 {
    private final class_1282 generic = new class_1282("generic");
    private final class_1282 magic = new class_1282("magic");

    public class_1282 method_48831() { return magic; }
}
