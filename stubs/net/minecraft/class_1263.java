// Stand-in for Minecraft 1.20.1's Inventory (class_1263).
package net.minecraft;

public interface class_1263 {
    int method_5439();

    class_1799 method_5438(int slot);

    void method_5447(int slot, class_1799 stack);

    default int method_5444() { return 64; }

    default void method_5431() {
    }

    /**
     * Always true here, while in Minecraft each inventory must decide.
     */
    default boolean method_5443(class_1657 player) { return true; }

    default void method_5435(class_1657 player) {
    }

    default void method_5432(class_1657 player) {
    }
}
