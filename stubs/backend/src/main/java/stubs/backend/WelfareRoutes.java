// Part of the backend stand-in (stubs/backend), not part of the app: answers the welfare paths (gifts, coupons, tasks, K-store, levels, events, invitations).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.stream.Collectors;

import static stubs.backend.Json.array;
import static stubs.backend.Json.object;
import static stubs.backend.Json.string;
import static stubs.backend.Req.check;
import static stubs.backend.Req.fail;
import static stubs.backend.Req.need;

/** Gifts, coupons, coupon store, tasks, K-store, level and VIP, super member, events, sign-in, invite, subscribe, welfare. */
final class WelfareRoutes {
    static void register(BackendServer b) {
        // gift codes
        b.on("app312/getgrabV1", r -> grab(r, r.param("lbid")));
        b.on("app308/grabExchange", r -> object("code", string((JsonObject) grab(r, r.param("gid")), "grab_code")));
        b.on("app312/getothergrab", r -> {
            JsonObject u = token(r);
            JsonObject gf = need(r.db.get("gifts", "grab_id", r.param("lbid")), "礼包不存在");
            JsonObject v = Views.gift(r, gf);
            check(Json.integer(v, "grab_remain") == 0, "礼包还有剩余，请直接领取");
            List<JsonObject> taken = r.db.where("grab_log", "grab_id", string(gf, "grab_id"));
            check(!taken.isEmpty(), "暂无可淘的号");
            String code = string(taken.get((int) (Json.secs() % taken.size())), "code");
            r.db.add("grab_log", null, object("uid", string(u, "uid"), "grab_id", string(gf, "grab_id"), "code", code, "type", "tao", "time", Json.now()));
            return r.ok("淘号成功", object("grab_code", code, "app_ad", "", "coupons", gameCoupons(r, string(gf, "gameid"))));
        });
        b.on("app308/grabList", r -> {
            JsonObject g = need(r.db.get("games", "game_pkg", r.param("gname")), "游戏不存在");
            List<JsonObject> l = r.db.where("gifts", "gameid", string(g, "game_id"));
            return object("game", object("gamename", string(g, "game_name"), "icon", string(g, "icon"), "sum", String.valueOf(l.size()), "explain", string(g, "game_intro")),
                    "grab", Json.map(l, x -> {
                        JsonObject v = Views.gift(r, x);
                        v.addProperty("type", Json.integer(x, "grab_vip"));
                        v.addProperty("created", string(x, "time"));
                        v.addProperty("timeout", string(x, "end_time"));
                        return v;
                    }));
        });
        b.on("app313/grabDetails", r -> Views.gift(r, need(r.db.get("gifts", "grab_id", r.param("id")), "礼包不存在")));
        b.on("app313/gameGrab", r -> {
            String kw = r.param("key");
            List<JsonObject> gifts = r.db.filter("gifts", x -> kw.isEmpty() || string(x, "grab_name").contains(kw) || string(Views.gameOf(r, string(x, "gameid")), "game_name").contains(kw));
            if (r.intParam("type", 0) == 1) {
                List<JsonObject> gs = GameRoutes.all(r, g -> gifts.stream().anyMatch(x -> string(x, "gameid").equals(string(g, "game_id"))));
                return object("grab_list", new JsonArray(), "game_list", Json.map(r.page(gs), g -> giftGame(r, g)));
            }
            return object("grab_list", Views.gifts(r, r.page(gifts)), "game_list", new JsonArray());
        });
        b.on("app313/gameDetails", r -> giftsOfGame(r, Views.needGame(r, r.param("gameid"))));
        b.on("app312/packageDetails", r -> giftsOfGame(r, Views.needGame(r, r.param("gameid"))));
        b.on("app312/packageSearch", r -> Json.map(r.page(GameRoutes.byName(r, r.param("key")).stream()
                .filter(g -> !r.db.where("gifts", "gameid", string(g, "game_id")).isEmpty()).collect(Collectors.toList())), g -> giftGame(r, g)));
        b.on("t211sdk/grabLeiSortList", r -> Json.map(r.page(GameRoutes.all(r, g -> !r.db.where("gifts", "gameid", string(g, "game_id")).isEmpty()
                && (r.intParam("lei", 0) == 0 || r.db.where("gifts", "gameid", string(g, "game_id")).stream().anyMatch(x -> Json.integer(x, "lei") == r.intParam("lei", 0))))), g -> giftGame(r, g)));
        b.on("t209sdk/mygrablog", r -> {
            JsonObject u = r.user();
            String type = r.intParam("type", 0) == 1 ? "tao" : "grab";
            return Json.map(r.page(r.db.filter("grab_log", x -> string(x, "uid").equals(string(u, "uid")) && string(x, "type").equals(type))), x -> {
                JsonObject gf = r.db.get("gifts", "grab_id", string(x, "grab_id"));
                return object("grab_name", string(Views.gameOf(r, string(gf, "gameid")), "game_name") + " " + string(gf, "grab_name"), "grab_key", string(x, "code"),
                        "grab_desc", string(gf, "grab_info"), "time", string(x, "time"));
            });
        });
        b.on("t211sdk/guide_grab_reduce", r -> {
            need(r.db.get("gifts", "grab_id", r.param("lbid")), "礼包不存在");
            return null;
        });
        b.on("app312/woolList", r -> object("list", Views.gifts(r, r.page(r.db.filter("gifts", x -> Json.integer(x, "need_coin") == 0 && Json.integer(x, "need_level") == 0)))));
        b.on("grab_to_games/getSuggestGamesOfCoupon", r -> receiveCoupon(r, r.user(), need(r.db.get("coupons", "coupon_id", r.param("coupon_id")), "优惠券不存在")));
        b.on("t208sdk/chaGameGrabCou", r -> {
            JsonObject u = r.userOpt();
            return object("coupon", u != null && r.db.where("coupons", "game_id", r.param("gameid")).stream().anyMatch(c -> Json.integer(c, "free") == 1 && !hasCoupon(r, u, c)));
        });
        b.on("t208sdk/ReceiveCoupon", r -> {
            JsonObject u = r.user();
            List<JsonObject> free = r.db.filter("coupons", c -> string(c, "game_id").equals(r.param("gameid")) && Json.integer(c, "free") == 1 && !hasCoupon(r, u, c));
            check(!free.isEmpty(), "暂无可领取的代金券");
            for (JsonObject c : free) receiveCoupon(r, u, c);
            return r.ok("领取成功", null);
        });

        // my coupons
        b.on("app307/myCouponList", r -> {
            JsonObject u = r.user();
            int status = r.intParam("type", 1) + 2; // tabs 1 usable, 2 used, 3 expired; statuses 3 usable, 4 used, 5 expired
            return object("coupon_list", Json.map(r.page(r.db.filter("user_coupons", c -> string(c, "uid").equals(string(u, "uid")) && Json.integer(c, "status") == status)), WelfareRoutes::myCoupon));
        });
        b.on("my_coupon_list/qiguoMyCouponList", r -> object("coupon_list", Json.map(r.page(r.db.where("user_coupons", "uid", r.user().get("uid").getAsString())), WelfareRoutes::myCoupon)));
        b.on("app307/myCouponListDetails", r -> {
            JsonObject c = need(r.db.get("user_coupons", "id", r.param("id")), "优惠券不存在");
            check(string(c, "uid").equals(r.uid()), "优惠券不存在");
            return object("record_list", array(c, "records"));
        });
        b.on("app307/applyList", r -> {
            JsonObject c = need(r.db.get("user_coupons", "id", r.param("coupon_id")), "优惠券不存在");
            String kw = r.param("keywords");
            List<JsonObject> gs = GameRoutes.all(r, g -> (Json.integer(c, "scope_type") == 0 || string(c, "game_id").equals(string(g, "game_id"))) && (kw.isEmpty() || string(g, "game_name").contains(kw)));
            return object("list", Json.map(r.page(gs), g -> object("game_name", string(g, "game_name"), "game_icon", string(g, "icon"))));
        });
        b.on("exchange_code/exchangeFromCode", r -> {
            JsonObject u = r.user();
            JsonObject k = need(r.db.get("cdkeys", "cdkey", r.param("cdkey").trim()), "兑换码不存在");
            check(string(k, "used_by").isEmpty(), "兑换码已被使用");
            k.addProperty("used_by", string(u, "uid"));
            JsonObject c = receiveCoupon(r, u, need(r.db.get("coupons", "coupon_id", string(k, "coupon_id")), "兑换码无效"));
            return r.ok("兑换成功", c);
        });
        b.on("mgc/isvoucher", r -> object("is_voucher", r.userOpt() != null && r.db.filter("user_coupons", c -> string(c, "uid").equals(r.uid()) && Json.integer(c, "status") == 3).size() > 0));
        b.on("new_user_reg/newUserCouponDisplay", r -> object("send_coupon_data", Json.map(r.db.all("novice_coupons"),
                c -> object("type", Json.integer(c, "type"), "info", string(c, "name"), "amount", string(c, "price"), "count", 1)),
                "recommend_games", Views.games(r, r.page(GameRoutes.all(r, g -> string(g, "kind").equals("discount"))))));
        b.on("mgc/getinviteaward", r -> {
            JsonObject u = r.user();
            JsonObject c = need(r.db.get("coupons", "coupon_id", string(r.db.setting("invite"), "coupon_id")), "活动已结束");
            check(!hasCoupon(r, u, c), "已领取");
            return receiveCoupon(r, u, c);
        });

        // coupon store
        b.on("qiguo_coupon/onlyGameCoupon", r -> {
            JsonObject g = Views.needGame(r, r.param("game_id"));
            List<JsonObject> l = r.db.filter("coupons", c -> string(c, "game_id").equals(string(g, "game_id")) && Json.integer(c, "free") == 0);
            return object("game_info", object("game_name", string(g, "game_name"), "icon", string(g, "icon"), "coupon_num", String.valueOf(l.size()),
                    "active_time", string(r.db.setting("coupon_store"), "active_time"), "active_rule", string(r.db.setting("coupon_store"), "active_rule")),
                    "coupon_arr", Json.map(l, c -> storeCoupon(r, c)));
        });
        b.on("qiguo_coupon/coupon_detail", r -> storeCoupon(r, need(r.db.get("coupons", "coupon_id", r.param("coupon_id")), "优惠券不存在")));
        b.on("t208sdk/getFlGameAllList", r -> object("welfare_url", string(r.db.setting("coupon_store"), "url"), "welfare_games",
                Views.games(r, r.page(GameRoutes.all(r, g -> !r.db.where("coupons", "game_id", string(g, "game_id")).isEmpty())))));
        b.on("t202sdk/officeFouPtaib", r -> {
            JsonObject g = GameRoutes.all(r, x -> !r.db.where("coupons", "game_id", string(x, "game_id")).isEmpty()).stream().findFirst().orElse(null);
            if (g == null) return object("is_show", false);
            JsonObject v = Views.game(r, g);
            v.addProperty("is_show", true);
            return v;
        });
        b.on("rebate/rebateInfo", r -> {
            JsonObject g = Views.needGame(r, r.param("app_id"));
            List<JsonObject> l = r.db.filter("coupons", c -> string(c, "game_id").equals(string(g, "game_id")) && Json.integer(c, "special") == 1);
            return object("game_icon", string(g, "icon"), "game_name", string(g, "game_name"), "url", "", "status", l.isEmpty() ? 0 : 1, "count_time", 0, "start_time", Json.secs(),
                    "coupon_list", Json.map(l, c -> object("coupon_id", string(c, "coupon_id"), "name", string(c, "good_name"), "deduction_money", string(c, "real_price"),
                            "sell_price", string(c, "ractual_price"), "k_price", string(c, "coin_price"), "discount", string(c, "discount"), "remaind_percent", Json.decimal(c, "remaind_percent"))));
        });
        b.on("t212sdk/first_chong_list", r -> Views.games(r, r.page(GameRoutes.all(r, g -> !string(g, "first_discount").isEmpty()))));

        // tasks
        b.on("app317/taskList", r -> {
            JsonObject u = r.user();
            List<JsonObject> tasks = r.db.all("tasks");
            int active = active(r, u);
            List<JsonObject> rewards = Json.objs(array(r.db.setting("task_center"), "active_rewards"));
            JsonArray lit = Json.map(rewards, x -> object("active", Json.integer(x, "active"), "name", string(x, "name"), "img", string(x, "img"),
                    "is_receive", claimedToday(r, u, "active_" + string(x, "active")) ? 2 : active >= Json.integer(x, "active") ? 1 : 0));
            int upgrade = rewards.stream().mapToInt(x -> Json.integer(x, "active")).filter(n -> n > active).map(n -> n - active).min().orElse(0);
            return object("active", active, "active_upgrade", upgrade, "task_additional_reward", 0, "active_lit", lit,
                    "everyday_task", Json.map(tasks, t -> dailyTask(r, u, t)), "sign_in_txt", "每日签到领K豆", "exclusive_txt", "",
                    "k_fans", Json.integer(u, "k_fans"), "total_sum", tasks.size(), "complete_sum", tasks.stream().filter(t -> taskState(r, u, t) == 3).count(),
                    "signin_show", true, "exclusive_show", false);
        });
        b.on("app317/receiveReward", r -> {
            JsonObject u = r.user();
            JsonObject x = Json.objs(array(r.db.setting("task_center"), "active_rewards")).stream()
                    .filter(e -> string(e, "active").equals(r.param("active"))).findFirst().orElseThrow(() -> fail("奖励不存在"));
            check(active(r, u) >= Json.integer(x, "active"), "活跃度不足");
            check(!claimedToday(r, u, "active_" + string(x, "active")), "今日已领取");
            claim(r, u, "active_" + string(x, "active"));
            kfans(r, u, Json.integer(x, "k_fans"), "活跃度奖励");
            return r.ok("领取成功", null);
        });
        b.on("app312/receiveTask", r -> {
            JsonObject u = r.user();
            JsonObject t = need(r.db.get("tasks", "task_id", r.param("id")), "任务不存在");
            if (r.db.filter("task_accept", x -> string(x, "uid").equals(string(u, "uid")) && string(x, "task_id").equals(string(t, "task_id"))).isEmpty())
                r.db.add("task_accept", null, object("uid", string(u, "uid"), "task_id", string(t, "task_id"), "time", Json.now()));
            return r.ok("已接受任务", null);
        });
        b.on("app312/completeTask", r -> claimTask(r, r.param("id"), false));
        b.on("app312/replacement", r -> claimTask(r, r.param("id"), true));
        b.on("app312/upShareTask", r -> {
            JsonObject u = r.user();
            r.db.add("shares", null, object("uid", string(u, "uid"), "task_id", r.param("id"), "time", Json.now()));
            return r.ok("分享成功", null);
        });
        b.on("app312/taskDetails", r -> {
            JsonObject u = r.user();
            JsonObject t = need(r.db.get("tasks", "task_id", r.param("id")), "任务不存在");
            JsonObject g = Views.gameOf(r, string(t, "gameid"));
            int st = taskState(r, u, t);
            JsonObject v = Json.withAliases(t);
            boolean accepted = !r.db.filter("task_accept", x -> string(x, "uid").equals(string(u, "uid")) && string(x, "task_id").equals(string(t, "task_id"))).isEmpty();
            // The detail screen's states: 1 accept, 2 go and do it, 3 claim, 5 done.
            v.addProperty("task_current_status", String.valueOf(st == 3 ? 5 : st == 1 ? 3 : accepted ? 2 : 1));
            v.addProperty("task_current_msg", st == 3 ? "已完成" : st == 1 ? "可领取" : "进行中");
            v.addProperty("task_remaining_number", "1");
            v.addProperty("game_id", string(t, "gameid"));
            v.addProperty("game_pkg", string(g, "game_pkg"));
            v.addProperty("task_avatar", string(g, "icon"));
            v.addProperty("jump_url", string(t, "jump_url"));
            v.addProperty("next_time", 0);
            v.add("task_log", Json.map(r.db.filter("task_claims", x -> string(x, "uid").equals(string(u, "uid")) && string(x, "what").equals("task_" + string(t, "task_id"))),
                    x -> object("id", string(x, "time"), "task_sign", string(t, "task_name"), "is_complete", "1", "operation", "领取奖励", "create_time", string(x, "time"),
                            "task_status_explain", "已发放" + string(t, "task_reward") + "K豆", "is_replacement", 0)));
            JsonObject sh = Views.share(r, string(t, "task_name"), string(t, "task_desc"), "task/" + string(t, "task_id"));
            for (String k : new String[]{"share_url", "share_icon", "share_content", "share_title"}) v.add(k, sh.get(k));
            return v;
        });
        b.on("app317/noviceTask", r -> stageTasks(r, "novice"));
        b.on("app317/regressionTask", r -> stageTasks(r, "regression"));
        b.on("app317/loginReward", r -> {
            JsonObject u = r.user();
            JsonObject day = Json.objs(array(r.db.setting("novice"), "login")).stream()
                    .filter(e -> string(e, "id").equals(r.param("id"))).findFirst().orElseThrow(() -> fail("奖励不存在"));
            check(!claimedEver(r, u, "login_" + string(day, "id")), "已领取");
            check(Json.integer(day, "id") <= loginDays(r, u), "登录天数不足");
            claim(r, u, "login_" + string(day, "id"));
            kfans(r, u, Json.integer(day, "kfans"), "登录奖励");
            return r.ok("领取成功", null);
        });
        b.on("app317/taskDetails", r -> {
            JsonObject u = r.user();
            JsonObject t = stageTask(r, r.param("type"));
            return object("logo", string(r.db.setting("app"), "icon"), "task_name", string(t, "name"), "time", string(r.db.setting("novice"), "time"), "range", "新用户",
                    "k_fans", string(t, "kfans"), "remarks", string(t, "desc"), "state", stageState(r, u, t), "task_type", r.intParam("task_type", 0), "type", Json.integer(t, "type"),
                    "log", Json.map(r.db.filter("task_claims", x -> string(x, "uid").equals(string(u, "uid")) && string(x, "what").equals("stage_" + string(t, "type"))),
                            x -> object("operation", "领取奖励", "stress", string(x, "time"))));
        });
        b.on("app317/taskReceiveReward", r -> {
            JsonObject u = r.user();
            JsonObject t = stageTask(r, r.param("type"));
            int st = stageState(r, u, t);
            check(st != 2, "已领取");
            check(st == 1, "任务未完成");
            claim(r, u, "stage_" + string(t, "type"));
            kfans(r, u, Json.integer(t, "kfans"), string(t, "name"));
            return r.ok("领取成功", null);
        });
        b.on("app317/share", r -> {
            JsonObject u = r.user();
            JsonObject inv = r.db.setting("invite");
            JsonObject v = object("url", r.srv.baseUrl() + "share/invite/" + string(u, "uid"), "is_receive", claimedEver(r, u, "invite_share_gift") ? 2 : claimedEver(r, u, "invite_share") ? 1 : 0);
            for (String k : new String[]{"login", "recharge", "cumulative_login", "svip", "reacharge_morethan_30"}) {
                int got = (int) r.db.filter("task_claims", x -> string(x, "uid").equals(string(u, "uid")) && string(x, "what").startsWith("invite_" + k)).size();
                long left = Math.max(0, invited(r, u, k) - got);
                v.add(k, object("received_sum", got, "not_received_sum", left, "not_received_kfans", left * Json.integer(inv, "kfans")));
            }
            return v;
        });
        b.on("app317/receiveShare", r -> {
            JsonObject u = r.user();
            String what = "invite_share";
            if (r.intParam("type", 0) == 1) {
                check(claimedEver(r, u, what), "请先分享");
                check(!claimedEver(r, u, what = "invite_share_gift"), "已领取");
            } else if (r.intParam("type", 0) > 1) {
                String[] kinds = {"login", "cumulative_login", "recharge", "svip", "reacharge_morethan_30"};
                String k = kinds[Math.min(kinds.length + 1, r.intParam("type", 2)) - 2];
                long got = r.db.filter("task_claims", x -> string(x, "uid").equals(string(u, "uid")) && string(x, "what").startsWith("invite_" + k)).size();
                check(got < invited(r, u, k), "暂无可领取的奖励");
                what = "invite_" + k + "_" + got;
            } else check(!claimedEver(r, u, what), "已领取");
            claim(r, u, what);
            if (r.intParam("type", 0) > 0) kfans(r, u, Json.integer(r.db.setting("invite"), "kfans"), "邀请奖励");
            return r.ok("领取成功", null);
        });
        b.on("user_level_system/v303_getUserTaskInfo", r -> {
            JsonObject u = r.user();
            JsonArray single = new JsonArray(), daily = new JsonArray();
            for (JsonObject t : r.db.all("tasks")) {
                int st = taskState(r, u, t);
                JsonObject v = object("task_id", string(t, "task_id"), "task_type", string(t, "task_type"), "task_name", string(t, "task_name"), "rewards_times", "1",
                        "task_rewards_value", string(t, "task_active"), "task_rewards_fans", string(t, "task_reward"), "has_completed", st == 3 ? "1" : "0",
                        "need_times", "1", "complete_times", st == 2 ? "0" : "1", "get_id", string(t, "task_id"), "game_id", string(t, "gameid"));
                (t.has("once") ? single : daily).add(v);
            }
            return object("total_kfen", String.valueOf(r.db.all("tasks").stream().mapToInt(t -> Json.integer(t, "task_reward")).sum()),
                    "got_kfen", String.valueOf(r.db.all("tasks").stream().filter(t -> taskState(r, u, t) == 3).mapToInt(t -> Json.integer(t, "task_reward")).sum()),
                    "single_tasks", single, "daily_tasks", daily);
        });
        b.on("user_level_system/getTaskPrize", r -> claimTask(r, r.param("task_id", "get_id"), false));
        b.on("user_level_system/doLoginAndPayTask", r -> claimTask(r, r.param("task_id", "get_id"), false));
        b.on("user_level_system/getDownloadTaskGame", r -> {
            JsonObject t = need(r.db.get("tasks", "task_id", r.param("task_id")), "任务不存在");
            return object("list", Views.games(r, r.page(GameRoutes.all(r, g -> string(t, "gameid").isEmpty() || string(g, "game_id").equals(string(t, "gameid"))))));
        });
        b.on("app313/taskDisplay", r -> {
            JsonObject g = Views.needGame(r, r.param("app_id"));
            JsonObject u = r.userOpt();
            List<JsonObject> qs = r.db.where("quiz", "game_id", string(g, "game_id"));
            long right = u == null ? 0 : qs.stream().filter(q -> r.db.filter("quiz_answers", x -> string(x, "uid").equals(string(u, "uid"))
                    && string(x, "task_id").equals(string(q, "task_id")) && Json.integer(x, "answer") == Json.integer(q, "correct_option")).size() > 0).count();
            JsonObject v = Views.game(r, g);
            v.addProperty("game_icon", string(g, "icon"));
            v.addProperty("percentage", qs.isEmpty() ? 0 : (int) (right * 100 / qs.size()));
            v.add("tasks", Json.map(qs, q -> {
                JsonObject x = q.deepCopy();
                JsonObject ans = u == null ? null : r.db.filter("quiz_answers", y -> string(y, "uid").equals(string(u, "uid")) && string(y, "task_id").equals(string(q, "task_id"))).stream().findFirst().orElse(null);
                x.addProperty("task_answer", ans == null ? 0 : Json.integer(ans, "answer"));
                return x;
            }));
            return v;
        });
        b.on("first_coupon_act/receiveActCouponGrab", r -> {
            JsonObject u = r.user();
            JsonObject g = Views.needGame(r, r.param("app_id"));
            if (!r.param("tasks").isEmpty()) {
                try {
                    for (JsonElement e : JsonParser.parseString(r.param("tasks")).getAsJsonArray()) {
                        JsonObject t = e.getAsJsonObject();
                        r.db.all("quiz_answers").removeIf(x -> string(x, "uid").equals(string(u, "uid")) && string(x, "task_id").equals(string(t, "task_id")));
                        r.db.add("quiz_answers", null, object("uid", string(u, "uid"), "task_id", string(t, "task_id"), "answer", Json.integer(t, "task_answer")));
                    }
                } catch (RuntimeException e) {
                    throw fail("参数错误");
                }
            }
            List<JsonObject> qs = r.db.where("quiz", "game_id", string(g, "game_id"));
            boolean all = qs.stream().allMatch(q -> r.db.filter("quiz_answers", x -> string(x, "uid").equals(string(u, "uid")) && string(x, "task_id").equals(string(q, "task_id"))
                    && Json.integer(x, "answer") == Json.integer(q, "correct_option")).size() > 0);
            if (all) {
                reserve(r, u, g);
                // the voucher that the app announces, given once
                JsonObject c = voucher(r, g);
                if (c != null && !hasCoupon(r, u, c)) receiveCoupon(r, u, c);
            }
            return r.ok(all ? "领取成功" : "答案不正确", object("success", all, "reservation", firstCoupon(r, g)));
        });

        // K-store and exchange
        b.on("app309/goodsList", r -> object("roll_list", Json.map(Json.page(r.db.all("exchanges"), 0, 5), x -> string(Views.userBrief(r, string(x, "uid")), "usernick") + " 兑换了 " + string(x, "content")),
                "goods_list", Json.map(r.page(r.db.all("goods")), WelfareRoutes::exchangeItem)));
        b.on("app309/goodsInfo", r -> {
            JsonObject gd = need(r.db.get("goods", "id", r.param("goods_id")), "商品不存在");
            JsonObject v = exchangeItem(gd);
            v.addProperty("inventory", string(gd, "inventory"));
            return v;
        });
        b.on("app308/goodsExchange", WelfareRoutes::exchange);
        b.on("app308/goodsExchange2", r -> {
            JsonObject u = r.user();
            List<JsonObject> mine = r.db.filter("exchanges", x -> string(x, "uid").equals(string(u, "uid")) && string(x, "goods_id").equals(r.param("goods_id")));
            check(!mine.isEmpty(), "请先兑换该商品");
            check(!r.param("name").isEmpty() && (!r.param("address").isEmpty() || !r.param("qq").isEmpty() || !r.param("cellphone").isEmpty()), "请填写完整的收货信息");
            JsonObject x = mine.get(mine.size() - 1);
            for (String k : new String[]{"name", "cellphone", "address", "qq"}) x.addProperty(k, r.param(k));
            return r.ok("提交成功", object("goods_type", Json.integer(x, "goods_type"), "code", string(x, "code")));
        });
        b.on("app308/exchangeLog", r -> object("recordList", Json.map(r.page(r.db.where("exchanges", "uid", r.user().get("uid").getAsString())), Json::withAliases)));

        // level, privileges, VIP, credit
        b.on("user_level_system/getUserLevelInfo", r -> level(r, r.user()));
        b.on("user_level_system/t302GetUserVipList", r -> object("rights", rights(r, r.user())));
        b.on("user_level_system/myIndexVipList", r -> object("list", Json.map(Json.objs(array(r.db.setting("levels"), "list")), l -> {
            return object("level_id", Json.integer(l, "level_id"), "growth_value", Json.integer(l, "growth_value"), "rights", rightsAt(r, Json.integer(l, "level_id")));
        })));
        b.on("user_level_system/getUserVipOneList", r -> {
            JsonObject u = r.user();
            return object("vip_info", "V" + Json.integer(u, "level_id") + "专享折扣", "vip_one_list", Json.map(r.db.all("level_discounts"), d -> {
                JsonObject v = Json.withAliases(d);
                long used = r.db.filter("discount_opens", x -> string(x, "uid").equals(string(u, "uid")) && string(x, "id").equals(string(d, "id"))).size();
                v.addProperty("have_use_num", String.valueOf(used));
                v.addProperty("status", used >= Json.integer(d, "can_use_num") || Json.integer(u, "level_id") < Json.integer(d, "level_id") ? 2 : used > 0 ? 1 : 0);
                return v;
            }));
        });
        b.on("user_level_system/openUseVipOne", r -> {
            JsonObject u = r.user();
            JsonObject d = need(r.db.get("level_discounts", "id", r.param("id")), "特权不存在");
            check(Json.integer(u, "level_id") >= Json.integer(d, "level_id"), "等级不足");
            check(r.db.filter("discount_opens", x -> string(x, "uid").equals(string(u, "uid")) && string(x, "id").equals(string(d, "id"))).size() < Json.integer(d, "can_use_num"), "使用次数已用完");
            r.db.add("discount_opens", null, object("uid", string(u, "uid"), "id", string(d, "id"), "time", Json.now()));
            return r.ok("开通成功", null);
        });
        b.on("user_level_system/getMyLevelIndex", r -> {
            JsonObject u = r.user();
            double sum = r.db.filter("user_coupons", c -> string(c, "uid").equals(string(u, "uid")) && Json.integer(c, "status") == 3).stream().mapToDouble(c -> Json.decimal(c, "balance")).sum();
            return object("coupon_arr", object("all_price", String.format("%.2f", sum)));
        });
        b.on("user_level_system/getLevelSortList", r -> object("list", Json.map(r.page(r.db.all("users").stream()
                .sorted((x, y) -> Json.integer(y, "growth_value") - Json.integer(x, "growth_value")).collect(Collectors.toList())), u -> {
            JsonObject v = Json.pick(u, "uid usernick avatar level_id");
            v.addProperty("id", String.valueOf(Json.integer(level(r, u), "sort_id")));
            v.addProperty("member_id", string(u, "uid"));
            return v;
        })));
        b.on("user_level_system/t302GetLevelSortPlayGames", r -> {
            JsonObject other = need(r.db.get("users", "uid", r.param("qiguoid")), "用户不存在");
            return object("followed", Json.contains(array(r.user(), "follow"), string(other, "uid")), "games", Views.games(r, played(r, other)));
        });
        b.on("user_level_system/followOrDelete", r -> CommunityRoutes.follow(r, r.param("qiguoid"), r.intParam("type", 1) == 1));
        b.on("user_level_system/chaXunVipUserContact", r -> Json.pick(r.user(), "cellphone qq wechat"));
        b.on("user_level_system/submitVipUserContact", r -> {
            JsonObject u = r.user();
            check(!r.param("qq").isEmpty() || !r.param("wechat").isEmpty() || !r.param("cellphone").isEmpty(), "请至少填写一种联系方式");
            for (String k : new String[]{"qq", "wechat"}) u.addProperty(k, r.param(k));
            if (!r.param("cellphone").isEmpty()) u.addProperty("vip_cellphone", r.param("cellphone"));
            return r.ok("提交成功", null);
        });
        b.on("user_level_system/getUseKfansValueList", r -> {
            JsonObject u = r.user();
            boolean spent = r.intParam("type", 0) == 1;
            return object("list", Json.map(r.page(r.db.filter("kfen_log", x -> string(x, "uid").equals(string(u, "uid")) && (Json.integer(x, "kfen") < 0) == spent)), x -> {
                JsonObject v = Json.withAliases(x);
                v.addProperty("kfen", String.valueOf(Math.abs(Json.integer(x, "kfen"))));
                v.addProperty("growth_value", String.valueOf(Math.max(0, Json.integer(x, "growth_value"))));
                return v;
            }));
        });
        b.on("overdraft/overdraftInfo", r -> object("status", Json.integer(r.user(), "overdraft_status")));
        b.on("overdraft/overdraftList", r -> {
            JsonObject u = r.user();
            JsonObject cfg = r.db.setting("overdraft");
            int used = r.db.filter("overdrafts", x -> string(x, "uid").equals(string(u, "uid")) && Json.integer(x, "status") == 1).stream().mapToInt(x -> Json.integer(x, "overdraft_money")).sum();
            return object("rights_name", string(cfg, "name"), "status", Json.integer(u, "overdraft_status") == 2 ? 2 : 1, "credit_money", Json.integer(cfg, "credit"), "surplus_money", Json.integer(cfg, "credit") - used,
                    "repay_money", used, "is_bind_cellphone", string(u, "cellphone").isEmpty() ? 0 : 1, "is_identification", string(u, "idcard").isEmpty() ? 0 : 1,
                    "order_list", Json.map(r.page(r.db.where("overdrafts", "uid", string(u, "uid"))), Json::withAliases));
        });
        b.on("overdraft/overdraftApply", r -> {
            JsonObject u = r.user();
            check(Json.integer(u, "level_id") >= Json.integer(r.db.setting("overdraft"), "level_id"), "等级不足，无法开通");
            check(!string(u, "cellphone").isEmpty(), "请先绑定手机号");
            check(!string(u, "idcard").isEmpty(), "请先实名认证");
            int amount = r.intParam("overdraft_money", 0);
            int used = r.db.filter("overdrafts", x -> string(x, "uid").equals(string(u, "uid")) && Json.integer(x, "status") == 1).stream().mapToInt(x -> Json.integer(x, "overdraft_money")).sum();
            check(amount > 0 && amount + used <= Json.integer(r.db.setting("overdraft"), "credit"), "额度不足");
            r.db.add("overdrafts", null, object("uid", string(u, "uid"), "overdraft_money", String.valueOf(amount), "create_time", Json.now(), "status", 1, "reject_explain", ""));
            u.addProperty("overdraft_status", 2);
            coin(r, u, amount, "先玩后付");
            return r.ok("申请成功", null);
        });
        b.on("overdraft/overdraftRepay", r -> {
            JsonObject u = r.user();
            List<JsonObject> open = r.db.filter("overdrafts", x -> string(x, "uid").equals(string(u, "uid")) && Json.integer(x, "status") == 1);
            int due = open.stream().mapToInt(x -> Json.integer(x, "overdraft_money")).sum();
            check(due > 0, "暂无待还款");
            check(Json.decimal(u, "qiguo_coin") >= due, "K点余额不足");
            coin(r, u, -due, "先玩后付还款");
            open.forEach(x -> x.addProperty("status", 2));
            u.addProperty("overdraft_status", 0);
            return r.ok("还款成功", null);
        });

        // super member
        b.on("v323/svip/index", r -> {
            JsonObject u = r.user();
            JsonObject cfg = r.db.setting("svip");
            long signed = r.db.filter("task_claims", x -> string(x, "uid").equals(string(u, "uid")) && string(x, "what").startsWith("svip_sign")).size();
            JsonArray gifts = Json.map(Json.objs(array(cfg, "sign_gifts")), x0 -> {
                JsonObject x = x0.deepCopy();
                x.addProperty("status", Json.integer(x, "days") <= signed ? 1 : 0);
                return x;
            });
            return object("is_SVIP", isSvip(u), "today_signed", claimedToday(r, u, "svip_sign"), "expired_at", string(u, "svip_expired"),
                    "get_invite_reward_number", "0", "new_invite_number", String.valueOf(r.db.where("users", "inviter", string(u, "uid")).size()),
                    "invite_reward_days", string(cfg, "invite_reward_days"), "coupon_example", cfg.get("coupon_example"), "products", cfg.get("products"), "sign_gifts", gifts);
        });
        b.on("v323/svip/sign", r -> {
            JsonObject u = r.user();
            check(isSvip(u), "开通超级会员后可领取");
            check(!claimedToday(r, u, "svip_sign"), "今日已领取");
            claim(r, u, "svip_sign");
            kfans(r, u, Json.integer(r.db.setting("svip"), "daily_kfans"), "超级会员每日奖励");
            return r.ok("领取成功", null);
        });
        b.on("v323/svip/detail", r -> {
            JsonObject u = r.user();
            return object("data", Json.map(r.page(r.db.filter("kfen_log", x -> string(x, "uid").equals(string(u, "uid")) && string(x, "content").contains("会员"))),
                    x -> object("desc", string(x, "content"), "text", string(x, "kfen"), "create_time", string(x, "time"))));
        });
        b.on("v323/svip/confirmOrder", r -> {
            JsonObject u = r.user();
            return object("account", string(u, "username"), "expired_at", string(u, "svip_expired"), "is_SVIP", isSvip(u));
        });

        // events
        b.on("activity_index/getAppAndGameAllAct", r -> {
            JsonObject app = r.db.filter("events", e -> string(e, "game_id").isEmpty()).stream().findFirst().orElse(new JsonObject());
            return object("app_act_data", object("name", string(app, "active_title"), "img", string(app, "active_img_url"), "url", string(app, "active_url"), "state", Json.integer(app, "active_state"),
                    "start_time", string(app, "start_time"), "end_time", string(app, "end_time")),
                    "game_act_data", Json.map(r.page(r.db.filter("events", e -> !string(e, "game_id").isEmpty())), Views::event));
        });
        b.on("activity_index/gameActSearch", r -> {
            String kw = r.param("keyword");
            return Json.map(r.page(r.db.filter("events", e -> string(e, "active_title").contains(kw) || string(Views.gameOf(r, string(e, "game_id")), "game_name").contains(kw))), Views::event);
        });
        b.on("app306/activity", r -> object("events", Json.map(r.page(r.db.all("events")), Views::event)));

        // sign-in (old calendar)
        b.on("t202sdk/signDoorDisplay", r -> {
            JsonObject u = r.user();
            List<JsonObject> days = r.db.filter("task_claims", x -> string(x, "uid").equals(string(u, "uid")) && string(x, "what").equals("sign"));
            String today = Json.now().substring(0, 10);
            JsonArray arr = new JsonArray();
            for (int i = 0; i < 7; i++) {
                String d = java.time.LocalDate.now().minusDays(java.time.LocalDate.now().getDayOfWeek().getValue() - 1 - i).toString();
                arr.add(object("signid", d, "day", d.substring(5), "coin", String.valueOf(Json.integer(r.db.setting("sign"), "kfans")),
                        "status", days.stream().anyMatch(x -> string(x, "time").startsWith(d)) ? 1 : 0));
            }
            return object("online_time", today, "coin_sum", string(u, "k_fans"), "replenish_count", 0, "today_signid", today, "isShow", true,
                    "today_can_sign", !claimedToday(r, u, "sign"), "show_arr", new JsonArray(), "sign_arr", arr);
        });
        b.on("t202sdk/doSignAct", r -> {
            JsonObject u = r.user();
            check(r.param("signid").isEmpty() || r.param("signid").equals(Json.now().substring(0, 10)), "只能签到今天");
            check(!claimedToday(r, u, "sign"), "今日已签到");
            claim(r, u, "sign");
            int k = Json.integer(r.db.setting("sign"), "kfans");
            kfans(r, u, k, "每日签到");
            return r.ok("签到成功", object("coin", k));
        });
        b.on("t202sdk/shareSuccessRecord", r -> {
            r.db.add("shares", null, object("uid", r.user().get("uid").getAsString(), "what", "sign", "time", Json.now()));
            return r.ok("分享成功", null);
        });

        // first charge, subscribe, welfare pages
        b.on("app313/firstVolume", r -> object("list", Json.map(r.page(GameRoutes.all(r, g -> !string(g, "first_discount").isEmpty())), g -> {
            JsonObject v = Views.game(r, g);
            v.addProperty("surplus", r.db.filter("coupons", c -> string(c, "game_id").equals(string(g, "game_id"))).size());
            v.add("price", Json.map(r.db.where("coupons", "game_id", string(g, "game_id")), c -> object("txt", string(c, "good_name"))));
            return v;
        })));
        b.on("activitypay/isActivity", r -> {
            JsonObject g = Views.gameOf(r, r.param("game_id"));
            boolean act = g != null && !string(g, "first_discount").isEmpty() && r.db.filter("orders", x -> string(x, "uid").equals(r.uid()) && Json.integer(x, "paid") == 1).isEmpty();
            return object("is_active", act, "url", act ? r.srv.baseUrl() + "page/first_charge/" + string(g, "game_id") : "", "img_url", string(g, "img"));
        });
        b.on("app312/submitOrder", r -> {
            JsonObject u = r.user();
            JsonObject g = Views.needGame(r, r.param("app_id"));
            check(Json.integer(g, "state") == 1, "游戏已上线，无需预约");
            check(r.param("cellphone").matches("1\\d{10}"), "请输入正确的手机号");
            check(r.db.filter("reservations", x -> string(x, "uid").equals(string(u, "uid")) && string(x, "game_id").equals(string(g, "game_id"))).isEmpty(), "您已预约过该游戏");
            reserve(r, u, g);
            return r.ok("预约成功", null);
        });
        b.on("first_coupon_act/orderDetail", r -> subscribeInfo(r));
        b.on("first_coupon_act/firstOrderDisplay", r -> subscribeInfo(r));
        b.on("first_coupon_act/getOrderGameList", r -> Views.games(r, r.page(GameRoutes.upcoming(r))));
        b.on("first_coupon_act/my_order_game_list", r -> {
            JsonObject u = r.user();
            return Views.games(r, r.page(GameRoutes.all(r, g -> r.db.filter("reservations", x -> string(x, "uid").equals(string(u, "uid")) && string(x, "game_id").equals(string(g, "game_id"))).size() > 0)));
        });
        b.on("app313/welfare", r -> {
            JsonObject u = r.userOpt();
            return object("banner", Json.map(r.db.all("banners"), x -> object("title", string(x, "title"), "cover_img", string(x, "img"), "url", string(x, "src"))),
                    "task", Json.map(r.db.all("tasks"), t -> Json.pick(t, "task_id task_name task_reward")),
                    "exchange", Json.map(r.db.all("goods"), WelfareRoutes::exchangeItem),
                    "grab", Views.gifts(r, Json.page(r.db.all("gifts"), 0, 4)),
                    "volume", Json.map(GameRoutes.all(r, g -> !string(g, "first_discount").isEmpty()), g -> {
                        JsonObject v = Views.game(r, g);
                        v.addProperty("price", r.db.where("coupons", "game_id", string(g, "game_id")).stream().mapToInt(c -> Json.integer(c, "real_price")).sum() + "");
                        v.addProperty("surplus", r.db.where("coupons", "game_id", string(g, "game_id")).size());
                        return v;
                    }),
                    "discount", Views.games(r, GameRoutes.all(r, g -> !string(g, "first_discount").isEmpty())));
        });
        b.on("t212sdk/welfareIndex", r -> object("list", Views.gifts(r, r.page(r.db.all("gifts")))));
        b.on("app313/welfareList", r -> {
            JsonObject g = Views.needGame(r, r.param("gameid"));
            JsonArray w = new JsonArray();
            for (JsonElement p : array(g, "privileges")) {
                JsonObject x = p.getAsJsonObject();
                w.add(object("welfare_type", 1, "privilege", privilege(string(x, "name"), string(x, "info"), string(g, "icon"), string(x, "url"), "")));
            }
            for (JsonObject x : r.db.where("gifts", "gameid", string(g, "game_id"))) w.add(object("welfare_type", 2, "gift", Views.gift(r, x)));
            for (JsonObject t : r.db.where("tasks", "gameid", string(g, "game_id")))
                w.add(object("welfare_type", 3, "task", object("task_name", string(t, "task_name"), "task_content", string(t, "task_desc"), "task_id", string(t, "task_id")),
                        "privilege", privilege(string(t, "task_name"), string(t, "task_desc"), string(g, "icon"), "qiguoapp://gamecenter/view/task_details", string(t, "task_id"))));
            return object("welfare", Json.map(r.page(Json.objs(w)), x -> x),
                    "activity", Json.map(r.db.where("events", "game_id", string(g, "game_id")), Views::event));
        });
        b.on("bt002sdk/getGameFuLiInFoList", r -> Json.map(r.db.where("benefits", "game_id", Views.needGame(r, r.param("game_id")).get("game_id").getAsString()), Json::withAliases));
        b.on("background_theme/newPersonalImage", r -> clothes(r));
        b.on("background_theme/get_user_selected", r -> clothes(r));
        b.on("background_theme/save_user_selected", r -> {
            JsonObject u = r.user();
            JsonObject cl = r.db.setting("clothes");
            check(r.param("bg_id").isEmpty() || array(cl, "bg_list").toString().contains("\"" + r.param("bg_id") + "\""), "背景不存在");
            check(r.param("fi_id").isEmpty() || array(cl, "fi_list").toString().contains("\"" + r.param("fi_id") + "\""), "挂件不存在");
            u.addProperty("bg_id", r.param("bg_id"));
            u.addProperty("fi_id", r.param("fi_id"));
            return r.ok("保存成功", null);
        });
    }

    // ---- gifts and coupons

    /** A welfare row's privilege as the game detail reads it: its name is also its title. */
    private static JsonObject privilege(String name, String explain, String icon, String path, String taskId) {
        return object("privilege_title", name, "privilege_explain", explain, "privilege_name", name,
                "privilege_icon", icon, "privilege_path", path, "task_id", taskId);
    }

    static JsonObject token(Req r) {
        JsonObject u = r.user();
        check(r.param("token").isEmpty() || r.param("token").equals(string(u, "token")), "登录已过期，请重新登录");
        return u;
    }

    private static Object grab(Req r, String id) {
        JsonObject u = token(r);
        JsonObject gf = need(r.db.get("gifts", "grab_id", id), "礼包不存在");
        JsonObject v = Views.gift(r, gf);
        if (!string(v, "grab_code").isEmpty()) return r.ok("您已领取过该礼包", object("grab_code", string(v, "grab_code"), "app_ad", "", "coupons", gameCoupons(r, string(gf, "gameid"))));
        check(Json.integer(u, "level_id") >= Json.integer(gf, "need_level"), "等级不足，需要V" + Json.integer(gf, "need_level"));
        check(Json.integer(v, "grab_remain") > 0, "礼包已领完");
        int cost = Json.integer(gf, "need_coin");
        check(Json.integer(u, "k_fans") >= cost, "K豆不足");
        List<String> used = r.db.where("grab_log", "grab_id", id).stream().map(x -> string(x, "code")).collect(Collectors.toList());
        String code = "";
        for (JsonElement c : array(gf, "codes")) if (!used.contains(c.getAsString())) {
            code = c.getAsString();
            break;
        }
        if (cost > 0) kfans(r, u, -cost, "兑换礼包 " + string(gf, "grab_name"));
        r.db.add("grab_log", null, object("uid", string(u, "uid"), "grab_id", id, "code", code, "type", "grab", "time", Json.now()));
        return r.ok("领取成功", object("grab_code", code, "app_ad", "", "coupons", gameCoupons(r, string(gf, "gameid"))));
    }

    static JsonObject giftGame(Req r, JsonObject g) {
        List<JsonObject> l = r.db.where("gifts", "gameid", string(g, "game_id"));
        JsonObject v = Views.game(r, g);
        v.addProperty("grab_des", l.isEmpty() ? "" : string(l.get(l.size() - 1), "grab_name"));
        v.addProperty("last_grab_detail", l.isEmpty() ? "" : string(l.get(l.size() - 1), "grab_name"));
        v.addProperty("is_new_grab", !l.isEmpty());
        v.addProperty("updated_at", l.isEmpty() ? "" : string(l.get(l.size() - 1), "time"));
        return v;
    }

    private static JsonObject giftsOfGame(Req r, JsonObject g) {
        JsonObject info = Views.game(r, g);
        info.addProperty("grab_use_info", string(g, "grab_use_info"));
        return object("game_info", info, "grab_list", Views.gifts(r, r.page(r.db.where("gifts", "gameid", string(g, "game_id")))));
    }

    static JsonArray gameCoupons(Req r, String gameId) {
        JsonObject g = Views.gameOf(r, gameId);
        return Json.map(r.db.filter("coupons", c -> string(c, "game_id").equals(gameId) && Json.integer(c, "free") == 1), c -> object("icon", string(g, "icon"), "coupon_id", string(c, "coupon_id"),
                "game_id", gameId, "game_name", string(g, "game_name"), "discount", string(g, "discount"), "bt_ratio", string(g, "bt_ratio"), "coupon_desc", string(c, "good_desc"), "dead_time", string(c, "dead_time")));
    }

    static boolean hasCoupon(Req r, JsonObject u, JsonObject c) {
        return r.db.filter("user_coupons", x -> string(x, "uid").equals(string(u, "uid")) && string(x, "coupon_id").equals(string(c, "coupon_id"))).size() > 0;
    }

    static JsonObject receiveCoupon(Req r, JsonObject u, JsonObject c) {
        check(!hasCoupon(r, u, c), "您已领取过该优惠券");
        JsonObject g = Views.gameOf(r, string(c, "game_id"));
        JsonObject mine = object("uid", string(u, "uid"), "coupon_id", string(c, "coupon_id"), "name", string(c, "good_name"), "icon", string(g, "icon"), "type", Json.integer(c, "type"),
                "type_des", g == null ? "全平台通用" : "仅限" + string(g, "game_name"), "des", "有效期至 " + string(c, "dead_time"), "price", string(c, "real_price"),
                "balance", string(c, "real_price"), "status", 3, "scope_type", g == null ? 0 : 1, "scope_des", g == null ? "全部游戏" : string(g, "game_name"), "game_id", string(c, "game_id"));
        r.db.add("user_coupons", "id", mine);
        return r.ok("领取成功", myCoupon(mine));
    }

    static JsonObject myCoupon(JsonObject c) {
        JsonObject v = Json.withAliases(c);
        v.remove("records");
        return v;
    }

    static JsonObject storeCoupon(Req r, JsonObject c) {
        JsonObject g = Views.gameOf(r, string(c, "game_id"));
        JsonObject v = Json.withAliases(c);
        v.addProperty("game_name", string(g, "game_name"));
        v.addProperty("icon", string(g, "icon"));
        return v;
    }

    // ---- K-store

    static JsonObject exchangeItem(JsonObject gd) {
        JsonObject v = Json.withAliases(gd);
        v.addProperty("exchange_id", string(gd, "id"));
        v.addProperty("exchange_icon", string(gd, "cover_image"));
        v.addProperty("exchange_title", string(gd, "name"));
        v.addProperty("exchange_stock", string(gd, "inventory"));
        v.addProperty("k_fans", string(gd, "kfen"));
        v.addProperty("k_spot", string(gd, "kcoin"));
        v.addProperty("type", Json.integer(gd, "goods_type"));
        return v;
    }

    /** Types (the app's): 1 coupon, 2 code, 3 other, 4 goods sent to an address, 5 goods sent to a QQ; 4 and 5 get their address from goodsExchange2. */
    private static Object exchange(Req r) {
        JsonObject u = r.user();
        JsonObject gd = need(r.db.get("goods", "id", r.param("goods_id")), "商品不存在");
        check(Json.integer(gd, "inventory") > 0, "库存不足");
        check(Json.integer(u, "level_id") >= Json.integer(gd, "need_level"), "等级不足");
        long mine = r.db.filter("exchanges", x -> string(x, "uid").equals(string(u, "uid")) && string(x, "goods_id").equals(string(gd, "id"))).size();
        check(Json.integer(gd, "per_user") == 0 || mine < Json.integer(gd, "per_user"), "已达兑换上限");
        check(Json.integer(u, "k_fans") >= Json.integer(gd, "kfen"), "K豆不足");
        check(Json.decimal(u, "qiguo_coin") >= Json.decimal(gd, "kcoin"), "K点不足");
        int type = Json.integer(gd, "goods_type");
        gd.addProperty("inventory", Json.integer(gd, "inventory") - 1);
        if (Json.integer(gd, "kfen") > 0) kfans(r, u, -Json.integer(gd, "kfen"), "兑换 " + string(gd, "name"));
        if (Json.decimal(gd, "kcoin") > 0) coin(r, u, -Json.decimal(gd, "kcoin"), "兑换 " + string(gd, "name"));
        String code = type == 2 ? "KS" + Long.toString(Json.secs(), 36).toUpperCase() + r.db.all("exchanges").size() : "";
        r.db.add("exchanges", null, object("uid", string(u, "uid"), "goods_id", string(gd, "id"), "goods_type", type, "time", Json.now(), "content", string(gd, "name"), "name", string(gd, "name"),
                "coupon_icon", string(gd, "cover_image"), "code", code, "state", 1, "cellphone", r.param("cellphone"), "address", r.param("address"), "qq", r.param("qq"), "number", "1"));
        return r.ok("兑换成功", object("goods_type", type, "code", code));
    }

    // ---- points, claims, tasks

    static void kfans(Req r, JsonObject u, int delta, String what) {
        u.addProperty("k_fans", Json.integer(u, "k_fans") + delta);
        if (delta > 0) u.addProperty("growth_value", Json.integer(u, "growth_value") + delta);
        int lv = 1;
        for (JsonElement e : array(r.db.setting("levels"), "list")) if (Json.integer(u, "growth_value") >= Json.integer(e.getAsJsonObject(), "growth_value")) lv = Json.integer(e.getAsJsonObject(), "level_id");
        u.addProperty("level_id", lv);
        r.db.add("kfen_log", null, object("uid", string(u, "uid"), "content", what, "time", Json.now(), "kfen", (delta > 0 ? "+" : "") + delta, "growth_value", delta > 0 ? "+" + delta : "0"));
    }

    static void coin(Req r, JsonObject u, double delta, String what) {
        u.addProperty("qiguo_coin", String.format("%.2f", Json.decimal(u, "qiguo_coin") + delta));
        r.db.add("kcoin_log", null, object("uid", string(u, "uid"), "create_time", Json.now(), "coin_info", String.format("%+.2f", delta), "info", what));
    }

    static void claim(Req r, JsonObject u, String what) {
        r.db.add("task_claims", null, object("uid", string(u, "uid"), "what", what, "time", Json.now()));
    }

    static boolean claimedToday(Req r, JsonObject u, String what) {
        String today = Json.now().substring(0, 10);
        return r.db.filter("task_claims", x -> string(x, "uid").equals(string(u, "uid")) && string(x, "what").equals(what) && string(x, "time").startsWith(today)).size() > 0;
    }

    static boolean claimedEver(Req r, JsonObject u, String what) {
        return r.db.filter("task_claims", x -> string(x, "uid").equals(string(u, "uid")) && string(x, "what").equals(what)).size() > 0;
    }

    /** 3 claimed, 1 done and claimable, 2 still to do; a task is done when today's store shows its goal. */
    static int taskState(Req r, JsonObject u, JsonObject t) {
        String what = "task_" + string(t, "task_id");
        if (t.has("once") ? claimedEver(r, u, what) : claimedToday(r, u, what)) return 3;
        String today = t.has("once") ? "" : Json.now().substring(0, 10);
        String uid = string(u, "uid");
        boolean done;
        switch (string(t, "goal")) {
            case "share": done = r.db.filter("shares", x -> string(x, "uid").equals(uid) && string(x, "time").startsWith(today)).size() > 0; break;
            case "comment": done = r.db.filter("comments", x -> string(x, "uid").equals(uid) && string(x, "time").startsWith(today)).size() > 0; break;
            case "post": done = r.db.filter("posts", x -> string(x, "uid").equals(uid) && string(x, "time").startsWith(today)).size() > 0; break;
            case "sign": done = claimedToday(r, u, "sign"); break;
            case "avatar": done = u.has("head_image_done") || !string(u, "avatar").isEmpty(); break;
            case "phone": done = !string(u, "cellphone").isEmpty(); break;
            case "play": {
                String pkg = string(Views.gameOf(r, string(t, "gameid")), "game_pkg");
                done = r.db.filter("play_time", x -> string(x, "uid").equals(uid) && string(x, "time").startsWith(today) && (string(x, "pkgs").contains(pkg) || string(x, "game_id").equals(string(t, "gameid")))).size() > 0;
                break;
            }
            default: done = true;
        }
        return done ? 1 : 2;
    }

    static int active(Req r, JsonObject u) {
        return r.db.all("tasks").stream().filter(t -> !t.has("once") && claimedToday(r, u, "task_" + string(t, "task_id"))).mapToInt(t -> Json.integer(t, "task_active")).sum();
    }

    private static JsonObject dailyTask(Req r, JsonObject u, JsonObject t) {
        JsonObject v = Json.withAliases(t);
        int st = taskState(r, u, t);
        v.addProperty("task_state", st);
        v.addProperty("task_state_txt", st == 3 ? "已完成" : st == 1 ? "领奖" : "做任务");
        v.addProperty("task_user_id", Json.integer(u, "uid"));
        v.addProperty("is_limit_time", false);
        v.addProperty("is_replacement", false);
        v.addProperty("apk_package", string(Views.gameOf(r, string(t, "gameid")), "game_pkg"));
        v.addProperty("task_additional_reward", 0);
        JsonObject sh = Views.share(r, string(t, "task_name"), string(t, "task_desc"), "task/" + string(t, "task_id"));
        v.add("share_info", sh);
        return v;
    }

    private static Object claimTask(Req r, String id, boolean replacement) {
        JsonObject u = r.user();
        JsonObject t = need(r.db.get("tasks", "task_id", id), "任务不存在");
        int st = taskState(r, u, t);
        check(st != 3, "奖励已领取");
        check(st == 1, "任务未完成");
        claim(r, u, "task_" + string(t, "task_id"));
        kfans(r, u, Json.integer(t, "task_reward"), (replacement ? "补领 " : "") + string(t, "task_name"));
        return r.ok("领取成功，获得" + string(t, "task_reward") + "K豆", null);
    }

    static int loginDays(Req r, JsonObject u) {
        return (int) Math.max(1, (Json.secs() - Json.integer(u, "reg_ts")) / 86400 + 1);
    }

    /** The app's task_type names the page (0 novice, 1 returning player), which both list these tasks; type names the task. */
    private static JsonObject stageTask(Req r, String type) {
        return Json.objs(array(r.db.setting("novice"), "task_list")).stream()
                .filter(t -> string(t, "type").equals(type)).findFirst().orElseThrow(() -> fail("任务不存在"));
    }

    /** 2 claimed, 1 claimable, 0 to do. */
    private static int stageState(Req r, JsonObject u, JsonObject t) {
        if (claimedEver(r, u, "stage_" + string(t, "type"))) return 2;
        JsonObject pseudo = object("task_id", "stage" + string(t, "type"), "goal", string(t, "goal"), "once", true);
        return taskState(r, u, pseudo) == 1 ? 1 : 0;
    }

    private static Object stageTasks(Req r, String which) {
        JsonObject u = r.user();
        JsonObject cfg = r.db.setting("novice");
        JsonArray login = Json.map(Json.objs(array(cfg, "login")), x0 -> {
            JsonObject x = x0.deepCopy();
            x.addProperty("is_receive", claimedEver(r, u, "login_" + string(x, "id")) ? 2 : Json.integer(x, "id") <= loginDays(r, u) ? 1 : 0);
            return x;
        });
        JsonArray tasks = Json.map(Json.objs(array(cfg, "task_list")), x0 -> {
            JsonObject x = x0.deepCopy();
            x.addProperty("state", stageState(r, u, x));
            return x;
        });
        JsonObject dbl = cfg.has("double_task") ? cfg.getAsJsonObject("double_task").deepCopy() : object();
        dbl.addProperty("state", r.db.filter("orders", x -> string(x, "uid").equals(string(u, "uid")) && Json.integer(x, "paid") == 1).isEmpty() ? 0 : 1);
        JsonObject v = object("time", string(cfg, "time"), "first_pay", r.db.filter("orders", x -> string(x, "uid").equals(string(u, "uid")) && Json.integer(x, "paid") == 1).isEmpty() ? 0 : 1,
                "login", login, "task_list", tasks, "double_task", dbl);
        if (which.equals("regression")) {
            v.addProperty("volume_task_sum", 0);
            v.addProperty("is_volume", 0);
            v.addProperty("coin_pay", 0);
        }
        return v;
    }

    // ---- level, member, subscribe, misc

    static JsonObject level(Req r, JsonObject u) {
        JsonArray levels = array(r.db.setting("levels"), "list");
        int lv = Json.integer(u, "level_id");
        JsonObject next = null;
        for (JsonElement e : levels) if (Json.integer(e.getAsJsonObject(), "level_id") == lv + 1) next = e.getAsJsonObject();
        int rank = (int) r.db.filter("users", x -> Json.integer(x, "growth_value") > Json.integer(u, "growth_value")).size() + 1;
        return object("sort_id", rank, "level_id", lv, "growth_value", string(u, "growth_value"), "k_fans", string(u, "k_fans"),
                "next_level_id", next == null ? lv : lv + 1, "next_growth_value", next == null ? Json.integer(u, "growth_value") : Json.integer(next, "growth_value"),
                "my_next_remain", next == null ? 0 : Math.max(0, Json.integer(next, "growth_value") - Json.integer(u, "growth_value")), "coin", string(u, "qiguo_coin"));
    }

    static JsonArray rightsAt(Req r, int lv) {
        return Json.map(r.db.all("level_rights"), x -> {
            JsonObject v = Json.withAliases(x);
            v.addProperty("effective", lv >= Json.integer(x, "actual_level_id"));
            v.addProperty("actual_show", true);
            return v;
        });
    }

    static JsonArray rights(Req r, JsonObject u) {
        return rightsAt(r, Json.integer(u, "level_id"));
    }

    static boolean isSvip(JsonObject u) {
        return string(u, "svip_expired").compareTo(Json.now()) > 0;
    }

    static List<JsonObject> played(Req r, JsonObject u) {
        String uid = string(u, "uid");
        return GameRoutes.all(r, g -> Json.contains(array(u, "played"), string(g, "game_id"))
                || r.db.filter("play_time", x -> string(x, "uid").equals(uid) && (string(x, "game_id").equals(string(g, "game_id")) || string(x, "pkgs").contains(string(g, "game_pkg")))).size() > 0);
    }

    static void reserve(Req r, JsonObject u, JsonObject g) {
        if (r.db.filter("reservations", x -> string(x, "uid").equals(string(u, "uid")) && string(x, "game_id").equals(string(g, "game_id"))).isEmpty())
            r.db.add("reservations", null, object("uid", string(u, "uid"), "game_id", string(g, "game_id"), "cellphone", r.param("cellphone", "phone"), "time", Json.now()));
    }

    static long invited(Req r, JsonObject u, String k) {
        return r.db.where("users", "inviter", string(u, "uid")).stream().filter(f -> {
            List<JsonObject> paid = r.db.filter("orders", x -> string(x, "uid").equals(string(f, "uid")) && Json.integer(x, "paid") == 1);
            switch (k) {
                case "login": return !string(f, "token").isEmpty();
                case "cumulative_login": return loginDays(r, f) >= 7;
                case "recharge": return !paid.isEmpty();
                case "svip": return !string(f, "svip_expired").isEmpty();
                default: return paid.stream().mapToDouble(x -> Json.decimal(x, "money")).sum() >= 30;
            }
        }).count();
    }

    /** A game's first-recharge voucher: its first type-3 coupon, or null. */
    static JsonObject voucher(Req r, JsonObject g) {
        return r.db.filter("coupons", c -> string(c, "game_id").equals(string(g, "game_id")) && Json.integer(c, "type") == 3).stream().findFirst().orElse(null);
    }

    static String firstCoupon(Req r, JsonObject g) {
        JsonObject c = voucher(r, g);
        return c == null ? "0" : string(c, "real_price");
    }

    private static Object subscribeInfo(Req r) {
        JsonObject g = Views.needGame(r, r.param("app_id"));
        JsonObject v = Views.game(r, g);
        v.addProperty("grab_info", r.db.where("gifts", "gameid", string(g, "game_id")).stream().map(x -> string(x, "grab_name")).collect(Collectors.joining("、")));
        return object("game_arr", v, "privileges", array(g, "privileges"), "coupons", Json.map(r.db.filter("coupons", c -> string(c, "game_id").equals(string(g, "game_id")) && Json.integer(c, "free") == 1),
                c -> object("type", Json.integer(c, "type"), "info", string(c, "good_name"), "amount", string(c, "real_price"), "count", 1)));
    }

    private static Object clothes(Req r) {
        JsonObject u = r.user();
        JsonObject cl = r.db.setting("clothes");
        java.util.function.BiFunction<String, String, JsonArray> list = (k, sel) -> Json.map(Json.objs(array(cl, k)), x0 -> {
            JsonObject x = x0.deepCopy();
            x.addProperty("is_selected", string(x, "id").equals(sel));
            return x;
        });
        return object("bg_list", list.apply("bg_list", string(u, "bg_id")), "fi_list", list.apply("fi_list", string(u, "fi_id")));
    }
}
