/*
 * Presses and releases the primary key binding on a Host no player has connected to; the test
 * passes if nothing throws.
 */
package brarevan.mtmechs;

import org.junit.jupiter.api.Test;

import standin.Host;

class BeforeAWorldTest {

    @Test
    void pressingPrimaryBeforeAWorldIsLoadedDoesNothing() {
        Host host = new Host();
        KeyBindings.mtkPrimary.method_23481(true);
        host.tick(1);
        KeyBindings.mtkPrimary.method_23481(false);
        host.tick(1);
    }
}
