// Stand-in for Minecraft's ServerWorld (class_3218): the overworld on the server, with points of interest and the world tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public static final class_5321<class_1937> OVERWORLD = class_5321.method_29179(class_5321.ofRegistry(class_2960.method_60655("minecraft", "dimension")), class_2960.method_60655("minecraft", "overworld"));

    private final MinecraftServer server;
    private final class_4153 pointsOfInterest = new class_4153();

    public class_3218(MinecraftServer server, long seed) {
        super(seed);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    public class_5321<class_1937> method_27983() {
        return OVERWORLD;
    }

    public class_4153 method_19494() {
        return pointsOfInterest;
    }

    /** A bell is a village's meeting point. */
    @Override
    protected void onBlockReplaced(class_2338 pos, class_2680 previous, class_2680 state) {
        // Only bells become points of interest here, while Minecraft registers every block state
        // that has a point-of-interest type, such as beds and workstations.
        if (previous.method_27852(class_2246.field_16332)) {
            pointsOfInterest.remove(pos);
        }
        if (state.method_27852(class_2246.field_16332)) {
            pointsOfInterest.add(pos, class_7477.MEETING);
        }
    }

    public List<class_3222> method_18456() {
        List<class_3222> players = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entity instanceof class_3222 player && !player.isRemoved()) {
                players.add(player);
            }
        }
        return players;
    }

    public Iterable<class_1297> method_27909() {
        return getEntities();
    }

    public boolean method_30736(class_1297 entity) {
        boolean added = method_8649(entity);
        entity.getPassengers().forEach(this::method_8649);
        return added;
    }

    /** There is nothing to show particles on here. */
    public int method_65096(ParticleEffect particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
        // Minecraft returns how many players the particles were sent to.
        return 0;
    }

    /** One tick: time moves on, every entity ticks, then the end-of-tick listeners run. */
    public void tick() {
        advanceTime();
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
        entities.removeIf(class_1297::isRemoved);
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(this);
    }
}
