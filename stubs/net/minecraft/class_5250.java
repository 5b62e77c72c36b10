// Stand-in for Minecraft 1.20.1's MutableText (class_5250).
package net.minecraft;

public class class_5250 implements class_2561 {
    private final String content;
    public final boolean translatable;

    class_5250(String content, boolean translatable) {
        this.content = content;
        this.translatable = translatable;
    }

    public class_5250 method_27692(class_124 formatting) {
        // Ignores the formatting, where Minecraft applies it to the text's style.
        return this;
    }

    @Override public String getString() { return content; }

    @Override public String toString() { return content; }
}
