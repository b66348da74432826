// Part of the backend stand-in (stubs/backend), not part of the app: turns the store's records into the objects the app's beans read.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/** Records of the store as the beans read them: one union object per record, computed fields added. */
final class Views {
    static JsonObject user(Req r, JsonObject u) {
        JsonObject o = Json.withAliases(u);
        for (String k : new String[]{"password", "security_answer", "pending_email", "follow", "likes"}) o.remove(k);
        String uid = Json.string(u, "uid");
        o.addProperty("security", Json.string(u, "security_question"));
        o.addProperty("has_certificated", !Json.string(u, "idcard").isEmpty());
        o.addProperty("has_pwd_modified", !Json.string(u, "password").isEmpty());
        o.addProperty("notice_no_read", r.db.filter("messages", m -> Json.string(m, "uid").equals(uid) && !m.get("is_read").getAsBoolean()).size());
        o.addProperty("fans_sum", String.valueOf(r.db.filter("users", x -> Json.contains(Json.array(x, "follow"), uid)).size()));
        o.addProperty("follow_sum", String.valueOf(Json.array(u, "follow").size()));
        o.addProperty("dynamic_sum", String.valueOf(r.db.where("posts", "uid", uid).size()));
        o.addProperty("is_follow", r.userOpt() != null && Json.contains(Json.array(r.userOpt(), "follow"), uid));
        return o;
    }

    static JsonObject userBrief(Req r, String uid) {
        JsonObject u = r.db.get("users", "uid", uid);
        return u == null ? Json.object("uid", uid, "name", "", "usernick", "", "avatar", "") : user(r, u);
    }

    static JsonObject tag(JsonObject t) {
        return Json.object("id", Json.string(t, "tip_id"), "tip_id", Json.string(t, "tip_id"), "name", Json.string(t, "name"), "str", Json.string(t, "name"),
                "label_name", Json.string(t, "name"), "color", Json.string(t, "color"), "type", Json.integer(t, "type"));
    }

    static JsonArray tags(Req r, JsonObject g) {
        JsonArray out = new JsonArray();
        JsonObject u = r.userOpt();
        for (JsonElement id : Json.array(g, "tags")) {
            JsonObject t = r.db.get("tags", "tip_id", id.getAsString());
            if (t == null) continue;
            JsonObject v = tag(t);
            v.addProperty("like", u != null && Json.contains(Json.array(u, "likes"), id.getAsString()));
            out.add(v);
        }
        return out;
    }

    static JsonObject game(Req r, JsonObject g) {
        JsonObject o = Json.withAliases(g);
        String id = Json.string(g, "game_id");
        JsonArray tags = tags(r, g);
        o.add("tags", tags);
        o.add("tips", tags);
        o.add("label", tags);
        if (!o.has("privileges")) o.add("privileges", new JsonArray());
        int gifts = r.db.where("gifts", "gameid", id).size();
        o.addProperty("welfare_count", gifts);
        o.addProperty("grab_num", gifts);
        int reserved = r.db.where("reservations", "game_id", id).size();
        boolean mine = r.db.filter("reservations", x -> Json.string(x, "game_id").equals(id) && Json.string(x, "uid").equals(r.uid())).size() > 0;
        o.addProperty("order_user_num", String.valueOf(reserved));
        o.addProperty("subscribe_sum", reserved);
        o.addProperty("reservation", WelfareRoutes.firstCoupon(r, g));
        o.addProperty("has_reserved", mine ? 1 : 0);
        o.addProperty("is_reserved", mine);
        o.addProperty("game_status", Json.integer(g, "state"));
        o.addProperty("btn_txt", Json.integer(g, "state") == 1 ? (mine ? "已预约" : "预约") : "下载");
        o.addProperty("is_h5game", Json.integer(g, "webgame") == 1);
        o.addProperty("comment_sum", r.db.where("comments", "gameid", id).size());
        return o;
    }

    static JsonArray games(Req r, List<JsonObject> l) {
        return Json.map(l, g -> game(r, g));
    }

    static JsonObject gameOf(Req r, String id) {
        JsonObject g = r.db.get("games", "game_id", id);
        if (g == null) g = r.db.get("games", "app_id", id);
        return g;
    }

    static JsonObject needGame(Req r, String id) {
        return Req.need(gameOf(r, id), "游戏不存在");
    }

    /** A gift package with its code counts and the asking user's own code. */
    static JsonObject gift(Req r, JsonObject gf) {
        JsonObject o = Json.withAliases(gf);
        o.remove("codes");
        String id = Json.string(gf, "grab_id");
        List<JsonObject> taken = r.db.where("grab_log", "grab_id", id);
        JsonObject mine = null;
        for (JsonObject t : taken) if (Json.string(t, "uid").equals(r.uid()) && !r.uid().isEmpty()) mine = t;
        int total = Json.array(gf, "codes").size();
        int remain = Math.max(0, total - (int) taken.stream().filter(t -> !"tao".equals(Json.string(t, "type"))).count());
        JsonObject g = gameOf(r, Json.string(gf, "gameid"));
        o.addProperty("id", id);
        o.addProperty("grab_total", String.valueOf(total));
        o.addProperty("totalgrab", String.valueOf(total));
        o.addProperty("grab_remain", String.valueOf(remain));
        o.addProperty("leavegrab", String.valueOf(remain));
        o.addProperty("grab_issued_times", taken.size());
        o.addProperty("grab_log", mine != null);
        o.addProperty("grab_code", mine == null ? "" : Json.string(mine, "code"));
        o.addProperty("code", mine == null ? "" : Json.string(mine, "code"));
        o.addProperty("status", mine != null ? 1 : remain > 0 ? 2 : 3);
        o.addProperty("can_get_grab", mine == null && remain > 0 ? 1 : 0);
        o.addProperty("grab_ketao", remain == 0 && total > 0);
        o.addProperty("name", Json.string(gf, "grab_name"));
        o.addProperty("content", Json.string(gf, "grab_info"));
        o.addProperty("grab_desc", Json.string(gf, "grab_info"));
        o.addProperty("grab_key", mine == null ? "" : Json.string(mine, "code"));
        if (g != null) {
            for (String k : new String[]{"icon", "game_name", "game_desc", "game_pkg"}) o.add(k, g.get(k));
            o.add("grab_icon", g.get("icon"));
            o.add("gamename", g.get("game_name"));
        }
        return o;
    }

    static JsonArray gifts(Req r, List<JsonObject> l) {
        return Json.map(l, x -> gift(r, x));
    }

    /** A share card for a page of the app; the URL points at the stand-in itself. */
    static JsonObject share(Req r, String title, String content, String path) {
        String url = r.srv.baseUrl() + "share/" + path;
        String icon = Json.string(r.db.setting("app"), "icon");
        return Json.object("share_title", title, "share_content", content, "share_info", content, "share_img", icon, "share_icon", icon,
                "share_url", url, "title", title, "content", content, "icon", icon, "url", url, "qq_title", title, "qq_info", content,
                "weixin_title", title, "weixin_info", content, "image", icon, "area", Json.element(java.util.Arrays.asList(1, 2, 3, 4)));
    }

    static JsonObject event(JsonObject e) {
        JsonObject o = Json.withAliases(e);
        o.addProperty("active_state", Json.integer(e, "active_state"));
        return o;
    }
}
