// Stand-in for Minecraft 1.20.1's HandledScreens (class_3929).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        if (PROVIDERS.put(type, provider) != null) {
            throw new IllegalStateException("Duplicate registration for " + class_7923.field_41187.method_10221(type));
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends class_1703> void method_17541(class_3917<T> type, class_310 client, int id, class_2561 title) {
        class_3930<T, ?> provider = (class_3930<T, ?>) PROVIDERS.get(type);
        // A type with no provider throws here, where Minecraft only logs a warning.
        if (provider == null) {
            throw new IllegalStateException("Failed to create screen for menu type: " + class_7923.field_41187.method_10221(type));
        }
        // The id is ignored and the current handler is reused; Minecraft creates a new handler
        // from the type and id.
        T handler = (T) client.field_1724.field_7512;
        client.method_1507(provider.create(handler, client.field_1724.method_31548(), title));
    }

    public interface class_3930<T extends class_1703, U extends class_437> {
        U create(T handler, class_1661 playerInventory, class_2561 title);
    }
}
