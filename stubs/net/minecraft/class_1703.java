// Stand-in for Minecraft 1.20.1's ScreenHandler (class_1703).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10211();
    public final int field_7763;
    private final class_3917<?> type;
    private final List<class_3913> propertyDelegates = new ArrayList<>();
    private final List<Integer> propertyIndices = new ArrayList<>();
    private final List<Integer> trackedProperties = new ArrayList<>();
    private final List<class_1799> trackedStacks = new ArrayList<>();
    private class_1799 cursorStack = class_1799.field_8037;
    private class_1799 trackedCursor = class_1799.field_8037;
    private class_5916 syncHandler;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.field_7763 = syncId;
    }

    public class_3917<?> method_17358() { return type; }

    protected static void method_17359(class_1263 inventory, int expectedSize) {
        if (inventory.method_5439() < expectedSize) {
            throw new IllegalArgumentException("Container size " + inventory.method_5439() + " is smaller than expected " + expectedSize);
        }
    }

    protected class_1735 method_7621(class_1735 slot) {
        slot.field_7874 = field_7761.size();
        field_7761.add(slot);
        trackedStacks.add(class_1799.field_8037);
        return slot;
    }

    protected void method_17360(class_3913 delegate) {
        for (int i = 0; i < delegate.method_17389(); i++) {
            propertyDelegates.add(delegate);
            propertyIndices.add(i);
            trackedProperties.add(Integer.MIN_VALUE);
        }
    }

    public class_1735 method_7611(int index) { return field_7761.get(index); }

    public boolean method_7615(class_1735 slot) { return true; }

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);

    public void method_34254(class_1799 stack) { this.cursorStack = stack; }

    /** Moves the stack into the slots from startIndex to endIndex (exclusive): first onto equal stacks, then into empty slots. */
    protected boolean method_7616(class_1799 stack, int startIndex, int endIndex, boolean fromLast) {
        boolean inserted = false;
        for (int pass = 0; pass < 2 && !stack.method_7960(); pass++) {
            for (int n = 0; n < endIndex - startIndex && !stack.method_7960(); n++) {
                class_1735 slot = field_7761.get(fromLast ? endIndex - 1 - n : startIndex + n);
                class_1799 target = slot.method_7677();
                if (pass == 0 && !target.method_7960() && class_1799.method_31577(stack, target)) {
                    int moved = Math.min(stack.method_7947(), slot.method_7676(target) - target.method_7947());
                    if (moved > 0) {
                        target.method_7933(moved);
                        stack.method_7934(moved);
                        slot.method_7668();
                        inserted = true;
                    }
                } else if (pass == 1 && target.method_7960() && slot.method_7680(stack)) {
                    slot.method_7673(stack.method_7971(slot.method_7676(stack)));
                    inserted = true;
                }
            }
        }
        return inserted;
    }

    /**
     * Handles only two cases. With field_7794 it repeats method_7601 while the slot keeps the same
     * item. Every other type or button acts as a left click. Minecraft also covers right clicks,
     * clicks outside the window, swaps, throws and dragging.
     */
    public void method_7593(int slotIndex, int button, class_1713 actionType, class_1657 player) {
        class_1735 slot = field_7761.get(slotIndex);
        if (actionType == class_1713.field_7794) {
            class_1799 moved = method_7601(player, slotIndex);
            while (!moved.method_7960() && moved.method_7909() == slot.method_7677().method_7909()) {
                moved = method_7601(player, slotIndex);
            }
            return;
        }
        // A left click puts the cursor stack into the slot (merging equal stacks) and picks up what was there
        class_1799 inSlot = slot.method_7677();
        if (!cursorStack.method_7960() && !inSlot.method_7960() && class_1799.method_31577(cursorStack, inSlot)) {
            int moved = Math.min(cursorStack.method_7947(), slot.method_7676(inSlot) - inSlot.method_7947());
            inSlot.method_7933(moved);
            cursorStack.method_7934(moved);
            slot.method_7668();
        } else if (slot.method_7680(cursorStack)) {
            slot.method_7673(cursorStack);
            cursorStack = inSlot;
        }
    }

    public void method_34248(class_5916 syncHandler) { this.syncHandler = syncHandler; }

    public void method_7623() {
        for (int i = 0; i < field_7761.size(); i++) {
            class_1799 stack = field_7761.get(i).method_7677();
            if (!class_1799.method_7973(trackedStacks.get(i), stack)) {
                trackedStacks.set(i, stack.method_7972());
                if (syncHandler != null) {
                    syncHandler.method_34261(this, i, stack);
                }
            }
        }
        if (!class_1799.method_7973(trackedCursor, cursorStack)) {
            trackedCursor = cursorStack.method_7972();
            if (syncHandler != null) {
                syncHandler.method_34262(this, cursorStack);
            }
        }
        for (int i = 0; i < propertyDelegates.size(); i++) {
            int value = propertyDelegates.get(i).method_17390(propertyIndices.get(i));
            if (value != trackedProperties.get(i)) {
                trackedProperties.set(i, value);
                if (syncHandler != null) {
                    syncHandler.method_34260(this, i, value);
                }
            }
        }
    }

    /**
     * The revision is ignored, and setting the stack calls markDirty, while Minecraft stores the
     * revision and sets the stack without callbacks.
     */
    public void method_7619(int slot, int revision, class_1799 stack) { method_7611(slot).method_7673(stack); }

    public void method_7606(int id, int value) { propertyDelegates.get(id).method_17391(propertyIndices.get(id), value); }
}
