// Part of the backend stand-in (stubs/backend), not part of the app: one request as the routes read it: its fields, uploaded files and paging.
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

/** One request: its fields (query, form, multipart, signed data), files, and the paging it asked for. */
final class Req {
    static final int PAGE_SIZE = 10;

    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    final BackendServer srv;
    final Store db;
    final Map<String, String> params;
    final Map<String, byte[]> files;
    /** The message of a success answer; the next page index ("cpi") for a paged one (-1: no more). */
    String msg = "成功";
    int next = -1;

    Req(BackendServer srv, Map<String, String> params, Map<String, byte[]> files) {
        this.srv = srv;
        this.db = srv.db;
        this.params = params;
        this.files = files;
    }

    /** The first non-empty of the given fields, or "". */
    String param(String... keys) {
        for (String k : keys) {
            String v = params.get(k);
            if (v != null && !v.isEmpty()) return v;
        }
        return "";
    }

    int intParam(String k, int def) {
        try {
            return Integer.parseInt(param(k).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    String uid() {
        return param("uid", "user_id");
    }

    JsonObject userOpt() {
        String uid = uid();
        return uid.isEmpty() ? null : db.get("users", "uid", uid);
    }

    JsonObject user() {
        return need(userOpt(), "请先登录");
    }

    /** The page "cpi" (or "page") of l; 0 and 1 both ask for the first page, as screens start from either.
     *  Sets the next page index the answer carries (-1 after the last page). */
    <T> List<T> page(List<T> l) {
        int cpi = Math.max(1, intParam("cpi", intParam("page", 1)));
        List<T> part = Json.page(l, cpi - 1, PAGE_SIZE);
        next = cpi * PAGE_SIZE < l.size() ? cpi + 1 : -1;
        return part;
    }

    static Fail fail(String msg) {
        return new Fail(msg);
    }

    static <T> T need(T v, String msg) {
        if (v == null) throw new Fail(msg);
        return v;
    }

    static void check(boolean ok, String msg) {
        if (!ok) throw new Fail(msg);
    }

    <T> T ok(String message, T data) {
        msg = message;
        return data;
    }
}
