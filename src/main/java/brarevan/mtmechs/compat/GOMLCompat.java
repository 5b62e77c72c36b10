package brarevan.mtmechs.compat;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

public class GOMLCompat {
// Placeholder: GOML claims are not checked, permission is always granted

    public static boolean installed = false;

    /**
     * The installed flag is never read, so the answer stays the same whether or not it is set.
     */
    public static boolean hasPermission(class_1937 world, class_2338 blockPos, class_3222 player) {
        return true;
    }

}
