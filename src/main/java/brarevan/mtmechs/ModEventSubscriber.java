/*
 * Supplies attribute sets for the three mech entity types when the mod bus fires
 * EntityAttributeCreationEvent, building each from that entity class's createMobAttributes().
 */
package brarevan.mtmechs;

import brarevan.mtmechs.entity.MagitekArmorEntity;
import brarevan.mtmechs.entity.ProtoArmorEntity;
import brarevan.mtmechs.entity.TunnelArmorEntity;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, modid = "mtmechs")
public class ModEventSubscriber {

    @SubscribeEvent
    public static void entityAttributes(final EntityAttributeCreationEvent event) {
        // Each get() resolves an entity type registered through MagitekMechs, so these
        // registrations must already be in place.
        event.put(MagitekMechs.MAGITEKARMOR.get(), MagitekArmorEntity.createMobAttributes().build());
        event.put(MagitekMechs.PROTOARMOR.get(), ProtoArmorEntity.createMobAttributes().build());
        event.put(MagitekMechs.TUNNELARMOR.get(), TunnelArmorEntity.createMobAttributes().build());

    }

}
