/*
 * Client-only setup that gives each registered monk and temple monk entity type a renderer. It
 * passes the map key (the wisdom or the variant) to the renderer, so one renderer class can draw
 * every type of its kind.
 */
package solrara;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

@Environment(EnvType.CLIENT)
public class BodhiWisdomGuardiansClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ModEntities.MONKS.forEach((wisdom, entityType) -> EntityRendererRegistry.register(entityType, context -> new BodhiMonkRenderer(context, wisdom)));
        ModEntities.TEMPLE_MONKS.forEach((variant, entityType) -> EntityRendererRegistry.register(entityType, context -> new TempleMonkRenderer(context, variant)));
    }
}
