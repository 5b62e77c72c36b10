// Stand-in for GeckoLib 4's MolangParser.
package software.bernie.geckolib.core.molang;

import java.util.HashMap;
import java.util.Map;
import java.util.function.DoubleSupplier;

public class MolangParser {
    public static final MolangParser INSTANCE = new MolangParser();

    private final Map<String, DoubleSupplier> variables = new HashMap<>();

    public void setValue(String name, DoubleSupplier value) { variables.put(name, value); }

    public double getValue(String name) {
        DoubleSupplier value = variables.get(name);
        if (value == null) {
            throw new IllegalArgumentException("Unknown Molang variable " + name);
        }
        return value.getAsDouble();
    }
}
