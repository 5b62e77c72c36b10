/*
 * Burns fuel items from two slots into synced energy on the server side, spends it on rolling and
 * on drilling, and breaks blocks ahead of the mech into its nine storage slots. Drilling is a
 * chain of tracked flags: once LIFTING is set, liftTimer counts ticks until LIFTED replaces it,
 * and only a lifted, drilling and on mech pays DRILL_COST and calls drill, whose result becomes
 * DRILL_GRINDING. The client branch copies those flags into plain fields, eases collectspeed and
 * moving toward 0 or 1, and plays loop sounds, while drillToggle flips the local isDrilling and
 * sends it to the server. Removing a passenger resets every drill flag and tells nearby players
 * through DismountClientRecPacket.
 */
package brarevan.mtmechs.entity;

import brarevan.mtmechs.MagitekMechs;
import brarevan.mtmechs.NetIdentifiers;
import brarevan.mtmechs.compat.FTBChunksCompat;
import brarevan.mtmechs.compat.FlanCompat;
import brarevan.mtmechs.compat.GOMLCompat;
import brarevan.mtmechs.net.DismountClientRecPacket;
import brarevan.mtmechs.net.PrimaryServerRecPacket;
import brarevan.mtmechs.screen.TunnelArmorScreenHandler;
import brarevan.mtmechs.sound.DrillingSoundInstance;
import brarevan.mtmechs.sound.GrindingSoundInstance;
import brarevan.mtmechs.sound.WheelSoundInstance;

import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.registry.FuelRegistry;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerFactory;
import net.minecraft.class_1144;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1277;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3919;
import net.minecraft.class_634;
import net.minecraft.server.MinecraftServer;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The Tunnel Armor: a wheeled mech that burns fuel items into energy and drills the blocks in front of it into its
 * storage.
 */
public class TunnelArmorEntity extends class_1308 implements GeoEntity, ExtendedScreenHandlerFactory {

    /**
     * Tracked values the client branch reads back; FUEL only changes through dataSetFuel, which
     * keeps it within 0..MAX_FUEL.
     */
    private static final class_2940<Integer> FUEL = class_2945.method_12791(TunnelArmorEntity.class, class_2943.field_13327);
    private static final class_2940<Boolean> IS_ON = class_2945.method_12791(TunnelArmorEntity.class, class_2943.field_13323);
    /**
     * Drill state: LIFTING while the drill rises, LIFTED once liftTimer reaches LIFT_TIME,
     * DRILLING as the wanted state, and DRILL_GRINDING true only on ticks where drill broke a
     * block.
     */
    private static final class_2940<Boolean> LIFTING = class_2945.method_12791(TunnelArmorEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> LIFTED = class_2945.method_12791(TunnelArmorEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> DRILLING = class_2945.method_12791(TunnelArmorEntity.class, class_2943.field_13323);
    private static final class_2940<Boolean> DRILL_GRINDING = class_2945.method_12791(TunnelArmorEntity.class, class_2943.field_13323);

    /**
     * Looping clips chosen by predicate; the strings must match the animation names in the model's
     * animation file.
     */
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.tunnelarmor.idle");
    private static final RawAnimation DRILL = RawAnimation.begin().thenLoop("animation.tunnelarmor.drill");
    private static final RawAnimation ROLL = RawAnimation.begin().thenLoop("animation.tunnelarmor.roll");

    /**
     * DRILL_COST is paid on every drilling tick whether or not a block breaks; LIFT_TIME is
     * counted in server ticks.
     */
    public static final int MAX_FUEL = 30000;
    public static final int MOVE_COST = 1;
    public static final int DRILL_COST = 2;
    public static final int LIFT_TIME = 20;

    /**
     * Created once per entity and handed to GeckoLib through getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    // 0-8 storage, 9 and 10 fuel, 11 magicite
    public final class_1277 inventory = new class_1277(12);

    // The player who placed it (mechOwnership)
    public UUID owner;


    // 0 magicite slotted, 1 addon slotted, 2 energy stored, 3 energy slotted, 4 power draw frame, 5 fuel slotted
    private final class_3919 propertyDelegate = new class_3919(6);

    // Server: ticks spent lifting the drill
    public int liftTimer = 0;

    // Client state
    public boolean isOn = false;
    /**
     * isDrilling is flipped by drillToggle and is not read from tracked data; the others are
     * copied from it each client tick.
     */
    public boolean isDrilling = false;
    public boolean isGrinding = false;
    public boolean isLifting = false;
    public boolean isRolling = false;
    /**
     * Both ease between 0 and 1 by 0.1 per client tick, so each takes 10 ticks to go from one end
     * to the other.
     */
    public float collectspeed = 0.0f;
    public float moving = 0.0f;
    /**
     * Held so each loop starts once and can be marked finished later.
     */
    private DrillingSoundInstance drillSound;
    private GrindingSoundInstance grindSound;
    private WheelSoundInstance wheelSound;

    public TunnelArmorEntity(class_1299<? extends class_1308> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Starts with no energy, off and every drill flag false, after super has registered its own
     * entries.
     */
    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(FUEL, 0);
        this.field_6011.method_12784(IS_ON, false);
        this.field_6011.method_12784(LIFTING, false);
        this.field_6011.method_12784(LIFTED, false);
        this.field_6011.method_12784(DRILLING, false);
        this.field_6011.method_12784(DRILL_GRINDING, false);
    }

    public int dataGetFuel() {
        return this.field_6011.method_12789(FUEL);
    }

    /**
     * Clamps before storing, for example 29000 + 1600 is stored as 30000 and 1 - 2 as 0.
     */
    public void dataSetFuel(int fuel) {
        this.field_6011.method_12778(FUEL, Math.max(0, Math.min(fuel, MAX_FUEL)));
    }

    public boolean dataGetIsOn() {
        return this.field_6011.method_12789(IS_ON);
    }

    public boolean dataGetLifting() {
        return this.field_6011.method_12789(LIFTING);
    }

    public void dataSetLifting(boolean lifting) {
        this.field_6011.method_12778(LIFTING, lifting);
    }

    public boolean dataGetLifted() {
        return this.field_6011.method_12789(LIFTED);
    }

    public void dataSetLifted(boolean lifted) {
        this.field_6011.method_12778(LIFTED, lifted);
    }

    public boolean dataGetDrilling() {
        return this.field_6011.method_12789(DRILLING);
    }

    public void dataSetDrilling(boolean drilling) {
        this.field_6011.method_12778(DRILLING, drilling);
    }

    public boolean dataGetDrillGrinding() {
        return this.field_6011.method_12789(DRILL_GRINDING);
    }

    public void dataSetDrillGrinding(boolean grinding) {
        this.field_6011.method_12778(DRILL_GRINDING, grinding);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Only a change of method_23317 or method_23321 against field_6014 and field_5969 counts
        // as movement.
        boolean moved = method_23317() != this.field_6014 || method_23321() != this.field_5969;

        // Server side: refresh properties, burn fuel, pay costs, run the drill, then decide on or
        // off, so the on check sees this tick's energy.
        if (!method_37908().field_9236) {
            // Magicite sits in slot 11 here; property 0 is 1 only while it holds MAGICITE_ITEM.
            this.propertyDelegate.method_17391(0, this.inventory.method_5438(11).method_31574(MagitekMechs.MAGICITE_ITEM) ? 1 : 0);

            // Burn one fuel item at a time, from either fuel slot, into energy while there is room for it
            this.propertyDelegate.method_17391(5, 0);
            // Each of the two slots can burn one item per tick and the second re-checks the energy
            // after the first: at 29000 an item worth 1600 in slot 9 fills energy to 30000, so
            // slot 10 burns nothing but still sets property 5.
            for (int slot = 9; slot <= 10; slot++) {
                class_1799 fuel = this.inventory.method_5438(slot);
                Integer burnTime = fuel.method_7960() ? null : FuelRegistry.INSTANCE.get(fuel.method_7909());
                if (burnTime != null) {
                    this.propertyDelegate.method_17391(5, 1);
                    if (dataGetFuel() < MAX_FUEL) {
                        fuel.method_7934(1);
                        dataSetFuel(dataGetFuel() + burnTime);
                    }
                }
            }

            // Rolling costs energy only while already on.
            if (moved && dataGetIsOn()) {
                dataSetFuel(dataGetFuel() - MOVE_COST);
            }

            // Lift the drill, then drill while lifted and on
            if (dataGetLifting() && ++this.liftTimer >= LIFT_TIME) {
                dataSetLifting(false);
                dataSetLifted(true);
            }
            // All three flags are needed; any other combination clears DRILL_GRINDING so the
            // client stops the grinding sound and animation.
            if (dataGetLifted() && dataGetDrilling() && dataGetIsOn()) {
                dataSetFuel(dataGetFuel() - DRILL_COST);
                dataSetDrillGrinding(drill());
            } else {
                dataSetDrillGrinding(false);
            }

            // Property 2 shows the energy after this tick's burn and costs.
            this.propertyDelegate.method_17391(2, dataGetFuel());
            // Comparing against the stored IS_ON plays the on or off sound once per change rather
            // than every tick.
            boolean on = this.propertyDelegate.method_17390(0) == 1 && dataGetFuel() > 0;
            if (on != dataGetIsOn()) {
                this.field_6011.method_12778(IS_ON, on);
                method_5783(on ? MagitekMechs.mechon : MagitekMechs.mechoff, 1.0f, 1.0f);
            }
        } else {
            // Client side: copy the tracked flags, treat any movement as rolling, ease the two
            // values and update the loop sounds.
            this.isOn = dataGetIsOn();
            this.isLifting = dataGetLifting();
            this.isGrinding = dataGetDrillGrinding();
            this.isRolling = moved;
            this.collectspeed = Math.max(0.0f, Math.min(1.0f, this.collectspeed + (this.isGrinding ? 0.1f : -0.1f)));
            this.moving = Math.max(0.0f, Math.min(1.0f, this.moving + (this.isRolling ? 0.1f : -0.1f)));
            playClientSounds();
        }
    }

    // Breaks the blocks of the 3 wide, 2 high face in front that the pilot may build at, and collects them
    private boolean drill() {
        // Needs a pilot of type class_3222 for the permission checks and a class_3218 world;
        // otherwise nothing breaks and the result is false.
        if (!(method_31483() instanceof class_3222 pilot) || !(method_37908() instanceof class_3218 world)) {
            return false;
        }
        class_2350 facing = method_5735();
        // The face starts two steps ahead of method_24515 along method_5735.
        class_2338 front = method_24515().method_10093(facing).method_10093(facing);
        boolean broke = false;
        for (int across = -1; across <= 1; across++) {
            for (int up = 0; up <= 1; up++) {
                // The across offset is scaled by the absolute x and z steps of facing: for a
                // facing whose x step is 1 and z step 0, the positions differ only in x, front.x -
                // 1 to front.x + 1, each at heights up 0 and 1.
                class_2338 pos = front.method_10069(across * Math.abs(facing.method_10165()), up, across * Math.abs(facing.method_10148()));
                class_2680 state = world.method_8320(pos);
                // Air and any position refused by the Flan, GOML or FTB Chunks check are skipped
                // and leave broke unchanged.
                if (state.method_26215() || !FlanCompat.hasPermission(world, pos, pilot) || !GOMLCompat.hasPermission(world, pos, pilot)
                        || !FTBChunksCompat.hasPermission(world, pos, pilot)) {
                    continue;
                }
                // Drops are worked out before the block is removed; whatever collect cannot store
                // is passed to method_5775.
                for (class_1799 drop : class_2248.method_9562(state, world, pos, null)) {
                    method_5775(collect(drop));
                }
                world.method_8651(pos, false, this);
                // True when at least one block broke this tick; it becomes DRILL_GRINDING.
                broke = true;
            }
        }
        return broke;
    }

    // Puts a stack into the storage slots 0-8, returning what does not fit
    private class_1799 collect(class_1799 stack) {
        // Fills slots in order: an empty slot takes a copy of the whole rest, and a matching stack
        // takes up to its max: 60 stored of 64 with 10 incoming moves 4 and carries 6 on.
        for (int slot = 0; slot < 9 && !stack.method_7960(); slot++) {
            class_1799 stored = this.inventory.method_5438(slot);
            if (stored.method_7960()) {
                this.inventory.method_5447(slot, stack.method_7972());
                stack.method_7939(0);
            } else if (class_1799.method_31577(stored, stack)) {
                int moved = Math.min(stack.method_7947(), stored.method_7914() - stored.method_7947());
                stored.method_7933(moved);
                stack.method_7934(moved);
            }
        }
        // The same stack that came in, empty once everything fitted.
        return stack;
    }

    /**
     * Each loop starts once when its flag turns true and is ended by setting finished when it
     * turns false; the wheel sound uses class_3417.field_14784 at volume 0.5.
     */
    private void playClientSounds() {
        class_1144 soundManager = class_310.method_1551().method_1483();
        if (this.isDrilling && this.drillSound == null) {
            this.drillSound = new DrillingSoundInstance(this, MagitekMechs.drill_loop, class_3419.field_15254, 1.0f, 1.0f, method_23317(), method_23318(), method_23321());
            soundManager.method_4873(this.drillSound);
        } else if (!this.isDrilling) {
            stopDrillSound();
        }
        if (this.isGrinding && this.grindSound == null) {
            this.grindSound = new GrindingSoundInstance(this, MagitekMechs.grind_loop, class_3419.field_15254, 1.0f, 1.0f, method_23317(), method_23318(), method_23321());
            soundManager.method_4873(this.grindSound);
        } else if (!this.isGrinding) {
            stopGrindSound();
        }
        if (this.isRolling && this.wheelSound == null) {
            this.wheelSound = new WheelSoundInstance(this, class_3417.field_14784, class_3419.field_15254, 0.5f, 1.0f, method_23317(), method_23318(), method_23321());
            soundManager.method_4873(this.wheelSound);
        } else if (!this.isRolling && this.wheelSound != null) {
            this.wheelSound.finished = true;
            this.wheelSound = null;
        }
    }

    /**
     * Safe to call with no sound running; clears the field so the next drilling start makes a new
     * instance.
     */
    public void stopDrillSound() {
        if (this.drillSound != null) {
            this.drillSound.finished = true;
            this.drillSound = null;
        }
    }

    public void stopGrindSound() {
        if (this.grindSound != null) {
            this.grindSound.finished = true;
            this.grindSound = null;
        }
    }

    /**
     * Flips the local flag first, then sends the new value on ta_p_to_server; uses
     * ClientPlayNetworking, so it must run on the client.
     */
    public void drillToggle() {
        this.isDrilling = !this.isDrilling;
        class_2540 buf = PacketByteBufs.create();
        new PrimaryServerRecPacket(this.isDrilling).encode(buf);
        ClientPlayNetworking.send(NetIdentifiers.ta_p_to_server, buf);
    }

    /**
     * Shaped as a Fabric server packet receiver; decodes the buffer and passes it to
     * PrimaryServerRecPacket.handle with the sending player.
     */
    public static void receiveDrillToggleServer(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender) {
        PrimaryServerRecPacket.handle(new PrimaryServerRecPacket(buf), server, player);
    }

    /**
     * Decodes a DismountClientRecPacket and passes it to its handle with the client.
     */
    public static void receiveDismount(class_634 handler, PacketSender responseSender, class_310 client, class_2540 buf) {
        DismountClientRecPacket.handle(new DismountClientRecPacket(buf), client);
    }

    // When the pilot gets off, the server ends the drill and tells the players within 500 blocks
    @Override
    protected void method_5793(class_1297 passenger) {
        super.method_5793(passenger);
        if (!method_37908().field_9236) {
            // Clears the timer and every drill flag, so the next pilot starts with a lowered, idle
            // drill.
            this.liftTimer = 0;
            dataSetLifting(false);
            dataSetLifted(false);
            dataSetDrilling(false);
            dataSetDrillGrinding(false);
            // A box grown by 500 on every side of the mech; each player whose position lies inside
            // gets a packet carrying false and this entity's method_5628 id.
            class_238 bb = method_5829().method_1014(500);
            for (class_3222 serverPlayer : ((class_3218) method_37908()).method_18456()) {
                if (bb.method_1008(serverPlayer.method_23317(), serverPlayer.method_23318(), serverPlayer.method_23321())) {
                    class_2540 buf = PacketByteBufs.create();
                    new DismountClientRecPacket(false, method_5628()).encode(buf);
                    ServerPlayNetworking.send(serverPlayer, NetIdentifiers.ta_dismount_to_clients, buf);
                }
            }
        }
    }

    /**
     * With an owner set, a different player and MECH_OWNERSHIP on, nothing happens; otherwise the
     * server opens the screen with the opening sound when method_5715 is true, or runs
     * player.method_5804(this), and both sides return method_29236 of the client flag.
     */
    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        if (this.owner != null && !this.owner.equals(player.method_7334().getId())
                && method_37908().method_8450().method_8355(MagitekMechs.MECH_OWNERSHIP)) {
            return class_1269.field_5811;
        }
        if (!method_37908().field_9236) {
            if (player.method_5715()) {
                method_5783(MagitekMechs.opening, 1.0f, 1.0f);
                player.method_17355(this);
            } else {
                player.method_5804(this);
            }
        }
        return class_1269.method_29236(method_37908().field_9236);
    }

    /**
     * Only a player passenger from method_31483 controls the mech; any other gives null.
     */
    @Override
    public class_1309 method_5642() {
        return method_31483() instanceof class_1657 pilot ? pilot : null;
    }

    /**
     * Copies the pilot's method_36454 value to both method_36456 and field_6283 so the body turns
     * with the pilot.
     */
    @Override
    protected void method_49481(class_1657 pilot, class_243 movementInput) {
        method_36456(pilot.method_36454());
        this.field_6283 = pilot.method_36454();
    }

    // An on mech rolls with its pilot's input; an off one stays
    @Override
    protected class_243 method_49482(class_1657 pilot, class_243 movementInput) {
        // Sideways input is halved and vertical input is always 0: sideways 1.0 and forward 1.0
        // gives (0.5, 0, 1.0).
        return dataGetIsOn() ? new class_243(pilot.field_6212 * 0.5f, 0.0, pilot.field_6250) : class_243.field_1353;
    }

    /**
     * A fixed speed of 0.15, whatever the pilot.
     */
    @Override
    protected float method_49485(class_1657 pilot) {
        return 0.15f;
    }

    @Override
    public class_2561 method_5476() {
        return class_2561.method_43471("container.mtmechs.tunnelarmor");
    }

    /**
     * Passes the live inventory and propertyDelegate, so the handler works on this mech's own
     * slots and values.
     */
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new TunnelArmorScreenHandler(syncId, playerInventory, this.inventory, this.propertyDelegate);
    }

    // The client handler makes its own inventory
    @Override
    public void writeScreenOpeningData(class_3222 player, class_2540 buf) {
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A single controller with no transition ticks, driven by predicate.
        controllers.add(new AnimationController<>(this, "controller", 0, this::predicate));
    }

    /**
     * Grinding wins over movement: DRILL whenever isGrinding is set, else ROLL while GeckoLib
     * reports movement, else IDLE.
     */
    private PlayState predicate(AnimationState<TunnelArmorEntity> state) {
        state.setAnimation(this.isGrinding ? DRILL : state.isMoving() ? ROLL : IDLE);
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
