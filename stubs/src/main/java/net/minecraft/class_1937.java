// Stand-in for Minecraft's World (class_1937): a flat world of stored block states over fixed terrain, with its entities.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;
import org.jetbrains.annotations.Nullable;

public abstract class class_1937 implements class_1922 {
    public static final int BOTTOM_Y = -64;
    public static final int HEIGHT = 384;
    public static final int SEA_LEVEL = 63;
    /** The terrain's top block: grass at y 63 over dirt 60..62, stone -63..59 and bedrock at -64. */
    public static final int TERRAIN_TOP = 63;

    public final Random field_9229;
    private final Map<Long, class_2680> blocks = new HashMap<>();
    private final Map<Long, Integer> highestStored = new HashMap<>();
    private final Map<Long, class_2586> blockEntities = new HashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    private long time;
    private long timeOfDay;

    protected class_1937(long seed) {
        this.field_9229 = new Random(seed);
    }

    @Nullable
    public abstract MinecraftServer getServer();

    /**
     * This stub always returns false, so every caller takes the server path; a client world in
     * Minecraft returns true.
     */
    public boolean method_8608() {
        return false;
    }

    public long method_8510() {
        return time;
    }

    public long method_8532() {
        return timeOfDay;
    }

    public void addTimeOfDay(long ticks) {
        timeOfDay += ticks;
    }

    /** Time and time of day move on by one. */
    protected void advanceTime() {
        time++;
        timeOfDay++;
    }

    public int method_31607() {
        return BOTTOM_Y;
    }

    public int method_31605() {
        return HEIGHT;
    }

    public int method_31600() {
        return BOTTOM_Y + HEIGHT - 1;
    }

    public int method_8615() {
        return SEA_LEVEL;
    }

    public boolean method_24794(class_2338 pos) {
        return pos.method_10264() >= method_31607() && pos.method_10264() <= method_31600();
    }

    private static long column(int x, int z) {
        return class_1923.method_8331(x, z);
    }

    private static class_2680 terrain(int y) {
        if (y == BOTTOM_Y) {
            return class_2246.field_9987.method_9564();
        }
        if (y < BOTTOM_Y || y > TERRAIN_TOP) {
            return class_2246.field_10124.method_9564();
        }
        if (y == TERRAIN_TOP) {
            return class_2246.field_10219.method_9564();
        }
        return y >= 60 ? class_2246.field_10566.method_9564() : class_2246.field_10340.method_9564();
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 stored = blocks.get(pos.method_10063());
        return stored != null && method_24794(pos) ? stored : terrain(pos.method_10264());
    }

    @Override
    @Nullable
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos.method_10063());
    }

    @Override
    public FluidState method_8316(class_2338 pos) {
        // In this stub only a water block reports water, while in Minecraft waterlogged blocks
        // report water too and lava has its own fluid state.
        return method_8320(pos).method_27852(class_2246.field_10382) ? FluidState.WATER : FluidState.EMPTY;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    /** Stores the state; flags are ignored. Chests get their block entity and bells their POI, and lose them when replaced. */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (!method_24794(pos)) {
            return false;
        }
        class_2680 previous = method_8320(pos);
        long key = pos.method_10063();
        blocks.put(key, state);
        highestStored.merge(column(pos.method_10263(), pos.method_10260()), pos.method_10264(), Math::max);
        if (previous.method_26204() != state.method_26204()) {
            blockEntities.remove(key);
            if (state.method_26204() instanceof class_2281) {
                blockEntities.put(key, new class_2595());
            }
            onBlockReplaced(pos.method_10062(), previous, state);
        }
        return !previous.equals(state);
    }

    protected void onBlockReplaced(class_2338 pos, class_2680 previous, class_2680 state) {
    }

    /** One above the highest non-air block of the column, whatever the heightmap type. */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        int top = Math.max(TERRAIN_TOP, highestStored.getOrDefault(column(x, z), BOTTOM_Y));
        for (int y = top; y >= BOTTOM_Y; y--) {
            if (!method_8320(new class_2338(x, y, z)).method_26215()) {
                return y + 1;
            }
        }
        return BOTTOM_Y;
    }

    public class_2338 method_8598(class_2902.class_2903 type, class_2338 pos) {
        return new class_2338(pos.method_10263(), method_8624(type, pos.method_10263(), pos.method_10260()), pos.method_10260());
    }

    /** Chunks are always there; loading one does nothing that can be seen. */
    public void method_8497(int chunkX, int chunkZ) {
    }

    /**
     * This stub plays nothing and ignores every argument, unlike Minecraft, which sends the sound
     * to nearby players.
     */
    public void method_8396(@Nullable class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public boolean method_8649(class_1297 entity) {
        if (entity.isRemoved() || entities.contains(entity)) {
            return false;
        }
        entities.add(entity);
        return true;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (!entity.isRemoved() && type.isInstance(entity) && entity.method_5829().intersects(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public List<class_1297> method_8333(@Nullable class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return method_8390(class_1297.class, box, entity -> entity != except && predicate.test(entity));
    }

    @Nullable
    public class_1297 method_66347(UUID uuid) {
        for (class_1297 entity : entities) {
            if (!entity.isRemoved() && entity.method_5667().equals(uuid)) {
                return entity;
            }
        }
        return null;
    }

    public List<class_1297> getEntities() {
        return entities.stream().filter(entity -> !entity.isRemoved()).toList();
    }
}
