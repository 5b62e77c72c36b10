// Stand-in for Minecraft 1.20.1's Item (class_1792).
package net.minecraft;

public class class_1792 implements class_1935 {
    public class_1792(class_1793 settings) {
    }

    /**
     * Fixed at 64 here, while Minecraft takes the limit from the item settings.
     */
    public int method_7882() { return 64; }

    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

    @Override public class_1792 method_8389() { return this; }

    @Override public String toString() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return id == null ? "unregistered item" : id.toString();
    }

    public static class class_1793 {
    }
}
