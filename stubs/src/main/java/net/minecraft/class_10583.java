// Stand-in for Minecraft's LazyEntityReference (class_10583): an entity held by its UUID.
package net.minecraft;

import java.util.UUID;

public final class class_10583<T extends class_1297> {
    private final UUID uuid;

    public class_10583(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID method_66263() {
        return uuid;
    }
}
