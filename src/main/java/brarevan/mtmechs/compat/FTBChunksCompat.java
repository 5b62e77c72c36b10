/*
 * hasPermission returns true for every level, position and player; when installed is true, it
 * first builds a class_1923 from the block position.
 */
package brarevan.mtmechs.compat;

import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3222;

public class FTBChunksCompat {

    public static boolean installed = false;

    public static boolean hasPermission(class_1937 level, class_2338 blockpos, class_3222 player) {

        if (installed) {
            /* Find chunk that blockpos is inside. */
            class_1923 chunkpos = new class_1923(blockpos);
        }
        return true;
    }
}
