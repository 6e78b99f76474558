/*
 * Edible petals. Holding use runs for 24 ticks; then, on the server, the eater gains health and
 * food. The eater is also told the direction and coordinates of a target found by
 * BodhiTempleManager.
 */
package solrara;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;

public class LotusPetalsItem extends class_1792 {
    public LotusPetalsItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Only starts the use timer. The finishing method below runs when the timer completes, so
        // the first click itself has no effect.
        user.method_6019(hand);
        return class_1269.field_21466;
    }

    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (!world.method_8608() && user instanceof class_3222 player) {
            player.method_6025(5.0F);
            // Adds 4 food points with a 0.45 saturation modifier.
            player.method_7344().method_7585(4, 0.45F);
            // Uses the world-aware overload when the world is a server world, and the
            // position-only overload otherwise.
            class_2338 target = world instanceof class_3218 serverWorld
                    ? BodhiTempleManager.directionTarget(serverWorld, player.method_24515())
                    : BodhiTempleManager.directionTarget(player.method_24515());
            String direction = BodhiTempleManager.directionText(player.method_24515(), target);
            // The target's x and z go into the message alongside the direction text.
            player.method_7353(class_2561.method_43469("message.bodhi-wisdom-guardians-blvdhtn2.lotus_petals_guide", direction, target.method_10263(), target.method_10260()), true);
            player.method_5783(class_3417.field_20614.comp_349(), 0.8F, 1.3F);
            if (!player.method_31549().field_7477) {
                stack.method_7934(1);
            }
        }
        // Returns the same stack, reduced by one unless the eater is in creative mode.
        return stack;
    }

    public int method_7881(class_1799 stack, class_1309 user) {
        // Use lasts 24 ticks, which is 1.2 seconds.
        return 24;
    }

    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8950;
    }
}
