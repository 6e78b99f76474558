// Stand-in for Minecraft's ItemGroup (class_1761): a creative tab with its title, icon and entries.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> icon;
    private final EntryCollector entryCollector;

    private class_1761(class_2561 displayName, Supplier<class_1799> icon, EntryCollector entryCollector) {
        this.displayName = displayName;
        this.icon = icon;
        this.entryCollector = entryCollector;
    }

    public class_2561 getDisplayName() {
        return displayName;
    }

    public class_1799 getIcon() {
        return icon.get();
    }

    /** The entries in the order the collector adds them. */
    public List<class_1792> getEntries() {
        // Here the collector runs on every call; Minecraft runs it when the tabs are updated and
        // keeps the result.
        ListEntries entries = new ListEntries();
        entryCollector.accept(new DisplayContext(), entries);
        return entries.items;
    }

    /** Stand-in for ItemGroup.Entries: where a tab's items are added. */
    public interface Entries {
        void method_45421(ItemConvertible item);
    }

    /** Entries gathered into a list. */
    public static class ListEntries implements Entries {
        public final List<class_1792> items = new ArrayList<>();

        @Override
        public void method_45421(ItemConvertible item) {
            // Duplicates are kept here, whereas Minecraft throws when a tab gets the same stack
            // twice.
            items.add(item.asItem());
        }
    }

    /** Stand-in for ItemGroup.DisplayContext. */
    public static class DisplayContext {
    }

    /** Stand-in for ItemGroup.EntryCollector. */
    @FunctionalInterface
    public interface EntryCollector {
        void accept(DisplayContext context, Entries entries);
    }

    /** Stand-in for ItemGroup.Builder. */
    public static class Builder {
        private class_2561 displayName = class_2561.method_43470("");
        private Supplier<class_1799> icon = () -> class_1799.EMPTY;
        private EntryCollector entryCollector = (context, entries) -> {
        };

        public Builder method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public Builder method_47317(EntryCollector entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(displayName, icon, entryCollector);
        }
    }
}
