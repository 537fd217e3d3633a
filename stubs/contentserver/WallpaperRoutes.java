/*
 * Answers searches from a local tab-separated index of id, file and tags; every URL of a hit names
 * that one file.
 */
package contentserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Local replacement for the wallpaper search API the app calls (org.greenrobot.wallpaper.remote.WallpaperApi):
 * {@code GET /api?key=&q=&image_type=&safesearch=&per_page=} answers the photos of data/wallpapers/index.tsv
 * whose tags hold every word of q (any key is accepted), in the JSON shape of M_Wallpaper_Pixabay; each photo's
 * URLs point at its file under /files/wallpapers/.
 */
public final class WallpaperRoutes {
    private WallpaperRoutes() {
    }

    public static void register(HttpServer http, ContentServer content) {
        http.createContext("/api", exchange -> search(exchange, content));
    }

    private static void search(HttpExchange exchange, ContentServer content) throws IOException {
        Map<String, String> query = ContentServer.query(exchange);
        String[] words = query.getOrDefault("q", "").toLowerCase(Locale.ROOT).trim().split("\\s+");
        int perPage = Integer.parseInt(query.getOrDefault("per_page", "20"));
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/files/wallpapers/";

        List<String> hits = new ArrayList<>();
        for (String line : Files.readAllLines(new File(content.dataDir(), "wallpapers/index.tsv").toPath(), StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) continue;
            String[] row = line.split("\t");
            if (matches(row[2].toLowerCase(Locale.ROOT), words) && hits.size() < perPage) {
                hits.add(hit(Long.parseLong(row[0]), base + row[1], row[2]));
            }
        }
        // total and totalHits both give the returned count, capped by per_page, unlike Pixabay,
        // whose totals count all matches; image_type, safesearch and page are ignored.
        ContentServer.sendJson(exchange, "{\"total\":" + hits.size() + ",\"totalHits\":" + hits.size()
                + ",\"hits\":[" + String.join(",", hits) + "]}");
    }

    private static boolean matches(String tags, String[] words) {
        for (String word : words) {
            if (!tags.contains(word)) return false;
        }
        return true;
    }

    private static String hit(long id, String url, String tags) {
        return "{\"id\":" + id + ",\"pageURL\":\"" + url + "\",\"type\":\"photo\",\"tags\":\"" + tags.replace("\"", "")
                + "\",\"previewURL\":\"" + url + "\",\"previewWidth\":24,\"previewHeight\":40"
                + ",\"webformatURL\":\"" + url + "\",\"webformatWidth\":24,\"webformatHeight\":40"
                + ",\"largeImageURL\":\"" + url + "\",\"fullHDURL\":\"" + url + "\",\"imageURL\":\"" + url + "\""
                + ",\"imageWidth\":24,\"imageHeight\":40,\"imageSize\":100,\"views\":0,\"downloads\":0,\"likes\":0"
                + ",\"comments\":0,\"user_id\":1,\"user\":\"local\",\"userImageURL\":\"\"}";
    }
}
