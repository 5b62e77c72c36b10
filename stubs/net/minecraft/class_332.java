// Stand-in for Minecraft 1.20.1's DrawContext (class_332).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record Texture(class_2960 texture, int x, int y, int u, int v, int width, int height) {
    }

    public record Text(String text, int x, int y, int color) {
    }

    public final List<Object> drawn = new ArrayList<>();

    /**
     * Records the draw instead of rendering, after throwing if the texture file is absent.
     */
    public void method_25302(class_2960 texture, int x, int y, int u, int v, int width, int height) {
        class_310.method_1551().method_1478().require(texture);
        drawn.add(new Texture(texture, x, y, u, v, width, height));
    }

    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        drawn.add(new Text(text, x, y, color));
        return x + textRenderer.method_27525(() -> text);
    }

}
