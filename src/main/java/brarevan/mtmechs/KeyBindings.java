/*
 * Registers one key binding through Fabric's KeyBindingHelper, with keycode 86 as its default, and
 * stores it in mtkPrimary, which stays null until KeyBindsInit runs.
 */
package brarevan.mtmechs;

import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

public class KeyBindings {

    public static class_304 mtkDebug;
    public static class_304 mtkPrimary;

    public static void KeyBindsInit() {

        mtkPrimary = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.mtmechs.primary",
                class_3675.class_307.field_1668,
                86, // The keycode of the key, V
                "category.mtmechs.vehicle"
        ));

    }

}
