/*
 * Client-bound message that tells clients to start or stop a beam of a given type on a
 * MagitekArmorEntity or ProtoArmorEntity. PrimaryServerRecPacket builds and encodes it. The buffer
 * constructor reads the boolean and the two ints in encode's order, and handle queues handlePacket
 * on client.execute. handlePacket then resolves entityID and applies the beam type and on/off
 * state.
 */
package brarevan.mtmechs.net;

import brarevan.mtmechs.entity.MagitekArmorEntity;
import brarevan.mtmechs.entity.ProtoArmorEntity;

import net.minecraft.class_1297;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_746;

public class PrimaryClientRecPacket {
    public boolean enable;
    public int beamType;
    public int entityID;

    public PrimaryClientRecPacket (boolean enable, int beamType, int entityID) {
        this.enable = enable;
        this.beamType = beamType;
        this.entityID = entityID;
    }

    /**
     * The two ints are told apart only by position, so beamType must come before entityID on both
     * sides.
     */
    public PrimaryClientRecPacket (class_2540 packetBuffer) {
        this.enable = packetBuffer.readBoolean();
        this.beamType = packetBuffer.readInt();
        this.entityID = packetBuffer.readInt();
    }

    public void encode(class_2540 packetBuffer) {
        packetBuffer.writeBoolean(this.enable);
        packetBuffer.writeInt(this.beamType);
        packetBuffer.writeInt(this.entityID);
    }

    public static void handle(final PrimaryClientRecPacket packet, final class_310 client) {
        client.execute(() -> handlePacket(packet, client));
    }

    public static void handlePacket(final PrimaryClientRecPacket packet, final class_310 client) {
        class_746 player = client.field_1724;
        if (player == null || player.method_5770() == null) {
            return;
        }

        class_1297 pilotedVehicle = player.method_5770().method_8469(packet.entityID);
        if (pilotedVehicle == null) {
            return;
        }

        if (pilotedVehicle instanceof MagitekArmorEntity maentity) {
            // beamType is set before fireBeam is called; entities of any other type are ignored.
            maentity.beamType = packet.beamType;
            maentity.fireBeam(packet.enable);
        } else if (pilotedVehicle instanceof ProtoArmorEntity paentity) {
            paentity.beamType = packet.beamType;
            paentity.fireBeam(packet.enable);
        }
    }
}
