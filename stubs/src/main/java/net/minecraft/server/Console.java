// Stand-in for the server console and the player's input: each line is a vanilla command, a player's action or a look at the world.
package net.minecraft.server;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.EntityRenderer;
import net.minecraft.class_10017;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_2168;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_3965;
import net.minecraft.class_5617;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Collectors;

public class Console {
    private final MinecraftServer server;
    private final class_3218 world;
    private final class_3222 player;
    private final Consumer<String> out;
    private List<class_1297> lastListed = List.of();

    public Console(MinecraftServer server, Consumer<String> out) {
        this.server = server;
        this.world = server.getOverworld();
        this.player = server.createPlayer();
        this.out = out;
        player.setMessageListener(message -> out.accept(message.toString()));
        // The player joins a running server: one tick passes, so every tick listener has seen them.
        server.tick();
    }

    public MinecraftServer server() {
        return server;
    }

    public class_3218 world() {
        return world;
    }

    public class_3222 player() {
        return player;
    }

    /** Runs one line; a bad line prints an error and the console goes on. */
    public void run(String line) {
        try {
            dispatch(line.trim());
        } catch (ConsoleException e) {
            out.accept("[error] " + e.getMessage());
        } catch (NumberFormatException e) {
            out.accept("[error] Not a number: " + e.getMessage());
        } catch (ArrayIndexOutOfBoundsException e) {
            out.accept("[error] Missing arguments: " + line);
        }
    }

    /** Runs a command as the player (permission level 4). */
    public void command(String command) {
        runCommand(new class_2168(player, 4, this::feedback), command);
    }

    /** Runs a command from a source with the given player (or none, for the server console) and permission level. */
    public void runCommand(class_2168 source, String command) {
        try {
            server.getCommandDispatcher().execute(command.startsWith("/") ? command.substring(1) : command, source);
        } catch (CommandSyntaxException e) {
            out.accept("[error] " + e.getMessage());
        }
    }

    public void feedback(class_2561 text) {
        out.accept("[chat] " + text.getString());
    }

    private void dispatch(String line) {
        if (line.startsWith("/")) {
            command(line);
            return;
        }
        String[] words = line.split("\\s+");
        switch (words[0]) {
            case "give" -> give(item(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1);
            case "setblock" -> world.method_8501(pos(words, 1), block(words[4]).method_9564());
            case "fill" -> fill(pos(words, 1), pos(words, 4), block(words[7]).method_9564());
            case "summon" -> summon(words);
            case "tp" -> {
                player.method_5859(Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
                if (words.length > 4) {
                    player.setYaw(Float.parseFloat(words[4]));
                }
            }
            case "tick" -> {
                int ticks = words.length > 1 ? Integer.parseInt(words[1]) : 1;
                for (int i = 0; i < ticks; i++) {
                    server.tick();
                }
            }
            case "time" -> {
                if (words.length < 3 || !words[1].equals("add")) {
                    throw new ConsoleException("Usage: time add <ticks>");
                }
                world.addTimeOfDay(Long.parseLong(words[2]));
            }
            case "kill" -> player.kill();
            case "respawn" -> player.respawn();
            case "exhaust" -> player.method_7322(Float.parseFloat(words[1]));
            case "select" -> {
                int slot = Integer.parseInt(words[1]);
                if (slot < 0 || slot > 8) {
                    throw new ConsoleException("The hotbar slot must be 0 to 8");
                }
                player.setSelectedSlot(slot);
            }
            case "sneak" -> player.setSneaking(words[1].equals("on"));
            case "use" -> use();
            case "useon" -> useOn(pos(words, 1));
            case "interact" -> interact(listed(words[1]));
            case "attack" -> attack(listed(words[1]));
            case "status" -> status();
            case "entities" -> entities(words.length > 1 ? Double.parseDouble(words[1]) : 64.0);
            case "block" -> block(pos(words, 1));
            case "tab" -> tab();
            case "renderers" -> renderers();
            default -> throw new ConsoleException("Unknown line: " + line);
        }
    }

    private static class_2338 pos(String[] words, int from) {
        return new class_2338(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    private static class_1792 item(String id) {
        class_1792 item = class_7923.field_41178.get(class_2960.parse(id));
        if (item == null) {
            throw new ConsoleException("Unknown item: " + id);
        }
        return item;
    }

    private static class_2248 block(String id) {
        class_2248 block = class_7923.field_41175.get(class_2960.parse(id));
        if (block == null) {
            throw new ConsoleException("Unknown block: " + id);
        }
        return block;
    }

    private void give(class_1792 item, int count) {
        class_1799 stack = new class_1799(item, count);
        // Leftovers are only reported here, while Minecraft's /give drops whatever does not fit as
        // an item entity at the player.
        if (!player.method_7270(stack)) {
            out.accept("[error] Inventory full; " + stack.method_7947() + " left over");
        }
    }

    private void fill(class_2338 from, class_2338 to, class_2680 state) {
        class_2338.method_20437(from, to).forEach(pos -> world.method_8501(pos, state));
    }

    private void summon(String[] words) {
        class_1299<?> type = class_7923.field_41177.get(class_2960.parse(words[1]));
        if (type == null) {
            throw new ConsoleException("Unknown entity: " + words[1]);
        }
        class_1297 entity = type.method_5883(world, class_3730.COMMAND);
        if (entity == null) {
            throw new ConsoleException("Cannot summon " + words[1]);
        }
        entity.method_5808(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0.0F, 0.0F);
        world.method_8649(entity);
    }

    /** Right-click with the main-hand item; an item cooling down is refused. */
    public void use() {
        class_1799 stack = player.method_6047();
        if (stack.isEmpty()) {
            throw new ConsoleException("Nothing in the main hand");
        }
        if (player.method_7357().isCoolingDown(stack)) {
            out.accept("[cooldown] " + stack.getItem() + " is cooling down");
            return;
        }
        if (!player.method_5805()) {
            throw new ConsoleException("The player is dead");
        }
        stack.getItem().method_7836(world, player, class_1268.MAIN_HAND);
    }

    /** Right-click a block: UseBlockCallback, then the block's onUse, then the held item's own placing. */
    public void useOn(class_2338 pos) {
        class_3965 hit = new class_3965(pos);
        class_1269 result = UseBlockCallback.EVENT.invoker().interact(player, world, class_1268.MAIN_HAND, hit);
        if (result != class_1269.field_5811) {
            return;
        }
        result = world.method_8320(pos).onUse(world, player, hit);
        if (result != class_1269.field_5811) {
            return;
        }
        class_1799 stack = player.method_6047();
        class_2338 above = pos.method_10084();
        // The block or mob always goes on top of the clicked block, as if its top face were hit;
        // in Minecraft the clicked face picks the spot, and a replaceable block such as grass can
        // be placed into.
        if (stack.getItem() instanceof class_1747 blockItem) {
            // Only air counts as room here, so a replaceable block such as tall grass above the
            // target stops the placing, unlike Minecraft.
            if (!world.method_8320(above).method_26215()) {
                throw new ConsoleException("There is no room to place a block at " + above);
            }
            world.method_8501(above, blockItem.getBlock().method_9605(new class_1750(player)));
            spendOne(stack);
        } else if (stack.getItem() instanceof class_1826 egg) {
            class_1297 entity = egg.getEntityType().method_5883(world, class_3730.SPAWN_ITEM_USE);
            if (entity != null) {
                entity.method_5808(above.method_10263() + 0.5, above.method_10264(), above.method_10260() + 0.5, 0.0F, 0.0F);
                world.method_8649(entity);
                spendOne(stack);
            }
        }
    }

    private void spendOne(class_1799 stack) {
        if (!player.method_31549().field_7477) {
            stack.method_7934(1);
        }
    }

    public void interact(class_1297 entity) {
        class_1269 result = UseEntityCallback.EVENT.invoker().interact(player, world, class_1268.MAIN_HAND, entity, null);
        if (result == class_1269.field_5811) {
            entity.interact(player, class_1268.MAIN_HAND);
        }
    }

    /** Attack: 1 plus the held item's attack damage (an empty hand or a plain item adds none). */
    public void attack(class_1297 entity) {
        class_1269 result = AttackEntityCallback.EVENT.invoker().interact(player, world, class_1268.MAIN_HAND, entity, null);
        if (result == class_1269.field_5811) {
            // Damage here is flat, while Minecraft reads the player's attack damage attribute,
            // scales it by the attack cooldown and adds critical hits and enchantment bonuses.
            float damage = 1.0F + player.method_6047().getItem().getSettings().getAttackDamage();
            entity.method_64397(world, class_1282.playerAttack(player), damage);
        }
    }

    private class_1297 listed(String index) {
        int n = Integer.parseInt(index);
        if (n < 0 || n >= lastListed.size()) {
            throw new ConsoleException("No entity " + n + " in the last 'entities' list");
        }
        return lastListed.get(n);
    }

    private void status() {
        out.accept(String.format("position %.2f %.2f %.2f yaw %.0f, health %.1f/%.1f%s", player.method_23317(), player.method_23318(), player.method_23321(),
                player.getYaw(), player.getHealth(), player.getMaxHealth(), player.method_5805() ? "" : " (dead)"));
        out.accept(String.format("food %d, saturation %.2f, exhaustion %.2f, xp %d%s", player.method_7344().method_7586(), player.method_7344().getSaturation(),
                player.method_7344().getExhaustion(), player.getExperience(), player.method_31549().field_7477 ? ", creative" : ""));
        out.accept("effects: " + effects(player));
        for (int slot = 0; slot < player.inventorySize(); slot++) {
            class_1799 stack = player.getInventoryStack(slot);
            if (!stack.isEmpty()) {
                int cooldown = player.method_7357().getRemaining(stack.getItem());
                out.accept("  slot " + slot + (slot == player.getSelectedSlot() ? "*" : "") + ": " + stack + (cooldown > 0 ? " [cooldown " + cooldown + "]" : ""));
            }
        }
        if (!player.method_6079().isEmpty()) {
            out.accept("  off hand: " + player.method_6079());
        }
        out.accept("tags: " + player.method_5752() + (player.getVehicle() != null ? ", riding " + player.getVehicle().getType() : "") + (player.method_5715() ? ", sneaking" : ""));
    }

    private static String effects(class_1309 living) {
        return living.getStatusEffects().isEmpty() ? "none" : living.getStatusEffects().stream().map(Object::toString).collect(Collectors.joining(", "));
    }

    private void entities(double radius) {
        lastListed = world.getEntities().stream()
                .filter(entity -> entity != player && entity.method_5858(player) <= radius * radius)
                .sorted(Comparator.comparingDouble(entity -> entity.method_5858(player)))
                .toList();
        for (int i = 0; i < lastListed.size(); i++) {
            class_1297 entity = lastListed.get(i);
            StringBuilder line = new StringBuilder(String.format("%d: %s at %.2f %.2f %.2f", i, entity.getType(), entity.method_23317(), entity.method_23318(), entity.method_23321()));
            if (entity instanceof class_1309 living) {
                line.append(String.format(", health %.1f", living.getHealth()));
                if (living.method_6065() != null) {
                    line.append(", attacker ").append(describe(living.method_6065()));
                }
            }
            if (entity instanceof class_1308 mob) {
                if (mob.method_5968() != null) {
                    line.append(", target ").append(describe(mob.method_5968()));
                }
                if (mob.method_5987()) {
                    line.append(", AI disabled");
                }
            }
            if (entity.method_5740()) {
                line.append(", no gravity");
            }
            if (!entity.method_5752().isEmpty()) {
                line.append(", tags ").append(entity.method_5752());
            }
            if (entity.method_5782()) {
                line.append(", passengers ").append(entity.getPassengers().stream().map(this::describe).toList());
            }
            if (entity instanceof class_1309 living && !living.getStatusEffects().isEmpty()) {
                line.append(", effects ").append(effects(living));
            }
            out.accept(line.toString());
        }
        if (lastListed.isEmpty()) {
            out.accept("no entities within " + radius);
        }
    }

    private String describe(class_1297 entity) {
        if (entity == player) {
            return "player";
        }
        int index = lastListed.indexOf(entity);
        return entity.getType() + (index >= 0 ? " #" + index : "");
    }

    private void block(class_2338 pos) {
        out.accept(pos + ": " + world.method_8320(pos));
        if (world.method_8321(pos) instanceof class_2595 chest) {
            List<String> slots = new ArrayList<>();
            for (int slot = 0; slot < chest.method_5439(); slot++) {
                if (!chest.getStack(slot).isEmpty()) {
                    slots.add(slot + ": " + chest.getStack(slot));
                }
            }
            out.accept("  chest: " + (slots.isEmpty() ? "empty" : String.join(", ", slots)));
        }
    }

    private void tab() {
        for (class_2960 id : class_7923.field_44687.getIds()) {
            class_1761 group = class_7923.field_44687.get(id);
            out.accept("tab " + id + " \"" + group.getDisplayName().getString() + "\", icon " + group.getIcon().getItem() + ":");
            group.getEntries().forEach(item -> out.accept("  " + item));
        }
        class_1761.ListEntries spawnEggs = new class_1761.ListEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).invoker().modifyEntries(spawnEggs);
        out.accept("added to " + class_7706.field_40205.method_29177() + ":");
        spawnEggs.items.forEach(item -> out.accept("  " + item));
    }

    private void renderers() {
        for (Map.Entry<class_1299<?>, class_5617<?>> entry : EntityRendererRegistry.factories().entrySet()) {
            EntityRenderer renderer = entry.getValue().create(new class_5617.class_5618());
            class_10017 state = renderer.method_55269();
            class_2960 texture = renderer.getTextureOf(state);
            String resource = "assets/" + texture.getNamespace() + "/" + texture.getPath();
            boolean present = Console.class.getClassLoader().getResource(resource) != null;
            out.accept(entry.getKey() + " -> " + renderer.getClass().getSimpleName() + ", texture " + texture + " (" + (present ? "present" : "missing") + ")");
        }
    }

    /** A console line that cannot be carried out. */
    public static class ConsoleException extends RuntimeException {
        public ConsoleException(String message) {
            super(message);
        }
    }
}
