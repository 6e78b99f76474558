// Stand-in for Minecraft's EntityRenderer: the render state and shadow of an entity; nothing is drawn here.
package net.minecraft;

public abstract class EntityRenderer {
    protected EntityRenderer(class_5617.class_5618 context) {
    }

    public abstract class_10017 method_55269();

    protected float method_55831(class_10017 state) {
        return 0.0F;
    }

    /** The texture the entity would be drawn with. */
    public abstract class_2960 getTextureOf(class_10017 state);
}
