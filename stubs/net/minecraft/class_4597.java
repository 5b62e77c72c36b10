// Stand-in for Minecraft 1.20.1's VertexConsumerProvider (class_4597).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4597 {
    public final List<class_1921> layers = new ArrayList<>();

    public class_4588 getBuffer(class_1921 layer) {
        // Records each requested layer, which Minecraft's provider does not.
        layers.add(layer);
        return new class_4588(layer);
    }
}
