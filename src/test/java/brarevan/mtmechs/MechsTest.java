/*
 * Integration tests that run the mod inside a Host with a client and a server, driving one shared
 * pilot through placing, opening, powering, riding, firing and drilling mechs. All tests share the
 * static host, pilot and world, so each places its mech at its own z, and several end by resetting
 * a game rule or sneaking to dismount. Helpers act through the client with key bindings, movement
 * input and slot clicks, then tick the host so the server entity and its client copy agree before
 * the asserts.
 */
package brarevan.mtmechs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import brarevan.mtmechs.client.model.MagitekArmorEntityModel;
import brarevan.mtmechs.entity.MagitekArmorEntity;
import brarevan.mtmechs.entity.ProtoArmorEntity;
import brarevan.mtmechs.entity.TunnelArmorEntity;
import brarevan.mtmechs.screen.MagitekArmorScreen;
import brarevan.mtmechs.screen.MagitekArmorScreenHandler;
import brarevan.mtmechs.screen.ProtoArmorScreen;
import brarevan.mtmechs.screen.ProtoArmorScreenHandler;
import brarevan.mtmechs.screen.TunnelArmorScreen;
import brarevan.mtmechs.screen.TunnelArmorScreenHandler;
import brarevan.mtmechs.sound.BeamHeldSoundInstance;
import brarevan.mtmechs.sound.DrillingSoundInstance;
import brarevan.mtmechs.sound.GrindingSoundInstance;
import brarevan.mtmechs.sound.MAFirstStepSoundInstance;
import brarevan.mtmechs.sound.MAStepSoundInstance;
import brarevan.mtmechs.sound.PAFirstStepSoundInstance;
import brarevan.mtmechs.sound.PAStepSoundInstance;
import brarevan.mtmechs.sound.WheelSoundInstance;

import io.github.flemmli97.flan.api.ClaimHandler;
import io.github.flemmli97.flan.api.data.IPermissionStorage;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import net.minecraft.class_1268;
import net.minecraft.class_1277;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1703;
import net.minecraft.class_1713;
import net.minecraft.class_1792;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_1928;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_52;
import net.minecraft.class_5134;
import net.minecraft.class_5135;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_85;
import software.bernie.geckolib.core.molang.MolangParser;
import software.bernie.geckolib.renderer.GeoEntityRenderer;
import standin.Host;

class MechsTest {

    static final Host host = new Host("flan");
    static final class_310 client = host.client;
    static final class_3222 pilot = host.connect("Pilot", 0.5, 64, 0.5);
    static final class_746 clientPilot = client.field_1724;
    static final class_3218 world = pilot.method_51469();

    /** Uses the kind's whole item on a stone block; returns the new mech. */
    static class_1297 place(String kind, int z) {
        // Any kind other than the two named strings gets the Tunnel Armor item.
        class_1792 item = kind.equals("magitekarmor") ? MagitekMechs.MA_WHOLE_ITEM : kind.equals("protoarmor") ? MagitekMechs.PA_WHOLE_ITEM : MagitekMechs.TA_WHOLE_ITEM;
        class_2338 stone = new class_2338(0, 63, z);
        world.method_8501(stone, class_2246.field_10340.method_9564());
        // A stack of two lets the test confirm that exactly one is consumed.
        pilot.method_31548().method_5447(0, new class_1799(item, 2));
        item.method_7884(new class_1838(pilot, class_1268.field_5808, stone, class_2350.field_11036));
        host.tick(1);
        // Exactly one non-player entity must stand on the block above the stone, e.g. at (0, 64,
        // 12) when placeOpenAndPowerAMech passes "magitekarmor".length().
        List<class_1297> mechs = world.method_18112().stream().filter(e -> e.method_24515().equals(new class_2338(0, 64, z)) && !(e instanceof class_3222)).toList();
        assertEquals(1, mechs.size());
        assertEquals(1, pilot.method_31548().method_5438(0).method_7947());
        return mechs.get(0);
    }

    static class_1297 copy(class_1297 mech) {
        // Fetches the client world's entity with the same method_5628 id; isOn, drawn and the
        // render checks read these copies to see the client's view.
        return client.field_1687.method_8469(mech.method_5628());
    }

    static void input(float forward, boolean sneaking, int ticks) {
        // The values stay set until the next input call, so sneaking set here persists across
        // later ticks.
        clientPilot.field_3913.field_3905 = forward;
        clientPilot.field_3913.field_3903 = sneaking;
        host.tick(ticks);
    }

    static void interact(class_1297 mech, boolean sneaking) {
        // Sneaking is set a tick before the interaction and cleared after it: the tests open the
        // mech's screen with sneaking true and mount it with sneaking false.
        input(0, sneaking, 1);
        client.field_1761.method_2905(clientPilot, copy(mech), class_1268.field_5808);
        input(0, false, 1);
    }

    static void click(int slot, class_1713 action) {
        // Uses the open handler's field_7763 id and button 0; two field_7790 clicks pick a stack
        // up and put it down elsewhere.
        client.field_1761.method_2906(clientPilot.field_7512.field_7763, slot, 0, action, clientPilot);
        host.tick(1);
    }

    static void pressPrimary(int ticks) {
        KeyBindings.mtkPrimary.method_23481(true);
        host.tick(ticks);
        KeyBindings.mtkPrimary.method_23481(false);
        host.tick(1);
    }

    static class_1277 inventory(class_1297 mech) {
        // Anything other than the three mech classes fails the cast.
        return mech instanceof MagitekArmorEntity ma ? ma.inventory : mech instanceof ProtoArmorEntity pa ? pa.inventory : ((TunnelArmorEntity) mech).inventory;
    }

    static void power(class_1297 mech) {
        // Magicite goes to slot 11 on the Tunnel Armor and slot 10 on the others; a full stack of
        // the coal item goes to slot 9.
        inventory(mech).method_5447(mech instanceof TunnelArmorEntity ? 11 : 10, new class_1799(MagitekMechs.MAGICITE_ITEM));
        inventory(mech).method_5447(9, new class_1799(class_1802.field_8713, 64));
        host.tick(2);
    }

    static int fuel(class_1297 mech) {
        return mech instanceof MagitekArmorEntity ma ? ma.dataGetFuel() : mech instanceof ProtoArmorEntity pa ? pa.dataGetFuel() : ((TunnelArmorEntity) mech).dataGetFuel();
    }

    static boolean isOn(class_1297 copy) {
        return copy instanceof MagitekArmorEntity ma ? ma.isOn : copy instanceof ProtoArmorEntity pa ? pa.isOn : ((TunnelArmorEntity) copy).isOn;
    }

    static boolean drawn(class_1297 copy, String textureEnd) {
        GeoEntityRenderer<?> renderer = (GeoEntityRenderer<?>) host.render(copy);
        // Matches any recorded draw whose texture path ends with the suffix and whose packed light
        // is 15728640, the value the beam layers pass.
        return renderer.draws.stream().anyMatch(d -> d.renderType().texture().method_12832().endsWith(textureEnd) && d.packedLight() == 15728640);
    }

    static boolean played(Class<?> soundClass) {
        return client.method_1483().played.stream().anyMatch(soundClass::isInstance);
    }

    @Test
    void bothEntryPointsRegisterTheModAsTheHostStartsIt() {
        // Exact counts: registering one more entry in any of these three registries fails the
        // test.
        assertEquals(16 + 6, class_7923.field_41178.method_10235().size());
        assertEquals(8, class_7923.field_41172.method_10235().size());
        assertEquals(3, class_7923.field_41187.method_10235().size());
        for (var type : List.of(MagitekMechs.MAGITEKARMOR, MagitekMechs.PROTOARMOR, MagitekMechs.TUNNELARMOR)) {
            // All three mech types must report 20.0 for this default attribute.
            assertEquals(20.0, class_5135.method_26873(type).method_26862(class_5134.field_23716));
        }
        class_1928 rules = host.server.method_3767();
        // Two rules default to on and MECH_OWNERSHIP to off; later tests flip them and set them
        // back.
        assertTrue(rules.method_8355(MagitekMechs.BEAM_DAMAGE) && rules.method_8355(MagitekMechs.BEAM_ICE) && !rules.method_8355(MagitekMechs.MECH_OWNERSHIP));
        class_1761 group = class_7923.field_44687.method_10223(MagitekMechs.MTM_ITEMGROUP.method_29177());
        group.method_47306(new class_1761.class_8128(false));
        List<class_1799> entries = List.copyOf(group.method_47313());
        assertEquals(16, entries.size());
        // Checks the entries at positions 0, 6 and 15, the first and last of the 16 included.
        assertEquals(List.of(MagitekMechs.MAGICITE_ITEM, MagitekMechs.PA_WHOLE_ITEM, MagitekMechs.WRENCH_ITEM),
                List.of(entries.get(0).method_7909(), entries.get(6).method_7909(), entries.get(15).method_7909()));

        assertEquals(Set.of(NetIdentifiers.ma_p_to_server, NetIdentifiers.pa_p_to_server, NetIdentifiers.ta_p_to_server), ServerPlayNetworking.getReceived(pilot.field_13987));
        assertEquals(Set.of(NetIdentifiers.ma_p_to_clients, NetIdentifiers.pa_p_to_clients, NetIdentifiers.ta_dismount_to_clients), ClientPlayNetworking.getReceived());
        assertEquals(false, MagitekMechs.trInstalled);
    }

    private static class_52.class_53 load(String id) {
        class_52.class_53 table = new class_52.class_53();
        // Fires the modify event straight onto an empty builder, with nulls for the first two
        // arguments and VANILLA as the source, so each call differs only in the id.
        LootTableEvents.MODIFY.invoker().modifyLootTable(null, null, new class_2960(id), table, LootTableSource.VANILLA);
        return table;
    }

    @Test
    void magiciteIsAddedToTheListedTablesOnly() {
        for (String id : List.of("minecraft:chests/simple_dungeon", "minecraft:gameplay/fishing/treasure")) {
            class_52.class_53 table = load(id);
            // Each listed table gains exactly one pool whose first entry is magicite; an unlisted
            // id gains none.
            assertEquals(1, table.pools.size());
            assertEquals(MagitekMechs.MAGICITE_ITEM, ((class_85.class_86) table.pools.get(0).entries.get(0)).item);
        }
        assertEquals(0, load("minecraft:chests/village/village_weaponsmith").pools.size());
    }

    @ParameterizedTest
    @ValueSource(strings = {"magitekarmor", "protoarmor", "tunnelarmor"})
    void placeOpenAndPowerAMech(String kind) {
        // kind.length() gives z 12, 10 and 11, apart from the other tests' positions.
        class_1297 mech = place(kind, kind.length());
        assertEquals(mech.method_5864(), copy(mech).method_5864());

        interact(mech, true);
        assertTrue(world.playedSounds.contains(MagitekMechs.opening));
        Class<?> screenClass = kind.equals("magitekarmor") ? MagitekArmorScreen.class : kind.equals("protoarmor") ? ProtoArmorScreen.class : TunnelArmorScreen.class;
        assertInstanceOf(screenClass, client.field_1755);
        int magiciteSlot = kind.equals("magitekarmor") ? 1 : kind.equals("protoarmor") ? 0 : 2;
        // The last nine handler slots are the hotbar, so hotbar + 1 is the handler slot holding
        // player inventory slot 1.
        int hotbar = clientPilot.field_7512.field_7761.size() - 9;

        // Coal into the fuel slot (the Proto Armor has none without Tech Reborn), magicite into its slot
        pilot.method_31548().method_5447(1, new class_1799(class_1802.field_8713, 20));
        pilot.method_31548().method_5447(2, new class_1799(MagitekMechs.MAGICITE_ITEM));
        if (!kind.equals("protoarmor")) {
            click(hotbar + 1, class_1713.field_7790);
            // The fuel slot is handler slot 1 on the Tunnel Armor and 0 on the Magitek Armor.
            click(kind.equals("tunnelarmor") ? 1 : 0, class_1713.field_7790);
        }
        click(hotbar + 2, class_1713.field_7790);
        click(magiciteSlot, class_1713.field_7790);
        host.tick(2);
        // After two ticks the server must show fuel, the client copy must be on, and its _core.png
        // texture must be drawn at packed light 15728640.
        assertTrue(fuel(mech) > 0 && isOn(copy(mech)) && drawn(copy(mech), "_core.png"));
        assertTrue(world.playedSounds.contains(MagitekMechs.mechon));
        class_1703 handler = clientPilot.field_7512;
        // For the Magitek Armor the two synced flags must sum to 2; the other two mechs check the
        // magicite flag alone.
        assertEquals(1, handler instanceof MagitekArmorScreenHandler h ? h.getSyncedMagiciteSlotted() + h.getSyncedFuelSlotted() - 1
                : handler instanceof ProtoArmorScreenHandler h ? h.getSyncedMagiciteSlotted() : ((TunnelArmorScreenHandler) handler).getSyncedMagiciteSlotted());

        // The energy bar and, under the mouse, the energy tooltip
        class_465<?> screen = (class_465<?>) client.field_1755;
        class_332 context = new class_332();
        // Recomputes the layout assuming a 176 by 166 panel and the screen's energy / 731 bar,
        // capped at 41.
        int x = (screen.field_22789 - 176) / 2, y = (screen.field_22790 - 166) / 2, energy = fuel(mech), barY = Math.min(41, energy / 731);
        // The mouse at x+20, y+40 lies inside the bar's hover box, so the raw energy line lands at
        // x+28, y+34.
        screen.method_25394(context, x + 20, y + 40, 0.0f);
        // The first letter of the kind picks the sheet: magui, pagui or tagui.
        class_2960 texture = new class_2960("mtmechs", "textures/gui/" + kind.charAt(0) + "agui.png");
        assertTrue(context.drawn.contains(new class_332.Texture(texture, x + 15, y + 65 - barY, 200, 0, 11, barY)));
        assertTrue(context.drawn.contains(new class_332.Text(energy + " E", x + 28, y + 34, 0xFFFFFF)));

        // Magicite out: the mech turns off
        click(magiciteSlot, class_1713.field_7790);
        click(hotbar + 2, class_1713.field_7790);
        host.tick(1);
        assertTrue(world.playedSounds.contains(MagitekMechs.mechoff));
        assertFalse(isOn(copy(mech)));

        // Shift-click moves a stack from the player into the mech, then back
        pilot.method_31548().field_7547.replaceAll(stack -> class_1799.field_8037);
        pilot.method_31548().method_5447(9, new class_1799(class_1802.field_20391, 5));
        // hotbar - 27 is the first handler slot of the 27 main rows, which holds player slot 9.
        click(hotbar - 27, class_1713.field_7794);
        // Finds the mech slot below the player range that received the stack, then shift-clicks it
        // back.
        int moved = IntStream.range(0, hotbar - 27).filter(i -> pilot.field_7512.field_7761.get(i).method_7677().method_31574(class_1802.field_20391)).findFirst().orElseThrow();
        click(moved, class_1713.field_7794);
        // All five must be back in the player inventory, none lost or duplicated by the round
        // trip.
        assertEquals(5, pilot.method_31548().field_7547.stream().mapToInt(class_1799::method_7947).sum());
    }

    @ParameterizedTest
    @ValueSource(strings = {"magitekarmor", "protoarmor", "tunnelarmor"})
    void anOnMechMovesAndTurnsWithItsPilot(String kind) {
        class_1297 mech = place(kind, 20 + kind.length());
        interact(mech, false);
        assertEquals(mech, pilot.method_5854());
        double x = mech.method_23317();
        // Unpowered, three ticks of forward input must leave x unchanged.
        input(1, false, 3);
        assertEquals(x, mech.method_23317());

        power(mech);
        clientPilot.method_36456(90.0f);
        clientPilot.method_36457(30.0f);
        // With method_36456 at 90 on the client pilot, the powered mech's method_36454 must read
        // 90 and its x must fall by more than 2 over 25 ticks.
        input(1, false, 25);
        assertEquals(90.0f, mech.method_36454());
        assertTrue(mech.method_23317() < x - 2);
        List<Class<?>> sounds = switch (kind) {
            case "magitekarmor" -> List.of(MAFirstStepSoundInstance.class, MAStepSoundInstance.class);
            case "protoarmor" -> List.of(PAFirstStepSoundInstance.class, PAStepSoundInstance.class);
            default -> List.of(WheelSoundInstance.class);
        };
        assertTrue(sounds.stream().allMatch(MechsTest::played));
        if (kind.equals("magitekarmor")) {
            GeoEntityRenderer<?> renderer = (GeoEntityRenderer<?>) host.render(copy(mech));
            // The axle bone's Z rotation must be -10 degrees, converted with the
            // degrees-to-radians factor.
            assertEquals(-10.0f * 0.017453292f, ((MagitekArmorEntityModel) renderer.getGeoModel()).getAnimationProcessor().getBone("axle").getRotZ());
        }
        // Angles go back to 0 for later tests before sneaking dismounts the pilot.
        clientPilot.method_36456(0.0f);
        clientPilot.method_36457(0.0f);
        input(0, true, 2);
        assertNull(pilot.method_5854());
    }

    @Test
    void withMechOwnershipOnlyTheOwnerMayRideOrOpen() {
        class_1297 mech = place("magitekarmor", 40);
        assertEquals(pilot.method_7334().getId(), ((MagitekArmorEntity) mech).owner);
        class_3222 other = host.connect("Other", 0.5, 64, 38.5);
        // true runs first: the false pass leaves Other riding with the screen open, which would
        // fail a true pass coming after it.
        for (boolean ownership : new boolean[] {true, false}) {
            host.server.method_3767().method_20746(MagitekMechs.MECH_OWNERSHIP).method_20758(ownership, host.server);
            // A sneaking interaction tries to open the inventory and a plain one tries to mount;
            // both must succeed exactly when ownership is off.
            other.method_5660(true);
            mech.method_5688(other, class_1268.field_5808);
            other.method_5660(false);
            mech.method_5688(other, class_1268.field_5808);
            assertEquals(!ownership, other.field_7512 instanceof MagitekArmorScreenHandler);
            assertEquals(!ownership, other.method_5854() == mech);
        }
    }

    @ParameterizedTest
    @ValueSource(strings = {"magitekarmor", "protoarmor"})
    void holdingPrimaryFiresTheBeam(String kind) {
        // z is 660 for the Magitek Armor and 600 for the Proto Armor.
        class_1297 mech = place(kind, 300 + 30 * kind.length());
        power(mech);
        interact(mech, false);
        // Near is 10 blocks off along x and Far 600, so the test can check which players receive
        // the beam packet.
        class_3222 near = host.connect("Near " + kind, 10, 64, mech.method_23321()), far = host.connect("Far " + kind, 600, 64, mech.method_23321());
        class_3222 target = host.connect("Target " + kind, 0.5, 64, mech.method_23321() + 4);
        class_2960 toClients = kind.equals("magitekarmor") ? NetIdentifiers.ma_p_to_clients : NetIdentifiers.pa_p_to_clients;
        List<class_2960> nearReceived = near.field_13987.field_14127.received;

        // Nothing fires without an addon
        pressPrimary(3);
        assertTrue(nearReceived.isEmpty());
        assertEquals(20.0f, target.method_6032());

        // The item in slot 11 serves as the beam addon; swapping it changes the beam.
        inventory(mech).method_5447(11, new class_1799(class_1802.field_8894));
        host.tick(2);
        KeyBindings.mtkPrimary.method_23481(true);
        host.tick(1);
        // Packets from the first held tick are cleared, so the next four ticks must send exactly
        // one packet to Near.
        nearReceived.clear();
        host.tick(4);
        assertEquals(List.of(toClients), nearReceived);
        assertFalse(far.field_13987.field_14127.received.contains(toClients));
        // The target, 4 blocks along z, must lose health and gain method_20802 time but no
        // method_32312 time.
        assertTrue(target.method_6032() < 20.0f && target.method_20802() > 0 && target.method_32312() == 0);
        assertTrue(drawn(copy(mech), "_beam.png") && played(BeamHeldSoundInstance.class));
        KeyBindings.mtkPrimary.method_23481(false);
        host.tick(2);
        assertFalse(drawn(copy(mech), "_beam.png"));

        // Ice freezes; with beamDamage off the health stays
        inventory(mech).method_5447(11, new class_1799(class_1802.field_8543));
        host.server.method_3767().method_20746(MagitekMechs.BEAM_DAMAGE).method_20758(false, host.server);
        float health = target.method_6032();
        // A different addon in slot 11 must raise method_32312 while health stays, since
        // BEAM_DAMAGE is off.
        pressPrimary(3);
        assertTrue(target.method_32312() > 0);
        assertEquals(health, target.method_6032());
        host.server.method_3767().method_20746(MagitekMechs.BEAM_DAMAGE).method_20758(true, host.server);
        input(0, true, 2);
    }

    @Test
    void theTunnelArmorDrillsIntoItsStorage() {
        class_1297 mech = place("tunnelarmor", 80);
        TunnelArmorEntity ta = (TunnelArmorEntity) mech, taCopy = (TunnelArmorEntity) copy(mech);
        // Builds stone 3 wide and 2 high from z 82 to 89, in front of the mech at z 80.
        for (int z = 82; z < 90; z++) {
            for (int x = -1; x <= 1; x++) {
                world.method_8501(new class_2338(x, 64, z), class_2246.field_10340.method_9564());
                world.method_8501(new class_2338(x, 65, z), class_2246.field_10340.method_9564());
            }
        }
        // A claim owned by a random UUID covers x 1, so blocks there must survive drilling.
        ClaimHandler.getPermissionStorage(world).claims.add(new IPermissionStorage.Claim(java.util.UUID.randomUUID(), new class_2338(1, 0, 82), new class_2338(1, 255, 90)));
        interact(mech, false);

        // Off, nothing breaks
        pressPrimary(1);
        host.tick(25);
        assertFalse(world.method_8320(new class_2338(0, 64, 82)).method_26215());
        pressPrimary(1);

        power(mech);
        pressPrimary(1);
        // Lifting is read from the server entity and isDrilling from the client copy.
        assertTrue(ta.dataGetLifting() && taCopy.isDrilling);
        host.tick(TunnelArmorEntity.LIFT_TIME - 1);
        assertTrue(ta.dataGetLifted() && world.method_8320(new class_2338(0, 65, 82)).method_26215() && world.method_8320(new class_2338(-1, 64, 82)).method_26215());
        assertFalse(world.method_8320(new class_2338(1, 64, 82)).method_26215());
        // Four blocks: the unclaimed x -1 and x 0 columns at z 82, two high each, all collected
        // into slots 0 to 8.
        assertEquals(4, IntStream.range(0, 9).map(i -> ta.inventory.method_5438(i).method_7947()).sum());
        host.render(taCopy);
        assertTrue(played(DrillingSoundInstance.class) && played(GrindingSoundInstance.class) && MolangParser.INSTANCE.getValue("variable.collectspeed") > 0);

        // Driving forward keeps drilling; with the storage full what is broken drops at the mech
        IntStream.range(0, 9).forEach(i -> ta.inventory.method_5447(i, new class_1799(class_1802.field_8713, 64)));
        input(1, false, 10);
        host.render(taCopy);
        assertTrue(world.method_8320(new class_2338(0, 64, 83)).method_26215() && MolangParser.INSTANCE.getValue("variable.moving") > 0);
        assertTrue(world.method_18112().stream().anyMatch(e -> e instanceof class_1542));
        input(0, false, 1);

        // A second press stops the drill on both sides
        pressPrimary(1);
        // Primary toggles the drill: both the server flag and the client copy must now be off.
        assertFalse(ta.dataGetDrilling() || taCopy.isDrilling);

        // Dismounting while drilling ends the drill and stops the client's sounds
        pressPrimary(3);
        // Starts the drill again, then sneaks for three ticks to dismount while it runs.
        input(0, true, 3);
        input(0, false, 1);
        assertFalse(ta.dataGetDrilling() || taCopy.isDrilling || ta.dataGetDrillGrinding());
        // Every drilling and grinding sound the client started must be finished.
        assertTrue(client.method_1483().played.stream().filter(s -> s instanceof DrillingSoundInstance).allMatch(s -> ((DrillingSoundInstance) s).finished));
        assertTrue(client.method_1483().played.stream().filter(s -> s instanceof GrindingSoundInstance).allMatch(s -> ((GrindingSoundInstance) s).finished));

        // Another pilot's grinding is heard near full volume 3 blocks away
        mech.method_5688(host.connect("Rider", 0.5, 64, 70), class_1268.field_5808);
        mech.method_5814(0.5, 64, 83);
        // Lifted and drilling are set directly on the server entity instead of through the key.
        ta.dataSetLifted(true);
        ta.dataSetDrilling(true);
        clientPilot.method_5814(mech.method_23317() + 3, 64, mech.method_23321());
        host.tick(2);
        // The last grinding sound played must have volume above 0.9 with the listener 3 blocks
        // away.
        assertTrue(client.method_1483().played.stream().filter(s -> s instanceof GrindingSoundInstance).reduce((a, b) -> b).orElseThrow().method_4781() > 0.9f);
    }
}
