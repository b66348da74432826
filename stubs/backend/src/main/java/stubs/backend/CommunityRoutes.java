// Part of the backend stand-in (stubs/backend), not part of the app: answers the community paths (posts, replies, likes, circles, follows, messages).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.backend.Json.array;
import static stubs.backend.Json.object;
import static stubs.backend.Json.string;
import static stubs.backend.Req.check;
import static stubs.backend.Req.need;

/** Community posts ("dynamics"), circles, follows and fans; the user's messages and notice counts. */
final class CommunityRoutes {
    static void register(BackendServer b) {
        b.on("app315/circleList", r -> {
            JsonObject me = r.userOpt();
            int type = r.intParam("type", 0);
            List<JsonObject> l = new ArrayList<>(r.db.all("posts"));
            if (type == 2) l.removeIf(p -> me == null || !Json.contains(array(me, "follow"), string(p, "uid")));
            l.sort(type == 0 ? Comparator.comparing((JsonObject p) -> array(p, "fabulous").size()).reversed() : Comparator.comparing((JsonObject p) -> string(p, "time")).reversed());
            return object("circle_list", Json.map(r.page(l), p -> post(r, p)), "recommend", Json.map(r.db.filter("users",
                    u -> me == null || !string(u, "uid").equals(string(me, "uid")) && !Json.contains(array(me, "follow"), string(u, "uid"))), u -> Json.pick(Views.user(r, u), "uid name avatar is_follow")));
        });
        b.on("app315/circleDetails", r -> details(r));
        b.on("app315/msgCircleDetails", r -> details(r));
        b.on("app315/circlePublish", r -> {
            JsonObject u = r.user();
            check(!r.param("content").trim().isEmpty() || !r.param("img_url").isEmpty() || !r.param("video_url").isEmpty(), "请输入内容");
            JsonArray imgs = new JsonArray();
            for (String x : r.param("img_url").split(",")) if (!x.trim().isEmpty()) imgs.add(x.trim());
            JsonObject p = r.db.add("posts", "id", object("uid", string(u, "uid"), "content", r.param("content"), "img_url", imgs, "video_url", r.param("video_url"),
                    "label_id", r.param("id"), "time", Json.now(), "fabulous", new JsonArray(), "shares", 0));
            return r.ok("发布成功", object("id", string(p, "id")));
        });
        b.on("app315/userInfo", r -> {
            JsonObject u = need(r.db.get("users", "uid", r.param("uid")), "用户不存在");
            JsonObject viewer = r.db.get("users", "uid", r.param("now_uid"));
            JsonObject v = Json.pick(Views.user(r, u), "uid name avatar brief level_id dynamic_sum fans_sum follow_sum");
            v.addProperty("is_follow", viewer != null && Json.contains(array(viewer, "follow"), string(u, "uid")));
            List<JsonObject> l = new ArrayList<>();
            if (r.intParam("type", 0) == 0) l.addAll(r.db.where("posts", "uid", string(u, "uid")));
            else l.addAll(r.db.filter("posts", p -> Json.contains(array(p, "fabulous"), string(u, "uid"))));
            l.sort(Comparator.comparing((JsonObject p) -> string(p, "time")).reversed());
            return object("user", v, "list", Json.map(r.page(l), p -> post(r, p)));
        });
        b.on("app315/circleFollow", r -> follow(r, r.param("follow_uid"), null));
        b.on("app315/fansFollow", r -> {
            JsonObject u = need(r.db.get("users", "uid", r.param("uid")), "用户不存在");
            JsonObject viewer = r.db.get("users", "uid", r.param("now_uid"));
            List<JsonObject> l;
            if (!r.param("find_id").isEmpty()) {
                JsonObject p = need(r.db.get("posts", "id", r.param("find_id")), "动态不存在");
                l = r.db.filter("users", x -> Json.contains(array(p, "fabulous"), string(x, "uid")));
            } else if (r.intParam("type", 0) == 1) l = r.db.filter("users", x -> Json.contains(array(u, "follow"), string(x, "uid")));
            else l = r.db.filter("users", x -> Json.contains(array(x, "follow"), string(u, "uid")));
            return object("list", Json.map(r.page(l), x -> {
                JsonObject v = Json.pick(Views.user(r, x), "uid name avatar level_id dynamic_sum fans_sum");
                v.addProperty("is_follow", viewer != null && Json.contains(array(viewer, "follow"), string(x, "uid")));
                return v;
            }));
        });
        b.on("app315/share", r -> {
            JsonObject p = need(r.db.get("posts", "id", r.param("id")), "动态不存在");
            p.addProperty("shares", Json.integer(p, "shares") + 1);
            r.db.add("shares", null, object("uid", r.uid(), "post_id", string(p, "id"), "time", Json.now()));
            return r.ok("分享成功", null);
        });
        b.on("app315/circleFabulous", r -> {
            JsonObject u = r.user();
            boolean reply = r.intParam("type", 0) == 1;
            JsonObject x = need(r.db.get(reply ? "post_replies" : "posts", "id", r.param("id")), reply ? "评论不存在" : "动态不存在");
            Json.toggle(x, "fabulous", string(u, "uid"));
            boolean on = Json.contains(array(x, "fabulous"), string(u, "uid"));
            if (on && !string(x, "uid").equals(string(u, "uid"))) notify(r, string(x, "uid"), "1", string(u, "usernick") + " 赞了你", string(x, "content"), string(x, "id"));
            return r.ok(on ? "点赞成功" : "已取消点赞", object("fabulous_sum", array(x, "fabulous").size(), "is_fabulous", on));
        });
        b.on("app315/circleReply", r -> {
            JsonObject u = r.user();
            JsonObject p = need(r.db.get("posts", "id", r.param("id")), "动态不存在");
            check(!r.param("content").trim().isEmpty(), "请输入评论内容");
            if (!r.param("father_id").isEmpty() && !r.param("father_id").equals("0")) need(r.db.get("post_replies", "id", r.param("father_id")), "评论不存在");
            String to = r.param("be_uid").isEmpty() || r.param("be_uid").equals("0") ? string(p, "uid") : r.param("be_uid");
            r.db.add("post_replies", "id", object("post_id", string(p, "id"), "uid", string(u, "uid"), "be_uid", to, "father_id", r.param("father_id"), "content", r.param("content"),
                    "time", Json.now(), "fabulous", new JsonArray()));
            if (!to.equals(string(u, "uid"))) notify(r, to, "0", string(u, "usernick") + " 评论了你", r.param("content"), string(p, "id"));
            return r.ok("评论成功", null);
        });
        b.on("app315/report", r -> {
            r.user();
            need(r.db.get(r.intParam("type", 1) == 2 ? "post_replies" : "posts", "id", r.param("id")), "内容不存在");
            r.db.add("reports", null, object("uid", r.uid(), "id", r.param("id"), "type", r.param("type"), "time", Json.now()));
            return r.ok("举报成功", null);
        });
        b.on("app315/delReply", r -> {
            JsonObject u = r.user();
            boolean reply = r.intParam("type", 1) == 2;
            JsonObject x = need(r.db.get(reply ? "post_replies" : "posts", "id", r.param("id")), "内容不存在");
            check(string(x, "uid").equals(string(u, "uid")), "只能删除自己的内容");
            r.db.all(reply ? "post_replies" : "posts").remove(x);
            if (!reply) r.db.all("post_replies").removeIf(y -> string(y, "post_id").equals(string(x, "id")));
            return r.ok("删除成功", null);
        });
        b.on("app318/setBrief", r -> {
            JsonObject u = r.user();
            check(r.param("brief").length() <= 30, "简介不能超过30个字");
            u.addProperty("brief", r.param("brief"));
            return r.ok("修改成功", null);
        });
        b.on("app318/labelCircle", r -> {
            JsonObject c = need(r.db.get("circles", "id", r.param("id")), "圈子不存在");
            List<JsonObject> l = r.db.where("posts", "label_id", string(c, "id"));
            return object("label_icon", string(c, "icon"), "label_name", string(c, "name"), "label_brief", string(c, "brief"), "label_sum", String.valueOf(l.size()),
                    "circle_list", Json.map(r.page(l), p -> post(r, p)));
        });
        b.on("app318/getLabel", r -> object("label_list", Json.map(r.page(r.db.filter("circles", c -> string(c, "name").contains(r.param("key")))), c -> {
            JsonObject v = Json.withAliases(c);
            v.addProperty("sum", String.valueOf(r.db.where("posts", "label_id", string(c, "id")).size()));
            return v;
        })));

        // messages
        b.on("app313/myMsg", r -> {
            JsonObject u = r.user();
            return Json.map(r.page(msgs(r, u, r.param("type"))), m -> {
                JsonObject v = Json.withAliases(m);
                v.addProperty("is_read", m.get("is_read").getAsBoolean());
                if (string(m, "type").equals("2")) v.addProperty("type", "4"); // a notice row
                return v;
            });
        });
        b.on("app313/cleanMsg", r -> {
            JsonObject u = r.user();
            r.db.all("messages").removeAll(msgs(r, u, r.param("type")));
            return r.ok("已清空", null);
        });
        b.on("t207sdk/app_notice_record", r -> {
            JsonObject u = r.user();
            if (r.param("nid").isEmpty()) {
                msgs(r, u, r.param("type")).forEach(m -> m.addProperty("is_read", true));
                return null;
            }
            JsonObject m = need(r.db.get("messages", "id", r.param("nid")), "消息不存在");
            check(string(m, "uid").equals(string(u, "uid")) || string(m, "uid").isEmpty(), "消息不存在");
            m.addProperty("is_read", true);
            return null;
        });
        b.on("v19mgc/app_notice_list", r -> Json.map(r.page(msgs(r, r.user(), "2")), CommunityRoutes::notice));
        b.on("app307/myGameDynamic", r -> Json.map(r.page(r.db.filter("events", e -> string(e, "game_id").equals(r.param("app_id")) ||
                string(Views.gameOf(r, r.param("app_id")), "game_id").equals(string(e, "game_id")))), e -> object("msg_id", string(e, "id"), "msg_title", string(e, "active_title"),
                "msg_time", string(e, "active_time"), "msg_url", string(e, "active_url"), "is_read", false)));
        b.on("appIndex306/promptNumber", r -> {
            JsonObject u = r.user();
            int reply = unread(r, u, "0"), fab = unread(r, u, "1"), notice = unread(r, u, "2");
            int fb = (int) r.db.filter("issues", q -> string(q, "uid").equals(string(u, "uid")) && Json.integer(q, "unread_num") > 0).size();
            return object("msg", notice, "feedbacks", fb, "mymsg_sum", reply + fab + notice, "fabulous_sum", fab, "reply_sum", reply, "mymsg_count", reply + fab + notice + fb);
        });
        b.on("appIndex306/sumTimeLog", r -> {
            msgs(r, r.user(), "2").forEach(m -> m.addProperty("is_read", true));
            return null;
        });
        b.on("v19mgc/prizeRecord", r -> Json.map(r.page(r.db.where("shares", "uid", r.user().get("uid").getAsString())), Json::withAliases));
    }

    static JsonObject post(Req r, JsonObject p) {
        JsonObject u = Views.userBrief(r, string(p, "uid"));
        JsonObject me = r.userOpt();
        JsonObject c = r.db.get("circles", "id", string(p, "label_id"));
        return object("id", string(p, "id"), "uid", string(p, "uid"), "name", string(u, "usernick"), "avatar", string(u, "avatar"), "brief", string(u, "brief"), "time", string(p, "time"),
                "content", string(p, "content"), "video_url", string(p, "video_url"), "img_url", array(p, "img_url"),
                "fabulous_sum", String.valueOf(array(p, "fabulous").size()), "reply_sum", String.valueOf(r.db.where("post_replies", "post_id", string(p, "id")).size()),
                "is_follow", me != null && Json.contains(array(me, "follow"), string(p, "uid")), "is_fabulous", me != null && Json.contains(array(p, "fabulous"), string(me, "uid")),
                "label", c == null ? object("id", "", "name", "") : object("id", string(c, "id"), "name", string(c, "name")));
    }

    private static Object details(Req r) {
        JsonObject p = need(r.db.get("posts", "id", r.param("id")), "动态不存在");
        JsonObject me = r.userOpt();
        JsonObject circle = post(r, p);
        circle.add("fabulous", Json.map(Json.strs(array(p, "fabulous")), uid -> string(Views.userBrief(r, uid), "usernick")));
        List<JsonObject> top = r.db.filter("post_replies", x -> string(x, "post_id").equals(string(p, "id")) && (string(x, "father_id").isEmpty() || string(x, "father_id").equals("0")));
        return object("circle", circle, "reply", Json.map(r.page(top), x -> {
            JsonObject u = Views.userBrief(r, string(x, "uid"));
            return object("id", string(x, "id"), "uid", string(x, "uid"), "name", string(u, "usernick"), "avatar", string(u, "avatar"), "content", string(x, "content"), "time", string(x, "time"),
                    "fabulous_sum", String.valueOf(array(x, "fabulous").size()), "is_fabulous", me != null && Json.contains(array(x, "fabulous"), string(me, "uid")),
                    "reply_list", Json.map(r.db.where("post_replies", "father_id", string(x, "id")), y -> object("id", string(y, "id"), "uid", string(y, "uid"),
                            "name", string(Views.userBrief(r, string(y, "uid")), "usernick"), "be_name", string(Views.userBrief(r, string(y, "be_uid")), "usernick"), "content", string(y, "content"))));
        }));
    }

    /** Follows (on == null: toggles) another user. */
    static Object follow(Req r, String other, Boolean on) {
        JsonObject u = r.user();
        JsonObject o = need(r.db.get("users", "uid", other), "用户不存在");
        check(o != u, "不能关注自己");
        boolean now = Json.contains(array(u, "follow"), other);
        boolean want = on == null ? !now : on;
        if (want != now) Json.toggle(u, "follow", other);
        if (want && !now) notify(r, other, "1", string(u, "usernick") + " 关注了你", "", string(u, "uid"));
        return r.ok(want ? "关注成功" : "已取消关注", object("is_follow", want));
    }

    static void notify(Req r, String uid, String type, String title, String content, String relation) {
        JsonObject from = r.userOpt();
        r.db.add("messages", "id", object("uid", uid, "type", type, "title", title, "content", content, "time", Json.now(), "url", "",
                "icon", from == null ? "" : string(from, "avatar"), "state", "0", "relation_id", relation, "is_read", false));
    }

    static List<JsonObject> msgs(Req r, JsonObject u, String type) {
        List<JsonObject> l = r.db.filter("messages", m -> (string(m, "uid").equals(string(u, "uid")) || type.equals("2") && string(m, "uid").isEmpty())
                && (type.isEmpty() || string(m, "type").equals(type)));
        l.sort(Comparator.comparing((JsonObject m) -> string(m, "time")).reversed());
        return l;
    }

    static int unread(Req r, JsonObject u, String type) {
        return (int) msgs(r, u, type).stream().filter(m -> !m.get("is_read").getAsBoolean()).count();
    }

    static JsonObject notice(JsonObject m) {
        return object("msg_id", string(m, "id"), "msg_title", string(m, "title"), "msg_time", string(m, "time"), "msg_url", string(m, "url"), "is_read", m.get("is_read").getAsBoolean());
    }
}
