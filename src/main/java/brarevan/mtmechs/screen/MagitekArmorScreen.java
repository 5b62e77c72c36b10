/*
 * Draws the Magitek Armor's inventory GUI from one texture sheet, choosing icons from values
 * synced through its screen handler, and shows an energy tooltip while the mouse is over the bar.
 * The background pass builds the panel, fuel icon, energy bar, magicite and addon icons; the
 * render pass then adds the hover text. Both casts assume the handler is a
 * MagitekArmorScreenHandler.
 */
package brarevan.mtmechs.screen;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_757;

public class MagitekArmorScreen extends class_465<class_1703> {

    // Path of the texture
    private static final class_2960 TEXTURE = new class_2960("mtmechs", "textures/gui/magui.png");

    public MagitekArmorScreen(class_1703 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {

        RenderSystem.setShader(class_757::method_34542);
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        RenderSystem.setShaderTexture(0, TEXTURE);
        // Centres the panel: with the 176-pixel panel width MechsTest assumes, a 430-wide screen
        // puts it at x 127.
        int x = (this.field_22789 - this.field_2792) / 2;
        int y = (this.field_22790 - this.field_2779) / 2;

        // Main Inventory Render
        context.method_25302(TEXTURE, x, y, 0, 0, this.field_2792, this.field_2779);

        // Grab the handler's synced state to pick the textures
        MagitekArmorScreenHandler mahandler = (MagitekArmorScreenHandler)this.field_2797;


        // Render the fuel slot icon
        if (mahandler.getSyncedFuelSlotted() == 1) {
            // Both branches draw a 16x16 icon at the same spot; a synced value of 1 takes it from
            // u 212, anything else from u 229.
            context.method_25302(TEXTURE, x + 24, y + 46,212, 17, 16, 16);
        } else {
            context.method_25302(TEXTURE, x + 24, y + 46,229, 17, 16, 16);
        }

        // Render the energy bar
        int barY = mahandler.getSyncedEnergyStored() / 731;

        // Clamp the bar to its full height
        if (barY > 41) {
            barY = 41;
        }

        // The bar grows upward from y+65 and always samples from v 0: with 14620 energy barY is
        // 20, so rows y+45 to y+64 are drawn, and 30000 energy gives exactly 41, the clamp.
        context.method_25302(TEXTURE, x + 15, y + 65 - barY, 200, 0, 11, barY);

        // Render the magicite image if magicite is present
        if (mahandler.getSyncedMagiciteSlotted() == 1) {
            context.method_25302(TEXTURE, x + 111, y + 21,177, 0, 22, 22);
        }

        // Render the addon icons
        if (mahandler.getSyncedAddonSlotted() > 0) {
            context.method_25302(TEXTURE, x + 137, y + 27, 177, 38, 14, 14);
            context.method_25302(TEXTURE, x + 136, y + 46, 212, 0, 16, 16);
        }
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_25420(context);
        super.method_25394(context, mouseX, mouseY, delta);
        method_2380(context, mouseX, mouseY);

        MagitekArmorScreenHandler mahandler = (MagitekArmorScreenHandler)this.field_2797;

        // Text strings for the tooltip text
        String percentage = String.valueOf((int) ((mahandler.getSyncedEnergyStored() / 30000.0) * 100)) + "%";
        String rawenergy = String.valueOf(mahandler.getSyncedEnergyStored());

        class_327 textRenderer = class_310.method_1551().field_1772;

        // The hover box is 16 by 47 pixels around the bar; MechsTest hovers at x+20, y+40 of the
        // panel and expects the raw line at x+28, y+34.
        if (mouseX >= this.field_2776 + 12 && mouseX < this.field_2776 + 28 && mouseY >= this.field_2800 + 21 && mouseY < this.field_2800 + 68) {
            context.method_25303(textRenderer, "Energy", mouseX + 8, mouseY - 30, 0xFFFFFF);
            context.method_25303(textRenderer, percentage, mouseX + 8, mouseY - 18, 0xFFFFFF);
            context.method_25303(textRenderer, rawenergy + " E", mouseX + 8, mouseY - 6, 0xFFFFFF);
        }
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        this.field_25267 = (this.field_2792 - this.field_22793.method_27525(this.field_22785)) / 2;
    }
}
