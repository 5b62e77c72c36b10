// Stand-in for Minecraft 1.20.1's ClientPlayerEntity (class_746).
package net.minecraft;

public class class_746 extends class_742 {
    public final class_634 field_3944;
    public class_744 field_3913 = new class_744();

    public class_746(class_310 client, class_638 world, class_634 networkHandler, class_3469 stats, class_299 recipeBook, boolean lastSneaking, boolean lastSprinting) {
        // Client, stats, recipe book and the sneak and sprint flags are dropped; Minecraft keeps
        // them.
        super(world, networkHandler.method_2879());
        this.field_3944 = networkHandler;
    }
}
