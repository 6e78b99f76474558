/*
 * Defines an altar block that trades three lotus petals for one wisdom lotus. On use it picks the
 * hand holding petals. On the server it consumes the petals (except in creative) and grants the
 * lotus, a timed effect and experience. It also records an 18-point offering with
 * BodhiKarmaManager and plays a message, sound and particles. With too few petals it only sends a
 * hint.
 */
package solrara;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1269;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class BodhiAltarBlock extends class_2248 {
    public static final MapCodec<BodhiAltarBlock> CODEC = method_54094(BodhiAltarBlock::new);
    /**
     * Cuboid in pixel units: a full block footprint but 10 of 16 pixels tall, so the outline ends
     * at y 0.625.
     */
    private static final class_265 SHAPE = method_9541(0, 0, 0, 16, 10, 16);

    public BodhiAltarBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    protected MapCodec<? extends class_2248> method_53969() {
        return CODEC;
    }

    @Override
    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return SHAPE;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The main hand wins when it holds petals; otherwise the off-hand stack is checked. So a
        // main-hand stack of 2 petals fails even if the off hand holds 5.
        class_1799 held = player.method_6047().method_31574(ModItems.LOTUS_PETALS) ? player.method_6047() : player.method_6079();
        if (held.method_31574(ModItems.LOTUS_PETALS) && held.method_7947() >= 3) {
            // The client returns success without changing anything, so inventory, reward and karma
            // changes happen once, on the server.
            if (!world.method_8608()) {
                if (!player.method_31549().field_7477) {
                    held.method_7934(3);
                }
                player.method_7270(new class_1799(ModItems.WISDOM_LOTUS));
                // 120 ticks is 6 seconds at the standard 20 ticks per second.
                player.method_6092(new class_1293(class_1294.field_5922, 120, 0));
                player.method_7255(8);
                // Karma is only tracked for server player objects.
                if (player instanceof class_3222 serverPlayer) {
                    BodhiKarmaManager.recordOffering(serverPlayer, 18);
                    BodhiKarmaManager.sendSanghaCharityExcerpt(serverPlayer);
                }
                player.method_7353(class_2561.method_43471("message.bodhi-wisdom-guardians-blvdhtn2.altar_craft"), true);
                player.method_5783(class_3417.field_14891, 0.55f, 1.4f);
                if (world instanceof class_3218 serverWorld) {
                    // Particles start at the block centre, 0.75 above its base (just over the
                    // 0.625 top). There are 18 of them, spread 0.45 horizontally and 0.25
                    // vertically.
                    serverWorld.method_65096(class_2398.field_11211, pos.method_10263() + 0.5, pos.method_10264() + 0.75, pos.method_10260() + 0.5, 18, 0.45, 0.25, 0.45, 0.03);
                }
            }
            return class_1269.field_5812;
        }
        // The result is still success when the offering is short, so the use is consumed rather
        // than passed on; only a hint message is sent.
        if (!world.method_8608()) {
            player.method_7353(class_2561.method_43471("message.bodhi-wisdom-guardians-blvdhtn2.altar_needs"), true);
        }
        return class_1269.field_5812;
    }
}
