// Stand-in for Minecraft's VillagerEntityRenderer (class_963): a villager renderer with its two feature layers.
package net.minecraft;

public class class_963 extends LivingEntityRenderer {
    private static final class_2960 TEXTURE = class_2960.method_60655("minecraft", "textures/entity/villager/villager.png");

    public class_963(class_5617.class_5618 context) {
        super(context, 0.5F);
        // The feature layers are plain name strings here, where Minecraft adds renderer objects
        // that draw the head and the clothing.
        field_4738.add("head feature");
        field_4738.add("villager clothing feature");
    }

    public class_2960 method_4151(class_10080 state) {
        return TEXTURE;
    }

    @Override
    public class_2960 method_3885(class_10042 state) {
        return method_4151((class_10080) state);
    }

    protected float method_55836(class_10080 state) {
        return super.method_55832(state);
    }

    @Override
    protected float method_55832(class_10042 state) {
        return method_55836((class_10080) state);
    }

    public class_10080 method_62568() {
        return new class_10080();
    }

    @Override
    public class_10017 method_55269() {
        return method_62568();
    }
}
