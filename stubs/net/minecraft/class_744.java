// Stand-in for Minecraft 1.20.1's Input (class_744).
package net.minecraft;

public class class_744 {
    public float field_3907;
    public float field_3905;
    public boolean field_3903;
}
