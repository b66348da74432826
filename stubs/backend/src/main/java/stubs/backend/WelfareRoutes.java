// Part of the backend stand-in (stubs/backend), not part of the app: answers the welfare paths (gifts, coupons, tasks, K-store, levels, events, invitations).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.stream.Collectors;

import static stubs.backend.J.a;
import static stubs.backend.J.o;
import static stubs.backend.J.s;
import static stubs.backend.Req.check;
import static stubs.backend.Req.fail;
import static stubs.backend.Req.need;

/** Gifts, coupons, coupon store, tasks, K-store, level and VIP, super member, events, sign-in, invite, subscribe, welfare. */
final class WelfareRoutes {
    static void register(BackendServer b) {
        // gift codes
        b.on("app312/getgrabV1", r -> grab(r, r.s("lbid")));
        b.on("app308/grabExchange", r -> o("code", s((JsonObject) grab(r, r.s("gid")), "grab_code")));
        b.on("app312/getothergrab", r -> {
            JsonObject u = token(r);
            JsonObject gf = need(r.db.get("gifts", "grab_id", r.s("lbid")), "礼包不存在");
            JsonObject v = Views.gift(r, gf);
            check(J.n(v, "grab_remain") == 0, "礼包还有剩余，请直接领取");
            List<JsonObject> taken = r.db.where("grab_log", "grab_id", s(gf, "grab_id"));
            check(!taken.isEmpty(), "暂无可淘的号");
            String code = s(taken.get((int) (J.secs() % taken.size())), "code");
            r.db.add("grab_log", null, o("uid", s(u, "uid"), "grab_id", s(gf, "grab_id"), "code", code, "type", "tao", "time", J.now()));
            return r.ok("淘号成功", o("grab_code", code, "app_ad", "", "coupons", gameCoupons(r, s(gf, "gameid"))));
        });
        b.on("app308/grabList", r -> {
            JsonObject g = need(r.db.get("games", "game_pkg", r.s("gname")), "游戏不存在");
            List<JsonObject> l = r.db.where("gifts", "gameid", s(g, "game_id"));
            return o("game", o("gamename", s(g, "game_name"), "icon", s(g, "icon"), "sum", String.valueOf(l.size()), "explain", s(g, "game_intro")),
                    "grab", J.map(l, x -> {
                        JsonObject v = Views.gift(r, x);
                        v.addProperty("type", J.n(x, "grab_vip"));
                        v.addProperty("created", s(x, "time"));
                        v.addProperty("timeout", s(x, "end_time"));
                        return v;
                    }));
        });
        b.on("app313/grabDetails", r -> Views.gift(r, need(r.db.get("gifts", "grab_id", r.s("id")), "礼包不存在")));
        b.on("app313/gameGrab", r -> {
            String kw = r.s("key");
            List<JsonObject> gifts = r.db.filter("gifts", x -> kw.isEmpty() || s(x, "grab_name").contains(kw) || s(Views.gameOf(r, s(x, "gameid")), "game_name").contains(kw));
            if (r.i("type", 0) == 1) {
                List<JsonObject> gs = GameRoutes.all(r, g -> gifts.stream().anyMatch(x -> s(x, "gameid").equals(s(g, "game_id"))));
                return o("grab_list", new JsonArray(), "game_list", J.map(r.page(gs), g -> giftGame(r, g)));
            }
            return o("grab_list", Views.gifts(r, r.page(gifts)), "game_list", new JsonArray());
        });
        b.on("app313/gameDetails", r -> giftsOfGame(r, Views.needGame(r, r.s("gameid"))));
        b.on("app312/packageDetails", r -> giftsOfGame(r, Views.needGame(r, r.s("gameid"))));
        b.on("app312/packageSearch", r -> J.map(r.page(GameRoutes.byName(r, r.s("key")).stream()
                .filter(g -> !r.db.where("gifts", "gameid", s(g, "game_id")).isEmpty()).collect(Collectors.toList())), g -> giftGame(r, g)));
        b.on("t211sdk/grabLeiSortList", r -> J.map(r.page(GameRoutes.all(r, g -> !r.db.where("gifts", "gameid", s(g, "game_id")).isEmpty()
                && (r.i("lei", 0) == 0 || r.db.where("gifts", "gameid", s(g, "game_id")).stream().anyMatch(x -> J.n(x, "lei") == r.i("lei", 0))))), g -> giftGame(r, g)));
        b.on("t209sdk/mygrablog", r -> {
            JsonObject u = r.user();
            String type = r.i("type", 0) == 1 ? "tao" : "grab";
            return J.map(r.page(r.db.filter("grab_log", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "type").equals(type))), x -> {
                JsonObject gf = r.db.get("gifts", "grab_id", s(x, "grab_id"));
                return o("grab_name", s(Views.gameOf(r, s(gf, "gameid")), "game_name") + " " + s(gf, "grab_name"), "grab_key", s(x, "code"),
                        "grab_desc", s(gf, "grab_info"), "time", s(x, "time"));
            });
        });
        b.on("t211sdk/guide_grab_reduce", r -> {
            need(r.db.get("gifts", "grab_id", r.s("lbid")), "礼包不存在");
            return null;
        });
        b.on("app312/woolList", r -> o("list", Views.gifts(r, r.page(r.db.filter("gifts", x -> J.n(x, "need_coin") == 0 && J.n(x, "need_level") == 0)))));
        b.on("grab_to_games/getSuggestGamesOfCoupon", r -> receiveCoupon(r, r.user(), need(r.db.get("coupons", "coupon_id", r.s("coupon_id")), "优惠券不存在")));
        b.on("t208sdk/chaGameGrabCou", r -> {
            JsonObject u = r.userOpt();
            return o("coupon", u != null && r.db.where("coupons", "game_id", r.s("gameid")).stream().anyMatch(c -> J.n(c, "free") == 1 && !hasCoupon(r, u, c)));
        });
        b.on("t208sdk/ReceiveCoupon", r -> {
            JsonObject u = r.user();
            List<JsonObject> free = r.db.filter("coupons", c -> s(c, "game_id").equals(r.s("gameid")) && J.n(c, "free") == 1 && !hasCoupon(r, u, c));
            check(!free.isEmpty(), "暂无可领取的代金券");
            for (JsonObject c : free) receiveCoupon(r, u, c);
            return r.ok("领取成功", null);
        });

        // my coupons
        b.on("app307/myCouponList", r -> {
            JsonObject u = r.user();
            int status = r.i("type", 1) + 2; // tabs 1 usable, 2 used, 3 expired; statuses 3 usable, 4 used, 5 expired
            return o("coupon_list", J.map(r.page(r.db.filter("user_coupons", c -> s(c, "uid").equals(s(u, "uid")) && J.n(c, "status") == status)), WelfareRoutes::myCoupon));
        });
        b.on("my_coupon_list/qiguoMyCouponList", r -> o("coupon_list", J.map(r.page(r.db.where("user_coupons", "uid", r.user().get("uid").getAsString())), WelfareRoutes::myCoupon)));
        b.on("app307/myCouponListDetails", r -> {
            JsonObject c = need(r.db.get("user_coupons", "id", r.s("id")), "优惠券不存在");
            check(s(c, "uid").equals(r.uid()), "优惠券不存在");
            return o("record_list", a(c, "records"));
        });
        b.on("app307/applyList", r -> {
            JsonObject c = need(r.db.get("user_coupons", "id", r.s("coupon_id")), "优惠券不存在");
            String kw = r.s("keywords");
            List<JsonObject> gs = GameRoutes.all(r, g -> (J.n(c, "scope_type") == 0 || s(c, "game_id").equals(s(g, "game_id"))) && (kw.isEmpty() || s(g, "game_name").contains(kw)));
            return o("list", J.map(r.page(gs), g -> o("game_name", s(g, "game_name"), "game_icon", s(g, "icon"))));
        });
        b.on("exchange_code/exchangeFromCode", r -> {
            JsonObject u = r.user();
            JsonObject k = need(r.db.get("cdkeys", "cdkey", r.s("cdkey").trim()), "兑换码不存在");
            check(s(k, "used_by").isEmpty(), "兑换码已被使用");
            k.addProperty("used_by", s(u, "uid"));
            JsonObject c = receiveCoupon(r, u, need(r.db.get("coupons", "coupon_id", s(k, "coupon_id")), "兑换码无效"));
            return r.ok("兑换成功", c);
        });
        b.on("mgc/isvoucher", r -> o("is_voucher", r.userOpt() != null && r.db.filter("user_coupons", c -> s(c, "uid").equals(r.uid()) && J.n(c, "status") == 3).size() > 0));
        b.on("new_user_reg/newUserCouponDisplay", r -> o("send_coupon_data", J.map(r.db.all("novice_coupons"),
                c -> o("type", J.n(c, "type"), "info", s(c, "name"), "amount", s(c, "price"), "count", 1)),
                "recommend_games", Views.games(r, r.page(GameRoutes.all(r, g -> s(g, "kind").equals("discount"))))));
        b.on("mgc/getinviteaward", r -> {
            JsonObject u = r.user();
            JsonObject c = need(r.db.get("coupons", "coupon_id", s(r.db.setting("invite"), "coupon_id")), "活动已结束");
            check(!hasCoupon(r, u, c), "已领取");
            return receiveCoupon(r, u, c);
        });

        // coupon store
        b.on("qiguo_coupon/onlyGameCoupon", r -> {
            JsonObject g = Views.needGame(r, r.s("game_id"));
            List<JsonObject> l = r.db.filter("coupons", c -> s(c, "game_id").equals(s(g, "game_id")) && J.n(c, "free") == 0);
            return o("game_info", o("game_name", s(g, "game_name"), "icon", s(g, "icon"), "coupon_num", String.valueOf(l.size()),
                    "active_time", s(r.db.setting("coupon_store"), "active_time"), "active_rule", s(r.db.setting("coupon_store"), "active_rule")),
                    "coupon_arr", J.map(l, c -> storeCoupon(r, c)));
        });
        b.on("qiguo_coupon/coupon_detail", r -> storeCoupon(r, need(r.db.get("coupons", "coupon_id", r.s("coupon_id")), "优惠券不存在")));
        b.on("t208sdk/getFlGameAllList", r -> o("welfare_url", s(r.db.setting("coupon_store"), "url"), "welfare_games",
                Views.games(r, r.page(GameRoutes.all(r, g -> !r.db.where("coupons", "game_id", s(g, "game_id")).isEmpty())))));
        b.on("t202sdk/officeFouPtaib", r -> {
            JsonObject g = GameRoutes.all(r, x -> !r.db.where("coupons", "game_id", s(x, "game_id")).isEmpty()).stream().findFirst().orElse(null);
            if (g == null) return o("is_show", false);
            JsonObject v = Views.game(r, g);
            v.addProperty("is_show", true);
            return v;
        });
        b.on("rebate/rebateInfo", r -> {
            JsonObject g = Views.needGame(r, r.s("app_id"));
            List<JsonObject> l = r.db.filter("coupons", c -> s(c, "game_id").equals(s(g, "game_id")) && J.n(c, "special") == 1);
            return o("game_icon", s(g, "icon"), "game_name", s(g, "game_name"), "url", "", "status", l.isEmpty() ? 0 : 1, "count_time", 0, "start_time", J.secs(),
                    "coupon_list", J.map(l, c -> o("coupon_id", s(c, "coupon_id"), "name", s(c, "good_name"), "deduction_money", s(c, "real_price"),
                            "sell_price", s(c, "ractual_price"), "k_price", s(c, "coin_price"), "discount", s(c, "discount"), "remaind_percent", J.d(c, "remaind_percent"))));
        });
        b.on("t212sdk/first_chong_list", r -> Views.games(r, r.page(GameRoutes.all(r, g -> !s(g, "first_discount").isEmpty()))));

        // tasks
        b.on("app317/taskList", r -> {
            JsonObject u = r.user();
            List<JsonObject> tasks = r.db.all("tasks");
            int active = active(r, u);
            List<JsonObject> rewards = J.objs(a(r.db.setting("task_center"), "active_rewards"));
            JsonArray lit = J.map(rewards, x0 -> {
                JsonObject x = x0;
                return o("active", J.n(x, "active"), "name", s(x, "name"), "img", s(x, "img"),
                        "is_receive", claimedToday(r, u, "active_" + s(x, "active")) ? 2 : active >= J.n(x, "active") ? 1 : 0);
            });
            int upgrade = rewards.stream().mapToInt(x -> J.n(x, "active")).filter(n -> n > active).map(n -> n - active).min().orElse(0);
            return o("active", active, "active_upgrade", upgrade, "task_additional_reward", 0, "active_lit", lit,
                    "everyday_task", J.map(tasks, t -> dailyTask(r, u, t)), "sign_in_txt", "每日签到领K豆", "exclusive_txt", "",
                    "k_fans", J.n(u, "k_fans"), "total_sum", tasks.size(), "complete_sum", tasks.stream().filter(t -> taskState(r, u, t) == 3).count(),
                    "signin_show", true, "exclusive_show", false);
        });
        b.on("app317/receiveReward", r -> {
            JsonObject u = r.user();
            JsonObject x = J.objs(a(r.db.setting("task_center"), "active_rewards")).stream()
                    .filter(e -> s(e, "active").equals(r.s("active"))).findFirst().orElseThrow(() -> fail("奖励不存在"));
            check(active(r, u) >= J.n(x, "active"), "活跃度不足");
            check(!claimedToday(r, u, "active_" + s(x, "active")), "今日已领取");
            claim(r, u, "active_" + s(x, "active"));
            kfans(r, u, J.n(x, "k_fans"), "活跃度奖励");
            return r.ok("领取成功", null);
        });
        b.on("app312/receiveTask", r -> {
            JsonObject u = r.user();
            JsonObject t = need(r.db.get("tasks", "task_id", r.s("id")), "任务不存在");
            if (r.db.filter("task_accept", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "task_id").equals(s(t, "task_id"))).isEmpty())
                r.db.add("task_accept", null, o("uid", s(u, "uid"), "task_id", s(t, "task_id"), "time", J.now()));
            return r.ok("已接受任务", null);
        });
        b.on("app312/completeTask", r -> claimTask(r, r.s("id"), false));
        b.on("app312/replacement", r -> claimTask(r, r.s("id"), true));
        b.on("app312/upShareTask", r -> {
            JsonObject u = r.user();
            r.db.add("shares", null, o("uid", s(u, "uid"), "task_id", r.s("id"), "time", J.now()));
            return r.ok("分享成功", null);
        });
        b.on("app312/taskDetails", r -> {
            JsonObject u = r.user();
            JsonObject t = need(r.db.get("tasks", "task_id", r.s("id")), "任务不存在");
            JsonObject g = Views.gameOf(r, s(t, "gameid"));
            int st = taskState(r, u, t);
            JsonObject v = J.withAliases(t);
            boolean accepted = !r.db.filter("task_accept", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "task_id").equals(s(t, "task_id"))).isEmpty();
            // The detail screen's states: 1 accept, 2 go and do it, 3 claim, 5 done.
            v.addProperty("task_current_status", String.valueOf(st == 3 ? 5 : st == 1 ? 3 : accepted ? 2 : 1));
            v.addProperty("task_current_msg", st == 3 ? "已完成" : st == 1 ? "可领取" : "进行中");
            v.addProperty("task_remaining_number", "1");
            v.addProperty("game_id", s(t, "gameid"));
            v.addProperty("game_pkg", s(g, "game_pkg"));
            v.addProperty("task_avatar", s(g, "icon"));
            v.addProperty("jump_url", s(t, "jump_url"));
            v.addProperty("next_time", 0);
            v.add("task_log", J.map(r.db.filter("task_claims", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "what").equals("task_" + s(t, "task_id"))),
                    x -> o("id", s(x, "time"), "task_sign", s(t, "task_name"), "is_complete", "1", "operation", "领取奖励", "create_time", s(x, "time"),
                            "task_status_explain", "已发放" + s(t, "task_reward") + "K豆", "is_replacement", 0)));
            JsonObject sh = Views.share(r, s(t, "task_name"), s(t, "task_desc"), "task/" + s(t, "task_id"));
            for (String k : new String[]{"share_url", "share_icon", "share_content", "share_title"}) v.add(k, sh.get(k));
            return v;
        });
        b.on("app317/noviceTask", r -> stageTasks(r, "novice"));
        b.on("app317/regressionTask", r -> stageTasks(r, "regression"));
        b.on("app317/loginReward", r -> {
            JsonObject u = r.user();
            JsonObject day = J.objs(a(r.db.setting("novice"), "login")).stream()
                    .filter(e -> s(e, "id").equals(r.s("id"))).findFirst().orElseThrow(() -> fail("奖励不存在"));
            check(!claimedEver(r, u, "login_" + s(day, "id")), "已领取");
            check(J.n(day, "id") <= loginDays(r, u), "登录天数不足");
            claim(r, u, "login_" + s(day, "id"));
            kfans(r, u, J.n(day, "kfans"), "登录奖励");
            return r.ok("领取成功", null);
        });
        b.on("app317/taskDetails", r -> {
            JsonObject u = r.user();
            JsonObject t = stageTask(r, r.s("type"));
            return o("logo", s(r.db.setting("app"), "icon"), "task_name", s(t, "name"), "time", s(r.db.setting("novice"), "time"), "range", "新用户",
                    "k_fans", s(t, "kfans"), "remarks", s(t, "desc"), "state", stageState(r, u, t), "task_type", r.i("task_type", 0), "type", J.n(t, "type"),
                    "log", J.map(r.db.filter("task_claims", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "what").equals("stage_" + s(t, "type"))),
                            x -> o("operation", "领取奖励", "stress", s(x, "time"))));
        });
        b.on("app317/taskReceiveReward", r -> {
            JsonObject u = r.user();
            JsonObject t = stageTask(r, r.s("type"));
            int st = stageState(r, u, t);
            check(st != 2, "已领取");
            check(st == 1, "任务未完成");
            claim(r, u, "stage_" + s(t, "type"));
            kfans(r, u, J.n(t, "kfans"), s(t, "name"));
            return r.ok("领取成功", null);
        });
        b.on("app317/share", r -> {
            JsonObject u = r.user();
            JsonObject inv = r.db.setting("invite");
            JsonObject v = o("url", r.srv.baseUrl() + "share/invite/" + s(u, "uid"), "is_receive", claimedEver(r, u, "invite_share_gift") ? 2 : claimedEver(r, u, "invite_share") ? 1 : 0);
            for (String k : new String[]{"login", "recharge", "cumulative_login", "svip", "reacharge_morethan_30"}) {
                int got = (int) r.db.filter("task_claims", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "what").startsWith("invite_" + k)).size();
                long left = Math.max(0, invited(r, u, k) - got);
                v.add(k, o("received_sum", got, "not_received_sum", left, "not_received_kfans", left * J.n(inv, "kfans")));
            }
            return v;
        });
        b.on("app317/receiveShare", r -> {
            JsonObject u = r.user();
            String what = "invite_share";
            if (r.i("type", 0) == 1) {
                check(claimedEver(r, u, what), "请先分享");
                check(!claimedEver(r, u, what = "invite_share_gift"), "已领取");
            } else if (r.i("type", 0) > 1) {
                String[] kinds = {"login", "cumulative_login", "recharge", "svip", "reacharge_morethan_30"};
                String k = kinds[Math.min(kinds.length + 1, r.i("type", 2)) - 2];
                long got = r.db.filter("task_claims", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "what").startsWith("invite_" + k)).size();
                check(got < invited(r, u, k), "暂无可领取的奖励");
                what = "invite_" + k + "_" + got;
            } else check(!claimedEver(r, u, what), "已领取");
            claim(r, u, what);
            if (r.i("type", 0) > 0) kfans(r, u, J.n(r.db.setting("invite"), "kfans"), "邀请奖励");
            return r.ok("领取成功", null);
        });
        b.on("user_level_system/v303_getUserTaskInfo", r -> {
            JsonObject u = r.user();
            JsonArray single = new JsonArray(), daily = new JsonArray();
            for (JsonObject t : r.db.all("tasks")) {
                int st = taskState(r, u, t);
                JsonObject v = o("task_id", s(t, "task_id"), "task_type", s(t, "task_type"), "task_name", s(t, "task_name"), "rewards_times", "1",
                        "task_rewards_value", s(t, "task_active"), "task_rewards_fans", s(t, "task_reward"), "has_completed", st == 3 ? "1" : "0",
                        "need_times", "1", "complete_times", st == 2 ? "0" : "1", "get_id", s(t, "task_id"), "game_id", s(t, "gameid"));
                (t.has("once") ? single : daily).add(v);
            }
            return o("total_kfen", String.valueOf(r.db.all("tasks").stream().mapToInt(t -> J.n(t, "task_reward")).sum()),
                    "got_kfen", String.valueOf(r.db.all("tasks").stream().filter(t -> taskState(r, u, t) == 3).mapToInt(t -> J.n(t, "task_reward")).sum()),
                    "single_tasks", single, "daily_tasks", daily);
        });
        b.on("user_level_system/getTaskPrize", r -> claimTask(r, r.s("task_id", "get_id"), false));
        b.on("user_level_system/doLoginAndPayTask", r -> claimTask(r, r.s("task_id", "get_id"), false));
        b.on("user_level_system/getDownloadTaskGame", r -> {
            JsonObject t = need(r.db.get("tasks", "task_id", r.s("task_id")), "任务不存在");
            return o("list", Views.games(r, r.page(GameRoutes.all(r, g -> s(t, "gameid").isEmpty() || s(g, "game_id").equals(s(t, "gameid"))))));
        });
        b.on("app313/taskDisplay", r -> {
            JsonObject g = Views.needGame(r, r.s("app_id"));
            JsonObject u = r.userOpt();
            List<JsonObject> qs = r.db.where("quiz", "game_id", s(g, "game_id"));
            long right = u == null ? 0 : qs.stream().filter(q -> r.db.filter("quiz_answers", x -> s(x, "uid").equals(s(u, "uid"))
                    && s(x, "task_id").equals(s(q, "task_id")) && J.n(x, "answer") == J.n(q, "correct_option")).size() > 0).count();
            JsonObject v = Views.game(r, g);
            v.addProperty("game_icon", s(g, "icon"));
            v.addProperty("percentage", qs.isEmpty() ? 0 : (int) (right * 100 / qs.size()));
            v.add("tasks", J.map(qs, q -> {
                JsonObject x = q.deepCopy();
                JsonObject ans = u == null ? null : r.db.filter("quiz_answers", y -> s(y, "uid").equals(s(u, "uid")) && s(y, "task_id").equals(s(q, "task_id"))).stream().findFirst().orElse(null);
                x.addProperty("task_answer", ans == null ? 0 : J.n(ans, "answer"));
                return x;
            }));
            return v;
        });
        b.on("first_coupon_act/receiveActCouponGrab", r -> {
            JsonObject u = r.user();
            JsonObject g = Views.needGame(r, r.s("app_id"));
            if (!r.s("tasks").isEmpty()) {
                try {
                    for (JsonElement e : JsonParser.parseString(r.s("tasks")).getAsJsonArray()) {
                        JsonObject t = e.getAsJsonObject();
                        r.db.all("quiz_answers").removeIf(x -> s(x, "uid").equals(s(u, "uid")) && s(x, "task_id").equals(s(t, "task_id")));
                        r.db.add("quiz_answers", null, o("uid", s(u, "uid"), "task_id", s(t, "task_id"), "answer", J.n(t, "task_answer")));
                    }
                } catch (RuntimeException e) {
                    throw fail("参数错误");
                }
            }
            List<JsonObject> qs = r.db.where("quiz", "game_id", s(g, "game_id"));
            boolean all = qs.stream().allMatch(q -> r.db.filter("quiz_answers", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "task_id").equals(s(q, "task_id"))
                    && J.n(x, "answer") == J.n(q, "correct_option")).size() > 0);
            if (all) {
                reserve(r, u, g);
                // the voucher that the app announces, given once
                JsonObject c = voucher(r, g);
                if (c != null && !hasCoupon(r, u, c)) receiveCoupon(r, u, c);
            }
            return r.ok(all ? "领取成功" : "答案不正确", o("success", all, "reservation", firstCoupon(r, g)));
        });

        // K-store and exchange
        b.on("app309/goodsList", r -> o("roll_list", J.map(J.page(r.db.all("exchanges"), 0, 5), x -> s(Views.userBrief(r, s(x, "uid")), "usernick") + " 兑换了 " + s(x, "content")),
                "goods_list", J.map(r.page(r.db.all("goods")), WelfareRoutes::exchangeItem)));
        b.on("app309/goodsInfo", r -> {
            JsonObject gd = need(r.db.get("goods", "id", r.s("goods_id")), "商品不存在");
            JsonObject v = exchangeItem(gd);
            v.addProperty("inventory", s(gd, "inventory"));
            return v;
        });
        b.on("app308/goodsExchange", WelfareRoutes::exchange);
        b.on("app308/goodsExchange2", r -> {
            JsonObject u = r.user();
            List<JsonObject> mine = r.db.filter("exchanges", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "goods_id").equals(r.s("goods_id")));
            check(!mine.isEmpty(), "请先兑换该商品");
            check(!r.s("name").isEmpty() && (!r.s("address").isEmpty() || !r.s("qq").isEmpty() || !r.s("cellphone").isEmpty()), "请填写完整的收货信息");
            JsonObject x = mine.get(mine.size() - 1);
            for (String k : new String[]{"name", "cellphone", "address", "qq"}) x.addProperty(k, r.s(k));
            return r.ok("提交成功", o("goods_type", J.n(x, "goods_type"), "code", s(x, "code")));
        });
        b.on("app308/exchangeLog", r -> o("recordList", J.map(r.page(r.db.where("exchanges", "uid", r.user().get("uid").getAsString())), J::withAliases)));

        // level, privileges, VIP, credit
        b.on("user_level_system/getUserLevelInfo", r -> level(r, r.user()));
        b.on("user_level_system/t302GetUserVipList", r -> o("rights", rights(r, r.user())));
        b.on("user_level_system/myIndexVipList", r -> o("list", J.map(J.objs(a(r.db.setting("levels"), "list")), l -> {
            return o("level_id", J.n(l, "level_id"), "growth_value", J.n(l, "growth_value"), "rights", rightsAt(r, J.n(l, "level_id")));
        })));
        b.on("user_level_system/getUserVipOneList", r -> {
            JsonObject u = r.user();
            return o("vip_info", "V" + J.n(u, "level_id") + "专享折扣", "vip_one_list", J.map(r.db.all("level_discounts"), d -> {
                JsonObject v = J.withAliases(d);
                long used = r.db.filter("discount_opens", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "id").equals(s(d, "id"))).size();
                v.addProperty("have_use_num", String.valueOf(used));
                v.addProperty("status", used >= J.n(d, "can_use_num") || J.n(u, "level_id") < J.n(d, "level_id") ? 2 : used > 0 ? 1 : 0);
                return v;
            }));
        });
        b.on("user_level_system/openUseVipOne", r -> {
            JsonObject u = r.user();
            JsonObject d = need(r.db.get("level_discounts", "id", r.s("id")), "特权不存在");
            check(J.n(u, "level_id") >= J.n(d, "level_id"), "等级不足");
            check(r.db.filter("discount_opens", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "id").equals(s(d, "id"))).size() < J.n(d, "can_use_num"), "使用次数已用完");
            r.db.add("discount_opens", null, o("uid", s(u, "uid"), "id", s(d, "id"), "time", J.now()));
            return r.ok("开通成功", null);
        });
        b.on("user_level_system/getMyLevelIndex", r -> {
            JsonObject u = r.user();
            double sum = r.db.filter("user_coupons", c -> s(c, "uid").equals(s(u, "uid")) && J.n(c, "status") == 3).stream().mapToDouble(c -> J.d(c, "balance")).sum();
            return o("coupon_arr", o("all_price", String.format("%.2f", sum)));
        });
        b.on("user_level_system/getLevelSortList", r -> o("list", J.map(r.page(r.db.all("users").stream()
                .sorted((x, y) -> J.n(y, "growth_value") - J.n(x, "growth_value")).collect(Collectors.toList())), u -> {
            JsonObject v = J.pick(u, "uid usernick avatar level_id");
            v.addProperty("id", String.valueOf(J.n(level(r, u), "sort_id")));
            v.addProperty("member_id", s(u, "uid"));
            return v;
        })));
        b.on("user_level_system/t302GetLevelSortPlayGames", r -> {
            JsonObject other = need(r.db.get("users", "uid", r.s("qiguoid")), "用户不存在");
            return o("followed", J.contains(a(r.user(), "follow"), s(other, "uid")), "games", Views.games(r, played(r, other)));
        });
        b.on("user_level_system/followOrDelete", r -> CommunityRoutes.follow(r, r.s("qiguoid"), r.i("type", 1) == 1));
        b.on("user_level_system/chaXunVipUserContact", r -> J.pick(r.user(), "cellphone qq wechat"));
        b.on("user_level_system/submitVipUserContact", r -> {
            JsonObject u = r.user();
            check(!r.s("qq").isEmpty() || !r.s("wechat").isEmpty() || !r.s("cellphone").isEmpty(), "请至少填写一种联系方式");
            for (String k : new String[]{"qq", "wechat"}) u.addProperty(k, r.s(k));
            if (!r.s("cellphone").isEmpty()) u.addProperty("vip_cellphone", r.s("cellphone"));
            return r.ok("提交成功", null);
        });
        b.on("user_level_system/getUseKfansValueList", r -> {
            JsonObject u = r.user();
            boolean spent = r.i("type", 0) == 1;
            return o("list", J.map(r.page(r.db.filter("kfen_log", x -> s(x, "uid").equals(s(u, "uid")) && (J.n(x, "kfen") < 0) == spent)), x -> {
                JsonObject v = J.withAliases(x);
                v.addProperty("kfen", String.valueOf(Math.abs(J.n(x, "kfen"))));
                v.addProperty("growth_value", String.valueOf(Math.max(0, J.n(x, "growth_value"))));
                return v;
            }));
        });
        b.on("overdraft/overdraftInfo", r -> o("status", J.n(r.user(), "overdraft_status")));
        b.on("overdraft/overdraftList", r -> {
            JsonObject u = r.user();
            JsonObject cfg = r.db.setting("overdraft");
            int used = r.db.filter("overdrafts", x -> s(x, "uid").equals(s(u, "uid")) && J.n(x, "status") == 1).stream().mapToInt(x -> J.n(x, "overdraft_money")).sum();
            return o("rights_name", s(cfg, "name"), "status", J.n(u, "overdraft_status") == 2 ? 2 : 1, "credit_money", J.n(cfg, "credit"), "surplus_money", J.n(cfg, "credit") - used,
                    "repay_money", used, "is_bind_cellphone", s(u, "cellphone").isEmpty() ? 0 : 1, "is_identification", s(u, "idcard").isEmpty() ? 0 : 1,
                    "order_list", J.map(r.page(r.db.where("overdrafts", "uid", s(u, "uid"))), J::withAliases));
        });
        b.on("overdraft/overdraftApply", r -> {
            JsonObject u = r.user();
            check(J.n(u, "level_id") >= J.n(r.db.setting("overdraft"), "level_id"), "等级不足，无法开通");
            check(!s(u, "cellphone").isEmpty(), "请先绑定手机号");
            check(!s(u, "idcard").isEmpty(), "请先实名认证");
            int amount = r.i("overdraft_money", 0);
            int used = r.db.filter("overdrafts", x -> s(x, "uid").equals(s(u, "uid")) && J.n(x, "status") == 1).stream().mapToInt(x -> J.n(x, "overdraft_money")).sum();
            check(amount > 0 && amount + used <= J.n(r.db.setting("overdraft"), "credit"), "额度不足");
            r.db.add("overdrafts", null, o("uid", s(u, "uid"), "overdraft_money", String.valueOf(amount), "create_time", J.now(), "status", 1, "reject_explain", ""));
            u.addProperty("overdraft_status", 2);
            coin(r, u, amount, "先玩后付");
            return r.ok("申请成功", null);
        });
        b.on("overdraft/overdraftRepay", r -> {
            JsonObject u = r.user();
            List<JsonObject> open = r.db.filter("overdrafts", x -> s(x, "uid").equals(s(u, "uid")) && J.n(x, "status") == 1);
            int due = open.stream().mapToInt(x -> J.n(x, "overdraft_money")).sum();
            check(due > 0, "暂无待还款");
            check(J.d(u, "qiguo_coin") >= due, "K点余额不足");
            coin(r, u, -due, "先玩后付还款");
            open.forEach(x -> x.addProperty("status", 2));
            u.addProperty("overdraft_status", 0);
            return r.ok("还款成功", null);
        });

        // super member
        b.on("v323/svip/index", r -> {
            JsonObject u = r.user();
            JsonObject cfg = r.db.setting("svip");
            long signed = r.db.filter("task_claims", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "what").startsWith("svip_sign")).size();
            JsonArray gifts = J.map(J.objs(a(cfg, "sign_gifts")), x0 -> {
                JsonObject x = x0.deepCopy();
                x.addProperty("status", J.n(x, "days") <= signed ? 1 : 0);
                return x;
            });
            return o("is_SVIP", isSvip(u), "today_signed", claimedToday(r, u, "svip_sign"), "expired_at", s(u, "svip_expired"),
                    "get_invite_reward_number", "0", "new_invite_number", String.valueOf(r.db.where("users", "inviter", s(u, "uid")).size()),
                    "invite_reward_days", s(cfg, "invite_reward_days"), "coupon_example", cfg.get("coupon_example"), "products", cfg.get("products"), "sign_gifts", gifts);
        });
        b.on("v323/svip/sign", r -> {
            JsonObject u = r.user();
            check(isSvip(u), "开通超级会员后可领取");
            check(!claimedToday(r, u, "svip_sign"), "今日已领取");
            claim(r, u, "svip_sign");
            kfans(r, u, J.n(r.db.setting("svip"), "daily_kfans"), "超级会员每日奖励");
            return r.ok("领取成功", null);
        });
        b.on("v323/svip/detail", r -> {
            JsonObject u = r.user();
            return o("data", J.map(r.page(r.db.filter("kfen_log", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "content").contains("会员"))),
                    x -> o("desc", s(x, "content"), "text", s(x, "kfen"), "create_time", s(x, "time"))));
        });
        b.on("v323/svip/confirmOrder", r -> {
            JsonObject u = r.user();
            return o("account", s(u, "username"), "expired_at", s(u, "svip_expired"), "is_SVIP", isSvip(u));
        });

        // events
        b.on("activity_index/getAppAndGameAllAct", r -> {
            JsonObject app = r.db.filter("events", e -> s(e, "game_id").isEmpty()).stream().findFirst().orElse(new JsonObject());
            return o("app_act_data", o("name", s(app, "active_title"), "img", s(app, "active_img_url"), "url", s(app, "active_url"), "state", J.n(app, "active_state"),
                    "start_time", s(app, "start_time"), "end_time", s(app, "end_time")),
                    "game_act_data", J.map(r.page(r.db.filter("events", e -> !s(e, "game_id").isEmpty())), Views::event));
        });
        b.on("activity_index/gameActSearch", r -> {
            String kw = r.s("keyword");
            return J.map(r.page(r.db.filter("events", e -> s(e, "active_title").contains(kw) || s(Views.gameOf(r, s(e, "game_id")), "game_name").contains(kw))), Views::event);
        });
        b.on("app306/activity", r -> o("events", J.map(r.page(r.db.all("events")), Views::event)));

        // sign-in (old calendar)
        b.on("t202sdk/signDoorDisplay", r -> {
            JsonObject u = r.user();
            List<JsonObject> days = r.db.filter("task_claims", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "what").equals("sign"));
            String today = J.now().substring(0, 10);
            JsonArray arr = new JsonArray();
            for (int i = 0; i < 7; i++) {
                String d = java.time.LocalDate.now().minusDays(java.time.LocalDate.now().getDayOfWeek().getValue() - 1 - i).toString();
                arr.add(o("signid", d, "day", d.substring(5), "coin", String.valueOf(J.n(r.db.setting("sign"), "kfans")),
                        "status", days.stream().anyMatch(x -> s(x, "time").startsWith(d)) ? 1 : 0));
            }
            return o("online_time", today, "coin_sum", s(u, "k_fans"), "replenish_count", 0, "today_signid", today, "isShow", true,
                    "today_can_sign", !claimedToday(r, u, "sign"), "show_arr", new JsonArray(), "sign_arr", arr);
        });
        b.on("t202sdk/doSignAct", r -> {
            JsonObject u = r.user();
            check(r.s("signid").isEmpty() || r.s("signid").equals(J.now().substring(0, 10)), "只能签到今天");
            check(!claimedToday(r, u, "sign"), "今日已签到");
            claim(r, u, "sign");
            int k = J.n(r.db.setting("sign"), "kfans");
            kfans(r, u, k, "每日签到");
            return r.ok("签到成功", o("coin", k));
        });
        b.on("t202sdk/shareSuccessRecord", r -> {
            r.db.add("shares", null, o("uid", r.user().get("uid").getAsString(), "what", "sign", "time", J.now()));
            return r.ok("分享成功", null);
        });

        // first charge, subscribe, welfare pages
        b.on("app313/firstVolume", r -> o("list", J.map(r.page(GameRoutes.all(r, g -> !s(g, "first_discount").isEmpty())), g -> {
            JsonObject v = Views.game(r, g);
            v.addProperty("surplus", r.db.filter("coupons", c -> s(c, "game_id").equals(s(g, "game_id"))).size());
            v.add("price", J.map(r.db.where("coupons", "game_id", s(g, "game_id")), c -> o("txt", s(c, "good_name"))));
            return v;
        })));
        b.on("activitypay/isActivity", r -> {
            JsonObject g = Views.gameOf(r, r.s("game_id"));
            boolean act = g != null && !s(g, "first_discount").isEmpty() && r.db.filter("orders", x -> s(x, "uid").equals(r.uid()) && J.n(x, "paid") == 1).isEmpty();
            return o("is_active", act, "url", act ? r.srv.baseUrl() + "page/first_charge/" + s(g, "game_id") : "", "img_url", s(g, "img"));
        });
        b.on("app312/submitOrder", r -> {
            JsonObject u = r.user();
            JsonObject g = Views.needGame(r, r.s("app_id"));
            check(J.n(g, "state") == 1, "游戏已上线，无需预约");
            check(r.s("cellphone").matches("1\\d{10}"), "请输入正确的手机号");
            check(r.db.filter("reservations", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "game_id").equals(s(g, "game_id"))).isEmpty(), "您已预约过该游戏");
            reserve(r, u, g);
            return r.ok("预约成功", null);
        });
        b.on("first_coupon_act/orderDetail", r -> subscribeInfo(r));
        b.on("first_coupon_act/firstOrderDisplay", r -> subscribeInfo(r));
        b.on("first_coupon_act/getOrderGameList", r -> Views.games(r, r.page(GameRoutes.upcoming(r))));
        b.on("first_coupon_act/my_order_game_list", r -> {
            JsonObject u = r.user();
            return Views.games(r, r.page(GameRoutes.all(r, g -> r.db.filter("reservations", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "game_id").equals(s(g, "game_id"))).size() > 0)));
        });
        b.on("app313/welfare", r -> {
            JsonObject u = r.userOpt();
            return o("banner", J.map(r.db.all("banners"), x -> o("title", s(x, "title"), "cover_img", s(x, "img"), "url", s(x, "src"))),
                    "task", J.map(r.db.all("tasks"), t -> J.pick(t, "task_id task_name task_reward")),
                    "exchange", J.map(r.db.all("goods"), WelfareRoutes::exchangeItem),
                    "grab", Views.gifts(r, J.page(r.db.all("gifts"), 0, 4)),
                    "volume", J.map(GameRoutes.all(r, g -> !s(g, "first_discount").isEmpty()), g -> {
                        JsonObject v = Views.game(r, g);
                        v.addProperty("price", r.db.where("coupons", "game_id", s(g, "game_id")).stream().mapToInt(c -> J.n(c, "real_price")).sum() + "");
                        v.addProperty("surplus", r.db.where("coupons", "game_id", s(g, "game_id")).size());
                        return v;
                    }),
                    "discount", Views.games(r, GameRoutes.all(r, g -> !s(g, "first_discount").isEmpty())));
        });
        b.on("t212sdk/welfareIndex", r -> o("list", Views.gifts(r, r.page(r.db.all("gifts")))));
        b.on("app313/welfareList", r -> {
            JsonObject g = Views.needGame(r, r.s("gameid"));
            JsonArray w = new JsonArray();
            for (JsonElement p : a(g, "privileges")) {
                JsonObject x = p.getAsJsonObject();
                w.add(o("welfare_type", 1, "privilege", privilege(s(x, "name"), s(x, "info"), s(g, "icon"), s(x, "url"), "")));
            }
            for (JsonObject x : r.db.where("gifts", "gameid", s(g, "game_id"))) w.add(o("welfare_type", 2, "gift", Views.gift(r, x)));
            for (JsonObject t : r.db.where("tasks", "gameid", s(g, "game_id")))
                w.add(o("welfare_type", 3, "task", o("task_name", s(t, "task_name"), "task_content", s(t, "task_desc"), "task_id", s(t, "task_id")),
                        "privilege", privilege(s(t, "task_name"), s(t, "task_desc"), s(g, "icon"), "qiguoapp://gamecenter/view/task_details", s(t, "task_id"))));
            return o("welfare", J.map(r.page(J.objs(w)), x -> x),
                    "activity", J.map(r.db.where("events", "game_id", s(g, "game_id")), Views::event));
        });
        b.on("bt002sdk/getGameFuLiInFoList", r -> J.map(r.db.where("benefits", "game_id", Views.needGame(r, r.s("game_id")).get("game_id").getAsString()), J::withAliases));
        b.on("background_theme/newPersonalImage", r -> clothes(r));
        b.on("background_theme/get_user_selected", r -> clothes(r));
        b.on("background_theme/save_user_selected", r -> {
            JsonObject u = r.user();
            JsonObject cl = r.db.setting("clothes");
            check(r.s("bg_id").isEmpty() || a(cl, "bg_list").toString().contains("\"" + r.s("bg_id") + "\""), "背景不存在");
            check(r.s("fi_id").isEmpty() || a(cl, "fi_list").toString().contains("\"" + r.s("fi_id") + "\""), "挂件不存在");
            u.addProperty("bg_id", r.s("bg_id"));
            u.addProperty("fi_id", r.s("fi_id"));
            return r.ok("保存成功", null);
        });
    }

    // ---- gifts and coupons

    /** A welfare row's privilege as the game detail reads it: its name is also its title. */
    private static JsonObject privilege(String name, String explain, String icon, String path, String taskId) {
        return o("privilege_title", name, "privilege_explain", explain, "privilege_name", name,
                "privilege_icon", icon, "privilege_path", path, "task_id", taskId);
    }

    static JsonObject token(Req r) {
        JsonObject u = r.user();
        check(r.s("token").isEmpty() || r.s("token").equals(s(u, "token")), "登录已过期，请重新登录");
        return u;
    }

    private static Object grab(Req r, String id) {
        JsonObject u = token(r);
        JsonObject gf = need(r.db.get("gifts", "grab_id", id), "礼包不存在");
        JsonObject v = Views.gift(r, gf);
        if (!s(v, "grab_code").isEmpty()) return r.ok("您已领取过该礼包", o("grab_code", s(v, "grab_code"), "app_ad", "", "coupons", gameCoupons(r, s(gf, "gameid"))));
        check(J.n(u, "level_id") >= J.n(gf, "need_level"), "等级不足，需要V" + J.n(gf, "need_level"));
        check(J.n(v, "grab_remain") > 0, "礼包已领完");
        int cost = J.n(gf, "need_coin");
        check(J.n(u, "k_fans") >= cost, "K豆不足");
        List<String> used = r.db.where("grab_log", "grab_id", id).stream().map(x -> s(x, "code")).collect(Collectors.toList());
        String code = "";
        for (JsonElement c : a(gf, "codes")) if (!used.contains(c.getAsString())) {
            code = c.getAsString();
            break;
        }
        if (cost > 0) kfans(r, u, -cost, "兑换礼包 " + s(gf, "grab_name"));
        r.db.add("grab_log", null, o("uid", s(u, "uid"), "grab_id", id, "code", code, "type", "grab", "time", J.now()));
        return r.ok("领取成功", o("grab_code", code, "app_ad", "", "coupons", gameCoupons(r, s(gf, "gameid"))));
    }

    static JsonObject giftGame(Req r, JsonObject g) {
        List<JsonObject> l = r.db.where("gifts", "gameid", s(g, "game_id"));
        JsonObject v = Views.game(r, g);
        v.addProperty("grab_des", l.isEmpty() ? "" : s(l.get(l.size() - 1), "grab_name"));
        v.addProperty("last_grab_detail", l.isEmpty() ? "" : s(l.get(l.size() - 1), "grab_name"));
        v.addProperty("is_new_grab", !l.isEmpty());
        v.addProperty("updated_at", l.isEmpty() ? "" : s(l.get(l.size() - 1), "time"));
        return v;
    }

    private static JsonObject giftsOfGame(Req r, JsonObject g) {
        JsonObject info = Views.game(r, g);
        info.addProperty("grab_use_info", s(g, "grab_use_info"));
        return o("game_info", info, "grab_list", Views.gifts(r, r.page(r.db.where("gifts", "gameid", s(g, "game_id")))));
    }

    static JsonArray gameCoupons(Req r, String gameId) {
        JsonObject g = Views.gameOf(r, gameId);
        return J.map(r.db.filter("coupons", c -> s(c, "game_id").equals(gameId) && J.n(c, "free") == 1), c -> o("icon", s(g, "icon"), "coupon_id", s(c, "coupon_id"),
                "game_id", gameId, "game_name", s(g, "game_name"), "discount", s(g, "discount"), "bt_ratio", s(g, "bt_ratio"), "coupon_desc", s(c, "good_desc"), "dead_time", s(c, "dead_time")));
    }

    static boolean hasCoupon(Req r, JsonObject u, JsonObject c) {
        return r.db.filter("user_coupons", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "coupon_id").equals(s(c, "coupon_id"))).size() > 0;
    }

    static JsonObject receiveCoupon(Req r, JsonObject u, JsonObject c) {
        check(!hasCoupon(r, u, c), "您已领取过该优惠券");
        JsonObject g = Views.gameOf(r, s(c, "game_id"));
        JsonObject mine = o("uid", s(u, "uid"), "coupon_id", s(c, "coupon_id"), "name", s(c, "good_name"), "icon", s(g, "icon"), "type", J.n(c, "type"),
                "type_des", g == null ? "全平台通用" : "仅限" + s(g, "game_name"), "des", "有效期至 " + s(c, "dead_time"), "price", s(c, "real_price"),
                "balance", s(c, "real_price"), "status", 3, "scope_type", g == null ? 0 : 1, "scope_des", g == null ? "全部游戏" : s(g, "game_name"), "game_id", s(c, "game_id"));
        r.db.add("user_coupons", "id", mine);
        return r.ok("领取成功", myCoupon(mine));
    }

    static JsonObject myCoupon(JsonObject c) {
        JsonObject v = J.withAliases(c);
        v.remove("records");
        return v;
    }

    static JsonObject storeCoupon(Req r, JsonObject c) {
        JsonObject g = Views.gameOf(r, s(c, "game_id"));
        JsonObject v = J.withAliases(c);
        v.addProperty("game_name", s(g, "game_name"));
        v.addProperty("icon", s(g, "icon"));
        return v;
    }

    // ---- K-store

    static JsonObject exchangeItem(JsonObject gd) {
        JsonObject v = J.withAliases(gd);
        v.addProperty("exchange_id", s(gd, "id"));
        v.addProperty("exchange_icon", s(gd, "cover_image"));
        v.addProperty("exchange_title", s(gd, "name"));
        v.addProperty("exchange_stock", s(gd, "inventory"));
        v.addProperty("k_fans", s(gd, "kfen"));
        v.addProperty("k_spot", s(gd, "kcoin"));
        v.addProperty("type", J.n(gd, "goods_type"));
        return v;
    }

    /** Types (the app's): 1 coupon, 2 code, 3 other, 4 goods sent to an address, 5 goods sent to a QQ; 4 and 5 get their address from goodsExchange2. */
    private static Object exchange(Req r) {
        JsonObject u = r.user();
        JsonObject gd = need(r.db.get("goods", "id", r.s("goods_id")), "商品不存在");
        check(J.n(gd, "inventory") > 0, "库存不足");
        check(J.n(u, "level_id") >= J.n(gd, "need_level"), "等级不足");
        long mine = r.db.filter("exchanges", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "goods_id").equals(s(gd, "id"))).size();
        check(J.n(gd, "per_user") == 0 || mine < J.n(gd, "per_user"), "已达兑换上限");
        check(J.n(u, "k_fans") >= J.n(gd, "kfen"), "K豆不足");
        check(J.d(u, "qiguo_coin") >= J.d(gd, "kcoin"), "K点不足");
        int type = J.n(gd, "goods_type");
        gd.addProperty("inventory", J.n(gd, "inventory") - 1);
        if (J.n(gd, "kfen") > 0) kfans(r, u, -J.n(gd, "kfen"), "兑换 " + s(gd, "name"));
        if (J.d(gd, "kcoin") > 0) coin(r, u, -J.d(gd, "kcoin"), "兑换 " + s(gd, "name"));
        String code = type == 2 ? "KS" + Long.toString(J.secs(), 36).toUpperCase() + r.db.all("exchanges").size() : "";
        r.db.add("exchanges", null, o("uid", s(u, "uid"), "goods_id", s(gd, "id"), "goods_type", type, "time", J.now(), "content", s(gd, "name"), "name", s(gd, "name"),
                "coupon_icon", s(gd, "cover_image"), "code", code, "state", 1, "cellphone", r.s("cellphone"), "address", r.s("address"), "qq", r.s("qq"), "number", "1"));
        return r.ok("兑换成功", o("goods_type", type, "code", code));
    }

    // ---- points, claims, tasks

    static void kfans(Req r, JsonObject u, int delta, String what) {
        u.addProperty("k_fans", J.n(u, "k_fans") + delta);
        if (delta > 0) u.addProperty("growth_value", J.n(u, "growth_value") + delta);
        int lv = 1;
        for (JsonElement e : a(r.db.setting("levels"), "list")) if (J.n(u, "growth_value") >= J.n(e.getAsJsonObject(), "growth_value")) lv = J.n(e.getAsJsonObject(), "level_id");
        u.addProperty("level_id", lv);
        r.db.add("kfen_log", null, o("uid", s(u, "uid"), "content", what, "time", J.now(), "kfen", (delta > 0 ? "+" : "") + delta, "growth_value", delta > 0 ? "+" + delta : "0"));
    }

    static void coin(Req r, JsonObject u, double delta, String what) {
        u.addProperty("qiguo_coin", String.format("%.2f", J.d(u, "qiguo_coin") + delta));
        r.db.add("kcoin_log", null, o("uid", s(u, "uid"), "create_time", J.now(), "coin_info", String.format("%+.2f", delta), "info", what));
    }

    static void claim(Req r, JsonObject u, String what) {
        r.db.add("task_claims", null, o("uid", s(u, "uid"), "what", what, "time", J.now()));
    }

    static boolean claimedToday(Req r, JsonObject u, String what) {
        String today = J.now().substring(0, 10);
        return r.db.filter("task_claims", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "what").equals(what) && s(x, "time").startsWith(today)).size() > 0;
    }

    static boolean claimedEver(Req r, JsonObject u, String what) {
        return r.db.filter("task_claims", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "what").equals(what)).size() > 0;
    }

    /** 3 claimed, 1 done and claimable, 2 still to do; a task is done when today's store shows its goal. */
    static int taskState(Req r, JsonObject u, JsonObject t) {
        String what = "task_" + s(t, "task_id");
        if (t.has("once") ? claimedEver(r, u, what) : claimedToday(r, u, what)) return 3;
        String today = t.has("once") ? "" : J.now().substring(0, 10);
        String uid = s(u, "uid");
        boolean done;
        switch (s(t, "goal")) {
            case "share": done = r.db.filter("shares", x -> s(x, "uid").equals(uid) && s(x, "time").startsWith(today)).size() > 0; break;
            case "comment": done = r.db.filter("comments", x -> s(x, "uid").equals(uid) && s(x, "time").startsWith(today)).size() > 0; break;
            case "post": done = r.db.filter("posts", x -> s(x, "uid").equals(uid) && s(x, "time").startsWith(today)).size() > 0; break;
            case "sign": done = claimedToday(r, u, "sign"); break;
            case "avatar": done = u.has("head_image_done") || !s(u, "avatar").isEmpty(); break;
            case "phone": done = !s(u, "cellphone").isEmpty(); break;
            case "play": {
                String pkg = s(Views.gameOf(r, s(t, "gameid")), "game_pkg");
                done = r.db.filter("play_time", x -> s(x, "uid").equals(uid) && s(x, "time").startsWith(today) && (s(x, "pkgs").contains(pkg) || s(x, "game_id").equals(s(t, "gameid")))).size() > 0;
                break;
            }
            default: done = true;
        }
        return done ? 1 : 2;
    }

    static int active(Req r, JsonObject u) {
        return r.db.all("tasks").stream().filter(t -> !t.has("once") && claimedToday(r, u, "task_" + s(t, "task_id"))).mapToInt(t -> J.n(t, "task_active")).sum();
    }

    private static JsonObject dailyTask(Req r, JsonObject u, JsonObject t) {
        JsonObject v = J.withAliases(t);
        int st = taskState(r, u, t);
        v.addProperty("task_state", st);
        v.addProperty("task_state_txt", st == 3 ? "已完成" : st == 1 ? "领奖" : "做任务");
        v.addProperty("task_user_id", J.n(u, "uid"));
        v.addProperty("is_limit_time", false);
        v.addProperty("is_replacement", false);
        v.addProperty("apk_package", s(Views.gameOf(r, s(t, "gameid")), "game_pkg"));
        v.addProperty("task_additional_reward", 0);
        JsonObject sh = Views.share(r, s(t, "task_name"), s(t, "task_desc"), "task/" + s(t, "task_id"));
        v.add("share_info", sh);
        return v;
    }

    private static Object claimTask(Req r, String id, boolean replacement) {
        JsonObject u = r.user();
        JsonObject t = need(r.db.get("tasks", "task_id", id), "任务不存在");
        int st = taskState(r, u, t);
        check(st != 3, "奖励已领取");
        check(st == 1, "任务未完成");
        claim(r, u, "task_" + s(t, "task_id"));
        kfans(r, u, J.n(t, "task_reward"), (replacement ? "补领 " : "") + s(t, "task_name"));
        return r.ok("领取成功，获得" + s(t, "task_reward") + "K豆", null);
    }

    static int loginDays(Req r, JsonObject u) {
        return (int) Math.max(1, (J.secs() - J.n(u, "reg_ts")) / 86400 + 1);
    }

    /** The app's task_type names the page (0 novice, 1 returning player), which both list these tasks; type names the task. */
    private static JsonObject stageTask(Req r, String type) {
        return J.objs(a(r.db.setting("novice"), "task_list")).stream()
                .filter(t -> s(t, "type").equals(type)).findFirst().orElseThrow(() -> fail("任务不存在"));
    }

    /** 2 claimed, 1 claimable, 0 to do. */
    private static int stageState(Req r, JsonObject u, JsonObject t) {
        if (claimedEver(r, u, "stage_" + s(t, "type"))) return 2;
        JsonObject pseudo = o("task_id", "stage" + s(t, "type"), "goal", s(t, "goal"), "once", true);
        return taskState(r, u, pseudo) == 1 ? 1 : 0;
    }

    private static Object stageTasks(Req r, String which) {
        JsonObject u = r.user();
        JsonObject cfg = r.db.setting("novice");
        JsonArray login = J.map(J.objs(a(cfg, "login")), x0 -> {
            JsonObject x = x0.deepCopy();
            x.addProperty("is_receive", claimedEver(r, u, "login_" + s(x, "id")) ? 2 : J.n(x, "id") <= loginDays(r, u) ? 1 : 0);
            return x;
        });
        JsonArray tasks = J.map(J.objs(a(cfg, "task_list")), x0 -> {
            JsonObject x = x0.deepCopy();
            x.addProperty("state", stageState(r, u, x));
            return x;
        });
        JsonObject dbl = cfg.has("double_task") ? cfg.getAsJsonObject("double_task").deepCopy() : o();
        dbl.addProperty("state", r.db.filter("orders", x -> s(x, "uid").equals(s(u, "uid")) && J.n(x, "paid") == 1).isEmpty() ? 0 : 1);
        JsonObject v = o("time", s(cfg, "time"), "first_pay", r.db.filter("orders", x -> s(x, "uid").equals(s(u, "uid")) && J.n(x, "paid") == 1).isEmpty() ? 0 : 1,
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
        JsonArray levels = a(r.db.setting("levels"), "list");
        int lv = J.n(u, "level_id");
        JsonObject next = null;
        for (JsonElement e : levels) if (J.n(e.getAsJsonObject(), "level_id") == lv + 1) next = e.getAsJsonObject();
        int rank = (int) r.db.filter("users", x -> J.n(x, "growth_value") > J.n(u, "growth_value")).size() + 1;
        return o("sort_id", rank, "level_id", lv, "growth_value", s(u, "growth_value"), "k_fans", s(u, "k_fans"),
                "next_level_id", next == null ? lv : lv + 1, "next_growth_value", next == null ? J.n(u, "growth_value") : J.n(next, "growth_value"),
                "my_next_remain", next == null ? 0 : Math.max(0, J.n(next, "growth_value") - J.n(u, "growth_value")), "coin", s(u, "qiguo_coin"));
    }

    static JsonArray rightsAt(Req r, int lv) {
        return J.map(r.db.all("level_rights"), x -> {
            JsonObject v = J.withAliases(x);
            v.addProperty("effective", lv >= J.n(x, "actual_level_id"));
            v.addProperty("actual_show", true);
            return v;
        });
    }

    static JsonArray rights(Req r, JsonObject u) {
        return rightsAt(r, J.n(u, "level_id"));
    }

    static boolean isSvip(JsonObject u) {
        return s(u, "svip_expired").compareTo(J.now()) > 0;
    }

    static List<JsonObject> played(Req r, JsonObject u) {
        String uid = s(u, "uid");
        return GameRoutes.all(r, g -> J.contains(a(u, "played"), s(g, "game_id"))
                || r.db.filter("play_time", x -> s(x, "uid").equals(uid) && (s(x, "game_id").equals(s(g, "game_id")) || s(x, "pkgs").contains(s(g, "game_pkg")))).size() > 0);
    }

    static void reserve(Req r, JsonObject u, JsonObject g) {
        if (r.db.filter("reservations", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "game_id").equals(s(g, "game_id"))).isEmpty())
            r.db.add("reservations", null, o("uid", s(u, "uid"), "game_id", s(g, "game_id"), "cellphone", r.s("cellphone", "phone"), "time", J.now()));
    }

    static long invited(Req r, JsonObject u, String k) {
        return r.db.where("users", "inviter", s(u, "uid")).stream().filter(f -> {
            List<JsonObject> paid = r.db.filter("orders", x -> s(x, "uid").equals(s(f, "uid")) && J.n(x, "paid") == 1);
            switch (k) {
                case "login": return !s(f, "token").isEmpty();
                case "cumulative_login": return loginDays(r, f) >= 7;
                case "recharge": return !paid.isEmpty();
                case "svip": return !s(f, "svip_expired").isEmpty();
                default: return paid.stream().mapToDouble(x -> J.d(x, "money")).sum() >= 30;
            }
        }).count();
    }

    /** A game's first-recharge voucher: its first type-3 coupon, or null. */
    static JsonObject voucher(Req r, JsonObject g) {
        return r.db.filter("coupons", c -> s(c, "game_id").equals(s(g, "game_id")) && J.n(c, "type") == 3).stream().findFirst().orElse(null);
    }

    static String firstCoupon(Req r, JsonObject g) {
        JsonObject c = voucher(r, g);
        return c == null ? "0" : s(c, "real_price");
    }

    private static Object subscribeInfo(Req r) {
        JsonObject g = Views.needGame(r, r.s("app_id"));
        JsonObject v = Views.game(r, g);
        v.addProperty("grab_info", r.db.where("gifts", "gameid", s(g, "game_id")).stream().map(x -> s(x, "grab_name")).collect(Collectors.joining("、")));
        return o("game_arr", v, "privileges", a(g, "privileges"), "coupons", J.map(r.db.filter("coupons", c -> s(c, "game_id").equals(s(g, "game_id")) && J.n(c, "free") == 1),
                c -> o("type", J.n(c, "type"), "info", s(c, "good_name"), "amount", s(c, "real_price"), "count", 1)));
    }

    private static Object clothes(Req r) {
        JsonObject u = r.user();
        JsonObject cl = r.db.setting("clothes");
        java.util.function.BiFunction<String, String, JsonArray> list = (k, sel) -> J.map(J.objs(a(cl, k)), x0 -> {
            JsonObject x = x0.deepCopy();
            x.addProperty("is_selected", s(x, "id").equals(sel));
            return x;
        });
        return o("bg_list", list.apply("bg_list", s(u, "bg_id")), "fi_list", list.apply("fi_list", s(u, "fi_id")));
    }
}
