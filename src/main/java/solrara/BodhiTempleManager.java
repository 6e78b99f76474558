/*
 * Finds, builds and maintains temples beside villages, and runs the timed effects around them.
 * Each tickWorld call thaws entities whose freeze has run out, repels mobs from monks when world
 * time is a multiple of 10, and for each player tries lotus growth every 20 ticks and temple
 * generation every 200. Placement goes from the nearest village POI to
 * findExistingTempleForVillage, then the in-memory village marks, then
 * chooseVillageBuiltTempleCenter and canVillageBuildTempleAt, then buildTemple, whose steps must
 * keep their order because later ones overwrite or clear earlier ones. Four static collections,
 * shared by every world, hold frozen entities, marked village cells, temple centers and built
 * routes; they start empty in each process, so standing temples are found again by scanning for
 * the altar.
 */
package solrara;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1646;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1923;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2281;
import net.minecraft.class_2302;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2354;
import net.minecraft.class_238;
import net.minecraft.class_2383;
import net.minecraft.class_2397;
import net.minecraft.class_2399;
import net.minecraft.class_243;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_2544;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2742;
import net.minecraft.class_2750;
import net.minecraft.class_2756;
import net.minecraft.class_2771;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_3749;
import net.minecraft.class_4153;
import net.minecraft.class_7477;

/**
 * Temple-local coordinates throughout are offsets from an origin at the low x and z corner of the
 * floor: the shell covers 0 to 21 on x and z, the altar sits at (10, 2, 10), and the center used
 * for placement, density records and lookups is origin + (11, 0, 11).
 */
public final class BodhiTempleManager {
	/**
	 * Within this class it only feeds the derived radii below: one fifth of it by integer
	 * division, 222, for the village search and distance limit, and all of it for the density
	 * radius.
	 */
	public static final int TEMPLE_SPACING = 1111;
	/**
	 * Side length of the shell: floor at y 0, roof at y 21, walls at 0 and 21 on x and z. Most
	 * layout offsets in the building methods are written against it, so changing it moves the
	 * walls but not many of the fixed offsets.
	 */
	private static final int TEMPLE_SIZE = 22;
	/**
	 * Here it feeds only villageTempleCenter, where 116 + 22 sets the shortest hashed distance
	 * from a village to 138 blocks.
	 */
	private static final int TEMPLE_TRIGGER_RADIUS = 116;
	/**
	 * Radius of the nearest-village query for a player or caller position; 1111 / 5 = 222.
	 */
	private static final int VILLAGE_TEMPLE_SEARCH_RADIUS = TEMPLE_SPACING / 5;
	/**
	 * No temple center farther than 222 blocks horizontally from the village is accepted or looked
	 * up for it; the test compares squares, against 49284.
	 */
	private static final int VILLAGE_TEMPLE_MAX_DISTANCE = TEMPLE_SPACING / 5;
	/**
	 * Used twice: as the radius of the POI scan that groups a village's POIs, and as the per-axis
	 * half-width of the box test in sameVillageCluster.
	 */
	private static final int VILLAGE_CLUSTER_SCAN_RADIUS = 96;
	/**
	 * Horizontal radius within which recorded temple centers count toward the density limit.
	 */
	private static final int TEMPLE_DENSITY_RADIUS = TEMPLE_SPACING;
	/**
	 * A candidate is refused when two or more recorded centers lie within 1111 blocks of it.
	 */
	private static final int TEMPLE_DENSITY_LIMIT = 2;
	private static final int TEMPLE_MIN_DISTANCE_FROM_OTHER_TEMPLES = 0;
	/**
	 * A village POI within 112 blocks of a candidate center either pushes the center away in
	 * adjustedTempleCenterOutsideVillages or, when it belongs to another cluster, rules the site
	 * out in canVillageBuildTempleAt.
	 */
	private static final int TEMPLE_VILLAGE_EXCLUSION_RADIUS = 112;
	/**
	 * Margin around the footprint for clearing, platform and stair-removal work: those loops run
	 * from -18 to 39 on x and z, a 58 by 58 area.
	 */
	private static final int TEMPLE_OUTSIDE_FOOTPRINT_MARGIN = 18;
	/**
	 * Margin for the protected-block scan, wider than the building margin: offsets -58 to 80 on x
	 * and z, which holds every garden plot and tree buildTemple places, out to 54 and -33 plus
	 * their leaves.
	 */
	private static final int TEMPLE_PROTECTED_FOOTPRINT_MARGIN = 58;
	/**
	 * Bounds of the seeded apron radius picked in platformPlan; the outline half-width is 11 plus
	 * this, so 17 to 21 blocks from the center.
	 */
	private static final int PLATFORM_MIN_APRON_RADIUS = 6;
	private static final int PLATFORM_MAX_APRON_RADIUS = 10;
	/**
	 * Half the footprint: added to an origin on x and z it gives the center, subtracted from a
	 * center it gives the origin back.
	 */
	private static final int PLATFORM_BASE_HALF = TEMPLE_SIZE / 2;
	/**
	 * A path step becomes a tunnel when the surface there rises more than 7 blocks above the
	 * planned height.
	 */
	private static final int PATH_TUNNEL_OVERBURDEN = 7;
	/**
	 * Air blocks cleared above each tunnel floor.
	 */
	private static final int PATH_TUNNEL_HEIGHT = 3;
	/**
	 * Each lotus pass makes 7 random tries within 24 blocks of a player on x and z.
	 */
	private static final int LOTUS_GROWTH_RADIUS = 24;
	private static final int LOTUS_GROWTH_ATTEMPTS = 7;
	/**
	 * Half-width of the box around a meditating player whose entities are frozen.
	 */
	private static final int FREEZE_RADIUS = 48;
	/**
	 * Half-width of the box around each monk in which mobs are pushed and slowed; plus 2 it is
	 * also the distance close mobs are moved out to.
	 */
	private static final int MONK_NO_MOB_RADIUS = 24;
	/**
	 * Mobs closer than this to a monk are relocated, not only pushed.
	 */
	private static final int MONK_HARD_EXCLUSION_RADIUS = 10;
	private static final int TEMPLE_VILLAGE_FORMATION_DISTANCE = 96;
	/**
	 * Candidate offsets from a village, tried in a rotation set by its position: four at 168 on
	 * one axis, four diagonals at 132 on both (about 187 blocks) and four at 208 on one axis. All
	 * lie inside the 222 limit before any push away from other villages.
	 */
	private static final int[][] VILLAGE_TEMPLE_OFFSETS = {
			{0, -168}, {0, 168}, {-168, 0}, {168, 0},
			{-132, -132}, {132, -132}, {-132, 132}, {132, 132},
			{0, -208}, {0, 208}, {-208, 0}, {208, 0}
	};
	/**
	 * Keyed by entity UUID; holds each frozen entity's pre-freeze flags and the world time at
	 * which thawExpiredEntities restores them.
	 */
	private static final Map<UUID, FrozenEntityState> FROZEN_ENTITIES = new HashMap<>();
	/**
	 * villageKey cells of every POI of a village that already has a temple; a marked village gets
	 * no new build while the set is kept.
	 */
	private static final Set<Long> GENERATED_VILLAGE_TEMPLES = new HashSet<>();
	/**
	 * Packed centers (origin + 11) of temples built or found; read by the density count and as the
	 * last lookup in findExistingTempleForVillage.
	 */
	private static final Set<Long> GENERATED_TEMPLE_CENTERS = new HashSet<>();
	/**
	 * Keys from buildVillageTemplePathOnce, so each pair of village cell and temple chunk gets its
	 * path laid once while the set is kept.
	 */
	private static final Set<String> BUILT_VILLAGE_TEMPLE_ROUTES = new HashSet<>();

	private BodhiTempleManager() {
	}

	/**
	 * Thawing runs first on every call, so an expired freeze is lifted even when no other work is
	 * due. The modulo tests use world time from method_8510, so if this runs once per tick, mob
	 * repelling happens every 10th tick, lotus growth every 20th and temple generation every
	 * 200th, the last two around each player in this world.
	 */
	public static void tickWorld(class_3218 world) {
		long time = world.method_8510();
		thawExpiredEntities(world, time);
		if (time % 10L == 0L) {
			keepMobsAwayFromMonks(world);
		}
		for (class_3222 player : world.method_18456()) {
			if (time % 200L == 0L) {
				generateVillageBuiltTempleIfClose(world, player.method_24515());
			}
			if (time % 20L == 0L) {
				spreadLotusFlowers(world, player.method_24515());
			}
		}
	}

	public static class_2338 nearestTempleCenter(class_2338 pos) {
		return pos;
	}

	/**
	 * Runs the same flow as generateVillageBuiltTempleIfClose, but also gathers monks at an
	 * existing temple and reports its position. It returns the altar position, origin + (10, 2,
	 * 10), when a temple is found or built, and near unchanged when no village POI is within 222
	 * blocks, the village is marked with no temple found, no candidate passes, or the chosen site
	 * fails its checks at build time.
	 */
	public static class_2338 ensureNearestTemple(class_3218 world, class_2338 near) {
		Optional<class_2338> villagePoi = nearestVillagePoi(world, near, VILLAGE_TEMPLE_SEARCH_RADIUS);
		if (villagePoi.isEmpty()) {
			return near;
		}
		class_2338 village = villagePoi.get();
		// Lookup comes before the marks, so a temple that stands in the world is reused even after
		// the in-memory marks were emptied.
		Optional<class_2338> existingOrigin = findExistingTempleForVillage(world, village);
		if (existingOrigin.isPresent()) {
			class_2338 origin = existingOrigin.get();
			gatherMonks(world, origin);
			markVillageTempleGenerated(world, village);
			// Records the center as origin + 11 so later density counts include this temple.
			GENERATED_TEMPLE_CENTERS.add(origin.method_10069(PLATFORM_BASE_HALF, 0, PLATFORM_BASE_HALF).method_10063());
			// templePathTarget picks the nearest of four approach points; the once-wrapper lays
			// nothing if this village cell and target chunk were already joined.
			buildVillageTemplePathOnce(world, village, templePathTarget(village, origin));
			return origin.method_10069(10, 2, 10);
		}
		// Marked but not found: the village counts as served and the caller's position comes back.
		if (isVillageTempleMarked(world, village)) {
			return near;
		}
		Optional<class_2338> safeCenter = chooseVillageBuiltTempleCenter(world, village);
		if (safeCenter.isEmpty()) {
			return near;
		}
		class_2338 center = safeCenter.get();
		// chooseVillageBuiltTempleCenter returned origin + 11 at the surface height, so
		// recomputing the origin lands on the same corner as long as that column's height is
		// unchanged.
		class_2338 origin = aboveGroundTempleOrigin(world, center);
		// The site checks are repeated here; if a temple already stands at this origin, the last
		// branch adopts it instead of building.
		if (!isTemplePresent(world, origin) && canVillageBuildTempleAt(world, origin, village)) {
			buildTemple(world, origin, true);
			markVillageTempleGenerated(world, village);
			GENERATED_TEMPLE_CENTERS.add(center.method_10063());
		} else if (!isTemplePresent(world, origin)) {
			return near;
		} else {
			gatherMonks(world, origin);
			markVillageTempleGenerated(world, village);
		}
		buildVillageTemplePathOnce(world, village, templePathTarget(village, origin));
		return origin.method_10069(10, 2, 10);
	}

	/**
	 * Public entry to the same build-if-close logic tickWorld runs around each player every 200
	 * ticks.
	 */
	public static void generateNearestTempleIfClose(class_3218 world, class_2338 near) {
		generateVillageBuiltTempleIfClose(world, near);
	}

	/**
	 * Unlike ensureNearestTemple, nothing is returned and no monks are gathered at an existing
	 * temple. When the chosen site fails its last check the village stays unmarked, so a later
	 * call tries again.
	 */
	private static void generateVillageBuiltTempleIfClose(class_3218 world, class_2338 near) {
		Optional<class_2338> villagePoi = nearestVillagePoi(world, near, VILLAGE_TEMPLE_SEARCH_RADIUS);
		if (villagePoi.isEmpty()) {
			return;
		}
		class_2338 village = villagePoi.get();
		Optional<class_2338> existingOrigin = findExistingTempleForVillage(world, village);
		if (existingOrigin.isPresent()) {
			class_2338 origin = existingOrigin.get();
			markVillageTempleGenerated(world, village);
			// The existing temple's center is added again on each call; the set keeps one copy.
			GENERATED_TEMPLE_CENTERS.add(origin.method_10069(PLATFORM_BASE_HALF, 0, PLATFORM_BASE_HALF).method_10063());
			buildVillageTemplePathOnce(world, village, templePathTarget(village, origin));
			return;
		}
		if (isVillageTempleMarked(world, village)) {
			return;
		}
		Optional<class_2338> safeCenter = chooseVillageBuiltTempleCenter(world, village);
		if (safeCenter.isEmpty()) {
			return;
		}
		class_2338 center = safeCenter.get();
		class_2338 origin = aboveGroundTempleOrigin(world, center);
		if (!isTemplePresent(world, origin) && canVillageBuildTempleAt(world, origin, village)) {
			buildTemple(world, origin, true);
			markVillageTempleGenerated(world, village);
			GENERATED_TEMPLE_CENTERS.add(center.method_10063());
			buildVillageTemplePathOnce(world, village, templePathTarget(village, origin));
		}
	}

	/**
	 * Tries all 12 offsets, starting at an index hashed from the village x and z, so each village
	 * has its own fixed order and repeat calls agree. Example: village x 100, z -40 gives 3100 -
	 * 680 = 2420, and 2420 mod 12 = 8, so the first try is offset (0, -208). Each try takes the
	 * surface height, pushes out of other villages and must pass the distance, density and
	 * canVillageBuildTempleAt checks; the first pass returns origin + 11 at surface height, else
	 * empty.
	 */
	private static Optional<class_2338> chooseVillageBuiltTempleCenter(class_3218 world, class_2338 village) {
		int start = Math.floorMod(village.method_10263() * 31 + village.method_10260() * 17, VILLAGE_TEMPLE_OFFSETS.length);
		for (int i = 0; i < VILLAGE_TEMPLE_OFFSETS.length; i++) {
			int[] offset = VILLAGE_TEMPLE_OFFSETS[(start + i) % VILLAGE_TEMPLE_OFFSETS.length];
			class_2338 center = new class_2338(village.method_10263() + offset[0], village.method_10264(), village.method_10260() + offset[1]);
			// Height comes from the heightmap at the candidate column, replacing the village's own
			// y.
			center = new class_2338(center.method_10263(), world.method_8624(class_2902.class_2903.field_13194, center.method_10263(), center.method_10260()), center.method_10260());
			center = adjustedTempleCenterOutsideVillages(world, center);
			// The push away from villages can carry a center past 222 blocks, so the limit is
			// tested after adjusting.
			if (!isWithinVillageTempleLimit(center, village)) {
				continue;
			}
			// Density is tested before the costly block scan inside canVillageBuildTempleAt.
			if (countKnownTemplesWithin(center, TEMPLE_DENSITY_RADIUS) >= TEMPLE_DENSITY_LIMIT) {
				continue;
			}
			class_2338 origin = aboveGroundTempleOrigin(world, center);
			if (canVillageBuildTempleAt(world, origin, village)) {
				return Optional.of(origin.method_10069(PLATFORM_BASE_HALF, 0, PLATFORM_BASE_HALF));
			}
		}
		return Optional.empty();
	}

	/**
	 * Counts recorded centers within radius horizontally; y is ignored and an empty set gives 0.
	 * Squaring in long keeps 1111 squared (1234321) and large coordinate gaps from overflowing.
	 */
	private static int countKnownTemplesWithin(class_2338 center, int radius) {
		long radiusSquared = (long) radius * radius;
		int count = 0;
		for (long packed : GENERATED_TEMPLE_CENTERS) {
			class_2338 other = class_2338.method_10092(packed);
			long dx = other.method_10263() - center.method_10263();
			long dz = other.method_10260() - center.method_10260();
			if (dx * dx + dz * dz <= radiusSquared) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Refuses a site whose center is over 222 blocks from the village, has two recorded temples
	 * within 1111 blocks, has a POI of another cluster as its nearest within 112, or has a
	 * protected block nearby. The block scan takes every second column from origin - 58 to origin
	 * + 80 on x and z, 70 by 70 columns, checks 11 heights from two below to eight above each
	 * surface, and stops at the first hit.
	 */
	private static boolean canVillageBuildTempleAt(class_3218 world, class_2338 origin, class_2338 village) {
		class_2338 center = origin.method_10069(PLATFORM_BASE_HALF, 0, PLATFORM_BASE_HALF);
		if (!isWithinVillageTempleLimit(center, village) || countKnownTemplesWithin(center, TEMPLE_DENSITY_RADIUS) >= TEMPLE_DENSITY_LIMIT) {
			return false;
		}
		// A different village's POI nearby rules the site out.
		if (nearestVillagePoi(world, center, TEMPLE_VILLAGE_EXCLUSION_RADIUS)
				.filter(poi -> !sameVillageCluster(poi, village))
				.isPresent()) {
			// Only the single nearest POI is tested; when it is in the same cluster, a farther POI
			// of another village within 112 blocks does not block the site.
			return false;
		}
		int minX = origin.method_10263() - TEMPLE_PROTECTED_FOOTPRINT_MARGIN;
		int maxX = origin.method_10263() + TEMPLE_SIZE + TEMPLE_PROTECTED_FOOTPRINT_MARGIN;
		int minZ = origin.method_10260() - TEMPLE_PROTECTED_FOOTPRINT_MARGIN;
		int maxZ = origin.method_10260() + TEMPLE_SIZE + TEMPLE_PROTECTED_FOOTPRINT_MARGIN;
		for (int x = minX; x <= maxX; x += 2) {
			for (int z = minZ; z <= maxZ; z += 2) {
				int surfaceY = world.method_8624(class_2902.class_2903.field_13202, x, z);
				// Math.max keeps the scan from starting below the world's minimum y from
				// method_31607.
				for (int y = Math.max(world.method_31607(), surfaceY - 2); y <= surfaceY + 8; y++) {
					class_2338 pos = new class_2338(x, y, z);
					// Positions failing method_24794 are skipped, not treated as blocking.
					if (!world.method_24794(pos)) {
						continue;
					}
					class_2680 state = world.method_8320(pos);
					if (isProtectedStructureBlock(world, pos, state)) {
						return false;
					}
				}
			}
		}
		return true;
	}

	/**
	 * A box test, not a circle: the POI counts as the same village when its x and its z each
	 * differ by at most 96, so a POI at (96, 96) from the village matches though it is about 136
	 * blocks away.
	 */
	private static boolean sameVillageCluster(class_2338 poi, class_2338 village) {
		return Math.abs(poi.method_10263() - village.method_10263()) <= VILLAGE_CLUSTER_SCAN_RADIUS
				&& Math.abs(poi.method_10260() - village.method_10260()) <= VILLAGE_CLUSTER_SCAN_RADIUS;
	}

	/**
	 * Any position with a block entity counts, as do blocks of the classes whose properties this
	 * file sets for beds, doors and chests, and the listed block states. canVillageBuildTempleAt
	 * uses it to keep temples off villages, placePathBlock to keep paths from replacing village
	 * blocks.
	 */
	private static boolean isProtectedStructureBlock(class_3218 world, class_2338 pos, class_2680 state) {
		if (world.method_8321(pos) != null) {
			return true;
		}
		return state.method_26204() instanceof class_2244
				|| state.method_26204() instanceof class_2323
				|| state.method_26204() instanceof class_2281
				|| state.method_27852(class_2246.field_16332)
				|| state.method_27852(class_2246.field_16328)
				|| state.method_27852(class_2246.field_16333)
				|| state.method_27852(class_2246.field_16334)
				|| state.method_27852(class_2246.field_10181)
				|| state.method_27852(class_2246.field_9980)
				|| state.method_27852(class_2246.field_16335)
				|| state.method_27852(class_2246.field_16337)
				|| state.method_27852(class_2246.field_16336)
				|| state.method_27852(class_2246.field_16331)
				|| state.method_27852(class_2246.field_16329)
				|| state.method_27852(class_2246.field_10083)
				|| state.method_27852(class_2246.field_16330)
				|| state.method_27852(class_2246.field_17563)
				|| state.method_27852(class_2246.field_10333)
				|| state.method_27852(class_2246.field_10593);
	}

	/**
	 * The key joins the village's 64-block cell with the chunk of the temple target (x >> 4, z >>
	 * 4) packed by class_1923.method_8331. Set.add returns false for a key already present, so a
	 * repeat call for the same pair lays nothing. Example: a village at (130, -5) and a target at
	 * x 300, z 20 join cell (2, -1) with chunk (18, 1).
	 */
	private static void buildVillageTemplePathOnce(class_3218 world, class_2338 villagePos, class_2338 templeCenter) {
		String routeKey = villageKey(villagePos) + ":" + class_1923.method_8331(templeCenter.method_10263() >> 4, templeCenter.method_10260() >> 4);
		if (BUILT_VILLAGE_TEMPLE_ROUTES.add(routeKey)) {
			buildVillageTemplePath(world, villagePos, templeCenter);
		}
	}

	/**
	 * Builds the whole temple with its floor at origin y; step order matters because many steps
	 * overwrite or clear what earlier ones set. Platform and clearing come first, then shell and
	 * detailing. The marker and altar go in after the mandala, which would otherwise overwrite
	 * (10, 1, 10). decorateTemple adds bedrooms with wooden stairs and ladders that
	 * removeTempleWoodenStairsAndLadders clears before the stone staircase and bed repairs.
	 * natural only decides whether the sound plays.
	 */
	public static void buildTemple(class_3218 world, class_2338 origin, boolean natural) {
		// Requests each chunk from offset -16 to 38 on x and z before any block is set; an origin
		// at x 100 covers x 84 to 138, chunks 5 to 8.
		class_1923 minChunk = new class_1923(origin.method_10069(-16, 0, -16));
		class_1923 maxChunk = new class_1923(origin.method_10069(TEMPLE_SIZE + 16, 0, TEMPLE_SIZE + 16));
		for (int chunkX = minChunk.field_9181; chunkX <= maxChunk.field_9181; chunkX++) {
			for (int chunkZ = minChunk.field_9180; chunkZ <= maxChunk.field_9180; chunkZ++) {
				world.method_8497(chunkX, chunkZ);
			}
		}
		prepareGroundLevelTemplePlatform(world, origin);
		clearAboveGroundTempleVolume(world, origin);
		buildLayeredTempleShell(world, origin);
		addTempleVerticalDepth(world, origin);
		addTempleHorizontalTrim(world, origin);
		addTempleInteriorMandala(world, origin);
		// The 2 by 2 marker goes under the altar; isTemplePresent and findTempleOriginNearCenter
		// recognize a temple only by this block directly below the altar, so the two must stay at
		// these offsets.
		world.method_8501(origin.method_10069(10, 1, 10), class_2246.field_10234.method_9564());
		world.method_8501(origin.method_10069(11, 1, 10), class_2246.field_10234.method_9564());
		world.method_8501(origin.method_10069(10, 1, 11), class_2246.field_10234.method_9564());
		world.method_8501(origin.method_10069(11, 1, 11), class_2246.field_10234.method_9564());
		world.method_8501(origin.method_10069(10, 2, 10), ModBlocks.BODHI_ALTAR.method_9564());
		decorateTemple(world, origin);
		// The east staircase placed in this step uses a stair block not in isWoodenStair's list.
		addUpperBedroomExteriorAccess(world, origin);
		// Clears the wooden stairs and ladders that placeBedroomAccess put in during
		// decorateTemple, all of which lie inside this pass's box.
		removeTempleWoodenStairsAndLadders(world, origin);
		extendUpperBalconyOutwardAroundTemple(world, origin);
		// Must follow the balcony extension: that pass rails every walk cell with a non-walk
		// neighbour, including those beside the building, and this pass removes those rails and
		// re-opens the door landings.
		repairTempleBalconyStairsAndBedrooms(world, origin);
		decorateTemplePlatform(world, origin);
		addTempleGardens(world, origin);
		// Monks are spawned last, after the floor and altar are in place.
		gatherMonks(world, origin);
		if (natural) {
			world.method_8396(null, origin.method_10069(10, 2, 10), class_3417.field_26980, class_3419.field_15245, 1.0F, 0.75F);
		}
	}

	/**
	 * Four crop plots ring the site outside the bedroom wings: two 48 by 8 plots at z -29 to -22
	 * and 43 to 50 across x -13 to 34, and two matching plots on the x sides. Eight trees stand at
	 * the corners (-27 and 48) and on the middle lines (offset 10, at -33 and 54).
	 */
	private static void addTempleGardens(class_3218 world, class_2338 origin) {
		buildTempleGardenPlot(world, origin, -13, 34, -29, -22, true);
		buildTempleGardenPlot(world, origin, -13, 34, 43, 50, true);
		buildTempleGardenPlot(world, origin, -29, -22, -13, 34, false);
		buildTempleGardenPlot(world, origin, 43, 50, -13, 34, false);
		placeCherryTree(world, origin.method_10069(-27, 0, -27));
		placeCherryTree(world, origin.method_10069(48, 0, -27));
		placeCherryTree(world, origin.method_10069(-27, 0, 48));
		placeCherryTree(world, origin.method_10069(48, 0, 48));
		placeCherryTree(world, origin.method_10069(10, 0, -33));
		placeCherryTree(world, origin.method_10069(10, 0, 54));
		placeCherryTree(world, origin.method_10069(-33, 0, 10));
		placeCherryTree(world, origin.method_10069(54, 0, 10));
	}

	/**
	 * Works on the plot plus a one-block ring (minX - 1 to maxX + 1, likewise on z). Each column
	 * is prepared first; ring cells get the block placePathBlock lays, channel cells the
	 * irrigation block, and the rest field_10362 with a crop above. Fences then go one block up
	 * around the ring, only into air.
	 */
	private static void buildTempleGardenPlot(class_3218 world, class_2338 origin, int minX, int maxX, int minZ, int maxZ, boolean eastWestRows) {
		for (int x = minX - 1; x <= maxX + 1; x++) {
			for (int z = minZ - 1; z <= maxZ + 1; z++) {
				class_2338 ground = origin.method_10069(x, 0, z);
				prepareGardenColumn(world, ground);
				boolean border = x == minX - 1 || x == maxX + 1 || z == minZ - 1 || z == maxZ + 1;
				if (border) {
					world.method_8652(ground, class_2246.field_10194.method_9564(), 3);
				} else {
					// Every eighth row is an irrigation channel.
					boolean waterLine = eastWestRows ? Math.floorMod(x - minX, 8) == 3 : Math.floorMod(z - minZ, 8) == 3;
					// Example for the plot with minX -13 and eastWestRows true: x + 13 mod 8 is 3
					// at x -10, -2, 6, 14, 22 and 30, so those six columns become channels across
					// the whole plot.
					if (waterLine) {
						world.method_8652(ground, class_2246.field_10382.method_9564(), 3);
					} else {
						world.method_8652(ground, class_2246.field_10362.method_9564(), 3);
						class_2302 crop = gardenCropFor(x, z);
						// Age is hashed from the cell into 0 to method_9827() of the chosen crop,
						// giving a fixed mix of stages; at x 0, z 0 both hashes are 0, so the
						// first crop at age 0.
						int age = Math.floorMod(x * 13 + z * 7, crop.method_9827() + 1);
						world.method_8652(ground.method_10084(), crop.method_9828(age), 3);
					}
				}
			}
		}
		for (int x = minX - 1; x <= maxX + 1; x++) {
			// Corner cells are visited by both loops; the second call finds the fence already
			// there and leaves it.
			placeGardenFenceIfSafe(world, origin.method_10069(x, 1, minZ - 1));
			placeGardenFenceIfSafe(world, origin.method_10069(x, 1, maxZ + 1));
		}
		for (int z = minZ - 1; z <= maxZ + 1; z++) {
			placeGardenFenceIfSafe(world, origin.method_10069(minX - 1, 1, z));
			placeGardenFenceIfSafe(world, origin.method_10069(maxX + 1, 1, z));
		}
	}

	/**
	 * Chooses one of four crop blocks from x * 31 + z * 17 mod 4; the casts require each listed
	 * block to be a class_2302.
	 */
	private static class_2302 gardenCropFor(int x, int z) {
		return switch (Math.floorMod(x * 31 + z * 17, 4)) {
			case 0 -> (class_2302) class_2246.field_10293;
			case 1 -> (class_2302) class_2246.field_10609;
			case 2 -> (class_2302) class_2246.field_10247;
			default -> (class_2302) class_2246.field_10341;
		};
	}

	/**
	 * Readies a column for planting: air in the five blocks below ground is filled, stopping above
	 * the world's minimum y, and the five above ground are set to air. A ground position failing
	 * method_24794 is left as it is.
	 */
	private static void prepareGardenColumn(class_3218 world, class_2338 ground) {
		if (!world.method_24794(ground)) {
			return;
		}
		for (int y = ground.method_10264() - 1; y >= ground.method_10264() - 5 && y > world.method_31607(); y--) {
			class_2338 fill = new class_2338(ground.method_10263(), y, ground.method_10260());
			if (world.method_8320(fill).method_26215()) {
				world.method_8652(fill, class_2246.field_10566.method_9564(), 3);
			}
		}
		for (int y = 1; y <= 5; y++) {
			class_2338 clear = ground.method_10086(y);
			if (world.method_24794(clear)) {
				world.method_8652(clear, class_2246.field_10124.method_9564(), 3);
			}
		}
	}

	private static void placeGardenFenceIfSafe(class_3218 world, class_2338 pos) {
		if (!world.method_24794(pos) || !world.method_8320(pos).method_26215()) {
			return;
		}
		world.method_8652(pos, class_2246.field_42747.method_9564(), 3);
	}

	/**
	 * Trunk of five blocks on a prepared column, with leaves in layers y 4 to 7: radius 3 up to y
	 * 6 and 1 at y 7, keeping cells with |dx| + |dz| at most radius + 1, so cells such as (3, 2)
	 * and (3, 3) drop out. The center column is skipped up to y 5 where the trunk is. Leaves go
	 * only into air or matching leaves and carry class_2397.field_11200 set true.
	 */
	private static void placeCherryTree(class_3218 world, class_2338 ground) {
		prepareGardenColumn(world, ground);
		world.method_8652(ground, class_2246.field_10219.method_9564(), 3);
		for (int y = 1; y <= 5; y++) {
			world.method_8652(ground.method_10086(y), class_2246.field_42729.method_9564(), 3);
		}
		class_2680 leaves = class_2246.field_42731.method_9564().method_11657(class_2397.field_11200, true);
		for (int y = 4; y <= 7; y++) {
			int radius = y == 7 ? 1 : 3;
			for (int dx = -radius; dx <= radius; dx++) {
				for (int dz = -radius; dz <= radius; dz++) {
					if (Math.abs(dx) + Math.abs(dz) <= radius + 1 && (dx != 0 || dz != 0 || y > 5)) {
						class_2338 leafPos = ground.method_10069(dx, y, dz);
						if (world.method_24794(leafPos) && (world.method_8320(leafPos).method_26215() || world.method_8320(leafPos).method_27852(class_2246.field_42731))) {
							world.method_8652(leafPos, leaves, 3);
						}
					}
				}
			}
		}
		world.method_8652(ground.method_10069(0, 6, 0), leaves, 3);
	}

	private static void formVillageNearTemple(class_3218 world, class_2338 templeOrigin) {
		class_2338 templeCenter = templeOrigin.method_10069(PLATFORM_BASE_HALF, 0, PLATFORM_BASE_HALF);
		if (nearestVillagePoi(world, templeCenter, 72).isPresent()) {
			return;
		}
		class_2338[] candidates = new class_2338[] {
				templeCenter.method_10069(TEMPLE_VILLAGE_FORMATION_DISTANCE, 0, 32),
				templeCenter.method_10069(-TEMPLE_VILLAGE_FORMATION_DISTANCE, 0, -32),
				templeCenter.method_10069(32, 0, -TEMPLE_VILLAGE_FORMATION_DISTANCE),
				templeCenter.method_10069(-32, 0, TEMPLE_VILLAGE_FORMATION_DISTANCE)
		};
		int offset = Math.floorMod(templeOrigin.method_10263() * 31 + templeOrigin.method_10260() * 17, candidates.length);
		for (int i = 0; i < candidates.length; i++) {
			class_2338 candidate = candidates[(i + offset) % candidates.length];
			if (nearestVillagePoi(world, candidate, 56).isPresent()) {
				continue;
			}
			class_2338 site = new class_2338(candidate.method_10263(), Math.max(world.method_8615() + 1,
					world.method_8624(class_2902.class_2903.field_13194, candidate.method_10263(), candidate.method_10260())), candidate.method_10260());
			buildPilgrimVillage(world, site, templeCenter);
			buildVillageTemplePath(world, site, templePathTarget(site, templeOrigin));
			return;
		}
	}

	private static void buildPilgrimVillage(class_3218 world, class_2338 center, class_2338 templeCenter) {
		prepareVillageGround(world, center);
		world.method_8501(center, class_2246.field_16332.method_9564());
		world.method_8501(center.method_10074(), class_2246.field_10445.method_9564());
		world.method_8501(center.method_10069(0, 0, 1), class_2246.field_10382.method_9564());
		world.method_8501(center.method_10069(1, 0, 0), class_2246.field_10431.method_9564());
		world.method_8501(center.method_10069(-1, 0, 0), class_2246.field_10431.method_9564());
		world.method_8501(center.method_10069(0, 0, -1), class_2246.field_10431.method_9564());
		class_2350 templeFacing = horizontalDirectionTo(center, templeCenter);
		buildPilgrimHouse(world, center.method_10069(-10, 0, -7), templeFacing, 0);
		buildPilgrimHouse(world, center.method_10069(8, 0, -5), templeFacing.method_10170(), 1);
		buildPilgrimHouse(world, center.method_10069(-4, 0, 10), templeFacing.method_10160(), 2);
		placePathBlock(world, center.method_10263(), center.method_10260());
		for (int i = -12; i <= 12; i++) {
			placePathBlock(world, center.method_10263() + i, center.method_10260());
			placePathBlock(world, center.method_10263(), center.method_10260() + i);
		}
		for (int i = 0; i < 4; i++) {
			class_1646 villager = class_1299.field_6077.method_5883(world, class_3730.field_16474);
			if (villager != null) {
				double angle = Math.PI * 2.0 * i / 4.0;
				double x = center.method_10263() + 0.5 + Math.cos(angle) * 4.0;
				double z = center.method_10260() + 0.5 + Math.sin(angle) * 4.0;
				int y = world.method_8624(class_2902.class_2903.field_13202, (int) Math.floor(x), (int) Math.floor(z));
				villager.method_5808(x, y, z, (float) Math.toDegrees(-angle), 0.0F);
				villager.method_5971();
				world.method_30736(villager);
			}
		}
	}

	private static class_2350 horizontalDirectionTo(class_2338 from, class_2338 to) {
		int dx = to.method_10263() - from.method_10263();
		int dz = to.method_10260() - from.method_10260();
		if (Math.abs(dx) > Math.abs(dz)) {
			return dx >= 0 ? class_2350.field_11034 : class_2350.field_11039;
		}
		return dz >= 0 ? class_2350.field_11035 : class_2350.field_11043;
	}

	private static void prepareVillageGround(class_3218 world, class_2338 center) {
		for (int x = -16; x <= 16; x++) {
			for (int z = -14; z <= 14; z++) {
				int y = Math.max(world.method_8615() + 1, world.method_8624(class_2902.class_2903.field_13194, center.method_10263() + x, center.method_10260() + z));
				class_2338 ground = new class_2338(center.method_10263() + x, y - 1, center.method_10260() + z);
				if (!world.method_24794(ground) || world.method_8320(ground).method_27852(class_2246.field_9987)) {
					continue;
				}
				world.method_8501(ground, class_2246.field_10219.method_9564());
				world.method_8501(ground.method_10084(), class_2246.field_10124.method_9564());
				world.method_8501(ground.method_10086(2), class_2246.field_10124.method_9564());
			}
		}
	}

	private static void buildPilgrimHouse(class_3218 world, class_2338 requestedOrigin, class_2350 doorFacing, int index) {
		int y = Math.max(world.method_8615() + 1, world.method_8624(class_2902.class_2903.field_13194, requestedOrigin.method_10263(), requestedOrigin.method_10260()));
		class_2338 origin = new class_2338(requestedOrigin.method_10263(), y, requestedOrigin.method_10260());
		for (int x = 0; x < 6; x++) {
			for (int z = 0; z < 6; z++) {
				world.method_8501(origin.method_10069(x, 0, z), class_2246.field_10445.method_9564());
				for (int innerY = 1; innerY <= 4; innerY++) {
					boolean wall = x == 0 || x == 5 || z == 0 || z == 5;
					world.method_8501(origin.method_10069(x, innerY, z), wall ? class_2246.field_10161.method_9564() : class_2246.field_10124.method_9564());
				}
				world.method_8501(origin.method_10069(x, 5, z), class_2246.field_10119.method_9564());
			}
		}
		class_2338 door = switch (doorFacing) {
			case field_11043 -> origin.method_10069(2, 1, 0);
			case field_11035 -> origin.method_10069(3, 1, 5);
			case field_11039 -> origin.method_10069(0, 1, 3);
			case field_11034 -> origin.method_10069(5, 1, 2);
			default -> origin.method_10069(2, 1, 0);
		};
		placeVillageDoor(world, door, doorFacing);
		world.method_8501(door.method_10093(doorFacing).method_10074(), class_2246.field_10194.method_9564());
		class_2350 bedFacing = doorFacing.method_10153();
		placeBed(world, origin.method_10069(1, 1, 1 + index % 2), bedFacing,
				index % 2 == 0 ? class_2246.field_10356 : class_2246.field_10180);
		world.method_8501(origin.method_10069(4, 1, 4),
				index % 2 == 0 ? class_2246.field_17563.method_9564() : class_2246.field_10083.method_9564());
		world.method_8501(origin.method_10069(1, 2, 4), class_2246.field_10336.method_9564());
		world.method_8501(origin.method_10069(4, 2, 1), class_2246.field_10285.method_9564());
	}

	private static void placeVillageDoor(class_3218 world, class_2338 base, class_2350 facing) {
		world.method_8501(base, class_2246.field_10149.method_9564()
				.method_11657(class_2323.field_10938, facing)
				.method_11657(class_2323.field_10946, class_2756.field_12607)
				.method_11657(class_2323.field_10941, class_2750.field_12588));
		world.method_8501(base.method_10084(), class_2246.field_10149.method_9564()
				.method_11657(class_2323.field_10938, facing)
				.method_11657(class_2323.field_10946, class_2756.field_12609)
				.method_11657(class_2323.field_10941, class_2750.field_12588));
	}

	private static void generateTempleNearVillageIfClose(class_3218 world, class_2338 playerPos) {
		Optional<class_2338> villagePoi = world.method_19494().method_20006(
				entry -> entry.method_40225(class_7477.field_39291) || entry.method_40225(class_7477.field_39292),
				playerPos,
				VILLAGE_TEMPLE_SEARCH_RADIUS,
				class_4153.class_4155.field_18489
		);
		if (villagePoi.isEmpty()) {
			return;
		}
		class_2338 villagePos = villagePoi.get();
		Optional<class_2338> existingOrigin = findExistingTempleForVillage(world, villagePos);
		if (existingOrigin.isPresent()) {
			class_2338 origin = existingOrigin.get();
			gatherMonks(world, origin);
			markVillageTempleGenerated(world, villagePos);
			buildVillageTemplePath(world, villagePos, templePathTarget(villagePos, origin));
			return;
		}
		if (isVillageTempleMarked(world, villagePos)) {
			return;
		}
		long villageKey = villageKey(villagePos);
		class_2338 center = adjustedTempleCenterOutsideVillages(world, villageTempleCenter(villagePos, villageKey));
		if (!isWithinVillageTempleLimit(center, villagePos)) {
			return;
		}
		if (!canPlaceTempleAt(center)) {
			return;
		}
		class_2338 origin = aboveGroundTempleOrigin(world, center);
		if (!isTemplePresent(world, origin)) {
			buildTemple(world, origin, true);
		} else {
			gatherMonks(world, origin);
		}
		buildVillageTemplePath(world, villagePos, templePathTarget(villagePos, origin));
		markVillageTempleGenerated(world, villagePos);
		GENERATED_TEMPLE_CENTERS.add(center.method_10063());
	}

	// Packs the 64-block cell containing the village position into one key.
	private static long villageKey(class_2338 villagePos) {
		int cellX = Math.floorDiv(villagePos.method_10263(), 64);
		int cellZ = Math.floorDiv(villagePos.method_10260(), 64);
		// Example: x 130, z -5 fall in cell (2, -1); the high half holds 2 and the low half the 32
		// bits of -1. Masking cellZ keeps a negative z from filling the high half with sign bits,
		// so distinct cells give distinct keys.
		return (((long) cellX) << 32) ^ (cellZ & 0xffffffffL);
	}

	/**
	 * True when the village position or any POI within 96 blocks of it falls in a marked 64-block
	 * cell, so the POIs of one village share the mark.
	 */
	private static boolean isVillageTempleMarked(class_3218 world, class_2338 villagePos) {
		for (class_2338 poi : villagePoiPositions(world, villagePos)) {
			if (GENERATED_VILLAGE_TEMPLES.contains(villageKey(poi))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Marks the cell of every POI in the village so a later query starting from any of them sees
	 * the village as served.
	 */
	private static void markVillageTempleGenerated(class_3218 world, class_2338 villagePos) {
		for (class_2338 poi : villagePoiPositions(world, villagePos)) {
			GENERATED_VILLAGE_TEMPLES.add(villageKey(poi));
		}
	}

	/**
	 * Collects POIs of the two village types within 96 blocks and appends the queried position, so
	 * the list is never empty. A position can appear twice; the callers add to sets or stop at the
	 * first match, so that does no harm.
	 */
	private static List<class_2338> villagePoiPositions(class_3218 world, class_2338 villagePos) {
		List<class_2338> positions = new ArrayList<>(world.method_19494().method_19125(
				entry -> entry.method_40225(class_7477.field_39291) || entry.method_40225(class_7477.field_39292),
				villagePos,
				VILLAGE_CLUSTER_SCAN_RADIUS,
				class_4153.class_4155.field_18489
		).map(poi -> poi.method_19141()).toList());
		positions.add(villagePos);
		return positions;
	}

	/**
	 * Looks for an already built temple at the candidate centers of each POI: the current hash, the
	 * current hash pushed out of villages, the legacy hash and the legacy hash pushed out, each fixed
	 * offset as is and pushed out, then the recorded temple centers in range. A temple placed under
	 * any of them is then still found.
	 */
	private static Optional<class_2338> findExistingTempleForVillage(class_3218 world, class_2338 villagePos) {
		// Shared across all POIs, so a center reached from two POIs or twice from one is scanned
		// only once; each scan walks the full world height.
		Set<Long> checkedCenters = new HashSet<>();
		for (class_2338 poi : villagePoiPositions(world, villagePos)) {
			long key = villageKey(poi);
			class_2338 currentCenter = villageTempleCenter(poi, key);
			Optional<class_2338> current = findTempleAtCandidateCenter(world, currentCenter, poi, checkedCenters);
			if (current.isPresent()) {
				return current;
			}
			Optional<class_2338> currentAdjusted = findTempleAtCandidateCenter(world,
					adjustedTempleCenterOutsideVillages(world, currentCenter), poi, checkedCenters);
			if (currentAdjusted.isPresent()) {
				return currentAdjusted;
			}
			class_2338 legacyCenter = legacyVillageTempleCenter(poi, key);
			Optional<class_2338> legacy = findTempleAtCandidateCenter(world, legacyCenter, poi, checkedCenters);
			if (legacy.isPresent()) {
				return legacy;
			}
			Optional<class_2338> legacyAdjusted = findTempleAtCandidateCenter(world,
					adjustedTempleCenterOutsideVillages(world, legacyCenter), poi, checkedCenters);
			if (legacyAdjusted.isPresent()) {
				return legacyAdjusted;
			}
			// chooseVillageBuiltTempleCenter puts a temple at one of its fixed offsets, perhaps pushed
			// out of villages, which these find again after a restart has emptied the recorded centers.
			for (int[] offset : VILLAGE_TEMPLE_OFFSETS) {
				class_2338 offsetCenter = poi.method_10069(offset[0], 0, offset[1]);
				Optional<class_2338> placed = findTempleAtCandidateCenter(world, offsetCenter, poi, checkedCenters);
				if (placed.isEmpty()) {
					placed = findTempleAtCandidateCenter(world, adjustedTempleCenterOutsideVillages(world, offsetCenter), poi, checkedCenters);
				}
				if (placed.isPresent()) {
					return placed;
				}
			}
			// Recorded centers are still filtered by the 222-block limit around this POI.
			for (long packed : GENERATED_TEMPLE_CENTERS) {
				Optional<class_2338> recorded = findTempleAtCandidateCenter(world, class_2338.method_10092(packed), poi, checkedCenters);
				if (recorded.isPresent()) {
					return recorded;
				}
			}
		}
		return Optional.empty();
	}

	/**
	 * Skips a center over 222 blocks from the POI, or one already scanned (Set.add returns false),
	 * before the costly column scan.
	 */
	private static Optional<class_2338> findTempleAtCandidateCenter(class_3218 world, class_2338 center, class_2338 villagePos, Set<Long> checkedCenters) {
		if (!isWithinVillageTempleLimit(center, villagePos) || !checkedCenters.add(center.method_10063())) {
			return Optional.empty();
		}
		return findTempleOriginNearCenter(world, center);
	}

	/**
	 * The altar sits at origin + (10, 2, 10) and the center at origin + (11, 0, 11), so the altar
	 * column is center - 1 on x and z. The column is scanned upward from minimum y + 2 and the
	 * first altar with the marker beneath gives origin = altar - (10, 2, 10). Example: center
	 * (511, 70, -289) scans x 510, z -290; an altar at y 72 yields origin (500, 70, -300).
	 */
	private static Optional<class_2338> findTempleOriginNearCenter(class_3218 world, class_2338 center) {
		int altarX = center.method_10263() - 1;
		int altarZ = center.method_10260() - 1;
		for (int y = world.method_31607() + 2; y <= world.method_31600(); y++) {
			class_2338 altar = new class_2338(altarX, y, altarZ);
			if (world.method_8320(altar).method_27852(ModBlocks.BODHI_ALTAR)
					&& world.method_8320(altar.method_10074()).method_27852(class_2246.field_10234)) {
				class_2338 origin = altar.method_10069(-10, -2, -10);
				if (isTemplePresent(world, origin)) {
					return Optional.of(origin);
				}
			}
		}
		return Optional.empty();
	}

	/**
	 * Squared horizontal comparison against 222 * 222 = 49284; y is ignored.
	 */
	private static boolean isWithinVillageTempleLimit(class_2338 center, class_2338 villagePos) {
		return horizontalSquaredDistance(center, villagePos) <= (long) VILLAGE_TEMPLE_MAX_DISTANCE * VILLAGE_TEMPLE_MAX_DISTANCE;
	}

	/**
	 * Long arithmetic keeps large coordinate gaps from overflowing.
	 */
	private static long horizontalSquaredDistance(class_2338 a, class_2338 b) {
		long dx = (long) a.method_10263() - b.method_10263();
		long dz = (long) a.method_10260() - b.method_10260();
		return dx * dx + dz * dz;
	}

	private static boolean canPlaceTempleAt(class_2338 center) {
		for (long packed : GENERATED_TEMPLE_CENTERS) {
			class_2338 existing = class_2338.method_10092(packed);
			if (existing.method_10262(center) < (long) TEMPLE_MIN_DISTANCE_FROM_OTHER_TEMPLES * TEMPLE_MIN_DISTANCE_FROM_OTHER_TEMPLES) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Fills the footprint column by column: a floor at y 0 graded by Chebyshev ring from (10, 10)
	 * (ring up to 2, up to 5, then an accent on every fifth diagonal), air from y 1 to 20 and the
	 * roof at y 21. Walls then go on all four faces at 0 and 21 for y 1 to 20.
	 */
	private static void buildLayeredTempleShell(class_3218 world, class_2338 origin) {
		for (int x = 0; x < TEMPLE_SIZE; x++) {
			for (int z = 0; z < TEMPLE_SIZE; z++) {
				int ring = Math.max(Math.abs(x - 10), Math.abs(z - 10));
				class_2680 floor = ring <= 2 ? class_2246.field_23151.method_9564() :
						ring <= 5 ? class_2246.field_28896.method_9564() :
						Math.floorMod(x + z, 5) == 0 ? class_2246.field_22423.method_9564() :
						class_2246.field_10540.method_9564();
				world.method_8501(origin.method_10069(x, 0, z), floor);
				for (int y = 1; y < TEMPLE_SIZE - 1; y++) {
					world.method_8501(origin.method_10069(x, y, z), class_2246.field_10124.method_9564());
				}
				class_2680 roof = roofStateFor(x, z);
				world.method_8501(origin.method_10069(x, TEMPLE_SIZE - 1, z), roof);
			}
		}
		for (int y = 1; y < TEMPLE_SIZE - 1; y++) {
			for (int i = 0; i < TEMPLE_SIZE; i++) {
				class_2680 wall = templeWallState(y, i);
				// Leave the front entrance open.
				if (i < 9 || i > 12 || y > 5) {
					// The gap is x 9 to 12 on the z 0 face up to y 5, a doorway 4 wide and 5 high.
					world.method_8501(origin.method_10069(i, y, 0), wall);
				}
				world.method_8501(origin.method_10069(i, y, TEMPLE_SIZE - 1), wall);
				world.method_8501(origin.method_10069(0, y, i), wall);
				world.method_8501(origin.method_10069(TEMPLE_SIZE - 1, y, i), wall);
			}
		}
	}

	/**
	 * Horizontal bands at y 3, 7, 11, 15 and 19, with a different block every fourth column, and
	 * at y 6, 12 and 18; elsewhere an accent where i + y mod 9 is 0, such as (4, 5) and (8, 10),
	 * and the plain wall block otherwise.
	 */
	private static class_2680 templeWallState(int y, int i) {
		if (y == 3 || y == 7 || y == 11 || y == 15 || y == 19) {
			return (Math.floorMod(i, 4) == 0 ? class_2246.field_23880 : class_2246.field_28896).method_9564();
		}
		if (y == 6 || y == 12 || y == 18) {
			return class_2246.field_23151.method_9564();
		}
		if (Math.floorMod(i + y, 9) == 0) {
			return class_2246.field_29223.method_9564();
		}
		return class_2246.field_23874.method_9564();
	}

	/**
	 * The outer ring gets one block, the next ring in plus a scattered hash (x * 7 + z * 11 mod 6
	 * is 0) another, and the rest the same block buildTemple uses as the marker under the altar.
	 */
	private static class_2680 roofStateFor(int x, int z) {
		boolean edge = x == 0 || x == TEMPLE_SIZE - 1 || z == 0 || z == TEMPLE_SIZE - 1;
		boolean innerBand = x == 1 || x == TEMPLE_SIZE - 2 || z == 1 || z == TEMPLE_SIZE - 2;
		boolean crownPad = x >= 8 && x <= 13 && z >= 8 && z <= 13;
		if (edge) {
			return class_2246.field_28896.method_9564();
		}
		if (innerBand || Math.floorMod(x * 7 + z * 11, 6) == 0) {
			return class_2246.field_27116.method_9564();
		}
		if (crownPad) {
			return class_2246.field_10234.method_9564();
		}
		return class_2246.field_10234.method_9564();
	}

	/**
	 * Adds ribs at six positions along every wall, keeping the doorway open as the shell does,
	 * then inset panels, corner pillars, eight inner pillars (four near the corners, four near the
	 * middle of each side) and wall lights at y 2, 6, 10, 14 and 18.
	 */
	private static void addTempleVerticalDepth(class_3218 world, class_2338 origin) {
		int[] wallRibs = new int[] {2, 5, 8, 13, 16, 19};
		for (int pos : wallRibs) {
			for (int y = 1; y < TEMPLE_SIZE - 1; y++) {
				class_2680 rib = exteriorRibState(y, pos);
				if (pos < 9 || pos > 12 || y > 5) {
					world.method_8501(origin.method_10069(pos, y, 0), rib);
				}
				world.method_8501(origin.method_10069(pos, y, TEMPLE_SIZE - 1), rib);
				world.method_8501(origin.method_10069(0, y, pos), rib);
				world.method_8501(origin.method_10069(TEMPLE_SIZE - 1, y, pos), rib);
			}
		}
		addExteriorInsetPanels(world, origin);
		addExteriorCornerPillars(world, origin);
		int[][] pillars = new int[][] {
				{2, 2}, {TEMPLE_SIZE - 3, 2}, {2, TEMPLE_SIZE - 3}, {TEMPLE_SIZE - 3, TEMPLE_SIZE - 3},
				{10, 2}, {11, TEMPLE_SIZE - 3}, {2, 10}, {TEMPLE_SIZE - 3, 11}
		};
		for (int[] pillar : pillars) {
			for (int y = 1; y < TEMPLE_SIZE - 1; y++) {
				// Each core changes block at y 1, y 20 and every multiple of 5; side blocks go on
				// its four neighbours except where y mod 3 is 1 (y 1, 4, 7, ...), which gives a
				// banded look.
				class_2680 core = y == 1 || y == TEMPLE_SIZE - 2 || y % 5 == 0 ? class_2246.field_23880.method_9564() : class_2246.field_23869.method_9564();
				world.method_8501(origin.method_10069(pillar[0], y, pillar[1]), core);
				if (y % 3 != 1) {
					world.method_8501(origin.method_10069(pillar[0] - 1, y, pillar[1]), class_2246.field_23873.method_9564());
					world.method_8501(origin.method_10069(pillar[0] + 1, y, pillar[1]), class_2246.field_23873.method_9564());
					world.method_8501(origin.method_10069(pillar[0], y, pillar[1] - 1), class_2246.field_23873.method_9564());
					world.method_8501(origin.method_10069(pillar[0], y, pillar[1] + 1), class_2246.field_23873.method_9564());
				}
			}
		}
		for (int y = 2; y <= 18; y += 4) {
			addRecessedAlcoveLights(world, origin, y);
		}
	}

	/**
	 * y 1, y 20 and multiples of 5 take the trim block, y + offset mod 3 of 0 the accent, the rest
	 * the plain rib block; the offset staggers the pattern between ribs.
	 */
	private static class_2680 exteriorRibState(int y, int offset) {
		if (y == 1 || y == TEMPLE_SIZE - 2 || y % 5 == 0) {
			return class_2246.field_28904.method_9564();
		}
		if (Math.floorMod(y + offset, 3) == 0) {
			return class_2246.field_23879.method_9564();
		}
		return class_2246.field_23151.method_9564();
	}

	/**
	 * Two-wide panels at four spans per wall, two high in four bands, checkered inside with a sill
	 * one below and one above each band. Niches at 4, 10 and 17 along every wall hold a light
	 * block between two trims at y 6, 10, 14 and 18; front-face niches in the doorway columns 9 to
	 * 12 are left out at y 6.
	 */
	private static void addExteriorInsetPanels(class_3218 world, class_2338 origin) {
		int[][] panels = new int[][] {{3, 4}, {6, 7}, {14, 15}, {17, 18}};
		int[][] bands = new int[][] {{5, 6}, {9, 10}, {13, 14}, {17, 18}};
		for (int[] panel : panels) {
			for (int[] band : bands) {
				for (int i = panel[0]; i <= panel[1]; i++) {
					for (int y = band[0]; y <= band[1]; y++) {
						class_2680 inset = Math.floorMod(i + y, 2) == 0 ? class_2246.field_29223.method_9564() : class_2246.field_23873.method_9564();
						placeExteriorPanelBlock(world, origin, i, y, inset);
					}
					class_2680 sill = Math.floorMod(i, 2) == 0 ? class_2246.field_28898.method_9564() : class_2246.field_23877.method_9564();
					placeExteriorPanelBlock(world, origin, i, band[0] - 1, sill);
					placeExteriorPanelBlock(world, origin, i, band[1] + 1, sill);
				}
			}
		}
		int[] nicheOffsets = new int[] {4, 10, 17};
		int[] nicheHeights = new int[] {6, 10, 14, 18};
		for (int offset : nicheOffsets) {
			for (int y : nicheHeights) {
				if (offset < 9 || offset > 12 || y > 6) {
					world.method_8501(origin.method_10069(offset, y, 0), class_2246.field_27115.method_9564());
					world.method_8501(origin.method_10069(offset, y - 1, 0), class_2246.field_10174.method_9564());
					world.method_8501(origin.method_10069(offset, y + 1, 0), class_2246.field_28904.method_9564());
				}
				world.method_8501(origin.method_10069(offset, y, TEMPLE_SIZE - 1), class_2246.field_27115.method_9564());
				world.method_8501(origin.method_10069(offset, y - 1, TEMPLE_SIZE - 1), class_2246.field_10174.method_9564());
				world.method_8501(origin.method_10069(offset, y + 1, TEMPLE_SIZE - 1), class_2246.field_28904.method_9564());
				world.method_8501(origin.method_10069(0, y, offset), class_2246.field_27115.method_9564());
				world.method_8501(origin.method_10069(0, y - 1, offset), class_2246.field_10174.method_9564());
				world.method_8501(origin.method_10069(0, y + 1, offset), class_2246.field_28904.method_9564());
				world.method_8501(origin.method_10069(TEMPLE_SIZE - 1, y, offset), class_2246.field_27115.method_9564());
				world.method_8501(origin.method_10069(TEMPLE_SIZE - 1, y - 1, offset), class_2246.field_10174.method_9564());
				world.method_8501(origin.method_10069(TEMPLE_SIZE - 1, y + 1, offset), class_2246.field_28904.method_9564());
			}
		}
	}

	/**
	 * Writes one block at the same offset on all four faces; the z 0 face skips doorway columns 9
	 * to 12 up to y 6.
	 */
	private static void placeExteriorPanelBlock(class_3218 world, class_2338 origin, int offset, int y, class_2680 state) {
		if (offset < 9 || offset > 12 || y > 6) {
			world.method_8501(origin.method_10069(offset, y, 0), state);
		}
		world.method_8501(origin.method_10069(offset, y, TEMPLE_SIZE - 1), state);
		world.method_8501(origin.method_10069(0, y, offset), state);
		world.method_8501(origin.method_10069(TEMPLE_SIZE - 1, y, offset), state);
	}

	/**
	 * Corner columns switch to trim at y 1, y 20 and multiples of 4, and otherwise alternate by
	 * corner index and y; each corner then gets a flanking block on both adjoining faces at y 4,
	 * 8, 12, 16 and 20.
	 */
	private static void addExteriorCornerPillars(class_3218 world, class_2338 origin) {
		int[][] corners = new int[][] {
				{0, 0}, {TEMPLE_SIZE - 1, 0}, {0, TEMPLE_SIZE - 1}, {TEMPLE_SIZE - 1, TEMPLE_SIZE - 1}
		};
		for (int c = 0; c < corners.length; c++) {
			for (int y = 1; y < TEMPLE_SIZE - 1; y++) {
				class_2680 pillar = y == 1 || y == TEMPLE_SIZE - 2 || y % 4 == 0 ? class_2246.field_28904.method_9564() :
						Math.floorMod(c + y, 2) == 0 ? class_2246.field_23151.method_9564() : class_2246.field_23874.method_9564();
				world.method_8501(origin.method_10069(corners[c][0], y, corners[c][1]), pillar);
			}
		}
		for (int y : new int[] {4, 8, 12, 16, 20}) {
			world.method_8501(origin.method_10069(1, y, 0), class_2246.field_23879.method_9564());
			world.method_8501(origin.method_10069(0, y, 1), class_2246.field_23879.method_9564());
			world.method_8501(origin.method_10069(TEMPLE_SIZE - 2, y, 0), class_2246.field_23879.method_9564());
			world.method_8501(origin.method_10069(TEMPLE_SIZE - 1, y, 1), class_2246.field_23879.method_9564());
			world.method_8501(origin.method_10069(1, y, TEMPLE_SIZE - 1), class_2246.field_23879.method_9564());
			world.method_8501(origin.method_10069(0, y, TEMPLE_SIZE - 2), class_2246.field_23879.method_9564());
			world.method_8501(origin.method_10069(TEMPLE_SIZE - 2, y, TEMPLE_SIZE - 1), class_2246.field_23879.method_9564());
			world.method_8501(origin.method_10069(TEMPLE_SIZE - 1, y, TEMPLE_SIZE - 2), class_2246.field_23879.method_9564());
		}
	}

	/**
	 * Puts a light with a cap above it one block inside each wall (z 1, z 20, x 1, x 20) at 4, 10
	 * and 17; on the front wall the slot at 10 is skipped up to y 5, which leaves the doorway
	 * clear at y 2.
	 */
	private static void addRecessedAlcoveLights(class_3218 world, class_2338 origin, int y) {
		int[] alcoves = new int[] {4, 10, 17};
		for (int i : alcoves) {
			if (i < 9 || i > 12 || y > 5) {
				world.method_8501(origin.method_10069(i, y, 1), class_2246.field_10174.method_9564());
				world.method_8501(origin.method_10069(i, y + 1, 1), class_2246.field_27115.method_9564());
			}
			world.method_8501(origin.method_10069(i, y, TEMPLE_SIZE - 2), class_2246.field_10174.method_9564());
			world.method_8501(origin.method_10069(i, y + 1, TEMPLE_SIZE - 2), class_2246.field_27115.method_9564());
			world.method_8501(origin.method_10069(1, y, i), class_2246.field_10174.method_9564());
			world.method_8501(origin.method_10069(1, y + 1, i), class_2246.field_27115.method_9564());
			world.method_8501(origin.method_10069(TEMPLE_SIZE - 2, y, i), class_2246.field_10174.method_9564());
			world.method_8501(origin.method_10069(TEMPLE_SIZE - 2, y + 1, i), class_2246.field_27115.method_9564());
		}
	}

	/**
	 * Trim runs along the inner faces at y 4, 8, 12, 16 and 20, skipping the doorway columns at
	 * the front up to y 6. The doorway then gets a lintel over x 8 to 13 at y 6 outside and y 7
	 * inside, and jambs at x 8 and 13 from y 1 to 6.
	 */
	private static void addTempleHorizontalTrim(class_3218 world, class_2338 origin) {
		for (int y : new int[] {4, 8, 12, 16, 20}) {
			for (int i = 1; i < TEMPLE_SIZE - 1; i++) {
				class_2680 trim = (i % 2 == 0 ? class_2246.field_23877 : class_2246.field_28898).method_9564();
				if (i < 9 || i > 12 || y > 6) {
					world.method_8501(origin.method_10069(i, y, 1), trim);
				}
				world.method_8501(origin.method_10069(i, y, TEMPLE_SIZE - 2), trim);
				world.method_8501(origin.method_10069(1, y, i), trim);
				world.method_8501(origin.method_10069(TEMPLE_SIZE - 2, y, i), trim);
			}
		}
		for (int x = 8; x <= 13; x++) {
			world.method_8501(origin.method_10069(x, 6, 0), class_2246.field_28896.method_9564());
			world.method_8501(origin.method_10069(x, 7, 1), class_2246.field_23877.method_9564());
		}
		for (int y = 1; y <= 6; y++) {
			world.method_8501(origin.method_10069(8, y, 0), class_2246.field_23151.method_9564());
			world.method_8501(origin.method_10069(13, y, 0), class_2246.field_23151.method_9564());
		}
	}

	/**
	 * Draws a floor cross through the middle at every fourth step (2, 6, 10, 14, 18), two blocks
	 * wide, and eight rune blocks. The cross covers the 2 by 2 at x and z 10 to 11, which
	 * buildTemple then overwrites with the marker.
	 */
	private static void addTempleInteriorMandala(class_3218 world, class_2338 origin) {
		for (int i = 2; i < TEMPLE_SIZE - 2; i += 4) {
			world.method_8501(origin.method_10069(i, 1, 10), class_2246.field_10174.method_9564());
			world.method_8501(origin.method_10069(10, 1, i), class_2246.field_10174.method_9564());
			world.method_8501(origin.method_10069(i, 1, 11), class_2246.field_27115.method_9564());
			world.method_8501(origin.method_10069(11, 1, i), class_2246.field_27115.method_9564());
		}
		int[][] runes = new int[][] {{6, 6}, {15, 6}, {6, 15}, {15, 15}, {8, 10}, {13, 11}, {10, 8}, {11, 13}};
		for (int[] rune : runes) {
			world.method_8501(origin.method_10069(rune[0], 1, rune[1]), class_2246.field_28904.method_9564());
		}
	}

	/**
	 * Hashes the cell key to a quadrant 0 to 3 and a distance of 138 to 221 blocks, then offsets
	 * the village by the full distance on one axis and half of it on the other. Example: a village
	 * in cell (0, 0) has key 0, quadrant 0 and distance 138, so the offset is (138, 69), about 154
	 * blocks. Offsets longer than 222, such as (221, 110), are filtered out by
	 * findTempleAtCandidateCenter.
	 */
	private static class_2338 villageTempleCenter(class_2338 villagePos, long key) {
		int quadrant = Math.floorMod((key * 31L) + (key / 17L), 4);
		int distance = TEMPLE_TRIGGER_RADIUS + 22 + Math.floorMod(key, TEMPLE_SIZE + 62);
		int dx = switch (quadrant) {
			case 0 -> distance;
			case 1 -> -distance;
			case 2 -> distance / 2;
			default -> -distance / 2;
		};
		int dz = switch (quadrant) {
			case 0 -> distance / 2;
			case 1 -> -distance / 2;
			case 2 -> -distance;
			default -> distance;
		};
		return new class_2338(villagePos.method_10263() + dx, villagePos.method_10264(), villagePos.method_10260() + dz);
	}

	/**
	 * Same quadrant hash with distances 176 to 271; here it serves only as a lookup candidate. Key
	 * 0 gives (176, 88), about 197 blocks, inside the limit.
	 */
	private static class_2338 legacyVillageTempleCenter(class_2338 villagePos, long key) {
		int quadrant = Math.floorMod((key * 31L) + (key / 17L), 4);
		int distance = 176 + Math.floorMod(key, TEMPLE_SIZE + 74);
		int dx = switch (quadrant) {
			case 0 -> distance;
			case 1 -> -distance;
			case 2 -> distance / 2;
			default -> -distance / 2;
		};
		int dz = switch (quadrant) {
			case 0 -> distance / 2;
			case 1 -> -distance / 2;
			case 2 -> -distance;
			default -> distance;
		};
		return new class_2338(villagePos.method_10263() + dx, villagePos.method_10264(), villagePos.method_10260() + dz);
	}

	/**
	 * Treats near as an origin, takes its center (near + 11), pushes that out of nearby villages
	 * and returns the origin for the resulting center at surface height; nothing is built or
	 * recorded.
	 */
	public static class_2338 commandTempleOrigin(class_3218 world, class_2338 near) {
		class_2338 center = adjustedTempleCenterOutsideVillages(world, near.method_10069(PLATFORM_BASE_HALF, 0, PLATFORM_BASE_HALF));
		return aboveGroundTempleOrigin(world, center);
	}

	/**
	 * Up to four rounds: when a village POI lies within 112 blocks of the center, the center is
	 * moved to 152 blocks (22 + 130) from that POI along the line from the POI through it, keeping
	 * y. Returns as soon as no POI is in range, or after the fourth move without rechecking.
	 * Example: a center 68 blocks from a POI along -z moves to 152 along -z; if that lands near
	 * another POI, the next round pushes from that one.
	 */
	private static class_2338 adjustedTempleCenterOutsideVillages(class_3218 world, class_2338 requestedCenter) {
		class_2338 center = requestedCenter;
		for (int attempts = 0; attempts < 4; attempts++) {
			Optional<class_2338> nearbyVillage = nearestVillagePoi(world, center, TEMPLE_VILLAGE_EXCLUSION_RADIUS);
			if (nearbyVillage.isEmpty()) {
				return center;
			}
			class_2338 village = nearbyVillage.get();
			int dx = center.method_10263() - village.method_10263();
			int dz = center.method_10260() - village.method_10260();
			if (dx == 0 && dz == 0) {
				// Pick a deterministic direction when the center sits right on the village.
				int seed = Math.floorMod(center.method_10263() * 31 + center.method_10260() * 17, 4);
				// Seeds 0 and 1 give a unit step along +x or -x, 2 and 3 along +z or -z. The clamp
				// of the length to 1 below only matters for this case, since any other integer
				// offset is at least 1 long.
				dx = switch (seed) {
					case 0 -> 1;
					case 1 -> -1;
					default -> 0;
				};
				dz = switch (seed) {
					case 2 -> 1;
					case 3 -> -1;
					default -> 0;
				};
			}
			double length = Math.max(1.0, Math.sqrt((double) dx * dx + (double) dz * dz));
			int targetDistance = TEMPLE_SIZE + 130;
			center = new class_2338(
					village.method_10263() + (int) Math.round(dx / length * targetDistance),
					center.method_10264(),
					village.method_10260() + (int) Math.round(dz / length * targetDistance)
			);
		}
		return center;
	}

	/**
	 * Asks the world's POI storage, through method_20006, for a POI of either village type within
	 * radius of pos; every caller treats the result as the nearest village.
	 */
	private static Optional<class_2338> nearestVillagePoi(class_3218 world, class_2338 pos, int radius) {
		return world.method_19494().method_20006(
				entry -> entry.method_40225(class_7477.field_39291) || entry.method_40225(class_7477.field_39292),
				pos,
				radius,
				class_4153.class_4155.field_18489
		);
	}

	/**
	 * Floor height is the heightmap value at the center, raised to at least method_8615() + 1; the
	 * origin is the center minus 11 on x and z at that height.
	 */
	private static class_2338 aboveGroundTempleOrigin(class_3218 world, class_2338 center) {
		int y = world.method_8624(class_2902.class_2903.field_13194, center.method_10263(), center.method_10260());
		y = Math.max(y, world.method_8615() + 1);
		return new class_2338(center.method_10263() - PLATFORM_BASE_HALF, y, center.method_10260() - PLATFORM_BASE_HALF);
	}

	/**
	 * Sets air over offsets -18 to 39 on x and z and from 1 to 28 above the floor, skipping
	 * invalid positions and field_9987. The range reaches past the roof at 21 and the crown at 24,
	 * so the shell and detailing are built into empty space.
	 */
	private static void clearAboveGroundTempleVolume(class_3218 world, class_2338 origin) {
		for (int x = -TEMPLE_OUTSIDE_FOOTPRINT_MARGIN; x < TEMPLE_SIZE + TEMPLE_OUTSIDE_FOOTPRINT_MARGIN; x++) {
			for (int z = -TEMPLE_OUTSIDE_FOOTPRINT_MARGIN; z < TEMPLE_SIZE + TEMPLE_OUTSIDE_FOOTPRINT_MARGIN; z++) {
				for (int y = 1; y <= 28; y++) {
					class_2338 pos = origin.method_10069(x, y, z);
					if (!world.method_24794(pos) || world.method_8320(pos).method_27852(class_2246.field_9987)) {
						continue;
					}
					world.method_8501(pos, class_2246.field_10124.method_9564());
				}
			}
		}
	}

	/**
	 * Beam and crown on the roof, lanterns on the inner walls at y 4, floor lights at y 1, two
	 * rows of paired blocks at z 4 and z 17 from x 6 to 15 with x 10 and 11 left open as an aisle,
	 * two blocks inside the door, a row at z 14 and the throne behind it; the bedroom wings come
	 * last.
	 */
	private static void decorateTemple(class_3218 world, class_2338 origin) {
		placeLightBeam(world, origin);
		placeSacredBeaconCrown(world, origin);
		for (int i = 3; i < TEMPLE_SIZE - 3; i += 3) {
			world.method_8501(origin.method_10069(i, 4, 1), class_2246.field_16541.method_9564());
			world.method_8501(origin.method_10069(i, 4, TEMPLE_SIZE - 2), class_2246.field_16541.method_9564());
			world.method_8501(origin.method_10069(1, 4, i), class_2246.field_16541.method_9564());
			world.method_8501(origin.method_10069(TEMPLE_SIZE - 2, 4, i), class_2246.field_16541.method_9564());
		}
		for (int i = 4; i < TEMPLE_SIZE - 4; i += 4) {
			world.method_8501(origin.method_10069(i, 1, 3), class_2246.field_10171.method_9564());
			world.method_8501(origin.method_10069(i, 1, TEMPLE_SIZE - 4), class_2246.field_10171.method_9564());
			world.method_8501(origin.method_10069(3, 1, i), class_2246.field_10171.method_9564());
			world.method_8501(origin.method_10069(TEMPLE_SIZE - 4, 1, i), class_2246.field_10171.method_9564());
		}
		for (int x = 6; x <= 15; x++) {
			if (x == 10 || x == 11) {
				continue;
			}
			world.method_8501(origin.method_10069(x, 1, 4), class_2246.field_10504.method_9564());
			world.method_8501(origin.method_10069(x, 2, 4), class_2246.field_40276.method_9564());
			world.method_8501(origin.method_10069(x, 1, TEMPLE_SIZE - 5), class_2246.field_10504.method_9564());
			world.method_8501(origin.method_10069(x, 2, TEMPLE_SIZE - 5), class_2246.field_40276.method_9564());
		}
		world.method_8501(origin.method_10069(10, 1, 5), class_2246.field_10485.method_9564());
		world.method_8501(origin.method_10069(11, 1, 5), class_2246.field_16330.method_9564());
		world.method_8501(origin.method_10069(6, 1, 6), class_2246.field_10495.method_9564());
		world.method_8501(origin.method_10069(15, 1, 6), class_2246.field_10495.method_9564());
		world.method_8501(origin.method_10069(6, 1, 15), class_2246.field_10495.method_9564());
		world.method_8501(origin.method_10069(15, 1, 15), class_2246.field_10495.method_9564());
		world.method_8501(origin.method_10069(9, 1, 14), class_2246.field_10510.method_9564());
		world.method_8501(origin.method_10069(10, 1, 14), class_2246.field_10510.method_9564());
		world.method_8501(origin.method_10069(11, 1, 14), class_2246.field_10510.method_9564());
		world.method_8501(origin.method_10069(12, 1, 14), class_2246.field_10510.method_9564());
		world.method_8501(origin.method_10069(11, 1, 15), ModBlocks.MEDITATION_THRONE.method_9564());
		buildTempleBedrooms(world, origin);
	}

	/**
	 * Must run after placeLightBeam, since its lantern at (10, 22, 9) replaces a block the beam
	 * step set. It rings the roof center (x and z 8 to 13) at y 22, raises eight spires two blocks
	 * high, and puts the chain block above the two lanterns.
	 */
	private static void placeSacredBeaconCrown(class_3218 world, class_2338 origin) {
		for (int x = 8; x <= 13; x++) {
			for (int z = 8; z <= 13; z++) {
				boolean edge = x == 8 || x == 13 || z == 8 || z == 13;
				boolean corner = (x == 8 || x == 13) && (z == 8 || z == 13);
				if (edge) {
					world.method_8501(origin.method_10069(x, 22, z), corner ? class_2246.field_10234.method_9564() : class_2246.field_27115.method_9564());
				}
			}
		}
		int[][] spires = new int[][] {{8, 8}, {13, 8}, {8, 13}, {13, 13}, {10, 8}, {11, 13}, {8, 10}, {13, 11}};
		for (int[] spire : spires) {
			world.method_8501(origin.method_10069(spire[0], 23, spire[1]), class_2246.field_23879.method_9564());
			world.method_8501(origin.method_10069(spire[0], 24, spire[1]), class_2246.field_10455.method_9564());
		}
		world.method_8501(origin.method_10069(9, 22, 10), class_2246.field_10174.method_9564());
		world.method_8501(origin.method_10069(12, 22, 11), class_2246.field_10174.method_9564());
		world.method_8501(origin.method_10069(10, 23, 9), class_2246.field_23985.method_9564());
		world.method_8501(origin.method_10069(11, 23, 12), class_2246.field_23985.method_9564());
		world.method_8501(origin.method_10069(10, 22, 9), class_2246.field_16541.method_9564().method_11657(class_3749.field_16545, true));
		world.method_8501(origin.method_10069(11, 22, 12), class_2246.field_16541.method_9564().method_11657(class_3749.field_16545, true));
	}

	/**
	 * Sorts every column in offsets -18 to 39 by platformShapeMargin: inside the outline, the
	 * widened footprint or the outer bedroom foundations it gets a full foundation column; within
	 * 4 blocks outside it is sloped into the terrain; farther out only 3 blocks above floor level
	 * are cleared. Pillars and edge stonework follow all columns so the column fill does not
	 * overwrite them.
	 */
	private static void prepareGroundLevelTemplePlatform(class_3218 world, class_2338 origin) {
		PlatformPlan plan = platformPlan(world, origin);
		int min = -TEMPLE_OUTSIDE_FOOTPRINT_MARGIN;
		int max = TEMPLE_SIZE + TEMPLE_OUTSIDE_FOOTPRINT_MARGIN - 1;
		for (int x = min; x <= max; x++) {
			for (int z = min; z <= max; z++) {
				double margin = platformShapeMargin(x, z, plan);
				boolean insidePlatform = margin >= 0.0 || isTempleFootprint(x, z) || isBedroomFoundationFootprint(x, z);
				if (insidePlatform) {
					class_2680 top = platformTopState(x, z, plan);
					fillStructuredFoundationColumn(world, origin, x, z, top, plan.height);
				} else if (margin >= -4.0) {
					blendTerrainApronColumn(world, origin, x, z, margin);
				} else {
					clearColumnAbove(world, origin.method_10069(x, 0, z), 3);
				}
			}
		}
		placeFoundationPillars(world, origin, plan);
		placeLayeredFoundationStonework(world, origin, plan);
	}

	/**
	 * Derives the platform from the origin x and z alone, so both calls during a build agree on
	 * radius, height, outline and seed; only the top block reads the world. Example: origin x 0, z
	 * 0 gives seed 1597463007, radius 6 + 2 = 8 (seed mod 5 is 2), height 2 + 0 = 2 ((seed / 7)
	 * mod 3 is 0), and (seed / 13) mod 10 = 9, so a square outline.
	 */
	private static PlatformPlan platformPlan(class_3218 world, class_2338 origin) {
		int seed = origin.method_10263() * 73428767 ^ origin.method_10260() * 912931 ^ 0x5f3759df;
		int radius = PLATFORM_MIN_APRON_RADIUS + Math.floorMod(seed, PLATFORM_MAX_APRON_RADIUS - PLATFORM_MIN_APRON_RADIUS + 1);
		int height = 2 + Math.floorMod(seed / 7, 3);
		// Four of the ten residues choose the octagon.
		boolean octagon = Math.floorMod(seed / 13, 10) < 4;
		class_2680 top = isSandyTempleSite(world, origin) ? class_2246.field_10467.method_9564() : class_2246.field_10093.method_9564();
		return new PlatformPlan(radius, height, octagon, top, seed);
	}

	/**
	 * Samples 16 columns on a 6-block grid (x and z at 2, 8, 14, 20) and checks the block one
	 * below the heightmap value; any of the four listed blocks makes the site sandy and switches
	 * the top block.
	 */
	private static boolean isSandyTempleSite(class_3218 world, class_2338 origin) {
		for (int x = 2; x < TEMPLE_SIZE; x += 6) {
			for (int z = 2; z < TEMPLE_SIZE; z += 6) {
				int worldX = origin.method_10263() + x;
				int worldZ = origin.method_10260() + z;
				int y = world.method_8624(class_2902.class_2903.field_13194, worldX, worldZ) - 1;
				class_2680 state = world.method_8320(new class_2338(worldX, y, worldZ));
				if (state.method_27852(class_2246.field_10102) || state.method_27852(class_2246.field_10534) || state.method_27852(class_2246.field_9979) || state.method_27852(class_2246.field_10467)) {
					return true;
				}
			}
		}
		return false;
	}

	// Positive inside the platform outline, negative outside.
	private static double platformShapeMargin(int x, int z, PlatformPlan plan) {
		// 10.5 is the midpoint of offsets 0 to 21. Example for a square outline with radius 8
		// (half 19): at x -7, z 10, dx 17.5 passes 16 by 1.5, so the margin is 19 - 17.5 - 0.525 =
		// 0.975, inside; at x -8 it is 19 - 18.5 - 0.875 = -0.375, apron.
		double center = 10.5;
		double dx = Math.abs(x - center);
		double dz = Math.abs(z - center);
		double half = PLATFORM_BASE_HALF + plan.radius;
		if (plan.octagon) {
			double max = Math.max(dx, dz);
			double min = Math.min(dx, dz);
			// The shorter axis distance weighs 0.45, cutting the corners; at dx = dz = 11.5 with
			// radius 6 the margin is 17 - 16.675 = 0.325, just inside.
			return half - (max + min * 0.45);
		}
		// Only the last 3 blocks before the edge are trimmed, by 0.35 per block past half - 3,
		// which rounds the corners slightly.
		double corner = Math.max(0.0, Math.max(dx, dz) - (half - 3.0));
		return half - Math.max(dx, dz) - corner * 0.35;
	}

	/**
	 * Footprint plus one block on every side (-1 to 22), given a foundation whatever the outline.
	 */
	private static boolean isTempleFootprint(int x, int z) {
		return x >= -1 && x <= TEMPLE_SIZE && z >= -1 && z <= TEMPLE_SIZE;
	}

	/**
	 * Covers the outer bedroom of each wing with a block to spare: the far bedroom on the negative
	 * z side spans z -14 to -8 and x 7 to 13, inside z -15 to -7 and x 6 to 14.
	 */
	private static boolean isBedroomFoundationFootprint(int x, int z) {
		return (x >= 6 && x <= 14 && ((z >= -15 && z <= -7) || (z >= TEMPLE_SIZE + 6 && z <= TEMPLE_SIZE + 14)))
				|| (z >= 6 && z <= 14 && ((x >= -15 && x <= -7) || (x >= TEMPLE_SIZE + 6 && x <= TEMPLE_SIZE + 14)));
	}

	/**
	 * Per-column roll 0 to 99 from x, z and the seed: 0 or 1 gives lotus tile (2 percent), 2 to 6
	 * the accent block (5 percent), anything else the plan's top block.
	 */
	private static class_2680 platformTopState(int x, int z, PlatformPlan plan) {
		int accentRoll = Math.floorMod(x * 31 + z * 17 + plan.seed, 100);
		if (accentRoll == 0 || accentRoll == 1) {
			return ModBlocks.LOTUS_TILE.method_9564();
		}
		if (accentRoll < 7) {
			return class_2246.field_9989.method_9564();
		}
		return plan.topLayer;
	}

	/**
	 * Writes the top at y 0, one course at y -1 and filler down to -height, then keeps filling
	 * down to at most -48 until it meets field_9987, an invalid position, or a block that is not
	 * air, holds no fluid and passes method_26212. Last it clears 32 blocks above the top (22 +
	 * 10), the full shell height.
	 */
	private static void fillStructuredFoundationColumn(class_3218 world, class_2338 origin, int x, int z, class_2680 topState, int height) {
		class_2338 top = origin.method_10069(x, 0, z);
		setIfSafe(world, top, topState);
		for (int y = -1; y >= -height; y--) {
			setIfSafe(world, origin.method_10069(x, y, z), y == -1 ? class_2246.field_10552.method_9564() : class_2246.field_38420.method_9564());
		}
		// Extend the foundation down until solid ground is reached.
		for (int y = -height - 1; y >= -48; y--) {
			class_2338 fill = origin.method_10069(x, y, z);
			if (!world.method_24794(fill) || world.method_8320(fill).method_27852(class_2246.field_9987)) {
				break;
			}
			class_2680 current = world.method_8320(fill);
			// A block holding fluid does not stop the fill, so the foundation continues down
			// through water to solid ground.
			if (!current.method_26215() && world.method_8316(fill).method_15769() && current.method_26212(world, fill)) {
				break;
			}
			world.method_8501(fill, class_2246.field_38420.method_9564());
		}
		clearColumnAbove(world, top, TEMPLE_SIZE + PLATFORM_MAX_APRON_RADIUS);
	}

	/**
	 * Slopes the apron from platform height to the natural top across the 4 blocks outside the
	 * outline: t = -margin / 4 clamped to 0 to 1 blends the two heights. Example: platform 70,
	 * natural top 62, margin -2 give t 0.5 and y 66, which takes the second surface block since it
	 * is more than 1 from 70. The target is clamped to the world height range, with five blocks of
	 * fill below and air above up to platform + 10.
	 */
	private static void blendTerrainApronColumn(class_3218 world, class_2338 origin, int x, int z, double margin) {
		int worldX = origin.method_10263() + x;
		int worldZ = origin.method_10260() + z;
		// Natural top is one below the heightmap value, raised to at least method_8615().
		int naturalTop = Math.max(world.method_8615(), world.method_8624(class_2902.class_2903.field_13194, worldX, worldZ) - 1);
		int platformTop = origin.method_10264();
		double t = Math.min(1.0, Math.max(0.0, (-margin) / 4.0));
		int targetY = (int) Math.round(platformTop * (1.0 - t) + naturalTop * t);
		targetY = Math.max(world.method_31607() + 1, Math.min(world.method_31607() + world.method_31605() - 2, targetY));
		class_2338 target = new class_2338(worldX, targetY, worldZ);
		class_2680 surface = Math.abs(targetY - platformTop) <= 1 ? class_2246.field_10253.method_9564() : class_2246.field_10219.method_9564();
		if (Math.abs(targetY - platformTop) == 0 && Math.floorMod(x * 13 + z * 19, 5) == 0) {
			surface = class_2246.field_9989.method_9564();
		}
		setIfSafe(world, target, surface);
		for (int y = targetY - 1; y >= targetY - 5; y--) {
			setIfSafe(world, new class_2338(worldX, y, worldZ), class_2246.field_10566.method_9564());
		}
		for (int y = targetY + 1; y <= platformTop + 10; y++) {
			class_2338 clear = new class_2338(worldX, y, worldZ);
			if (world.method_24794(clear) && !world.method_8320(clear).method_27852(class_2246.field_9987)) {
				world.method_8501(clear, class_2246.field_10124.method_9564());
			}
		}
	}

	/**
	 * Sets air from 1 to height above top, skipping invalid positions and field_9987.
	 */
	private static void clearColumnAbove(class_3218 world, class_2338 top, int height) {
		for (int y = 1; y <= height; y++) {
			class_2338 air = top.method_10086(y);
			if (!world.method_24794(air) || world.method_8320(air).method_27852(class_2246.field_9987)) {
				continue;
			}
			world.method_8501(air, class_2246.field_10124.method_9564());
		}
	}

	/**
	 * Used by most platform and detail writes: writes only at positions passing method_24794 and
	 * never replaces field_9987.
	 */
	private static void setIfSafe(class_3218 world, class_2338 pos, class_2680 state) {
		if (world.method_24794(pos) && !world.method_8320(pos).method_27852(class_2246.field_9987)) {
			world.method_8501(pos, state);
		}
	}

	/**
	 * Four pillars under the outline corners, one block in from the edge: half is 11 + radius - 1
	 * around center 11, so radius 8 puts them at -7 and 29. Each reaches down at most 24 blocks,
	 * stopping at field_9987 or an invalid position, and below the foundation depth at the first
	 * solid block without fluid; corner i takes the alternate block when seed + i mod 3 is 0.
	 */
	private static void placeFoundationPillars(class_3218 world, class_2338 origin, PlatformPlan plan) {
		int half = PLATFORM_BASE_HALF + plan.radius - 1;
		int center = TEMPLE_SIZE / 2;
		int[][] corners = new int[][] {
				{center - half, center - half},
				{center + half, center - half},
				{center - half, center + half},
				{center + half, center + half}
		};
		for (int i = 0; i < corners.length; i++) {
			class_2680 pillar = Math.floorMod(plan.seed + i, 3) == 0 ? class_2246.field_10010.method_9564() : class_2246.field_10056.method_9564();
			for (int y = -1; y >= -24; y--) {
				class_2338 pos = origin.method_10069(corners[i][0], y, corners[i][1]);
				if (!world.method_24794(pos) || world.method_8320(pos).method_27852(class_2246.field_9987)) {
					break;
				}
				if (y < -plan.height && !world.method_8320(pos).method_26215() && world.method_8316(pos).method_15769() && world.method_8320(pos).method_26212(world, pos)) {
					break;
				}
				world.method_8501(pos, pillar);
			}
		}
	}

	/**
	 * Edges a square from -radius to 21 + radius at y -1, with an accent every 4th and moss every
	 * 7th position, slabs one block inward at y 0 every third position, and at y -2 a block every
	 * 6 starting 3 in. i % 3 is 0 for negative multiples too, so slab spacing holds across offset
	 * 0.
	 */
	private static void placeLayeredFoundationStonework(class_3218 world, class_2338 origin, PlatformPlan plan) {
		int min = -plan.radius;
		int max = TEMPLE_SIZE + plan.radius - 1;
		for (int i = min; i <= max; i++) {
			boolean accent = Math.floorMod(i, 4) == 0;
			class_2680 lower = accent ? class_2246.field_10552.method_9564() : class_2246.field_10056.method_9564();
			class_2680 moss = Math.floorMod(i, 7) == 0 ? class_2246.field_10065.method_9564() : lower;
			setIfSafe(world, origin.method_10069(i, -1, min), moss);
			setIfSafe(world, origin.method_10069(i, -1, max), moss);
			setIfSafe(world, origin.method_10069(min, -1, i), moss);
			setIfSafe(world, origin.method_10069(max, -1, i), moss);
			if (i % 3 == 0) {
				setIfSafe(world, origin.method_10069(i, 0, min + 1), class_2246.field_10131.method_9564());
				setIfSafe(world, origin.method_10069(i, 0, max - 1), class_2246.field_10131.method_9564());
				setIfSafe(world, origin.method_10069(min + 1, 0, i), class_2246.field_10131.method_9564());
				setIfSafe(world, origin.method_10069(max - 1, 0, i), class_2246.field_10131.method_9564());
			}
		}
		for (int i = min + 3; i <= max - 3; i += 6) {
			setIfSafe(world, origin.method_10069(i, -2, min), class_2246.field_23879.method_9564());
			setIfSafe(world, origin.method_10069(i, -2, max), class_2246.field_23879.method_9564());
			setIfSafe(world, origin.method_10069(min, -2, i), class_2246.field_23879.method_9564());
			setIfSafe(world, origin.method_10069(max, -2, i), class_2246.field_23879.method_9564());
		}
	}

	/**
	 * Per-origin platform parameters: apron radius 6 to 10, foundation depth 2 to 4, outline
	 * shape, top block, and the seed reused by later decoration choices.
	 */
	private record PlatformPlan(int radius, int height, boolean octagon, class_2680 topLayer, int seed) {
	}

	/**
	 * The recomputed plan can differ from the first only in its top block, which is not used here.
	 * The small garden appears when seed mod 5 is 0, prayer flags when (seed / 17) mod 7 is 0.
	 */
	private static void decorateTemplePlatform(class_3218 world, class_2338 origin) {
		PlatformPlan plan = platformPlan(world, origin);
		placeEntryStairs(world, origin, plan);
		placeCornerLanternPosts(world, origin, plan);
		placeOverhangArchSupports(world, origin);
		placeTempleFacingHangingLanterns(world, origin);
		if (Math.floorMod(plan.seed, 5) == 0) {
			placeSmallGarden(world, origin);
		}
		if (Math.floorMod(plan.seed / 17, 7) == 0) {
			placePrayerFlags(world, origin, plan);
		}
	}

	/**
	 * Three slab steps leading out from the doorway at z -1, -2, -3 and y 0, -1, -2, six wide (x 8
	 * to 13) to span the 4-wide doorway and its jambs. Each step is backed with filler down to
	 * height + 2 below it and cleared 4 blocks above.
	 */
	private static void placeEntryStairs(class_3218 world, class_2338 origin, PlatformPlan plan) {
		class_2680 stepSlab = class_2246.field_10131.method_9564();
		for (int step = 0; step < 3; step++) {
			int z = -1 - step;
			int y = -step;
			for (int x = 8; x <= 13; x++) {
				setIfSafe(world, origin.method_10069(x, y, z), stepSlab);
				for (int fillY = y - 1; fillY >= y - plan.height - 2; fillY--) {
					setIfSafe(world, origin.method_10069(x, fillY, z), class_2246.field_38420.method_9564());
				}
				clearColumnAbove(world, origin.method_10069(x, y, z), 4);
			}
		}
	}

	/**
	 * Posts stand one block diagonally inside the foundation pillars (half = 11 + radius - 2),
	 * three high with a lantern on top, plus an accent block on each of the two sides facing
	 * center 11, stepped by Integer.signum.
	 */
	private static void placeCornerLanternPosts(class_3218 world, class_2338 origin, PlatformPlan plan) {
		int center = TEMPLE_SIZE / 2;
		int half = PLATFORM_BASE_HALF + plan.radius - 2;
		int[][] corners = new int[][] {
				{center - half, center - half},
				{center + half, center - half},
				{center - half, center + half},
				{center + half, center + half}
		};
		for (int[] corner : corners) {
			for (int y = 1; y <= 3; y++) {
				setIfSafe(world, origin.method_10069(corner[0], y, corner[1]), class_2246.field_10252.method_9564());
			}
			setIfSafe(world, origin.method_10069(corner[0], 4, corner[1]), class_2246.field_16541.method_9564());
			setIfSafe(world, origin.method_10069(corner[0] + Integer.signum(center - corner[0]), 1, corner[1]), class_2246.field_9989.method_9564());
			setIfSafe(world, origin.method_10069(corner[0], 1, corner[1] + Integer.signum(center - corner[1])), class_2246.field_9989.method_9564());
		}
	}

	/**
	 * Supports below the wings at x 7, 10 and 13 on z -8 and z 29, and at the same z values on x
	 * -8 and x 29.
	 */
	private static void placeOverhangArchSupports(class_3218 world, class_2338 origin) {
		for (int x = 7; x <= 13; x += 3) {
			placeSupportArch(world, origin, x, -8, class_2350.field_11043);
			placeSupportArch(world, origin, x, TEMPLE_SIZE + 7, class_2350.field_11035);
		}
		for (int z = 7; z <= 13; z += 3) {
			placeSupportArch(world, origin, -8, z, class_2350.field_11039);
			placeSupportArch(world, origin, TEMPLE_SIZE + 7, z, class_2350.field_11034);
		}
	}

	/**
	 * A post five blocks down from y -1, with slabs at y -1 on the two sides that method_10170 and
	 * method_10160 give for outward.
	 */
	private static void placeSupportArch(class_3218 world, class_2338 origin, int x, int z, class_2350 outward) {
		for (int y = -1; y >= -5; y--) {
			setIfSafe(world, origin.method_10069(x, y, z), class_2246.field_10252.method_9564());
		}
		class_2350 left = outward.method_10170();
		class_2350 right = outward.method_10160();
		setIfSafe(world, origin.method_10069(x + left.method_10148(), -1, z + left.method_10165()), class_2246.field_10131.method_9564());
		setIfSafe(world, origin.method_10069(x + right.method_10148(), -1, z + right.method_10165()), class_2246.field_10131.method_9564());
	}

	/**
	 * Chains at y 5 with lanterns under them at y 4, one block out from the front wall at x 8, 10,
	 * 12 and 13.
	 */
	private static void placeTempleFacingHangingLanterns(class_3218 world, class_2338 origin) {
		for (int x : new int[] {8, 10, 12, 13}) {
			class_2338 chain = origin.method_10069(x, 5, -1);
			setIfSafe(world, chain, class_2246.field_23985.method_9564());
			setIfSafe(world, chain.method_10074(), class_2246.field_16541.method_9564().method_11657(class_3749.field_16545, true));
		}
	}

	/**
	 * A row at z -4, y 4 from x 5 to 16; where x + seed is even the cell gets one of the five
	 * listed blocks by x + seed mod 5, elsewhere field_10589.
	 */
	private static void placePrayerFlags(class_3218 world, class_2338 origin, PlatformPlan plan) {
		int z = -4;
		class_2680[] flags = new class_2680[] {
				class_2246.field_10446.method_9564(),
				class_2246.field_10514.method_9564(),
				class_2246.field_10490.method_9564(),
				class_2246.field_10314.method_9564(),
				class_2246.field_10170.method_9564()
		};
		for (int x = 5; x <= 16; x++) {
			if (Math.floorMod(x + plan.seed, 2) == 0) {
				setIfSafe(world, origin.method_10069(x, 4, z), flags[Math.floorMod(x + plan.seed, flags.length)]);
			} else {
				setIfSafe(world, origin.method_10069(x, 4, z), class_2246.field_10589.method_9564());
			}
		}
	}

	/**
	 * A 7 by 7 bed at x 26 to 32, z 7 to 13 on the positive x side, with a border, a 3 by 3 pool
	 * in the middle, a lotus flower over the pool center and a flower at two opposite inner
	 * corners.
	 */
	private static void placeSmallGarden(class_3218 world, class_2338 origin) {
		int baseX = 26;
		int baseZ = 7;
		for (int x = 0; x < 7; x++) {
			for (int z = 0; z < 7; z++) {
				boolean border = x == 0 || x == 6 || z == 0 || z == 6;
				class_2338 pos = origin.method_10069(baseX + x, 0, baseZ + z);
				setIfSafe(world, pos, border ? class_2246.field_9989.method_9564() : class_2246.field_10219.method_9564());
				clearColumnAbove(world, pos, 3);
			}
		}
		for (int x = 2; x <= 4; x++) {
			for (int z = 2; z <= 4; z++) {
				setIfSafe(world, origin.method_10069(baseX + x, 0, baseZ + z), class_2246.field_10382.method_9564());
			}
		}
		setIfSafe(world, origin.method_10069(baseX + 3, 1, baseZ + 3), ModBlocks.LOTUS_FLOWER.method_9564());
		setIfSafe(world, origin.method_10069(baseX + 1, 1, baseZ + 1), class_2246.field_10315.method_9564());
		setIfSafe(world, origin.method_10069(baseX + 5, 1, baseZ + 5), class_2246.field_10573.method_9564());
	}

	/**
	 * Four wings, each with bedrooms centered 7 and 14 blocks out from a wall center (z -4 and -11
	 * on the negative z side) on two floors. Offsets 0, 4, 8 and 12 give the 16 rooms indices 0 to
	 * 15, which choose bed block, chest side and loot.
	 */
	private static void buildTempleBedrooms(class_3218 world, class_2338 origin) {
		buildBedroomWing(world, origin, class_2350.field_11043, 10, -4, 10, -11, 0);
		buildBedroomWing(world, origin, class_2350.field_11035, 10, TEMPLE_SIZE + 3, 10, TEMPLE_SIZE + 10, 4);
		buildBedroomWing(world, origin, class_2350.field_11039, -4, 10, -11, 10, 8);
		buildBedroomWing(world, origin, class_2350.field_11034, TEMPLE_SIZE + 3, 10, TEMPLE_SIZE + 10, 10, 12);
		addBedroomExteriorDetailing(world, origin);
	}

	/**
	 * Uses the same wing centers as buildTempleBedrooms; the two lists have to change together or
	 * the trim misses the rooms.
	 */
	private static void addBedroomExteriorDetailing(class_3218 world, class_2338 origin) {
		detailBedroomWingExterior(world, origin, class_2350.field_11043, 10, -4, 10, -11);
		detailBedroomWingExterior(world, origin, class_2350.field_11035, 10, TEMPLE_SIZE + 3, 10, TEMPLE_SIZE + 10);
		detailBedroomWingExterior(world, origin, class_2350.field_11039, -4, 10, -11, 10);
		detailBedroomWingExterior(world, origin, class_2350.field_11034, TEMPLE_SIZE + 3, 10, TEMPLE_SIZE + 10, 10);
	}

	/**
	 * Upper walkway at y 7 around the temple and along each wing, doors from the walkway into the
	 * eight upper bedrooms, and the east stair up. The doors at x 13 sit in the positive x wall of
	 * rooms centered on x 10, beside the x 14 to 15 walkway; the doors at z 13 do the same for the
	 * x-side wings.
	 */
	private static void addUpperBedroomExteriorAccess(class_3218 world, class_2338 origin) {
		addUpperLevelBalconyRing(world, origin);
		addNorthSouthBedroomBalcony(world, origin, 10, -4, 10, -11);
		addNorthSouthBedroomBalcony(world, origin, 10, TEMPLE_SIZE + 3, 10, TEMPLE_SIZE + 10);
		addWestEastBedroomBalcony(world, origin, -4, 10, -11, 10);
		addWestEastBedroomBalcony(world, origin, TEMPLE_SIZE + 3, 10, TEMPLE_SIZE + 10, 10);
		placeUpperBedroomDoor(world, origin.method_10069(13, 8, -4), class_2350.field_11034);
		placeUpperBedroomDoor(world, origin.method_10069(13, 8, -11), class_2350.field_11034);
		placeUpperBedroomDoor(world, origin.method_10069(13, 8, TEMPLE_SIZE + 3), class_2350.field_11034);
		placeUpperBedroomDoor(world, origin.method_10069(13, 8, TEMPLE_SIZE + 10), class_2350.field_11034);
		placeUpperBedroomDoor(world, origin.method_10069(-4, 8, 13), class_2350.field_11035);
		placeUpperBedroomDoor(world, origin.method_10069(-11, 8, 13), class_2350.field_11035);
		placeUpperBedroomDoor(world, origin.method_10069(TEMPLE_SIZE + 3, 8, 13), class_2350.field_11035);
		placeUpperBedroomDoor(world, origin.method_10069(TEMPLE_SIZE + 10, 8, 13), class_2350.field_11035);
		addSingleEastUpperStaircase(world, origin);
	}

	/**
	 * Scans offsets -18 to 39 on x and z from y 1 to 15 and sets air wherever it finds a
	 * class_2399 block or an isWoodenStair block, which covers the access stairs and ladders from
	 * placeBedroomAccess; any such block already on the site goes too.
	 */
	private static void removeTempleWoodenStairsAndLadders(class_3218 world, class_2338 origin) {
		for (int x = -TEMPLE_OUTSIDE_FOOTPRINT_MARGIN; x <= TEMPLE_SIZE + TEMPLE_OUTSIDE_FOOTPRINT_MARGIN - 1; x++) {
			for (int y = 1; y <= 15; y++) {
				for (int z = -TEMPLE_OUTSIDE_FOOTPRINT_MARGIN; z <= TEMPLE_SIZE + TEMPLE_OUTSIDE_FOOTPRINT_MARGIN - 1; z++) {
					class_2338 pos = origin.method_10069(x, y, z);
					class_2680 state = world.method_8320(pos);
					if (state.method_26204() instanceof class_2399 || isWoodenStair(state)) {
						world.method_8501(pos, class_2246.field_10124.method_9564());
					}
				}
			}
		}
	}

	private static boolean isWoodenStair(class_2680 state) {
		return state.method_27852(class_2246.field_10563)
				|| state.method_27852(class_2246.field_10569)
				|| state.method_27852(class_2246.field_10408)
				|| state.method_27852(class_2246.field_10122)
				|| state.method_27852(class_2246.field_10256)
				|| state.method_27852(class_2246.field_10616)
				|| state.method_27852(class_2246.field_37561)
				|| state.method_27852(class_2246.field_42744)
				|| state.method_27852(class_2246.field_54726)
				|| state.method_27852(class_2246.field_40287)
				|| state.method_27852(class_2246.field_40288)
				|| state.method_27852(class_2246.field_22098)
				|| state.method_27852(class_2246.field_22099);
	}

	/**
	 * Lays a walkway at y 7 on every cell within two blocks of the upper footprint but outside it,
	 * then rails at y 8 on walk cells with a non-walk neighbour, and a post from y 1 to 6 under
	 * those where x * 31 + z * 17 mod 4 is 0.
	 */
	private static void extendUpperBalconyOutwardAroundTemple(class_3218 world, class_2338 origin) {
		for (int x = -17; x <= TEMPLE_SIZE + 16; x++) {
			for (int z = -17; z <= TEMPLE_SIZE + 16; z++) {
				if (!isUpperBalconyExtensionWalk(x, z)) {
					continue;
				}
				placeUpperBalconyWalk(world, origin.method_10069(x, 7, z));
			}
		}
		for (int x = -17; x <= TEMPLE_SIZE + 16; x++) {
			for (int z = -17; z <= TEMPLE_SIZE + 16; z++) {
				if (!isUpperBalconyExtensionWalk(x, z) || !isOuterBalconyEdge(x, z)) {
					continue;
				}
				placeUpperBalconyRail(world, origin.method_10069(x, 8, z));
				if (Math.floorMod(x * 31 + z * 17, 4) == 0) {
					for (int y = 1; y <= 6; y++) {
						setIfSafe(world, origin.method_10069(x, y, z), y % 2 == 0 ? class_2246.field_10252.method_9564() : class_2246.field_23879.method_9564());
					}
				}
			}
		}
		addBalconyCornerLanterns(world, origin);
	}

	/**
	 * Order matters: inner rails go first, landings are then re-laid, the stone stair follows, and
	 * beds and inner doors come last.
	 */
	private static void repairTempleBalconyStairsAndBedrooms(class_3218 world, class_2338 origin) {
		clearInnerBalconyRailLayer(world, origin);
		clearUpperBedroomDoorLandings(world, origin);
		addDedicatedStoneUpperStaircase(world, origin);
		repairUpperBedroomBedsAndConnections(world, origin);
	}

	/**
	 * The edge test in the extension also matches walk cells that border the footprint, since
	 * footprint cells are not walk cells. This clears rail blocks at y 8 and 9 from walk cells
	 * within one block of the footprint, so only the outer rails remain.
	 */
	private static void clearInnerBalconyRailLayer(class_3218 world, class_2338 origin) {
		for (int x = -17; x <= TEMPLE_SIZE + 16; x++) {
			for (int z = -17; z <= TEMPLE_SIZE + 16; z++) {
				if (!isUpperBalconyExtensionWalk(x, z)) {
					continue;
				}
				if (!isNearUpperTempleComplexFootprint(x, z, 1)) {
					continue;
				}
				clearBalconyBlockingRail(world, origin.method_10069(x, 8, z));
				clearBalconyBlockingRail(world, origin.method_10069(x, 9, z));
			}
		}
	}

	/**
	 * Re-opens a 3 by 3 landing on the outer walkway column (x 15, or z 15 for the x-side wings)
	 * beside each upper door: walk cells get a slab, and rail blocks at y 8 and 9 are removed.
	 */
	private static void clearUpperBedroomDoorLandings(class_3218 world, class_2338 origin) {
		int[][] landings = new int[][] {
				{15, -4},
				{15, -11},
				{15, TEMPLE_SIZE + 3},
				{15, TEMPLE_SIZE + 10},
				{-4, 15},
				{-11, 15},
				{TEMPLE_SIZE + 3, 15},
				{TEMPLE_SIZE + 10, 15}
		};
		for (int[] landing : landings) {
			for (int dx = -1; dx <= 1; dx++) {
				for (int dz = -1; dz <= 1; dz++) {
					int x = landing[0] + dx;
					int z = landing[1] + dz;
					if (isUpperBalconyExtensionWalk(x, z)) {
						placeUpperBalconyWalk(world, origin.method_10069(x, 7, z));
					}
					clearBalconyBlockingRail(world, origin.method_10069(x, 8, z));
					clearBalconyBlockingRail(world, origin.method_10069(x, 9, z));
				}
			}
		}
	}

	/**
	 * Sets air only for blocks of class_2544 or class_2354 or the two listed blocks, the chain
	 * block among them, so walkway slabs and walls at the same spot stay.
	 */
	private static void clearBalconyBlockingRail(class_3218 world, class_2338 pos) {
		class_2680 state = world.method_8320(pos);
		if (state.method_26204() instanceof class_2544
				|| state.method_26204() instanceof class_2354
				|| state.method_27852(class_2246.field_23985)
				|| state.method_27852(class_2246.field_10576)) {
			world.method_8501(pos, class_2246.field_10124.method_9564());
		}
	}

	/**
	 * Seven steps rising from y 1 at x 45 to y 7 at x 39, two wide on z 10 and 11, with air under
	 * each step filled down to y 0 and posts on both sides. The landing at x 38 is the outer
	 * column of the walkway band around the east wing (that wing reaches x 36), so its rails are
	 * cleared for the stair to connect.
	 */
	private static void addDedicatedStoneUpperStaircase(class_3218 world, class_2338 origin) {
		class_2680 stair = class_2246.field_10392.method_9564().method_11657(class_2510.field_11571, class_2350.field_11039);
		for (int step = 0; step <= 6; step++) {
			int x = 45 - step;
			int y = 1 + step;
			for (int z = 10; z <= 11; z++) {
				class_2338 pos = origin.method_10069(x, y, z);
				world.method_8501(pos, stair);
				clearStairHeadroom(world, pos);
				for (int fillY = y - 1; fillY >= 0; fillY--) {
					class_2338 fill = origin.method_10069(x, fillY, z);
					if (world.method_8320(fill).method_26215()) {
						world.method_8501(fill, class_2246.field_10056.method_9564());
					}
				}
			}
			world.method_8501(origin.method_10069(x, y, 9), class_2246.field_10252.method_9564());
			world.method_8501(origin.method_10069(x, y, 12), class_2246.field_10252.method_9564());
		}
		for (int z = 9; z <= 12; z++) {
			class_2338 landing = origin.method_10069(38, 7, z);
			placeUpperBalconyWalk(world, landing);
			clearStairHeadroom(world, landing);
			clearBalconyBlockingRail(world, origin.method_10069(38, 8, z));
			clearBalconyBlockingRail(world, origin.method_10069(38, 9, z));
		}
	}

	/**
	 * Each of the three blocks above becomes air only if it is air or of the two rail classes;
	 * other blocks stay.
	 */
	private static void clearStairHeadroom(class_3218 world, class_2338 pos) {
		for (int dy = 1; dy <= 3; dy++) {
			class_2338 head = pos.method_10086(dy);
			if (world.method_8320(head).method_26215() || world.method_8320(head).method_26204() instanceof class_2544 || world.method_8320(head).method_26204() instanceof class_2354) {
				world.method_8501(head, class_2246.field_10124.method_9564());
			}
		}
	}

	/**
	 * For each wing, sets the beds of its two upper rooms at y 8 (one above their floor at 7) and
	 * a door in the wall they share. On the negative z side the near room spans z -7 to -1 and the
	 * far one -14 to -8, so the door at z -8 sits in the far room's wall and
	 * clearBedroomDoorWalkway opens the near room's wall at z -7 in front of it.
	 */
	private static void repairUpperBedroomBedsAndConnections(class_3218 world, class_2338 origin) {
		placeUsableBed(world, origin.method_10069(8, 8, -6), class_2350.field_11035, class_2246.field_10621.method_9564());
		placeUsableBed(world, origin.method_10069(12, 8, -13), class_2350.field_11043, class_2246.field_10120.method_9564());
		placeUpperBedroomDoor(world, origin.method_10069(10, 8, -8), class_2350.field_11035);
		clearBedroomDoorWalkway(world, origin.method_10069(10, 8, -8));

		placeUsableBed(world, origin.method_10069(8, 8, TEMPLE_SIZE + 5), class_2350.field_11035, class_2246.field_10356.method_9564());
		placeUsableBed(world, origin.method_10069(12, 8, TEMPLE_SIZE + 8), class_2350.field_11043, class_2246.field_10120.method_9564());
		placeUpperBedroomDoor(world, origin.method_10069(10, 8, TEMPLE_SIZE + 7), class_2350.field_11043);
		clearBedroomDoorWalkway(world, origin.method_10069(10, 8, TEMPLE_SIZE + 7));

		placeUsableBed(world, origin.method_10069(-6, 8, 8), class_2350.field_11034, class_2246.field_10621.method_9564());
		placeUsableBed(world, origin.method_10069(-13, 8, 12), class_2350.field_11039, class_2246.field_10120.method_9564());
		placeUpperBedroomDoor(world, origin.method_10069(-8, 8, 10), class_2350.field_11034);
		clearBedroomDoorWalkway(world, origin.method_10069(-8, 8, 10));

		placeUsableBed(world, origin.method_10069(TEMPLE_SIZE + 5, 8, 8), class_2350.field_11034, class_2246.field_10356.method_9564());
		placeUsableBed(world, origin.method_10069(TEMPLE_SIZE + 8, 8, 12), class_2350.field_11039, class_2246.field_10120.method_9564());
		placeUpperBedroomDoor(world, origin.method_10069(TEMPLE_SIZE + 7, 8, 10), class_2350.field_11039);
		clearBedroomDoorWalkway(world, origin.method_10069(TEMPLE_SIZE + 7, 8, 10));
	}

	/**
	 * Head cell is foot + facing; both cells and the two above are set to air, then the foot and
	 * head halves go in with their part and facing properties.
	 */
	private static void placeUsableBed(class_3218 world, class_2338 foot, class_2350 facing, class_2680 bedBlock) {
		class_2338 head = foot.method_10093(facing);
		world.method_8501(foot, class_2246.field_10124.method_9564());
		world.method_8501(head, class_2246.field_10124.method_9564());
		world.method_8501(foot, bedBlock.method_11657(class_2244.field_9967, class_2742.field_12557).method_11657(class_2383.field_11177, facing));
		world.method_8501(head, bedBlock.method_11657(class_2244.field_9967, class_2742.field_12560).method_11657(class_2383.field_11177, facing));
		world.method_8501(foot.method_10084(), class_2246.field_10124.method_9564());
		world.method_8501(head.method_10084(), class_2246.field_10124.method_9564());
	}

	/**
	 * For each direction in class_2350.class_2353.field_11062, the neighbour of the door base
	 * becomes air unless it holds a door-class block, and the block above that neighbour becomes
	 * air in every case.
	 */
	private static void clearBedroomDoorWalkway(class_3218 world, class_2338 doorBase) {
		for (class_2350 direction : class_2350.class_2353.field_11062) {
			class_2338 pos = doorBase.method_10093(direction);
			if (!(world.method_8320(pos).method_26204() instanceof class_2323)) {
				world.method_8501(pos, class_2246.field_10124.method_9564());
			}
			world.method_8501(pos.method_10084(), class_2246.field_10124.method_9564());
		}
	}

	/**
	 * Walk cells form a two-block band: outside the upper footprint but within Chebyshev distance
	 * 2 of it.
	 */
	private static boolean isUpperBalconyExtensionWalk(int x, int z) {
		return !isUpperTempleComplexFootprint(x, z)
				&& isNearUpperTempleComplexFootprint(x, z, 2);
	}

	/**
	 * True when any of the four neighbours is not a walk cell, on the side next to the footprint
	 * as well as the outer side.
	 */
	private static boolean isOuterBalconyEdge(int x, int z) {
		return !isUpperBalconyExtensionWalk(x + 1, z)
				|| !isUpperBalconyExtensionWalk(x - 1, z)
				|| !isUpperBalconyExtensionWalk(x, z + 1)
				|| !isUpperBalconyExtensionWalk(x, z - 1);
	}

	/**
	 * Tests the (2 * distance + 1) square around the cell, 25 cells for distance 2, stopping at
	 * the first footprint cell.
	 */
	private static boolean isNearUpperTempleComplexFootprint(int x, int z, int distance) {
		for (int dx = -distance; dx <= distance; dx++) {
			for (int dz = -distance; dz <= distance; dz++) {
				if (isUpperTempleComplexFootprint(x + dx, z + dz)) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * The temple square 0 to 21 plus four strips 9 wide (x or z 6 to 14) reaching 15 blocks out
	 * from each face, matching the bedroom wings.
	 */
	private static boolean isUpperTempleComplexFootprint(int x, int z) {
		return (x >= 0 && x <= TEMPLE_SIZE - 1 && z >= 0 && z <= TEMPLE_SIZE - 1)
				|| (x >= 6 && x <= 14 && z >= -15 && z <= 0)
				|| (x >= 6 && x <= 14 && z >= TEMPLE_SIZE - 1 && z <= TEMPLE_SIZE + 14)
				|| (z >= 6 && z <= 14 && x >= -15 && x <= 0)
				|| (z >= 6 && z <= 14 && x >= TEMPLE_SIZE - 1 && x <= TEMPLE_SIZE + 14);
	}

	/**
	 * Twelve candidate posts; each gets a rail, a chain and a lantern only if it lies on the walk
	 * band, so candidates such as the far corners (-17, -17) that fall outside it are skipped.
	 */
	private static void addBalconyCornerLanterns(class_3218 world, class_2338 origin) {
		int[][] lanterns = new int[][] {
				{-17, -17}, {TEMPLE_SIZE + 16, -17}, {-17, TEMPLE_SIZE + 16}, {TEMPLE_SIZE + 16, TEMPLE_SIZE + 16},
				{4, -17}, {17, -17}, {4, TEMPLE_SIZE + 16}, {17, TEMPLE_SIZE + 16},
				{-17, 4}, {-17, 17}, {TEMPLE_SIZE + 16, 4}, {TEMPLE_SIZE + 16, 17}
		};
		for (int[] local : lanterns) {
			class_2338 post = origin.method_10069(local[0], 8, local[1]);
			if (isUpperBalconyExtensionWalk(local[0], local[1])) {
				placeUpperBalconyRail(world, post);
				setIfSafe(world, post.method_10084(), class_2246.field_23985.method_9564());
				setIfSafe(world, post.method_10086(2), class_2246.field_16541.method_9564().method_11657(class_3749.field_16545, true));
			}
		}
	}

	/**
	 * A one-block walkway ring at y 7 just outside the walls (-1 and 22) and rails every other
	 * block one further out (-2 and 23); on the positive x side rails at 13 to 16 are left out
	 * where the east stair lands at z 14 to 16.
	 */
	private static void addUpperLevelBalconyRing(class_3218 world, class_2338 origin) {
		for (int i = -1; i <= TEMPLE_SIZE; i++) {
			placeUpperBalconyWalk(world, origin.method_10069(i, 7, -1));
			placeUpperBalconyWalk(world, origin.method_10069(i, 7, TEMPLE_SIZE));
			placeUpperBalconyWalk(world, origin.method_10069(-1, 7, i));
			placeUpperBalconyWalk(world, origin.method_10069(TEMPLE_SIZE, 7, i));
		}
		for (int i = -1; i <= TEMPLE_SIZE; i += 2) {
			placeUpperBalconyRail(world, origin.method_10069(i, 8, -2));
			placeUpperBalconyRail(world, origin.method_10069(i, 8, TEMPLE_SIZE + 1));
			placeUpperBalconyRail(world, origin.method_10069(-2, 8, i));
			if (i < 13 || i > 16) {
				placeUpperBalconyRail(world, origin.method_10069(TEMPLE_SIZE + 1, 8, i));
			}
		}
	}

	/**
	 * Walkway two wide at x 14 and 15 along the wing plus 4 blocks past each room center (z -15 to
	 * 0 on the negative z side), rails on x 15 at even z, and 3 by 3 landings at x 14 beside both
	 * room centers.
	 */
	private static void addNorthSouthBedroomBalcony(class_3218 world, class_2338 origin, int nearCenterX, int nearCenterZ, int farCenterX, int farCenterZ) {
		int minZ = Math.min(nearCenterZ, farCenterZ) - 4;
		int maxZ = Math.max(nearCenterZ, farCenterZ) + 4;
		for (int z = minZ; z <= maxZ; z++) {
			placeUpperBalconyWalk(world, origin.method_10069(14, 7, z));
			placeUpperBalconyWalk(world, origin.method_10069(15, 7, z));
			if (Math.floorMod(z, 2) == 0) {
				placeUpperBalconyRail(world, origin.method_10069(15, 8, z));
			}
		}
		addBedroomDoorLanding(world, origin, 14, nearCenterZ);
		addBedroomDoorLanding(world, origin, 14, farCenterZ);
	}

	/**
	 * Same along x at z 14 and 15; rails at x 22 and 24 are left out for the east stair landing.
	 */
	private static void addWestEastBedroomBalcony(class_3218 world, class_2338 origin, int nearCenterX, int nearCenterZ, int farCenterX, int farCenterZ) {
		int minX = Math.min(nearCenterX, farCenterX) - 4;
		int maxX = Math.max(nearCenterX, farCenterX) + 4;
		for (int x = minX; x <= maxX; x++) {
			placeUpperBalconyWalk(world, origin.method_10069(x, 7, 14));
			placeUpperBalconyWalk(world, origin.method_10069(x, 7, 15));
			if (Math.floorMod(x, 2) == 0 && (x < TEMPLE_SIZE || x > TEMPLE_SIZE + 2)) {
				placeUpperBalconyRail(world, origin.method_10069(x, 8, 15));
			}
		}
		addBedroomDoorLanding(world, origin, nearCenterX, 14);
		addBedroomDoorLanding(world, origin, farCenterX, 14);
	}

	/**
	 * A 3 by 3 slab pad centered on (x, z) at y 7.
	 */
	private static void addBedroomDoorLanding(class_3218 world, class_2338 origin, int x, int z) {
		for (int dx = -1; dx <= 1; dx++) {
			for (int dz = -1; dz <= 1; dz++) {
				placeUpperBalconyWalk(world, origin.method_10069(x + dx, 7, z + dz));
			}
		}
	}

	/**
	 * Eight steps from y 0 at x 30 to y 7 at x 23 on z 15 and 16, each with two blocks of headroom
	 * cleared, then a walkway pad on x 22 and 23 over z 14 to 16 at the top and two rail blocks at
	 * z 17.
	 */
	private static void addSingleEastUpperStaircase(class_3218 world, class_2338 origin) {
		class_2680 stair = class_2246.field_23878.method_9564().method_11657(class_2510.field_11571, class_2350.field_11039);
		for (int step = 0; step <= 7; step++) {
			int x = 30 - step;
			int y = step;
			for (int z = 15; z <= 16; z++) {
				class_2338 pos = origin.method_10069(x, y, z);
				setIfSafe(world, pos, stair);
				clearUpperAccessAir(world, pos.method_10084());
				clearUpperAccessAir(world, pos.method_10086(2));
			}
		}
		for (int z = 14; z <= 16; z++) {
			placeUpperBalconyWalk(world, origin.method_10069(22, 7, z));
			placeUpperBalconyWalk(world, origin.method_10069(23, 7, z));
		}
		placeUpperBalconyRail(world, origin.method_10069(22, 8, 17));
		placeUpperBalconyRail(world, origin.method_10069(24, 8, 17));
	}

	/**
	 * Clears both cells, then sets the lower and upper halves with the given facing and the two
	 * other properties as listed.
	 */
	private static void placeUpperBedroomDoor(class_3218 world, class_2338 base, class_2350 facing) {
		clearUpperAccessAir(world, base);
		clearUpperAccessAir(world, base.method_10084());
		world.method_8501(base, class_2246.field_10403.method_9564()
				.method_11657(class_2323.field_10938, facing)
				.method_11657(class_2323.field_10946, class_2756.field_12607)
				.method_11657(class_2323.field_10941, class_2750.field_12588));
		world.method_8501(base.method_10084(), class_2246.field_10403.method_9564()
				.method_11657(class_2323.field_10938, facing)
				.method_11657(class_2323.field_10946, class_2756.field_12609)
				.method_11657(class_2323.field_10941, class_2750.field_12588));
	}

	/**
	 * Slab at pos with two blocks of headroom cleared above it.
	 */
	private static void placeUpperBalconyWalk(class_3218 world, class_2338 pos) {
		setIfSafe(world, pos, upperBalconySlabState());
		clearUpperAccessAir(world, pos.method_10084());
		clearUpperAccessAir(world, pos.method_10086(2));
	}

	/**
	 * Block choice uses x + z mod 3 on world coordinates and a lantern is added where x * 31 + z *
	 * 17 mod 5 is 0, so the pattern shifts with where the temple stands.
	 */
	private static void placeUpperBalconyRail(class_3218 world, class_2338 pos) {
		setIfSafe(world, pos, Math.floorMod(pos.method_10263() + pos.method_10260(), 3) == 0
				? class_2246.field_28903.method_9564()
				: class_2246.field_23879.method_9564());
		if (Math.floorMod(pos.method_10263() * 31 + pos.method_10260() * 17, 5) == 0) {
			setIfSafe(world, pos.method_10084(), class_2246.field_16541.method_9564());
		}
	}

	/**
	 * Slab state with class_2482.field_11501 set to class_2771.field_12679, used for every walkway
	 * cell.
	 */
	private static class_2680 upperBalconySlabState() {
		return class_2246.field_23877.method_9564().method_11657(class_2482.field_11501, class_2771.field_12679);
	}

	/**
	 * Sets air unless the position fails method_24794 or holds field_9987.
	 */
	private static void clearUpperAccessAir(class_3218 world, class_2338 pos) {
		if (!world.method_24794(pos) || world.method_8320(pos).method_27852(class_2246.field_9987)) {
			return;
		}
		world.method_8501(pos, class_2246.field_10124.method_9564());
	}

	/**
	 * Details both rooms of the wing on both floors (y offset 0 and 7) and the link between them
	 * on each floor.
	 */
	private static void detailBedroomWingExterior(class_3218 world, class_2338 origin, class_2350 outward, int nearCenterX, int nearCenterZ, int farCenterX, int farCenterZ) {
		detailBedroomExterior(world, origin, outward, nearCenterX, nearCenterZ, 0);
		detailBedroomExterior(world, origin, outward, farCenterX, farCenterZ, 0);
		detailBedroomExterior(world, origin, outward, nearCenterX, nearCenterZ, 7);
		detailBedroomExterior(world, origin, outward, farCenterX, farCenterZ, 7);
		detailBedroomLinkExterior(world, origin, outward, nearCenterX, nearCenterZ, farCenterX, farCenterZ, 0);
		detailBedroomLinkExterior(world, origin, outward, nearCenterX, nearCenterZ, farCenterX, farCenterZ, 7);
	}

	/**
	 * Dresses the 7 by 7 room built by buildBedroom: corner pillars, ribs at the wall centers, a
	 * course just above the floor and a band at the top of each wall, and roof trim. Cells within
	 * one of the wall center on the outward face and the face toward the temple stay open because
	 * the doors sit there.
	 */
	private static void detailBedroomExterior(class_3218 world, class_2338 origin, class_2350 outward, int centerX, int centerZ, int yOffset) {
		int minX = centerX - 3;
		int maxX = centerX + 3;
		int minZ = centerZ - 3;
		int maxZ = centerZ + 3;
		int baseY = yOffset + 1;
		int topY = yOffset + 5;
		int roofY = yOffset + 6;
		for (int y = baseY; y <= topY; y++) {
			class_2680 pillar = bedroomCornerPillarState(y, centerX + centerZ);
			setIfSafe(world, origin.method_10069(minX, y, minZ), pillar);
			setIfSafe(world, origin.method_10069(maxX, y, minZ), pillar);
			setIfSafe(world, origin.method_10069(minX, y, maxZ), pillar);
			setIfSafe(world, origin.method_10069(maxX, y, maxZ), pillar);
		}
		for (int y = baseY + 1; y <= topY; y++) {
			// Every wing is centered on 10, so this test holds for each room and the rib just
			// above the floor is always left out of the wall centers.
			if (y == baseY + 1 && isBedroomDoorBand(outward, centerX, centerZ)) {
				continue;
			}
			class_2680 rib = y == topY ? class_2246.field_28904.method_9564() : class_2246.field_23151.method_9564();
			setIfSafe(world, origin.method_10069(centerX, y, minZ), rib);
			setIfSafe(world, origin.method_10069(centerX, y, maxZ), rib);
			setIfSafe(world, origin.method_10069(minX, y, centerZ), rib);
			setIfSafe(world, origin.method_10069(maxX, y, centerZ), rib);
		}
		for (int x = minX + 1; x <= maxX - 1; x++) {
			if (!isCentralDoorOpening(outward, x, centerX, class_2350.field_11043)) {
				setIfSafe(world, origin.method_10069(x, baseY + 1, minZ), bedroomInsetState(x, baseY));
				setIfSafe(world, origin.method_10069(x, topY, minZ), class_2246.field_28898.method_9564());
			}
			if (!isCentralDoorOpening(outward, x, centerX, class_2350.field_11035)) {
				setIfSafe(world, origin.method_10069(x, baseY + 1, maxZ), bedroomInsetState(x, baseY + 1));
				setIfSafe(world, origin.method_10069(x, topY, maxZ), class_2246.field_23877.method_9564());
			}
			setIfSafe(world, origin.method_10069(x, roofY, minZ), bedroomRoofTrimState(x));
			setIfSafe(world, origin.method_10069(x, roofY, maxZ), bedroomRoofTrimState(x + 1));
		}
		for (int z = minZ + 1; z <= maxZ - 1; z++) {
			if (!isCentralDoorOpening(outward, z, centerZ, class_2350.field_11039)) {
				setIfSafe(world, origin.method_10069(minX, baseY + 1, z), bedroomInsetState(z, baseY));
				setIfSafe(world, origin.method_10069(minX, topY, z), class_2246.field_28898.method_9564());
			}
			if (!isCentralDoorOpening(outward, z, centerZ, class_2350.field_11034)) {
				setIfSafe(world, origin.method_10069(maxX, baseY + 1, z), bedroomInsetState(z, baseY + 1));
				setIfSafe(world, origin.method_10069(maxX, topY, z), class_2246.field_23877.method_9564());
			}
			setIfSafe(world, origin.method_10069(minX, roofY, z), bedroomRoofTrimState(z));
			setIfSafe(world, origin.method_10069(maxX, roofY, z), bedroomRoofTrimState(z + 1));
		}
		placeBedroomLotusNiche(world, origin, outward, centerX, centerZ, minX, maxX, minZ, maxZ, baseY);
	}

	/**
	 * Every third y takes the trim block; otherwise y + seed parity alternates two blocks,
	 * staggered by the room's center sum.
	 */
	private static class_2680 bedroomCornerPillarState(int y, int seed) {
		if (y % 3 == 0) {
			return class_2246.field_28904.method_9564();
		}
		return Math.floorMod(y + seed, 2) == 0 ? class_2246.field_23151.method_9564() : class_2246.field_23874.method_9564();
	}

	/**
	 * Alternates two blocks by x + y parity; callers pass baseY on one face and baseY + 1 on the
	 * opposite one so the faces are out of step.
	 */
	private static class_2680 bedroomInsetState(int x, int y) {
		return Math.floorMod(x + y, 2) == 0 ? class_2246.field_29223.method_9564() : ModBlocks.LOTUS_TILE.method_9564();
	}

	/**
	 * Parity choice between two trim blocks; callers add 1 on the far face to offset it.
	 */
	private static class_2680 bedroomRoofTrimState(int seed) {
		return Math.floorMod(seed, 2) == 0 ? class_2246.field_28898.method_9564() : class_2246.field_23877.method_9564();
	}

	/**
	 * For wings on the z sides it tests the room's x center, otherwise its z center, against 9 to
	 * 11.
	 */
	private static boolean isBedroomDoorBand(class_2350 outward, int centerX, int centerZ) {
		return outward == class_2350.field_11043 || outward == class_2350.field_11035
				? centerX >= 9 && centerX <= 11
				: centerZ >= 9 && centerZ <= 11;
	}

	/**
	 * Only the outward face and the one facing back toward the temple carry doors; side faces
	 * never count as openings.
	 */
	private static boolean isCentralDoorOpening(class_2350 outward, int coordinate, int center, class_2350 side) {
		if (side != outward && side != outward.method_10153()) {
			return false;
		}
		return Math.abs(coordinate - center) <= 1;
	}

	/**
	 * A light block three above the floor course level on the outward wall center, with a block
	 * under it and lotus tile above; on the near room this sits above the passage door.
	 */
	private static void placeBedroomLotusNiche(class_3218 world, class_2338 origin, class_2350 outward, int centerX, int centerZ, int minX, int maxX, int minZ, int maxZ, int baseY) {
		int y = baseY + 3;
		class_2338 nichePos = switch (outward) {
			case field_11043 -> origin.method_10069(centerX, y, minZ);
			case field_11035 -> origin.method_10069(centerX, y, maxZ);
			case field_11039 -> origin.method_10069(minX, y, centerZ);
			case field_11034 -> origin.method_10069(maxX, y, centerZ);
			default -> origin.method_10069(centerX, y, minZ);
		};
		setIfSafe(world, nichePos, class_2246.field_27115.method_9564());
		setIfSafe(world, nichePos.method_10074(), class_2246.field_10174.method_9564());
		setIfSafe(world, nichePos.method_10084(), ModBlocks.LOTUS_TILE.method_9564());
	}

	/**
	 * Decorates the sides of the wing along its two rooms: a post every third block 4 out from the
	 * wing's middle line at baseY + 2, and trim 3 out at the roof line. For x-side wings it runs
	 * along x, for z-side wings along z.
	 */
	private static void detailBedroomLinkExterior(class_3218 world, class_2338 origin, class_2350 outward, int nearCenterX, int nearCenterZ, int farCenterX, int farCenterZ, int yOffset) {
		int baseY = yOffset + 1;
		int trimY = yOffset + 6;
		if (outward != class_2350.field_11043 && outward != class_2350.field_11035) {
			int minX = Math.min(nearCenterX, farCenterX) - 3;
			int maxX = Math.max(nearCenterX, farCenterX) + 3;
			for (int x = minX; x <= maxX; x++) {
				if (Math.floorMod(x, 3) == 0) {
					setIfSafe(world, origin.method_10069(x, baseY + 2, nearCenterZ - 4), class_2246.field_23879.method_9564());
					setIfSafe(world, origin.method_10069(x, baseY + 2, nearCenterZ + 4), class_2246.field_23879.method_9564());
				}
				setIfSafe(world, origin.method_10069(x, trimY, nearCenterZ - 3), bedroomRoofTrimState(x));
				setIfSafe(world, origin.method_10069(x, trimY, nearCenterZ + 3), bedroomRoofTrimState(x + 1));
			}
		} else {
			int minZ = Math.min(nearCenterZ, farCenterZ) - 3;
			int maxZ = Math.max(nearCenterZ, farCenterZ) + 3;
			for (int z = minZ; z <= maxZ; z++) {
				if (Math.floorMod(z, 3) == 0) {
					setIfSafe(world, origin.method_10069(nearCenterX - 4, baseY + 2, z), class_2246.field_23879.method_9564());
					setIfSafe(world, origin.method_10069(nearCenterX + 4, baseY + 2, z), class_2246.field_23879.method_9564());
				}
				setIfSafe(world, origin.method_10069(nearCenterX - 3, trimY, z), bedroomRoofTrimState(z));
				setIfSafe(world, origin.method_10069(nearCenterX + 3, trimY, z), bedroomRoofTrimState(z + 1));
			}
		}
	}

	/**
	 * Four rooms (near and far, floors 0 and 7), then the doors that chain them: one in the temple
	 * wall, one in the near room's outward wall on each floor and one in the far room's outward
	 * wall on the ground floor, each with the two cells in front cleared. Access stairs and
	 * ladders come last; buildTemple removes them again later.
	 */
	private static void buildBedroomWing(class_3218 world, class_2338 origin, class_2350 outward, int nearCenterX, int nearCenterZ, int farCenterX, int farCenterZ, int indexOffset) {
		buildBedroom(world, origin, outward, nearCenterX, nearCenterZ, 0, indexOffset);
		buildBedroom(world, origin, outward, farCenterX, farCenterZ, 0, indexOffset + 1);
		buildBedroom(world, origin, outward, nearCenterX, nearCenterZ, 7, indexOffset + 2);
		buildBedroom(world, origin, outward, farCenterX, farCenterZ, 7, indexOffset + 3);

		class_2338 templeDoor = bedroomDoorPos(origin, outward);
		placeDoor(world, templeDoor, outward);
		world.method_8501(templeDoor.method_10093(outward), class_2246.field_10124.method_9564());
		world.method_8501(templeDoor.method_10093(outward).method_10084(), class_2246.field_10124.method_9564());

		class_2338 lowerPassage = betweenBedroomDoorPos(origin, outward, nearCenterX, nearCenterZ, 1);
		class_2338 upperPassage = betweenBedroomDoorPos(origin, outward, nearCenterX, nearCenterZ, 8);
		placeDoor(world, lowerPassage, outward);
		placeDoor(world, upperPassage, outward);
		world.method_8501(lowerPassage.method_10093(outward), class_2246.field_10124.method_9564());
		world.method_8501(lowerPassage.method_10093(outward).method_10084(), class_2246.field_10124.method_9564());
		world.method_8501(upperPassage.method_10093(outward), class_2246.field_10124.method_9564());
		world.method_8501(upperPassage.method_10093(outward).method_10084(), class_2246.field_10124.method_9564());

		class_2338 outsideDoor = betweenBedroomDoorPos(origin, outward, farCenterX, farCenterZ, 1);
		placeDoor(world, outsideDoor, outward);
		world.method_8501(outsideDoor.method_10093(outward), class_2246.field_10124.method_9564());
		world.method_8501(outsideDoor.method_10093(outward).method_10084(), class_2246.field_10124.method_9564());

		placeBedroomAccess(world, origin, outward, nearCenterX, nearCenterZ);
		placeBedroomAccess(world, origin, outward, farCenterX, farCenterZ);
	}

	/**
	 * Sets the beam block on the roof center at (10, 22, 10) with four blocks around it, then a
	 * column of field_10271 from y 23 to 104 above the floor, stopping at the first invalid
	 * position.
	 */
	private static void placeLightBeam(class_3218 world, class_2338 origin) {
		class_2338 beaconPos = origin.method_10069(10, 22, 10);
		if (world.method_24794(beaconPos)) {
			world.method_8501(beaconPos, class_2246.field_10327.method_9564());
			world.method_8501(origin.method_10069(9, 22, 10), class_2246.field_10174.method_9564());
			world.method_8501(origin.method_10069(11, 22, 10), class_2246.field_10174.method_9564());
			world.method_8501(origin.method_10069(10, 22, 9), class_2246.field_10174.method_9564());
			world.method_8501(origin.method_10069(10, 22, 11), class_2246.field_10174.method_9564());
		}
		for (int y = 23; y <= 104; y++) {
			class_2338 pos = origin.method_10069(10, y, 10);
			if (!world.method_24794(pos)) {
				break;
			}
			world.method_8501(pos, class_2246.field_10271.method_9564());
		}
	}

	/**
	 * Builds a 7 by 7 room around (centerX, centerZ): floor at floorY, walls 5 high, ceiling at
	 * floorY + 6. The bed foot goes in the min x, min z corner, facing field_11034 when outward's
	 * axis is field_11051 and field_11035 otherwise; even and odd index alternate the bed block.
	 */
	private static void buildBedroom(class_3218 world, class_2338 origin, class_2350 outward, int centerX, int centerZ, int floorY, int index) {
		int minX = centerX - 3;
		int maxX = centerX + 3;
		int minZ = centerZ - 3;
		int maxZ = centerZ + 3;
		for (int x = minX; x <= maxX; x++) {
			for (int z = minZ; z <= maxZ; z++) {
				world.method_8501(origin.method_10069(x, floorY, z), class_2246.field_10540.method_9564());
				for (int y = floorY + 1; y <= floorY + 5; y++) {
					boolean wall = x == minX || x == maxX || z == minZ || z == maxZ;
					world.method_8501(origin.method_10069(x, y, z), wall ? class_2246.field_23874.method_9564() : class_2246.field_10124.method_9564());
				}
				world.method_8501(origin.method_10069(x, floorY + 6, z), class_2246.field_10234.method_9564());
			}
		}

		class_2350 bedFacing = outward.method_10166() == class_2350.class_2351.field_11051 ? class_2350.field_11034 : class_2350.field_11035;
		class_2338 bedFoot = origin.method_10069(minX + 1, floorY + 1, minZ + 1);
		placeBed(world, bedFoot, bedFacing, index % 2 == 0 ? class_2246.field_10019 : class_2246.field_10109);
		// Chest and table swap sides when origin x + z + index is odd, so neighbouring rooms
		// differ and the layout shifts with the temple's position.
		boolean chestFirst = Math.floorMod(origin.method_10263() + origin.method_10260() + index, 2) == 0;
		class_2338 chestPos = origin.method_10069(maxX - 1, floorY + 1, maxZ - 1);
		class_2338 tablePos = origin.method_10069(minX + 1, floorY + 1, maxZ - 1);
		if (!chestFirst) {
			chestPos = origin.method_10069(minX + 1, floorY + 1, maxZ - 1);
			tablePos = origin.method_10069(maxX - 1, floorY + 1, maxZ - 1);
		}
		// The position checks keep the chest or table off either bed cell; the chest faces
		// opposite to outward.
		if (!chestPos.equals(bedFoot) && !chestPos.equals(bedFoot.method_10093(bedFacing))) {
			world.method_8501(chestPos, class_2246.field_10034.method_9564().method_11657(class_2281.field_10768, outward.method_10153()));
			fillBedroomChest(world, chestPos, index);
		}
		if (!tablePos.equals(bedFoot) && !tablePos.equals(bedFoot.method_10093(bedFacing))) {
			world.method_8501(tablePos, class_2246.field_9980.method_9564());
		}
		world.method_8501(origin.method_10069(centerX, floorY + 1, centerZ), class_2246.field_16541.method_9564());
		world.method_8501(origin.method_10069(centerX - 1, floorY + 1, centerZ), class_2246.field_10504.method_9564());
		world.method_8501(origin.method_10069(centerX + 1, floorY + 1, centerZ), class_2246.field_33918.method_9564());
	}

	/**
	 * Position in the room's outward wall at its center, 3 out from the given center.
	 */
	private static class_2338 betweenBedroomDoorPos(class_2338 origin, class_2350 outward, int nearCenterX, int nearCenterZ, int y) {
		return switch (outward) {
			case field_11043 -> origin.method_10069(nearCenterX, y, nearCenterZ - 3);
			case field_11035 -> origin.method_10069(nearCenterX, y, nearCenterZ + 3);
			case field_11039 -> origin.method_10069(nearCenterX - 3, y, nearCenterZ);
			case field_11034 -> origin.method_10069(nearCenterX + 3, y, nearCenterZ);
			default -> origin.method_10069(nearCenterX, y, nearCenterZ - 3);
		};
	}

	/**
	 * A six-step wooden stair rising outward from the room (started 2 to the side of center) and
	 * an 8-high ladder at another side of the room with air above it. Both are removed later in
	 * buildTemple by removeTempleWoodenStairsAndLadders.
	 */
	private static void placeBedroomAccess(class_3218 world, class_2338 origin, class_2350 outward, int centerX, int centerZ) {
		int startX = centerX + (outward.method_10166() == class_2350.class_2351.field_11051 ? -2 : 0);
		int startZ = centerZ + (outward.method_10166() == class_2350.class_2351.field_11048 ? -2 : 0);
		for (int step = 0; step < 6; step++) {
			int x = startX + outward.method_10148() * step;
			int z = startZ + outward.method_10165() * step;
			world.method_8501(origin.method_10069(x, 1 + step, z), class_2246.field_10569.method_9564().method_11657(class_2510.field_11571, outward));
			world.method_8501(origin.method_10069(x, 2 + step, z), class_2246.field_10124.method_9564());
		}
		int ladderX = centerX + (outward.method_10166() == class_2350.class_2351.field_11051 ? 2 : -outward.method_10148() * 2);
		int ladderZ = centerZ + (outward.method_10166() == class_2350.class_2351.field_11048 ? 2 : -outward.method_10165() * 2);
		class_2350 ladderFacing = outward.method_10166() == class_2350.class_2351.field_11051 ? class_2350.field_11039 : class_2350.field_11043;
		for (int y = 1; y <= 8; y++) {
			world.method_8501(origin.method_10069(ladderX, y, ladderZ), class_2246.field_9983.method_9564().method_11657(class_2399.field_11253, ladderFacing));
		}
		world.method_8501(origin.method_10069(ladderX, 9, ladderZ), class_2246.field_10124.method_9564());
	}

	/**
	 * Door position at the middle of the temple wall on the wing's side: (10, 1, 0), (10, 1, 21),
	 * (0, 1, 10) or (21, 1, 10).
	 */
	private static class_2338 bedroomDoorPos(class_2338 origin, class_2350 outward) {
		return switch (outward) {
			case field_11043 -> origin.method_10069(10, 1, 0);
			case field_11035 -> origin.method_10069(10, 1, TEMPLE_SIZE - 1);
			case field_11039 -> origin.method_10069(0, 1, 10);
			case field_11034 -> origin.method_10069(TEMPLE_SIZE - 1, 1, 10);
			default -> origin.method_10069(10, 1, 0);
		};
	}

	/**
	 * Lower and upper halves with the same facing and the other two properties as listed.
	 */
	private static void placeDoor(class_3218 world, class_2338 base, class_2350 facing) {
		world.method_8501(base, class_2246.field_10521.method_9564().method_11657(class_2323.field_10938, facing).method_11657(class_2323.field_10946, class_2756.field_12607).method_11657(class_2323.field_10941, class_2750.field_12588));
		world.method_8501(base.method_10084(), class_2246.field_10521.method_9564().method_11657(class_2323.field_10938, facing).method_11657(class_2323.field_10946, class_2756.field_12609).method_11657(class_2323.field_10941, class_2750.field_12588));
	}

	/**
	 * Foot at the given cell, head at foot + facing, each with its part property.
	 */
	private static void placeBed(class_3218 world, class_2338 foot, class_2350 facing, class_2248 bedBlock) {
		world.method_8501(foot, bedBlock.method_9564().method_11657(class_2383.field_11177, facing).method_11657(class_2244.field_9967, class_2742.field_12557));
		world.method_8501(foot.method_10093(facing), bedBlock.method_9564().method_11657(class_2383.field_11177, facing).method_11657(class_2244.field_9967, class_2742.field_12560));
	}

	/**
	 * Fills five consecutive slots from index * 5, each wrapped by method_5439(): petals (3 +
	 * index mod 5), a class_1802 item (1 + index mod 4), the custom items at index and index + 5
	 * of 13, and one of two items by index parity. Example index 3, chest over 19 slots: slots 15
	 * to 19, 6 petals, 4 of the second item, the bell, the staff and the odd-index item.
	 */
	private static void fillBedroomChest(class_3218 world, class_2338 pos, int index) {
		class_2586 blockEntity = world.method_8321(pos);
		if (blockEntity instanceof class_2595 chest) {
			chest.method_5447(index * 5 % chest.method_5439(), new class_1799(ModItems.LOTUS_PETALS, 3 + index % 5));
			chest.method_5447((index * 5 + 1) % chest.method_5439(), new class_1799(class_1802.field_8229, 1 + index % 4));
			class_1799[] customLoot = new class_1799[] {
					new class_1799(ModItems.WISDOM_LOTUS),
					new class_1799(ModItems.INCENSE_BUNDLE, 2),
					new class_1799(ModItems.SUTRA_SCROLL),
					new class_1799(ModItems.BODHI_BELL),
					new class_1799(ModItems.PRAYER_WHEEL),
					new class_1799(ModItems.COMPASSION_BOWL),
					new class_1799(ModItems.KARMA_CHARM),
					new class_1799(ModItems.MEDITATION_BEADS),
					new class_1799(ModItems.DHARMA_STAFF),
					new class_1799(ModItems.VAJRA_PICKAXE),
					new class_1799(ModItems.LOTUS_HOE),
					new class_1799(ModBlocks.BODHI_ALTAR),
					new class_1799(ModBlocks.STATUES.get(GuardianWisdom.values()[index % GuardianWisdom.values().length]))
			};
			chest.method_5447((index * 5 + 2) % chest.method_5439(), customLoot[index % customLoot.length].method_7972());
			chest.method_5447((index * 5 + 3) % chest.method_5439(), customLoot[(index + 5) % customLoot.length].method_7972());
			chest.method_5447((index * 5 + 4) % chest.method_5439(), index % 2 == 0 ? new class_1799(class_1802.field_27024, 4) : new class_1799(class_1802.field_8529, 2));
		}
	}

	/**
	 * Walks max(|dx|, |dz|) steps from the village to the target, laying a plus shape of five
	 * columns per step; routes of 0 or more than 254 steps are skipped. Planned height runs
	 * linearly between the surface heights at both ends. Example: village (0, 0) to target (100,
	 * 40) takes 100 steps, and step 50 lands at x 50, z 20 with the planned height halfway.
	 */
	private static void buildVillageTemplePath(class_3218 world, class_2338 villagePos, class_2338 templeCenter) {
		int dx = templeCenter.method_10263() - villagePos.method_10263();
		int dz = templeCenter.method_10260() - villagePos.method_10260();
		int steps = Math.max(Math.abs(dx), Math.abs(dz));
		if (steps <= 0 || steps > 254) {
			return;
		}
		int startY = world.method_8624(class_2902.class_2903.field_13202, villagePos.method_10263(), villagePos.method_10260());
		int endY = world.method_8624(class_2902.class_2903.field_13202, templeCenter.method_10263(), templeCenter.method_10260());
		for (int i = 0; i <= steps; i++) {
			float progress = (float) i / steps;
			int x = villagePos.method_10263() + Math.round(dx * progress);
			int z = villagePos.method_10260() + Math.round(dz * progress);
			int plannedY = Math.round(startY + (endY - startY) * progress);
			int surfaceY = world.method_8624(class_2902.class_2903.field_13202, x, z);
			// Dig through terrain that rises too far above the planned route.
			boolean tunnel = surfaceY > plannedY + PATH_TUNNEL_OVERBURDEN;
			for (int ox = -1; ox <= 1; ox++) {
				for (int oz = -1; oz <= 1; oz++) {
					if (Math.abs(ox) + Math.abs(oz) > 1) {
						continue;
					}
					if (tunnel) {
						carveTunnelPathBlock(world, x + ox, plannedY, z + oz);
					} else {
						placePathBlock(world, x + ox, z + oz);
					}
				}
			}
			// Every 18th step, starting with the first, gets a post with a lantern where the cell
			// is air; in a tunnel it stands on the planned floor.
			if (i % 18 == 0) {
				int y = tunnel ? plannedY : world.method_8624(class_2902.class_2903.field_13202, x, z);
				class_2338 lanternBase = new class_2338(x, y, z);
				if (world.method_8320(lanternBase).method_26215()) {
					world.method_8501(lanternBase, class_2246.field_10252.method_9564());
					world.method_8501(lanternBase.method_10084(), class_2246.field_16541.method_9564());
				}
			}
		}
	}

	/**
	 * Picks, by squared distance including y, the closest of four points 15 blocks out on the
	 * temple's middle lines, just past the ends of the bedroom wings (z -15 and 36, x -15 and 36);
	 * the first of equals wins.
	 */
	private static class_2338 templePathTarget(class_2338 villagePos, class_2338 origin) {
		class_2338[] candidates = {
				origin.method_10069(10, 0, -15), origin.method_10069(10, 0, TEMPLE_SIZE + 14),
				origin.method_10069(-15, 0, 10), origin.method_10069(TEMPLE_SIZE + 14, 0, 10)
		};
		class_2338 best = candidates[0];
		double bestDistance = best.method_10262(villagePos);
		for (int i = 1; i < candidates.length; i++) {
			double distance = candidates[i].method_10262(villagePos);
			if (distance < bestDistance) {
				best = candidates[i];
				bestDistance = distance;
			}
		}
		return best;
	}

	/**
	 * On dry ground with air above, the top block becomes a path block. Where fluid lies at or
	 * above the ground, a plank bridge block goes in and the cell above is cleared. The altar,
	 * protected village blocks (the bell among them) and the path's own lanterns are never replaced.
	 */
	private static void placePathBlock(class_3218 world, int x, int z) {
		// Ground is one below the heightmap value, the top block of the column.
		int y = world.method_8624(class_2902.class_2903.field_13202, x, z) - 1;
		class_2338 ground = new class_2338(x, y, z);
		class_2338 above = ground.method_10084();
		if (!world.method_24794(ground) || world.method_8320(ground).method_27852(ModBlocks.BODHI_ALTAR)
				|| world.method_8320(ground).method_27852(class_2246.field_16541)
				|| isProtectedStructureBlock(world, ground, world.method_8320(ground))) {
			return;
		}
		if (world.method_8316(ground).method_15769() && world.method_8316(above).method_15769()) {
			if (!world.method_8320(ground).method_26215() && world.method_8320(above).method_26215()) {
				world.method_8501(ground, class_2246.field_10194.method_9564());
			}
		} else {
			world.method_8501(ground, class_2246.field_10161.method_9564());
			world.method_8501(above, class_2246.field_10124.method_9564());
		}
	}

	/**
	 * Floor at footY - 1, then three blocks of air from footY upward, skipping invalid positions
	 * and field_9987.
	 */
	private static void carveTunnelPathBlock(class_3218 world, int x, int footY, int z) {
		class_2338 floor = new class_2338(x, footY - 1, z);
		if (!world.method_24794(floor)) {
			return;
		}
		world.method_8501(floor, class_2246.field_10360.method_9564());
		for (int y = 0; y < PATH_TUNNEL_HEIGHT; y++) {
			class_2338 air = new class_2338(x, footY + y, z);
			if (!world.method_24794(air) || world.method_8320(air).method_27852(class_2246.field_9987)) {
				continue;
			}
			world.method_8501(air, class_2246.field_10124.method_9564());
		}
	}

	/**
	 * Finds living monks of both types within 96 blocks of each player and repels mobs around
	 * each; the UUID set makes a monk near two players count once per pass.
	 */
	private static void keepMobsAwayFromMonks(class_3218 world) {
		if (world.method_18456().isEmpty()) {
			return;
		}
		Set<UUID> processedMonks = new HashSet<>();
		for (class_3222 player : world.method_18456()) {
			class_238 searchBox = player.method_5829().method_1014(96.0);
			for (BodhiMonkEntity monk : world.method_8390(BodhiMonkEntity.class, searchBox, class_1297::method_5805)) {
				if (processedMonks.add(monk.method_5667())) {
					repelMobsFromMonk(world, monk);
				}
			}
			for (TempleMonkEntity monk : world.method_8390(TempleMonkEntity.class, searchBox, class_1297::method_5805)) {
				if (processedMonks.add(monk.method_5667())) {
					repelMobsFromMonk(world, monk);
				}
			}
		}
	}

	/**
	 * For each living non-monk mob within 24 blocks: pushes it along the line away from the monk
	 * (0.55 sideways, 0.04 up), resets it via method_5980(null) and method_5942().method_6340(),
	 * and adds a 30-tick effect at amplifier 4. Mobs within 10 blocks are also moved 26 blocks out
	 * along that line at surface height; a mob 3 blocks toward +x from a monk at x 100.5 lands at
	 * x 126.5.
	 */
	private static void repelMobsFromMonk(class_3218 world, class_1309 monk) {
		class_238 aura = monk.method_5829().method_1014(MONK_NO_MOB_RADIUS);
		List<class_1308> mobs = world.method_8390(class_1308.class, aura, candidate -> candidate.method_5805()
				&& !(candidate instanceof BodhiMonkEntity)
				&& !(candidate instanceof TempleMonkEntity));
		class_243 monkPos = monk.method_19538();
		for (class_1308 mob : mobs) {
			class_243 away = mob.method_19538().method_1020(monkPos);
			double distance = away.method_1033();
			// A mob on the monk's position has no direction, so a random horizontal one is used
			// and the distance set to 0.01, which also sends it through the relocation below.
			if (distance < 0.01) {
				double angle = mob.method_59922().method_43058() * Math.PI * 2.0;
				away = new class_243(Math.cos(angle), 0.0, Math.sin(angle));
				distance = 0.01;
			}
			// Normalized in 3D, so a mob above or below the monk gets a weaker horizontal push and
			// a shorter horizontal relocation.
			class_243 direction = away.method_1029();
			mob.method_5980(null);
			mob.method_5942().method_6340();
			mob.method_5762(direction.field_1352 * 0.55, 0.04, direction.field_1350 * 0.55);
			mob.method_6092(new class_1293(class_1294.field_5909, 30, 4, false, false, false));
			// Mobs too close to the monk are moved outside the aura.
			if (distance < MONK_HARD_EXCLUSION_RADIUS) {
				double targetX = monkPos.field_1352 + direction.field_1352 * (MONK_NO_MOB_RADIUS + 2.0);
				double targetZ = monkPos.field_1350 + direction.field_1350 * (MONK_NO_MOB_RADIUS + 2.0);
				int x = (int) Math.floor(targetX);
				int z = (int) Math.floor(targetZ);
				// Height is the surface at the target column, at least method_8615() + 1.
				int y = Math.max(world.method_8615() + 1, world.method_8624(class_2902.class_2903.field_13202, x, z));
				mob.method_5859(x + 0.5, y, z + 0.5);
			}
		}
	}

	/**
	 * Freezes every non-player entity within 48 blocks until 8 ticks past now: velocity zeroed,
	 * method_5875(true), method_5977(true) on mobs, and two 8-tick effects on living ones. Calling
	 * it each tick keeps moving the expiry forward; once calls stop, thawExpiredEntities restores
	 * the entities. The player gets a 60-tick effect and a translated message.
	 */
	public static void freezeAroundMeditatingPlayer(class_3218 world, class_3222 player) {
		class_238 box = player.method_5829().method_1014(FREEZE_RADIUS);
		List<class_1297> entities = world.method_8333(player, box, candidate -> !(candidate instanceof class_3222));
		for (class_1297 entity : entities) {
			String dimensionId = world.method_27983().method_29177().toString();
			// Remember the original state only once, but extend the freeze on every call.
			FROZEN_ENTITIES.computeIfAbsent(entity.method_5667(), uuid -> new FrozenEntityState(
					dimensionId,
					entity.method_5740(),
					entity instanceof class_1308 mob && mob.method_5987(),
					world.method_8510() + 8L
			)).expiresAt = world.method_8510() + 8L;
			// A second snapshot would record the flags this method has just set; keeping the first
			// one is what lets the thaw restore the pre-freeze values.
			entity.method_18799(class_243.field_1353);
			entity.method_5875(true);
			if (entity instanceof class_1308 mob) {
				mob.method_5977(true);
			}
			if (entity instanceof class_1309 living) {
				living.method_6092(new class_1293(class_1294.field_5909, 8, 10, false, false, false));
				living.method_6092(new class_1293(class_1294.field_5907, 8, 4, false, false, false));
			}
		}
		player.method_6092(new class_1293(class_1294.field_5924, 60, 0, true, false, true));
		player.method_7353(class_2561.method_43471("message.bodhi-wisdom-guardians-blvdhtn2.meditation_mode"), true);
	}

	/**
	 * Handles only entries from this world's dimension whose expiry has passed, so each world
	 * thaws its own entities. Restores the saved flags when the UUID still resolves to an entity,
	 * and drops the entry either way.
	 */
	private static void thawExpiredEntities(class_3218 world, long time) {
		Iterator<Map.Entry<UUID, FrozenEntityState>> iterator = FROZEN_ENTITIES.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<UUID, FrozenEntityState> entry = iterator.next();
			FrozenEntityState state = entry.getValue();
			if (!state.dimensionId.equals(world.method_27983().method_29177().toString()) || state.expiresAt > time) {
				continue;
			}
			class_1297 entity = world.method_66347(entry.getKey());
			if (entity != null) {
				entity.method_5875(state.hadNoGravity);
				if (entity instanceof class_1308 mob) {
					mob.method_5977(state.hadDisabledAi);
				}
			}
			iterator.remove();
		}
	}

	/**
	 * Dimension id and pre-freeze flags are fixed at the first freeze; only expiresAt moves.
	 */
	private static final class FrozenEntityState {
		private final String dimensionId;
		private final boolean hadNoGravity;
		private final boolean hadDisabledAi;
		private long expiresAt;

		private FrozenEntityState(String dimensionId, boolean hadNoGravity, boolean hadDisabledAi, long expiresAt) {
			this.dimensionId = dimensionId;
			this.hadNoGravity = hadNoGravity;
			this.hadDisabledAi = hadDisabledAi;
			this.expiresAt = expiresAt;
		}
	}

	/**
	 * A temple is recognized only by the marker block at origin + (10, 1, 10) under the altar at
	 * (10, 2, 10); the rest of the structure is not checked.
	 */
	private static boolean isTemplePresent(class_3218 world, class_2338 origin) {
		return world.method_8320(origin.method_10069(10, 1, 10)).method_27852(class_2246.field_10234)
				&& world.method_8320(origin.method_10069(10, 2, 10)).method_27852(ModBlocks.BODHI_ALTAR);
	}

	/**
	 * Searches a box 36 blocks around the origin corner, discards later duplicates of a wisdom,
	 * and spawns each missing wisdom on a 5-block circle around origin + (10.5, 2, 10.5). The
	 * angle comes from the wisdom's place in GuardianWisdom.values(), so each wisdom has a fixed
	 * spot. Temple monks are topped up afterwards.
	 */
	private static void gatherMonks(class_3218 world, class_2338 origin) {
		class_238 box = new class_238(origin).method_1014(36.0);
		List<BodhiMonkEntity> existingBuddhaMonks = world.method_8390(BodhiMonkEntity.class, box, class_1297::method_5805);
		Set<GuardianWisdom> presentWisdoms = new HashSet<>();
		// Keep one monk per wisdom and discard duplicates.
		for (BodhiMonkEntity monk : existingBuddhaMonks) {
			if (!presentWisdoms.add(monk.getWisdom())) {
				monk.method_31472();
			}
		}
		int index = 0;
		for (GuardianWisdom wisdom : GuardianWisdom.values()) {
			if (presentWisdoms.contains(wisdom)) {
				index++;
				continue;
			}
			// When method_5883 returns null that wisdom is skipped now and tried again on the next
			// call.
			BodhiMonkEntity monk = ModEntities.MONKS.get(wisdom).method_5883(world, class_3730.field_16474);
			if (monk != null) {
				double angle = Math.PI * 2.0 * index / GuardianWisdom.values().length;
				double x = origin.method_10263() + 10.5 + Math.cos(angle) * 5.0;
				double z = origin.method_10260() + 10.5 + Math.sin(angle) * 5.0;
				monk.method_5808(x, origin.method_10264() + 2.0, z, (float) Math.toDegrees(-angle), 0.0F);
				monk.method_5971();
				world.method_30736(monk);
			}
			index++;
		}
		gatherTempleMonks(world, origin);
	}

	/**
	 * Tops temple monks up to 8 in the same box: only indices from the current count to 7 are
	 * spawned, cycling through variants, on radius 8 for even i and 10 for odd i, rotated by pi /
	 * 8. Example: 3 present spawns i 3 to 7, and i 3 goes at radius 10 and angle 3pi / 4 + pi / 8.
	 */
	private static void gatherTempleMonks(class_3218 world, class_2338 origin) {
		class_238 box = new class_238(origin).method_1014(36.0);
		int existing = world.method_8390(TempleMonkEntity.class, box, class_1297::method_5805).size();
		int target = 8;
		for (int i = existing; i < target; i++) {
			TempleMonkVariant variant = TempleMonkVariant.values()[i % TempleMonkVariant.values().length];
			TempleMonkEntity monk = ModEntities.TEMPLE_MONKS.get(variant).method_5883(world, class_3730.field_16474);
			if (monk != null) {
				double angle = Math.PI * 2.0 * i / target + Math.PI / 8.0;
				double radius = 8.0 + (i % 2) * 2.0;
				double x = origin.method_10263() + 10.5 + Math.cos(angle) * radius;
				double z = origin.method_10260() + 10.5 + Math.sin(angle) * radius;
				monk.method_5808(x, origin.method_10264() + 2.0, z, (float) Math.toDegrees(-angle), 0.0F);
				monk.method_5971();
				world.method_30736(monk);
			}
		}
	}

	/**
	 * Seven random tries within 24 blocks of center on x and z; a try plants only where the
	 * surface cell is air above the irrigation block. With a lotus already within 2 blocks
	 * sideways and 1 up or down, the try succeeds only when method_43048(5) returns 0, one in
	 * five.
	 */
	private static void spreadLotusFlowers(class_3218 world, class_2338 center) {
		for (int i = 0; i < LOTUS_GROWTH_ATTEMPTS; i++) {
			int x = center.method_10263() + world.field_9229.method_39332(-LOTUS_GROWTH_RADIUS, LOTUS_GROWTH_RADIUS);
			int z = center.method_10260() + world.field_9229.method_39332(-LOTUS_GROWTH_RADIUS, LOTUS_GROWTH_RADIUS);
			int y = world.method_8624(class_2902.class_2903.field_13202, x, z);
			class_2338 flowerPos = new class_2338(x, y, z);
			class_2338 waterPos = flowerPos.method_10074();
			if (world.method_8320(flowerPos).method_26215()
					&& world.method_8320(waterPos).method_27852(class_2246.field_10382)) {
				// Crowded spots only get a new lotus occasionally.
				boolean nearbyLotus = class_2338.method_20437(flowerPos.method_10069(-2, -1, -2), flowerPos.method_10069(2, 1, 2))
						.map(world::method_8320)
						.anyMatch(state -> state.method_27852(ModBlocks.LOTUS_FLOWER));
				if (!nearbyLotus || world.field_9229.method_43048(5) == 0) {
					world.method_8501(flowerPos, ModBlocks.LOTUS_FLOWER.method_9564());
				}
			}
		}
	}

	public static class_2338 directionTarget(class_2338 pos) {
		return nearestTempleCenter(pos);
	}

	/**
	 * Points at the altar of the temple that the lotus wand reaches from the village within the
	 * wand's search radius, or at the village's hashed center when no temple stands yet. With no
	 * village near, the position comes back unchanged.
	 */
	public static class_2338 directionTarget(class_3218 world, class_2338 pos) {
		Optional<class_2338> village = nearestVillagePoi(world, pos, VILLAGE_TEMPLE_SEARCH_RADIUS);
		if (village.isEmpty()) {
			return pos;
		}
		Optional<class_2338> temple = findExistingTempleForVillage(world, village.get());
		if (temple.isPresent()) {
			return temple.get().method_10069(10, 2, 10);
		}
		// The fallback keeps the village's y; it is the hashed center pushed out of villages, not
		// checked against the distance limit.
		long key = villageKey(village.get());
		return adjustedTempleCenterOutsideVillages(world, villageTempleCenter(village.get(), key));
	}

	/**
	 * Returns one word only: with both axes set the shorter string wins, and east or west (4
	 * letters) is always shorter than north or south (5). Positive z reads as south and positive x
	 * as east, so dx 5, dz -3 gives east, dx 0, dz -3 gives north, and no difference gives here.
	 */
	public static String directionText(class_2338 from, class_2338 to) {
		int dx = to.method_10263() - from.method_10263();
		int dz = to.method_10260() - from.method_10260();
		String eastWest = dx == 0 ? "" : dx > 0 ? "east" : "west";
		String northSouth = dz == 0 ? "" : dz > 0 ? "south" : "north";
		return Stream.of(northSouth, eastWest).filter(part -> !part.isEmpty()).min(Comparator.comparingInt(String::length)).orElse("here");
	}
}
