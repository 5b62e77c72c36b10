// Stand-in for Minecraft 1.20.1's ScreenHandlerType (class_3917).
package net.minecraft;

public class class_3917<T extends class_1703> {
    private final class_3918<T> factory;

    public class_3917(class_3918<T> factory) { this.factory = factory; }

    public T method_17434(int syncId, class_1661 playerInventory) { return factory.create(syncId, playerInventory); }

    /** Host: the client's handler for a screen the server opened, from the opening data. */
    public T createForClient(int syncId, class_1661 playerInventory, class_2540 buf) { return method_17434(syncId, playerInventory); }

    public interface class_3918<T extends class_1703> {
        T create(int syncId, class_1661 playerInventory);
    }
}
