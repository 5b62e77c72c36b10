// Stand-in for Minecraft 1.20.1's ResourceManager (class_3300).
package net.minecraft;

import java.net.URL;

public class class_3300 {
    public URL require(class_2960 id) {
        String path = "assets/" + id.method_12836() + "/" + id.method_12832();
        URL url = class_3300.class.getClassLoader().getResource(path);
        if (url == null) {
            throw new IllegalStateException("Missing resource " + id + " (" + path + ")");
        }
        return url;
    }
}
