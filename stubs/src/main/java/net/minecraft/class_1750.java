// Stand-in for Minecraft's ItemPlacementContext (class_1750): who is placing a block.
package net.minecraft;

public class class_1750 {
    private final class_1657 player;

    public class_1750(class_1657 player) {
        this.player = player;
    }

    /** The player's horizontal facing, from the yaw. */
    public class_2350 method_8042() {
        // A null player throws here; Minecraft gives north.
        return class_2350.fromYaw(player.getYaw());
    }
}
