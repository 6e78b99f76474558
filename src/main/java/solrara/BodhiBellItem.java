/*
 * Bell item that, when used on the server, gives the user two 100-tick effects, an action-bar
 * message and a sound. It also costs one durability point from the stack in the used hand and puts
 * the item on a 160-tick cooldown.
 */
package solrara;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class BodhiBellItem extends class_1792 {
    public BodhiBellItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (!world.method_8608()) {
            user.method_6092(new class_1293(class_1294.field_5924, 100, 0));
            user.method_6092(new class_1293(class_1294.field_5907, 100, 0));
            user.method_7353(class_2561.method_43471("message.bodhi-wisdom-guardians-blvdhtn2.bell"), true);
            // A null player argument means the sound goes to everyone nearby, the user included.
            world.method_8396(null, user.method_24515(), class_3417.field_17265, class_3419.field_15248, 0.9f, 1.15f);
            stack.method_7970(1, user, class_1657.method_56079(hand));
            user.method_7357().method_62835(method_7854(), 160);
        }
        return class_1269.field_5812;
    }
}
