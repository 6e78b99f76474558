// Stand-in for Minecraft's MobEntity (class_1308): target, AI flag, goal selectors, navigation and look control.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_1308 extends class_1309 {
    protected final GoalSelector field_6201 = new GoalSelector();
    protected final GoalSelector field_6185 = new GoalSelector();
    private final EntityNavigation navigation = new EntityNavigation(this);
    private final LookControl lookControl = new LookControl();
    @Nullable
    private class_1309 target;
    private boolean aiDisabled;
    private boolean persistent;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    protected void method_5959() {
    }

    @Nullable
    public class_1309 method_5968() {
        return target;
    }

    public void method_5980(@Nullable class_1309 target) {
        this.target = target;
    }

    public boolean method_5987() {
        return aiDisabled;
    }

    public void method_5977(boolean aiDisabled) {
        this.aiDisabled = aiDisabled;
    }

    public void method_5971() {
        persistent = true;
    }

    public EntityNavigation method_5942() {
        return navigation;
    }

    public LookControl method_5988() {
        return lookControl;
    }

    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    @Override
    public class_1269 interact(class_1657 player, class_1268 hand) {
        // This stub passes every interaction straight to method_5992, unlike Minecraft, which
        // handles leads and spawn eggs first.
        return method_5992(player, hand);
    }

    /** Unless its AI is disabled, the mob runs its goal selectors, then takes a navigation step. */
    @Override
    public void tick() {
        super.tick();
        // The look control is never ticked here, unlike Minecraft.
        if (!aiDisabled && method_5805()) {
            field_6185.tick();
            field_6201.tick();
            navigation.tick();
        }
    }
}
