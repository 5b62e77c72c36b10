/*
 * Server-bound message carrying only whether the primary action is pressed. handle queues its work
 * on server.execute and branches on the entity returned by pilot.method_5854(). For the two beam
 * mechs, it checks fuel, the on flag and the slotted addon, fires the beam, and sends a
 * PrimaryClientRecPacket to every class_3222 from method_18456 that lies inside a box around the
 * pilot. For a TunnelArmorEntity, it sets or clears the lift and drill data flags with no check
 * and no broadcast.
 */
package brarevan.mtmechs.net;

import brarevan.mtmechs.entity.MagitekArmorEntity;
import brarevan.mtmechs.entity.ProtoArmorEntity;
import brarevan.mtmechs.entity.TunnelArmorEntity;

import brarevan.mtmechs.NetIdentifiers;

import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_238;
import net.minecraft.class_2540;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public class PrimaryServerRecPacket {
    public boolean enable;

    public PrimaryServerRecPacket (boolean enableBeam) {
        this.enable = enableBeam;
    }

    public PrimaryServerRecPacket (class_2540 packetBuffer) {
        this.enable = packetBuffer.readBoolean();
    }

    public void encode(class_2540 packetBuffer) {
        packetBuffer.writeBoolean(this.enable);
    }

    public static void handle(final PrimaryServerRecPacket packet, final MinecraftServer server, final class_3222 pilot) {
        server.execute(
                () -> {
                    class_1297 pilotedVehicle = pilot.method_5854();

                    if (pilotedVehicle instanceof MagitekArmorEntity maentity) {
                        // The gate also applies when enable is false, so a release sent while fuel
                        // is 0, the mech is off or syncedAddonSlotted is 0 neither stops the
                        // server beam nor reaches other clients.
                        if (maentity.dataGetFuel()<=0 || !maentity.dataGetIsOn() || maentity.syncedAddonSlotted <= 0 ) { return; }
                        // The beam type comes from the slotted addon, not from the packet; a
                        // syncedAddonSlotted of 2 yields beamType 2 in both fireBeam and the
                        // broadcast.
                        maentity.beamType = maentity.syncedAddonSlotted;
                        maentity.fireBeam(packet.enable);

                        // The box spans 500 units on each side of the pilot's three values, so a
                        // pilot at 100, 64, -20 covers -400 to 600, -436 to 564 and -520 to 480;
                        // method_1008 tests each candidate's same three values against it.
                        class_238 bb = new class_238(pilot.method_23317() - 500, pilot.method_23318() - 500, pilot.method_23321() - 500, pilot.method_23317() + 500, pilot.method_23318() + 500, pilot.method_23321() + 500);
                        for (class_3222 serverPlayer : pilot.method_51469().method_18456()) {
                            if (bb.method_1008(serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321())) {
                                class_2540 buf = PacketByteBufs.create();
                                new PrimaryClientRecPacket(packet.enable, maentity.beamType, maentity.method_5628()).encode(buf);
                                // Magitek broadcasts use ma_p_to_clients, while the Proto branch
                                // below uses pa_p_to_clients.
                                ServerPlayNetworking.send(serverPlayer, NetIdentifiers.ma_p_to_clients, buf);
                            }
                        }
                    } else if (pilotedVehicle instanceof ProtoArmorEntity paentity) {
                        if (paentity.dataGetFuel()<=0 || !paentity.dataGetIsOn() || paentity.syncedAddonSlotted <= 0 ) { return; }
                        paentity.beamType = paentity.syncedAddonSlotted;
                        paentity.fireBeam(packet.enable);

                        class_238 bb = new class_238(pilot.method_23317() - 500, pilot.method_23318() - 500, pilot.method_23321() - 500, pilot.method_23317() + 500, pilot.method_23318() + 500, pilot.method_23321() + 500);
                        for (class_3222 serverPlayer : pilot.method_51469().method_18456()) {
                            if (bb.method_1008(serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321())) {
                                class_2540 buf = PacketByteBufs.create();
                                new PrimaryClientRecPacket(packet.enable, paentity.beamType, paentity.method_5628()).encode(buf);
                                ServerPlayNetworking.send(serverPlayer, NetIdentifiers.pa_p_to_clients, buf);
                            }
                        }
                    } else if (pilotedVehicle instanceof TunnelArmorEntity taentity) {
                        // On release, end the lift and drill states
                        if (!packet.enable) {
                            taentity.liftTimer = 0;
                            taentity.dataSetLifting(false);
                            taentity.dataSetLifted(false);
                            taentity.dataSetDrilling(false);
                            taentity.dataSetDrillGrinding(false);
                        } else {
                            // Pressing sets lifting and drilling, clears lifted, and leaves the
                            // drill-grinding flag unchanged.
                            taentity.dataSetLifting(true);
                            taentity.dataSetLifted(false);
                            taentity.dataSetDrilling(true);
                        }

                    }
                });
    }
}
