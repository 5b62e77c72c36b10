// Stand-in for Minecraft 1.20.1's ClientPlayerInteractionManager (class_636).
package net.minecraft;

/**
 * Acts on the server player directly, where Minecraft sends packets to the server.
 */
public class class_636 {
    private final class_310 client;

    public class_636(class_310 client) { this.client = client; }

    private class_3222 serverPlayer() { return client.method_1562().method_48296().serverHandler.field_14140; }

    public class_1269 method_2905(class_1657 player, class_1297 entity, class_1268 hand) {
        class_3222 serverPlayer = serverPlayer();
        class_1297 target = serverPlayer.method_51469().method_8469(entity.method_5628());
        return target == null ? class_1269.field_5811 : target.method_5688(serverPlayer, hand);
    }

    public void method_2906(int syncId, int slot, int button, class_1713 actionType, class_1657 player) {
        class_3222 serverPlayer = serverPlayer();
        class_1703 handler = serverPlayer.field_7512;
        if (handler != null && handler.field_7763 == syncId) {
            handler.method_7593(slot, button, actionType, serverPlayer);
            handler.method_7623();
        }
    }
}
