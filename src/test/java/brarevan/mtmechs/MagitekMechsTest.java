package brarevan.mtmechs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_5135;
import net.minecraft.class_7923;
import standin.Host;

class MagitekMechsTest {

    @Test
    void bothEntryPointsRegisterTheModAsTheHostStartsIt() {
        Host host = new Host();
        class_3222 player = host.connect("Pilot", 0, 64, 0);

        assertEquals(16, class_7923.field_41178.method_10235().stream().filter(id -> id.method_12836().equals("mtmechs")).count());
        assertEquals(8, class_7923.field_41172.method_10235().size());
        assertEquals(List.of("ma_container", "pa_container", "ta_container"), class_7923.field_41187.method_10235().stream().map(class_2960::method_12832).toList());
        for (var type : List.of(MagitekMechs.MAGITEKARMOR, MagitekMechs.PROTOARMOR, MagitekMechs.TUNNELARMOR)) {
            assertEquals(20.0, class_5135.method_26873(type).method_26862(class_5134.field_23716));
            assertEquals(true, EntityRendererRegistry.FACTORIES.containsKey(type));
        }

        class_1928 rules = host.server.method_3767();
        assertEquals(List.of(true, true, true, false), List.of(rules.method_8355(MagitekMechs.BEAM_DAMAGE), rules.method_8355(MagitekMechs.BEAM_FIRE),
                rules.method_8355(MagitekMechs.BEAM_ICE), rules.method_8355(MagitekMechs.MECH_OWNERSHIP)));

        class_1761 group = class_7923.field_44687.method_10223(MagitekMechs.MTM_ITEMGROUP.method_29177());
        group.method_47306(new class_1761.class_8128(false));
        List<String> entries = group.method_47313().stream().map(class_1799::method_7909).map(item -> class_7923.field_41178.method_10221(item).method_12832()).toList();
        assertEquals(16, entries.size());
        assertEquals(List.of("magicite_item", "ma_whole_item", "pa_whole_item", "ta_whole_item", "iron_wrench_item"),
                List.of(entries.get(0), entries.get(1), entries.get(6), entries.get(9), entries.get(15)));

        assertEquals(Set.of(NetIdentifiers.ma_p_to_server, NetIdentifiers.pa_p_to_server, NetIdentifiers.ta_p_to_server), ServerPlayNetworking.getReceived(player.field_13987));
        assertEquals(Set.of(NetIdentifiers.ma_p_to_clients, NetIdentifiers.pa_p_to_clients, NetIdentifiers.ta_dismount_to_clients), ClientPlayNetworking.getReceived());
        assertEquals(false, MagitekMechs.trInstalled);
    }
}
