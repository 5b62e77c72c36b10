/*
 * Mixin into class_746 that adds a public input field and a hook run at the end of every
 * tickRiding call. The hook checks whether method_5854 returns a MagitekArmorEntity and, if so,
 * casts it to a local variable.
 */
package brarevan.mtmechs.mixin;

import brarevan.mtmechs.entity.MagitekArmorEntity;

import net.minecraft.class_299;
import net.minecraft.class_310;
import net.minecraft.class_3469;
import net.minecraft.class_634;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_744;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_746.class)
public abstract class ClientPlayerEntityMixin extends class_742 {

    public class_744 input;

    public ClientPlayerEntityMixin(class_310 client, class_638 world, class_634 networkHandler, class_3469 stats, class_299 recipeBook, boolean lastSneaking, boolean lastSprinting) {
        // Only world and the result of networkHandler.method_2879() are passed to the class_742
        // constructor.
        super(world, networkHandler.method_2879());
    }

    /**
     * TAIL places the hook after the whole body of tickRiding, so it sees the state that method
     * has just finished updating.
     */
    @Inject(at = @At("TAIL"), method = "tickRiding()V")
    private void tickRidingCall(CallbackInfo info) {
        // instanceof is false for null, so the cast is skipped when method_5854 returns null.
        if (this.method_5854() instanceof MagitekArmorEntity) {
            MagitekArmorEntity entity = (MagitekArmorEntity) this.method_5854();
            }
        }
}
