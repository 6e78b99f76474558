// Stand-in for Minecraft's PlayerEntity (class_1657): inventory, hunger, experience, abilities, cooldowns and messages.
package net.minecraft;

import java.util.Arrays;
import java.util.function.Consumer;

public abstract class class_1657 extends class_1309 {
    private final class_1799[] inventory = new class_1799[36];
    private class_1799 offHand = class_1799.EMPTY;
    private int selectedSlot;
    private final HungerManager hungerManager = new HungerManager();
    private final PlayerAbilities abilities = new PlayerAbilities();
    private final ItemCooldownManager cooldowns = new ItemCooldownManager();
    private Consumer<Message> messageListener = message -> {
    };
    private int experience;

    protected class_1657(class_1937 world) {
        super(class_1299.PLAYER, world);
        Arrays.fill(inventory, class_1799.EMPTY);
    }

    /** A message as the player receives it: in chat, or on the action bar when it is an overlay. */
    public record Message(class_2561 text, boolean overlay) {
        @Override
        public String toString() {
            return (overlay ? "[action bar] " : "[chat] ") + text.getString();
        }
    }

    public void method_7353(class_2561 message, boolean overlay) {
        Message received = new Message(message, overlay);
        messageListener.accept(received);
    }

    public void setMessageListener(Consumer<Message> listener) {
        this.messageListener = listener;
    }

    public HungerManager method_7344() {
        return hungerManager;
    }

    public void method_7322(float exhaustion) {
        hungerManager.addExhaustion(exhaustion);
    }

    public PlayerAbilities method_31549() {
        return abilities;
    }

    public ItemCooldownManager method_7357() {
        return cooldowns;
    }

    /**
     * Experience only adds up here; Minecraft also raises the level and progress.
     */
    public void method_7255(int experience) {
        this.experience += experience;
    }

    public int getExperience() {
        return experience;
    }

    public int getSelectedSlot() {
        return selectedSlot;
    }

    public void setSelectedSlot(int slot) {
        this.selectedSlot = slot;
    }

    public class_1799 getInventoryStack(int slot) {
        return inventory[slot];
    }

    public void setInventoryStack(int slot, class_1799 stack) {
        inventory[slot] = stack;
    }

    public int inventorySize() {
        return inventory.length;
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.MAIN_HAND ? inventory[selectedSlot] : offHand;
    }

    @Override
    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.MAIN_HAND) {
            inventory[selectedSlot] = stack;
        } else {
            offHand = stack;
        }
    }

    /** Fills stacks of the same item up to their max count, then empty slots; false if some is left over. */
    public boolean method_7270(class_1799 stack) {
        int left = stack.method_7947();
        boolean stackable = stack.getMaxDamage() <= 0;
        // Minecraft tries the selected slot and the off hand first and merges only stacks with
        // equal components; here stacks of the same item are filled in slot order, and the off
        // hand is never used.
        for (int slot = 0; slot < inventory.length && left > 0 && stackable; slot++) {
            class_1799 present = inventory[slot];
            if (!present.isEmpty() && present.getItem() == stack.getItem()) {
                int moved = Math.min(left, present.getMaxCount() - present.method_7947());
                if (moved > 0) {
                    present.setCount(present.method_7947() + moved);
                    left -= moved;
                }
            }
        }
        for (int slot = 0; slot < inventory.length && left > 0; slot++) {
            if (inventory[slot].isEmpty()) {
                int moved = Math.min(left, stack.getMaxCount());
                class_1799 placed = stack.method_7972();
                placed.setCount(moved);
                inventory[slot] = placed;
                left -= moved;
            }
        }
        stack.setCount(left);
        return left == 0;
    }

    /** Cooldowns count down, and every held stack gets its inventory tick. */
    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
        if (!(method_37908() instanceof class_3218 world)) {
            return;
        }
        for (int slot = 0; slot < inventory.length; slot++) {
            class_1799 stack = inventory[slot];
            if (!stack.isEmpty()) {
                stack.getItem().method_7888(stack, world, this, slot == selectedSlot ? class_1304.MAINHAND : null);
            }
        }
        if (!offHand.isEmpty()) {
            offHand.getItem().method_7888(offHand, world, this, class_1304.OFFHAND);
        }
        for (int slot = 0; slot < inventory.length; slot++) {
            if (inventory[slot].isEmpty()) {
                inventory[slot] = class_1799.EMPTY;
            }
        }
        if (offHand.isEmpty()) {
            offHand = class_1799.EMPTY;
        }
    }
}
