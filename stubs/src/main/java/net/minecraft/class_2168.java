// Stand-in for Minecraft's ServerCommandSource (class_2168): who runs a command, with a permission level.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import org.jetbrains.annotations.Nullable;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class class_2168 {
    @Nullable
    private final class_3222 player;
    private final int permissionLevel;
    private final Consumer<class_2561> feedback;

    /** A player's source has level 4; a source with no player stands for the server console. */
    public class_2168(@Nullable class_3222 player, int permissionLevel, Consumer<class_2561> feedback) {
        this.player = player;
        this.permissionLevel = permissionLevel;
        this.feedback = feedback;
    }

    public boolean method_9259(int level) {
        return permissionLevel >= level;
    }

    /**
     * broadcastToOps is ignored; Minecraft also tells other operators when it is true.
     */
    public void method_9226(Supplier<class_2561> text, boolean broadcastToOps) {
        feedback.accept(text.get());
    }

    public class_3222 method_9207() throws CommandSyntaxException {
        if (player == null) {
            throw new CommandSyntaxException("A player is required to run this command here");
        }
        return player;
    }
}
