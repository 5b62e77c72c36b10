/*
 * Creates two NeoForge simple channels, primary and dismount, and registers the three mod messages
 * on them, each with its encoder, decoding constructor and handler. Both channels advertise
 * version "1" and accept a remote side only when its version string equals "1".
 */
package brarevan.mtmechs.net;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.NetworkRegistry;
import net.neoforged.neoforge.network.simple.SimpleChannel;

public class ModPacketHandler {
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Shared by both channels and pre-incremented, so register() gives the messages IDs 1, 2 and 3
     * in call order; a second call would carry on from 4.
     */
    private static int channel_id = 0;

    public static final SimpleChannel PRIMARY = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("mtmechs", "primary"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static final SimpleChannel DISMOUNT = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("mtmechs", "dismount"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    public static void register() {
        PRIMARY.registerMessage(++channel_id, PrimaryServerRecPacket.class,
                PrimaryServerRecPacket::encode,
                PrimaryServerRecPacket::new,
                PrimaryServerRecPacket::handle
        );
        PRIMARY.registerMessage(++channel_id, PrimaryClientRecPacket.class,
                PrimaryClientRecPacket::encode,
                PrimaryClientRecPacket::new,
                PrimaryClientRecPacket::handle
        );
        // DismountClientRecPacket gets ID 3 even though it is the only message on the dismount
        // channel.
        DISMOUNT.registerMessage(++channel_id, DismountClientRecPacket.class,
                DismountClientRecPacket::encode,
                DismountClientRecPacket::new,
                DismountClientRecPacket::handle
        );
    }
}
