// Stand-in for Fabric Loader: finds every fabric.mod.json on the class path and runs its entrypoints, once per JVM.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ModLoader {
    private static boolean loaded;

    private ModLoader() {
    }

    /** Registries and Fabric events are global, so the mods are initialised only once: main entrypoints, then client ones. */
    public static synchronized void loadOnce() {
        if (loaded) {
            return;
        }
        loaded = true;
        List<JsonObject> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }
        for (JsonObject mod : mods) {
            for (String className : entrypoints(mod, "main")) {
                create(className, ModInitializer.class).onInitialize();
            }
        }
        // Client entrypoints run here even though a dedicated server is started, and "server"
        // entrypoints are never run; Fabric Loader runs "client" only on a client and "server"
        // only on a dedicated server.
        for (JsonObject mod : mods) {
            for (String className : entrypoints(mod, "client")) {
                create(className, ClientModInitializer.class).onInitializeClient();
            }
        }
    }

    private static List<String> entrypoints(JsonObject mod, String kind) {
        List<String> classes = new ArrayList<>();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        if (entrypoints != null && entrypoints.has(kind)) {
            for (JsonElement element : entrypoints.getAsJsonArray(kind)) {
                // Each value is taken as a whole class name, so Fabric's "Class::member"
                // references and the "adapter" key of an object entry are not supported here.
                classes.add(element.isJsonObject() ? element.getAsJsonObject().get("value").getAsString() : element.getAsString());
            }
        }
        return classes;
    }

    private static <T> T create(String className, Class<T> type) {
        try {
            return type.cast(Class.forName(className).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }
}
