// Stand-in for Minecraft's FoodComponent (class_4174): how much a food feeds.
package net.minecraft;

public record class_4174(int nutrition, float saturation) {
    /** Stand-in for FoodComponent.Builder (class_4175). */
    public static class class_4175 {
        private int nutrition;
        private float saturationModifier;

        public class_4175 method_19238(int nutrition) {
            this.nutrition = nutrition;
            return this;
        }

        public class_4175 method_19237(float saturationModifier) {
            this.saturationModifier = saturationModifier;
            return this;
        }

        /** The food's saturation is nutrition times the modifier times two. */
        public class_4174 method_19242() {
            return new class_4174(nutrition, nutrition * saturationModifier * 2.0F);
        }
    }
}
