// Stand-in for Minecraft 1.20.1's ScreenHandlerSyncHandler (class_5916).
package net.minecraft;

public interface class_5916 {
    void method_34261(class_1703 handler, int slot, class_1799 stack);

    void method_34262(class_1703 handler, class_1799 stack);

    void method_34260(class_1703 handler, int property, int value);
}
