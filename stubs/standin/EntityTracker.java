// Part of the stand-in host: Minecraft's entity tracking, plainly. Each server tick the client's world gets a copy of
// each server entity under the same id, with its position (but for the client's own player), rotation, passengers and tracked data.
package standin;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_638;
import net.minecraft.class_745;

public class EntityTracker {
    public static void sync(class_3218 server, class_310 client) {
        class_638 world = client.field_1687;
        // Copies every entity on every call, with no tracking range or per-type update interval as
        // Minecraft's tracker has.
        for (class_1297 entity : server.method_18112()) {
            class_1297 copy = world.method_8469(entity.method_5628());
            if (copy == null) {
                copy = entity instanceof class_1657 player ? new class_745(world, player.method_7334()) : entity.method_5864().method_5883(world);
                world.method_2942(entity.method_5628(), copy);
            }
            if (copy == client.field_1724) {
                continue;
            }
            copy.field_6014 = copy.method_23317();
            copy.field_6036 = copy.method_23318();
            copy.field_5969 = copy.method_23321();
            copy.method_5814(entity.method_23317(), entity.method_23318(), entity.method_23321());
            copy.method_36456(entity.method_36454());
            copy.method_36457(entity.method_36455());
            entity.method_5841().copyTo(copy.method_5841());
        }
        for (class_1297 entity : server.method_18112()) {
            class_1297 copy = world.method_8469(entity.method_5628());
            class_1297 vehicle = entity.method_5854() == null ? null : world.method_8469(entity.method_5854().method_5628());
            if (copy.method_5854() != vehicle) {
                copy.method_5848();
                if (vehicle != null) {
                    copy.method_5873(vehicle, true);
                }
            }
        }
    }
}
