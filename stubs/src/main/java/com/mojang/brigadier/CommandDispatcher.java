// Stand-in for Brigadier's CommandDispatcher: parses a line word by word through literal nodes and runs it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, LiteralArgumentBuilder<S>> roots = new LinkedHashMap<>();

    public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
        // A literal that is already registered has its whole earlier tree replaced here, whereas
        // Brigadier merges the new node's children into the existing node.
        roots.put(command.getLiteral(), command);
        return command;
    }

    /** Runs the command; unknown, incomplete or refused commands throw. */
    public int execute(String input, S source) throws CommandSyntaxException {
        // Only whitespace-separated literal words are matched; Brigadier also parses argument
        // nodes, which this stub cannot.
        String[] words = input.trim().split("\\s+");
        Map<String, LiteralArgumentBuilder<S>> level = roots;
        LiteralArgumentBuilder<S> node = null;
        for (String word : words) {
            LiteralArgumentBuilder<S> next = level.get(word);
            if (next == null || !next.getRequirement().test(source)) {
                throw new CommandSyntaxException("Unknown or incomplete command: " + input.trim());
            }
            node = next;
            level = next.getChildren();
        }
        if (node == null || node.getCommand() == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input.trim());
        }
        // The context carries only the source, while Brigadier's context also holds the parsed
        // input and the argument values.
        return node.getCommand().run(new CommandContext<>(source));
    }
}
