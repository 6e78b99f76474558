// Stand-in for Minecraft's Random: a seeded random source.
package net.minecraft;

public class Random {
    private final java.util.Random random;

    public Random(long seed) {
        this.random = new java.util.Random(seed);
    }

    /** Between min and max, both included. */
    public int method_39332(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    public int method_43048(int bound) {
        return random.nextInt(bound);
    }

    public boolean method_43056() {
        return random.nextBoolean();
    }

    public float method_43057() {
        return random.nextFloat();
    }

    public double method_43058() {
        return random.nextDouble();
    }
}
