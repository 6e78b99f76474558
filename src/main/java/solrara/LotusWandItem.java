/*
 * A wand that teleports the server player to the nearest temple given by BodhiTempleManager. Each
 * use wears one durability point, except in creative mode, and starts a 30-second cooldown.
 */
package solrara;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;

public class LotusWandItem extends class_1792 {
    public LotusWandItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.method_8608() && user instanceof class_3222 player) {
            class_3218 serverWorld = player.method_51469();
            class_2338 destination = BodhiTempleManager.ensureNearestTemple(serverWorld, player.method_24515());
            // ensureNearestTemple signals "no destination" by returning the player's own position.
            // In that case the wand fails with a message and applies no teleport, cooldown or
            // wear.
            if (destination.equals(player.method_24515())) {
                player.method_7353(class_2561.method_43471("message.bodhi-wisdom-guardians-blvdhtn2.lotus_wand_needs_village"), true);
                return class_1269.field_5814;
            }
            // The player lands on the block's horizontal centre, one block above its y.
            player.method_5859(destination.method_10263() + 0.5D, destination.method_10264() + 1.0D, destination.method_10260() + 0.5D);
            if (!player.method_31549().field_7477) {
                stack.method_7970(1, player, class_3222.method_56079(hand));
            }
            // 600 ticks is 30 seconds. The cooldown is set even in creative mode, where wear is
            // skipped.
            player.method_7357().method_62835(stack, 600);
            player.method_5783(class_3417.field_26980, 1.0F, 1.6F);
            player.method_7353(class_2561.method_43469("message.bodhi-wisdom-guardians-blvdhtn2.lotus_wand", destination.method_10263(), destination.method_10260()), true);
        }
        return class_1269.field_5812;
    }
}
