// Stand-in for Minecraft 1.20.1's Box (class_238).
package net.minecraft;

import java.util.Optional;

public class class_238 {
    public final double field_1323, field_1322, field_1321, field_1320, field_1325, field_1324;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_1323 = Math.min(x1, x2); field_1322 = Math.min(y1, y2); field_1321 = Math.min(z1, z2);
        field_1320 = Math.max(x1, x2); field_1325 = Math.max(y1, y2); field_1324 = Math.max(z1, z2);
    }

    public class_238 method_1014(double value) {
        return new class_238(field_1323 - value, field_1322 - value, field_1321 - value, field_1320 + value, field_1325 + value, field_1324 + value);
    }

    public boolean method_1008(double x, double y, double z) {
        return x >= field_1323 && x < field_1320 && y >= field_1322 && y < field_1325 && z >= field_1321 && z < field_1324;
    }

    public boolean method_1006(class_243 pos) { return method_1008(pos.field_1352, pos.field_1351, pos.field_1350); }

    public boolean method_994(class_238 other) {
        return field_1323 < other.field_1320 && field_1320 > other.field_1323 && field_1322 < other.field_1325
                && field_1325 > other.field_1322 && field_1321 < other.field_1324 && field_1324 > other.field_1321;
    }

    /** The point where the segment from min to max first enters this box (slab method). */
    public Optional<class_243> method_992(class_243 min, class_243 max) {
        double[] from = {min.field_1352, min.field_1351, min.field_1350};
        double[] d = {max.field_1352 - from[0], max.field_1351 - from[1], max.field_1350 - from[2]};
        double[] lo = {field_1323, field_1322, field_1321};
        double[] hi = {field_1320, field_1325, field_1324};
        // A segment that starts inside the box yields its start point here, since enter stays 0,
        // where Minecraft's raycast finds no entering face and gives empty.
        double enter = 0.0, exit = 1.0;
        for (int axis = 0; axis < 3; axis++) {
            if (d[axis] == 0.0) {
                if (from[axis] < lo[axis] || from[axis] > hi[axis]) {
                    return Optional.empty();
                }
                continue;
            }
            double t1 = (lo[axis] - from[axis]) / d[axis], t2 = (hi[axis] - from[axis]) / d[axis];
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
        }
        if (enter > exit) {
            return Optional.empty();
        }
        return Optional.of(new class_243(from[0] + d[0] * enter, from[1] + d[1] * enter, from[2] + d[2] * enter));
    }
}
