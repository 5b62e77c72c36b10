// Stand-in for Minecraft 1.20.1's LeafEntry (class_85).
package net.minecraft;

public abstract class class_85 extends class_79 {
    public static class class_86 extends class_79.class_80 {
        public final class_1935 item;

        public class_86(class_1935 item) { this.item = item; }
    }
}
