// Stand-in for Minecraft 1.20.1's LivingEntity (class_1309).
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    private final class_5132 attributes;
    private float health;
    private float movementSpeed;
    public float field_6250, field_6212, field_6227;
    public float field_6283;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 registered = class_5135.method_26873(type);
        // Falls back to the base living attribute set when none is registered for the type, which
        // Minecraft does not do.
        this.attributes = registered != null ? registered : method_26827().method_26866();
        this.health = method_6063();
    }

    @Override protected void method_5693() {
    }

    public static class_5132.class_5133 method_26827() {
        return class_5132.method_26861().method_26867(class_5134.field_23716).method_26867(class_5134.field_23718)
                .method_26867(class_5134.field_23719).method_26867(class_5134.field_23724).method_26867(class_5134.field_23725);
    }

    public double method_26825(class_1320 attribute) { return attributes.method_26862(attribute); }

    public float method_6063() { return (float) method_26825(class_5134.field_23716); }

    public float method_6032() { return health; }

    public void method_6033(float health) { this.health = Math.max(0.0f, Math.min(health, method_6063())); }

    public boolean method_29504() { return health <= 0.0f; }

    /**
     * Takes the full amount at once, while Minecraft also applies invulnerability time, armor and
     * effects.
     */
    @Override public boolean method_5643(class_1282 source, float amount) {
        if (method_29504()) {
            return false;
        }
        method_6033(health - amount);
        return true;
    }

    public class_1799 method_5998(class_1268 hand) { return class_1799.field_8037; }

    public float method_6029() { return movementSpeed; }

    public void method_6125(float movementSpeed) { this.movementSpeed = movementSpeed; }

    @Override public void method_5773() {
        super.method_5773();
        method_6007();
    }

    public void method_6007() {
        class_243 input = new class_243(field_6212, field_6227, field_6250);
        if (method_5642() instanceof class_1657 player && method_5805()) {
            class_243 controlled = method_49482(player, input);
            method_49481(player, controlled);
            if (!method_37908().field_9236) {
                method_6125(method_49485(player));
                method_6091(controlled);
            }
        }
    }

    protected void method_49481(class_1657 controllingPlayer, class_243 movementInput) {
    }

    protected class_243 method_49482(class_1657 controllingPlayer, class_243 movementInput) { return movementInput; }

    protected float method_49485(class_1657 controllingPlayer) { return method_6029(); }

    /** Moves by the input turned to the entity's yaw, at its movement speed. */
    public void method_6091(class_243 movementInput) {
        // No gravity, friction or collision here, unlike Minecraft's travel.
        double f = Math.sin(method_36454() * 0.017453292), g = Math.cos(method_36454() * 0.017453292);
        double speed = method_6029();
        class_243 velocity = new class_243((movementInput.field_1352 * g - movementInput.field_1350 * f) * speed,
                movementInput.field_1351 * speed, (movementInput.field_1350 * g + movementInput.field_1352 * f) * speed);
        method_5814(method_23317() + velocity.field_1352, method_23318() + velocity.field_1351, method_23321() + velocity.field_1350);
    }
}
