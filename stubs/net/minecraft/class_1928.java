// Stand-in for Minecraft 1.20.1's GameRules (class_1928).
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.server.MinecraftServer;

public class class_1928 {
    /** Every rule key with its type, in the order registered. */
    public static final Map<class_4313<?>, class_4314<?>> RULE_TYPES = new LinkedHashMap<>();

    private final Map<class_4313<?>, class_4315<?>> rules = new HashMap<>();

    public static <T extends class_4315<T>> class_4313<T> method_8359(String name, class_5198 category, class_4314<T> type) {
        class_4313<T> key = new class_4313<>(name, category);
        // Registers even a repeated rule name; Minecraft throws on a duplicate game rule
        // registration.
        RULE_TYPES.put(key, type);
        return key;
    }

    @SuppressWarnings("unchecked")
    public <T extends class_4315<T>> T method_20746(class_4313<T> key) {
        // Creates a rule's value on its first read, where Minecraft builds every registered rule
        // when the rules object is made.
        return (T) rules.computeIfAbsent(key, k -> RULE_TYPES.get(k).factory.get());
    }

    public boolean method_8355(class_4313<class_4310> key) { return method_20746(key).method_20753(); }

    public enum class_5198 {
        field_24100
    }

    public static final class class_4313<T extends class_4315<T>> {
        private final String name;
        private final class_5198 category;

        public class_4313(String name, class_5198 category) {
            this.name = name;
            this.category = category;
        }

        @Override public String toString() { return name; }
    }

    public static class class_4314<T extends class_4315<T>> {
        final Supplier<T> factory;

        public class_4314(Supplier<T> factory) { this.factory = factory; }
    }

    public abstract static class class_4315<T extends class_4315<T>> {
        public abstract String method_20779();
    }

    public static class class_4310 extends class_4315<class_4310> {
        private boolean field_19411;

        public class_4310(boolean initialValue) { this.field_19411 = initialValue; }

        public boolean method_20753() { return field_19411; }

        /**
         * Ignores the server and runs no change callback, unlike Minecraft.
         */
        public void method_20758(boolean value, MinecraftServer server) { this.field_19411 = value; }

        @Override public String method_20779() { return Boolean.toString(field_19411); }
    }
}
