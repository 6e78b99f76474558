// Stand-in for Minecraft's ServerPlayerEntity (class_3222): a player on the server, with statistics, death and respawn.
package net.minecraft;

public class class_3222 extends class_1657 {
    private final ServerStatHandler statHandler = new ServerStatHandler();

    public class_3222(class_3218 world) {
        super(world);
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    public ServerStatHandler method_14248() {
        return statHandler;
    }

    /** A player who dies stays in the world's player list, not alive, and counts one more death. */
    @Override
    protected void onDeath(class_1282 source) {
        setHealth(0.0F);
        method_5848();
        statHandler.increaseStat(class_3468.field_15419.method_14956(class_3468.field_15421), 1);
    }

    public void kill() {
        if (method_5805()) {
            setHealth(0.0F);
            onDeath(new class_1282("kill", null));
        }
    }

    /**
     * Back alive at the spawn with full health and food, no effects or exhaustion, and age 0: the
     * same object, so the same UUID, with the same inventory.
     */
    public void respawn() {
        // Minecraft respawns with a new player object; this stub revives this one.
        setHealth(getMaxHealth());
        method_7344().reset();
        getStatusEffects().clear();
        field_6012 = 0;
        method_5808(0.5, 64.0, 0.5, 0.0F, 0.0F);
    }
}
