// Stand-in for Minecraft 1.20.1's LootManager (class_60).
package net.minecraft;

public class class_60 {
}
