// Stands in for the YouTube Data API v3 (channels.list, search.list) and the app's own backend (verified flag, daily
// history, receipt check): a local HTTP server that answers from a JSON data file, by the request's parameters.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import javax.imageio.ImageIO;

/**
 * Start with {@code new ApiStubServer(dataFile).start()}; {@link #baseUrl()} is the value for the app's
 * "ytb.api.url" setting. YouTube paths live under /youtube/v3/, the backend under /api/, images under /images/.
 */
public final class ApiStubServer {
    public static final File DEFAULT_DATA = new File("stubs/data/channels.json");
    private static final int DEFAULT_PAGE_SIZE = 5;

    private final List<JsonObject> channels = new ArrayList<>();
    private final Gson gson = new Gson();
    private HttpServer server;

    public ApiStubServer(File dataFile) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            for (JsonElement e : gson.fromJson(reader, JsonObject.class).getAsJsonArray("channels")) channels.add(e.getAsJsonObject());
        }
    }

    public ApiStubServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            // Unlike the YouTube Data API, no key parameter is checked, and the HTTP method is
            // looked at only for the receipt path.
            if (path.equals("/youtube/v3/channels")) {
                json(exchange, 200, channelList(q));
            } else if (path.equals("/youtube/v3/search")) {
                json(exchange, 200, search(q));
            } else if (path.startsWith("/api/channels/")) {
                String[] parts = path.substring("/api/channels/".length()).split("/");
                JsonObject channel = parts.length == 2 ? byField("id", parts[0]) : null;
                if (channel == null) json(exchange, 404, error(404, "channelNotFound"));
                else if (parts[1].equals("verified")) json(exchange, 200, verified(channel));
                else if (parts[1].equals("history")) json(exchange, 200, history(channel));
                else json(exchange, 404, error(404, "notFound"));
            } else if (path.equals("/api/google/receipt") && exchange.getRequestMethod().equals("POST")) {
                // Receipts are never accepted: the billing side answers unpaid.
                json(exchange, 400, error(400, "receiptRejected"));
            } else if (path.startsWith("/images/")) {
                image(exchange, path);
            } else {
                json(exchange, 404, error(404, "notFound"));
            }
        } catch (RuntimeException e) {
            json(exchange, 500, error(500, String.valueOf(e)));
        } finally {
            exchange.close();
        }
    }

    // channels.list: by id (comma separated) or forUsername; the parts asked for are filled in.
    private JsonObject channelList(Map<String, String> q) {
        List<String> parts = Arrays.asList(q.getOrDefault("part", "").split(","));
        JsonArray items = new JsonArray();
        if (q.containsKey("id")) {
            for (String id : q.get("id").split(",")) {
                JsonObject c = byField("id", id);
                if (c != null) items.add(channelResource(c, parts));
            }
        } else if (q.containsKey("forUsername")) {
            JsonObject c = byField("userName", q.get("forUsername"));
            if (c != null) items.add(channelResource(c, parts));
        }
        JsonObject result = new JsonObject();
        result.addProperty("kind", "youtube#channelListResponse");
        result.add("items", items);
        return result;
    }

    private JsonObject channelResource(JsonObject c, List<String> parts) {
        JsonObject item = new JsonObject();
        item.addProperty("kind", "youtube#channel");
        item.addProperty("id", str(c, "id"));
        if (parts.contains("snippet")) {
            item.add("snippet", snippet(str(c, "title"), str(c, "description"), str(c, "publishedAt"), "channels/" + str(c, "id")));
            item.getAsJsonObject("snippet").addProperty("customUrl", str(c, "customUrl"));
        }
        if (parts.contains("brandingSettings")) {
            JsonObject settings = new JsonObject();
            settings.addProperty("keywords", str(c, "keywords"));
            settings.add("featuredChannelsUrls", c.has("featuredChannelsUrls") ? c.get("featuredChannelsUrls") : new JsonArray());
            JsonObject image = new JsonObject();
            String banner = baseUrl() + "images/banners/" + str(c, "id");
            // Every banner size, each URL carrying its width as "=w<width>-" like the API's image URLs.
            String[] keys = {"bannerImageUrl", "bannerMobileImageUrl", "bannerMobileLowImageUrl", "bannerMobileMediumHdImageUrl", "bannerMobileHdImageUrl",
                    "bannerMobileExtraHdImageUrl", "bannerTabletImageUrl", "bannerTabletLowImageUrl", "bannerTabletHdImageUrl", "bannerTabletExtraHdImageUrl"};
            int[] widths = {1060, 640, 320, 960, 1280, 1440, 1707, 1138, 2276, 2560};
            for (int i = 0; i < keys.length; i++) {
                image.addProperty(keys[i], banner + "/" + keys[i] + "=w" + widths[i] + "-nd");
            }
            JsonObject branding = new JsonObject();
            branding.add("channel", settings);
            branding.add("image", image);
            item.add("brandingSettings", branding);
        }
        if (parts.contains("statistics")) item.add("statistics", c.getAsJsonObject("statistics"));
        return item;
    }

    private JsonObject snippet(String title, String description, String publishedAt, String imagePath) {
        JsonObject snippet = new JsonObject();
        snippet.addProperty("title", title);
        snippet.addProperty("description", description);
        snippet.addProperty("publishedAt", publishedAt);
        JsonObject thumbnails = new JsonObject();
        for (String size : new String[]{"default", "medium", "high"}) {
            JsonObject thumb = new JsonObject();
            thumb.addProperty("url", baseUrl() + "images/" + imagePath + "/" + size + ".png");
            thumbnails.add(size, thumb);
        }
        snippet.add("thumbnails", thumbnails);
        return snippet;
    }

    // search.list: type=channel matches q in title or description; type=video lists a channel's uploads, newest first.
    private JsonObject search(Map<String, String> q) {
        List<JsonObject> found = new ArrayList<>();
        if ("video".equals(q.get("type"))) {
            JsonObject c = byField("id", q.get("channelId"));
            if (c != null && c.has("uploads")) {
                for (JsonElement e : c.getAsJsonArray("uploads")) {
                    JsonObject u = e.getAsJsonObject();
                    JsonObject item = new JsonObject();
                    JsonObject id = new JsonObject();
                    id.addProperty("kind", "youtube#video");
                    id.addProperty("videoId", str(u, "videoId"));
                    item.add("id", id);
                    item.add("snippet", snippet(str(u, "title"), str(u, "description"), str(u, "publishedAt"), "videos/" + str(u, "videoId")));
                    found.add(item);
                }
                // Always newest first, whatever order parameter is sent; the real search sorts by
                // relevance unless asked otherwise.
                found.sort((a, b) -> str(b.getAsJsonObject("snippet"), "publishedAt").compareTo(str(a.getAsJsonObject("snippet"), "publishedAt")));
            }
        } else {
            // Any type but video, or none at all, is a channel search by case-insensitive
            // substring in title or description, in data file order; the real search also returns
            // videos and playlists and ranks by relevance.
            String text = q.getOrDefault("q", "").toLowerCase(Locale.ROOT);
            for (JsonObject c : channels) {
                if ((str(c, "title") + " " + str(c, "description")).toLowerCase(Locale.ROOT).contains(text)) {
                    JsonObject item = new JsonObject();
                    JsonObject id = new JsonObject();
                    id.addProperty("kind", "youtube#channel");
                    id.addProperty("channelId", str(c, "id"));
                    item.add("id", id);
                    item.add("snippet", snippet(str(c, "title"), str(c, "description"), str(c, "publishedAt"), "channels/" + str(c, "id")));
                    found.add(item);
                }
            }
        }
        // No upper limit on maxResults here, unlike the real API's cap of 50.
        int size = q.containsKey("maxResults") ? Integer.parseInt(q.get("maxResults")) : DEFAULT_PAGE_SIZE;
        // Page tokens here are "p" plus the item offset, not opaque strings as in the real API:
        // with 12 matches and maxResults 5, pages start at offset 0, then p5, then p10, and the
        // third page has no nextPageToken.
        int from = q.containsKey("pageToken") ? Integer.parseInt(q.get("pageToken").substring(1)) : 0;
        JsonObject result = new JsonObject();
        result.addProperty("kind", "youtube#searchListResponse");
        JsonArray items = new JsonArray();
        for (int i = from; i < Math.min(found.size(), from + size); i++) items.add(found.get(i));
        if (from + size < found.size()) result.addProperty("nextPageToken", "p" + (from + size));
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalResults", found.size());
        pageInfo.addProperty("resultsPerPage", size);
        result.add("pageInfo", pageInfo);
        result.add("items", items);
        return result;
    }

    private JsonObject verified(JsonObject channel) {
        JsonObject result = new JsonObject();
        result.addProperty("result", channel.has("verified") && channel.get("verified").getAsBoolean());
        return result;
    }

    // Daily history: each day's value from the data file, diff against the day before, date as epoch ms.
    private JsonObject history(JsonObject channel) {
        JsonObject result = new JsonObject();
        result.add("subs", series(channel, "subscribers"));
        result.add("view", series(channel, "views"));
        return result;
    }

    private JsonArray series(JsonObject channel, String key) {
        JsonArray out = new JsonArray();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        day.setTimeZone(TimeZone.getTimeZone("UTC"));
        Long previous = null;
        for (JsonElement e : channel.has("history") ? channel.getAsJsonArray("history") : new JsonArray()) {
            JsonObject h = e.getAsJsonObject();
            long value = h.get(key).getAsLong();
            JsonObject stat = new JsonObject();
            try {
                stat.addProperty("date", day.parse(str(h, "date")).getTime());
            } catch (java.text.ParseException ex) {
                throw new IllegalArgumentException(ex);
            }
            stat.addProperty("value", value);
            stat.addProperty("diff", previous == null ? 0 : value - previous);
            previous = value;
            out.add(stat);
        }
        return out;
    }

    // Placeholder images: a solid PNG whose colour comes from the path.
    private void image(HttpExchange exchange, String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(new Color(path.hashCode() & 0xFFFFFF));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        send(exchange, 200, bytes.toByteArray());
    }

    private JsonObject byField(String field, String value) {
        for (JsonObject c : channels) if (value != null && value.equals(str(c, field))) return c;
        return null;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /**
     * Real API errors also carry an errors list; this body holds only code and message.
     */
    private static JsonObject error(int code, String reason) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", reason);
        JsonObject result = new JsonObject();
        result.add("error", error);
        return result;
    }

    private void json(HttpExchange exchange, int status, JsonObject body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        send(exchange, status, gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }
}
