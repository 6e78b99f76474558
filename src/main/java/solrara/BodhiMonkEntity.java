/*
 * Villager subclass for a monk tied to one GuardianWisdom value. It adds attack and gardening
 * goals. Interactions either accept one offering per player per in-game day or send a random
 * saying. It reports these actions and any player damage to BodhiKarmaManager. Per-player donation
 * days live in donationDays and are written to and read back from entity NBT, so the daily limit
 * survives reloads.
 */
package solrara;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1296;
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

import org.jetbrains.annotations.Nullable;

public class BodhiMonkEntity extends class_1646 {
    private final GuardianWisdom wisdom;
    /**
     * Maps a player UUID to the day number (time of day / 24000) of their last accepted offering.
     */
    private final Map<UUID, Long> donationDays = new HashMap<>();

    public BodhiMonkEntity(class_1299<? extends class_1646> entityType, class_1937 world, GuardianWisdom wisdom) {
        super(entityType, world);
        this.wisdom = wisdom;
    }

    public GuardianWisdom getWisdom() {
        return wisdom;
    }

    @Override
    protected void method_5959() {
        super.method_5959();
        // Priority 2 pursues and attacks the current target at speed 1.05, and gardening runs at
        // 3. In the target selector, priority 2 picks class_1588 entities.
        field_6201.method_6277(2, new class_1366(this, 1.05, false));
        field_6201.method_6277(3, new MonkGardeningGoal(this));
        field_6185.method_6277(2, new class_1400<>(this, class_1588.class, true));
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        // Everything runs on the server only. The method returns success on every path and never
        // calls the base implementation, so the villager's own interaction does not occur.
        if (!method_37908().method_8608()) {
            class_1799 stack = player.method_5998(hand);
            if (player instanceof class_3222 serverPlayer && isOffering(stack)) {
                // A second offering on the same day is refused and consumes nothing.
                if (!canReceiveDonation(serverPlayer)) {
                    player.method_7353(class_2561.method_43471("message.bodhi-wisdom-guardians-blvdhtn2.donation_already_today"), true);
                    return class_1269.field_5812;
                }
                // checked before shrinking, an emptied stack no longer matches its item
                boolean wisdomLotus = stack.method_31574(ModItems.WISDOM_LOTUS);
                if (!player.method_31549().field_7477) {
                    stack.method_7934(1);
                }
                markDonation(serverPlayer);
                // A wisdom lotus is worth 45; every other offering item is worth 28.
                BodhiKarmaManager.recordOffering(serverPlayer, wisdomLotus ? 45 : 28);
                BodhiKarmaManager.sendSanghaCharityExcerpt(serverPlayer);
                method_37908().method_8396(null, method_24515(), class_3417.field_14891, class_3419.field_15254, 0.8f, 1.25f);
                return class_1269.field_5812;
            }

            // Any non-offering interaction sends a saying and adds 1 compassion, with no cooldown.
            player.method_7353(class_2561.method_43469(
                    "message.bodhi-wisdom-guardians-blvdhtn2.monk_saying",
                    wisdom.displayName,
                    class_2561.method_43471(randomSayingKey())), false);
            // Pitch ranges from 0.85 up to just under 1.10, since the random float lies in [0, 1).
            method_37908().method_8396(null, method_24515(), class_3417.field_26980, class_3419.field_15254, 0.8f, 0.85f + method_59922().method_43057() * 0.25f);
            if (player instanceof class_3222 serverPlayer) {
                BodhiKarmaManager.recordCompassion(serverPlayer, 1);
            }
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
        // method_43048(3) yields 0 to 2, so the suffix is 1, 2 or 3 under the monk's id.
        return "message.bodhi-wisdom-guardians-blvdhtn2.saying." + ModEntities.monkId(wisdom) + "." + (1 + method_59922().method_43048(3));
    }

    private boolean canReceiveDonation(class_3222 player) {
        // Integer division gives the day: every time from 48000 through 71999, such as 50000, is
        // day 2.
        long day = method_37908().method_8532() / 24000L;
        // Long.MIN_VALUE marks a player who has never donated.
        return donationDays.getOrDefault(player.method_5667(), Long.MIN_VALUE) != day;
    }

    private void markDonation(class_3222 player) {
        donationDays.put(player.method_5667(), method_37908().method_8532() / 24000L);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        class_2487 donations = new class_2487();
        // Stored as a compound keyed by UUID string, with one long per player.
        donationDays.forEach((uuid, day) -> donations.method_10544(uuid.toString(), day));
        nbt.method_10566("BodhiDonationDays", donations);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // Cleared first so entries held before the load do not linger.
        donationDays.clear();
        nbt.method_10562("BodhiDonationDays").ifPresent(donations -> {
            for (String key : donations.method_10541()) {
                try {
                    // Missing values read as Long.MIN_VALUE, the same never-donated marker.
                    donationDays.put(UUID.fromString(key), donations.method_68080(key, Long.MIN_VALUE));
                } catch (IllegalArgumentException ignored) {
                    // keys that are not valid UUIDs are skipped
                }
            }
        });
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (source.method_5529() instanceof class_3222 player) {
            // Harm is recorded before the base damage call, so it counts even if that call ends up
            // dealing no damage.
            BodhiKarmaManager.recordHarm(player, 45);
        }
        return super.method_64397(world, source, amount);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 world, class_1296 mate) {
        // Breeding delegates to the base class's method_7225 with the same world and mate.
        return super.method_7225(world, mate);
    }
}
