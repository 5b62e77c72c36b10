package brarevan.mtmechs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brarevan.mtmechs.compat.FlanCompat;
import brarevan.mtmechs.compat.GOMLCompat;
import brarevan.mtmechs.entity.ProtoArmorEntity;
import brarevan.mtmechs.screen.ProtoArmorScreenHandler;

import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3222;
import standin.Host;
import team.reborn.energy.api.base.SimpleEnergyItem;

class WithOtherModsTest {

    static final Host host = new Host("techreborn", "flan", "goml");
    static final class_3222 pilot = host.connect("Pilot", 0.5, 64, 0.5);

    @Test
    void theLoadedModsSetTheirFlags() {
        assertEquals(Set.of("techreborn", "flan", "goml"), MagitekMechs.attachedMods);
        assertTrue(MagitekMechs.trInstalled && FlanCompat.installed && GOMLCompat.installed);
    }

    @Test
    void withTechRebornAChargedEnergyItemChargesTheProtoArmor() {
        pilot.method_31548().method_5447(0, new class_1799(MagitekMechs.PA_WHOLE_ITEM));
        MagitekMechs.PA_WHOLE_ITEM.method_7884(new class_1838(pilot, class_1268.field_5808, new class_2338(0, 63, 3), class_2350.field_11036));
        host.tick(1);
        ProtoArmorEntity mech = (ProtoArmorEntity) pilot.method_37908().method_8333(pilot, pilot.method_5829().method_1014(5), e -> true).get(0);
        pilot.method_5660(true);
        mech.method_5688(pilot, class_1268.field_5808);
        host.tick(1);

        class_1799 battery = new class_1799(MagitekMechs.GEAR_ITEM);
        SimpleEnergyItem.setStoredEnergyUnchecked(battery, 1000);
        pilot.method_31548().method_5447(1, battery);
        pilot.method_31548().method_5447(2, new class_1799(MagitekMechs.MAGICITE_ITEM));
        int hotbar = pilot.field_7512.field_7761.size() - 9;
        for (int slot : new int[] {hotbar + 1, 0, hotbar + 2, 1}) {
            host.client.field_1761.method_2906(pilot.field_7512.field_7763, slot, 0, net.minecraft.class_1713.field_7790, host.client.field_1724);
        }
        host.tick(2);
        ProtoArmorScreenHandler handler = (ProtoArmorScreenHandler) host.client.field_1724.field_7512;
        int frame = handler.getSyncedPowerDrawFrame();
        host.tick(1);
        assertTrue(mech.dataGetFuel() > 0 && mech.dataGetIsOn());
        assertEquals(1000 - mech.dataGetFuel(), SimpleEnergyItem.getStoredEnergyUnchecked(mech.inventory.method_5438(9)));
        assertEquals(1, handler.getSyncedEnergySlotted());
        assertNotEquals(frame, handler.getSyncedPowerDrawFrame());
    }
}
