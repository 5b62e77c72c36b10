// Stand-in for Fabric API's CustomGameRuleCategory.
package net.fabricmc.fabric.api.gamerule.v1;

import net.minecraft.class_2561;
import net.minecraft.class_2960;

public final class CustomGameRuleCategory {
    private final class_2960 id;
    private final class_2561 name;

    public CustomGameRuleCategory(class_2960 id, class_2561 name) {
        this.id = id;
        this.name = name;
    }

    public class_2960 getId() { return id; }

    public class_2561 getName() { return name; }
}
