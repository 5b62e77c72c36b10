// Stand-in for Minecraft 1.20.1's ServerPlayNetworkHandler (class_3244).
package net.minecraft;

public class class_3244 {
    public final class_2535 field_14127;
    public final class_3222 field_14140;
    /** Fabric: this connection's receivers by channel. */
    public final java.util.Map<class_2960, net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking.PlayChannelHandler> receivers = new java.util.LinkedHashMap<>();

    public class_3244(class_2535 connection, class_3222 player) {
        this.field_14127 = connection;
        this.field_14140 = player;
        player.field_13987 = this;
    }
}
