// Stand-in for Minecraft 1.20.1's MinecraftClient (class_310).
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 implements Executor {
    private static class_310 instance;

    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public final class_327 field_1772 = new class_327();
    public final class_636 field_1761 = new class_636(this);
    private final class_1144 soundManager = new class_1144();
    private final class_3300 resourceManager = new class_3300();
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private class_634 networkHandler;

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }

    public class_1144 method_1483() { return soundManager; }

    public class_3300 method_1478() { return resourceManager; }

    public class_634 method_1562() { return networkHandler; }

    /** Host: joins the world of a connection, as the client's own player. */
    public void joinWorld(class_634 networkHandler, class_638 world, class_746 player) {
        this.networkHandler = networkHandler;
        this.field_1687 = world;
        this.field_1724 = player;
        world.method_8649(player);
    }

    public void method_1507(class_437 screen) {
        this.field_1755 = screen;
        if (screen != null) {
            // Uses a fixed 427 by 240 size, where Minecraft uses the window's scaled size.
            screen.method_25423(this, 427, 240);
        }
    }

    @Override public void execute(Runnable task) { tasks.add(task); }

    public void method_1574() {
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
        if (field_1687 != null) {
            field_1687.method_18116();
            // Copies the client player's movement input, look angles and sneaking straight to the
            // server player, in place of Minecraft's movement packets.
            class_3222 serverPlayer = networkHandler.method_48296().serverHandler.field_14140;
            serverPlayer.field_6250 = field_1724.field_3913.field_3905;
            serverPlayer.field_6212 = field_1724.field_3913.field_3907;
            serverPlayer.method_36456(field_1724.method_36454());
            serverPlayer.method_36457(field_1724.method_36455());
            serverPlayer.method_5660(field_1724.field_3913.field_3903);
        }
        soundManager.method_18670(false);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
