/*
 * Local stand-in for the campus services, for tests and the start command. It replaces the campus
 * mobile API, the help API, the rooms API, the Localist events API, the RSS news and blog feeds and
 * the YouTube Data API search. The app is pointed here by the system property edu.brareren.api,
 * which swaps scheme, host and port of every request and keeps the path, so the services are told
 * apart by their paths. Every answer is computed from the request and the JSON files in stubs/data.
 */
package edu.brareren.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class CampusStubServer {

    private static final String JSON = "application/json; charset=utf-8";
    private static final String RSS = "application/rss+xml; charset=utf-8";
    private static final DateTimeFormatter LOCALIST_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");
    private static final DateTimeFormatter ROOMS_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
    private static final DateTimeFormatter LIBRARY_STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    private static final DateTimeFormatter HOUR_MINUTE = DateTimeFormatter.ofPattern("H:mm");
    private static final DateTimeFormatter RFC_822 = DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);

    private final HttpServer server;
    private final StubData data;
    private final ZoneId zone = ZoneId.systemDefault();
    private final List<Map<String, String>> submissions = new CopyOnWriteArrayList<>();

    private CampusStubServer(HttpServer server, StubData data) {
        this.server = server;
        this.data = data;
    }

    /** Starts on 127.0.0.1 on a free port, reading stubs/data. */
    public static CampusStubServer start() throws IOException {
        StubData data = StubData.load(Paths.get("stubs/data"));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        CampusStubServer stub = new CampusStubServer(http, data);
        http.createContext("/", stub::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "campus-stub");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return stub;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Help submissions received so far, oldest first, each mapping part name to its text. */
    public List<Map<String, String>> submissions() {
        List<Map<String, String>> copy = new ArrayList<>();
        for (Map<String, String> s : submissions) copy.add(Collections.unmodifiableMap(new LinkedHashMap<>(s)));
        return Collections.unmodifiableList(copy);
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private static final class Request {
        String method;
        List<String> path = new ArrayList<>();
        Map<String, String> query = new LinkedHashMap<>();
        String contentType;
        byte[] body;

        String param(String name) {
            return query.get(name);
        }
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, String body) {
            this.status = status;
            this.type = type;
            this.body = body.getBytes(StandardCharsets.UTF_8);
        }
    }

    /** Thrown by handlers for a request that names no known thing (404) or is malformed (400). */
    private static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            reply = route(read(ex));
        } catch (Failure f) {
            reply = error(f.status, f.getMessage());
        } catch (RuntimeException e) {
            reply = error(500, String.valueOf(e));
        }
        try (OutputStream out = ex.getResponseBody()) {
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            if (reply.body.length > 0) out.write(reply.body);
        } finally {
            ex.close();
        }
    }

    private static Request read(HttpExchange ex) throws IOException {
        Request r = new Request();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        // Split the raw path and decode each segment, so an escaped "/" stays inside its segment
        // and "+" stays a plus (the library timestamp carries one).
        for (String seg : ex.getRequestURI().getRawPath().split("/")) {
            if (!seg.isEmpty()) r.path.add(decode(seg.replace("+", "%2B")));
        }
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                r.query.putIfAbsent(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        try (InputStream in = ex.getRequestBody()) {
            r.body = in.readAllBytes();
        }
        return r;
    }

    /** Percent-decoding as in a query, where "+" is a space (paths escape their "+" first). */
    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw new Failure(400, "bad percent escape in " + text);
        }
    }

    private static Reply json(JsonElement body) {
        return new Reply(200, JSON, StubData.publicView(body).toString());
    }

    private static Reply error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return new Reply(status, JSON, o.toString());
    }

    private static Failure notFound(String what) {
        return new Failure(404, "not found: " + what);
    }

    private static boolean at(List<String> path, String... prefix) {
        if (path.size() < prefix.length) return false;
        for (int i = 0; i < prefix.length; i++) {
            if (!path.get(i).equals(prefix[i])) return false;
        }
        return true;
    }

    private Reply route(Request r) {
        List<String> p = r.path;
        boolean post = r.method.equals("POST");
        if (post && p.equals(Arrays.asList("help", "v1", "submissions"))) return helpSubmit(r);
        if (!r.method.equals("GET")) throw new Failure(405, r.method + " not allowed");
        if (at(p, "mobile", "v2")) return mobile(p.subList(2, p.size()));
        if (at(p, "help", "v1")) return help(p.subList(2, p.size()));
        if (at(p, "rooms", "json")) return rooms(p.subList(2, p.size()));
        if (at(p, "api", "2")) return localist(r, p.subList(2, p.size()));
        if (at(p, "youtube", "v3", "search") && p.size() == 3) return youtube(r);
        if (p.size() == 2 && p.get(0).equals("feed")) return newsFeed(p.get(1));
        if (p.size() == 2 && p.get(1).equals("feed")) return blogFeed(p.get(0));
        throw notFound("/" + String.join("/", p));
    }

    // ---------------------------------------------------------------- mobile API (/mobile/v2)

    private Reply mobile(List<String> p) {
        String first = p.isEmpty() ? "" : p.get(0);
        int n = p.size();
        switch (first) {
            case "news":
                if (n == 2 && p.get(1).equals("types")) return json(array(data.list("news", "types")));
                if (n == 3 && p.get(1).equals("feeds")) {
                    int type = parseInt(p.get(2), 0, "type id");
                    return json(array(filter(data.list("news", "feeds"), o -> o.get("_type").getAsInt() == type)));
                }
                break;
            case "events":
                if (n == 1) return json(array(data.list("events", "types")));
                break;
            case "health":
                if (n == 1) return json(array(data.list("health", "locations")));
                if (n == 3 && p.get(1).equals("services")) {
                    return json(byId(data.list("health", "locations"), "id", p.get(2)).get("_services"));
                }
                break;
            case "counseling":
                if (n == 1) return json(array(data.list("counseling", "services")));
                if (n == 2) return json(byId(data.list("counseling", "services"), "id", p.get(1)).get("_info"));
                break;
            case "directory":
                if (n == 3 && p.get(2).equals("false")) return directory(p.get(1));
                break;
            case "policies":
                return policies(p.subList(1, n));
            case "sports":
            case "links":
            case "socials":
                if (n == 1) return json(array(data.list("links", first)));
                break;
            case "library":
                if (n == 2 && p.get(1).equals("hours")) return json(array(data.list("library", "hours")));
                if (n == 2 && p.get(1).equals("contacts")) return json(array(data.list("library", "contacts")));
                if (n == 3 && p.get(1).equals("open")) return json(new JsonPrimitive(libraryOpen(p.get(2))));
                break;
            default:
                break;
        }
        throw notFound("mobile/v2/" + String.join("/", p));
    }

    /** People whose name contains the query, any case, sorted by surname then given name. */
    private Reply directory(String query) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) throw new Failure(400, "empty directory query");
        List<JsonObject> hits = filter(data.list("directory", "people"), person -> {
            String given = first(person, "givenName");
            String sn = first(person, "sn");
            String names = String.join("\n", first(person, "cn"), given + " " + sn, sn + ", " + given);
            return names.toLowerCase(Locale.ROOT).contains(q);
        });
        hits.sort(Comparator.comparing((JsonObject o) -> first(o, "sn").toLowerCase(Locale.ROOT))
                .thenComparing(o -> first(o, "givenName").toLowerCase(Locale.ROOT)));
        return json(array(hits));
    }

    private static String first(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() && e.getAsJsonArray().size() > 0 ? e.getAsJsonArray().get(0).getAsString() : "";
    }

    /** policies/types, policies/categories/{typeId} and policies/{categoryId}. */
    private Reply policies(List<String> p) {
        List<JsonObject> types = data.list("policies", "types");
        if (p.size() == 1 && p.get(0).equals("types")) return json(array(types));
        if (p.size() == 2 && p.get(0).equals("categories")) return json(byId(types, "id", p.get(1)).get("_categories"));
        if (p.size() == 1) {
            List<JsonObject> categories = new ArrayList<>();
            for (JsonObject type : types) {
                for (JsonElement c : type.getAsJsonArray("_categories")) categories.add(c.getAsJsonObject());
            }
            return json(byId(categories, "id", p.get(0)).get("_policies"));
        }
        throw notFound("policies/" + String.join("/", p));
    }

    /**
     * Whether the time (sent as yyyy-MM-dd'T'HH:mm:ssZ) falls inside the library hours of its day,
     * read from the first entry of the hours data. A window may run past midnight into the next
     * day, so the previous day's window is checked too.
     */
    private boolean libraryOpen(String stamp) {
        LocalDateTime t;
        try {
            t = OffsetDateTime.parse(stamp, LIBRARY_STAMP).atZoneSameInstant(zone).toLocalDateTime();
        } catch (DateTimeParseException e) {
            try {
                t = OffsetDateTime.parse(stamp).atZoneSameInstant(zone).toLocalDateTime();
            } catch (DateTimeParseException again) {
                throw new Failure(400, "timestamp is not yyyy-MM-dd'T'HH:mm:ssZ: " + stamp);
            }
        }
        JsonArray week = data.list("library", "hours").get(0).getAsJsonArray("library_hours");
        for (LocalDate day : Arrays.asList(t.toLocalDate(), t.toLocalDate().minusDays(1))) {
            String dayName = day.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US);
            for (JsonElement e : week) {
                JsonObject h = e.getAsJsonObject();
                if (!StubData.text(h, "day").equalsIgnoreCase(dayName)) continue;
                LocalTime open = LocalTime.parse(StubData.text(h, "open_time"), HOUR_MINUTE);
                LocalTime close = LocalTime.parse(StubData.text(h, "close_time"), HOUR_MINUTE);
                LocalDateTime from = day.atTime(open);
                // A close at or before the opening time is on the next day; equal means all day.
                LocalDateTime to = close.isAfter(open) ? day.atTime(close) : day.plusDays(1).atTime(close);
                if (!t.isBefore(from) && t.isBefore(to)) return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- help API (/help/v1)

    private Reply help(List<String> p) {
        if (p.size() == 2 && p.get(0).equals("types")) {
            int group = parseInt(p.get(1), 0, "help group");
            return json(array(filter(data.list("help", "types"), o -> o.get("group_id").getAsInt() == group)));
        }
        throw notFound("help/v1/" + String.join("/", p));
    }

    /** Stores a multipart submission and answers with the HelpType it was filed under. */
    private Reply helpSubmit(Request r) {
        Map<String, String> parts = StubData.parseMultipart(r.contentType, r.body);
        if (parts == null) throw new Failure(400, "expected multipart/form-data with a boundary");
        String problem = parts.get("problem");
        String typeId = parts.get("type_id");
        if (problem == null || problem.trim().isEmpty()) throw new Failure(400, "problem is required");
        if (typeId == null || typeId.trim().isEmpty()) throw new Failure(400, "type_id is required");
        JsonObject type;
        try {
            type = byId(data.list("help", "types"), "id", typeId.trim());
        } catch (Failure unknown) {
            throw new Failure(400, "unknown type_id " + typeId);
        }
        submissions.add(parts);
        type.addProperty("submission_id", submissions.size());
        return json(type);
    }

    // ---------------------------------------------------------------- rooms API (/rooms/json)

    private Reply rooms(List<String> p) {
        if (p.size() == 1 && p.get(0).equals("buildings")) return json(array(data.list("rooms", "buildings")));
        if ((p.size() == 4 || p.size() == 5) && p.get(0).equals("rooms")) {
            // The app sends yyyy-MM-dd and keeps the end at least a day after the start, so the
            // range runs from the start day's midnight up to (not including) the end day's.
            LocalDateTime from = parseDay(p.get(1), "start date").atStartOfDay();
            LocalDateTime to = parseDay(p.get(2), "end date").atStartOfDay();
            JsonObject building = byId(data.list("rooms", "buildings"), "id", p.get(3));
            List<JsonObject> rooms = new ArrayList<>();
            for (JsonElement e : building.getAsJsonArray("_rooms")) rooms.add(e.getAsJsonObject());
            if (p.size() == 4) {
                JsonArray free = new JsonArray();
                for (JsonObject room : rooms) {
                    if (bookings(room, from, to).isEmpty()) free.add(room.get("name"));
                }
                return json(free);
            }
            JsonObject room = byId(rooms, "name", p.get(4));
            List<JsonObject> out = new ArrayList<>();
            for (Booking b : bookings(room, from, to)) {
                JsonObject o = new JsonObject();
                o.add("title", b.source.get("title"));
                o.addProperty("start_time", b.start.format(ROOMS_TIME));
                o.addProperty("end_time", b.end.format(ROOMS_TIME));
                out.add(o);
            }
            return json(array(out));
        }
        throw notFound("rooms/json/" + String.join("/", p));
    }

    private static final class Booking {
        final JsonObject source;
        final LocalDateTime start;
        final LocalDateTime end;

        Booking(JsonObject source, LocalDateTime start, LocalDateTime end) {
            this.source = source;
            this.start = start;
            this.end = end;
        }
    }

    /** The room's bookings overlapping [from, to), by start time. */
    private List<Booking> bookings(JsonObject room, LocalDateTime from, LocalDateTime to) {
        List<Booking> out = new ArrayList<>();
        for (JsonElement e : room.getAsJsonArray("_bookings")) {
            JsonObject b = e.getAsJsonObject();
            LocalDate day = today().plusDays(b.get("_day_offset").getAsInt());
            LocalDateTime start = day.atTime(LocalTime.parse(StubData.text(b, "_start")));
            LocalDateTime end = day.atTime(LocalTime.parse(StubData.text(b, "_end")));
            if (start.isBefore(to) && end.isAfter(from)) out.add(new Booking(b, start, end));
        }
        out.sort(Comparator.comparing((Booking b) -> b.start));
        return out;
    }

    // ---------------------------------------------------------------- Localist (/api/2)

    private Reply localist(Request r, List<String> p) {
        LocalDate today = today();
        if (p.size() == 1 && p.get(0).equals("events")) {
            // events?type=&start=&end=&days=&pp=&page= : the end day is exclusive; without a start
            // the range begins today, and without an end or days it is open.
            LocalDate start = r.param("start") == null ? today : parseDay(r.param("start"), "start");
            LocalDate end = r.param("end") != null ? parseDay(r.param("end"), "end")
                    : r.param("days") != null ? start.plusDays(parseInt(r.param("days"), 1, "days")) : null;
            List<String> types = r.param("type") == null || r.param("type").isEmpty()
                    ? null : Arrays.asList(r.param("type").split(","));
            return localistPage(r, e -> {
                LocalDate day = eventStart(e).toLocalDate();
                if (day.isBefore(start) || (end != null && !day.isBefore(end))) return false;
                if (types == null) return true;
                for (JsonElement t : e.getAsJsonArray("_types")) {
                    if (types.contains(t.getAsString())) return true;
                }
                return false;
            });
        }
        if (p.size() == 2 && p.get(0).equals("events") && p.get(1).equals("search")) {
            // events/search?search=&days= : every word in the title or description, first
            // instance from today up to days ahead.
            LocalDate end = today.plusDays(parseInt(r.param("days"), 1, "days"));
            String search = r.param("search") == null ? "" : r.param("search").toLowerCase(Locale.ROOT);
            return localistPage(r, e -> {
                LocalDate day = eventStart(e).toLocalDate();
                if (day.isBefore(today) || !day.isBefore(end)) return false;
                String text = (StubData.text(e, "title") + "\n" + StubData.text(e, "description_text")).toLowerCase(Locale.ROOT);
                for (String word : search.trim().split("\\s+")) {
                    if (!text.contains(word)) return false;
                }
                return true;
            });
        }
        throw notFound("api/2/" + String.join("/", p));
    }

    /** A LocalistResult of the matching events, sorted by start and cut to page and pp. */
    private Reply localistPage(Request r, Predicate<JsonObject> match) {
        int pp = Math.max(1, Math.min(100, parseInt(r.param("pp"), 10, "pp")));
        int page = Math.max(1, parseInt(r.param("page"), 1, "page"));
        List<JsonObject> hits = filter(data.list("events", "events"), match);
        hits.sort(Comparator.comparing(this::eventStart).thenComparing(e -> StubData.text(e, "title")));
        JsonArray events = new JsonArray();
        for (JsonObject e : hits.subList(Math.min(hits.size(), (page - 1) * pp), Math.min(hits.size(), page * pp))) {
            JsonObject wrapper = new JsonObject();
            wrapper.add("event", localistEvent(e));
            events.add(wrapper);
        }
        JsonObject result = new JsonObject();
        result.add("events", events);
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("current", page);
        pageInfo.addProperty("size", pp);
        pageInfo.addProperty("total", (hits.size() + pp - 1) / pp);
        result.add("page", pageInfo);
        return json(result);
    }

    private LocalDateTime eventStart(JsonObject e) {
        LocalDate day = today().plusDays(e.get("_day_offset").getAsInt());
        return e.has("_start") ? day.atTime(LocalTime.parse(StubData.text(e, "_start"))) : day.atStartOfDay();
    }

    /** The data event as a Localist event: dates made real, one instance, type filters filled in. */
    private JsonObject localistEvent(JsonObject e) {
        LocalDateTime start = eventStart(e);
        boolean allDay = e.has("_all_day") && e.get("_all_day").getAsBoolean();
        JsonObject event = e.deepCopy();
        String urlname = StubData.text(e, "title").toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "_").replaceAll("^_|_$", "");
        event.addProperty("urlname", urlname);
        event.addProperty("url", "https://events.campus.example/event/" + urlname);
        event.addProperty("localist_url", "https://events.campus.example/event/" + urlname);
        event.addProperty("first_date", start.toLocalDate().toString());
        event.addProperty("last_date", start.toLocalDate().toString());
        event.addProperty("recurring", false);
        event.addProperty("private", false);
        event.addProperty("description", "<p>" + StubData.escape(StubData.text(e, "description_text")) + "</p>");
        JsonObject instance = new JsonObject();
        instance.add("event_id", e.get("id"));
        instance.addProperty("start", start.atZone(zone).format(LOCALIST_TIME));
        if (allDay) {
            instance.add("end", null);
        } else {
            instance.addProperty("end", start.toLocalDate().atTime(LocalTime.parse(StubData.text(e, "_end"))).atZone(zone).format(LOCALIST_TIME));
        }
        instance.addProperty("all_day", allDay);
        JsonObject instanceWrapper = new JsonObject();
        instanceWrapper.add("event_instance", instance);
        JsonArray instances = new JsonArray();
        instances.add(instanceWrapper);
        event.add("event_instances", instances);
        JsonArray eventTypes = new JsonArray();
        for (JsonObject type : data.list("events", "types")) {
            for (JsonElement t : e.getAsJsonArray("_types")) {
                if (t.getAsInt() == type.get("event_id").getAsInt()) {
                    JsonObject filter = new JsonObject();
                    filter.add("name", type.get("name"));
                    filter.add("id", type.get("event_id"));
                    eventTypes.add(filter);
                }
            }
        }
        JsonObject filters = new JsonObject();
        filters.add("event_types", eventTypes);
        event.add("filters", filters);
        event.add("geo", new JsonObject());
        event.add("custom_fields", new JsonObject());
        return event;
    }

    // ---------------------------------------------------------------- RSS feeds

    private Reply newsFeed(String slug) {
        return feed(data.file("news").getAsJsonObject("rss"), slug, "feed/" + slug);
    }

    private Reply blogFeed(String department) {
        return feed(data.file("news").getAsJsonObject("blogs"), department, department + "/feed");
    }

    /** RSS 2.0 of one feed, items newest first, dated from their day offsets. */
    private Reply feed(JsonObject feeds, String key, String what) {
        JsonElement f = feeds.get(key);
        if (f == null || !f.isJsonObject()) throw notFound(what);
        JsonObject feed = f.getAsJsonObject();
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : feed.getAsJsonArray("items")) items.add(e.getAsJsonObject());
        items.sort(Comparator.comparing(this::published).reversed());
        List<Map<String, String>> out = new ArrayList<>();
        for (JsonObject item : items) {
            Map<String, String> x = new LinkedHashMap<>();
            x.put("title", StubData.text(item, "title"));
            x.put("link", StubData.text(item, "link"));
            x.put("guid", StubData.text(item, "link"));
            x.put("description", StubData.text(item, "description"));
            x.put("pubDate", published(item).atZone(zone).format(RFC_822));
            // The app builds the picture address as "https:" + the enclosure url, so that url is
            // protocol-relative; items without one may carry <unmcimage> instead.
            if (item.has("_image")) x.put("enclosure", StubData.text(item, "_image"));
            if (item.has("_unmcimage")) x.put("unmcimage", StubData.text(item, "_unmcimage"));
            out.add(x);
        }
        return new Reply(200, RSS, StubData.rss(StubData.text(feed, "title"), StubData.text(feed, "link"),
                StubData.text(feed, "description"), out));
    }

    private LocalDateTime published(JsonObject item) {
        return today().plusDays(item.get("_day_offset").getAsInt()).atTime(LocalTime.parse(StubData.text(item, "_time")));
    }

    // ---------------------------------------------------------------- YouTube (/youtube/v3/search)

    /**
     * search?channelId=&q=&order=&maxResults= : the channel's videos (all channels without
     * channelId), those with every word of q in title or description, newest first for
     * order=date, otherwise title matches first.
     */
    private Reply youtube(Request r) {
        // The part, key and pageToken parameters are ignored and no nextPageToken is returned, so
        // no key is needed and only one page exists, unlike the YouTube Data API, which requires
        // part and a key and pages with tokens.
        String channelId = r.param("channelId");
        String q = r.param("q") == null ? "" : r.param("q").trim().toLowerCase(Locale.ROOT);
        List<String> words = q.isEmpty() ? Collections.emptyList() : Arrays.asList(q.split("\\s+"));
        int max = Math.max(0, Math.min(50, parseInt(r.param("maxResults"), 5, "maxResults")));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject channel : data.list("videos", "channels")) {
            if (channelId != null && !channelId.equals(StubData.text(channel, "id"))) continue;
            for (JsonElement e : channel.getAsJsonArray("videos")) {
                JsonObject v = e.getAsJsonObject();
                String text = (StubData.text(v, "title") + "\n" + StubData.text(v, "description")).toLowerCase(Locale.ROOT);
                if (!words.stream().allMatch(text::contains)) continue;
                v.addProperty("_channelId", StubData.text(channel, "id"));
                v.addProperty("_channelTitle", StubData.text(channel, "title"));
                hits.add(v);
            }
        }
        Comparator<JsonObject> newest = Comparator.comparing((JsonObject v) -> Instant.parse(StubData.text(v, "publishedAt"))).reversed();
        if ("date".equals(r.param("order"))) {
            hits.sort(newest);
        } else {
            // Without order=date, title matches come first and then the newest, unlike the YouTube
            // Data API, whose default order is relevance.
            hits.sort(Comparator.comparing((JsonObject v) -> !words.stream().allMatch(StubData.text(v, "title").toLowerCase(Locale.ROOT)::contains)).thenComparing(newest));
        }
        JsonArray items = new JsonArray();
        for (JsonObject v : hits.subList(0, Math.min(max, hits.size()))) {
            String id = StubData.text(v, "videoId");
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#searchResult");
            item.addProperty("etag", Integer.toHexString(id.hashCode()));
            JsonObject idObject = new JsonObject();
            idObject.addProperty("kind", "youtube#video");
            idObject.addProperty("videoId", id);
            item.add("id", idObject);
            JsonObject snippet = new JsonObject();
            snippet.add("publishedAt", v.get("publishedAt"));
            snippet.add("channelId", v.get("_channelId"));
            snippet.add("title", v.get("title"));
            snippet.add("description", v.get("description"));
            JsonObject thumbnails = new JsonObject();
            String[][] sizes = {{"default", "default", "120", "90"}, {"medium", "mqdefault", "320", "180"}, {"high", "hqdefault", "480", "360"}};
            for (String[] size : sizes) {
                JsonObject thumb = new JsonObject();
                thumb.addProperty("url", "https://img.videos.example/vi/" + id + "/" + size[1] + ".jpg");
                thumb.addProperty("width", Integer.parseInt(size[2]));
                thumb.addProperty("height", Integer.parseInt(size[3]));
                thumbnails.add(size[0], thumb);
            }
            snippet.add("thumbnails", thumbnails);
            snippet.add("channelTitle", v.get("_channelTitle"));
            snippet.addProperty("liveBroadcastContent", "none");
            snippet.add("publishTime", v.get("publishedAt"));
            item.add("snippet", snippet);
            items.add(item);
        }
        JsonObject result = new JsonObject();
        result.addProperty("kind", "youtube#searchListResponse");
        result.addProperty("regionCode", "US");
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalResults", hits.size());
        pageInfo.addProperty("resultsPerPage", max);
        result.add("pageInfo", pageInfo);
        result.add("items", items);
        return json(result);
    }

    // ---------------------------------------------------------------- helpers

    private static <T> List<T> filter(List<T> items, Predicate<T> keep) {
        List<T> out = new ArrayList<>();
        for (T item : items) {
            if (keep.test(item)) out.add(item);
        }
        return out;
    }

    private static JsonArray array(List<? extends JsonElement> items) {
        return StubData.array(items);
    }

    /** The object whose key equals the value (as text); 404 when there is none. */
    private static JsonObject byId(List<JsonObject> items, String key, String value) {
        for (JsonObject o : items) {
            if (StubData.text(o, key).equals(value)) return o;
        }
        throw notFound(key + " " + value);
    }

    private LocalDate today() {
        return LocalDate.now(zone);
    }

    private static LocalDate parseDay(String text, String name) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw new Failure(400, name + " is not yyyy-MM-dd: " + text);
        }
    }

    private static int parseInt(String text, int fallback, String name) {
        if (text == null || text.isEmpty()) return fallback;
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new Failure(400, name + " is not a number: " + text);
        }
    }
}
