// Stand-in for Minecraft 1.20.1's Entity (class_1297).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class class_1297 {
    private static final AtomicInteger CURRENT_ID = new AtomicInteger();

    private final class_1299<?> type;
    private final class_1937 world;
    protected final class_2945 field_6011 = new class_2945();
    private int id = CURRENT_ID.incrementAndGet();
    private double x, y, z;
    public double field_6014, field_6036, field_5969;
    private float yaw, pitch;
    private final List<class_1297> passengers = new ArrayList<>();
    private class_1297 vehicle;
    private boolean sneaking;
    private boolean removed;
    private int fireTicks;
    private int frozenTicks;
    public int field_6012;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        this.method_5693();
    }

    protected abstract void method_5693();

    public class_1299<?> method_5864() { return type; }

    public class_1937 method_37908() { return world; }

    public class_1937 method_5770() { return world; }

    public class_2945 method_5841() { return field_6011; }

    public int method_5628() { return id; }

    public void method_5838(int id) { this.id = id; }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
        field_6014 = x; field_6036 = y; field_5969 = z;
        method_5710(yaw, pitch);
    }

    public class_2338 method_24515() { return class_2338.method_49637(x, y, z); }

    public float method_36454() { return yaw; }

    public void method_36456(float yaw) { this.yaw = yaw; }

    public float method_36455() { return pitch; }

    public void method_36457(float pitch) { this.pitch = pitch; }

    /**
     * Ignores tickDelta and gives the current pitch, while Minecraft blends the previous and
     * current pitch by it.
     */
    public float method_5695(float tickDelta) { return pitch; }

    protected void method_5710(float yaw, float pitch) {
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public class_2350 method_5735() { return class_2350.method_10150(yaw); }

    /** The unit vector that the entity looks along. */
    public class_243 method_5720() {
        float p = pitch * 0.017453292f, w = -yaw * 0.017453292f;
        return new class_243(Math.sin(w) * Math.cos(p), -Math.sin(p), Math.cos(w) * Math.cos(p));
    }

    public float method_17681() { return type.method_18386().field_18067; }

    public float method_17682() { return type.method_18386().field_18068; }

    public float method_5751() { return method_17682() * 0.85f; }

    public class_243 method_33571() { return new class_243(x, y + method_5751(), z); }

    public class_238 method_5829() {
        double w = method_17681() / 2.0;
        return new class_238(x - w, y, z - w, x + w, y + method_17682(), z + w);
    }

    public float method_5871() { return 0.0f; }

    public boolean method_5715() { return sneaking; }

    public void method_5660(boolean sneaking) { this.sneaking = sneaking; }

    public void method_5670() {
        if (!world.field_9236) {
            field_6014 = x; field_6036 = y; field_5969 = z;
        }
        field_6012++;
        if (fireTicks > 0) {
            fireTicks--;
        }
        if (frozenTicks > 0) {
            frozenTicks--;
        }
    }

    public void method_5773() { method_5670(); }

    public void method_5842() {
        method_5773();
        if (vehicle != null) {
            vehicle.method_24201(this);
        }
    }

    public void method_24201(class_1297 passenger) {
        passenger.method_5814(x, y + method_17682() * 0.75, z);
    }

    public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; }

    public boolean method_5643(class_1282 source, float amount) { return false; }

    public class_8109 method_48923() { return world.method_48963(); }

    public int method_20802() { return fireTicks; }

    public void method_5639(int seconds) { this.fireTicks = Math.max(fireTicks, seconds * 20); }

    public int method_32312() { return frozenTicks; }

    public void method_32317(int frozenTicks) { this.frozenTicks = frozenTicks; }

    /**
     * Uses a fixed category and no silence check, where Minecraft uses the entity's own sound
     * category and skips silent entities.
     */
    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.method_43128(null, x, y, z, sound, class_3419.field_15254, volume, pitch);
    }

    /**
     * Also spawns the item on the client, where Minecraft returns null there.
     */
    public class_1542 method_5775(class_1799 stack) {
        if (stack.method_7960()) {
            return null;
        }
        class_1542 item = new class_1542(world, x, y, z, stack);
        world.method_8649(item);
        return item;
    }

    // riding

    public List<class_1297> method_5685() { return List.copyOf(passengers); }

    public class_1297 method_31483() { return passengers.isEmpty() ? null : passengers.get(0); }

    public boolean method_5782() { return !passengers.isEmpty(); }

    public class_1309 method_5642() { return null; }

    public class_1297 method_5854() { return vehicle; }

    public boolean method_5765() { return vehicle != null; }

    public class_1297 method_5668() {
        class_1297 root = this;
        while (root.vehicle != null) {
            root = root.vehicle;
        }
        return root;
    }

    public boolean method_5804(class_1297 entity) { return method_5873(entity, false); }

    public boolean method_5873(class_1297 entity, boolean force) {
        if (entity == vehicle || entity == this || (!force && !entity.method_5818(this))) {
            return false;
        }
        if (vehicle != null) {
            method_5848();
        }
        vehicle = entity;
        entity.method_5627(this);
        return true;
    }

    protected boolean method_5818(class_1297 passenger) { return passengers.isEmpty(); }

    protected void method_5627(class_1297 passenger) { passengers.add(passenger); }

    protected void method_5793(class_1297 passenger) { passengers.remove(passenger); }

    public void method_5848() {
        if (vehicle != null) {
            class_1297 old = vehicle;
            vehicle = null;
            old.method_5793(this);
        }
    }

    public void method_5772() {
        for (class_1297 passenger : method_5685()) {
            passenger.method_5848();
        }
    }

    // removal

    public boolean method_5805() { return !removed; }

    public boolean method_31481() { return removed; }

    public void method_31472() {
        removed = true;
        method_5772();
        method_5848();
    }
}
