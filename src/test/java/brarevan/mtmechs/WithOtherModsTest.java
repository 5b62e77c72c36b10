/*
 * Checks, on a host loaded with the techreborn, flan and goml mods and one connected player, that
 * all three mods are detected and that a charged energy item powers the proto armor. The host and
 * player are static, so both tests share one world and its ticks.
 */
package brarevan.mtmechs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brarevan.mtmechs.compat.FlanCompat;
import brarevan.mtmechs.compat.GOMLCompat;
import brarevan.mtmechs.entity.ProtoArmorEntity;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1799;
import standin.Host;
import team.reborn.energy.api.base.SimpleEnergyItem;

class WithOtherModsTest {

    static final Host host = new Host("techreborn", "flan", "goml");
    static final net.minecraft.class_3222 player = host.connect("Player", 0, 64, 0);

    @Test
    void theLoadedModsSetTheirFlags() {
        // Only the three mods handed to the host may be attached; one more or one fewer fails
        // here.
        assertEquals(3, MagitekMechs.attachedMods.size());
        assertTrue(MagitekMechs.trInstalled && FlanCompat.installed && GOMLCompat.installed);
    }

    @Test
    void withTechRebornAChargedEnergyItemChargesTheProtoArmor() {
        ProtoArmorEntity mech = MagitekMechs.PROTOARMOR.method_5883(host.server.method_30002());
        host.server.method_30002().method_8649(mech);
        class_1799 battery = new class_1799(MagitekMechs.GEAR_ITEM);
        // Starting the battery at 1000 means the mech's fuel must later equal exactly what the
        // battery lost.
        SimpleEnergyItem.setStoredEnergyUnchecked(battery, 1000);
        mech.inventory.method_5447(9, battery);
        mech.inventory.method_5447(10, new class_1799(MagitekMechs.MAGICITE_ITEM));
        host.tick(1);
        // Reads the frame after one tick through a fresh menu; after two more ticks a new menu
        // must report a different one.
        int frame = ((brarevan.mtmechs.screen.ProtoArmorScreenHandler) mech.createMenu(1, player.method_31548(), player)).getSyncedPowerDrawFrame();
        host.tick(2);
        assertTrue(mech.dataGetFuel() > 0 && mech.dataGetIsOn());
        assertEquals(1000 - mech.dataGetFuel(), SimpleEnergyItem.getStoredEnergyUnchecked(battery));
        assertNotEquals(frame, ((brarevan.mtmechs.screen.ProtoArmorScreenHandler) mech.createMenu(1, player.method_31548(), player)).getSyncedPowerDrawFrame());
    }
}
