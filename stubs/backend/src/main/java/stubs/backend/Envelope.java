// Part of the backend stand-in (stubs/backend), not part of the app: wraps each answer in the JSON envelope that the app reads.
package stubs.backend;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/** The JSON envelopes the app reads: IResponseData {error, msg, data} and ResponseData {error, msg, cpi, data}; error 1 is success. */
final class Envelope {
    static JsonObject ok(boolean api, Object data, Req r) {
        JsonObject o = Json.object("error", 1, "msg", r.msg, "data", data);
        if (!api) o.addProperty("cpi", r.next);
        return o;
    }

    static JsonObject fail(boolean api, String msg) {
        JsonObject o = Json.object("error", 0, "msg", msg);
        o.add("data", JsonNull.INSTANCE);
        if (!api) o.addProperty("cpi", -1);
        return o;
    }
}
