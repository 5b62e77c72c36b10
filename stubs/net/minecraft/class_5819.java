// Stand-in for Minecraft 1.20.1's Random (class_5819).
package net.minecraft;

public interface class_5819 {
    static class_5819 method_43047() {
        java.util.Random random = new java.util.Random();
        return random::nextFloat;
    }

    float method_43057();
}
