// Stand-in for Minecraft 1.20.1's ClientPlayNetworkHandler (class_634).
package net.minecraft;

import com.mojang.authlib.GameProfile;

public class class_634 {
    private final class_2535 connection;
    private final GameProfile profile;
    /** Fabric: this connection's receivers by channel. */
    public final java.util.Map<class_2960, net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking.PlayChannelHandler> receivers = new java.util.LinkedHashMap<>();

    public class_634(class_2535 connection, GameProfile profile) {
        this.connection = connection;
        this.profile = profile;
    }

    public GameProfile method_2879() { return profile; }

    public class_2535 method_48296() { return connection; }
}
