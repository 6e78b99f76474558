/*
 * Registers three Fabric player callbacks that turn villager trades, attacks and temple-container
 * use into BodhiKarmaManager records on the server. Each award or penalty is rate-limited per
 * player and per action by cooled, which keeps the last counted tick in a shared static map. Every
 * callback returns PASS so normal handling continues. The exception is an attack blocked during
 * PlayerAngerResetManager's grace window, which returns FAIL. register must run once, since each
 * call adds another set of listeners.
 */
package solrara;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1296;
import net.minecraft.class_1309;
import net.minecraft.class_1588;
import net.minecraft.class_1646;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class BodhiKarmaEvents {
    /**
     * Keys are the player UUID string, a ':' and the action name. Values are the world tick at
     * which that action last counted.
     */
    private static final Map<String, Long> KARMA_COOLDOWNS = new HashMap<>();

    private BodhiKarmaEvents() {
    }

    public static void register() {
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Any interaction with a plain villager counts, monks excluded. cooled sits last in
            // the && chain, so its 900-tick timer is only consumed when every other test passes.
            if (!world.method_8608() && player instanceof class_3222 serverPlayer
                    && entity instanceof class_1646 && !(entity instanceof BodhiMonkEntity)
                    && !(entity instanceof TempleMonkEntity) && cooled(serverPlayer, "villager_trade", world, 900)) {
                BodhiKarmaManager.recordFairTrade(serverPlayer);
                serverPlayer.method_7353(class_2561.method_43470("A fair exchange with a villager plants a small seed of wholesome karma."), true);
            }
            return class_1269.field_5811;
        });

        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (!world.method_8608() && player instanceof class_3222 serverPlayer) {
                // While the player is in grace, the attack on a protected being is cancelled
                // outright.
                if (PlayerAngerResetManager.isInGrace(serverPlayer) && entity instanceof class_1309 living && isPeacefulProtectedBeing(living)) {
                    serverPlayer.method_7353(class_2561.method_43470("Justice has just been served; the village peace window prevents a new hostility loop."), true);
                    return class_1269.field_5814;
                }
                // A hostile counts as defense only if a peaceful being is within 18 blocks of it.
                // If defense is on cooldown the chain falls through, but a class_1588 target
                // matches neither later branch.
                if (entity instanceof class_1588 hostile && isDefendingPeaceful(world, hostile) && cooled(serverPlayer, "defense", world, 400)) {
                    BodhiKarmaManager.recordDefense(serverPlayer);
                    serverPlayer.method_7353(class_2561.method_43470("Protecting peaceful beings strengthens compassionate karma."), true);
                } else if (entity instanceof class_1646 && !(entity instanceof BodhiMonkEntity) && !(entity instanceof TempleMonkEntity) && cooled(serverPlayer, "villager_harm", world, 60)) {
                    BodhiKarmaManager.recordHarm(serverPlayer, 12);
                } else if (entity instanceof class_1296 && cooled(serverPlayer, "passive_harm", world, 60)) {
                    BodhiKarmaManager.recordHarm(serverPlayer, 5);
                }
            }
            return class_1269.field_5811;
        });

        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (!world.method_8608() && player instanceof class_3222 serverPlayer) {
                class_2338 pos = hitResult.method_17777();
                // Any use of one of the three container blocks near an altar counts as stealing,
                // at most once per 1800 ticks.
                if (isTempleContainer(world, pos) && isNearBodhiAltar(world, pos, 20) && cooled(serverPlayer, "temple_steal", world, 1800)) {
                    BodhiKarmaManager.recordStealing(serverPlayer, 35);
                    serverPlayer.method_7353(class_2561.method_43470("Taking from a temple chest without offering clouds the mind and lowers hidden karma."), true);
                }
            }
            return class_1269.field_5811;
        });
    }

    private static boolean cooled(class_3222 player, String key, class_1937 world, int ticks) {
        String compound = player.method_5845() + ":" + key;
        long now = world.method_8510();
        // The default is Long.MIN_VALUE / 4 so that now - last cannot overflow. With now = 1000
        // the difference is about 2.3e18, far above any cooldown, so the first call for a key
        // passes.
        long last = KARMA_COOLDOWNS.getOrDefault(compound, Long.MIN_VALUE / 4);
        // This returns without touching the map, so a blocked attempt does not extend the
        // cooldown.
        if (now - last < ticks) {
            return false;
        }
        KARMA_COOLDOWNS.put(compound, now);
        return true;
    }

    private static boolean isDefendingPeaceful(class_1937 world, class_1588 hostile) {
        // Expands the hostile's bounding box by 18 blocks in every direction.
        class_238 area = hostile.method_5829().method_1014(18.0);
        return !world.method_8390(class_1309.class, area, BodhiKarmaEvents::isPeacefulProtectedBeing).isEmpty();
    }

    private static boolean isPeacefulProtectedBeing(class_1309 entity) {
        return entity instanceof class_1646 || entity instanceof class_1296 || entity instanceof BodhiMonkEntity || entity instanceof TempleMonkEntity;
    }

    private static boolean isTempleContainer(class_1937 world, class_2338 pos) {
        return world.method_8320(pos).method_27852(class_2246.field_10034)
                || world.method_8320(pos).method_27852(class_2246.field_10380)
                || world.method_8320(pos).method_27852(class_2246.field_16328);
    }

    private static boolean isNearBodhiAltar(class_1937 world, class_2338 center, int radius) {
        // Client-side worlds always report false.
        if (!(world instanceof class_3218)) {
            return false;
        }
        // One mutable position is reused for every lookup.
        class_2338.class_2339 mutable = new class_2338.class_2339();
        // Scans 41 x 17 x 41 = 28,577 positions for radius 20 and stops at the first altar. The
        // vertical range is fixed at -8 to +8 whatever the radius.
        for (int x = -radius; x <= radius; x++) {
            for (int y = -8; y <= 8; y++) {
                for (int z = -radius; z <= radius; z++) {
                    mutable.method_10103(center.method_10263() + x, center.method_10264() + y, center.method_10260() + z);
                    if (world.method_8320(mutable).method_27852(ModBlocks.BODHI_ALTAR)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
