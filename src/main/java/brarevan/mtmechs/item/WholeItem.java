/*
 * Spawns a mech entity of the configured type when the item is used on a block: one block out from
 * the clicked face, centred on that block, with the player's yaw or 0 if there is no player. On a
 * world whose field_9236 is set it returns field_5812 at once. Otherwise it records the player's
 * profile id (null without a player) as owner on the three mech classes it knows, spawns the
 * entity and uses up one item.
 */
package brarevan.mtmechs.item;

import brarevan.mtmechs.entity.MagitekArmorEntity;
import brarevan.mtmechs.entity.ProtoArmorEntity;
import brarevan.mtmechs.entity.TunnelArmorEntity;

import java.util.UUID;

import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

/**
 * A whole mech as an item: used on a block, it spawns its mech on that face, owned by the player.
 */
public class WholeItem extends class_1792 {

    private final class_1299<? extends class_1297> entityType;

    public WholeItem(class_1299<? extends class_1297> entityType, class_1792.class_1793 settings) {
        super(settings);
        this.entityType = entityType;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        if (world.field_9236) {
            return class_1269.field_5812;
        }

        // Offsets the clicked block by the clicked side: MechsTest uses the top face of stone at y
        // 63 and finds the mech at y 64.
        class_2338 pos = context.method_8037().method_10093(context.method_8038());
        class_1297 mech = this.entityType.method_5883(world);
        float yaw = context.method_8036() == null ? 0.0f : context.method_8036().method_36454();
        mech.method_5808(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5, yaw, 0.0f);

        UUID owner = context.method_8036() == null ? null : context.method_8036().method_7334().getId();
        if (mech instanceof MagitekArmorEntity maentity) {
            maentity.owner = owner;
        } else if (mech instanceof ProtoArmorEntity paentity) {
            paentity.owner = owner;
        } else if (mech instanceof TunnelArmorEntity taentity) {
            taentity.owner = owner;
        }

        world.method_8649(mech);
        context.method_8041().method_7934(1);
        return class_1269.field_21466;
    }
}
