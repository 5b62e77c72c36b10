// Stand-in for GeckoLib 4's GeckoLib.
package software.bernie.geckolib;

public class GeckoLib {
    public static boolean hasInitialized;

    public static void initialize() { hasInitialized = true; }
}
