// Part of the backend stand-in (stubs/backend), not part of the app: answers the game paths (home, find, search, lists, ranks, detail, comments).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static stubs.backend.J.a;
import static stubs.backend.J.o;
import static stubs.backend.J.s;
import static stubs.backend.Req.check;
import static stubs.backend.Req.fail;
import static stubs.backend.Req.need;
import static stubs.backend.Views.game;
import static stubs.backend.Views.games;

/** Home, find, search, lists, ranks, game detail, comments, new games and open servers, H5 games, share cards. */
final class GameRoutes {
    static void register(BackendServer b) {
        // home and discovery
        b.on("app313/appIndex", GameRoutes::homePage);
        b.on("index/t302_index_iteration_417", GameRoutes::home);
        b.on("t212sdk/index", GameRoutes::home);
        b.on("appIndex306/newGameRecommend", r -> games(r, upcoming(r)));
        b.on("app306/hotGame", r -> o("list", games(r, sorted(r, all(r, g -> true), "2"))));
        b.on("appIndex306/selectGame", r -> {
            JsonObject u = r.userOpt();
            return o("custom_img", s(r.db.setting("home"), "custom_img"), "custom_tag", likedTags(r, u),
                    "recommend_list", J.map(r.db.all("topics"), t -> o("recommend_img", s(t, "img"), "recommend_url", s(t, "url"))),
                    "classify_list", J.map(r.db.all("categories"), c -> o("tip_id", s(c, "tip_id"), "type", J.n(c, "type"), "name", s(c, "name"), "classify_img", s(c, "img"))));
        });
        b.on("background_theme/find_index_four", r -> o("list", J.map(r.db.all("topics"), J::withAliases)));
        b.on("app313/findFlow", r -> J.map(r.page(r.db.all("comments")), c -> {
            JsonObject g = Views.gameOf(r, s(c, "gameid"));
            return o("flow_img", s(g, "img"), "flow_video", s(g, "video"), "title", s(g, "game_name"), "comment_heat", s(c, "comment"),
                    "gameid", s(c, "gameid"), "type", 1, "is_comment", s(c, "id"), "comment_sum", String.valueOf(r.db.where("comments", "gameid", s(c, "gameid")).size()),
                    "comment_fabulous", String.valueOf(a(c, "fabulous").size()), "source", s(Views.userBrief(r, s(c, "uid")), "usernick"), "isCenter", false, "url", "");
        }));
        b.on("appIndex306/lableList", r -> {
            JsonObject u = r.userOpt();
            // "ids" are the tags on screen: the next ten are the others, topped up with those on screen.
            List<String> shown = java.util.Arrays.asList(r.s("ids").split("[,，\\s]+"));
            List<JsonObject> next = r.db.filter("tags", t -> !shown.contains(s(t, "tip_id")));
            next.addAll(r.db.filter("tags", t -> shown.contains(s(t, "tip_id"))));
            return o("list", J.map(J.page(next, 0, 10), t -> like(Views.tag(t), u)), "user_lable", likedTags(r, u));
        });
        b.on("appIndex306/setLable", r -> {
            JsonObject u = r.user();
            JsonArray ids = new JsonArray();
            for (String id : r.s("ids").split("[,，\\s]+")) if (!id.isEmpty() && r.db.get("tags", "tip_id", id) != null) ids.add(id);
            check(ids.size() > 0, "请至少选择一个标签");
            u.add("likes", ids);
            return r.ok("保存成功", null);
        });
        b.on("appIndex306/selectGameList", r -> o("list", games(r, likedGames(r, ""))));
        b.on("app307/selectGameRecommend", r -> {
            JsonObject u = r.userOpt();
            String label = r.s("label_id").equals("0") ? "" : r.s("label_id");
            List<JsonObject> list = likedGames(r, label);
            if (r.i("type", 0) == 1) list = list.stream().filter(g -> s(g, "kind").equals("discount")).collect(Collectors.toList());
            if (r.i("type", 0) == 2) list = list.stream().filter(g -> s(g, "kind").equals("bt")).collect(Collectors.toList());
            JsonArray labels = J.map(r.db.filter("tags", t -> u == null || J.contains(a(u, "likes"), s(t, "tip_id"))),
                    t -> o("tip_id", J.n(t, "tip_id"), "name", s(t, "name"), "select", s(t, "tip_id").equals(label)));
            return o("list", games(r, r.page(list)), "label", labels, "user_count",
                    J.map(J.page(r.db.all("tags"), 0, 3), t -> o("name", s(t, "name"),
                            "txt", r.db.filter("users", x -> J.contains(a(x, "likes"), s(t, "tip_id"))).size() + "人喜欢")));
        });

        // game lists
        b.on("app313/gameList", r -> {
            String kind = r.i("type", 0) == 1 ? "bt" : "discount";
            return games(r, r.page(sorted(r, all(r, g -> s(g, "kind").equals(kind)), r.s("order"))));
        });
        b.on("t212sdk/btGameList", r -> o("bt_url", s(r.db.setting("home"), "bt_img"), "bt_games", games(r, r.page(all(r, g -> s(g, "kind").equals("bt"))))));
        b.on("t212sdk/discountGameList", r -> o("discount_games", games(r, r.page(all(r, g -> s(g, "kind").equals("discount"))))));
        b.on("app313/getLabelGame", r -> games(r, r.page(sorted(r, all(r, g -> hasTip(g, r.s("label_id"))), r.s("order")))));
        b.on("index_search/clickLabelSearch", r -> o("tips", tipsOf(r, all(r, g -> hasTip(g, r.s("tip_id")))),
                "games", games(r, r.page(all(r, g -> hasTip(g, r.s("tip_id")))))));
        b.on("index_search/searchBoxDisplay", r -> {
            String kw = r.s("keyword");
            List<JsonObject> found = J.page(byName(r, kw), 0, 5);
            JsonArray tips = J.map(r.db.filter("tags", t -> !kw.isEmpty() && s(t, "name").contains(kw)), Views::tag);
            tips.addAll(J.map(found, g -> o("tip_id", s(g, "game_id"), "name", s(g, "game_name"), "type", 2)));
            return o("tips", tips, "games", games(r, found));
        });
        b.on("index_search/search", r -> {
            String kw = r.s("keyword");
            check(!kw.isEmpty(), "请输入搜索内容");
            logSearch(r, kw);
            List<JsonObject> found = byName(r, kw);
            return o("tips", tipsOf(r, found), "games", games(r, r.page(found)));
        });
        b.on("index_search/search_index_display", r -> o("tips", J.map(r.db.all("tags"), Views::tag), "games", games(r, J.page(sorted(r, all(r, g -> true), "2"), 0, 4))));
        b.on("app313/searchIndex", r -> o("search_recommend", s(r.db.setting("home"), "search_recommend"),
                "popular_search", J.map(hotWords(r), w -> o("search_keyword", w)),
                "popular_label", J.map(r.db.all("tags"), t -> o("name", s(t, "name"), "type", s(t, "type"), "tip_id", s(t, "tip_id")))));
        b.on("app313/searchApi", r -> {
            String kw = r.s("key_word");
            check(!kw.isEmpty(), "请输入搜索内容");
            logSearch(r, kw);
            List<JsonObject> found = byName(r, kw);
            List<JsonObject> grabs = r.db.filter("gifts", x -> s(x, "grab_name").contains(kw) || found.stream().anyMatch(g -> s(g, "game_id").equals(s(x, "gameid"))));
            return o("game_count", found.size(), "grab_count", grabs.size(), "game_list", games(r, found), "grab_list", Views.gifts(r, grabs));
        });
        b.on("t212sdk/t206search", r -> {
            String kw = r.s("key", "keyword", "key_word");
            if (kw.isEmpty()) return J.map(hotWords(r), w -> o("game_name", w));
            return o("list", games(r, byName(r, kw)));
        });
        b.on("game_class_index/getLeiTwoList", r -> o("categories", J.map(r.db.all("categories"), c -> {
            JsonObject v = J.withAliases(c);
            v.addProperty("category_name", s(c, "name"));
            v.addProperty("id", s(c, "tip_id"));
            return v;
        })));
        b.on("game_class_index/getOneLeiGameList", r -> o("list", games(r, r.page(all(r, g -> hasTip(g, r.s("category_id")))))));
        b.on("t200sdk/listcategory", r -> games(r, r.page(all(r, g -> hasTip(g, r.s("category_id", "tip_id", "id", "type"))))));
        b.on("ranking_list/t310GetRankingList", r -> {
            String tag = r.s("gameid");
            List<JsonObject> l = all(r, g -> J.n(g, "state") == 0 && (tag.isEmpty() || tag.equals("0") || hasTip(g, tag)));
            return games(r, r.page(sorted(r, l, r.i("type", 0) == 1 ? "3" : "2")));
        });
        b.on("t210sdk/getOfficialRankingList", r -> games(r, r.page(sorted(r, all(r, g -> J.n(g, "state") == 0), "3"))));
        b.on("t200sdk/jxyx", r -> games(r, r.page(all(r, g -> g.has("featured") && g.get("featured").getAsBoolean()))));
        b.on("areas_of_list/t302Gamerecommend", r -> o("gameInfo", byDay(r, all(r, g -> J.n(g, "state") == 0))));
        b.on("index/t302NewGetZkGameAllList", r -> o("discount_list", games(r, r.page(all(r, g -> s(g, "kind").equals("discount"))))));
        b.on("index/t302NewGetNoDiscountGameAllList", r -> o("no_discount_list", games(r, r.page(all(r, g -> s(g, "kind").equals("normal"))))));
        b.on("app313/newGame", r -> o("gameInfo", byDay(r, r.page(all(r, g -> J.n(g, "state") == (r.i("type", 0) == 1 ? 1 : 0))))));
        b.on("t212sdk/qiGuoKaiFuAllList", r -> {
            String today = J.now().substring(0, 10);
            int type = r.i("type", 0);
            List<JsonObject> l = r.db.filter("open_services", x -> {
                int c = s(x, "time").split(" ")[0].compareTo(today);
                return type == 0 ? c == 0 : type == 1 ? c > 0 : c < 0;
            });
            return servicesByDay(r, r.page(l));
        });
        b.on("app307/myGameService", r -> servicesByDay(r, r.db.where("open_services", "game_id", Views.needGame(r, r.s("game_id")).get("game_id").getAsString())));
        b.on("bt002sdk/getOneGameKaiFu", r -> {
            JsonObject g = Views.needGame(r, r.s("game_id"));
            JsonObject v = J.pick(g, "icon game_name game_intro");
            v.add("services", J.map(r.page(r.db.where("open_services", "game_id", s(g, "game_id"))), GameRoutes::service));
            return v;
        });
        b.on("game_detail_index/getSameLabelGames", r -> {
            JsonObject g = Views.needGame(r, r.s("game_id"));
            return o("list", games(r, r.page(all(r, x -> x != g && J.strs(a(x, "tags")).stream().anyMatch(t -> J.contains(a(g, "tags"), t))))));
        });
        b.on("gameManage/updateList", r -> {
            List<JsonObject> l = new ArrayList<>();
            try {
                for (JsonElement e : JsonParser.parseString(r.s("pkgs")).getAsJsonArray()) {
                    JsonObject pv = e.getAsJsonObject();
                    JsonObject g = r.db.get("games", "game_pkg", s(pv, "a"));
                    if (g != null && J.n(g, "versioncode") > J.n(pv, "b")) l.add(g);
                }
            } catch (RuntimeException e) {
                throw fail("参数错误");
            }
            return o("update_games", games(r, l));
        });
        b.on("app306/downloadGame", r -> {
            JsonObject g = Views.needGame(r, r.s("gameid", "game_id"));
            g.addProperty("downloads", J.n(g, "downloads") + 1);
            return null;
        });
        b.on("app306/keepPromptLog", r -> {
            r.db.add("clicks", null, o("uid", r.uid(), "game_id", r.s("game_id"), "type", r.s("type"), "time", J.now()));
            return null;
        });

        // my games
        b.on("app313/myGame", r -> {
            JsonObject u = r.user();
            List<JsonObject> reserved = all(r, g -> r.db.filter("reservations", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "game_id").equals(s(g, "game_id"))).size() > 0);
            List<JsonObject> played = WelfareRoutes.played(r, u);
            return o("order", games(r, reserved), "my_game", J.map(played, g -> {
                JsonObject v = game(r, g);
                v.addProperty("msg", r.db.where("open_services", "game_id", s(g, "game_id")).isEmpty() ? s(g, "game_intro") : "新服：" + s(r.db.where("open_services", "game_id", s(g, "game_id")).get(0), "service_name"));
                v.addProperty("btn_txt", J.n(g, "webgame") == 1 ? "开始玩" : "打开");
                return v;
            }), "recommend", J.map(all(r, g -> J.n(g, "state") == 0 && !played.contains(g)), g -> {
                JsonObject v = game(r, g);
                JsonArray tags = Views.tags(r, g);
                v.add("tags", tags.size() > 0 ? tags.get(0) : o("label_name", "", "color", ""));
                return v;
            }));
        });
        b.on("app307/myGame", r -> {
            JsonObject u = r.user();
            List<String> pkgs = java.util.Arrays.asList(r.s("pkgs").split(","));
            List<JsonObject> l = all(r, g -> WelfareRoutes.played(r, u).contains(g) || pkgs.contains(s(g, "game_pkg")));
            return o("has_played", !l.isEmpty(), "games", J.map(r.page(l), g -> {
                JsonObject v = game(r, g);
                String id = s(g, "game_id");
                v.addProperty("status", pkgs.contains(s(g, "game_pkg")) ? 1 : 0);
                v.addProperty("msg", s(g, "game_intro"));
                v.addProperty("events_num", r.db.where("events", "game_id", id).size());
                v.addProperty("service_num", r.db.where("open_services", "game_id", id).size());
                v.addProperty("message_num", 0);
                v.addProperty("message_url", "");
                v.addProperty("event_url", "");
                return v;
            }));
        });
        b.on("t212sdk/mygamelist", r -> games(r, r.page(WelfareRoutes.played(r, r.user()))));

        // game detail
        b.on("app313/arrondiIndex", r -> detailHeader(r, Views.needGame(r, r.s("gameid", "game_id", "app_id"))));
        b.on("app313/arrondiDetails", r -> {
            JsonObject g = Views.needGame(r, r.s("gameid", "app_id"));
            String id = s(g, "game_id");
            List<JsonObject> comments = r.db.where("comments", "gameid", id);
            return o("basics", J.pick(g, "qq_group qq_group_key open_service"),
                    "notices", a(g, "notices"), "game_res", J.map(J.strs(a(g, "shots")), e -> o("res_img_url", e, "res_video_url", "")),
                    "notes", s(g, "game_desc"), "activity", J.map(r.db.where("events", "game_id", id), Views::event), "activity_sum", r.db.where("events", "game_id", id).size(),
                    "welfare", J.map(r.db.where("gifts", "gameid", id), x -> o("welfare_name", s(x, "grab_name"), "welfare_icon", s(g, "icon"), "welfare_type", 1)),
                    "recommend", games(r, all(r, x -> x != g && s(x, "category_id").equals(s(g, "category_id")))),
                    "comments", J.map(J.page(comments, 0, 3), c -> comment(r, c)), "comment_sum", comments.size());
        });
        b.on("t209sdk/qiGuoGameHomePage", r -> {
            JsonObject g = Views.needGame(r, r.s("gameid", "game_id", "app_id"));
            JsonObject info = detailHeader(r, g);
            info.addProperty("appid", s(g, "app_id"));
            return o("game_info", info, "services", J.map(r.db.where("open_services", "game_id", s(g, "game_id")), GameRoutes::service));
        });
        b.on("activity_index/game_act", r -> J.map(r.page(r.db.filter("events", e -> r.s("game_id", "gameid", "app_id").isEmpty() || s(e, "game_id").equals(r.s("game_id", "gameid", "app_id")))), Views::event));

        // comments and replies
        b.on("app312/commentList", r -> {
            Views.needGame(r, r.s("gameid"));
            List<JsonObject> l = new ArrayList<>(r.db.where("comments", "gameid", r.s("gameid")));
            if (r.i("order", 0) == 1) l.sort(Comparator.comparing((JsonObject c) -> a(c, "fabulous").size()).reversed());
            else l.sort(Comparator.comparing((JsonObject c) -> s(c, "time")).reversed());
            return o("comment_list", J.map(r.page(l), c -> comment(r, c)));
        });
        b.on("app312/commentAdd", r -> {
            JsonObject u = r.user();
            Views.needGame(r, r.s("gameid"));
            check(r.s("comment").trim().length() >= 5, "评论内容至少5个字");
            r.db.add("comments", "id", o("gameid", r.s("gameid"), "uid", s(u, "uid"), "comment", r.s("comment"), "game_time", r.s("time"), "time", J.now(),
                    "fabulous", new JsonArray(), "step", new JsonArray()));
            return r.ok("评论成功", null);
        });
        b.on("app312/commentDynamic", r -> {
            JsonObject u = r.user();
            JsonObject c = need(r.db.get("comments", "id", r.s("id")), "评论不存在");
            J.toggle(c, r.i("type", 1) == 2 ? "step" : "fabulous", s(u, "uid"));
            return o("fabulous_sum", a(c, "fabulous").size(), "step_sum", a(c, "step").size());
        });
        b.on("app313/replyList", r -> {
            JsonObject c = need(r.db.get("comments", "id", r.s("evaluate_id", "id")), "评论不存在");
            if (!r.s("msg_id").isEmpty()) {
                JsonObject m = r.db.get("messages", "id", r.s("msg_id"));
                if (m != null) m.addProperty("is_read", true);
            }
            JsonObject v = comment(r, c);
            v.add("reply", J.map(r.page(r.db.where("replies", "comment_id", s(c, "id"))), x -> reply(r, x)));
            JsonObject g = Views.gameOf(r, s(c, "gameid"));
            v.addProperty("game_name", s(g, "game_name"));
            v.addProperty("game_icon", s(g, "icon"));
            v.addProperty("game_pkg", s(g, "game_pkg"));
            v.addProperty("type", r.i("type", 0));
            return v;
        });
        b.on("app313/replyAdd", r -> {
            JsonObject u = need(r.db.get("users", "uid", r.s("reply_uid", "uid")), "请先登录");
            JsonObject c = need(r.db.get("comments", "id", r.s("comment_id")), "评论不存在");
            check(!r.s("reply").trim().isEmpty(), "请输入回复内容");
            String to = r.s("be_reply_uid").isEmpty() ? s(c, "uid") : r.s("be_reply_uid");
            r.db.add("replies", "id", o("comment_id", s(c, "id"), "uid", s(u, "uid"), "be_reply_uid", to, "reply", r.s("reply"), "time", J.now(), "fabulous", new JsonArray()));
            CommunityRoutes.notify(r, to, "1", s(u, "usernick") + " 回复了你", r.s("reply"), s(c, "id"));
            return r.ok("回复成功", null);
        });
        b.on("app313/replyDel", r -> {
            JsonObject u = r.user();
            JsonObject x = r.s("reply_id").isEmpty() ? r.db.get("comments", "id", r.s("comment_id")) : r.db.get("replies", "id", r.s("reply_id"));
            need(x, "内容不存在");
            check(s(x, "uid").equals(s(u, "uid")), "只能删除自己的内容");
            r.db.all(r.s("reply_id").isEmpty() ? "comments" : "replies").remove(x);
            return r.ok("删除成功", null);
        });
        b.on("app313/replyFabulous", r -> {
            JsonObject u = r.user();
            JsonObject x = need(r.db.get("replies", "id", r.s("id")), "回复不存在");
            J.toggle(x, "fabulous", s(u, "uid"));
            return o("fabulous_sum", a(x, "fabulous").size());
        });

        // version, ads, share cards, H5 games
        b.on("app307/check", r -> r.db.setting("version"));
        b.on("app310/getIndexXuanFu", r -> r.db.setting("ad"));
        b.on("app310/getSplash", r -> r.db.setting("splash"));
        b.on("spread_image/get_game_spread_image", r -> r.db.setting("ad"));
        b.on("share/info", r -> shareFor(r, r.s("app_id")));
        b.on("share/detail", r -> shareFor(r, r.s("game_id")));
        b.on("v19mgc/shareGame", r -> shareFor(r, r.s("gameid", "game_id")));
        b.on("t207sdk/getChongIndexShare", r -> Views.share(r, "充值享折扣", "星游平台充值返利，邀请好友一起玩", "recharge"));
        b.on("t203sdk/getShare", r -> shareFor(r, r.s("gameid")));
        b.on("v19mgc/shareSuccess", r -> {
            r.db.add("shares", null, o("uid", r.uid(), "time", J.now(), "what", r.s("type", "gameid")));
            return r.ok("分享成功", null);
        });
        b.on("t201sdk/newGetH5GameList", r -> games(r, r.page(all(r, g -> J.n(g, "webgame") == 1))));
        b.on("t203sdk/newGetH5GameList", r -> o("lbt", banners(r), "list", games(r, r.page(all(r, g -> J.n(g, "webgame") == 1)))));
        b.on("t205sdk/H5GameSearch", r -> o("list", games(r, byName(r, r.s("key")).stream().filter(g -> J.n(g, "webgame") == 1).collect(Collectors.toList()))));
        b.on("t201sdk/t207SaveH5GameLoginInfo", r -> {
            JsonObject u = r.user();
            JsonObject g = Views.needGame(r, r.s("appid"));
            check(J.n(g, "webgame") == 1, "该游戏不是H5游戏");
            return o("game_url", s(g, "download_url") + "?uid=" + s(u, "uid") + "&token=" + s(u, "token"), "horizontal", J.n(g, "horizontal"));
        });
        b.on("t204sdk/H5game_time_record", r -> {
            r.db.add("play_time", null, o("uid", r.uid(), "game_id", r.s("gameid", "appid"), "time", J.now()));
            return null;
        });
    }

    static List<JsonObject> all(Req r, Predicate<JsonObject> p) {
        return r.db.filter("games", p);
    }

    static boolean hasTip(JsonObject g, String id) {
        return !id.isEmpty() && (J.contains(a(g, "tags"), id) || s(g, "category_id").equals(id));
    }

    /** order 1: newest, 2: most downloaded, 3: most paid, other: as seeded. */
    static List<JsonObject> sorted(Req r, List<JsonObject> l, String order) {
        List<JsonObject> out = new ArrayList<>(l);
        if (order.equals("1")) out.sort(Comparator.comparing((JsonObject g) -> s(g, "online_time")).reversed());
        if (order.equals("2")) out.sort(Comparator.comparing((JsonObject g) -> J.n(g, "downloads")).reversed());
        if (order.equals("3")) out.sort(Comparator.comparing((JsonObject g) -> J.n(g, "paid")).reversed());
        return out;
    }

    static List<JsonObject> upcoming(Req r) {
        return all(r, g -> J.n(g, "state") == 1);
    }

    static List<JsonObject> byName(Req r, String kw) {
        String k = kw.toLowerCase();
        return all(r, g -> !k.isEmpty() && (s(g, "game_name").toLowerCase().contains(k) || s(g, "category").contains(kw)
                || J.objs(Views.tags(r, g)).stream().anyMatch(t -> s(t, "name").equals(kw))));
    }

    static JsonArray tipsOf(Req r, List<JsonObject> games) {
        Map<String, JsonElement> tips = new LinkedHashMap<>();
        for (JsonObject g : games) for (JsonElement t : Views.tags(r, g)) tips.put(s(t.getAsJsonObject(), "tip_id"), t);
        return J.map(new ArrayList<>(tips.values()), t -> t);
    }

    static JsonObject like(JsonObject tag, JsonObject u) {
        tag.addProperty("like", u != null && J.contains(a(u, "likes"), s(tag, "tip_id")));
        return tag;
    }

    static JsonArray likedTags(Req r, JsonObject u) {
        return J.map(r.db.filter("tags", t -> u != null && J.contains(a(u, "likes"), s(t, "tip_id"))), t -> like(Views.tag(t), u));
    }

    static List<JsonObject> likedGames(Req r, String label) {
        JsonObject u = r.userOpt();
        if (!label.isEmpty()) return all(r, g -> hasTip(g, label));
        if (u == null || a(u, "likes").size() == 0) return sorted(r, all(r, g -> J.n(g, "state") == 0), "2");
        return all(r, g -> J.strs(a(u, "likes")).stream().anyMatch(t -> hasTip(g, t)));
    }

    static void logSearch(Req r, String kw) {
        r.db.add("search_log", null, o("uid", r.uid(), "keyword", kw, "time", J.now()));
    }

    static List<String> hotWords(Req r) {
        Map<String, Long> n = r.db.all("search_log").stream().collect(Collectors.groupingBy(x -> s(x, "keyword"), Collectors.counting()));
        List<String> words = n.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed()).map(Map.Entry::getKey).collect(Collectors.toList());
        for (JsonObject g : sorted(r, all(r, g -> true), "2")) if (words.size() < 8 && !words.contains(s(g, "game_name"))) words.add(s(g, "game_name"));
        return words.subList(0, Math.min(8, words.size()));
    }

    static JsonArray byDay(Req r, List<JsonObject> l) {
        Map<String, List<JsonObject>> days = l.stream().sorted(Comparator.comparing((JsonObject g) -> s(g, "online_time")).reversed())
                .collect(Collectors.groupingBy(g -> s(g, "online_time"), LinkedHashMap::new, Collectors.toList()));
        return J.map(new ArrayList<>(days.entrySet()), e -> o("time", e.getKey(), "gameList", games(r, e.getValue())));
    }

    static JsonObject service(JsonObject x) {
        return o("service_name", s(x, "service_name"), "service", s(x, "service_name"), "time", s(x, "time"),
                "is_new", s(x, "time").compareTo(J.now()) > 0);
    }

    static JsonArray servicesByDay(Req r, List<JsonObject> l) {
        Map<String, List<JsonObject>> days = l.stream().collect(Collectors.groupingBy(x -> s(x, "time").split(" ")[0], LinkedHashMap::new, Collectors.toList()));
        return J.map(new ArrayList<>(days.entrySet()), e -> o("online_time", e.getKey(), "games", J.map(e.getValue(), x -> {
            JsonObject g = game(r, Views.gameOf(r, s(x, "game_id")));
            g.addProperty("service_name", s(x, "service_name"));
            g.addProperty("time", s(x, "time"));
            return g;
        })));
    }

    static JsonArray banners(Req r) {
        return J.map(r.db.all("banners"), x -> {
            JsonObject v = J.withAliases(x);
            v.addProperty("is_share_enable", false);
            return v;
        });
    }

    static JsonObject shareFor(Req r, String gameId) {
        if (gameId.isEmpty()) return Views.share(r, "星游游戏中心", "海量折扣手游，福利天天领", "app");
        JsonObject g = Views.needGame(r, gameId);
        return Views.share(r, s(g, "game_name"), s(g, "game_intro"), "game/" + s(g, "game_id"));
    }

    static JsonObject detailHeader(Req r, JsonObject g) {
        JsonObject v = game(r, g);
        JsonObject u = r.userOpt();
        String id = s(g, "game_id");
        JsonObject mine = u == null ? null : r.db.filter("comments", c -> s(c, "gameid").equals(id) && s(c, "uid").equals(s(u, "uid"))).stream().findFirst().orElse(null);
        v.addProperty("plain_label", s(g, "category"));
        v.addProperty("has_new_events", r.db.where("events", "game_id", id).size() > 0);
        v.addProperty("has_new_gift", r.db.where("gifts", "gameid", id).size() > 0);
        v.addProperty("is_show_pop", g.has("pop_notice"));
        // The price-protect notice shows by itself to a payer of a protected game; only a player of the game may comment.
        boolean paid = u != null && !ServiceRoutes.paidFor(r, u, g).isEmpty();
        boolean played = u != null && WelfareRoutes.played(r, u).contains(g);
        v.add("popup", o("msg", "", "qq", s(g, "qq_group"), "is_display", J.n(g, "price_protect") == 1 && paid));
        v.add("btn", o("discount", s(g, "discount"), "original_discount", s(g, "discount"), "is_discount", s(g, "kind").equals("discount"),
                "price_protect", J.n(g, "price_protect"), "discount_share", s(g, "kind").equals("discount"), "share_url", r.srv.baseUrl() + "share/game/" + id));
        v.addProperty("status", J.n(g, "state") == 1 ? 1 + J.n(v, "has_reserved") : J.n(g, "state") == 2 ? 0 : 3);
        v.addProperty("is_comment", J.n(v, "status") == 3 ? 1 : 0);
        v.addProperty("is_reg_comment", played ? 1 : 0);
        v.addProperty("is_download_comment", played ? 1 : 0);
        v.addProperty("online_time", String.valueOf(java.time.LocalDate.parse(s(g, "online_time")).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond()));
        v.addProperty("welfare_sum", r.db.where("gifts", "gameid", id).size() + r.db.where("events", "game_id", id).size());
        v.addProperty("iscoinpay", true);
        v.addProperty("is_my_comment", mine != null);
        v.addProperty("my_comment", mine == null ? "" : s(mine, "comment"));
        v.add("notices", a(g, "notices"));
        v.add("pop_games", games(r, J.strs(a(g, "pop_games")).stream().map(x -> Views.needGame(r, x)).collect(Collectors.toList())));
        v.addProperty("download_count", String.valueOf(J.n(g, "downloads")));
        v.addProperty("apk_url", s(g, "download_url"));
        v.addProperty("coupon_remained", r.db.where("coupons", "game_id", id).size());
        v.add("share_title", g.get("game_name"));
        v.add("share_content", g.get("game_intro"));
        v.addProperty("share_url", r.srv.baseUrl() + "share/game/" + id);
        v.add("share_img", g.get("icon"));
        return v;
    }

    static JsonObject comment(Req r, JsonObject c) {
        JsonObject u = Views.userBrief(r, s(c, "uid"));
        JsonObject me = r.userOpt();
        String my = me == null ? "" : s(me, "uid");
        return o("id", s(c, "id"), "gameid", s(c, "gameid"), "comment", s(c, "comment"), "game_time", s(c, "game_time"), "uid", s(c, "uid"),
                "fabulous_sum", String.valueOf(a(c, "fabulous").size()), "step_sum", String.valueOf(a(c, "step").size()),
                "usernick", s(u, "usernick"), "avatar", s(u, "avatar"), "time", s(c, "time"),
                "is_fabulous", J.contains(a(c, "fabulous"), my), "is_step", J.contains(a(c, "step"), my),
                "reply_sum", r.db.where("replies", "comment_id", s(c, "id")).size(), "is_am", s(c, "uid").equals(my) ? 1 : 0,
                "reply", J.map(J.page(r.db.where("replies", "comment_id", s(c, "id")), 0, 2), x -> reply(r, x)));
    }

    static JsonObject reply(Req r, JsonObject x) {
        JsonObject u = Views.userBrief(r, s(x, "uid"));
        JsonObject to = Views.userBrief(r, s(x, "be_reply_uid"));
        JsonObject me = r.userOpt();
        String my = me == null ? "" : s(me, "uid");
        return o("id", s(x, "id"), "comment", s(x, "reply"), "reply", s(x, "reply"), "uid", s(x, "uid"), "usernick", s(u, "usernick"),
                "reply_name", s(u, "usernick"), "be_reply_name", s(to, "usernick"), "avatar", s(u, "avatar"), "time", s(x, "time"),
                "fabulous_sum", String.valueOf(a(x, "fabulous").size()), "step_sum", "0", "is_fabulous", J.contains(a(x, "fabulous"), my),
                "is_step", false, "is_am", s(x, "uid").equals(my) ? 1 : 0, "is_my", s(x, "uid").equals(my), "game_time", "");
    }

    private static Object homePage(Req r) {
        JsonObject home = r.db.setting("home");
        JsonObject u = r.userOpt();
        List<JsonObject> rec = new ArrayList<>();
        for (JsonObject g : all(r, g -> J.n(g, "state") == 0)) {
            JsonObject v = game(r, g);
            rec.add(o("type", "0", "gameid", s(g, "game_id"), "url", "", "title", s(g, "game_name"), "desc", s(g, "game_intro"),
                    "welfare_count", J.n(v, "welfare_count"), "btn_txt", s(v, "btn_txt"), "cover_img", s(g, "img"), "icon", s(g, "icon")));
        }
        for (JsonObject t : r.db.all("topics")) rec.add(o("type", "1", "gameid", "", "url", s(t, "url"), "title", s(t, "title"),
                "desc", s(t, "desc"), "welfare_count", 0, "btn_txt", "查看", "cover_img", s(t, "img"), "icon", ""));
        JsonArray page = J.map(r.page(rec), x -> x);
        long reg = u == null ? 0 : J.n(u, "reg_ts");
        int userType = u == null ? 0 : J.secs() - reg < 7 * 86400 ? 1 : J.n(u, "user_type");
        JsonObject out = o("is_show", u == null, "user_type", userType, "user_time", reg + 7 * 86400, "index_recommend", page);
        if (r.i("cpi", 0) > 1) return out;
        out.addProperty("search_recommend", s(home, "search_recommend"));
        out.add("notice", a(home, "notices"));
        out.add("lbt", banners(r));
        out.add("new_game_recommend", o("list", games(r, all(r, g -> J.n(g, "is_first_hair") == 1 || J.n(g, "state") == 1))));
        out.add("new_game_notice", o("list", J.map(upcoming(r), g -> {
            JsonObject v = game(r, g);
            v.addProperty("time", s(g, "online_time"));
            return v;
        })));
        out.add("custom", o("custom_img", s(home, "custom_img"), "custom_tag", likedTags(r, u)));
        out.add("open_service", o("list", J.map(r.db.filter("open_services", x -> s(x, "time").compareTo(J.now().substring(0, 10)) >= 0), x -> {
            JsonObject g = Views.gameOf(r, s(x, "game_id"));
            return o("gameid", s(g, "game_id"), "game_name", s(g, "game_name"), "game_icon", s(g, "icon"), "time", s(x, "time"), "service", s(x, "service_name"));
        })));
        out.add("exchange", o("list", J.map(r.db.all("goods"), WelfareRoutes::exchangeItem)));
        return out;
    }

    private static Object home(Req r) {
        JsonObject home = r.db.setting("home");
        return o("search_hint", s(home, "search_recommend"), "lbt", banners(r), "notice", a(home, "notices").size() > 0 ? a(home, "notices").get(0) : o(),
                "new_games", games(r, upcoming(r)), "ranking_download_games", games(r, sorted(r, all(r, g -> J.n(g, "state") == 0), "2")),
                "ranking_recharge_games", games(r, sorted(r, all(r, g -> J.n(g, "state") == 0), "3")),
                "discount_games", games(r, all(r, g -> s(g, "kind").equals("discount"))), "bt_games", games(r, all(r, g -> s(g, "kind").equals("bt"))),
                "welfare_games", games(r, all(r, g -> r.db.where("gifts", "gameid", s(g, "game_id")).size() > 0)),
                "h5_games", games(r, all(r, g -> J.n(g, "webgame") == 1)),
                "discount_img", s(home, "discount_img"), "bt_img", s(home, "bt_img"), "h5_img", s(home, "h5_img"));
    }
}
