package brarevan.mtmechs.net;

import brarevan.mtmechs.entity.MagitekArmorEntity;
import brarevan.mtmechs.entity.ProtoArmorEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.Entity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.DistExecutor;
import net.neoforged.neoforge.network.NetworkEvent;

public class PrimaryClientRecPacket {
    public boolean enable;
    public int beamType;
    public int entityID;

    public PrimaryClientRecPacket (boolean enable, int beamType, int entityID) {
        this.enable = enable;
        this.beamType = beamType;
        this.entityID = entityID;
    }

    public PrimaryClientRecPacket (FriendlyByteBuf packetBuffer) {
        this.enable = packetBuffer.readBoolean();
        this.beamType = packetBuffer.readInt();
        this.entityID = packetBuffer.readInt();
    }

    public void encode(FriendlyByteBuf packetBuffer) {
        packetBuffer.writeBoolean(this.enable);
        packetBuffer.writeInt(this.beamType);
        packetBuffer.writeInt(this.entityID);
    }

    public static void handle(final PrimaryClientRecPacket packet, final NetworkEvent.Context ctx) {
        ctx.enqueueWork(() -> DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> handlePacket(packet, ctx)));
        ctx.setPacketHandled(true);
    }

    public static void handlePacket(final PrimaryClientRecPacket packet, final NetworkEvent.Context ctx) {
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

        if (pilotedVehicle instanceof MagitekArmorEntity maentity) {
            maentity.beamType = packet.beamType;
            maentity.fireBeam(packet.enable);
        } else if (pilotedVehicle instanceof ProtoArmorEntity paentity) {
            paentity.beamType = packet.beamType;
            paentity.fireBeam(packet.enable);
        }
    }
}
