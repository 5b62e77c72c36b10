/*
 * Sets up the mod's common content: sound events, three mech entity types, four boolean game
 * rules, items, three extended screen handler types and a creative item group, all held in public
 * static fields that other classes read. Entity types, game rules and the game-rule category
 * register while the class is being loaded. Screen handlers, items, sounds, the item group, entity
 * attributes, network receivers and the loot hook register inside onInitialize, which the loader
 * calls once on start. onInitialize also fills lootTables and attachedMods and sets the compat
 * flags that other code reads afterwards.
 */
package brarevan.mtmechs;

import brarevan.mtmechs.compat.FlanCompat;
import brarevan.mtmechs.compat.GOMLCompat;
import brarevan.mtmechs.entity.MagitekArmorEntity;
import brarevan.mtmechs.entity.ProtoArmorEntity;
import brarevan.mtmechs.entity.TunnelArmorEntity;
import brarevan.mtmechs.item.WholeItem;
import brarevan.mtmechs.screen.MagitekArmorScreenHandler;
import brarevan.mtmechs.screen.ProtoArmorScreenHandler;
import brarevan.mtmechs.screen.TunnelArmorScreenHandler;

import java.util.HashSet;
import java.util.Set;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.gamerule.v1.CustomGameRuleCategory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleFactory;
import net.fabricmc.fabric.api.gamerule.v1.GameRuleRegistry;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.fabricmc.fabric.api.loot.v2.LootTableEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.fabricmc.fabric.api.screenhandler.v1.ExtendedScreenHandlerType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_124;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1928;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_4048;
import net.minecraft.class_44;
import net.minecraft.class_55;
import net.minecraft.class_77;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import software.bernie.geckolib.GeckoLib;

/**
 * Static fields initialize in the order they are written, so a field may only rely on fields
 * declared above it; moving a field above one it uses would hand it null at class load.
 */
public class MagitekMechs implements ModInitializer {


    // sounds
    public static final class_2960 MECHSTEP = new class_2960("mtmechs", "mechstep");
    /**
     * Each id serves twice, to create its sound event below and as the key that sound event is
     * registered under in onInitialize, so the two cannot drift apart.
     */
    public static final class_2960 MECHSTEPTWO = new class_2960("mtmechs", "mechsteptwo");
    public static final class_2960 GRIND_LOOP = new class_2960("mtmechs", "grind_loop");
    public static final class_2960 DRILL_LOOP = new class_2960("mtmechs", "drill_loop");
    public static final class_2960 BEAMHELD = new class_2960("mtmechs", "beamheld");
    public static final class_2960 OPENING = new class_2960("mtmechs", "opening");
    public static final class_2960 MECHON = new class_2960("mtmechs", "mechon");
    public static final class_2960 MECHOFF = new class_2960("mtmechs", "mechoff");

    /**
     * These events are built when the class loads but only enter the sound registry in
     * onInitialize; they are not final, so a reassignment before then would register the new
     * object instead.
     */
    public static class_3414 mechstep = class_3414.method_47908(MECHSTEP);
    public static class_3414 mechsteptwo = class_3414.method_47908(MECHSTEPTWO);
    public static class_3414 grind_loop = class_3414.method_47908(GRIND_LOOP);
    public static class_3414 drill_loop = class_3414.method_47908(DRILL_LOOP);
    public static class_3414 beamheld = class_3414.method_47908(BEAMHELD);
    public static class_3414 opening = class_3414.method_47908(OPENING);
    public static class_3414 mechon = class_3414.method_47908(MECHON);
    public static class_3414 mechoff = class_3414.method_47908(MECHOFF);

    // entities
    public static final class_1299<MagitekArmorEntity> MAGITEKARMOR = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("mtmechs", "magitekarmor"),
            FabricEntityTypeBuilder.create(class_1311.field_6294, MagitekArmorEntity::new)
                    .dimensions(class_4048.method_18385(1.25f,2.0f)).build()
    );
    /**
     * Registration happens inside the field initializer, so all three entity types exist as soon
     * as this class loads, before onInitialize runs; proto armor shares magitek armor's 1.25 by
     * 2.0 size.
     */
    public static final class_1299<ProtoArmorEntity> PROTOARMOR = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("mtmechs", "protoarmor"),
            FabricEntityTypeBuilder.create(class_1311.field_6294, ProtoArmorEntity::new)
                    .dimensions(class_4048.method_18385(1.25f,2.0f)).build()
    );
    /**
     * Tunnel armor's first dimension is 2.5, twice the 1.25 of the other two, with the same 2.0
     * second dimension.
     */
    public static final class_1299<TunnelArmorEntity> TUNNELARMOR = class_2378.method_10230(
            class_7923.field_41177,
            new class_2960("mtmechs", "tunnelarmor"),
            FabricEntityTypeBuilder.create(class_1311.field_6294, TunnelArmorEntity::new)
                    .dimensions(class_4048.method_18385(2.5f,2.0f)).build()
    );

    // gamerules
    public static final CustomGameRuleCategory MTMECHSGAMERULES =  new CustomGameRuleCategory(new class_2960("mtmechs", "mtmechsrules"),
            class_2561.method_43471("gamerule.category.mtmechs").method_27692(class_124.field_1067).method_27692(class_124.field_1054));
    /**
     * Registering returns the key that callers hand to a world's game rules to read the current
     * value; the string is the rule name used by the gamerule command, and all four rules sit in
     * the category above.
     */
    public static final class_1928.class_4313<class_1928.class_4310> BEAM_DAMAGE =
            GameRuleRegistry.register("beamDamage", MTMECHSGAMERULES, GameRuleFactory.createBooleanRule(true));
    public static final class_1928.class_4313<class_1928.class_4310> BEAM_FIRE =
            GameRuleRegistry.register("beamFire", MTMECHSGAMERULES, GameRuleFactory.createBooleanRule(true));
    public static final class_1928.class_4313<class_1928.class_4310> BEAM_ICE =
            GameRuleRegistry.register("beamIce", MTMECHSGAMERULES, GameRuleFactory.createBooleanRule(true));
    /**
     * The only rule of the four whose default is false.
     */
    public static final class_1928.class_4313<class_1928.class_4310> MECH_OWNERSHIP =
            GameRuleRegistry.register("mechOwnership", MTMECHSGAMERULES, GameRuleFactory.createBooleanRule(false));

    // items
    public static final class_1792 MA_WHOLE_ITEM = new WholeItem(MagitekMechs.MAGITEKARMOR, new FabricItemSettings());
    /**
     * WholeItem receives its entity type here, which works only because the entity fields are
     * declared above; placed before them it would get null.
     */
    public static final class_1792 PA_WHOLE_ITEM = new WholeItem(MagitekMechs.PROTOARMOR, new FabricItemSettings());
    public static final class_1792 TA_WHOLE_ITEM = new WholeItem(MagitekMechs.TUNNELARMOR, new FabricItemSettings());
    /**
     * Plain items with default settings; the id each one gets is chosen in onInitialize, not taken
     * from the field name, as the gear and wrench show.
     */
    public static final class_1792 MAGICITE_ITEM = new class_1792(new FabricItemSettings());
    public static final class_1792 MA_CHASSIS_ITEM = new class_1792(new FabricItemSettings());
    public static final class_1792 MA_ARM_ITEM = new class_1792(new FabricItemSettings());
    public static final class_1792 MA_LEG_ITEM = new class_1792(new FabricItemSettings());
    public static final class_1792 MA_STACK_ITEM = new class_1792(new FabricItemSettings());
    public static final class_1792 PA_CHASSIS_ITEM = new class_1792(new FabricItemSettings());
    public static final class_1792 PA_LEG_ITEM = new class_1792(new FabricItemSettings());
    public static final class_1792 TA_CHASSIS_ITEM = new class_1792(new FabricItemSettings());
    public static final class_1792 TA_ARM_ITEM = new class_1792(new FabricItemSettings());
    public static final class_1792 TA_WHEEL_ITEM = new class_1792(new FabricItemSettings());
    public static final class_1792 TA_STACK_ITEM = new class_1792(new FabricItemSettings());
    public static final class_1792 GEAR_ITEM = new class_1792(new FabricItemSettings());
    public static final class_1792 WRENCH_ITEM = new class_1792(new FabricItemSettings());

    // screen handlers
    public static final class_2960 MACONTAINER = new class_2960("mtmechs", "ma_container");
    /**
     * Ids under which onInitialize registers the three screen handler types below.
     */
    public static final class_2960 PACONTAINER = new class_2960("mtmechs", "pa_container");
    public static final class_2960 TACONTAINER = new class_2960("mtmechs", "ta_container");
    /**
     * Extended types let the server write extra buffer data when a screen opens; the client
     * initializer binds its screens to these same static instances.
     */
    public static final ExtendedScreenHandlerType<MagitekArmorScreenHandler> MA_SCREEN_HANDLER = new ExtendedScreenHandlerType<>(MagitekArmorScreenHandler::new);
    public static final ExtendedScreenHandlerType<ProtoArmorScreenHandler> PA_SCREEN_HANDLER = new ExtendedScreenHandlerType<>(ProtoArmorScreenHandler::new);
    public static final ExtendedScreenHandlerType<TunnelArmorScreenHandler> TA_SCREEN_HANDLER = new ExtendedScreenHandlerType<>(TunnelArmorScreenHandler::new);
    /**
     * onInitialize adds techreborn, flan or goml here for each of them that is loaded; the set is
     * empty until that method runs.
     */
    public static final Set<String> attachedMods = new HashSet<>();

    /**
     * Loot table ids that gain the magicite pool; the MODIFY callback reads this set each time a
     * table loads, so onInitialize fills it before registering that callback.
     */
    public static final Set<class_2960> lootTables = new HashSet<>();

    /**
     * Only onInitialize sets this, so any read before it runs sees false.
     */
    public static boolean trInstalled = false;

    // item group
    public static final class_5321<class_1761> MTM_ITEMGROUP = class_5321.method_29179(class_7924.field_44688,
            new class_2960("mtmechs", "mtm_group"));


    /**
     * Runs once when the loader starts the mod; every step here uses the static fields above,
     * which by then are already built.
     */
    @Override
    public void onInitialize() {

        class_2378.method_10230(class_7923.field_41187, MACONTAINER, MA_SCREEN_HANDLER);
        class_2378.method_10230(class_7923.field_41187, PACONTAINER, PA_SCREEN_HANDLER);
        class_2378.method_10230(class_7923.field_41187, TACONTAINER, TA_SCREEN_HANDLER);

        class_2378.method_10230(class_7923.field_41178, new class_2960("mtmechs", "magicite_item"), MAGICITE_ITEM);
        class_2378.method_10230(class_7923.field_41178, new class_2960("mtmechs", "ma_whole_item"), MA_WHOLE_ITEM);
        class_2378.method_10230(class_7923.field_41178, new class_2960("mtmechs", "ma_chassis_item"), MA_CHASSIS_ITEM);
        class_2378.method_10230(class_7923.field_41178, new class_2960("mtmechs", "ma_arm_item"), MA_ARM_ITEM);
        class_2378.method_10230(class_7923.field_41178, new class_2960("mtmechs", "ma_leg_item"), MA_LEG_ITEM);
        class_2378.method_10230(class_7923.field_41178, new class_2960("mtmechs", "ma_stack_item"), MA_STACK_ITEM);
        class_2378.method_10230(class_7923.field_41178, new class_2960("mtmechs", "pa_whole_item"), PA_WHOLE_ITEM);
        class_2378.method_10230(class_7923.field_41178, new class_2960("mtmechs", "pa_chassis_item"), PA_CHASSIS_ITEM);
        class_2378.method_10230(class_7923.field_41178, new class_2960("mtmechs", "pa_leg_item"), PA_LEG_ITEM);
        class_2378.method_10230(class_7923.field_41178, new class_2960("mtmechs", "ta_whole_item"), TA_WHOLE_ITEM);
        class_2378.method_10230(class_7923.field_41178, new class_2960("mtmechs", "ta_chassis_item"), TA_CHASSIS_ITEM);
        class_2378.method_10230(class_7923.field_41178, new class_2960("mtmechs", "ta_arm_item"), TA_ARM_ITEM);
        class_2378.method_10230(class_7923.field_41178, new class_2960("mtmechs", "ta_wheel_item"), TA_WHEEL_ITEM);
        class_2378.method_10230(class_7923.field_41178, new class_2960("mtmechs", "ta_stack_item"), TA_STACK_ITEM);
        // The gear and wrench ids carry an iron_ prefix that their field names lack, so GEAR_ITEM
        // becomes mtmechs:iron_gear_item.
        class_2378.method_10230(class_7923.field_41178, new class_2960("mtmechs", "iron_gear_item"), GEAR_ITEM);
        class_2378.method_10230(class_7923.field_41178, new class_2960("mtmechs", "iron_wrench_item"), WRENCH_ITEM);

        // Each event goes in under the same id it was created from.
        class_2378.method_10230(class_7923.field_41172, MECHSTEP, mechstep);
        class_2378.method_10230(class_7923.field_41172, MECHSTEPTWO, mechsteptwo);
        class_2378.method_10230(class_7923.field_41172, GRIND_LOOP, grind_loop);
        class_2378.method_10230(class_7923.field_41172, DRILL_LOOP, drill_loop);
        class_2378.method_10230(class_7923.field_41172, BEAMHELD, beamheld);
        class_2378.method_10230(class_7923.field_41172, OPENING, opening);
        class_2378.method_10230(class_7923.field_41172, MECHON, mechon);
        class_2378.method_10230(class_7923.field_41172, MECHOFF, mechoff);

        GeckoLib.initialize();

        // Each type gets the default attribute set built by the static method on its own entity
        // class; the types themselves already exist from the static fields.
        FabricDefaultAttributeRegistry.register(MagitekMechs.MAGITEKARMOR, MagitekArmorEntity.method_26828());
        FabricDefaultAttributeRegistry.register(MagitekMechs.PROTOARMOR, ProtoArmorEntity.method_26828());
        FabricDefaultAttributeRegistry.register(MagitekMechs.TUNNELARMOR, TunnelArmorEntity.method_26828());

        // INIT fires for every new player connection, so each connection gets its own receiver;
        // packets on ma_p_to_server are handed to MagitekArmorEntity.receiveBeamServer.
        ServerPlayConnectionEvents.INIT.register((handler, server) ->
                ServerPlayNetworking.registerReceiver(handler,
                        NetIdentifiers.ma_p_to_server, MagitekArmorEntity::receiveBeamServer));

        // Same pattern for proto armor, on its own channel.
        ServerPlayConnectionEvents.INIT.register((handler, server) ->
                ServerPlayNetworking.registerReceiver(handler,
                        NetIdentifiers.pa_p_to_server, ProtoArmorEntity::receiveBeamServer));

        // The tunnel armor channel carries a drill toggle instead of a beam.
        ServerPlayConnectionEvents.INIT.register((handler, server) ->
                ServerPlayNetworking.registerReceiver(handler,
                        NetIdentifiers.ta_p_to_server, TunnelArmorEntity::receiveDrillToggleServer));

        // attach loot tables

        // -builtins
        lootTables.add(new class_2960("minecraft:chests/abandoned_mineshaft"));
        lootTables.add(new class_2960("minecraft:chests/bastion_bridge"));
        lootTables.add(new class_2960("minecraft:chests/bastion_hoglin_stable"));
        lootTables.add(new class_2960("minecraft:chests/bastion_other"));
        lootTables.add(new class_2960("minecraft:chests/buried_treasure"));
        lootTables.add(new class_2960("minecraft:chests/desert_pyramid"));
        lootTables.add(new class_2960("minecraft:chests/end_city_treasure"));
        lootTables.add(new class_2960("minecraft:chests/igloo_chest"));
        lootTables.add(new class_2960("minecraft:chests/jungle_temple"));
        lootTables.add(new class_2960("minecraft:chests/nether_bridge"));
        lootTables.add(new class_2960("minecraft:chests/pillager_outpost"));
        lootTables.add(new class_2960("minecraft:chests/ruined_portal"));
        lootTables.add(new class_2960("minecraft:chests/shipwreck_treasure"));
        lootTables.add(new class_2960("minecraft:chests/simple_dungeon"));
        lootTables.add(new class_2960("minecraft:chests/stronghold_corridor"));
        lootTables.add(new class_2960("minecraft:chests/stronghold_crossing"));
        lootTables.add(new class_2960("minecraft:chests/stronghold_library"));
        lootTables.add(new class_2960("minecraft:chests/underwater_ruin_big"));
        lootTables.add(new class_2960("minecraft:chests/underwater_ruin_small"));
        lootTables.add(new class_2960("minecraft:chests/woodland_mansion"));
        // Besides the chest tables, the fishing treasure table is included, so treasure catches
        // can yield magicite too.
        lootTables.add(new class_2960("minecraft:gameplay/fishing/treasure"));

        // Each listed table gets a pool of one roll that holds magicite.
        LootTableEvents.MODIFY.register((resourceManager, lootManager, id, tableBuilder, source) -> {
            // Matching is by exact id, so tables not listed, including those of other mods, stay
            // as they are; source is not checked, so a data pack that replaces a listed table
            // still gets the pool.
            if (lootTables.contains(id)) {
                // The roll count is the constant 1.0 and the only entry is magicite with no count
                // function, so a matching table yields one extra magicite on top of its normal
                // loot.
                tableBuilder.method_336(class_55.method_347().method_352(class_44.method_32448(1.0f)).method_351(class_77.method_411(MAGICITE_ITEM)));
            }
        });

        // check for compats
        if (FabricLoader.getInstance().isModLoaded("techreborn")) {
            // isModLoaded matches the mod id exactly, so detection depends on these id strings.
            attachedMods.add("techreborn");
            trInstalled = true;
        }
        else {
            // Set to false explicitly in this branch, so the flag is false whenever techreborn is
            // absent.
            trInstalled = false;
        }

        if (FabricLoader.getInstance().isModLoaded("flan")) {
            attachedMods.add("flan");
            // Unlike trInstalled, this flag and GOMLCompat.installed are only ever set to true in
            // this file.
            FlanCompat.installed = true;
        }

        if (FabricLoader.getInstance().isModLoaded("goml")) {
            attachedMods.add("goml");
            GOMLCompat.installed = true;
        }

        // item groups
        class_2378.method_39197(class_7923.field_44687, MTM_ITEMGROUP, FabricItemGroup.builder()
                .method_47320(() -> new class_1799(MagitekMechs.MA_WHOLE_ITEM))
                .method_47321(class_2561.method_43470("Magitek Mechs"))
                .method_47317((context, entries) -> {
                    // Entries show in the creative tab in the order they are added, grouped by
                    // mech type; the tab icon above comes from a supplier, so its stack is made
                    // only when needed.
                    entries.method_45420(new class_1799(MagitekMechs.MAGICITE_ITEM));
                    entries.method_45420(new class_1799(MagitekMechs.MA_WHOLE_ITEM));
                    entries.method_45420(new class_1799(MagitekMechs.MA_CHASSIS_ITEM));
                    entries.method_45420(new class_1799(MagitekMechs.MA_ARM_ITEM));
                    entries.method_45420(new class_1799(MagitekMechs.MA_LEG_ITEM));
                    entries.method_45420(new class_1799(MagitekMechs.MA_STACK_ITEM));

                    entries.method_45420(new class_1799(MagitekMechs.PA_WHOLE_ITEM));
                    entries.method_45420(new class_1799(MagitekMechs.PA_CHASSIS_ITEM));
                    entries.method_45420(new class_1799(MagitekMechs.PA_LEG_ITEM));

                    entries.method_45420(new class_1799(MagitekMechs.TA_WHOLE_ITEM));
                    entries.method_45420(new class_1799(MagitekMechs.TA_CHASSIS_ITEM));
                    entries.method_45420(new class_1799(MagitekMechs.TA_ARM_ITEM));
                    entries.method_45420(new class_1799(MagitekMechs.TA_WHEEL_ITEM));
                    entries.method_45420(new class_1799(MagitekMechs.TA_STACK_ITEM));

                    entries.method_45420(new class_1799(MagitekMechs.GEAR_ITEM));
                    entries.method_45420(new class_1799(MagitekMechs.WRENCH_ITEM));
                }).method_47324());
    }
}
