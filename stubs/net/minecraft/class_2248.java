// Stand-in for Minecraft 1.20.1's Block (class_2248).
package net.minecraft;

import java.util.List;

public class class_2248 implements class_1935 {
    private final class_2680 defaultState = new class_2680(this);
    private final class_1792 item;

    public class_2248(class_1792 item) { this.item = item; }

    public class_2680 method_9564() { return defaultState; }

    @Override public class_1792 method_8389() { return item; }

    /**
     * One stack of the block's own item for any non-air state; no loot table is consulted.
     */
    public static List<class_1799> method_9562(class_2680 state, class_3218 world, class_2338 pos, Object blockEntity) {
        return state.method_26215() ? List.of() : List.of(new class_1799(state.method_26204()));
    }
}
