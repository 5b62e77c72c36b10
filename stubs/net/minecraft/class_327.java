// Stand-in for Minecraft 1.20.1's TextRenderer (class_327).
package net.minecraft;

public class class_327 {
    /**
     * Six per character here, not real glyph widths.
     */
    public int method_27525(class_5348 text) { return text.getString().length() * 6; }
}
