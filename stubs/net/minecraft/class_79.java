// Stand-in for Minecraft 1.20.1's LootPoolEntry (class_79).
package net.minecraft;

public abstract class class_79 {
    public abstract static class class_80 {
    }
}
