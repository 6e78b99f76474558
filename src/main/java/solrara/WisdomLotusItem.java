/*
 * Item that, on the server, grants three 90-second potion effects, calls method_7255 with 12,
 * records 3 compassion, uses up one item unless the field_7477 ability is set, and sends a message
 * and sound. The client does nothing, and both sides return the same result.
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
import net.minecraft.class_3222;
import net.minecraft.class_3417;

public class WisdomLotusItem extends class_1792 {
	/**
	 * 1800 ticks, shared by all three effects.
	 */
	private static final int LONG_MEDITATION_TICKS = 20 * 90;

	public WisdomLotusItem(class_1792.class_1793 settings) {
		super(settings);
	}

	@Override
	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		class_1799 stack = user.method_5998(hand);
		if (!world.method_8608()) {
			// Amplifier 1 for this effect and 0 for the other two.
			user.method_6092(new class_1293(class_1294.field_5924, LONG_MEDITATION_TICKS, 1));
			user.method_6092(new class_1293(class_1294.field_5907, LONG_MEDITATION_TICKS, 0));
			user.method_6092(new class_1293(class_1294.field_5925, LONG_MEDITATION_TICKS, 0));
			user.method_7255(12);
			if (user instanceof class_3222 player) {
				BodhiKarmaManager.recordCompassion(player, 3);
			}

			if (!user.method_31549().field_7477) {
				stack.method_7934(1);
			}

			user.method_7353(class_2561.method_43471("message.bodhi-wisdom-guardians-blvdhtn2.wisdom_lotus"), true);
			user.method_5783(class_3417.field_26980, 0.7F, 1.2F);
		}
		return class_1269.field_5812;
	}
}
