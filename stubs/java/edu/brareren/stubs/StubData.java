/*
 * Local stand-in for the campus services, for tests and the start command: the data and format
 * helpers behind CampusStubServer, which replaces the campus mobile API, the help API, the rooms
 * API, the Localist events API, the RSS news/blog feeds and the YouTube Data API search. This class
 * reads the JSON files in stubs/data, hides the stub-only keys (those starting with "_"), parses
 * multipart/form-data bodies and writes RSS 2.0.
 */
package edu.brareren.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class StubData {

    private final Map<String, JsonElement> files = new LinkedHashMap<>();

    private StubData() {
    }

    /** Reads every *.json file of the folder, keyed by its name without ".json". */
    @SuppressWarnings("deprecation") // JsonParser.parseReader needs Gson 2.8.6; the instance parse works on every 2.8.x
    static StubData load(Path folder) throws IOException {
        if (!Files.isDirectory(folder)) {
            throw new IOException("stub data folder not found: " + folder.toAbsolutePath() + " (run from the project root)");
        }
        StubData data = new StubData();
        try (DirectoryStream<Path> dir = Files.newDirectoryStream(folder, "*.json")) {
            for (Path file : dir) {
                try (Reader in = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    String name = file.getFileName().toString();
                    data.files.put(name.substring(0, name.length() - ".json".length()), new JsonParser().parse(in));
                } catch (RuntimeException e) {
                    throw new IOException("bad JSON in " + file + ": " + e.getMessage(), e);
                }
            }
        }
        return data;
    }

    /** The top-level object of a data file. */
    JsonObject file(String name) {
        JsonElement e = files.get(name);
        if (e == null || !e.isJsonObject()) throw new IllegalStateException("missing data file " + name + ".json");
        return e.getAsJsonObject();
    }

    /** A fresh copy of the array under key in a data file, as a list of objects. */
    List<JsonObject> list(String name, String key) {
        JsonElement e = file(name).get(key);
        List<JsonObject> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) out.add(item.deepCopy().getAsJsonObject());
        }
        return out;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** A copy without the stub-only keys, which start with "_", at any depth. */
    static JsonElement publicView(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
                if (!kv.getKey().startsWith("_")) out.add(kv.getKey(), publicView(kv.getValue()));
            }
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) out.add(publicView(item));
            return out;
        }
        return e;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    // ---------------------------------------------------------------- multipart/form-data

    private static final Pattern BOUNDARY = Pattern.compile("boundary=(?:\"([^\"]+)\"|([^;\\s]+))", Pattern.CASE_INSENSITIVE);
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern CHARSET = Pattern.compile("charset=\"?([^;\"\\s]+)", Pattern.CASE_INSENSITIVE);

    /**
     * Parts of a multipart/form-data body by name, in body order. Returns null when the content
     * type is not multipart or carries no boundary.
     */
    static Map<String, String> parseMultipart(String contentType, byte[] body) {
        if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) return null;
        Matcher m = BOUNDARY.matcher(contentType);
        if (!m.find()) return null;
        String delimiter = "--" + (m.group(1) != null ? m.group(1) : m.group(2));
        // ISO-8859-1 maps every byte to one char, so the body can be cut as a string and each
        // value turned back into its bytes afterwards.
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, String> parts = new LinkedHashMap<>();
        int at = raw.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (raw.startsWith("--", start)) break; // closing delimiter
            int next = raw.indexOf("\r\n" + delimiter, start);
            if (next < 0) break;
            String part = raw.substring(start, next);
            if (part.startsWith("\r\n")) part = part.substring(2);
            int split = part.indexOf("\r\n\r\n");
            String headers = split < 0 ? part : part.substring(0, split);
            String content = split < 0 ? "" : part.substring(split + 4);
            String name = null;
            Charset charset = StandardCharsets.UTF_8;
            for (String header : headers.split("\r\n")) {
                String lower = header.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    Matcher n = PART_NAME.matcher(header);
                    if (n.find()) name = n.group(1);
                } else if (lower.startsWith("content-type:")) {
                    Matcher c = CHARSET.matcher(header);
                    if (c.find() && Charset.isSupported(c.group(1))) charset = Charset.forName(c.group(1));
                }
            }
            if (name != null) parts.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), charset));
            at = next + 2;
        }
        return parts;
    }

    // ---------------------------------------------------------------- RSS 2.0

    /** One RSS 2.0 document. Each item is a map of element name to text, with "enclosure" as an image URL. */
    static String rss(String title, String link, String description, List<Map<String, String>> items) {
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        x.append("<rss version=\"2.0\">\n<channel>\n");
        element(x, "  ", "title", title);
        element(x, "  ", "link", link);
        element(x, "  ", "description", description);
        for (Map<String, String> item : items) {
            x.append("  <item>\n");
            for (Map.Entry<String, String> kv : item.entrySet()) {
                if (kv.getKey().equals("enclosure")) {
                    x.append("    <enclosure url=\"").append(escape(kv.getValue())).append("\" type=\"image/jpeg\" length=\"0\"/>\n");
                } else {
                    element(x, "    ", kv.getKey(), kv.getValue());
                }
            }
            x.append("  </item>\n");
        }
        return x.append("</channel>\n</rss>\n").toString();
    }

    private static void element(StringBuilder x, String indent, String name, String value) {
        x.append(indent).append('<').append(name).append('>').append(escape(value)).append("</").append(name).append(">\n");
    }

    static String escape(String text) {
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '"': out.append("&quot;"); break;
                case '\'': out.append("&apos;"); break;
                default:
                    // Control characters other than tab and newlines are not allowed in XML 1.0.
                    if (c >= 0x20 || c == '\t' || c == '\n' || c == '\r') out.append(c);
            }
        }
        return out.toString();
    }
}
