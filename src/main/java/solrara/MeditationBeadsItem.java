/*
 * Beads that act while held and the player is sneaking. On each inventory tick, BodhiTempleManager
 * freezes the area around the player. Every 100 ticks of the player's age, the player gains
 * mindfulness karma and the beads lose one durability point.
 */
package solrara;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MeditationBeadsItem extends class_1792 {
    public MeditationBeadsItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, class_1304 slot) {
        // Identity check: this ticking stack itself must be in one of the hands, not just any
        // beads.
        if (entity instanceof class_3222 player && player.method_5715() && (player.method_6047() == stack || player.method_6079() == stack)) {
            BodhiTempleManager.freezeAroundMeditatingPlayer(world, player);
            // Player age is counted in ticks, so this is true once every 100 ticks, or five
            // seconds.
            if (player.field_6012 % 100 == 0) {
                BodhiKarmaManager.recordMindfulness(player);
                if (!player.method_31549().field_7477) {
                    stack.method_7970(1, player, slot);
                }
            }
        }
    }
}
