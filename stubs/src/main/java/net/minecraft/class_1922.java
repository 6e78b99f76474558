// Stand-in for Minecraft's BlockView (class_1922): reading blocks, block entities and fluids.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos);

    @Nullable
    class_2586 method_8321(class_2338 pos);

    FluidState method_8316(class_2338 pos);
}
