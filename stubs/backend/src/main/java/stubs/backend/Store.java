// Part of the backend stand-in (stubs/backend), not part of the app: the in-memory store that seed.json fills and the routes read and write.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** The in-memory store: named collections (arrays of objects) and settings (objects) read from seed.json. */
final class Store {
    private static final Pattern DATE = Pattern.compile("@d([+-]?\\d+)");
    private final Map<String, List<JsonObject>> cols = new LinkedHashMap<>();
    private final Map<String, JsonObject> settings = new LinkedHashMap<>();

    static Store load(File seed) throws IOException {
        Store st = new Store();
        JsonObject root = (JsonObject) dates(JsonParser.parseString(BackendServer.readText(seed)));
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> list = st.all(e.getKey());
                for (JsonElement x : e.getValue().getAsJsonArray()) list.add(x.getAsJsonObject());
            } else if (e.getValue().isJsonObject()) {
                st.settings.put(e.getKey(), e.getValue().getAsJsonObject());
            }
        }
        return st;
    }

    /** Seed dates are relative to today: "@d-2 10:00" is two days ago at 10:00, "@ts+7" is the epoch second seven days on. */
    private static JsonElement dates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) x.setValue(dates(x.getValue()));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, dates(a.get(i)));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString();
            if (v.matches("@ts[+-]?\\d+")) return new JsonPrimitive(System.currentTimeMillis() / 1000 + Long.parseLong(v.substring(3)) * 86400L);
            Matcher m = DATE.matcher(v);
            if (m.find()) {
                StringBuffer sb = new StringBuffer();
                do m.appendReplacement(sb, LocalDate.now().plusDays(Integer.parseInt(m.group(1))).toString()); while (m.find());
                m.appendTail(sb);
                return new JsonPrimitive(sb.toString());
            }
        }
        return e;
    }

    List<JsonObject> all(String c) {
        return cols.computeIfAbsent(c, k -> new ArrayList<>());
    }

    JsonObject setting(String name) {
        return settings.computeIfAbsent(name, k -> new JsonObject());
    }

    List<JsonObject> filter(String c, Predicate<JsonObject> p) {
        return all(c).stream().filter(p).collect(Collectors.toList());
    }

    List<JsonObject> where(String c, String key, Object v) {
        return filter(c, o -> Json.string(o, key).equals(String.valueOf(v)));
    }

    JsonObject get(String c, String key, Object v) {
        List<JsonObject> l = where(c, key, v);
        return l.isEmpty() ? null : l.get(0);
    }

    /** Appends o; when idKey is given and o has none, gives it the next number of that collection. */
    JsonObject add(String c, String idKey, JsonObject o) {
        if (idKey != null && !o.has(idKey)) {
            int max = 0;
            for (JsonObject x : all(c)) max = Math.max(max, Json.integer(x, idKey));
            o.addProperty(idKey, String.valueOf(max + 1));
        }
        all(c).add(o);
        return o;
    }
}
