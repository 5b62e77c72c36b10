// Stand-in for Minecraft 1.20.1's TrackedDataHandler (class_2941): a tracked value's type.
package net.minecraft;

public interface class_2941<T> {
}
