// Stand-in for Minecraft's ItemPlacementContext (class_1750): where and by whom a block is being placed.
package net.minecraft;

public class class_1750 {
    private final class_1657 player;
    private final class_2338 pos;

    public class_1750(class_1657 player, class_2338 pos) {
        this.player = player;
        this.pos = pos;
    }

    /** The player's horizontal facing, from the yaw. */
    public class_2350 method_8042() {
        return class_2350.fromYaw(player.getYaw());
    }

    public class_2338 getBlockPos() {
        return pos;
    }

    public class_1657 getPlayer() {
        return player;
    }
}
