package contentserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stands in for the call-screen themes API (org.greenrobot.callscreenthemes.remote.CallScreenThemesApi), whose host
 * can't be reached here: {@code GET v1/cat} lists the categories of {@code data/callthemes/categories.json}, and
 * {@code GET v1/bg?category=c&_p=n} page n (from 1, {@value #PAGE_SIZE} a page, {@code []} past the last) of the
 * backgrounds of {@code data/callthemes/backgrounds.json} in category c (all without category), by their "o", in the
 * JSON shape of Category / Background. The data's relative file paths become absolute {@code /files/callthemes/...}
 * URLs of this server, which serves the images and videos. The token header the app sends is not looked at.
 */
public final class CallThemesRoutes {
    static final int PAGE_SIZE = 3;

    private CallThemesRoutes() {
    }

    public static void register(HttpServer http, ContentServer content) {
        File dir = new File(content.dataDir(), "callthemes");
        http.createContext("/v1/cat", exchange -> {
            JsonArray categories = read(new File(dir, "categories.json"));
            for (JsonElement category : categories) {
                absolute(content, category.getAsJsonObject(), "image");
            }
            ContentServer.sendJson(exchange, categories.toString());
        });
        http.createContext("/v1/bg", exchange -> {
            String category = ContentServer.query(exchange).get("category");
            int page;
            try {
                page = Integer.parseInt(ContentServer.query(exchange).getOrDefault("_p", "1"));
            } catch (NumberFormatException e) {
                ContentServer.send(exchange, 400, "text/plain", "bad _p".getBytes(StandardCharsets.UTF_8));
                return;
            }
            List<JsonObject> matching = new ArrayList<>();
            for (JsonElement element : read(new File(dir, "backgrounds.json"))) {
                JsonObject background = element.getAsJsonObject();
                if (category == null || category.equals(background.get("category").getAsString())) {
                    matching.add(background);
                }
            }
            matching.sort(Comparator.comparingInt(b -> b.get("o").getAsInt()));
            JsonArray result = new JsonArray();
            for (int i = Math.max(0, (page - 1) * PAGE_SIZE); i < Math.min(matching.size(), page * PAGE_SIZE); i++) {
                JsonObject background = matching.get(i);
                absolute(content, background, "url");
                absolute(content, background, "thumbnail");
                result.add(background);
            }
            ContentServer.sendJson(exchange, result.toString());
        });
    }

    private static JsonArray read(File file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                .getAsJsonArray();
    }

    private static void absolute(ContentServer content, JsonObject item, String field) {
        item.addProperty(field, content.baseUrl() + "files/callthemes/" + item.get(field).getAsString());
    }
}
