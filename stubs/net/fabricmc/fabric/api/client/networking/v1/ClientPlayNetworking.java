// Stand-in for Fabric API's ClientPlayNetworking.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.Set;

import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_634;

public final class ClientPlayNetworking {
    private static class_634 current() {
        class_634 handler = class_310.method_1551() == null ? null : class_310.method_1551().method_1562();
        if (handler == null) {
            throw new IllegalStateException("Cannot use client networking while not in game!");
        }
        return handler;
    }

    public static boolean registerReceiver(class_2960 channelName, PlayChannelHandler channelHandler) {
        return current().receivers.putIfAbsent(channelName, channelHandler) == null;
    }

    public static Set<class_2960> getReceived() { return current().receivers.keySet(); }

    public static void send(class_2960 channelName, class_2540 buf) {
        // Calls the server's receiver directly, before send returns, instead of going over the
        // network as Fabric API does.
        ServerPlayNetworking.receive(current().method_48296().serverHandler, channelName, buf);
    }

    /** Host: a payload from the server reaches the receiver of its channel, if any. */
    public static void receive(class_310 client, class_634 handler, class_2960 channelName, class_2540 buf) {
        PlayChannelHandler receiver = handler.receivers.get(channelName);
        if (receiver != null) {
            receiver.receive(client, handler, buf, ClientPlayNetworking::send);
        }
    }

    @FunctionalInterface
    public interface PlayChannelHandler {
        void receive(class_310 client, class_634 handler, class_2540 buf, PacketSender responseSender);
    }
}
