// Stand-in for Minecraft's AbstractBlock (class_4970): the overridable behaviour of a block, and its Settings.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

public abstract class class_4970 {
    protected final class_2251 settings;

    /**
     * Accepts settings with no registry key, while Minecraft's block constructor fails when
     * method_63500 was never called.
     */
    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    public static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        return MapCodec.of(factory);
    }

    /**
     * Returns null, where Minecraft's getCodec is abstract.
     */
    protected MapCodec<? extends class_2248> method_53969() {
        return null;
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.fullCube();
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected class_2680 method_9598(class_2680 state, class_2470 rotation) {
        return state;
    }

    protected class_2680 method_9569(class_2680 state, class_2415 mirror) {
        return state;
    }

    public class_2251 getSettings() {
        return settings;
    }

    /** Stand-in for AbstractBlock.Settings (class_2251): strength, sounds and flags of a block. */
    public static class class_2251 {
        private class_5321<class_2248> registryKey;
        private float hardness;
        private float resistance;
        private class_2498 sounds = class_2498.field_11544;
        private boolean requiresTool;
        private boolean opaque = true;
        private boolean collidable = true;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        /** A copy of another block's settings. */
        public static class_2251 method_9630(class_4970 block) {
            class_2251 source = block.settings;
            class_2251 copy = new class_2251();
            copy.hardness = source.hardness;
            copy.resistance = source.resistance;
            copy.sounds = source.sounds;
            copy.requiresTool = source.requiresTool;
            copy.opaque = source.opaque;
            copy.collidable = source.collidable;
            return copy;
        }

        public class_2251 method_63500(class_5321<class_2248> key) {
            this.registryKey = key;
            return this;
        }

        public class_2251 method_9629(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = resistance;
            return this;
        }

        public class_2251 method_9626(class_2498 sounds) {
            this.sounds = sounds;
            return this;
        }

        public class_2251 method_29292() {
            this.requiresTool = true;
            return this;
        }

        public class_2251 method_22488() {
            this.opaque = false;
            return this;
        }

        /**
         * Only turns off collision, while Minecraft's noCollision also makes the block non-opaque.
         */
        public class_2251 method_9634() {
            this.collidable = false;
            return this;
        }

        public class_2251 method_9618() {
            return method_9629(0.0F, 0.0F);
        }

    }
}
