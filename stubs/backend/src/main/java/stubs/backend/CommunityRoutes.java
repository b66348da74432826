// Part of the backend stand-in (stubs/backend), not part of the app: answers the community paths (posts, replies, likes, circles, follows, messages).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.backend.J.a;
import static stubs.backend.J.o;
import static stubs.backend.J.s;
import static stubs.backend.Req.check;
import static stubs.backend.Req.need;

/** Community posts ("dynamics"), circles, follows and fans; the user's messages and notice counts. */
final class CommunityRoutes {
    static void register(BackendServer b) {
        b.on("app315/circleList", r -> {
            JsonObject me = r.userOpt();
            int type = r.i("type", 0);
            List<JsonObject> l = new ArrayList<>(r.db.all("posts"));
            if (type == 2) l.removeIf(p -> me == null || !J.contains(a(me, "follow"), s(p, "uid")));
            l.sort(type == 0 ? Comparator.comparing((JsonObject p) -> a(p, "fabulous").size()).reversed() : Comparator.comparing((JsonObject p) -> s(p, "time")).reversed());
            return o("circle_list", J.map(r.page(l), p -> post(r, p)), "recommend", J.map(r.db.filter("users",
                    u -> me == null || !s(u, "uid").equals(s(me, "uid")) && !J.contains(a(me, "follow"), s(u, "uid"))), u -> J.pick(Views.user(r, u), "uid name avatar is_follow")));
        });
        b.on("app315/circleDetails", r -> details(r));
        b.on("app315/msgCircleDetails", r -> details(r));
        b.on("app315/circlePublish", r -> {
            JsonObject u = r.user();
            check(!r.s("content").trim().isEmpty() || !r.s("img_url").isEmpty() || !r.s("video_url").isEmpty(), "请输入内容");
            JsonArray imgs = new JsonArray();
            for (String x : r.s("img_url").split(",")) if (!x.trim().isEmpty()) imgs.add(x.trim());
            JsonObject p = r.db.add("posts", "id", o("uid", s(u, "uid"), "content", r.s("content"), "img_url", imgs, "video_url", r.s("video_url"),
                    "label_id", r.s("id"), "time", J.now(), "fabulous", new JsonArray(), "shares", 0));
            return r.ok("发布成功", o("id", s(p, "id")));
        });
        b.on("app315/userInfo", r -> {
            JsonObject u = need(r.db.get("users", "uid", r.s("uid")), "用户不存在");
            JsonObject viewer = r.db.get("users", "uid", r.s("now_uid"));
            JsonObject v = J.pick(Views.user(r, u), "uid name avatar brief level_id dynamic_sum fans_sum follow_sum");
            v.addProperty("is_follow", viewer != null && J.contains(a(viewer, "follow"), s(u, "uid")));
            List<JsonObject> l = new ArrayList<>();
            if (r.i("type", 0) == 0) l.addAll(r.db.where("posts", "uid", s(u, "uid")));
            else l.addAll(r.db.filter("posts", p -> J.contains(a(p, "fabulous"), s(u, "uid"))));
            l.sort(Comparator.comparing((JsonObject p) -> s(p, "time")).reversed());
            return o("user", v, "list", J.map(r.page(l), p -> post(r, p)));
        });
        b.on("app315/circleFollow", r -> follow(r, r.s("follow_uid"), null));
        b.on("app315/fansFollow", r -> {
            JsonObject u = need(r.db.get("users", "uid", r.s("uid")), "用户不存在");
            JsonObject viewer = r.db.get("users", "uid", r.s("now_uid"));
            List<JsonObject> l;
            if (!r.s("find_id").isEmpty()) {
                JsonObject p = need(r.db.get("posts", "id", r.s("find_id")), "动态不存在");
                l = r.db.filter("users", x -> J.contains(a(p, "fabulous"), s(x, "uid")));
            } else if (r.i("type", 0) == 1) l = r.db.filter("users", x -> J.contains(a(u, "follow"), s(x, "uid")));
            else l = r.db.filter("users", x -> J.contains(a(x, "follow"), s(u, "uid")));
            return o("list", J.map(r.page(l), x -> {
                JsonObject v = J.pick(Views.user(r, x), "uid name avatar level_id dynamic_sum fans_sum");
                v.addProperty("is_follow", viewer != null && J.contains(a(viewer, "follow"), s(x, "uid")));
                return v;
            }));
        });
        b.on("app315/share", r -> {
            JsonObject p = need(r.db.get("posts", "id", r.s("id")), "动态不存在");
            p.addProperty("shares", J.n(p, "shares") + 1);
            r.db.add("shares", null, o("uid", r.uid(), "post_id", s(p, "id"), "time", J.now()));
            return r.ok("分享成功", null);
        });
        b.on("app315/circleFabulous", r -> {
            JsonObject u = r.user();
            boolean reply = r.i("type", 0) == 1;
            JsonObject x = need(r.db.get(reply ? "post_replies" : "posts", "id", r.s("id")), reply ? "评论不存在" : "动态不存在");
            J.toggle(x, "fabulous", s(u, "uid"));
            boolean on = J.contains(a(x, "fabulous"), s(u, "uid"));
            if (on && !s(x, "uid").equals(s(u, "uid"))) notify(r, s(x, "uid"), "1", s(u, "usernick") + " 赞了你", s(x, "content"), s(x, "id"));
            return r.ok(on ? "点赞成功" : "已取消点赞", o("fabulous_sum", a(x, "fabulous").size(), "is_fabulous", on));
        });
        b.on("app315/circleReply", r -> {
            JsonObject u = r.user();
            JsonObject p = need(r.db.get("posts", "id", r.s("id")), "动态不存在");
            check(!r.s("content").trim().isEmpty(), "请输入评论内容");
            if (!r.s("father_id").isEmpty() && !r.s("father_id").equals("0")) need(r.db.get("post_replies", "id", r.s("father_id")), "评论不存在");
            String to = r.s("be_uid").isEmpty() || r.s("be_uid").equals("0") ? s(p, "uid") : r.s("be_uid");
            r.db.add("post_replies", "id", o("post_id", s(p, "id"), "uid", s(u, "uid"), "be_uid", to, "father_id", r.s("father_id"), "content", r.s("content"),
                    "time", J.now(), "fabulous", new JsonArray()));
            if (!to.equals(s(u, "uid"))) notify(r, to, "0", s(u, "usernick") + " 评论了你", r.s("content"), s(p, "id"));
            return r.ok("评论成功", null);
        });
        b.on("app315/report", r -> {
            r.user();
            need(r.db.get(r.i("type", 1) == 2 ? "post_replies" : "posts", "id", r.s("id")), "内容不存在");
            r.db.add("reports", null, o("uid", r.uid(), "id", r.s("id"), "type", r.s("type"), "time", J.now()));
            return r.ok("举报成功", null);
        });
        b.on("app315/delReply", r -> {
            JsonObject u = r.user();
            boolean reply = r.i("type", 1) == 2;
            JsonObject x = need(r.db.get(reply ? "post_replies" : "posts", "id", r.s("id")), "内容不存在");
            check(s(x, "uid").equals(s(u, "uid")), "只能删除自己的内容");
            r.db.all(reply ? "post_replies" : "posts").remove(x);
            if (!reply) r.db.all("post_replies").removeIf(y -> s(y, "post_id").equals(s(x, "id")));
            return r.ok("删除成功", null);
        });
        b.on("app318/setBrief", r -> {
            JsonObject u = r.user();
            check(r.s("brief").length() <= 30, "简介不能超过30个字");
            u.addProperty("brief", r.s("brief"));
            return r.ok("修改成功", null);
        });
        b.on("app318/labelCircle", r -> {
            JsonObject c = need(r.db.get("circles", "id", r.s("id")), "圈子不存在");
            List<JsonObject> l = r.db.where("posts", "label_id", s(c, "id"));
            return o("label_icon", s(c, "icon"), "label_name", s(c, "name"), "label_brief", s(c, "brief"), "label_sum", String.valueOf(l.size()),
                    "circle_list", J.map(r.page(l), p -> post(r, p)));
        });
        b.on("app318/getLabel", r -> o("label_list", J.map(r.page(r.db.filter("circles", c -> s(c, "name").contains(r.s("key")))), c -> {
            JsonObject v = J.withAliases(c);
            v.addProperty("sum", String.valueOf(r.db.where("posts", "label_id", s(c, "id")).size()));
            return v;
        })));

        // messages
        b.on("app313/myMsg", r -> {
            JsonObject u = r.user();
            return J.map(r.page(msgs(r, u, r.s("type"))), m -> {
                JsonObject v = J.withAliases(m);
                v.addProperty("is_read", m.get("is_read").getAsBoolean());
                if (s(m, "type").equals("2")) v.addProperty("type", "4"); // a notice row
                return v;
            });
        });
        b.on("app313/cleanMsg", r -> {
            JsonObject u = r.user();
            r.db.all("messages").removeAll(msgs(r, u, r.s("type")));
            return r.ok("已清空", null);
        });
        b.on("t207sdk/app_notice_record", r -> {
            JsonObject u = r.user();
            if (r.s("nid").isEmpty()) {
                msgs(r, u, r.s("type")).forEach(m -> m.addProperty("is_read", true));
                return null;
            }
            JsonObject m = need(r.db.get("messages", "id", r.s("nid")), "消息不存在");
            check(s(m, "uid").equals(s(u, "uid")) || s(m, "uid").isEmpty(), "消息不存在");
            m.addProperty("is_read", true);
            return null;
        });
        b.on("v19mgc/app_notice_list", r -> J.map(r.page(msgs(r, r.user(), "2")), CommunityRoutes::notice));
        b.on("app307/myGameDynamic", r -> J.map(r.page(r.db.filter("events", e -> s(e, "game_id").equals(r.s("app_id")) ||
                s(Views.gameOf(r, r.s("app_id")), "game_id").equals(s(e, "game_id")))), e -> o("msg_id", s(e, "id"), "msg_title", s(e, "active_title"),
                "msg_time", s(e, "active_time"), "msg_url", s(e, "active_url"), "is_read", false)));
        b.on("appIndex306/promptNumber", r -> {
            JsonObject u = r.user();
            int reply = unread(r, u, "0"), fab = unread(r, u, "1"), notice = unread(r, u, "2");
            int fb = (int) r.db.filter("issues", q -> s(q, "uid").equals(s(u, "uid")) && J.n(q, "unread_num") > 0).size();
            return o("msg", notice, "feedbacks", fb, "mymsg_sum", reply + fab + notice, "fabulous_sum", fab, "reply_sum", reply, "mymsg_count", reply + fab + notice + fb);
        });
        b.on("appIndex306/sumTimeLog", r -> {
            msgs(r, r.user(), "2").forEach(m -> m.addProperty("is_read", true));
            return null;
        });
        b.on("v19mgc/prizeRecord", r -> J.map(r.page(r.db.where("shares", "uid", r.user().get("uid").getAsString())), J::withAliases));
    }

    static JsonObject post(Req r, JsonObject p) {
        JsonObject u = Views.userBrief(r, s(p, "uid"));
        JsonObject me = r.userOpt();
        JsonObject c = r.db.get("circles", "id", s(p, "label_id"));
        return o("id", s(p, "id"), "uid", s(p, "uid"), "name", s(u, "usernick"), "avatar", s(u, "avatar"), "brief", s(u, "brief"), "time", s(p, "time"),
                "content", s(p, "content"), "video_url", s(p, "video_url"), "img_url", a(p, "img_url"),
                "fabulous_sum", String.valueOf(a(p, "fabulous").size()), "reply_sum", String.valueOf(r.db.where("post_replies", "post_id", s(p, "id")).size()),
                "is_follow", me != null && J.contains(a(me, "follow"), s(p, "uid")), "is_fabulous", me != null && J.contains(a(p, "fabulous"), s(me, "uid")),
                "label", c == null ? o("id", "", "name", "") : o("id", s(c, "id"), "name", s(c, "name")));
    }

    private static Object details(Req r) {
        JsonObject p = need(r.db.get("posts", "id", r.s("id")), "动态不存在");
        JsonObject me = r.userOpt();
        JsonObject circle = post(r, p);
        circle.add("fabulous", J.map(J.strs(a(p, "fabulous")), uid -> s(Views.userBrief(r, uid), "usernick")));
        List<JsonObject> top = r.db.filter("post_replies", x -> s(x, "post_id").equals(s(p, "id")) && (s(x, "father_id").isEmpty() || s(x, "father_id").equals("0")));
        return o("circle", circle, "reply", J.map(r.page(top), x -> {
            JsonObject u = Views.userBrief(r, s(x, "uid"));
            return o("id", s(x, "id"), "uid", s(x, "uid"), "name", s(u, "usernick"), "avatar", s(u, "avatar"), "content", s(x, "content"), "time", s(x, "time"),
                    "fabulous_sum", String.valueOf(a(x, "fabulous").size()), "is_fabulous", me != null && J.contains(a(x, "fabulous"), s(me, "uid")),
                    "reply_list", J.map(r.db.where("post_replies", "father_id", s(x, "id")), y -> o("id", s(y, "id"), "uid", s(y, "uid"),
                            "name", s(Views.userBrief(r, s(y, "uid")), "usernick"), "be_name", s(Views.userBrief(r, s(y, "be_uid")), "usernick"), "content", s(y, "content"))));
        }));
    }

    /** Follows (on == null: toggles) another user. */
    static Object follow(Req r, String other, Boolean on) {
        JsonObject u = r.user();
        JsonObject o = need(r.db.get("users", "uid", other), "用户不存在");
        check(o != u, "不能关注自己");
        boolean now = J.contains(a(u, "follow"), other);
        boolean want = on == null ? !now : on;
        if (want != now) J.toggle(u, "follow", other);
        if (want && !now) notify(r, other, "1", s(u, "usernick") + " 关注了你", "", s(u, "uid"));
        return r.ok(want ? "关注成功" : "已取消关注", o("is_follow", want));
    }

    static void notify(Req r, String uid, String type, String title, String content, String relation) {
        JsonObject from = r.userOpt();
        r.db.add("messages", "id", o("uid", uid, "type", type, "title", title, "content", content, "time", J.now(), "url", "",
                "icon", from == null ? "" : s(from, "avatar"), "state", "0", "relation_id", relation, "is_read", false));
    }

    static List<JsonObject> msgs(Req r, JsonObject u, String type) {
        List<JsonObject> l = r.db.filter("messages", m -> (s(m, "uid").equals(s(u, "uid")) || type.equals("2") && s(m, "uid").isEmpty())
                && (type.isEmpty() || s(m, "type").equals(type)));
        l.sort(Comparator.comparing((JsonObject m) -> s(m, "time")).reversed());
        return l;
    }

    static int unread(Req r, JsonObject u, String type) {
        return (int) msgs(r, u, type).stream().filter(m -> !m.get("is_read").getAsBoolean()).count();
    }

    static JsonObject notice(JsonObject m) {
        return o("msg_id", s(m, "id"), "msg_title", s(m, "title"), "msg_time", s(m, "time"), "msg_url", s(m, "url"), "is_read", m.get("is_read").getAsBoolean());
    }
}
