// The example host of the stand-in: starts the mod as Fabric would, connects one player, ticks, and prints what the
// mod registered. The system property host.mods lists other loaded mod ids (techreborn, flan, goml), comma-separated.
package standin;

import brarevan.mtmechs.MagitekMechs;
import brarevan.mtmechs.compat.FlanCompat;
import brarevan.mtmechs.compat.GOMLCompat;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1761;
import net.minecraft.class_1928;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5135;
import net.minecraft.class_7923;

public class ExampleHost {
    public static void main(String[] args) {
        String mods = System.getProperty("host.mods", "");
        Host host = new Host(mods.isBlank() ? new String[0] : mods.split(","));
        class_3222 player = host.connect("Player", 0, 64, 0);
        host.tick(1);

        System.out.println("mod id: " + Host.modJson().get("id").getAsString());
        System.out.println("items:");
        class_7923.field_41178.method_10235().stream().filter(id -> id.method_12836().equals("mtmechs")).forEach(id -> System.out.println("  " + id));
        System.out.println("entity types:");
        for (class_2960 id : class_7923.field_41177.method_10235()) {
            System.out.println("  " + id);
            class_5135.DEFAULT_ATTRIBUTE_REGISTRY.get(class_7923.field_41177.method_10223(id)).field_23713
                    .forEach((attribute, value) -> System.out.println("    " + attribute.method_26830() + " = " + value));
        }
        System.out.println("sound events:");
        class_7923.field_41172.method_10235().forEach(id -> System.out.println("  " + id));
        System.out.println("screen handler types:");
        class_7923.field_41187.method_10235().forEach(id -> System.out.println("  " + id));
        System.out.println("game rules:");
        class_1928 rules = host.server.method_3767();
        class_1928.RULE_TYPES.keySet().forEach(key -> System.out.println("  " + key + " = " + rules.method_20746(cast(key)).method_20779()));
        class_1761 group = class_7923.field_44687.method_10223(MagitekMechs.MTM_ITEMGROUP.method_29177());
        group.method_47306(new class_1761.class_8128(false));
        System.out.println("item group " + MagitekMechs.MTM_ITEMGROUP.method_29177() + " (" + group.method_7737().getString() + "):");
        group.method_47313().forEach(stack -> System.out.println("  " + stack.method_7909()));
        System.out.println("server receivers: " + ServerPlayNetworking.getReceived(player.field_13987));
        System.out.println("client receivers: " + ClientPlayNetworking.getReceived());
        System.out.println("loaded mods: " + net.fabricmc.loader.api.FabricLoader.getInstance().loadedMods);
        System.out.println("attachedMods: " + MagitekMechs.attachedMods + ", trInstalled: " + MagitekMechs.trInstalled
                + ", FlanCompat.installed: " + FlanCompat.installed + ", GOMLCompat.installed: " + GOMLCompat.installed);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static class_1928.class_4313 cast(class_1928.class_4313<?> key) { return key; }
}
