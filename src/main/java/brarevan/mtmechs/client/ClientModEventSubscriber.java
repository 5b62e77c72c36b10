/*
 * Client-only setup on the mod bus. At client setup it binds the three mech menu types to their
 * screen constructors. It also creates and registers the primary key mapping and binds a renderer
 * constructor to each of the three mech entity types. The mapping it stores in KeyBindings.PRIMARY
 * is the one InputEvents polls on every key event.
 */
package brarevan.mtmechs.client;

import brarevan.mtmechs.MagitekMechs;
import brarevan.mtmechs.client.renderer.MagitekArmorEntityRenderer;
import brarevan.mtmechs.client.renderer.ProtoArmorEntityRenderer;
import brarevan.mtmechs.client.renderer.TunnelArmorEntityRenderer;
import brarevan.mtmechs.screen.MagitekArmorScreen;
import brarevan.mtmechs.screen.ProtoArmorScreen;
import brarevan.mtmechs.screen.TunnelArmorScreen;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.MenuScreens;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, modid = "mtmechs", value = Dist.CLIENT)
public class ClientModEventSubscriber {

    /**
     * MenuScreens.register links each menu type to the screen constructor used when a menu of that
     * type opens on the client.
     */
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // Register Screens
        MenuScreens.register(MagitekMechs.MA_CONTAINER_MENU.get(), MagitekArmorScreen::new);
        MenuScreens.register(MagitekMechs.PA_CONTAINER_MENU.get(), ProtoArmorScreen::new);
        MenuScreens.register(MagitekMechs.TA_CONTAINER_MENU.get(), TunnelArmorScreen::new);
    }

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        // The static field stays null until this event runs; V is only the default, and players
        // can rebind it under the mtmechs category.
        KeyBindings.PRIMARY = new KeyMapping("key.mtmechs.primary", GLFW.GLFW_KEY_V, "key.categories.mtmechs");
        event.register(KeyBindings.PRIMARY);
    }

    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(MagitekMechs.MAGITEKARMOR.get(), MagitekArmorEntityRenderer::new);
        event.registerEntityRenderer(MagitekMechs.PROTOARMOR.get(), ProtoArmorEntityRenderer::new);
        event.registerEntityRenderer(MagitekMechs.TUNNELARMOR.get(), TunnelArmorEntityRenderer::new);
    }
}
