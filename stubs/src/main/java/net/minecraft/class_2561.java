// Stand-in for Minecraft's Text (class_2561): literal or translatable text, resolved through en_us.json.
package net.minecraft;

import java.util.Arrays;

public class class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;

    private class_2561(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, null, new Object[0]);
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(null, key, new Object[0]);
    }

    public static class_2561 method_43469(String key, Object... args) {
        return new class_2561(null, key, args);
    }

    public String getKey() {
        return key;
    }

    /** The text as a player reads it: a key resolved through the language files, arguments filled in. */
    public String getString() {
        if (literal != null) {
            return literal;
        }
        Object[] resolved = Arrays.stream(args).map(arg -> arg instanceof class_2561 text ? text.getString() : arg).toArray();
        return Language.format(key, resolved);
    }

    @Override
    public String toString() {
        // Prints the resolved string; Minecraft's Text prints its structure instead.
        return getString();
    }
}
