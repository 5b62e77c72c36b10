// Stand-in for Minecraft 1.20.1's ServerWorld (class_3218).
package net.minecraft;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;

    public class_3218(MinecraftServer server) {
        super(false, server.method_3767());
        this.server = server;
    }

    @Override public List<class_3222> method_18456() {
        return super.method_18456().stream().filter(p -> p instanceof class_3222).map(p -> (class_3222) p).toList();
    }

    /**
     * Ticks entities only; time, weather, blocks and chunks don't advance.
     */
    public void method_18765(BooleanSupplier shouldKeepTicking) { tickEntities(); }
}
