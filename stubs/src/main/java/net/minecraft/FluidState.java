// Stand-in for Minecraft's FluidState: here water or nothing.
package net.minecraft;

public record FluidState(boolean water) {
    public static final FluidState EMPTY = new FluidState(false);
    public static final FluidState WATER = new FluidState(true);

    public boolean method_15769() {
        return !water;
    }
}
