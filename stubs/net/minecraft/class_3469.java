// Stand-in for Minecraft 1.20.1's StatHandler (class_3469).
package net.minecraft;

public class class_3469 {
}
