// Stand-in for Minecraft 1.20.1's NbtCompound (class_2487).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    /**
     * Holds only long values, unlike Minecraft's compound, which holds any NBT element type.
     */
    private final Map<String, Long> values = new HashMap<>();

    public void method_10544(String key, long value) { values.put(key, value); }

    public long method_10537(String key) { return values.getOrDefault(key, 0L); }

    public boolean method_10545(String key) { return values.containsKey(key); }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        copy.values.putAll(values);
        return copy;
    }

    @Override public boolean equals(Object o) { return o instanceof class_2487 other && other.values.equals(values); }

    @Override public int hashCode() { return values.hashCode(); }
}
