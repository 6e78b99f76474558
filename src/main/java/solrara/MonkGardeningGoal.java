/*
 * Drives a class_1646 to tend blocks near it. method_6264 scans around the monk for the
 * highest-priority task: first a crop that is not yet mature, then sowing on the tilled block
 * field_10362, then tilling. The monk walks to the chosen target and, once close enough,
 * method_6268 changes the block and plays a sound. The target and cooldown fields tie the calls
 * together, and every action re-checks the block, because the world may have changed since the
 * scan.
 */
package solrara;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1646;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Farming goal: tills soil, sows seeds and helps unripe crops grow.
 */
public class MonkGardeningGoal extends class_1352 {
    /**
     * The scan covers 73 × 73 columns over 5 layers (y from -2 to 2), which is 26,645 positions
     * per priority pass.
     */
    private static final int SEARCH_RADIUS = 36;
    /**
     * Wait applied after a scan that finds nothing. After a successful action the wait is this
     * value plus a random extra of 0 to 59.
     */
    private static final int ACTION_INTERVAL = 40;

    private final class_1646 monk;
    private class_2338 target;
    /**
     * Counted down by one on each method_6264 call, and checked before any scan is run.
     */
    private int cooldown;

    public MonkGardeningGoal(class_1646 monk) {
        this.monk = monk;
        method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        // The post-decrement means a stored 40 blocks the next 40 calls; the following call sees 0
        // and proceeds, leaving the field at -1. The goal also never starts unless the world is a
        // class_3218.
        if (cooldown-- > 0 || !(monk.method_37908() instanceof class_3218)) {
            return false;
        }
        target = findGardenTask();
        if (target == null) {
            // Without this reset, the full scan would run again on every call while no work is
            // available.
            cooldown = ACTION_INTERVAL;
            return false;
        }
        return true;
    }

    @Override
    public boolean method_6266() {
        // Continues only while the target is more than 3.0 away by method_5649 and taskPriority
        // still finds work there. A target that another actor changes ends the goal early.
        return target != null
                && monk.method_5649(
                        target.method_10263() + 0.5, target.method_10264() + 0.5, target.method_10260() + 0.5) > 3.0
                && isTaskStillValid(target);
    }

    @Override
    public void method_6269() {
        if (target != null) {
            // Navigates to the block's centre in x and z at speed 0.55, but uses the block's own y
            // without the +0.5 offset applied elsewhere.
            monk.method_5942().method_6337(
                    target.method_10263() + 0.5, target.method_10264(), target.method_10260() + 0.5, 0.55);
        }
    }

    @Override
    public void method_6268() {
        if (target == null) {
            return;
        }
        monk.method_5988().method_20248(target.method_10263() + 0.5, target.method_10264() + 0.5,
                target.method_10260() + 0.5);
        // When within 4.0, the monk acts once. It then waits 40 to 99 calls before starting again,
        // and clears the target so that the next start rescans.
        if (monk.method_5649(target.method_10263() + 0.5, target.method_10264() + 0.5,
                target.method_10260() + 0.5) <= 4.0) {
            performGardenTask(target);
            cooldown = ACTION_INTERVAL + monk.method_59922().method_43048(60);
            target = null;
        }
    }

    @Override
    public void method_6270() {
        // Clearing the target makes method_6268 a no-op and forces a fresh scan on the next start.
        target = null;
    }

    private class_2338 findGardenTask() {
        class_2338 origin = monk.method_24515();
        class_1937 world = monk.method_37908();
        class_2338.class_2339 mutable = new class_2338.class_2339();
        // Because the priority loop is outermost, any ripe-able crop in range wins over closer
        // sowing or tilling spots. A scan with nothing to grow therefore walks the whole box once
        // before looking for priority 1. The worst case checks 79,935 positions.
        for (int priority = 0; priority < 3; priority++) {
            for (int y = -2; y <= 2; y++) {
                for (int x = -SEARCH_RADIUS; x <= SEARCH_RADIUS; x++) {
                    for (int z = -SEARCH_RADIUS; z <= SEARCH_RADIUS; z++) {
                        mutable.method_10103(origin.method_10263() + x, origin.method_10264() + y,
                                origin.method_10260() + z);
                        class_2338 pos = mutable.method_10062();
                        // Unloaded positions are skipped without reading their block state.
                        if (!world.method_24794(pos)) {
                            continue;
                        }
                        // The first match in y, x, z order is returned, starting from the corner
                        // (-36, -2, -36), so the chosen block is not necessarily the nearest.
                        if (taskPriority(pos) == priority) {
                            return pos;
                        }
                    }
                }
            }
        }
        return null;
    }

    private boolean isTaskStillValid(class_2338 pos) {
        // Any result of 0, 1 or 2 counts as valid, so a task may change kind between the scan and
        // the action. performGardenTask handles whichever kind is present at that moment.
        return taskPriority(pos) >= 0;
    }

    /** 0 = grow an unripe crop, 1 = sow, 2 = till, -1 = no task */
    private int taskPriority(class_2338 pos) {
        class_1937 world = monk.method_37908();
        class_2680 state = world.method_8320(pos);
        class_2680 above = world.method_8320(pos.method_10084());
        // A mature crop returns -1 here instead of falling through to the other checks.
        if (state.method_26204() instanceof class_2302 crop) {
            return !crop.method_9825(state) ? 0 : -1;
        }
        if (state.method_27852(class_2246.field_10362)) {
            // Sowing needs an empty block above field_10362 to hold the new crop.
            return above.method_26215() ? 1 : -1;
        }
        // Tilling also requires empty space above, matching the check performGardenTask repeats
        // before converting the block.
        return isHoeable(state) && above.method_26215() ? 2 : -1;
    }

    private void performGardenTask(class_2338 pos) {
        class_1937 world = monk.method_37908();
        class_2680 state = world.method_8320(pos);
        // The checks are repeated here because the block may have changed since the scan. Only the
        // first branch that still matches runs.
        if (state.method_26204() instanceof class_2302 crop && !crop.method_9825(state)) {
            // The stage advances by one and is capped by method_9827. For example, if method_9829
            // gives 6 and the cap is 7, the crop becomes stage 7.
            world.method_8652(pos, crop.method_9828(Math.min(crop.method_9827(), crop.method_9829(state) + 1)), 3);
            world.method_8396(null, pos, class_3417.field_17611, class_3419.field_15254, 0.45f, 1.2f);
            return;
        }
        if (state.method_27852(class_2246.field_10362) && world.method_8320(pos.method_10084()).method_26215()) {
            class_2302 wheat = (class_2302) class_2246.field_10293;
            // The seed always placed is field_10293 at stage 0, above the tilled block rather than
            // at the target position.
            world.method_8652(pos.method_10084(), wheat.method_9828(0), 3);
            world.method_8396(null, pos.method_10084(), class_3417.field_17611, class_3419.field_15254, 0.6f, 1.0f);
            return;
        }
        if (isHoeable(state) && world.method_8320(pos.method_10084()).method_26215()) {
            world.method_8652(pos, class_2246.field_10362.method_9564(), 3);
            world.method_8396(null, pos, class_3417.field_14846, class_3419.field_15254, 0.7f, 1.0f);
        }
    }

    /**
     * Only these four blocks can be turned into field_10362. Any other block makes taskPriority
     * return -1 unless it is a crop or already tilled.
     */
    private static boolean isHoeable(class_2680 state) {
        return state.method_27852(class_2246.field_10219) || state.method_27852(class_2246.field_10566)
                || state.method_27852(class_2246.field_10253) || state.method_27852(class_2246.field_28685);
    }
}
