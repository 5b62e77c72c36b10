// Stand-in for Minecraft 1.20.1's DefaultAttributeContainer (class_5132).
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    public final Map<class_1320, Double> field_23713;

    private class_5132(Map<class_1320, Double> instances) { this.field_23713 = Collections.unmodifiableMap(instances); }

    public static class_5133 method_26861() { return new class_5133(); }

    public double method_26862(class_1320 attribute) {
        Double value = field_23713.get(attribute);
        if (value == null) {
            throw new IllegalArgumentException("Can't find attribute " + attribute.method_26830());
        }
        return value;
    }

    public static class class_5133 {
        private final Map<class_1320, Double> instances = new LinkedHashMap<>();

        public class_5133 method_26867(class_1320 attribute) { return method_26868(attribute, attribute.method_6169()); }

        public class_5133 method_26868(class_1320 attribute, double baseValue) {
            instances.put(attribute, baseValue);
            return this;
        }

        /**
         * Copies the map so the builder stays usable, whereas Minecraft's builder refuses
         * additions once built.
         */
        public class_5132 method_26866() { return new class_5132(new LinkedHashMap<>(instances)); }
    }
}
