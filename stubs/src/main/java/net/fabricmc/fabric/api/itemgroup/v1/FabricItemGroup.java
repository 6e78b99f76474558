// Stand-in for Fabric API's FabricItemGroup: the builder of a mod's creative tab.
package net.fabricmc.fabric.api.itemgroup.v1;

import net.minecraft.class_1761;

public final class FabricItemGroup {
    private FabricItemGroup() {
    }

    public static class_1761.Builder builder() {
        return new class_1761.Builder();
    }
}
