// Stand-in for Minecraft 1.20.1's Formatting (class_124).
package net.minecraft;

public enum class_124 {
    field_1067, field_1054
}
