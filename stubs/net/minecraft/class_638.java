// Stand-in for Minecraft 1.20.1's ClientWorld (class_638).
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638() {
        super(true, new class_1928());
    }

    public void method_2942(int id, class_1297 entity) {
        entity.method_5838(id);
        method_8649(entity);
    }

    public void method_18116() { tickEntities(); }
}
