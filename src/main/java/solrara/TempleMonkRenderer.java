/*
 * Client-only renderer that reuses the villager renderer base and empties its inherited field_4738
 * collection. The texture path comes from the variant id, so SAFFRON maps to
 * textures/entity/temple_monk_saffron.png in the MOD_ID namespace.
 */
package solrara;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10080;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_963;

@Environment(EnvType.CLIENT)
public class TempleMonkRenderer extends class_963 {
	private final class_2960 texture;

	public TempleMonkRenderer(class_5617.class_5618 context, TempleMonkVariant variant) {
		super(context);
		this.field_4738.clear();
		this.texture = class_2960.method_60655(BodhiWisdomGuardians.MOD_ID, "textures/entity/" + variant.id + ".png");
	}

	@Override
	public class_2960 method_4151(class_10080 state) {
		return this.texture;
	}
}
