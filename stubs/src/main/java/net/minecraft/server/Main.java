// Stand-in for the dedicated server's start: loads the mod, makes the overworld and an operator player, then reads console lines.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class Main {
    private Main() {
    }

    public static void main(String[] args) throws IOException {
        Console console = new Console(new MinecraftServer(), System.out::println);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = input.readLine()) != null) {
            if (!line.isBlank()) {
                System.out.println("> " + line.trim());
                console.run(line.trim());
            }
        }
    }
}
