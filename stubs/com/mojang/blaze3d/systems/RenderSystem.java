// Stand-in for Mojang's blaze3d RenderSystem.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_5944;

public class RenderSystem {
    /**
     * Empty bodies: unlike blaze3d, no shader state is stored.
     */
    public static void setShader(Supplier<class_5944> program) {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }

    public static void setShaderTexture(int index, class_2960 texture) {
    }
}
