// Stand-in for Minecraft 1.20.1's LootPool (class_55).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_55 {
    public static class_56 method_347() { return new class_56(); }

    public static class class_56 {
        /**
         * Null until method_352 is called; the game's builder starts at a constant 1 roll.
         */
        public class_5658 field_959;
        public final List<class_79.class_80> entries = new ArrayList<>();

        public class_56 method_352(class_5658 rolls) {
            this.field_959 = rolls;
            return this;
        }

        public class_56 method_351(class_79.class_80 entry) {
            entries.add(entry);
            return this;
        }
    }
}
