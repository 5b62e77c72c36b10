// Stand-in for Fabric API's LootTableSource.
package net.fabricmc.fabric.api.loot.v2;

/**
 * Only VANILLA; Fabric has more.
 */
public enum LootTableSource {
    VANILLA
}
