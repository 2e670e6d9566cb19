// Stand-in for the game's text (the host, which no reachable registry serves). A translatable text reads
// its key from the assets/<mod id>/lang/en_us.json files on the classpath, or stays the key itself.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Resolves translations only from the en_us files of mods listed in fabric.mod.json, loaded once
 * and cached, unlike the game, which uses the selected language and resource packs. A missing key
 * still gives the key itself, as in the game.
 */
public final class class_2561 {
    private static Map<String, String> language;
    private final String text;
    private final boolean translatable;

    private class_2561(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static class_2561 method_43471(String key) {
        return new class_2561(key, true);
    }

    public static class_2561 method_43470(String text) {
        return new class_2561(text, false);
    }

    public String getString() {
        return translatable ? language().getOrDefault(text, text) : text;
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            for (JsonObject mod : FabricLoader.getInstance().mods()) {
                String id = JsonElementKt.getJsonPrimitive(mod.get("id")).getContent();
                try (InputStream in = class_2561.class.getClassLoader().getResourceAsStream("assets/" + id + "/lang/en_us.json")) {
                    if (in == null) continue;
                    JsonObject lang = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
                    for (Map.Entry<String, JsonElement> e : lang.entrySet()) {
                        language.put(e.getKey(), JsonElementKt.getJsonPrimitive(e.getValue()).getContent());
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return language;
    }
}
