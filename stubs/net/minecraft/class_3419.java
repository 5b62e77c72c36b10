// Stand-in for Minecraft 1.20.1's SoundCategory (class_3419).
package net.minecraft;

public enum class_3419 {
    field_15254
}
