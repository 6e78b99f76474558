/*
 * Gives each of five gift items its own right-click effect on the server: timed status effects,
 * experience, an area heal, and karma credit through BodhiKarmaManager. The Gift value passed to
 * the constructor picks the branch. After that branch, every gift goes through the same cooldown,
 * spending step, sound and action-bar message.
 */
package solrara;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3417;

public class BodhiThemedItem extends class_1792 {
    private final Gift gift;

    public BodhiThemedItem(class_1792.class_1793 settings, Gift gift) {
        super(settings);
        this.gift = gift;
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // Runs only on the logical server and only for a server player; on the client the method
        // returns success without applying anything.
        if (!world.method_8608() && user instanceof class_3222 player) {
            switch (gift) {
                case INCENSE -> {
                    player.method_6092(new class_1293(class_1294.field_5925, 2400, 0));
                    player.method_6092(new class_1293(class_1294.field_5907, 900, 0));
                }
                case PRAYER_WHEEL -> {
                    player.method_6092(new class_1293(class_1294.field_5904, 1400, 0));
                    player.method_6092(new class_1293(class_1294.field_5917, 1400, 0));
                    player.method_7255(4);
                }
                case COMPASSION_BOWL -> {
                    // The box is the player's bounding box grown by 8 blocks on every side. The
                    // player is inside it, so the player is healed too but is not counted.
                    class_238 box = player.method_5829().method_1014(8.0D);
                    int healed = 0;
                    for (class_1309 living : world.method_8390(class_1309.class, box, class_1297::method_5805)) {
                        living.method_6025(4.0F);
                        living.method_6092(new class_1293(class_1294.field_5924, 240, 0));
                        if (living != player) {
                            healed++;
                        }
                    }
                    // Credit is 3 plus the number of other entities healed, with at most 6 extra.
                    // Healing 2 others gives 5; healing 10 others gives 9.
                    BodhiKarmaManager.recordCompassion(player, 3 + Math.min(healed, 6));
                }
                case KARMA_CHARM -> {
                    player.method_6092(new class_1293(class_1294.field_5898, 1800, 1));
                    player.method_6092(new class_1293(class_1294.field_5918, 1800, 0));
                }
                case SUTRA_SCROLL -> {
                    player.method_7255(18);
                    player.method_6092(new class_1293(class_1294.field_5910, 900, 0));
                    player.method_6092(new class_1293(class_1294.field_5924, 400, 0));
                    BodhiKarmaManager.recordCompassion(player, 2);
                }
            }
            // A 400-tick cooldown is shared by every stack of this item, whatever the gift; it is set
            // before the item is spent, so the last one of a stack sets it too.
            player.method_7357().method_62835(stack, 400);
            // Incense and the scroll are used up one per use, except in creative mode. The other
            // three gifts lose one durability point from the hand's slot instead.
            if (gift == Gift.INCENSE || gift == Gift.SUTRA_SCROLL) {
                if (!player.method_31549().field_7477) {
                    stack.method_7934(1);
                }
            } else {
                stack.method_7970(1, player, class_3222.method_56079(hand));
            }
            // Pitch is random, between 1.0 and 1.4.
            player.method_5783(class_3417.field_26980, 0.8F, 1.0F + world.field_9229.method_43057() * 0.4F);
            // The key ends in the gift's lower-case name, for example theme_item.compassion_bowl.
            // The message is shown on the action bar.
            player.method_7353(class_2561.method_43471("message.bodhi-wisdom-guardians-blvdhtn2.theme_item." + gift.name().toLowerCase()), true);
        }
        return class_1269.field_5812;
    }

    /**
     * A new constant gets no effect of its own until the switch above handles it. It would still
     * trigger the cooldown, the spending step and a message.
     */
    public enum Gift {
        INCENSE,
        PRAYER_WHEEL,
        COMPASSION_BOWL,
        KARMA_CHARM,
        SUTRA_SCROLL
    }
}
