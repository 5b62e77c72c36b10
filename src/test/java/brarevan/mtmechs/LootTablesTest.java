package brarevan.mtmechs;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.loot.v2.LootTableSource;
import net.minecraft.class_2960;
import net.minecraft.class_52;
import net.minecraft.class_85;
import standin.Host;

class LootTablesTest {

    private static class_52.class_53 load(String id) {
        class_52.class_53 table = new class_52.class_53();
        LootTableEvents.MODIFY.invoker().modifyLootTable(null, null, new class_2960(id), table, LootTableSource.VANILLA);
        return table;
    }

    @Test
    void magiciteIsAddedToTheListedTablesOnly() {
        new Host();
        for (String id : List.of("minecraft:chests/simple_dungeon", "minecraft:gameplay/fishing/treasure")) {
            class_52.class_53 table = load(id);
            assertEquals(1, table.pools.size());
            assertEquals(MagitekMechs.MAGICITE_ITEM, ((class_85.class_86) table.pools.get(0).entries.get(0)).item);
        }
        assertEquals(0, load("minecraft:chests/village/village_weaponsmith").pools.size());
    }
}
