// Stand-in for Minecraft's EntityRendererFactory (class_5617): makes a renderer from a context.
package net.minecraft;

@FunctionalInterface
public interface class_5617<T extends class_1297> {
    EntityRenderer create(class_5618 context);

    /** Stand-in for EntityRendererFactory.Context (class_5618); nothing is drawn, so it holds nothing. */
    class class_5618 {
    }
}
