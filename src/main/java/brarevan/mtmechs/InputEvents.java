/*
 * Turns the primary key binding into actions on whatever mech the local player rides. On the first
 * event with the key down, it fires a beam on a MagitekArmorEntity or ProtoArmorEntity, or toggles
 * the drill on a TunnelArmorEntity. KeyLatch.Primary then blocks repeats until an event arrives
 * with the key up.
 */
package brarevan.mtmechs;

import brarevan.mtmechs.client.KeyBindings;
import brarevan.mtmechs.client.KeyLatch;
import brarevan.mtmechs.entity.MagitekArmorEntity;
import brarevan.mtmechs.entity.ProtoArmorEntity;
import brarevan.mtmechs.entity.TunnelArmorEntity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.InputEvent;

@Mod.EventBusSubscriber(modid = "mtmechs")
public class InputEvents {

    @SubscribeEvent
    public static void onEvent(InputEvent.Key event) {
        // KeyBindings.PRIMARY is assigned in ClientModEventSubscriber.registerKeyMappings, which
        // must run before any key event reaches this check.
        if (KeyBindings.PRIMARY.isDown()) {
            // Latch so a held key only triggers once until released
            if (!KeyLatch.Primary) {
                LocalPlayer player = Minecraft.getInstance().player;
                if (player != null && player.isPassenger()) {
                    Entity vehicle = player.getVehicle();
                    if (vehicle instanceof MagitekArmorEntity) {
                        ((MagitekArmorEntity) vehicle).sendBeam(true);
                    } else if (vehicle instanceof ProtoArmorEntity) {
                        ((ProtoArmorEntity) vehicle).sendBeam(true);
                    } else if (vehicle instanceof TunnelArmorEntity){
                        ((TunnelArmorEntity) vehicle).drillToggle();
                    }
                }
                // The latch is set even when the player rides nothing, so a press made on foot and
                // held while mounting fires nothing until the key is released and pressed again.
                KeyLatch.Primary = true;
            }
        } else {
            // This branch runs on every key event while the primary key is up, so sendBeam(false)
            // repeats on any other key input; TunnelArmorEntity gets no release call.
            KeyLatch.Primary = false;
            LocalPlayer player = Minecraft.getInstance().player;
            if (player == null || !player.isPassenger()) {
                return;
            }
            Entity vehicle = player.getVehicle();
            if (vehicle instanceof MagitekArmorEntity) {
                ((MagitekArmorEntity) vehicle).sendBeam(false);
            } else if (vehicle instanceof ProtoArmorEntity) {
                ((ProtoArmorEntity) vehicle).sendBeam(false);
            }
        }
    }
}
