// Stand-in for Minecraft 1.20.1's KeyBinding (class_304).
package net.minecraft;

public class class_304 {
    private boolean pressed;

    /**
     * Ignores every argument and registers nothing.
     */
    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
    }

    public boolean method_1434() { return pressed; }

    public void method_23481(boolean pressed) { this.pressed = pressed; }
}
