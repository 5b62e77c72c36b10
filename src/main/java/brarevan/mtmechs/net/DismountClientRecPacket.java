package brarevan.mtmechs.net;

import brarevan.mtmechs.entity.TunnelArmorEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.DistExecutor;
import net.neoforged.neoforge.network.NetworkEvent;

public class DismountClientRecPacket {
    public boolean enable;
    public int entityID;

    public DismountClientRecPacket (boolean enable, int entityID) {
        this.enable = enable;
        this.entityID = entityID;
    }

    public DismountClientRecPacket (FriendlyByteBuf packetBuffer) {
        this.enable = packetBuffer.readBoolean();
        this.entityID = packetBuffer.readInt();
    }

    public void encode(FriendlyByteBuf packetBuffer) {
        packetBuffer.writeBoolean(this.enable);
        packetBuffer.writeInt(this.entityID);
    }

    public static void handle(final DismountClientRecPacket packet, final NetworkEvent.Context ctx) {
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> handlePacket(packet, ctx)));
        ctx.setPacketHandled(true);
    }

    public static void handlePacket(final DismountClientRecPacket packet, final NetworkEvent.Context ctx) {
        if (!(ctx.getNetworkManager().getPacketListener() instanceof ClientPacketListener)) {
            return;
        }
        LocalPlayer player = Minecraft.getInstance().player;
        if (player == null || player.getCommandSenderWorld() == null) {
            return;
        }

        Entity pilotedVehicle = player.getCommandSenderWorld().getEntity(packet.entityID);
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
