/*
 * Lets a player sit on this block. When it is used, the server-side branch first looks for
 * armor-stand seats carrying SEAT_TAG around the block. If one of them already has a rider, it
 * refuses; otherwise it discards them all and spawns a fresh invisible, tagged stand to mount the
 * player on. The tag is the only link between a block and its seats, so the search and cleanup see
 * only stands that were given it. A successful sit plays a sound, shows a message and records
 * compassion for server players.
 */
package solrara;

import java.util.List;

import net.minecraft.class_1269;
import net.minecraft.class_1531;
import net.minecraft.class_1657;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class MeditationThroneBlock extends class_2248 {
	/**
	 * Both the seat search in method_55766 and each new seat use this tag, so any stand spawned
	 * under a different tag would no longer be found or cleaned up here.
	 */
	private static final String SEAT_TAG = "bodhi_meditation_throne_seat";
	/**
	 * Union of four boxes in 0–16 pixel units: a full-width base 7 high, an upright panel from 7
	 * to 16 spanning z 12–15, and two 3×3 posts 12 high at the z 1–4 corners.
	 */
	private static final class_265 SHAPE = class_259.method_17786(
			class_2248.method_9541(1.0, 0.0, 1.0, 15.0, 7.0, 15.0),
			class_2248.method_9541(2.0, 7.0, 12.0, 14.0, 16.0, 15.0),
			class_2248.method_9541(1.0, 0.0, 1.0, 4.0, 12.0, 4.0),
			class_2248.method_9541(12.0, 0.0, 1.0, 15.0, 12.0, 4.0)
	);

	public MeditationThroneBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return SHAPE;
	}

	@Override
	protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
		// When method_8608 is true, it returns field_5812 without touching any entities, so seats
		// are only ever created in the class_3218 branch below.
		if (world.method_8608()) {
			return class_1269.field_5812;
		}

		// This is the only path that returns field_5811; every other outcome returns field_5812.
		if (!(world instanceof class_3218 serverWorld)) {
			return class_1269.field_5811;
		}

		// Clear out stale seats; refuse if someone is already sitting
		class_238 seatBox = new class_238(pos).method_1009(0.25, 0.75, 0.25);
		// Grows the block's cube by 0.25 horizontally and 0.75 vertically, which easily contains a
		// seat spawned 0.18 above the base. The tag filter leaves ordinary armor stands alone.
		List<class_1531> seats = serverWorld.method_8390(class_1531.class, seatBox, seat -> seat.method_5752().contains(SEAT_TAG));

		for (class_1531 seat : seats) {
			// An occupied seat ends the call at once, so any seats later in the list are not
			// discarded this time.
			if (seat.method_5782()) {
				player.method_7353(class_2561.method_43471("message.bodhi-wisdom-guardians-blvdhtn2.throne_occupied"), true);
				return class_1269.field_5812;
			}

			// Empty leftover seats are removed before spawning, so repeated use does not pile up
			// stands at this block.
			seat.method_31472();
		}

		// An invisible, tagged armor stand acts as the seat entity
		class_1531 seat = new class_1531(serverWorld, pos.method_10263() + 0.5, pos.method_10264() + 0.18, pos.method_10260() + 0.5);
		seat.method_5648(true);
		seat.method_5875(true);
		seat.method_5684(true);
		seat.method_5780(SEAT_TAG);

		// Because of short-circuiting, mounting is not attempted when method_30736 returns false.
		if (serverWorld.method_30736(seat) && player.method_5873(seat, true)) {
			serverWorld.method_8396(null, pos, class_3417.field_26980, class_3419.field_15245, 0.8F, 0.8F);
			player.method_7353(class_2561.method_43471("message.bodhi-wisdom-guardians-blvdhtn2.throne_sit"), true);

			if (player instanceof class_3222 serverPlayer) {
				// Adds 2 per successful sit, and only for class_3222 players.
				BodhiKarmaManager.recordCompassion(serverPlayer, 2);
			}
		} else {
			// Discarding here prevents a failed spawn or mount from leaving an empty tagged seat
			// behind.
			seat.method_31472();
		}

		return class_1269.field_5812;
	}
}
