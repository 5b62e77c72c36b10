// Stand-in for Minecraft 1.20.1's DataTracker (class_2945).
package net.minecraft;

import java.util.Map;
import java.util.TreeMap;

public class class_2945 {
    private static int nextId;

    private final Map<Integer, Object> values = new TreeMap<>();

    public static <T> class_2940<T> method_12791(Class<? extends class_1297> entityClass, class_2941<T> handler) {
        // Ids come from one counter shared by every entity class, where Minecraft counts ids per
        // class and its subclasses.
        return new class_2940<>(nextId++, handler);
    }

    public <T> void method_12784(class_2940<T> data, T value) {
        if (values.containsKey(data.field_13306())) {
            throw new IllegalArgumentException("Duplicate id value for " + data.field_13306() + "!");
        }
        values.put(data.field_13306(), value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_12789(class_2940<T> data) {
        if (!values.containsKey(data.field_13306())) {
            throw new IllegalArgumentException("Unknown tracked data " + data.field_13306());
        }
        return (T) values.get(data.field_13306());
    }

    public <T> void method_12778(class_2940<T> data, T value) {
        method_12789(data);
        values.put(data.field_13306(), value);
    }

    /** Host: copies every value to another tracker (the client copy's). */
    public void copyTo(class_2945 other) { other.values.putAll(values); }
}
