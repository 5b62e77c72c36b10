package brarevan.mtmechs.net;

import brarevan.mtmechs.entity.MagitekArmorEntity;
import brarevan.mtmechs.entity.ProtoArmorEntity;
import brarevan.mtmechs.entity.TunnelArmorEntity;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.PacketListener;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.neoforged.neoforge.network.NetworkEvent;
import net.neoforged.neoforge.network.PlayNetworkDirection;

public class PrimaryServerRecPacket {
    public boolean enable;

    public PrimaryServerRecPacket (boolean enableBeam) {
        this.enable = enableBeam;
    }

    public PrimaryServerRecPacket (FriendlyByteBuf packetBuffer) {
        this.enable = packetBuffer.readBoolean();
    }

    public void encode(FriendlyByteBuf packetBuffer) {
        packetBuffer.writeBoolean(this.enable);
    }

    public static void handle(final PrimaryServerRecPacket packet, final NetworkEvent.Context ctx) {
        ctx.enqueueWork(
                () -> {
                    PacketListener ctxListener = ctx.getNetworkManager().getPacketListener();
                    if (!(ctxListener instanceof ServerGamePacketListenerImpl)) {
                        return;
                    }
                    ServerPlayer pilot = ((ServerGamePacketListenerImpl) ctxListener).player;
                    Entity pilotedVehicle = pilot.getVehicle();

                    if (pilotedVehicle instanceof MagitekArmorEntity maentity) {
                        if (maentity.dataGetFuel()<=0 || !maentity.dataGetIsOn() || maentity.syncedAddonSlotted <= 0 ) { return; }
                        maentity.beamType = maentity.syncedAddonSlotted;
                        maentity.fireBeam(packet.enable);

                        AABB bb = new AABB(pilot.getX() - 500, pilot.getY() - 500, pilot.getZ() - 500, pilot.getX() + 500, pilot.getY() + 500, pilot.getZ() + 500);
                        for (ServerPlayer serverPlayer : pilot.serverLevel().players()) {
                            if (bb.contains(serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ())) {
                                ModPacketHandler.PRIMARY.sendTo(new PrimaryClientRecPacket(packet.enable, maentity.beamType, maentity.getId()),
                                        serverPlayer.connection.connection, PlayNetworkDirection.PLAY_TO_CLIENT);
                            }
                        }
                    } else if (pilotedVehicle instanceof ProtoArmorEntity paentity) {
                        if (paentity.dataGetFuel()<=0 || !paentity.dataGetIsOn() || paentity.syncedAddonSlotted <= 0 ) { return; }
                        paentity.beamType = paentity.syncedAddonSlotted;
                        paentity.fireBeam(packet.enable);

                        AABB bb = new AABB(pilot.getX() - 500, pilot.getY() - 500, pilot.getZ() - 500, pilot.getX() + 500, pilot.getY() + 500, pilot.getZ() + 500);
                        for (ServerPlayer serverPlayer : pilot.serverLevel().players()) {
                            if (bb.contains(serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ())) {
                                ModPacketHandler.PRIMARY.sendTo(new PrimaryClientRecPacket(packet.enable, paentity.beamType, paentity.getId()),
                                        serverPlayer.connection.connection, PlayNetworkDirection.PLAY_TO_CLIENT);
                            }
                        }
                    } else if (pilotedVehicle instanceof TunnelArmorEntity) {
                        // On release, end the lift and drill states
                        Boolean drillstate = packet.enable;
                        TunnelArmorEntity taentity = (TunnelArmorEntity) pilotedVehicle;

                        if (!drillstate) {
                            taentity.liftTimer = 0;
                            taentity.dataSetLifting(false);
                            taentity.dataSetLifted(false);
                            taentity.dataSetDrilling(false);
                            taentity.dataSetDrillGrinding(false);
                        } else {
                            taentity.dataSetLifting(true);
                            taentity.dataSetLifted(false);
                            taentity.dataSetDrilling(true);
                        }

                    }
                });
        ctx.setPacketHandled(true);
    }
}
