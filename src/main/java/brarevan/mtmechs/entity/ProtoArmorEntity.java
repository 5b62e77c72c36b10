/*
 * Charges a synced energy value on the server side, either from slotted magicite alone or, when
 * MagitekMechs.trInstalled is set, by draining an energy item in slot 9, and spends it on walking
 * and on a fire or ice beam. Each server tick, method_5773 writes the inventory state, the energy
 * and a cycling power draw frame into propertyDelegate, which createMenu hands to
 * ProtoArmorScreenHandler; FUEL and IS_ON are tracked values the client branch reads back for isOn
 * and step sounds. The mech counts as on only while magicite is slotted and energy is above zero.
 * sendBeam sends a PrimaryServerRecPacket, and fireBeam sets isFiring, so every later server tick
 * pays BEAM_COST and runs hitWithBeam.
 */
package brarevan.mtmechs.entity;

import brarevan.mtmechs.MagitekMechs;
import brarevan.mtmechs.NetIdentifiers;
import brarevan.mtmechs.ServerEntityHitResult;
import brarevan.mtmechs.net.PrimaryClientRecPacket;
import brarevan.mtmechs.net.PrimaryServerRecPacket;
import brarevan.mtmechs.screen.ProtoArmorScreenHandler;
import brarevan.mtmechs.sound.BeamHeldSoundInstance;
import brarevan.mtmechs.sound.PAFirstStepSoundInstance;
import brarevan.mtmechs.sound.PAStepSoundInstance;

import java.util.UUID;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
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
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1928;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2540;
import net.minecraft.class_2561;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3419;
import net.minecraft.class_3919;
import net.minecraft.class_3966;
import net.minecraft.class_634;
import net.minecraft.server.MinecraftServer;

import team.reborn.energy.api.EnergyStorageUtil;
import team.reborn.energy.api.base.SimpleEnergyItem;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * The Proto Armor: a walking mech charged by its magicite, or with Tech Reborn by an energy item, that fires a fire or
 * ice beam.
 */
public class ProtoArmorEntity extends class_1308 implements GeoEntity, ExtendedScreenHandlerFactory {

    /**
     * Tracked values registered for this class; FUEL holds the energy and only changes through
     * dataSetFuel, which keeps it within 0..MAX_FUEL.
     */
    private static final class_2940<Integer> FUEL = class_2945.method_12791(ProtoArmorEntity.class, class_2943.field_13327);
    private static final class_2940<Boolean> IS_ON = class_2945.method_12791(ProtoArmorEntity.class, class_2943.field_13323);

    /**
     * Looping clips chosen by predicate; the strings must match the animation names in the model's
     * animation file.
     */
    private static final RawAnimation IDLE = RawAnimation.begin().thenLoop("animation.protoarmor.idle");
    private static final RawAnimation WALK = RawAnimation.begin().thenLoop("animation.protoarmor.walk");

    /**
     * CHARGE_RATE is the most energy gained per tick from either source, so an empty mech with
     * magicite fills 30000 in 600 ticks; POWER_DRAW_FRAMES is how many values property 4 cycles
     * through while energy is being drawn.
     */
    public static final int MAX_FUEL = 30000;
    public static final int CHARGE_RATE = 50;
    public static final int POWER_DRAW_FRAMES = 4;
    public static final int MOVE_COST = 1;
    public static final int BEAM_COST = 5;
    public static final double BEAM_RANGE = 16.0;
    public static final float BEAM_DAMAGE = 4.0f;

    /**
     * Created once per entity and handed to GeckoLib through getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    // 0-8 storage, 9 energy (Tech Reborn only), 10 magicite, 11 addon
    public final class_1277 inventory = new class_1277(12);

    // The player who placed it (mechOwnership)
    public UUID owner;

    /**
     * 0 when slot 11 is empty or holds neither addon item, otherwise 1 or 2 depending on which
     * item it holds; rewritten on every server tick and copied into property 1.
     */
    public int syncedAddonSlotted = 0;

    // 0 magicite slotted, 1 addon slotted, 2 energy stored, 3 energy slotted, 4 power draw frame
    private final class_3919 propertyDelegate = new class_3919(5);

    // Beam state, on both sides: 1 fire, 2 ice
    public int beamType = 0;
    /**
     * Set through fireBeam; while true on the server, each tick pays BEAM_COST even at zero
     * energy, where dataSetFuel keeps the value at 0.
     */
    public boolean isFiring = false;

    // Client state
    public boolean isOn = false;
    /**
     * Kept so later ticks can check whether they are still playing and stop the beam loop; only
     * set on the client.
     */
    private BeamHeldSoundInstance beamSound;
    private PAFirstStepSoundInstance firstStepSound;
    private PAStepSoundInstance stepSound;

    public ProtoArmorEntity(class_1299<? extends class_1308> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Starts the tracked values at no energy and off, after super has registered its own entries.
     */
    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(FUEL, 0);
        this.field_6011.method_12784(IS_ON, false);
    }

    public int dataGetFuel() {
        return this.field_6011.method_12789(FUEL);
    }

    /**
     * Clamps before storing, for example 29980 + 50 is stored as 30000 and 3 - 5 as 0.
     */
    public void dataSetFuel(int fuel) {
        this.field_6011.method_12778(FUEL, Math.max(0, Math.min(fuel, MAX_FUEL)));
    }

    public boolean dataGetIsOn() {
        return this.field_6011.method_12789(IS_ON);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Only a change of method_23317 or method_23321 against field_6014 and field_5969 counts
        // as movement.
        boolean moved = method_23317() != this.field_6014 || method_23321() != this.field_5969;

        // Server side: refresh properties, charge, pay costs, then decide on or off, so the on
        // check sees this tick's energy.
        if (!method_37908().field_9236) {
            class_1799 magicite = this.inventory.method_5438(10);
            // Property 0 is 1 only when slot 10 holds MAGICITE_ITEM; both the magicite charge and
            // the on check read it back.
            this.propertyDelegate.method_17391(0, magicite.method_31574(MagitekMechs.MAGICITE_ITEM) ? 1 : 0);
            class_1792 addon = this.inventory.method_5438(11).method_7909();
            // The checks run in order, so an item that is neither addon gives 0.
            this.syncedAddonSlotted = addon == class_1802.field_8894 ? 1 : addon == class_1802.field_8543 ? 2 : 0;
            this.propertyDelegate.method_17391(1, this.syncedAddonSlotted);

            // The two charging sources exclude each other: with trInstalled false, slot 9 is
            // ignored and properties 3 and 4 are not written, keeping their last values.
            if (!MagitekMechs.trInstalled) {
                // The magicite itself charges the mech
                if (this.propertyDelegate.method_17390(0) == 1) {
                    // Adds CHARGE_RATE each tick magicite is present, with dataSetFuel cutting
                    // anything above MAX_FUEL.
                    dataSetFuel(dataGetFuel() + CHARGE_RATE);
                }
            } else {
                // Draw from the energy item, advancing the power draw frame while it gives energy
                class_1799 energyStack = this.inventory.method_5438(9);
                // Reads the stored amount only when EnergyStorageUtil reports the stack as energy
                // storage; any other stack, empty included, counts as 0.
                long stored = EnergyStorageUtil.isEnergyStorage(energyStack) ? SimpleEnergyItem.getStoredEnergyUnchecked(energyStack) : 0;
                this.propertyDelegate.method_17391(3, stored > 0 ? 1 : 0);
                // Takes the smallest of what the item holds, CHARGE_RATE and the room left: with
                // 120 stored and energy at 29980, drawn is min(120, 50, 20) = 20, leaving 100 in
                // the item.
                long drawn = Math.min(Math.min(stored, CHARGE_RATE), MAX_FUEL - dataGetFuel());
                if (drawn > 0) {
                    // Writes the reduced amount back onto the slot's own stack before adding the
                    // same amount to the mech.
                    SimpleEnergyItem.setStoredEnergyUnchecked(energyStack, stored - drawn);
                    dataSetFuel(dataGetFuel() + (int) drawn);
                    // The frame advances only on ticks that drew energy and wraps at
                    // POWER_DRAW_FRAMES: frame 3 becomes (3 + 1) % 4 = 0; a tick with nothing
                    // drawn resets it to 0.
                    this.propertyDelegate.method_17391(4, (this.propertyDelegate.method_17390(4) + 1) % POWER_DRAW_FRAMES);
                } else {
                    this.propertyDelegate.method_17391(4, 0);
                }
            }

            // Moving costs energy only while already on.
            if (moved && dataGetIsOn()) {
                dataSetFuel(dataGetFuel() - MOVE_COST);
            }
            // The cost is taken before the raycast and paid whether or not anything is hit.
            if (this.isFiring) {
                dataSetFuel(dataGetFuel() - BEAM_COST);
                hitWithBeam();
            }

            // Property 2 shows the energy after this tick's charge and costs.
            this.propertyDelegate.method_17391(2, dataGetFuel());
            // Comparing against the stored IS_ON plays the on or off sound once per change rather
            // than every tick.
            boolean on = this.propertyDelegate.method_17390(0) == 1 && dataGetFuel() > 0;
            if (on != dataGetIsOn()) {
                this.field_6011.method_12778(IS_ON, on);
                method_5783(on ? MagitekMechs.mechon : MagitekMechs.mechoff, 1.0f, 1.0f);
            }
        } else {
            // Client side: mirror IS_ON into isOn and play steps only while the mech moved and
            // method_5782 returns true.
            this.isOn = dataGetIsOn();
            playStepSounds(moved && method_5782());
        }
    }

    /**
     * Plays the first-step sound when walking starts, then starts a new step sound only when
     * neither the first step nor the last step is still playing; stopping clears firstStepSound so
     * the next walk starts with the first step again.
     */
    private void playStepSounds(boolean walking) {
        if (!walking) {
            this.firstStepSound = null;
            return;
        }
        class_1144 soundManager = class_310.method_1551().method_1483();
        if (this.firstStepSound == null) {
            this.firstStepSound = new PAFirstStepSoundInstance(this, MagitekMechs.mechstep, class_3419.field_15254, 1.0f, 1.0f, method_23317(), method_23318(), method_23321());
            soundManager.method_4873(this.firstStepSound);
        } else if (!soundManager.method_4877(this.firstStepSound) && (this.stepSound == null || !soundManager.method_4877(this.stepSound))) {
            this.stepSound = new PAStepSoundInstance(this, MagitekMechs.mechsteptwo, class_3419.field_15254, 1.0f, 1.0f, method_23317(), method_23318(), method_23321());
            soundManager.method_4873(this.stepSound);
        }
    }

    // Hits the nearest living entity ahead but the pilot
    private void hitWithBeam() {
        // Taken first so the filter can skip the pilot even when it stands in the beam's path.
        class_1297 pilot = method_31483();
        class_243 start = method_33571();
        // The beam runs BEAM_RANGE (16) blocks from method_33571 along method_5720, and the search
        // box is grown by the same range on every side.
        class_243 end = start.method_1019(method_5720().method_1021(BEAM_RANGE));
        class_238 box = method_5829().method_1014(BEAM_RANGE);
        // Candidates must be living, not the pilot and pass method_5805; the last argument is 16 *
        // 16 = 256.
        class_3966 hit = ServerEntityHitResult.raycast(this, start, end, box,
                entity -> entity instanceof class_1309 && entity != pilot && entity.method_5805(), BEAM_RANGE * BEAM_RANGE);
        // Nothing in range: no effect, though BEAM_COST has already been paid this tick.
        if (hit == null) {
            return;
        }
        class_1297 target = hit.method_17782();
        class_1928 rules = method_37908().method_8450();
        // Damage, fire and ice each check their own game rule, so they can be switched off
        // separately; damage is BEAM_DAMAGE (4.0).
        if (rules.method_8355(MagitekMechs.BEAM_DAMAGE)) {
            target.method_5643(method_48923().method_48831(), BEAM_DAMAGE);
        }
        // beamType 1 adds method_5639(5) and 2 adds method_32317(140); 0 applies neither.
        if (this.beamType == 1 && rules.method_8355(MagitekMechs.BEAM_FIRE)) {
            target.method_5639(5);
        }
        if (this.beamType == 2 && rules.method_8355(MagitekMechs.BEAM_ICE)) {
            target.method_32317(140);
        }
    }

    /**
     * Sends the wanted firing state on pa_p_to_server; uses ClientPlayNetworking, so it must run
     * on the client.
     */
    public void sendBeam(boolean enable) {
        class_2540 buf = PacketByteBufs.create();
        new PrimaryServerRecPacket(enable).encode(buf);
        ClientPlayNetworking.send(NetIdentifiers.pa_p_to_server, buf);
    }

    /**
     * Sets isFiring on the calling side; on the client it also starts the held beam loop only if
     * none is playing and stops it when firing ends.
     */
    public void fireBeam(boolean enable) {
        this.isFiring = enable;
        if (method_37908().field_9236) {
            class_1144 soundManager = class_310.method_1551().method_1483();
            if (enable && (this.beamSound == null || !soundManager.method_4877(this.beamSound))) {
                this.beamSound = new BeamHeldSoundInstance(this, MagitekMechs.beamheld, class_3419.field_15254, 0.5f, 1.0f, method_23317(), method_23318(), method_23321());
                soundManager.method_4873(this.beamSound);
            } else if (!enable && this.beamSound != null) {
                soundManager.method_4870(this.beamSound);
                this.beamSound = null;
            }
        }
    }

    /**
     * Shaped as a Fabric server packet receiver; decodes the buffer and passes it to
     * PrimaryServerRecPacket.handle with the sending player.
     */
    public static void receiveBeamServer(MinecraftServer server, class_3222 player, class_3244 handler, class_2540 buf, PacketSender responseSender) {
        PrimaryServerRecPacket.handle(new PrimaryServerRecPacket(buf), server, player);
    }

    /**
     * Decodes a PrimaryClientRecPacket and passes it to its handle with the client.
     */
    public static void receiveBeamClient(class_634 handler, PacketSender responseSender, class_310 client, class_2540 buf) {
        PrimaryClientRecPacket.handle(new PrimaryClientRecPacket(buf), client);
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

    // An on mech walks with its pilot's input; an off one stays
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
        return class_2561.method_43471("container.mtmechs.protoarmor");
    }

    /**
     * Passes the live inventory and propertyDelegate, so the handler works on this mech's own
     * slots and values.
     */
    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new ProtoArmorScreenHandler(syncId, playerInventory, this.inventory, this.propertyDelegate);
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
     * WALK while GeckoLib reports movement, IDLE otherwise; the controller keeps running.
     */
    private PlayState predicate(AnimationState<ProtoArmorEntity> state) {
        state.setAnimation(state.isMoving() ? WALK : IDLE);
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
