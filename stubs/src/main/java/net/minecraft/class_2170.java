// Stand-in for Minecraft's CommandManager (class_2170): builds command literals for server command sources.
package net.minecraft;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public final class class_2170 {
    private class_2170() {
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    /** Stand-in for CommandManager.RegistrationEnvironment. */
    public enum RegistrationEnvironment {
        ALL,
        DEDICATED,
        INTEGRATED
    }
}
