/*
 * Records whether the primary key was down at the previous key event.
 */
package brarevan.mtmechs.client;

public class KeyLatch {
    public static boolean Primary = false;
}
