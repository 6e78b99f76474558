package solrara;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.Console;
import net.minecraft.server.MinecraftServer;

/**
 * Base of the tests: a fresh world and player on the stand-in host (the mod itself is loaded once
 * per JVM), driven by console lines as a player would type them.
 */
abstract class ConsoleTest {
    protected final List<String> out = new ArrayList<>();
    /**
     * out gathers every printed line; run clears it first so each call sees only its own output.
     */
    protected final Console console = new Console(new MinecraftServer(), out::add);
    protected final class_3222 player = console.player();
    protected final class_3218 world = console.world();

    /** Runs the lines and returns what they printed. */
    protected List<String> run(String... lines) {
        out.clear();
        for (String line : lines) {
            console.run(line);
        }
        // Returns a copy, since the next run clears out.
        return new ArrayList<>(out);
    }
}
