/*
 * Defines a villager subtype with a fixed variant. It adds a melee goal, a gardening goal and a
 * targeting goal for class_1588 entities. On the server, using an offering item on it records a
 * karma offering, limited to once per player per day; any other use sends a variant saying and
 * records compassion. Donation days are saved to and loaded from NBT, and any damage from a server
 * player records harm before normal damage handling.
 */
package solrara;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1366;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class TempleMonkEntity extends class_1646 {
	private final TempleMonkVariant variant;
	/**
	 * Maps player UUID to the day index (method_8532 / 24000) of their last donation to this
	 * particular monk.
	 */
	private final Map<UUID, Long> donationDays = new HashMap<>();

	public TempleMonkEntity(class_1299<? extends class_1646> entityType, class_1937 world, TempleMonkVariant variant) {
		super(entityType, world);
		this.variant = variant;
	}

	public TempleMonkVariant getVariant() {
		return this.variant;
	}

	@Override
	protected void method_5959() {
		super.method_5959();
		this.field_6201.method_6277(2, new class_1366(this, 1.05D, false));
		this.field_6201.method_6277(3, new MonkGardeningGoal(this));
		this.field_6185.method_6277(2, new class_1400<>(this, class_1588.class, true));
	}

	@Override
	public class_1269 method_5992(class_1657 player, class_1268 hand) {
		// On the client it returns before touching the stack or the karma state.
		if (this.method_37908().method_8608()) {
			return class_1269.field_5812;
		}

		class_1799 stack = player.method_5998(hand);
		if (player instanceof class_3222 serverPlayer && isOffering(stack)) {
			if (!canReceiveDonation(serverPlayer)) {
				player.method_7353(class_2561.method_43471("message.bodhi-wisdom-guardians-blvdhtn2.donation_already_today"), true);
				return class_1269.field_5812;
			}

			// A wisdom lotus is worth 45 and every other offering 28.
			int offeringValue = stack.method_31574(ModItems.WISDOM_LOTUS) ? 45 : 28;
			// No item is used up while the player's field_7477 ability flag is set.
			if (!player.method_31549().field_7477) {
				stack.method_7934(1);
			}

			markDonation(serverPlayer);
			BodhiKarmaManager.recordOffering(serverPlayer, offeringValue);
			BodhiKarmaManager.sendSanghaCharityExcerpt(serverPlayer);
			this.method_37908().method_8396(null, this.method_24515(), class_3417.field_14891, class_3419.field_15254, 0.7F, 1.25F);
			return class_1269.field_5812;
		}

		// Reached when the held stack is not an offering, or the player is not a class_3222.
		player.method_7353(class_2561.method_43469(
				"message.bodhi-wisdom-guardians-blvdhtn2.temple_monk_saying",
				this.variant.displayName,
				class_2561.method_43471(randomSayingKey())
		), false);
		// The pitch varies from 1.0 up to 1.2 depending on the random float.
		this.method_37908().method_8396(null, this.method_24515(), class_3417.field_26980, class_3419.field_15254, 0.55F, 1.0F + this.method_59922().method_43057() * 0.2F);
		if (player instanceof class_3222 serverPlayer) {
			BodhiKarmaManager.recordCompassion(serverPlayer, 1);
		}
		return class_1269.field_5812;
	}

	private static boolean isOffering(class_1799 stack) {
		return stack.method_31574(ModItems.LOTUS_PETALS)
				|| stack.method_31574(ModItems.WISDOM_LOTUS)
				|| stack.method_31574(ModItems.INCENSE_STICK)
				|| stack.method_31574(ModItems.INCENSE_BUNDLE)
				|| stack.method_31574(ModItems.SUTRA_SCROLL)
				|| stack.method_31574(ModItems.COMPASSION_BOWL)
				|| stack.method_31574(ModItems.PRAYER_WHEEL)
				|| stack.method_31574(ModItems.KARMA_CHARM);
	}

	private String randomSayingKey() {
		// Builds the key from this variant's id and a random number, e.g.
		// "...saying.temple_monk_lotus.2".
		return "message.bodhi-wisdom-guardians-blvdhtn2.saying." + this.variant.id + "." + (1 + this.method_59922().method_43048(3));
	}

	private boolean canReceiveDonation(class_3222 player) {
		// Example: time 50000 gives day 2, so a donation stored as day 2 blocks another until time
		// reaches 72000; the Long.MIN_VALUE default never matches a real day.
		long day = this.method_37908().method_8532() / 24000L;
		return this.donationDays.getOrDefault(player.method_5667(), Long.MIN_VALUE) != day;
	}

	private void markDonation(class_3222 player) {
		this.donationDays.put(player.method_5667(), this.method_37908().method_8532() / 24000L);
	}

	@Override
	public void method_5652(class_2487 nbt) {
		super.method_5652(nbt);
		class_2487 donations = new class_2487();
		this.donationDays.forEach((uuid, day) -> donations.method_10544(uuid.toString(), day));
		nbt.method_10566("BodhiDonationDays", donations);
	}

	@Override
	public void method_5749(class_2487 nbt) {
		super.method_5749(nbt);
		// Clearing first keeps entries from earlier state from mixing with the loaded ones.
		this.donationDays.clear();
		nbt.method_10562("BodhiDonationDays").ifPresent(donations -> {
			for (String key : donations.method_10541()) {
				try {
					// A stored value that cannot be read falls back to Long.MIN_VALUE, which
					// canReceiveDonation treats as never donated.
					this.donationDays.put(UUID.fromString(key), donations.method_68080(key, Long.MIN_VALUE));
				} catch (IllegalArgumentException ignored) {
					// keys that are not UUIDs are skipped
				}
			}
		});
	}

	@Override
	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		if (source.method_5529() instanceof class_3222 player) {
			// Harm is recorded before super runs, so it counts even if the damage is then
			// rejected.
			BodhiKarmaManager.recordHarm(player, 45);
		}
		return super.method_64397(world, source, amount);
	}
}
