// Stand-in for Minecraft's HungerManager: food level, saturation and exhaustion.
package net.minecraft;

public class HungerManager {
    private int foodLevel = 20;
    private float saturation = 5.0F;
    private float exhaustion;

    public int method_7586() {
        return foodLevel;
    }

    public float getSaturation() {
        return saturation;
    }

    public float getExhaustion() {
        return exhaustion;
    }

    /** A fresh life's hunger: full food, saturation 5, no exhaustion. */
    public void reset() {
        foodLevel = 20;
        saturation = 5.0F;
        exhaustion = 0.0F;
    }

    /** Food is capped at 20, saturation at the food level. */
    public void method_7585(int food, float saturationAmount) {
        foodLevel = Math.min(20, foodLevel + food);
        saturation = Math.min(foodLevel, saturation + saturationAmount);
    }

    /** Every 4 points of exhaustion cost a saturation point, or a food point when saturation is 0. */
    public void addExhaustion(float amount) {
        exhaustion += amount;
        // Exhaustion is spent at once here; Minecraft caps it at 40 and spends it on its tick.
        while (exhaustion >= 4.0F) {
            exhaustion -= 4.0F;
            if (saturation > 0.0F) {
                saturation = Math.max(0.0F, saturation - 1.0F);
            } else {
                foodLevel = Math.max(0, foodLevel - 1);
            }
        }
    }
}
