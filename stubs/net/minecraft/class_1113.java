// Stand-in for Minecraft 1.20.1's SoundInstance (class_1113).
package net.minecraft;

public interface class_1113 {
    class_2960 method_4775();

    class_3419 method_4774();

    boolean method_4786();

    boolean method_4787();

    float method_4781();

    float method_4782();

    double method_4784();

    double method_4779();

    double method_4778();

    default boolean method_4785() { return false; }

    default boolean method_26273() { return true; }
}
