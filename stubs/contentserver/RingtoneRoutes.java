package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stands in for the ringtone API (org.greenrobot.ringotone.api.ApiService), whose host can't be reached here:
 * {@code GET v1/ringtonecategories} lists the categories of {@code data/ringtones/categories.json}, and
 * {@code GET v1/ringotones?categoryKey=k} the tones of {@code data/ringtones/tones.json} in category k (every tone
 * without categoryKey), in the JSON shape of ToneCategory / RingoTone. The data's relative file paths become
 * absolute {@code /files/ringtones/...} URLs of this server, which serves the png and mp3 files.
 */
public final class RingtoneRoutes {
    private RingtoneRoutes() {
    }

    public static void register(HttpServer http, ContentServer content) {
        File dir = new File(content.dataDir(), "ringtones");
        http.createContext("/v1/ringtonecategories", exchange -> {
            JsonArray categories = read(new File(dir, "categories.json"));
            for (JsonElement category : categories) {
                absolute(content, category.getAsJsonObject(), "source");
            }
            ContentServer.sendJson(exchange, categories.toString());
        });
        http.createContext("/v1/ringotones", exchange -> {
            String categoryKey = ContentServer.query(exchange).get("categoryKey");
            JsonArray tones = new JsonArray();
            for (JsonElement element : read(new File(dir, "tones.json"))) {
                JsonObject tone = element.getAsJsonObject();
                if (categoryKey == null || categoryKey.equals(tone.get("categoryKey").getAsString())) {
                    absolute(content, tone, "ringtoneUrl");
                    tones.add(tone);
                }
            }
            ContentServer.sendJson(exchange, tones.toString());
        });
    }

    private static JsonArray read(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                .getAsJsonArray();
    }

    private static void absolute(ContentServer content, JsonObject item, String field) {
        String path = "/files/ringtones/" + item.get(field).getAsString();
        item.addProperty(field, URI.create(content.baseUrl()).resolve(path).toString());
    }
}
