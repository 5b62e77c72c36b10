// Stand-in for Fabric API's ServerPlayNetworking.
package net.fabricmc.fabric.api.networking.v1;

import java.util.Set;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayNetworking {
    public static boolean registerReceiver(class_3244 networkHandler, class_2960 channelName, PlayChannelHandler channelHandler) {
        return networkHandler.receivers.putIfAbsent(channelName, channelHandler) == null;
    }

    public static Set<class_2960> getReceived(class_3244 handler) {
        return handler.receivers.keySet();
    }

    public static void send(class_3222 player, class_2960 channelName, class_2540 buf) {
        player.field_13987.field_14127.sendToClient(channelName, buf);
    }

    /** Host: a payload from the player's client reaches the receiver of its channel, if any. */
    public static void receive(class_3244 handler, class_2960 channelName, class_2540 buf) {
        PlayChannelHandler receiver = handler.receivers.get(channelName);
        if (receiver != null) {
            class_3222 player = handler.field_14140;
            // The receiver runs at once on the caller's thread, not on the network thread as with
            // Fabric API.
            receiver.receive(player.field_13995, player, handler, buf, (channel, reply) -> send(player, channel, reply));
        }
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender);
    }
}
