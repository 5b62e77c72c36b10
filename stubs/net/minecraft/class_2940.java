// Stand-in for Minecraft 1.20.1's TrackedData (class_2940).
package net.minecraft;

public record class_2940<T>(int field_13306, class_2941<T> field_13307) {
}
