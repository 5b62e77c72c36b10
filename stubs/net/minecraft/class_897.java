// Stand-in for Minecraft 1.20.1's EntityRenderer (class_897).
package net.minecraft;

public abstract class class_897<T extends class_1297> {
    protected class_897(class_5617.class_5618 context) {
    }

    public void method_3936(T entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
    }

    /**
     * Always true; Minecraft checks whether the entity's name should show.
     */
    protected boolean method_3921(T entity) { return true; }
}
