// Stand-in for Minecraft's LivingEntityRenderer: feature layers and the texture of a living entity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class LivingEntityRenderer extends EntityRenderer {
    /**
     * Holds plain Objects here; Minecraft types this list as feature renderers.
     */
    protected final List<Object> field_4738 = new ArrayList<>();
    private final float shadowRadius;

    protected LivingEntityRenderer(class_5617.class_5618 context, float shadowRadius) {
        super(context);
        this.shadowRadius = shadowRadius;
    }

    public abstract class_2960 method_3885(class_10042 state);

    protected float method_55832(class_10042 state) {
        return shadowRadius;
    }

    @Override
    protected float method_55831(class_10017 state) {
        return method_55832((class_10042) state);
    }

    @Override
    public class_2960 getTextureOf(class_10017 state) {
        return method_3885((class_10042) state);
    }

    public List<Object> getFeatures() {
        return field_4738;
    }
}
