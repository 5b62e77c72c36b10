/*
 * Wires up the client side: renderers for the three mech entities, screens for their handler
 * types, receivers for server-to-client mech packets, and a tick handler that turns the primary
 * mech key into beam or drill requests. Renderers and screens pair with the static entity and
 * handler types from MagitekMechs. KeyBindings must be set up before the tick handler first reads
 * KeyBindings.mtkPrimary.
 */
package brarevan.mtmechs;

import brarevan.mtmechs.client.renderer.MagitekArmorEntityRenderer;
import brarevan.mtmechs.client.renderer.ProtoArmorEntityRenderer;
import brarevan.mtmechs.client.renderer.TunnelArmorEntityRenderer;
import brarevan.mtmechs.entity.MagitekArmorEntity;
import brarevan.mtmechs.entity.ProtoArmorEntity;
import brarevan.mtmechs.entity.TunnelArmorEntity;
import brarevan.mtmechs.screen.MagitekArmorScreen;
import brarevan.mtmechs.screen.ProtoArmorScreen;
import brarevan.mtmechs.screen.TunnelArmorScreen;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_3929;
import net.minecraft.class_746;

/**
 * Marked client-only, so it is not meant to load on a dedicated server.
 */
@Environment(EnvType.CLIENT)
public class MagitekMechsClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {

        // Entity Renderers
        EntityRendererRegistry.register(MagitekMechs.MAGITEKARMOR, MagitekArmorEntityRenderer::new);
        EntityRendererRegistry.register(MagitekMechs.PROTOARMOR, ProtoArmorEntityRenderer::new);
        EntityRendererRegistry.register(MagitekMechs.TUNNELARMOR, TunnelArmorEntityRenderer::new);

        // Screen Handlers
        class_3929.method_17542(MagitekMechs.MA_SCREEN_HANDLER, MagitekArmorScreen::new);
        class_3929.method_17542(MagitekMechs.PA_SCREEN_HANDLER, ProtoArmorScreen::new);
        class_3929.method_17542(MagitekMechs.TA_SCREEN_HANDLER, TunnelArmorScreen::new);

        // Client Event Receivers
        ClientPlayConnectionEvents.INIT.register((handler, client) ->
            ClientPlayNetworking.registerReceiver(NetIdentifiers.ma_p_to_clients,
                (minecraftClient, networkHandler, buf, responseSender) ->
                    MagitekArmorEntity.receiveBeamClient(networkHandler, responseSender, minecraftClient, buf)));

        // Receivers are attached again on each connection's INIT; the lambda reorders the callback
        // arguments to match the entity's static receive method.
        ClientPlayConnectionEvents.INIT.register((handler, client) ->
                ClientPlayNetworking.registerReceiver(NetIdentifiers.pa_p_to_clients,
                        (minecraftClient, networkHandler, buf, responseSender) ->
                                ProtoArmorEntity.receiveBeamClient(networkHandler, responseSender, minecraftClient, buf)));

        // The tunnel armor client channel carries a dismount message rather than beam data.
        ClientPlayConnectionEvents.INIT.register((handler, client) ->
                ClientPlayNetworking.registerReceiver(NetIdentifiers.ta_dismount_to_clients,
                        (minecraftClient, networkHandler, buf, responseSender) ->
                                TunnelArmorEntity.receiveDismount(networkHandler, responseSender, minecraftClient, buf)));

        // Keybinds
        KeyBindings.KeyBindsInit();

        // key events
        ClientTickEvents.END_CLIENT_TICK.register(client -> {

            // key events
            if (KeyBindings.mtkPrimary.method_1434()) {
                // The latch makes a press act once: the first tick the key is down fires and sets
                // the latch, and later ticks skip until the key is released. Holding the key for
                // 20 ticks calls sendBeam(true) or drillToggle only once.
                if (!KeyLatch.mtkPrimary) {

                    if (client.field_1724 != null && client.field_1724.method_5765()) {
                        class_1297 vehicle = client.field_1724.method_5854();

                        if (vehicle instanceof MagitekArmorEntity maentity) {
                            maentity.sendBeam(true);
                        }
                        else if (vehicle instanceof ProtoArmorEntity paentity) {
                            paentity.sendBeam(true);
                        }
                        else if (vehicle instanceof TunnelArmorEntity taentity) {
                            taentity.drillToggle();
                        }
                    }

                    // The latch is set even when the player is not riding, so a key held while
                    // mounting does nothing until it is released and pressed again.
                    KeyLatch.mtkPrimary = true;
                }
            }
            else {
                // This branch runs on every tick the key is up, not only the tick it is released,
                // so while riding a magitek or proto armor sendBeam(false) is called each tick.
                KeyLatch.mtkPrimary = false;

                // Reads the player from the client singleton instead of the callback argument;
                // returning here ends the whole tick handler for this tick.
                class_746 player = class_310.method_1551().field_1724;
                if (player == null) {
                    return;
                }

                // Tunnel armor has no release action, so its drill stays as last toggled.
                if (player.method_5765()) {
                    class_1297 vehicle = player.method_5854();

                    if (vehicle instanceof MagitekArmorEntity maentity) {
                        maentity.sendBeam(false);
                    }
                    else if (vehicle instanceof ProtoArmorEntity paentity) {
                        paentity.sendBeam(false);
                    }
                }
            }

        });

    }
}
