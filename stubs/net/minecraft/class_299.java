// Stand-in for Minecraft 1.20.1's ClientRecipeBook (class_299).
package net.minecraft;

public class class_299 {
}
