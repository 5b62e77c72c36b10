// Stand-in for Minecraft 1.20.1's MinecraftServer; after each tick it copies its entities to each client (standin.EntityTracker).
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import net.minecraft.class_1928;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import standin.EntityTracker;

public class MinecraftServer implements Executor {
    private final Queue<Runnable> tasks = new ArrayDeque<>();
    private final class_1928 gameRules = new class_1928();
    private final class_3218 overworld;

    public MinecraftServer() {
        this.overworld = new class_3218(this);
    }

    @Override public void execute(Runnable task) { tasks.add(task); }

    public class_3218 method_30002() { return overworld; }

    public class_1928 method_3767() { return gameRules; }

    public void method_3748(BooleanSupplier shouldKeepTicking) {
        while (!tasks.isEmpty()) {
            tasks.poll().run();
        }
        overworld.method_18765(shouldKeepTicking);
        for (class_3222 player : overworld.method_18456()) {
            // Open handlers sync here, where Minecraft syncs them in each player's own tick.
            if (player.field_7512 != null) {
                player.field_7512.method_7623();
            }
            if (player.field_13987.field_14127.client != null) {
                EntityTracker.sync(overworld, player.field_13987.field_14127.client);
            }
        }
    }
}
