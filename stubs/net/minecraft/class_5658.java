// Stand-in for Minecraft 1.20.1's LootNumberProvider (class_5658).
package net.minecraft;

public interface class_5658 {
}
