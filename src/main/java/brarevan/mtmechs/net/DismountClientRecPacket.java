/*
 * Client-bound message that clears a TunnelArmorEntity's activity flags and stops its grind and
 * drill sounds. It is sent as a boolean followed by an int, written by encode and read back in the
 * same order by the buffer constructor. handle queues handlePacket on client.execute, and
 * handlePacket resolves entityID through field_1724's method_5770 before acting.
 */
package brarevan.mtmechs.net;

import brarevan.mtmechs.entity.TunnelArmorEntity;

import net.minecraft.class_1297;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_746;

public class DismountClientRecPacket {
    public boolean enable;
    public int entityID;

    public DismountClientRecPacket (boolean enable, int entityID) {
        this.enable = enable;
        this.entityID = entityID;
    }

    /**
     * Reads fields in the order encode writes them; reordering either side breaks decoding.
     */
    public DismountClientRecPacket (class_2540 packetBuffer) {
        this.enable = packetBuffer.readBoolean();
        this.entityID = packetBuffer.readInt();
    }

    public void encode(class_2540 packetBuffer) {
        packetBuffer.writeBoolean(this.enable);
        packetBuffer.writeInt(this.entityID);
    }

    public static void handle(final DismountClientRecPacket packet, final class_310 client) {
        client.execute(() -> handlePacket(packet, client));
    }

    public static void handlePacket(final DismountClientRecPacket packet, final class_310 client) {
        class_746 player = client.field_1724;
        if (player == null || player.method_5770() == null) {
            return;
        }

        // An ID with no matching entity here, or an entity of another type, leaves everything
        // unchanged.
        class_1297 pilotedVehicle = player.method_5770().method_8469(packet.entityID);
        if (pilotedVehicle == null) {
            return;
        }

        if (pilotedVehicle instanceof TunnelArmorEntity taentity) {
            taentity.isGrinding = false;
            taentity.isRolling = false;
            taentity.isDrilling = false;
            taentity.isLifting = false;
            taentity.stopGrindSound();
            taentity.stopDrillSound();
        }
    }
}
