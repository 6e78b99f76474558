/*
 * A staff that acts on right-click on the server: it grants two timed status effects, wears one
 * durability point and starts an 18-second (360-tick) cooldown. It also shows an action-bar
 * message and plays a sound.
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

public class DharmaStaffItem extends class_1792 {
    public DharmaStaffItem(class_1792.class_1793 settings) {
        super(settings);
    }

    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        // The client side applies nothing but still returns the same success result.
        if (!world.method_8608()) {
            user.method_6092(new class_1293(class_1294.field_5910, 600, 0));
            user.method_6092(new class_1293(class_1294.field_5907, 400, 0));
            stack.method_7970(1, user, class_1657.method_56079(hand));
            user.method_7357().method_62835(stack, 360);
            user.method_7353(class_2561.method_43471("message.bodhi-wisdom-guardians-blvdhtn2.dharma_staff"), true);
            // With null as the source player, the sound plays to all nearby players, the user
            // included.
            world.method_8396(null, user.method_24515(), class_3417.field_26980, class_3419.field_15248, 0.75F, 0.7F);
        }
        return class_1269.field_5812;
    }
}
