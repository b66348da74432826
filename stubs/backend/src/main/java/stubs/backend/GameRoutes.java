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

import static stubs.backend.Json.array;
import static stubs.backend.Json.object;
import static stubs.backend.Json.string;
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
        b.on("app306/hotGame", r -> object("list", games(r, sorted(r, all(r, g -> true), "2"))));
        b.on("appIndex306/selectGame", r -> {
            JsonObject u = r.userOpt();
            return object("custom_img", string(r.db.setting("home"), "custom_img"), "custom_tag", likedTags(r, u),
                    "recommend_list", Json.map(r.db.all("topics"), t -> object("recommend_img", string(t, "img"), "recommend_url", string(t, "url"))),
                    "classify_list", Json.map(r.db.all("categories"), c -> object("tip_id", string(c, "tip_id"), "type", Json.integer(c, "type"), "name", string(c, "name"), "classify_img", string(c, "img"))));
        });
        b.on("background_theme/find_index_four", r -> object("list", Json.map(r.db.all("topics"), Json::withAliases)));
        b.on("app313/findFlow", r -> Json.map(r.page(r.db.all("comments")), c -> {
            JsonObject g = Views.gameOf(r, string(c, "gameid"));
            return object("flow_img", string(g, "img"), "flow_video", string(g, "video"), "title", string(g, "game_name"), "comment_heat", string(c, "comment"),
                    "gameid", string(c, "gameid"), "type", 1, "is_comment", string(c, "id"), "comment_sum", String.valueOf(r.db.where("comments", "gameid", string(c, "gameid")).size()),
                    "comment_fabulous", String.valueOf(array(c, "fabulous").size()), "source", string(Views.userBrief(r, string(c, "uid")), "usernick"), "isCenter", false, "url", "");
        }));
        b.on("appIndex306/lableList", r -> {
            JsonObject u = r.userOpt();
            // "ids" are the tags on screen: the next ten are the others, topped up with those on screen.
            List<String> shown = java.util.Arrays.asList(r.param("ids").split("[,，\\s]+"));
            List<JsonObject> next = r.db.filter("tags", t -> !shown.contains(string(t, "tip_id")));
            next.addAll(r.db.filter("tags", t -> shown.contains(string(t, "tip_id"))));
            return object("list", Json.map(Json.page(next, 0, 10), t -> like(Views.tag(t), u)), "user_lable", likedTags(r, u));
        });
        b.on("appIndex306/setLable", r -> {
            JsonObject u = r.user();
            JsonArray ids = new JsonArray();
            for (String id : r.param("ids").split("[,，\\s]+")) if (!id.isEmpty() && r.db.get("tags", "tip_id", id) != null) ids.add(id);
            check(ids.size() > 0, "请至少选择一个标签");
            u.add("likes", ids);
            return r.ok("保存成功", null);
        });
        b.on("appIndex306/selectGameList", r -> object("list", games(r, likedGames(r, ""))));
        b.on("app307/selectGameRecommend", r -> {
            JsonObject u = r.userOpt();
            String label = r.param("label_id").equals("0") ? "" : r.param("label_id");
            List<JsonObject> list = likedGames(r, label);
            if (r.intParam("type", 0) == 1) list = list.stream().filter(g -> string(g, "kind").equals("discount")).collect(Collectors.toList());
            if (r.intParam("type", 0) == 2) list = list.stream().filter(g -> string(g, "kind").equals("bt")).collect(Collectors.toList());
            JsonArray labels = Json.map(r.db.filter("tags", t -> u == null || Json.contains(array(u, "likes"), string(t, "tip_id"))),
                    t -> object("tip_id", Json.integer(t, "tip_id"), "name", string(t, "name"), "select", string(t, "tip_id").equals(label)));
            return object("list", games(r, r.page(list)), "label", labels, "user_count",
                    Json.map(Json.page(r.db.all("tags"), 0, 3), t -> object("name", string(t, "name"),
                            "txt", r.db.filter("users", x -> Json.contains(array(x, "likes"), string(t, "tip_id"))).size() + "人喜欢")));
        });

        // game lists
        b.on("app313/gameList", r -> {
            String kind = r.intParam("type", 0) == 1 ? "bt" : "discount";
            return games(r, r.page(sorted(r, all(r, g -> string(g, "kind").equals(kind)), r.param("order"))));
        });
        b.on("t212sdk/btGameList", r -> object("bt_url", string(r.db.setting("home"), "bt_img"), "bt_games", games(r, r.page(all(r, g -> string(g, "kind").equals("bt"))))));
        b.on("t212sdk/discountGameList", r -> object("discount_games", games(r, r.page(all(r, g -> string(g, "kind").equals("discount"))))));
        b.on("app313/getLabelGame", r -> games(r, r.page(sorted(r, all(r, g -> hasTip(g, r.param("label_id"))), r.param("order")))));
        b.on("index_search/clickLabelSearch", r -> object("tips", tipsOf(r, all(r, g -> hasTip(g, r.param("tip_id")))),
                "games", games(r, r.page(all(r, g -> hasTip(g, r.param("tip_id")))))));
        b.on("index_search/searchBoxDisplay", r -> {
            String kw = r.param("keyword");
            List<JsonObject> found = Json.page(byName(r, kw), 0, 5);
            JsonArray tips = Json.map(r.db.filter("tags", t -> !kw.isEmpty() && string(t, "name").contains(kw)), Views::tag);
            tips.addAll(Json.map(found, g -> object("tip_id", string(g, "game_id"), "name", string(g, "game_name"), "type", 2)));
            return object("tips", tips, "games", games(r, found));
        });
        b.on("index_search/search", r -> {
            String kw = r.param("keyword");
            check(!kw.isEmpty(), "请输入搜索内容");
            logSearch(r, kw);
            List<JsonObject> found = byName(r, kw);
            return object("tips", tipsOf(r, found), "games", games(r, r.page(found)));
        });
        b.on("index_search/search_index_display", r -> object("tips", Json.map(r.db.all("tags"), Views::tag), "games", games(r, Json.page(sorted(r, all(r, g -> true), "2"), 0, 4))));
        b.on("app313/searchIndex", r -> object("search_recommend", string(r.db.setting("home"), "search_recommend"),
                "popular_search", Json.map(hotWords(r), w -> object("search_keyword", w)),
                "popular_label", Json.map(r.db.all("tags"), t -> object("name", string(t, "name"), "type", string(t, "type"), "tip_id", string(t, "tip_id")))));
        b.on("app313/searchApi", r -> {
            String kw = r.param("key_word");
            check(!kw.isEmpty(), "请输入搜索内容");
            logSearch(r, kw);
            List<JsonObject> found = byName(r, kw);
            List<JsonObject> grabs = r.db.filter("gifts", x -> string(x, "grab_name").contains(kw) || found.stream().anyMatch(g -> string(g, "game_id").equals(string(x, "gameid"))));
            return object("game_count", found.size(), "grab_count", grabs.size(), "game_list", games(r, found), "grab_list", Views.gifts(r, grabs));
        });
        b.on("t212sdk/t206search", r -> {
            String kw = r.param("key", "keyword", "key_word");
            if (kw.isEmpty()) return Json.map(hotWords(r), w -> object("game_name", w));
            return object("list", games(r, byName(r, kw)));
        });
        b.on("game_class_index/getLeiTwoList", r -> object("categories", Json.map(r.db.all("categories"), c -> {
            JsonObject v = Json.withAliases(c);
            v.addProperty("category_name", string(c, "name"));
            v.addProperty("id", string(c, "tip_id"));
            return v;
        })));
        b.on("game_class_index/getOneLeiGameList", r -> object("list", games(r, r.page(all(r, g -> hasTip(g, r.param("category_id")))))));
        b.on("t200sdk/listcategory", r -> games(r, r.page(all(r, g -> hasTip(g, r.param("category_id", "tip_id", "id", "type"))))));
        b.on("ranking_list/t310GetRankingList", r -> {
            String tag = r.param("gameid");
            List<JsonObject> l = all(r, g -> Json.integer(g, "state") == 0 && (tag.isEmpty() || tag.equals("0") || hasTip(g, tag)));
            return games(r, r.page(sorted(r, l, r.intParam("type", 0) == 1 ? "3" : "2")));
        });
        b.on("t210sdk/getOfficialRankingList", r -> games(r, r.page(sorted(r, all(r, g -> Json.integer(g, "state") == 0), "3"))));
        b.on("t200sdk/jxyx", r -> games(r, r.page(all(r, g -> g.has("featured") && g.get("featured").getAsBoolean()))));
        b.on("areas_of_list/t302Gamerecommend", r -> object("gameInfo", byDay(r, all(r, g -> Json.integer(g, "state") == 0))));
        b.on("index/t302NewGetZkGameAllList", r -> object("discount_list", games(r, r.page(all(r, g -> string(g, "kind").equals("discount"))))));
        b.on("index/t302NewGetNoDiscountGameAllList", r -> object("no_discount_list", games(r, r.page(all(r, g -> string(g, "kind").equals("normal"))))));
        b.on("app313/newGame", r -> object("gameInfo", byDay(r, r.page(all(r, g -> Json.integer(g, "state") == (r.intParam("type", 0) == 1 ? 1 : 0))))));
        b.on("t212sdk/qiGuoKaiFuAllList", r -> {
            String today = Json.now().substring(0, 10);
            int type = r.intParam("type", 0);
            List<JsonObject> l = r.db.filter("open_services", x -> {
                int c = string(x, "time").split(" ")[0].compareTo(today);
                return type == 0 ? c == 0 : type == 1 ? c > 0 : c < 0;
            });
            return servicesByDay(r, r.page(l));
        });
        b.on("app307/myGameService", r -> servicesByDay(r, r.db.where("open_services", "game_id", Views.needGame(r, r.param("game_id")).get("game_id").getAsString())));
        b.on("bt002sdk/getOneGameKaiFu", r -> {
            JsonObject g = Views.needGame(r, r.param("game_id"));
            JsonObject v = Json.pick(g, "icon game_name game_intro");
            v.add("services", Json.map(r.page(r.db.where("open_services", "game_id", string(g, "game_id"))), GameRoutes::service));
            return v;
        });
        b.on("game_detail_index/getSameLabelGames", r -> {
            JsonObject g = Views.needGame(r, r.param("game_id"));
            return object("list", games(r, r.page(all(r, x -> x != g && Json.strs(array(x, "tags")).stream().anyMatch(t -> Json.contains(array(g, "tags"), t))))));
        });
        b.on("gameManage/updateList", r -> {
            List<JsonObject> l = new ArrayList<>();
            try {
                for (JsonElement e : JsonParser.parseString(r.param("pkgs")).getAsJsonArray()) {
                    JsonObject pv = e.getAsJsonObject();
                    JsonObject g = r.db.get("games", "game_pkg", string(pv, "a"));
                    if (g != null && Json.integer(g, "versioncode") > Json.integer(pv, "b")) l.add(g);
                }
            } catch (RuntimeException e) {
                throw fail("参数错误");
            }
            return object("update_games", games(r, l));
        });
        b.on("app306/downloadGame", r -> {
            JsonObject g = Views.needGame(r, r.param("gameid", "game_id"));
            g.addProperty("downloads", Json.integer(g, "downloads") + 1);
            return null;
        });
        b.on("app306/keepPromptLog", r -> {
            r.db.add("clicks", null, object("uid", r.uid(), "game_id", r.param("game_id"), "type", r.param("type"), "time", Json.now()));
            return null;
        });

        // my games
        b.on("app313/myGame", r -> {
            JsonObject u = r.user();
            List<JsonObject> reserved = all(r, g -> r.db.filter("reservations", x -> string(x, "uid").equals(string(u, "uid")) && string(x, "game_id").equals(string(g, "game_id"))).size() > 0);
            List<JsonObject> played = WelfareRoutes.played(r, u);
            return object("order", games(r, reserved), "my_game", Json.map(played, g -> {
                JsonObject v = game(r, g);
                v.addProperty("msg", r.db.where("open_services", "game_id", string(g, "game_id")).isEmpty() ? string(g, "game_intro") : "新服：" + string(r.db.where("open_services", "game_id", string(g, "game_id")).get(0), "service_name"));
                v.addProperty("btn_txt", Json.integer(g, "webgame") == 1 ? "开始玩" : "打开");
                return v;
            }), "recommend", Json.map(all(r, g -> Json.integer(g, "state") == 0 && !played.contains(g)), g -> {
                JsonObject v = game(r, g);
                JsonArray tags = Views.tags(r, g);
                v.add("tags", tags.size() > 0 ? tags.get(0) : object("label_name", "", "color", ""));
                return v;
            }));
        });
        b.on("app307/myGame", r -> {
            JsonObject u = r.user();
            List<String> pkgs = java.util.Arrays.asList(r.param("pkgs").split(","));
            List<JsonObject> l = all(r, g -> WelfareRoutes.played(r, u).contains(g) || pkgs.contains(string(g, "game_pkg")));
            return object("has_played", !l.isEmpty(), "games", Json.map(r.page(l), g -> {
                JsonObject v = game(r, g);
                String id = string(g, "game_id");
                v.addProperty("status", pkgs.contains(string(g, "game_pkg")) ? 1 : 0);
                v.addProperty("msg", string(g, "game_intro"));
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
        b.on("app313/arrondiIndex", r -> detailHeader(r, Views.needGame(r, r.param("gameid", "game_id", "app_id"))));
        b.on("app313/arrondiDetails", r -> {
            JsonObject g = Views.needGame(r, r.param("gameid", "app_id"));
            String id = string(g, "game_id");
            List<JsonObject> comments = r.db.where("comments", "gameid", id);
            return object("basics", Json.pick(g, "qq_group qq_group_key open_service"),
                    "notices", array(g, "notices"), "game_res", Json.map(Json.strs(array(g, "shots")), e -> object("res_img_url", e, "res_video_url", "")),
                    "notes", string(g, "game_desc"), "activity", Json.map(r.db.where("events", "game_id", id), Views::event), "activity_sum", r.db.where("events", "game_id", id).size(),
                    "welfare", Json.map(r.db.where("gifts", "gameid", id), x -> object("welfare_name", string(x, "grab_name"), "welfare_icon", string(g, "icon"), "welfare_type", 1)),
                    "recommend", games(r, all(r, x -> x != g && string(x, "category_id").equals(string(g, "category_id")))),
                    "comments", Json.map(Json.page(comments, 0, 3), c -> comment(r, c)), "comment_sum", comments.size());
        });
        b.on("t209sdk/qiGuoGameHomePage", r -> {
            JsonObject g = Views.needGame(r, r.param("gameid", "game_id", "app_id"));
            JsonObject info = detailHeader(r, g);
            info.addProperty("appid", string(g, "app_id"));
            return object("game_info", info, "services", Json.map(r.db.where("open_services", "game_id", string(g, "game_id")), GameRoutes::service));
        });
        b.on("activity_index/game_act", r -> Json.map(r.page(r.db.filter("events", e -> r.param("game_id", "gameid", "app_id").isEmpty() || string(e, "game_id").equals(r.param("game_id", "gameid", "app_id")))), Views::event));

        // comments and replies
        b.on("app312/commentList", r -> {
            Views.needGame(r, r.param("gameid"));
            List<JsonObject> l = new ArrayList<>(r.db.where("comments", "gameid", r.param("gameid")));
            if (r.intParam("order", 0) == 1) l.sort(Comparator.comparing((JsonObject c) -> array(c, "fabulous").size()).reversed());
            else l.sort(Comparator.comparing((JsonObject c) -> string(c, "time")).reversed());
            return object("comment_list", Json.map(r.page(l), c -> comment(r, c)));
        });
        b.on("app312/commentAdd", r -> {
            JsonObject u = r.user();
            Views.needGame(r, r.param("gameid"));
            check(r.param("comment").trim().length() >= 5, "评论内容至少5个字");
            r.db.add("comments", "id", object("gameid", r.param("gameid"), "uid", string(u, "uid"), "comment", r.param("comment"), "game_time", r.param("time"), "time", Json.now(),
                    "fabulous", new JsonArray(), "step", new JsonArray()));
            return r.ok("评论成功", null);
        });
        b.on("app312/commentDynamic", r -> {
            JsonObject u = r.user();
            JsonObject c = need(r.db.get("comments", "id", r.param("id")), "评论不存在");
            Json.toggle(c, r.intParam("type", 1) == 2 ? "step" : "fabulous", string(u, "uid"));
            return object("fabulous_sum", array(c, "fabulous").size(), "step_sum", array(c, "step").size());
        });
        b.on("app313/replyList", r -> {
            JsonObject c = need(r.db.get("comments", "id", r.param("evaluate_id", "id")), "评论不存在");
            if (!r.param("msg_id").isEmpty()) {
                JsonObject m = r.db.get("messages", "id", r.param("msg_id"));
                if (m != null) m.addProperty("is_read", true);
            }
            JsonObject v = comment(r, c);
            v.add("reply", Json.map(r.page(r.db.where("replies", "comment_id", string(c, "id"))), x -> reply(r, x)));
            JsonObject g = Views.gameOf(r, string(c, "gameid"));
            v.addProperty("game_name", string(g, "game_name"));
            v.addProperty("game_icon", string(g, "icon"));
            v.addProperty("game_pkg", string(g, "game_pkg"));
            v.addProperty("type", r.intParam("type", 0));
            return v;
        });
        b.on("app313/replyAdd", r -> {
            JsonObject u = need(r.db.get("users", "uid", r.param("reply_uid", "uid")), "请先登录");
            JsonObject c = need(r.db.get("comments", "id", r.param("comment_id")), "评论不存在");
            check(!r.param("reply").trim().isEmpty(), "请输入回复内容");
            String to = r.param("be_reply_uid").isEmpty() ? string(c, "uid") : r.param("be_reply_uid");
            r.db.add("replies", "id", object("comment_id", string(c, "id"), "uid", string(u, "uid"), "be_reply_uid", to, "reply", r.param("reply"), "time", Json.now(), "fabulous", new JsonArray()));
            CommunityRoutes.notify(r, to, "1", string(u, "usernick") + " 回复了你", r.param("reply"), string(c, "id"));
            return r.ok("回复成功", null);
        });
        b.on("app313/replyDel", r -> {
            JsonObject u = r.user();
            JsonObject x = r.param("reply_id").isEmpty() ? r.db.get("comments", "id", r.param("comment_id")) : r.db.get("replies", "id", r.param("reply_id"));
            need(x, "内容不存在");
            check(string(x, "uid").equals(string(u, "uid")), "只能删除自己的内容");
            r.db.all(r.param("reply_id").isEmpty() ? "comments" : "replies").remove(x);
            return r.ok("删除成功", null);
        });
        b.on("app313/replyFabulous", r -> {
            JsonObject u = r.user();
            JsonObject x = need(r.db.get("replies", "id", r.param("id")), "回复不存在");
            Json.toggle(x, "fabulous", string(u, "uid"));
            return object("fabulous_sum", array(x, "fabulous").size());
        });

        // version, ads, share cards, H5 games
        b.on("app307/check", r -> r.db.setting("version"));
        b.on("app310/getIndexXuanFu", r -> r.db.setting("ad"));
        b.on("app310/getSplash", r -> r.db.setting("splash"));
        b.on("spread_image/get_game_spread_image", r -> r.db.setting("ad"));
        b.on("share/info", r -> shareFor(r, r.param("app_id")));
        b.on("share/detail", r -> shareFor(r, r.param("game_id")));
        b.on("v19mgc/shareGame", r -> shareFor(r, r.param("gameid", "game_id")));
        b.on("t207sdk/getChongIndexShare", r -> Views.share(r, "充值享折扣", "星游平台充值返利，邀请好友一起玩", "recharge"));
        b.on("t203sdk/getShare", r -> shareFor(r, r.param("gameid")));
        b.on("v19mgc/shareSuccess", r -> {
            r.db.add("shares", null, object("uid", r.uid(), "time", Json.now(), "what", r.param("type", "gameid")));
            return r.ok("分享成功", null);
        });
        b.on("t201sdk/newGetH5GameList", r -> games(r, r.page(all(r, g -> Json.integer(g, "webgame") == 1))));
        b.on("t203sdk/newGetH5GameList", r -> object("lbt", banners(r), "list", games(r, r.page(all(r, g -> Json.integer(g, "webgame") == 1)))));
        b.on("t205sdk/H5GameSearch", r -> object("list", games(r, byName(r, r.param("key")).stream().filter(g -> Json.integer(g, "webgame") == 1).collect(Collectors.toList()))));
        b.on("t201sdk/t207SaveH5GameLoginInfo", r -> {
            JsonObject u = r.user();
            JsonObject g = Views.needGame(r, r.param("appid"));
            check(Json.integer(g, "webgame") == 1, "该游戏不是H5游戏");
            return object("game_url", string(g, "download_url") + "?uid=" + string(u, "uid") + "&token=" + string(u, "token"), "horizontal", Json.integer(g, "horizontal"));
        });
        b.on("t204sdk/H5game_time_record", r -> {
            r.db.add("play_time", null, object("uid", r.uid(), "game_id", r.param("gameid", "appid"), "time", Json.now()));
            return null;
        });
    }

    static List<JsonObject> all(Req r, Predicate<JsonObject> p) {
        return r.db.filter("games", p);
    }

    static boolean hasTip(JsonObject g, String id) {
        return !id.isEmpty() && (Json.contains(array(g, "tags"), id) || string(g, "category_id").equals(id));
    }

    /** order 1: newest, 2: most downloaded, 3: most paid, other: as seeded. */
    static List<JsonObject> sorted(Req r, List<JsonObject> l, String order) {
        List<JsonObject> out = new ArrayList<>(l);
        if (order.equals("1")) out.sort(Comparator.comparing((JsonObject g) -> string(g, "online_time")).reversed());
        if (order.equals("2")) out.sort(Comparator.comparing((JsonObject g) -> Json.integer(g, "downloads")).reversed());
        if (order.equals("3")) out.sort(Comparator.comparing((JsonObject g) -> Json.integer(g, "paid")).reversed());
        return out;
    }

    static List<JsonObject> upcoming(Req r) {
        return all(r, g -> Json.integer(g, "state") == 1);
    }

    static List<JsonObject> byName(Req r, String kw) {
        String k = kw.toLowerCase();
        return all(r, g -> !k.isEmpty() && (string(g, "game_name").toLowerCase().contains(k) || string(g, "category").contains(kw)
                || Json.objs(Views.tags(r, g)).stream().anyMatch(t -> string(t, "name").equals(kw))));
    }

    static JsonArray tipsOf(Req r, List<JsonObject> games) {
        Map<String, JsonElement> tips = new LinkedHashMap<>();
        for (JsonObject g : games) for (JsonElement t : Views.tags(r, g)) tips.put(string(t.getAsJsonObject(), "tip_id"), t);
        return Json.map(new ArrayList<>(tips.values()), t -> t);
    }

    static JsonObject like(JsonObject tag, JsonObject u) {
        tag.addProperty("like", u != null && Json.contains(array(u, "likes"), string(tag, "tip_id")));
        return tag;
    }

    static JsonArray likedTags(Req r, JsonObject u) {
        return Json.map(r.db.filter("tags", t -> u != null && Json.contains(array(u, "likes"), string(t, "tip_id"))), t -> like(Views.tag(t), u));
    }

    static List<JsonObject> likedGames(Req r, String label) {
        JsonObject u = r.userOpt();
        if (!label.isEmpty()) return all(r, g -> hasTip(g, label));
        if (u == null || array(u, "likes").size() == 0) return sorted(r, all(r, g -> Json.integer(g, "state") == 0), "2");
        return all(r, g -> Json.strs(array(u, "likes")).stream().anyMatch(t -> hasTip(g, t)));
    }

    static void logSearch(Req r, String kw) {
        r.db.add("search_log", null, object("uid", r.uid(), "keyword", kw, "time", Json.now()));
    }

    static List<String> hotWords(Req r) {
        Map<String, Long> n = r.db.all("search_log").stream().collect(Collectors.groupingBy(x -> string(x, "keyword"), Collectors.counting()));
        List<String> words = n.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed()).map(Map.Entry::getKey).collect(Collectors.toList());
        for (JsonObject g : sorted(r, all(r, g -> true), "2")) if (words.size() < 8 && !words.contains(string(g, "game_name"))) words.add(string(g, "game_name"));
        return words.subList(0, Math.min(8, words.size()));
    }

    static JsonArray byDay(Req r, List<JsonObject> l) {
        Map<String, List<JsonObject>> days = l.stream().sorted(Comparator.comparing((JsonObject g) -> string(g, "online_time")).reversed())
                .collect(Collectors.groupingBy(g -> string(g, "online_time"), LinkedHashMap::new, Collectors.toList()));
        return Json.map(new ArrayList<>(days.entrySet()), e -> object("time", e.getKey(), "gameList", games(r, e.getValue())));
    }

    static JsonObject service(JsonObject x) {
        return object("service_name", string(x, "service_name"), "service", string(x, "service_name"), "time", string(x, "time"),
                "is_new", string(x, "time").compareTo(Json.now()) > 0);
    }

    static JsonArray servicesByDay(Req r, List<JsonObject> l) {
        Map<String, List<JsonObject>> days = l.stream().collect(Collectors.groupingBy(x -> string(x, "time").split(" ")[0], LinkedHashMap::new, Collectors.toList()));
        return Json.map(new ArrayList<>(days.entrySet()), e -> object("online_time", e.getKey(), "games", Json.map(e.getValue(), x -> {
            JsonObject g = game(r, Views.gameOf(r, string(x, "game_id")));
            g.addProperty("service_name", string(x, "service_name"));
            g.addProperty("time", string(x, "time"));
            return g;
        })));
    }

    static JsonArray banners(Req r) {
        return Json.map(r.db.all("banners"), x -> {
            JsonObject v = Json.withAliases(x);
            v.addProperty("is_share_enable", false);
            return v;
        });
    }

    static JsonObject shareFor(Req r, String gameId) {
        if (gameId.isEmpty()) return Views.share(r, "星游游戏中心", "海量折扣手游，福利天天领", "app");
        JsonObject g = Views.needGame(r, gameId);
        return Views.share(r, string(g, "game_name"), string(g, "game_intro"), "game/" + string(g, "game_id"));
    }

    static JsonObject detailHeader(Req r, JsonObject g) {
        JsonObject v = game(r, g);
        JsonObject u = r.userOpt();
        String id = string(g, "game_id");
        JsonObject mine = u == null ? null : r.db.filter("comments", c -> string(c, "gameid").equals(id) && string(c, "uid").equals(string(u, "uid"))).stream().findFirst().orElse(null);
        v.addProperty("plain_label", string(g, "category"));
        v.addProperty("has_new_events", r.db.where("events", "game_id", id).size() > 0);
        v.addProperty("has_new_gift", r.db.where("gifts", "gameid", id).size() > 0);
        v.addProperty("is_show_pop", g.has("pop_notice"));
        // The price-protect notice shows by itself to a payer of a protected game; only a player of the game may comment.
        boolean paid = u != null && !ServiceRoutes.paidFor(r, u, g).isEmpty();
        boolean played = u != null && WelfareRoutes.played(r, u).contains(g);
        v.add("popup", object("msg", "", "qq", string(g, "qq_group"), "is_display", Json.integer(g, "price_protect") == 1 && paid));
        v.add("btn", object("discount", string(g, "discount"), "original_discount", string(g, "discount"), "is_discount", string(g, "kind").equals("discount"),
                "price_protect", Json.integer(g, "price_protect"), "discount_share", string(g, "kind").equals("discount"), "share_url", r.srv.baseUrl() + "share/game/" + id));
        v.addProperty("status", Json.integer(g, "state") == 1 ? 1 + Json.integer(v, "has_reserved") : Json.integer(g, "state") == 2 ? 0 : 3);
        v.addProperty("is_comment", Json.integer(v, "status") == 3 ? 1 : 0);
        v.addProperty("is_reg_comment", played ? 1 : 0);
        v.addProperty("is_download_comment", played ? 1 : 0);
        v.addProperty("online_time", String.valueOf(java.time.LocalDate.parse(string(g, "online_time")).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond()));
        v.addProperty("welfare_sum", r.db.where("gifts", "gameid", id).size() + r.db.where("events", "game_id", id).size());
        v.addProperty("iscoinpay", true);
        v.addProperty("is_my_comment", mine != null);
        v.addProperty("my_comment", mine == null ? "" : string(mine, "comment"));
        v.add("notices", array(g, "notices"));
        v.add("pop_games", games(r, Json.strs(array(g, "pop_games")).stream().map(x -> Views.needGame(r, x)).collect(Collectors.toList())));
        v.addProperty("download_count", String.valueOf(Json.integer(g, "downloads")));
        v.addProperty("apk_url", string(g, "download_url"));
        v.addProperty("coupon_remained", r.db.where("coupons", "game_id", id).size());
        v.add("share_title", g.get("game_name"));
        v.add("share_content", g.get("game_intro"));
        v.addProperty("share_url", r.srv.baseUrl() + "share/game/" + id);
        v.add("share_img", g.get("icon"));
        return v;
    }

    static JsonObject comment(Req r, JsonObject c) {
        JsonObject u = Views.userBrief(r, string(c, "uid"));
        JsonObject me = r.userOpt();
        String my = me == null ? "" : string(me, "uid");
        return object("id", string(c, "id"), "gameid", string(c, "gameid"), "comment", string(c, "comment"), "game_time", string(c, "game_time"), "uid", string(c, "uid"),
                "fabulous_sum", String.valueOf(array(c, "fabulous").size()), "step_sum", String.valueOf(array(c, "step").size()),
                "usernick", string(u, "usernick"), "avatar", string(u, "avatar"), "time", string(c, "time"),
                "is_fabulous", Json.contains(array(c, "fabulous"), my), "is_step", Json.contains(array(c, "step"), my),
                "reply_sum", r.db.where("replies", "comment_id", string(c, "id")).size(), "is_am", string(c, "uid").equals(my) ? 1 : 0,
                "reply", Json.map(Json.page(r.db.where("replies", "comment_id", string(c, "id")), 0, 2), x -> reply(r, x)));
    }

    static JsonObject reply(Req r, JsonObject x) {
        JsonObject u = Views.userBrief(r, string(x, "uid"));
        JsonObject to = Views.userBrief(r, string(x, "be_reply_uid"));
        JsonObject me = r.userOpt();
        String my = me == null ? "" : string(me, "uid");
        return object("id", string(x, "id"), "comment", string(x, "reply"), "reply", string(x, "reply"), "uid", string(x, "uid"), "usernick", string(u, "usernick"),
                "reply_name", string(u, "usernick"), "be_reply_name", string(to, "usernick"), "avatar", string(u, "avatar"), "time", string(x, "time"),
                "fabulous_sum", String.valueOf(array(x, "fabulous").size()), "step_sum", "0", "is_fabulous", Json.contains(array(x, "fabulous"), my),
                "is_step", false, "is_am", string(x, "uid").equals(my) ? 1 : 0, "is_my", string(x, "uid").equals(my), "game_time", "");
    }

    private static Object homePage(Req r) {
        JsonObject home = r.db.setting("home");
        JsonObject u = r.userOpt();
        List<JsonObject> rec = new ArrayList<>();
        for (JsonObject g : all(r, g -> Json.integer(g, "state") == 0)) {
            JsonObject v = game(r, g);
            rec.add(object("type", "0", "gameid", string(g, "game_id"), "url", "", "title", string(g, "game_name"), "desc", string(g, "game_intro"),
                    "welfare_count", Json.integer(v, "welfare_count"), "btn_txt", string(v, "btn_txt"), "cover_img", string(g, "img"), "icon", string(g, "icon")));
        }
        for (JsonObject t : r.db.all("topics")) rec.add(object("type", "1", "gameid", "", "url", string(t, "url"), "title", string(t, "title"),
                "desc", string(t, "desc"), "welfare_count", 0, "btn_txt", "查看", "cover_img", string(t, "img"), "icon", ""));
        JsonArray page = Json.map(r.page(rec), x -> x);
        long reg = u == null ? 0 : Json.integer(u, "reg_ts");
        int userType = u == null ? 0 : Json.secs() - reg < 7 * 86400 ? 1 : Json.integer(u, "user_type");
        JsonObject out = object("is_show", u == null, "user_type", userType, "user_time", reg + 7 * 86400, "index_recommend", page);
        if (r.intParam("cpi", 0) > 1) return out;
        out.addProperty("search_recommend", string(home, "search_recommend"));
        out.add("notice", array(home, "notices"));
        out.add("lbt", banners(r));
        out.add("new_game_recommend", object("list", games(r, all(r, g -> Json.integer(g, "is_first_hair") == 1 || Json.integer(g, "state") == 1))));
        out.add("new_game_notice", object("list", Json.map(upcoming(r), g -> {
            JsonObject v = game(r, g);
            v.addProperty("time", string(g, "online_time"));
            return v;
        })));
        out.add("custom", object("custom_img", string(home, "custom_img"), "custom_tag", likedTags(r, u)));
        out.add("open_service", object("list", Json.map(r.db.filter("open_services", x -> string(x, "time").compareTo(Json.now().substring(0, 10)) >= 0), x -> {
            JsonObject g = Views.gameOf(r, string(x, "game_id"));
            return object("gameid", string(g, "game_id"), "game_name", string(g, "game_name"), "game_icon", string(g, "icon"), "time", string(x, "time"), "service", string(x, "service_name"));
        })));
        out.add("exchange", object("list", Json.map(r.db.all("goods"), WelfareRoutes::exchangeItem)));
        return out;
    }

    private static Object home(Req r) {
        JsonObject home = r.db.setting("home");
        return object("search_hint", string(home, "search_recommend"), "lbt", banners(r), "notice", array(home, "notices").size() > 0 ? array(home, "notices").get(0) : object(),
                "new_games", games(r, upcoming(r)), "ranking_download_games", games(r, sorted(r, all(r, g -> Json.integer(g, "state") == 0), "2")),
                "ranking_recharge_games", games(r, sorted(r, all(r, g -> Json.integer(g, "state") == 0), "3")),
                "discount_games", games(r, all(r, g -> string(g, "kind").equals("discount"))), "bt_games", games(r, all(r, g -> string(g, "kind").equals("bt"))),
                "welfare_games", games(r, all(r, g -> r.db.where("gifts", "gameid", string(g, "game_id")).size() > 0)),
                "h5_games", games(r, all(r, g -> Json.integer(g, "webgame") == 1)),
                "discount_img", string(home, "discount_img"), "bt_img", string(home, "bt_img"), "h5_img", string(home, "h5_img"));
    }
}
