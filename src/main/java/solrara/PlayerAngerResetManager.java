/*
 * Clears hostility aimed at one player after a justice event and then grants a timed grace window.
 * markDeathJusticeServed strips the player's hostility tags, resets karma through
 * BodhiKarmaManager, records a ledger entry, queues the player for respawn grace, and runs a wide
 * aggression sweep over the loaded entities. tickWorld is meant to run for each server world every
 * tick. When a queued player is alive again, it restarts the grace from that moment, and while the
 * grace lasts it repeats a narrower sweep. All of this shared state is held in static collections
 * keyed by player UUID, so it is common to every world.
 */
package solrara;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_10583;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_4095;
import net.minecraft.class_4139;
import net.minecraft.class_4140;

public final class PlayerAngerResetManager {
	/**
	 * 400 ticks, which ledgerText divides by 20 and shows as 20s, the same figure as the respawn
	 * message.
	 */
	private static final int GRACE_TICKS = 20 * 20;
	/**
	 * Compared with the player's field_6012 counter rather than world time, so the sweeps follow
	 * that counter's multiples of 20.
	 */
	private static final int RESPAWN_SCAN_INTERVAL_TICKS = 20;
	/**
	 * Grace expiry time for each player; tickWorld removes an entry once isInGrace no longer
	 * holds.
	 */
	private static final Map<UUID, Long> GRACE_UNTIL = new HashMap<>();
	private static final Set<UUID> WAITING_FOR_RESPAWN_GRACE = new HashSet<>();
	/**
	 * Keeps only the latest entry per player; each reset overwrites it and nothing here removes
	 * it.
	 */
	private static final Map<UUID, LedgerEntry> LEDGER = new HashMap<>();

	/**
	 * Set on the player, on every villager that is swept, and on any entity whose targeting of the
	 * player was cleared.
	 */
	private static final String RESOLVED_TAG = "ConflictResolvedByJustice";
	/**
	 * Each one is removed in turn by clearHostilityTags, from both the player and the swept
	 * entities.
	 */
	private static final String[] HOSTILITY_TAGS = {
			"HostileToVillage", "hostile_to_village", "VillageBondsHostile", "VillageBondsEnemy",
			"WasAttackedByPlayer", "SawPlayerAttackVillager", "PlayerHarmedFamilyMember",
			"PlayerHarmedFactionMember", "PlayerIsDangerous", "FactionHostile", "FactionEnemy",
			"KingdomEnemy", "KingdomBounty", "KingdomHostile", "GuardAggro",
			"VillageGuardAggro", "BodhiKarmaAggression", "BodhiPunishmentAggression",
			"BodhiGuardianAggro"
	};

	private PlayerAngerResetManager() {
	}

	public static void tickWorld(class_3218 world) {
		long now = world.method_8510();

		for (class_3222 player : world.method_18456()) {
			UUID uuid = player.method_5667();

			// The alive check comes first, so a dead player stays queued; remove() both tests and
			// consumes the entry, so the grace restart and message happen once per queuing.
			if (player.method_5805() && WAITING_FOR_RESPAWN_GRACE.remove(uuid)) {
				startGrace(player, now);
				player.method_7353(class_2561.method_43470("Justice is served: village, faction, kingdom, and Bodhi anger are cleared. You have 20 seconds of peace."), false);
			}

			if (isInGrace(player)) {
				// In grace mode the sweep radius is 96 instead of 256, and non-villagers only lose
				// brain memories if they were targeting the player.
				if (player.field_6012 % RESPAWN_SCAN_INTERVAL_TICKS == 0) {
					neutralizeLoadedAggression(player, true);
					world.method_65096(class_2398.field_11211, player.method_23317(), player.method_23318() + 1.0D, player.method_23321(), 6, 0.45D, 0.35D, 0.45D, 0.01D);
				}
			} else {
				// Reached once the grace has expired or there is no entry, which keeps the map
				// from holding stale expiries.
				GRACE_UNTIL.remove(uuid);
			}
		}
	}

	/**
	 * Example: death at time 1000 stores expiry 1400; if the player is seen alive at 1300,
	 * tickWorld moves it to 1700, so the 20s count from respawn.
	 */
	public static void markDeathJusticeServed(class_3218 deathWorld, class_3222 player) {
		UUID uuid = player.method_5667();
		long now = deathWorld.method_8510();

		WAITING_FOR_RESPAWN_GRACE.add(uuid);
		GRACE_UNTIL.put(uuid, now + GRACE_TICKS);

		clearHostilityTags(player);
		player.method_5780(RESOLVED_TAG);
		BodhiKarmaManager.resetKarmaToNeutral(player);
		// Every flag is passed as true, so the ledger reports every line as cleared.
		LedgerEntry entry = new LedgerEntry(now, true, true, true, true, true, true, true);
		LEDGER.put(uuid, entry);

		// Full sweep: radius 256, and brain memories about the player are cleared on every nearby
		// living entity, not just those targeting them.
		neutralizeLoadedAggression(player, false);
		deathWorld.method_8396(null, player.method_24515(), class_3417.field_19167, class_3419.field_15254, 0.8F, 1.0F);
	}

	/**
	 * Grace starts right away here, but the player is also left queued, so the next tickWorld pass
	 * while they are alive restarts the grace and sends the respawn message.
	 */
	public static void markBodhiPunishmentResolved(class_3222 player) {
		markDeathJusticeServed(player.method_51469(), player);
		startGrace(player, player.method_51469().method_8510());
	}

	public static boolean isInGrace(class_1657 player) {
		// Any world that is not a class_3218 reports no grace.
		if (!(player.method_37908() instanceof class_3218 world)) {
			return false;
		}
		// With no entry, Long.MIN_VALUE compares below any time; the strict > means the grace ends
		// on the expiry tick itself.
		return GRACE_UNTIL.getOrDefault(player.method_5667(), Long.MIN_VALUE) > world.method_8510();
	}

	public static class_2561 ledgerText(class_3222 player) {
		LedgerEntry entry = LEDGER.get(player.method_5667());
		if (entry == null) {
			return class_2561.method_43470("Village Ledger: no justice reset has been recorded for you yet.");
		}

		// Example: expiry 1700 and time 1510 give 190 ticks, and integer division shows 9s; after
		// tickWorld drops the entry, the default 0 gives 0s.
		long remaining = Math.max(0L, GRACE_UNTIL.getOrDefault(player.method_5667(), 0L) - player.method_51469().method_8510());
		return class_2561.method_43470(
				"Village Ledger \u2014 justice served\n"
						+ "Player hostility cleared: " + yes(entry.playerHostilityCleared) + "\n"
						+ "Faction anger cleared: " + yes(entry.factionAngerCleared) + "\n"
						+ "Kingdom hostility cleared: " + yes(entry.kingdomHostilityCleared) + "\n"
						+ "Karma reset: " + yes(entry.karmaReset) + "\n"
						+ "Villager memories neutralized: " + yes(entry.villagerMemoriesCleared) + "\n"
						+ "Guard aggro reset: " + yes(entry.guardAggroCleared) + "\n"
						+ "Combat targets reset: " + yes(entry.combatTargetsCleared) + "\n"
						+ "Respawn grace remaining: " + (remaining / 20L) + "s"
		);
	}

	private static void startGrace(class_3222 player, long now) {
		GRACE_UNTIL.put(player.method_5667(), now + GRACE_TICKS);
	}

	private static void neutralizeLoadedAggression(class_3222 player, boolean graceOnly) {
		// Visits every entity in every world the server lists, so its cost grows with the number
		// of loaded entities.
		for (class_3218 world : player.method_5682().method_3738()) {
			for (class_1297 entity : world.method_27909()) {
				if (entity == player || !(entity instanceof class_1309 living)) {
					continue;
				}

				// Villagers are always handled, wherever they are loaded
				boolean relevant = isNearPlayer(entity, player, graceOnly ? 96.0D : 256.0D)
						|| entity instanceof class_1646;
				// isNearPlayer compares squared distances, so the radius 96 becomes a 9216 limit.
				if (!relevant) {
					continue;
				}

				clearHostilityTags(entity);
				boolean wasTargetingPlayer = false;

				// Matches by UUID, so any entity object that carries the player's UUID counts as
				// the player.
				if (living instanceof class_1308 mob && mob.method_5968() != null && mob.method_5968().method_5667().equals(player.method_5667())) {
					mob.method_5980(null);
					wasTargetingPlayer = true;
				}

				if (living.method_6065() != null && living.method_6065().method_5667().equals(player.method_5667())) {
					living.method_6015(null);
					wasTargetingPlayer = true;
				}

				// Villagers always get their incident records and memories cleared, while other
				// mobs only do when they were targeting the player or on a full sweep.
				if (living instanceof class_1646 villager) {
					clearVillagerIncident(player, villager);
					clearBrainMemories(villager, player, true);
				} else if (wasTargetingPlayer || !graceOnly) {
					clearBrainMemories(living, player, false);
				}

				if (wasTargetingPlayer) {
					entity.method_5780(RESOLVED_TAG);
				}
			}
		}
	}

	private static void clearVillagerIncident(class_3222 player, class_1646 villager) {
		// Removes the two class_4139 entries that this villager holds against the player's UUID.
		villager.method_21651().method_35124(player.method_5667(), class_4139.field_18424);
		villager.method_21651().method_35124(player.method_5667(), class_4139.field_18425);
		villager.method_5780(RESOLVED_TAG);
	}

	/**
	 * Each of the six memory slots is erased only if it refers to the player; villagerLike also
	 * erases field_22333 whatever it holds.
	 */
	private static void clearBrainMemories(class_1309 entity, class_3222 player, boolean villagerLike) {
		class_4095<?> brain = entity.method_18868();
		forgetIfPlayerMemory(brain, class_4140.field_22333, player);
		forgetIfPlayerMemory(brain, class_4140.field_22355, player);
		forgetIfPlayerMemory(brain, class_4140.field_18452, player);
		forgetIfPlayerMemory(brain, class_4140.field_18451, player);
		forgetIfPlayerMemory(brain, class_4140.field_22357, player);
		forgetIfPlayerMemory(brain, class_4140.field_25360, player);

		if (villagerLike) {
			brain.method_18875(class_4140.field_22333);
		}
	}

	private static void forgetIfPlayerMemory(class_4095<?> brain, class_4140<?> memory, class_3222 player) {
		// A memory type the brain never registered gives null, not an empty Optional.
		Optional<?> value = brain.method_46873(memory);
		if (value != null && value.isPresent() && referencesPlayer(value.get(), player)) {
			brain.method_18875(memory);
		}
	}

	/**
	 * Unwraps nested Optionals by recursion and compares UUIDs for entities, raw UUIDs,
	 * class_10583 references and class_1282 values with a non-null method_5529; any other value
	 * gives false.
	 */
	private static boolean referencesPlayer(Object value, class_3222 player) {
		if (value instanceof Optional<?> optional) {
			return optional.isPresent() && referencesPlayer(optional.get(), player);
		}
		if (value instanceof class_1297 entity) {
			return entity.method_5667().equals(player.method_5667());
		}
		if (value instanceof UUID uuid) {
			return uuid.equals(player.method_5667());
		}
		if (value instanceof class_10583<?> reference) {
			return reference.method_66263().equals(player.method_5667());
		}
		if (value instanceof class_1282 source && source.method_5529() != null) {
			return source.method_5529().method_5667().equals(player.method_5667());
		}
		return false;
	}

	private static void clearHostilityTags(class_1297 entity) {
		for (String tag : HOSTILITY_TAGS) {
			entity.method_5738(tag);
		}
	}

	private static boolean isNearPlayer(class_1297 entity, class_3222 player, double radius) {
		// Checking the world first means an entity in another world never counts as near, whatever
		// its coordinates.
		return entity.method_37908() == player.method_37908()
				&& entity.method_5858(player) <= radius * radius;
	}

	private static String yes(boolean value) {
		return value ? "cleared" : "not cleared";
	}

	/**
	 * One snapshot of what a reset cleared; ledgerText reads only the boolean flags.
	 */
	private record LedgerEntry(long time, boolean playerHostilityCleared, boolean factionAngerCleared,
	                           boolean kingdomHostilityCleared, boolean karmaReset, boolean villagerMemoriesCleared,
	                           boolean guardAggroCleared, boolean combatTargetsCleared) {
	}
}
