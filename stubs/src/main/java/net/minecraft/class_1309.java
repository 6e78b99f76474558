// Stand-in for Minecraft's LivingEntity (class_1309): health, status effects, attacker, brain, hands and item use.
package net.minecraft;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import org.jetbrains.annotations.Nullable;

public abstract class class_1309 extends class_1297 {
    private final DefaultAttributeContainer attributes;
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final class_4095<?> brain = new class_4095<>();
    private float health;
    @Nullable
    private class_1309 attacker;
    private class_1799 mainHand = class_1799.EMPTY;
    private class_1799 offHand = class_1799.EMPTY;
    @Nullable
    private class_1268 activeHand;
    private int itemUseTimeLeft;

    protected class_1309(class_1299<?> type, class_1937 world) {
        super(type, world);
        DefaultAttributeContainer registered = FabricDefaultAttributeRegistry.get(type);
        this.attributes = registered != null ? registered : DefaultAttributeContainer.builder().build();
        this.health = getMaxHealth();
    }

    public double getAttributeValue(class_6880<EntityAttribute> attribute) {
        return attributes.getValue(attribute);
    }

    public float getMaxHealth() {
        return (float) getAttributeValue(class_5134.MAX_HEALTH);
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0.0F, Math.min(getMaxHealth(), health));
    }

    @Override
    public boolean method_5805() {
        return super.method_5805() && health > 0.0F;
    }

    public void method_6025(float amount) {
        if (method_5805()) {
            setHealth(health + amount);
        }
    }

    /** Lowers health and remembers who attacked; at 0 health the entity dies. */
    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805() || isInvulnerable()) {
            return false;
        }
        if (source.method_5529() instanceof class_1309 living) {
            method_6015(living);
        }
        // Damage lands in full here, with no armor, resistance or hurt cooldown to reduce or block
        // it, unlike Minecraft.
        setHealth(health - amount);
        if (health <= 0.0F) {
            onDeath(source);
        }
        return true;
    }

    /** A dead entity that is not a player leaves the world. */
    protected void onDeath(class_1282 source) {
        // The entity is discarded at once here, unlike Minecraft, which drops loot and keeps the
        // body for a death animation.
        method_31472();
    }

    /** A new effect replaces a weaker or shorter one of the same kind. */
    public boolean method_6092(class_1293 effect) {
        class_1293 existing = effects.get(effect.getEffectType());
        // A weaker but longer effect is dropped here, whereas Minecraft keeps it hidden under the
        // stronger one.
        if (existing != null && (existing.getAmplifier() > effect.getAmplifier()
                || existing.getAmplifier() == effect.getAmplifier() && existing.getDuration() >= effect.getDuration())) {
            return false;
        }
        effects.put(effect.getEffectType(), effect);
        return true;
    }

    public boolean method_6016(class_6880<class_1291> effect) {
        return effects.remove(effect) != null;
    }

    public boolean hasStatusEffect(class_6880<class_1291> effect) {
        return effects.containsKey(effect);
    }

    @Nullable
    public class_1293 getStatusEffect(class_6880<class_1291> effect) {
        return effects.get(effect);
    }

    public Collection<class_1293> getStatusEffects() {
        return effects.values();
    }

    @Nullable
    public class_1309 method_6065() {
        return attacker;
    }

    public void method_6015(@Nullable class_1309 attacker) {
        this.attacker = attacker;
    }

    public class_4095<?> method_18868() {
        return brain;
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.MAIN_HAND ? mainHand : offHand;
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    public class_1799 method_6047() {
        return method_5998(class_1268.MAIN_HAND);
    }

    public class_1799 method_6079() {
        return method_5998(class_1268.OFF_HAND);
    }

    public static class_1304 method_56079(class_1268 hand) {
        return hand == class_1268.MAIN_HAND ? class_1304.MAINHAND : class_1304.OFFHAND;
    }

    /** Starts using the item in that hand for its use time. */
    public void method_6019(class_1268 hand) {
        class_1799 stack = method_5998(hand);
        activeHand = hand;
        itemUseTimeLeft = stack.getItem().method_7881(stack, this);
    }

    /** Effects count down and expire; an item in use counts down, then its result replaces the hand's stack. */
    @Override
    public void tick() {
        super.tick();
        for (Iterator<class_1293> iterator = effects.values().iterator(); iterator.hasNext(); ) {
            if (!iterator.next().tick()) {
                iterator.remove();
            }
        }
        // Whatever stack is in the hand at the end is finished, even if it changed during use;
        // Minecraft stops the use when the hand's stack changes.
        if (activeHand != null && --itemUseTimeLeft <= 0) {
            class_1268 hand = activeHand;
            activeHand = null;
            class_1799 stack = method_5998(hand);
            if (!stack.isEmpty() && method_37908() instanceof class_3218) {
                setStackInHand(hand, stack.getItem().method_7861(stack, method_37908(), this));
            }
        }
    }
}
