/*
 * StandInServer: a stand-in for the app's weather, places, ads, suggested-search and event
 * servers, which cannot be reached here. Tests and the app's start command run it in-process on
 * 127.0.0.1 and point the app's base URLs at it through the system property
 * "weatherlauncher.baseUrl".
 *
 * Nothing is canned: every answer is computed from the request, the data files
 * (stubs/places.csv and stubs/keywords.txt on the classpath) and the clock.
 * Requests are routed on the last path segment only, so "/weather/weather",
 * "/weather/weather/location" and "/weather/location" all work.
 */
package stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StandInServer {

    /** One row of places.csv. */
    record Place(String name, String region, String country, double lat, double lon, double tempC,
                 int humidity, double windMs, int visibilityM, String icon, String description) {
        String formattedAddress() {
            return name + ", " + region + ", " + country;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final List<Place> places = loadPlaces();
    private final List<String> keywords = readLines("/stubs/keywords.txt");
    private final List<String> impressions = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> events = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;
    private ExecutorService executor;

    private StandInServer() {
    }

    // ---------------------------------------------------------------- public API

    /** Binds 127.0.0.1 on a free port, starts the server and returns it. */
    public static StandInServer start() {
        return start(0);
    }

    public static StandInServer start(int port) {
        StandInServer s = new StandInServer();
        try {
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s::handle);
        // The JDK's dispatcher thread inherits the daemon flag of the thread that starts it, so
        // start it from a daemon thread: a test JVM can then exit without calling stop().
        Thread starter = new Thread(s.server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return s;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Ad ids (as strings) whose impression URL was requested, in order. */
    public List<String> impressions() {
        return impressions;
    }

    /** Each event body POSTed, in order. */
    public List<JsonObject> events() {
        return events;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---------------------------------------------------------------- routing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            while (path.endsWith("/") && path.length() > 1) {
                path = path.substring(0, path.length() - 1);
            }
            String segment = path.substring(path.lastIndexOf('/') + 1);
            Map<String, String> q = query(ex);
            JsonElement answer;
            switch (segment) {
                case "weather" -> answer = weather(q);
                case "daily" -> answer = daily(q);
                case "forecast" -> answer = forecast(q);
                case "location" -> answer = location();
                case "AutoSuggestLocation" -> answer = autoSuggest(q);
                case "LocationCoordinates" -> answer = coordinates(q);
                case "keywordblock" -> answer = keywordBlock(q);
                case "native" -> answer = nativeAd(q);
                case "suggestedsearch" -> answer = suggestedSearch(q);
                case "impression" -> {
                    impressions.add(q.getOrDefault("ad", ""));
                    answer = new JsonObject();
                }
                case "click" -> answer = obj("ad", q.getOrDefault("ad", ""), "q", q.getOrDefault("q", ""));
                case "event" -> {
                    if (!"POST".equals(ex.getRequestMethod())) {
                        send(ex, 405, error("method not allowed"));
                        return;
                    }
                    String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                    events.add(JsonParser.parseString(body).getAsJsonObject());
                    answer = new JsonObject();
                }
                case "index" -> answer = remoteConfig();
                default -> {
                    send(ex, 404, error("no such endpoint: " + segment));
                    return;
                }
            }
            send(ex, 200, answer);
        } catch (RuntimeException e) {
            send(ex, 500, error(String.valueOf(e)));
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null || raw.isEmpty()) {
            return q;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void send(HttpExchange ex, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject error(String message) {
        return obj("error", message);
    }

    // ---------------------------------------------------------------- weather

    private JsonObject weather(Map<String, String> q) {
        Place p = nearest(q);
        boolean imperial = isImperial(q);
        long now = Instant.now().getEpochSecond();
        long sunrise = sunTime(p, 6);
        long sunset = sunTime(p, 18);
        boolean day = now >= sunrise && now <= sunset;
        return obj(
                "name", p.name(),
                "main", obj("temp", temp(p.tempC(), imperial),
                        "feels_like", temp(p.tempC() - p.windMs() * 0.7, imperial), // simple wind chill
                        "humidity", p.humidity()),
                "weather", weatherList(p, day),
                "wind", obj("speed", round1(imperial ? p.windMs() * 2.23694 : p.windMs())),
                "visibility", p.visibilityM(),
                "sys", obj("sunrise", (int) sunrise, "sunset", (int) sunset));
    }

    /** Seven days from today (UTC); dt is noon UTC; min/max spread around the place's tempC. */
    private JsonObject daily(Map<String, String> q) {
        Place p = nearest(q);
        boolean imperial = isImperial(q);
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        JsonArray list = new JsonArray();
        for (int i = 0; i < 7; i++) {
            double shift = 1.5 * Math.sin(i * 1.3); // small day-by-day variation
            list.add(obj(
                    "dt", (int) today.plusDays(i).atTime(12, 0).toEpochSecond(ZoneOffset.UTC),
                    "temp", obj("min", temp(p.tempC() - 4 + shift, imperial), "max", temp(p.tempC() + 4 + shift, imperial)),
                    "weather", weatherList(p, true)));
        }
        return obj("list", list);
    }

    /** The next 24 whole hours; temperature follows a daily curve peaking mid-afternoon. */
    private JsonObject forecast(Map<String, String> q) {
        Place p = nearest(q);
        boolean imperial = isImperial(q);
        long firstHour = (Instant.now().getEpochSecond() / 3600 + 1) * 3600;
        JsonArray list = new JsonArray();
        for (int i = 0; i < 24; i++) {
            long dt = firstHour + i * 3600L;
            double solarHour = Math.floorMod(dt, 86400L) / 3600.0 + p.lon() / 15.0;
            solarHour = ((solarHour % 24) + 24) % 24;
            double celsius = p.tempC() + 4 * Math.sin(2 * Math.PI * (solarHour - 9) / 24);
            list.add(obj(
                    "dt", (int) dt,
                    "main", obj("temp", temp(celsius, imperial)),
                    "weather", weatherList(p, solarHour >= 6 && solarHour < 18)));
        }
        return obj("list", list);
    }

    /**
     * The stand-in has no IP geolocation, so the FIRST place in places.csv stands for the
     * location of this machine.
     */
    private JsonObject location() {
        Place p = places.get(0);
        return obj("countryIso", p.country(), "countryName", p.country(),
                "stateName", p.region(), "stateIso", p.region(),
                "city", p.name(), "zipcode", "", "isp", "stand-in",
                "latitude", String.valueOf(p.lat()), "longitude", String.valueOf(p.lon()));
    }

    private Place nearest(Map<String, String> q) {
        double lat = number(q.get("latitude"));
        double lon = number(q.get("longitude"));
        Place best = places.get(0);
        double bestDistance = Double.MAX_VALUE;
        for (Place p : places) {
            double dLon = Math.abs(p.lon() - lon);
            dLon = Math.min(dLon, 360 - dLon); // wrap around the date line
            double d = Math.pow(p.lat() - lat, 2) + Math.pow(dLon, 2); // squared degrees
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return best;
    }

    /** The given local solar hour at the place on today's UTC date, as epoch seconds. */
    private static long sunTime(Place p, int localHour) {
        long midnight = LocalDate.now(ZoneOffset.UTC).atStartOfDay().toEpochSecond(ZoneOffset.UTC);
        return midnight + localHour * 3600L - Math.round(p.lon() / 15.0 * 3600);
    }

    /** [{"icon":..,"description":..}]; at night the icon's trailing d becomes n. */
    private static JsonArray weatherList(Place p, boolean day) {
        String icon = p.icon();
        if (!day && icon.endsWith("d")) {
            icon = icon.substring(0, icon.length() - 1) + "n";
        }
        return arr(obj("icon", icon, "description", p.description()));
    }

    private static boolean isImperial(Map<String, String> q) {
        return "imperial".equalsIgnoreCase(q.getOrDefault("unit", ""));
    }

    private static double temp(double celsius, boolean imperial) {
        return round1(imperial ? celsius * 9 / 5 + 32 : celsius);
    }

    private static double round1(double x) {
        return Math.round(x * 10) / 10.0;
    }

    private static double number(String s) {
        return s == null || s.isBlank() ? 0 : Double.parseDouble(s.trim());
    }

    // ---------------------------------------------------------------- places search

    private JsonObject autoSuggest(Map<String, String> q) {
        String typed = q.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
        List<Place> found = new ArrayList<>();
        for (Place p : places) {
            if (p.name().toLowerCase(Locale.ROOT).startsWith(typed)) {
                found.add(p);
            }
        }
        if (found.isEmpty()) {
            for (Place p : places) {
                if (p.name().toLowerCase(Locale.ROOT).contains(typed)) {
                    found.add(p);
                }
            }
        }
        JsonArray values = new JsonArray();
        for (Place p : found.subList(0, Math.min(5, found.size()))) {
            // No "name" key: the app keeps only values without one.
            values.add(obj("address", obj("countryRegion", p.country(), "locality", p.name(),
                    "adminDistrict", p.region(), "formattedAddress", p.formattedAddress())));
        }
        return obj("resourceSets", arr(obj("resources", arr(obj("value", values)))));
    }

    private JsonObject coordinates(Map<String, String> q) {
        String line = q.getOrDefault("addressline", "").trim();
        String country = q.getOrDefault("countryRegion", "").trim();
        String region = q.getOrDefault("admindistrict", "").trim();
        Place best = null;
        int bestScore = -1;
        for (Place p : places) {
            boolean matches = line.equalsIgnoreCase(p.name())
                    || line.equalsIgnoreCase(p.formattedAddress())
                    || line.toLowerCase(Locale.ROOT).startsWith(p.name().toLowerCase(Locale.ROOT) + ",");
            // Prefer the place whose country and region match too.
            int score = (country.equalsIgnoreCase(p.country()) ? 1 : 0) + (region.equalsIgnoreCase(p.region()) ? 1 : 0);
            if (matches && score > bestScore) {
                bestScore = score;
                best = p;
            }
        }
        JsonArray resources = new JsonArray();
        if (best != null) {
            resources.add(obj(
                    "point", obj("coordinates", arr(best.lat(), best.lon())),
                    "geocodePoints", arr(obj("coordinates", arr(best.lat(), best.lon())))));
        }
        return obj("resourceSets", arr(obj("resources", resources)));
    }

    // ---------------------------------------------------------------- ads

    private JsonObject keywordBlock(Map<String, String> q) {
        int start = startIndex(q);
        JsonArray ads = new JsonArray();
        for (int i = 0; i < 5; i++) {
            int index = (start + i) % keywords.size();
            JsonObject ad = ad(1000 + index, keywords.get(index));
            JsonObject pt = tracking(ad);
            ads.add(put(ad,
                    "SecondaryImpressionUrl", "", "SecondaryClickUrl", "", "FirstClickEventUrl", "",
                    "TagClickUrl", null, "TagImpressionUrl", null,
                    "TagToKeywordClickUrl", null, "TagToKeywordImpressionUrl", null,
                    "HtmlOverrride", "", "RealtimeCpm", null, "WaterfallCpmAdStackId", null,
                    "PrimaryTag", "", "ShowTag", false, "Price", "0",
                    "PostTrackingMeta", pt, "PostImpressionTrackingMeta", pt, "PostClickTrackingMeta", pt));
        }
        return obj(
                "SearchBuzz", obj("Show", true, "Reorder", false, "Colorize", true,
                        "SponsoredColors", arr("#1E88E5", "#43A047"),
                        "OrganicColors", arr("#FB8C00", "#8E24AA", "#E53935"),
                        "TermCount", 5, "ShowIcon", true, "ClickUrl", null, "ImpressionUrl", null,
                        "TrendingCategory", "weather"),
                "AdOptions", null,
                "AdmobMediationMeta", admobMeta(5),
                "TestGroup", "stand-in",
                "RequestId", UUID.randomUUID().toString(),
                "Ads", ads);
    }

    private JsonObject nativeAd(Map<String, String> q) {
        int index = startIndex(q);
        return obj(
                "AdOptions", obj("ShowAdMob", false),
                "AdmobMediationMeta", admobMeta(1),
                "TestGroup", "stand-in",
                "RequestId", UUID.randomUUID().toString(),
                "Ads", arr(ad(1000 + index, keywords.get(index))));
    }

    private JsonObject suggestedSearch(Map<String, String> q) {
        String typed = q.getOrDefault("keyword", "").trim();
        JsonArray ads = new JsonArray();
        for (int i = 0; i < keywords.size() && ads.size() < 5; i++) {
            if (keywords.get(i).toLowerCase(Locale.ROOT).contains(typed.toLowerCase(Locale.ROOT))) {
                ads.add(suggestion(1000 + i, keywords.get(i)));
            }
        }
        if (ads.isEmpty()) {
            // Not in keywords.txt: the typed text itself, with an id derived from it.
            ads.add(suggestion(100000 + Math.floorMod(typed.toLowerCase(Locale.ROOT).hashCode(), 900000), typed));
        }
        return obj("RequestId", UUID.randomUUID().toString(), "Ads", ads,
                "Metadata", obj("StackRefreshTime", "0"));
    }

    private JsonObject suggestion(int id, String keyword) {
        JsonObject ad = obj("AdId", id, "Keyword", keyword,
                "ClickUrl", clickUrl(id, keyword), "ImpressionUrl", impressionUrl(id));
        return put(ad, "PostTrackingMeta", tracking(ad));
    }

    /** The fields every ad shares: AdId, EmailContent, Keyword, SearchTerm, ImageUrl and URLs. */
    private JsonObject ad(int id, String keyword) {
        return obj(
                "AdId", id,
                "EmailContent", obj("Title", keyword, "From", "stand-in", "Subject", keyword,
                        "Body", "Search for " + keyword, "AdvertiserUrl", null,
                        "Keyword", keyword, "Hotspot", keyword, "CTA", "Learn More"),
                "Keyword", keyword,
                "SearchTerm", keyword,
                "ImageUrl", "",
                "ImpressionUrl", impressionUrl(id),
                "ClickUrl", clickUrl(id, keyword));
    }

    /** {"Body":{"E":""},"ImpressionURL":..,"ClickURL":..} built from the ad's own URLs. */
    private static JsonObject tracking(JsonObject ad) {
        return obj("Body", obj("E", ""), "ImpressionURL", ad.get("ImpressionUrl"), "ClickURL", ad.get("ClickUrl"));
    }

    private static JsonObject admobMeta(int count) {
        return obj("IsAdmobMediation", false, "AdCount", count, "AdmobResponseCode", 0);
    }

    /** Which keyword a request starts from: depends on its placement and UUID. */
    private int startIndex(Map<String, String> q) {
        String key = q.getOrDefault("placement", "") + q.getOrDefault("UUID", "");
        return Math.floorMod(key.hashCode(), keywords.size());
    }

    private String impressionUrl(int id) {
        return url() + "/impression?ad=" + id;
    }

    private String clickUrl(int id, String keyword) {
        return url() + "/click?ad=" + id + "&q=" + URLEncoder.encode(keyword, StandardCharsets.UTF_8);
    }

    /** Remote config; ads are on unless the system property weatherlauncher.adsOn is "false". */
    private static JsonObject remoteConfig() {
        return obj("isYahooAdpAds", null, "yhsDomain", null,
                "globalAdsOn", !"false".equals(System.getProperty("weatherlauncher.adsOn")));
    }

    // ---------------------------------------------------------------- JSON helpers

    /** A JSON object from key, value, key, value...; values are JSON elements or plain Java values. */
    private static JsonObject obj(Object... keysAndValues) {
        return put(new JsonObject(), keysAndValues);
    }

    /** Adds key, value, key, value... to an object and returns it. */
    private static JsonObject put(JsonObject o, Object... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.add((String) keysAndValues[i], json(keysAndValues[i + 1]));
        }
        return o;
    }

    private static JsonArray arr(Object... values) {
        JsonArray a = new JsonArray();
        for (Object v : values) {
            a.add(json(v));
        }
        return a;
    }

    private static JsonElement json(Object value) {
        return value instanceof JsonElement e ? e : GSON.toJsonTree(value); // null becomes JsonNull
    }

    // ---------------------------------------------------------------- data files

    private static List<Place> loadPlaces() {
        List<Place> list = new ArrayList<>();
        List<String> lines = readLines("/stubs/places.csv");
        for (String line : lines.subList(1, lines.size())) { // skip the header
            String[] f = line.split(",", -1);
            for (int i = 0; i < f.length; i++) {
                f[i] = f[i].trim();
            }
            list.add(new Place(f[0], f[1], f[2], Double.parseDouble(f[3]), Double.parseDouble(f[4]),
                    Double.parseDouble(f[5]), Integer.parseInt(f[6]), Double.parseDouble(f[7]),
                    Integer.parseInt(f[8]), f[9], f[10]));
        }
        return list;
    }

    /** Trimmed, non-blank lines of a classpath resource. */
    private static List<String> readLines(String resource) {
        InputStream in = StandInServer.class.getResourceAsStream(resource);
        if (in == null) {
            throw new IllegalStateException("missing resource " + resource);
        }
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
            return reader.lines().map(String::trim).filter(line -> !line.isEmpty()).toList();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
