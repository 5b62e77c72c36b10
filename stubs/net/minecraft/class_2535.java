// Stand-in for Minecraft 1.20.1's ClientConnection (class_2535).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

public class class_2535 {
    /** Channels of the custom payloads that reached the client end, in order. */
    public final List<class_2960> received = new ArrayList<>();
    public class_3244 serverHandler;
    public class_634 clientHandler;
    public class_310 client;

    /**
     * Hands the payload straight to the client receivers with no encoding or network; with no
     * client handler attached, the channel is only recorded.
     */
    public void sendToClient(class_2960 channel, class_2540 buf) {
        received.add(channel);
        if (clientHandler != null) {
            ClientPlayNetworking.receive(client, clientHandler, channel, buf);
        }
    }

    public void openScreen(class_1703 serverHandler, class_2561 title, class_2540 buf) {
        serverHandler.method_34248(new class_5916() {
            @Override public void method_34261(class_1703 handler, int slot, class_1799 stack) {
                class_1799 copy = stack.method_7972();
                toClientHandler(h -> h.method_7619(slot, 0, copy));
            }

            @Override public void method_34262(class_1703 handler, class_1799 stack) {
                class_1799 copy = stack.method_7972();
                toClientHandler(h -> h.method_34254(copy));
            }

            @Override public void method_34260(class_1703 handler, int property, int value) {
                toClientHandler(h -> h.method_7606(property, value));
            }
        });
        if (client != null) {
            client.execute(() -> {
                class_1703 clientHandler = serverHandler.method_17358().createForClient(serverHandler.field_7763, client.field_1724.method_31548(), buf);
                client.field_1724.field_7512 = clientHandler;
                class_3929.method_17541(serverHandler.method_17358(), client, serverHandler.field_7763, title);
            });
        }
    }

    /** Runs an update on the client's open screen handler, in order with the client's other tasks. */
    private void toClientHandler(java.util.function.Consumer<class_1703> update) {
        if (client != null) {
            client.execute(() -> {
                if (client.field_1724 != null && client.field_1724.field_7512 != null) {
                    update.accept(client.field_1724.field_7512);
                }
            });
        }
    }
}
