// The content-server stand-in's catalogue, read from stubs/server/catalogue.json: channels (tabs),
// sections, films and series (with their episode counts and qualities, and how each plays), live
// channels with their programmes, albums, ranks, hot search words, short videos, rooms, cities and
// film-request types; the server's settings (channel version, skin, second source, welfare hint)
// and the ad config's places.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Catalogue {
    final JsonObject root;
    final List<JsonObject> channels = new ArrayList<>();
    final Map<String, JsonObject> videos = new LinkedHashMap<>();
    final List<JsonObject> sections = new ArrayList<>();
    final List<JsonObject> banners = new ArrayList<>();
    final List<JsonObject> liveMenus = new ArrayList<>();
    final Map<String, JsonObject> liveChannels = new LinkedHashMap<>();
    final List<JsonObject> albums = new ArrayList<>();
    final List<JsonObject> ranks = new ArrayList<>();
    final List<JsonObject> shortMovies = new ArrayList<>();
    final List<JsonObject> rooms = new ArrayList<>();

    private Catalogue(JsonObject root) {
        this.root = root;
        objects("channels", channels);
        List<JsonObject> vs = new ArrayList<>();
        objects("videos", vs);
        for (JsonObject v : vs) {
            videos.put(s(v, "news_id"), v);
        }
        objects("sections", sections);
        objects("banners", banners);
        objects("live", liveMenus);
        for (JsonObject menu : liveMenus) {
            for (JsonElement c : menu.getAsJsonArray("channels")) {
                liveChannels.put(s(c.getAsJsonObject(), "vid"), c.getAsJsonObject());
            }
        }
        objects("albums", albums);
        objects("ranks", ranks);
        objects("short_movies", shortMovies);
        objects("rooms", rooms);
    }

    static Catalogue load(String path) throws IOException {
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get(path)), StandardCharsets.UTF_8)) {
            return new Catalogue(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    private void objects(String key, List<JsonObject> into) {
        JsonArray a = root.has(key) ? root.getAsJsonArray(key) : new JsonArray();
        for (JsonElement e : a) {
            into.add(e.getAsJsonObject());
        }
    }

    JsonArray array(String key) {
        return root.has(key) ? root.getAsJsonArray(key) : new JsonArray();
    }

    JsonObject video(String newsId) {
        return newsId == null ? null : videos.get(newsId);
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.getAsString());
            }
        }
        return out;
    }
}
