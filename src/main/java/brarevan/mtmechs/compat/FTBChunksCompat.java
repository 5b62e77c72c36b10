package brarevan.mtmechs.compat;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;

public class FTBChunksCompat {

    public static boolean installed = false;

    public static boolean hasPermission(Level level, BlockPos blockpos, ServerPlayer player) {

        if (installed) {
            /* Find chunk that blockpos is inside. */
            ChunkPos chunkpos = new ChunkPos(blockpos);
        }
        return true;
    }
}
