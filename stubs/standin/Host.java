// Part of the stand-in host: does what Fabric and Minecraft do for this mod and no more. It reads fabric.mod.json from
// the classpath and runs the main then the client entrypoints (once per JVM, as the registries are global), connects
// players (firing both sides' connection INIT events; only the first player has this host's client), ticks the server
// then the client, and renders entities with the renderers the mod registered. Its main is the example host: it starts
// the mod, connects one player, ticks, and prints what the mod registered. The system property host.mods lists other
// loaded mod ids (techreborn, flan, goml), comma-separated.
package standin;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import brarevan.mtmechs.MagitekMechs;
import brarevan.mtmechs.compat.FlanCompat;
import brarevan.mtmechs.compat.GOMLCompat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.authlib.GameProfile;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_1761;
import net.minecraft.class_1928;
import net.minecraft.class_2535;
import net.minecraft.class_2960;
import net.minecraft.class_299;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3469;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5135;
import net.minecraft.class_5617;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_897;
import net.minecraft.server.MinecraftServer;

public class Host {
    private static JsonObject modJson;

    public final MinecraftServer server = new MinecraftServer();
    public final class_310 client = new class_310();

    /** Loads the mod with these other mod ids among the loader's loaded mods. */
    public Host(String... otherMods) {
        FabricLoader.getInstance().loadedMods.addAll(List.of("minecraft", "fabricloader", "fabric-api", "geckolib"));
        FabricLoader.getInstance().loadedMods.addAll(List.of(otherMods));
        if (modJson == null) {
            try (Reader reader = new InputStreamReader(Host.class.getClassLoader().getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)) {
                modJson = JsonParser.parseReader(reader).getAsJsonObject();
            } catch (Exception e) {
                throw new IllegalStateException("No readable fabric.mod.json on the classpath", e);
            }
            FabricLoader.getInstance().loadedMods.add(modJson.get("id").getAsString());
            for (String entrypoint : entrypoints("main")) {
                ((ModInitializer) instantiate(entrypoint)).onInitialize();
            }
            for (String entrypoint : entrypoints("client")) {
                ((ClientModInitializer) instantiate(entrypoint)).onInitializeClient();
            }
        }
    }

    private static List<String> entrypoints(String side) {
        JsonElement list = modJson.getAsJsonObject("entrypoints").get(side);
        return list == null ? List.of() : list.getAsJsonArray().asList().stream().map(JsonElement::getAsString).toList();
    }

    private static Object instantiate(String className) {
        try {
            // Only a public no-argument constructor named by class; Fabric also accepts
            // Class::member entries and other language adapters.
            return Class.forName(className).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }

    /** Connects a player at the given position; the first player connected plays on this host's client. */
    public class_3222 connect(String name, double x, double y, double z) {
        // Minecraft derives offline UUIDs from "OfflinePlayer:" plus the name; this hashes the
        // bare name, so UUIDs differ from a real offline server's.
        GameProfile profile = new GameProfile(UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8)), name);
        class_3222 player = new class_3222(server, server.method_30002(), profile);
        player.method_5814(x, y, z);
        server.method_30002().method_8649(player);
        class_2535 connection = new class_2535();
        connection.serverHandler = new class_3244(connection, player);
        ServerPlayConnectionEvents.INIT.invoker().onPlayInit(connection.serverHandler, server);
        if (client.field_1724 == null) {
            connection.clientHandler = new class_634(connection, profile);
            connection.client = client;
            class_746 clientPlayer = new class_746(client, new class_638(), connection.clientHandler, new class_3469(), new class_299(), false, false);
            clientPlayer.method_5838(player.method_5628());
            client.joinWorld(connection.clientHandler, (class_638) clientPlayer.method_37908(), clientPlayer);
            ClientPlayConnectionEvents.INIT.invoker().onPlayInit(connection.clientHandler, client);
        }
        return player;
    }

    /** One game tick: the server's, then the client's. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            server.method_3748(() -> true);
            client.method_1574();
        }
    }

    /** Renders an entity of the client's world with the renderer the mod registered for its type. */
    @SuppressWarnings("unchecked")
    public <T extends class_1297> class_897<T> render(T entity) {
        // A new renderer is built on every call, whereas Minecraft builds each entity renderer
        // once per resource reload, so renderer state never carries over between renders.
        class_897<T> renderer = ((class_5617<T>) EntityRendererRegistry.FACTORIES.get(entity.method_5864())).create(new class_5617.class_5618());
        renderer.method_3936(entity, entity.method_36454(), 0.0f, new class_4587(), new class_4597(), 0xF000F0);
        return renderer;
    }

    public static void main(String[] args) {
        String mods = System.getProperty("host.mods", "");
        Host host = new Host(mods.isBlank() ? new String[0] : mods.split(","));
        class_3222 player = host.connect("Player", 0, 64, 0);
        host.tick(1);

        System.out.println("mod id: " + modJson.get("id").getAsString());
        System.out.println("items: " + class_7923.field_41178.method_10235().stream().filter(id -> id.method_12836().equals("mtmechs")).toList());
        for (class_2960 id : class_7923.field_41177.method_10235()) {
            System.out.println("entity type " + id + ":");
            class_5135.DEFAULT_ATTRIBUTE_REGISTRY.get(class_7923.field_41177.method_10223(id)).field_23713
                    .forEach((attribute, value) -> System.out.println("  " + attribute.method_26830() + " = " + value));
        }
        System.out.println("sound events: " + class_7923.field_41172.method_10235());
        System.out.println("screen handler types: " + class_7923.field_41187.method_10235());
        class_1928.RULE_TYPES.keySet().forEach(key -> System.out.println("game rule " + key + " = " + host.server.method_3767().method_20746(cast(key)).method_20779()));
        class_1761 group = class_7923.field_44687.method_10223(MagitekMechs.MTM_ITEMGROUP.method_29177());
        group.method_47306(new class_1761.class_8128(false));
        System.out.println("item group " + group.method_7737().getString() + ": " + group.method_47313().stream().map(stack -> stack.method_7909()).toList());
        System.out.println("server receivers: " + ServerPlayNetworking.getReceived(player.field_13987));
        System.out.println("client receivers: " + ClientPlayNetworking.getReceived());
        System.out.println("attachedMods: " + MagitekMechs.attachedMods + ", trInstalled: " + MagitekMechs.trInstalled
                + ", FlanCompat.installed: " + FlanCompat.installed + ", GOMLCompat.installed: " + GOMLCompat.installed);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static class_1928.class_4313 cast(class_1928.class_4313<?> key) { return key; }
}
