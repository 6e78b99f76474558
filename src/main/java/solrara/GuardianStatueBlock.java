/*
 * A statue block tied to one GuardianWisdom. Using it while holding lotus petals spends a petal
 * and grants that wisdom's status effect for 75 seconds. It also gives experience, karma credit, a
 * chance at a wisdom lotus, a message, a sound and particles. The block's only state is a
 * horizontal facing, set to face the placer and kept correct under rotation and mirroring.
 */
package solrara;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2398;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class GuardianStatueBlock extends class_2248 {
    /**
     * Decoding through this codec always builds a Shakyamuni statue, because the wisdom is not
     * part of the encoded data.
     */
    public static final MapCodec<GuardianStatueBlock> CODEC = method_54094(
            settings -> new GuardianStatueBlock(settings, GuardianWisdom.SHAKYAMUNI)
    );

    public static final class_2754<class_2350> FACING = class_2741.field_12481;
    /**
     * 1500 ticks, which is 75 seconds at 20 ticks per second.
     */
    private static final int BLESSING_TICKS = 20 * 75;

    /**
     * Sizes are in pixel units: a 12 by 12 footprint inset 2 from each side and 15 pixels high,
     * returned as the outline shape.
     */
    private static final class_265 SHAPE = class_2248.method_9541(2.0D, 0.0D, 2.0D, 14.0D, 15.0D, 14.0D);

    private final GuardianWisdom wisdom;

    public GuardianStatueBlock(class_4970.class_2251 settings, GuardianWisdom wisdom) {
        super(settings);
        this.wisdom = wisdom;
        method_9590(method_9564().method_11657(FACING, class_2350.field_11043));
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Uses the opposite of the placer's horizontal facing, so a player facing north places a
        // statue that faces south, toward them.
        return method_9564().method_11657(FACING, ctx.method_8042().method_10153());
    }

    @Override
    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state.method_11657(FACING, rotation.method_10503(state.method_11654(FACING)));
    }

    @Override
    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        // Mirroring is applied as the rotation that the mirror gives for the current facing.
        return state.method_26186(mirror.method_10345(state.method_11654(FACING)));
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The main hand is preferred; the off hand is used only when the main hand has no petals.
        class_1799 held = player.method_6047().method_31574(ModItems.LOTUS_PETALS) ? player.method_6047() : player.method_6079();
        // Without petals nothing is spent, and the server names the guardian that asks for them.
        // Both sides still return success.
        if (!held.method_31574(ModItems.LOTUS_PETALS)) {
            if (!world.method_8608()) {
                player.method_7353(class_2561.method_43469("message.bodhi-wisdom-guardians-blvdhtn2.needs_lotus", wisdom.displayName), true);
            }
            return class_1269.field_5812;
        }

        if (!world.method_8608()) {
            if (!player.method_31549().field_7477) {
                held.method_7934(1);
            }
            player.method_6092(new class_1293(wisdom.effect, BLESSING_TICKS, wisdom.amplifier));
            player.method_7255(5);
            // Karma and the charity excerpt apply only to server players; the effect and
            // experience above apply to any player.
            if (player instanceof class_3222 serverPlayer) {
                BodhiKarmaManager.recordOffering(serverPlayer, 14);
                BodhiKarmaManager.sendSanghaCharityExcerpt(serverPlayer);
            }
            // This gives about a 22% chance per offering.
            if (world.field_9229.method_43057() < 0.22F) {
                player.method_7270(new class_1799(ModItems.WISDOM_LOTUS));
            }
            player.method_7353(class_2561.method_43469("message.bodhi-wisdom-guardians-blvdhtn2.blessing", wisdom.displayName, wisdom.blessingName), true);
            player.method_5783(class_3417.field_26980, 0.6F, 1.0F + world.field_9229.method_43057() * 0.35F);
            if (world instanceof class_3218 serverWorld) {
                // Spawns 12 particles centred on the block, 1.1 above its base, spread by 0.35 on
                // each axis.
                serverWorld.method_65096(class_2398.field_11207, pos.method_10263() + 0.5D, pos.method_10264() + 1.1D, pos.method_10260() + 0.5D, 12, 0.35D, 0.35D, 0.35D, 0.01D);
            }
        }
        return class_1269.field_5812;
    }
}
