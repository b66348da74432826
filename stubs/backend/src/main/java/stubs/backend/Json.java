// Part of the backend stand-in (stubs/backend), not part of the app: JSON helpers that the routes share.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/** JSON helpers: build objects, read fields, and pick a bean's keys from a record (with name aliases). */
final class Json {
    /** A key a bean asks for -> the record keys that can hold it. */
    private static final Map<String, String[]> ALIAS = new HashMap<>();

    static {
        alias("gameid game_id appid", "game_id");
        alias("app_id", "app_id");
        alias("gamename game_name", "game_name");
        alias("game_icon grab_icon coupon_icon label_icon", "icon");
        alias("pkg game_package apk_package game_pkg", "game_pkg");
        alias("desc game_desc", "game_desc");
        alias("game_intro info", "game_intro");
        alias("game_version", "versioncode");
        alias("apk_url", "download_url");
        alias("cover_img xuan_img cover_image", "img");
        alias("name nickname usernick", "usernick");
        alias("user_id member_id qiguoid", "uid");
    }

    private static void alias(String keys, String to) {
        for (String k : keys.split(" ")) ALIAS.put(k, new String[]{to, k.equals("name") ? "game_name" : to});
    }

    static JsonElement element(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(element(x));
            return a;
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    static JsonObject object(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], element(kv[i + 1]));
        return o;
    }

    static <T> JsonArray map(Collection<T> l, Function<T, ?> f) {
        return (JsonArray) element(l.stream().map(f).collect(Collectors.toList()));
    }

    static String string(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int integer(JsonObject o, String k) {
        try {
            return (int) Double.parseDouble(string(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double decimal(JsonObject o, String k) {
        try {
            return Double.parseDouble(string(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static JsonArray array(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> l = new java.util.ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) l.add(e.getAsJsonObject());
        return l;
    }

    static List<String> strs(JsonArray a) {
        List<String> l = new java.util.ArrayList<>();
        for (JsonElement e : a) if (!e.isJsonNull()) l.add(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        return l;
    }

    static boolean contains(JsonArray a, String v) {
        for (JsonElement e : a) if (!e.isJsonNull() && e.getAsString().equals(v)) return true;
        return false;
    }

    static void toggle(JsonObject o, String k, String v) {
        JsonArray a = array(o, k);
        if (!contains(a, v)) a.add(v);
        else for (int i = 0; i < a.size(); i++) if (a.get(i).getAsString().equals(v)) a.remove(i--);
        o.add(k, a);
    }

    /** The keys (space separated) of a bean, each from the record's own key or an alias of it. */
    static JsonObject pick(JsonObject src, String keys) {
        JsonObject out = new JsonObject();
        for (String k : keys.trim().split("\\s+")) {
            JsonElement v = get(src, k);
            if (v != null) out.add(k, v);
        }
        return out;
    }

    static JsonElement get(JsonObject src, String k) {
        if (src.has(k)) return src.get(k);
        String[] al = ALIAS.get(k);
        if (al != null) for (String x : al) if (src.has(x)) return src.get(x);
        return null;
    }

    /** Adds every alias key that src can fill, so one record serves beans that name a field differently. */
    static JsonObject withAliases(JsonObject src) {
        JsonObject out = src.deepCopy();
        for (String k : ALIAS.keySet()) {
            if (!out.has(k)) {
                JsonElement v = get(src, k);
                if (v != null) out.add(k, v);
            }
        }
        return out;
    }

    static <T> List<T> page(List<T> l, int page, int size) {
        int from = Math.min(l.size(), Math.max(0, page) * size);
        return l.subList(from, Math.min(l.size(), from + size));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    static long secs() {
        return System.currentTimeMillis() / 1000;
    }
}
