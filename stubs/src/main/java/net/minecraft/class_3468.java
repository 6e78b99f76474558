// Stand-in for Minecraft's Stats (class_3468): field_15419 is the CUSTOM stat type, field_15421 the DEATHS stat id.
package net.minecraft;

public final class class_3468 {
    public static final StatType<class_2960> field_15419 = new StatType<>("custom");
    public static final class_2960 field_15421 = class_2960.method_60655("minecraft", "deaths");

    private class_3468() {
    }

    /** Stand-in for StatType: a family of stats keyed by a value. */
    public record StatType<T>(String name) {
        public Stat<T> method_14956(T key) {
            return new Stat<>(this, key);
        }
    }

    /** Stand-in for Stat: one statistic. */
    public record Stat<T>(StatType<T> type, T key) {
    }
}
