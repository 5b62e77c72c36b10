// Stand-in for Minecraft 1.20.1's VertexConsumer (class_4588).
package net.minecraft;

public record class_4588(class_1921 layer) {
}
