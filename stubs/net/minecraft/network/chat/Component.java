// Stand-in for Minecraft's Component: literal text, or a key resolved through assets/<ns>/lang/en_us.json.
package net.minecraft.network.chat;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public record Component(String text, boolean translatable) {
    public static Component m_237115_(String key) { return new Component(key, true); }
    public static Component m_237113_(String text) { return new Component(text, false); }

    public String getString() {
        String[] parts = text.split("\\.");
        // Looks only in en_us of the key's second-segment namespace; Minecraft uses the active
        // language's merged entries.
        InputStream in = translatable && parts.length > 1 ? Component.class.getResourceAsStream("/assets/" + parts[1] + "/lang/en_us.json") : null;
        if (in == null) return text;
        JsonObject lang = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        return lang.has(text) ? lang.get(text).getAsString() : text;
    }
}
