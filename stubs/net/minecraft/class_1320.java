// Stand-in for Minecraft 1.20.1's EntityAttribute (class_1320).
package net.minecraft;

public class class_1320 {
    private final String translationKey;
    private final double defaultValue;

    public class_1320(String translationKey, double defaultValue) {
        this.translationKey = translationKey;
        this.defaultValue = defaultValue;
    }

    public double method_6169() { return defaultValue; }

    public String method_26830() { return translationKey; }
}
