/*
 * Client-only renderer that draws a monk with the base renderer's model but one fixed texture per
 * GuardianWisdom. The texture is resolved once in the constructor as textures/entity/<monkId>.png
 * in the mod's namespace.
 */
package solrara;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10017;
import net.minecraft.class_10042;
import net.minecraft.class_10080;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_963;

@Environment(EnvType.CLIENT)
public class BodhiMonkRenderer extends class_963 {
    private final class_2960 texture;

    public BodhiMonkRenderer(class_5617.class_5618 context, GuardianWisdom wisdom) {
        super(context);
        // Removes the feature layers the base renderer added, so only the base model is drawn with
        // this texture.
        field_4738.clear();
        texture = class_2960.method_60655(BodhiWisdomGuardians.MOD_ID, "textures/entity/" + ModEntities.monkId(wisdom) + ".png");
    }

    @Override
    public class_2960 method_4151(class_10080 state) {
        return texture;
    }

    @Override
    protected float method_55832(class_10042 renderState) {
        // The cast assumes the render state is a class_10080; any other state type would throw
        // ClassCastException.
        return super.method_55836((class_10080) renderState);
    }

    @Override
    public class_2960 method_3885(class_10042 renderState) {
        return method_4151((class_10080) renderState);
    }

    @Override
    public class_10017 method_55269() {
        return super.method_62568();
    }

    @Override
    protected float method_55831(class_10017 entityState) {
        return super.method_55836((class_10080) entityState);
    }
}
