/*
 * Holds the primary key mapping, set during key mapping registration.
 */
package brarevan.mtmechs.client;

import net.minecraft.client.KeyMapping;

public class KeyBindings {

    public static KeyMapping PRIMARY;

}
