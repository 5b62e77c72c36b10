// Stand-in for Minecraft 1.20.1's ServerPlayerEntity (class_3222).
package net.minecraft;

import java.util.OptionalInt;

import com.mojang.authlib.GameProfile;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.server.MinecraftServer;

public class class_3222 extends class_1657 {
    public final MinecraftServer field_13995;
    public class_3244 field_13987;
    private int screenHandlerSyncId;

    public class_3222(MinecraftServer server, class_3218 world, GameProfile profile) {
        // Starts at the origin with zero yaw, not at the world's spawn point.
        super(world, class_2338.method_49637(0, 0, 0), 0.0f, profile);
        this.field_13995 = server;
    }

    public class_3218 method_51469() { return (class_3218) method_37908(); }

    @Override public OptionalInt method_17355(class_3908 factory) {
        // Opens over any current screen without closing it first, as Minecraft does.
        screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
        class_1703 handler = factory.createMenu(screenHandlerSyncId, method_31548(), this);
        if (handler == null) {
            return OptionalInt.empty();
        }
        class_2540 buf = PacketByteBufs.create();
        if (factory instanceof ExtendedScreenHandlerFactory extended) {
            extended.writeScreenOpeningData(this, buf);
        }
        field_7512 = handler;
        field_13987.field_14127.openScreen(handler, factory.method_5476(), buf);
        handler.method_7623();
        return OptionalInt.of(screenHandlerSyncId);
    }
}
