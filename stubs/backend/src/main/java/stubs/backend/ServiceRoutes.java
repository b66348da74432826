// Part of the backend stand-in (stubs/backend), not part of the app: answers the service paths (support, trading, recycle, rebate, discount accounts, pay).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static stubs.backend.J.a;
import static stubs.backend.J.o;
import static stubs.backend.J.s;
import static stubs.backend.Req.check;
import static stubs.backend.Req.fail;
import static stubs.backend.Req.need;

/** Support (FAQ, issues, feedback, lost orders, butler), trading, recycle, rebate, discount accounts, pay and coins,
 *  red envelope, invite and withdrawal. Payment is not rebuilt: orders are created and stay unpaid. */
final class ServiceRoutes {
    static void register(BackendServer b) {
        // customer service, FAQ, issues and feedback
        b.on("t207sdk/getkefu", r -> r.db.setting("kefu"));
        b.on("appIndex306/help", r -> r.db.setting("kefu"));
        b.on("t207sdk/hotQuestionList", r -> o("list", J.map(r.db.filter("faqs", f -> J.n(f, "hot") == 1), J::withAliases),
                "lei", J.map(r.db.all("faq_types"), J::withAliases)));
        b.on("t207sdk/getHotQuestionLei", r -> {
            need(r.db.get("faq_types", "key", r.s("key")), "分类不存在");
            return o("list", J.map(r.db.where("faqs", "key", r.s("key")), J::withAliases));
        });
        b.on("t201sdk/getQuestionList", r -> issueList(r, "issue"));
        b.on("app309/replyList", r -> issueList(r, "feedback"));
        b.on("t201sdk/getQuestionDetail", r -> issueDetail(r, "issue"));
        b.on("app309/replyDetails", r -> issueDetail(r, "feedback"));
        b.on("t201sdk/signQuestion", r -> solve(r, "issue"));
        b.on("app309/replySolve", r -> solve(r, "feedback"));
        b.on("t201sdk/submitQuestion", r -> submitIssue(r, "issue", r.s("q_content"), r.s("q_type")));
        b.on("app309/replySubimt", r -> submitIssue(r, "feedback", r.s("text"), r.s("from_module")));
        b.on("app310/selectOrder", r -> {
            JsonObject o = order(r, r.s("lineno"));
            JsonObject g = Views.gameOf(r, s(o, "game_id"));
            JsonObject rep = r.db.get("order_issues", "order_id", s(o, "order_id"));
            return o("apply", rep == null, "schedule", rep != null, "account", s(r.user(), "username"), "money", s(o, "money"),
                    "game_name", s(g, "game_name"), "time", s(o, "time"), "k_point", String.valueOf(J.n(o, "money") / 10));
        });
        b.on("app310/applyloseOrder", r -> {
            JsonObject o = order(r, r.s("order_id"));
            check(r.db.get("order_issues", "order_id", s(o, "order_id")) == null, "该订单已提交过申请");
            check(!r.s("game_service").isEmpty() && !r.s("game_nick").isEmpty(), "请填写区服和角色名");
            r.db.add("order_issues", null, o("order_id", s(o, "order_id"), "uid", r.uid(), "type", r.s("type"), "game_service", r.s("game_service"),
                    "game_nick", r.s("game_nick"), "log", J.el(java.util.Collections.singletonList(o("operation", "提交申请", "time", J.now())))));
            return r.ok("提交成功", null);
        });
        b.on("app310/loseOrderSchedule", r -> {
            JsonObject o = order(r, r.s("lineno"));
            JsonObject rep = need(r.db.get("order_issues", "order_id", s(o, "order_id")), "未提交申请");
            return o("list", o("remark", "客服将在1-3个工作日内处理", "icon", s(r.db.setting("app"), "icon")), "log", a(rep, "log"));
        });
        b.on("app310/priceProtectDetails", r -> {
            JsonObject u = r.user();
            JsonObject g = Views.needGame(r, r.s("appid"));
            double paid = paidFor(r, u, g).stream().mapToDouble(x -> J.d(x, "money")).sum();
            return o("time", J.now().substring(0, 10), "price", String.format("%.2f", paid * 0.1), "status", paid > 0 && !WelfareRoutes.claimedEver(r, u, "protect_" + s(g, "game_id")));
        });
        b.on("app310/kcoinReturn", r -> {
            JsonObject u = r.user();
            JsonObject g = Views.needGame(r, r.s("appid"));
            double back = paidFor(r, u, g).stream().mapToDouble(x -> J.d(x, "money")).sum() * 0.1;
            check(back > 0, "暂无可返还的K点");
            check(!WelfareRoutes.claimedEver(r, u, "protect_" + s(g, "game_id")), "已领取");
            WelfareRoutes.claim(r, u, "protect_" + s(g, "game_id"));
            WelfareRoutes.coin(r, u, back, "价格保护返还");
            return r.ok("领取成功", null);
        });
        b.on("steward/checkSteward", r -> o("result", r.db.get("stewards", "number", r.s("number")) == null ? 0 : 1));
        b.on("steward/previewPrivilege", r -> {
            JsonObject u = r.user();
            JsonObject g = Views.needGame(r, r.s("app_id"));
            JsonObject ap = butler(r, u);
            return o("status", ap != null ? 3 : paidFor(r, u, g).isEmpty() ? 1 : 2, "url", "", "app_level", "V" + J.n(u, "level_id"), "app_level_icon", "",
                    "game_level", String.valueOf(paidFor(r, u, g).size()));
        });
        b.on("steward/applyPrivilege", r -> {
            JsonObject u = r.user();
            Views.needGame(r, r.s("app_id"));
            check(butler(r, u) == null, "您已申请过专属管家");
            check(!r.s("qq").isEmpty() || !r.s("wechat").isEmpty() || !r.s("mobile").isEmpty(), "请至少填写一种联系方式");
            r.db.add("butler_applies", null, o("uid", s(u, "uid"), "app_id", r.s("app_id"), "qq", r.s("qq"), "wechat", r.s("wechat"), "mobile", r.s("mobile"),
                    "status", 1, "create_time", J.now()));
            return r.ok("申请成功", null);
        });
        b.on("steward/applyInfo", r -> J.pick(need(butler(r, r.user()), "暂无专属管家"), "status create_time qq wechat"));
        b.on("steward/complain", r -> {
            JsonObject u = r.user();
            check(!r.s("content").trim().isEmpty(), "请输入投诉内容");
            r.db.add("complaints", null, o("uid", s(u, "uid"), "content", r.s("content"), "images", r.files.size(), "time", J.now()));
            return r.ok("提交成功", null);
        });

        // trading and sale proxy
        b.on("sale/saleList", r -> {
            JsonObject u = r.user();
            int type = r.i("type", 1);
            // type 1: my games (with my open sale of each); 2: my sales in progress; 4: my sales sold (status 3); 5: sales I bought
            List<JsonObject> rows = type == 1 ? WelfareRoutes.played(r, u).stream().map(g -> r.db.filter("sales", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "game_id").equals(s(g, "game_id")) && J.n(x, "status") != 4)
                    .stream().findFirst().orElse(o("uid", s(u, "uid"), "game_id", s(g, "game_id")))).collect(Collectors.toList())
                    : r.db.filter("sales", x -> type == 5 ? s(x, "buyer_uid").equals(s(u, "uid")) : s(x, "uid").equals(s(u, "uid")) && J.n(x, "status") != 4 && (J.n(x, "status") == 3) == (type == 4));
            return o("list", J.map(rows, sale -> {
                JsonObject g = Views.gameOf(r, s(sale, "game_id"));
                JsonObject v = Views.game(r, g);
                v.addProperty("sale_id", s(sale, "sale_id"));
                v.addProperty("real_money", String.format("%.2f", paidFor(r, Views.userBrief(r, s(sale, "uid")), g).stream().mapToDouble(x -> J.d(x, "money")).sum()));
                v.addProperty("share_ratio", J.d(sale, "share_ratio"));
                v.addProperty("is_share", J.d(sale, "share_ratio") > 0 ? "1" : "0");
                return v;
            }));
        });
        b.on("sale/saleInfo", r -> {
            JsonObject u = r.user();
            JsonObject sale = need(r.db.get("sales", "sale_id", r.s("sale_id")), "商品不存在");
            JsonObject g = Views.gameOf(r, s(sale, "game_id"));
            JsonObject v = Views.game(r, g);
            for (String k : new String[]{"title", "content", "sale_price", "share_ratio", "img_url_list", "list"}) if (sale.has(k)) v.add(k, sale.get(k));
            v.addProperty("status", J.n(sale, "status") == 1 ? 0 : 1); // the status page: 0 on sale, 1 taken down
            v.addProperty("role", s(sale, "uid").equals(s(u, "uid")) ? 1 : 2);
            v.addProperty("service_area", s(sale, "area"));
            v.addProperty("real_money", String.format("%.2f", paidFor(r, Views.userBrief(r, s(sale, "uid")), g).stream().mapToDouble(x -> J.d(x, "money")).sum()));
            v.addProperty("share_num", String.valueOf(r.db.where("proxies", "sale_id", s(sale, "sale_id")).size()));
            v.addProperty("share_url", r.srv.baseUrl() + "share/sale/" + s(sale, "sale_id"));
            v.addProperty("log_url", "");
            sale.addProperty("view_num", J.n(sale, "view_num") + 1);
            v.addProperty("view_num", s(sale, "view_num"));
            v.addProperty("is_new", "0");
            return v;
        });
        b.on("sale/saleStartV1", r -> {
            JsonObject u = r.user();
            JsonObject g = Views.needGame(r, r.s("app_id"));
            check(WelfareRoutes.played(r, u).contains(g), "您没有该游戏的账号");
            check(r.s("title").length() >= 4, "标题至少4个字");
            check(J.d(o("p", r.s("price")), "p") >= 6, "售价不能低于6元");
            JsonObject sale = r.s("sale_id").isEmpty() ? null : r.db.get("sales", "sale_id", r.s("sale_id"));
            if (sale == null) sale = r.db.add("sales", "sale_id", o("uid", s(u, "uid"), "game_id", s(g, "game_id"), "list", new JsonArray()));
            check(s(sale, "uid").equals(s(u, "uid")), "商品不存在");
            JsonArray imgs = new JsonArray();
            for (String x : r.s("img_url_list").replaceAll("[\\[\\]\\s]", "").split(",")) if (!x.isEmpty()) imgs.add(x);
            for (String f : r.files.keySet()) imgs.add(r.srv.baseUrl() + "files/sale_" + s(sale, "sale_id") + "_" + J.secs() + "_" + imgs.size() + ".png");
            sale.addProperty("area", r.s("area"));
            sale.addProperty("sale_price", r.s("price"));
            sale.addProperty("title", r.s("title"));
            sale.addProperty("content", r.s("content"));
            sale.addProperty("share_ratio", J.d(o("p", r.s("share_ratio")), "p"));
            sale.add("img_url_list", imgs);
            sale.addProperty("status", 1);
            sale.addProperty("start_time", J.secs());
            a(sale, "list").add(o("type", 0, "create_time", J.secs()));
            return r.ok("提交成功，等待审核", o("sale_id", s(sale, "sale_id")));
        });
        b.on("sale/saleOut", r -> {
            JsonObject sale = mySale(r);
            sale.addProperty("status", 4);
            a(sale, "list").add(o("type", 1, "create_time", J.secs()));
            return r.ok("已下架", null);
        });
        b.on("sale/shareList", r -> {
            String kw = r.s("keyword");
            List<JsonObject> l = r.db.filter("sales", x -> J.n(x, "status") == 1 && J.d(x, "share_ratio") > 0 && s(Views.gameOf(r, s(x, "game_id")), "game_name").contains(kw));
            // order_type: 1 latest, 2/3 commission high/low, 4/5 price high/low
            int ot = r.i("order_type", 1);
            java.util.Comparator<JsonObject> by = ot <= 1 ? java.util.Comparator.comparingInt(x -> -J.n(x, "start_time")) : java.util.Comparator.comparingDouble(x -> J.d(x, ot < 4 ? "share_ratio" : "sale_price"));
            l.sort(ot == 2 || ot == 4 ? by.reversed() : by);
            return o("list", J.map(r.page(l), x -> saleItem(r, x, null)));
        });
        b.on("sale/myShareList", r -> {
            JsonObject u = r.user();
            return o("list", J.map(r.page(r.db.where("proxies", "uid", s(u, "uid"))), p -> saleItem(r, r.db.get("sales", "sale_id", s(p, "sale_id")), p)));
        });
        b.on("sale/shareStart", r -> {
            JsonObject u = r.user();
            JsonObject sale = need(r.db.get("sales", "sale_id", r.s("sale_id")), "商品不存在");
            check(J.n(sale, "status") == 1, "商品已下架");
            check(!s(sale, "uid").equals(s(u, "uid")), "不能代售自己的商品");
            JsonObject p = r.db.filter("proxies", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "sale_id").equals(s(sale, "sale_id"))).stream().findFirst()
                    .orElseGet(() -> r.db.add("proxies", "share_id", o("uid", s(u, "uid"), "sale_id", s(sale, "sale_id"), "status", 1, "start_time", J.secs())));
            return r.ok("代售成功", Views.share(r, s(sale, "title"), s(sale, "content"), "sale/" + s(sale, "sale_id") + "?share=" + s(p, "share_id")));
        });
        b.on("sale/shareOut", r -> {
            JsonObject p = need(r.db.get("proxies", "share_id", r.s("share_id")), "代售不存在");
            check(s(p, "uid").equals(r.uid()), "代售不存在");
            r.db.all("proxies").remove(p);
            return r.ok("已取消代售", null);
        });

        // recycle
        b.on("recycle_game_zone/t302MyPlayRegameList", r -> {
            JsonObject u = r.user();
            List<JsonObject> mine = WelfareRoutes.played(r, u);
            return o("can_arr", J.map(mine.stream().filter(g -> J.n(g, "recycle") == 1).collect(Collectors.toList()), g -> recycleGame(r, u, g)),
                    "no_can_arr", J.map(mine.stream().filter(g -> J.n(g, "recycle") != 1).collect(Collectors.toList()), g -> recycleGame(r, u, g)),
                    "recommend_arr", Views.games(r, GameRoutes.all(r, g -> J.n(g, "recycle") == 1 && !mine.contains(g))));
        });
        b.on("t208sdk/regamelist", r -> o("list", Views.games(r, r.page(GameRoutes.all(r, g -> J.n(g, "recycle") == 1)))));
        b.on("recycle_game_zone/t302IsCanApply", r -> {
            JsonObject u = r.user();
            JsonObject g = Views.needGame(r, r.s("app_id"));
            String why = J.n(g, "recycle") != 1 ? "该游戏暂不支持回收" : paidFor(r, u, g).isEmpty() ? "您在该游戏没有充值记录" : "";
            return o("is_can_recycle", why.isEmpty(), "toast", why, "regame_style", s(g, "kind").equals("bt") ? "2" : "1", "plain_label", s(g, "category"));
        });
        b.on("recycle_game_zone/t302FillApplyInfo", r -> {
            JsonObject u = r.user();
            JsonObject g = Views.needGame(r, r.s("app_id"));
            double paid = paidFor(r, u, g).stream().mapToDouble(x -> J.d(x, "money")).sum();
            check(paid > 0, "您在该游戏没有充值记录");
            JsonObject cfg = r.db.setting("recycle");
            return o("gamename", s(g, "game_name"), "realpay", String.format("%.2f", paid), "ratio", s(cfg, "coin_ratio"),
                    "coin_info", "回收为K点", "coin_ratio", s(cfg, "coin_ratio"), "coin_back", String.format("%.2f", paid * J.d(cfg, "coin_ratio")),
                    "return_coin", String.format("%.2f", paid * J.d(cfg, "coin_ratio")), "rmb_info", String.valueOf(Math.round(J.d(cfg, "rmb_ratio") * 100)), "rmb_ratio", s(cfg, "rmb_ratio"), "rmb_back", String.format("%.2f", paid * J.d(cfg, "rmb_ratio")), "recycle_info", s(cfg, "info"));
        });
        b.on("recycle_game_zone/t301OneRegamePayList", r -> {
            JsonObject u = r.user();
            JsonObject g = Views.needGame(r, r.s("app_id"));
            List<JsonObject> paid = paidFor(r, u, g);
            double sum = paid.stream().mapToDouble(x -> J.d(x, "money")).sum();
            return o("gamename", s(g, "game_name"), "realmoney", String.format("%.2f", sum), "realpay", String.format("%.2f", sum),
                    "arr_list", J.map(r.page(paid), x -> o("time", s(x, "time"), "money", s(x, "money"), "content", s(x, "content"))));
        });
        b.on("recycle_game_zone/t303ApplyAction", r -> {
            JsonObject u = r.user();
            JsonObject g = Views.needGame(r, r.s("app_id"));
            check(J.n(g, "recycle") == 1, "该游戏暂不支持回收");
            List<JsonObject> paid = paidFor(r, u, g);
            check(!paid.isEmpty(), "您在该游戏没有充值记录");
            check(!r.s("game_area").isEmpty() && !r.s("role_level").isEmpty(), "请填写区服和角色等级");
            boolean cash = r.s("fantype").equals("rmb");
            if (cash) check(!r.s("account").isEmpty() && !r.s("name").isEmpty(), "请填写收款账号和姓名");
            JsonObject cfg = r.db.setting("recycle");
            double back = paid.stream().mapToDouble(x -> J.d(x, "money")).sum() * J.d(cfg, cash ? "rmb_ratio" : "coin_ratio");
            paid.forEach(x -> x.addProperty("recycled", 1));
            r.db.add("recycles", null, o("uid", s(u, "uid"), "game_id", s(g, "game_id"), "game_name", s(g, "game_name"), "icon", s(g, "icon"),
                    "money", String.format("%.2f", back), "type", cash ? "现金" : "K点", "time", J.now(), "status", cash ? 0 : 1));
            if (!cash) WelfareRoutes.coin(r, u, back, "游戏回收 " + s(g, "game_name"));
            return r.ok("回收申请已提交", o("coin", String.format("%.2f", back), "game_arr", Views.games(r, GameRoutes.all(r, x -> J.n(x, "recycle") == 1 && x != g))));
        });
        b.on("t205sdk/myRegameApplyList", r -> J.map(r.page(r.db.where("recycles", "uid", r.user().get("uid").getAsString())), J::withAliases));
        b.on("t203sdk/gameUidAppleRecover", r -> {
            r.db.add("recover_applies", null, o("uid", r.user().get("uid").getAsString(), "game_id", r.s("gameid", "app_id"), "time", J.now()));
            return r.ok("提交成功", null);
        });

        // rebate
        b.on("bt002sdk/isApplyRebatesChange", r -> o("status", r.db.filter("rebates", x -> s(x, "uid").equals(r.uid()) && s(x, "app_id").equals(r.s("app_id")) && J.n(x, "state") == 0).isEmpty()));
        b.on("bt002sdk/getChongDayTime", r -> {
            JsonObject u = r.user();
            JsonObject g = Views.needGame(r, r.s("app_id"));
            String day = r.s("fanDay");
            List<JsonObject> l = paidFor(r, u, g).stream().filter(x -> day.isEmpty() || s(x, "time").startsWith(day)).collect(Collectors.toList());
            return o("money", String.format("%.2f", l.stream().mapToDouble(x -> J.d(x, "money")).sum()), "chong_id", l.isEmpty() ? "" : s(l.get(0), "order_id"));
        });
        b.on("bt002sdk/applyForRebates", r -> {
            JsonObject u = r.user();
            Views.needGame(r, r.s("app_id"));
            JsonObject o = need(r.db.get("orders", "order_id", r.s("chong_id")), "未找到充值记录");
            check(s(o, "uid").equals(s(u, "uid")) && J.n(o, "paid") == 1, "未找到充值记录");
            check(r.db.get("rebates", "chong_id", s(o, "order_id")) == null, "该充值已申请过返利");
            check(!r.s("gamezone").isEmpty() && !r.s("gamerole").isEmpty(), "请填写区服和角色");
            r.db.add("rebates", null, o("uid", s(u, "uid"), "app_id", r.s("app_id"), "chong_id", s(o, "order_id"), "state", 0, "refuse_reason", "",
                    "regtime", J.now(), "daytime", s(o, "time").split(" ")[0], "money", s(o, "money"), "role", r.s("gamerole"), "zone", r.s("gamezone")));
            return r.ok("申请成功", null);
        });
        b.on("bt002sdk/applyRecordList", r -> o("list", J.map(r.page(r.db.filter("rebates", x -> s(x, "uid").equals(r.uid()) && (r.s("app_id").isEmpty() || s(x, "app_id").equals(r.s("app_id"))))), J::withAliases)));

        // discount accounts and group buy
        b.on("t211sdk/firstCouponGameList", r -> Views.games(r, r.page(GameRoutes.all(r, g -> !s(g, "first_discount").isEmpty()))));
        b.on("t212sdk/searchFirstCouponGameList", r -> {
            String kw = r.s("kwd");
            List<JsonObject> all = GameRoutes.all(r, g -> !s(g, "first_discount").isEmpty());
            return o("search_data", Views.games(r, r.page(all.stream().filter(g -> !kw.isEmpty() && s(g, "game_name").contains(kw)).collect(Collectors.toList()))),
                    "recommend_data", Views.games(r, J.page(all, 0, 4)));
        });
        b.on("t211sdk/t310AllFirstCouponList", r -> {
            JsonObject g = Views.needGame(r, r.s("app_id"));
            check(!s(g, "first_discount").isEmpty(), "该游戏暂无折扣号");
            JsonObject info = Views.game(r, g);
            info.addProperty("has_fight_alone", !r.db.where("fight_alone", "game_id", s(g, "game_id")).isEmpty());
            List<JsonObject> l = r.db.where("coupons", "game_id", s(g, "game_id"));
            return o("game_info", info, "coupon_list", J.map(l, c -> o("goods_id", s(c, "coupon_id"), "coupon_name", s(c, "good_name"),
                    "sale_money", s(c, "ractual_price"), "discount", s(g, "first_discount"), "select", l.indexOf(c) == 0)));
        });
        b.on("t211sdk/is_can_buy", r -> {
            JsonObject u = r.user();
            Views.needGame(r, r.s("app_id"));
            check(!s(u, "cellphone").isEmpty(), "请先绑定手机号");
            check(r.db.filter("orders", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "game_id").equals(r.s("app_id")) && J.n(x, "paid") == 1 && s(x, "kind").equals("first")).isEmpty(), "您已购买过该游戏的折扣号");
            return r.ok("可以购买", null);
        });
        b.on("t213sdk/getGroupFirstChongList", r -> {
            JsonObject g = Views.needGame(r, r.s("game_id", "app_id"));
            return J.map(r.db.where("fight_alone", "game_id", s(g, "game_id")), f -> {
                JsonObject v = J.withAliases(f);
                v.addProperty("coupon_icon", s(g, "icon"));
                return v;
            });
        });
        b.on("t213sdk/buyGroupLogList", r -> J.map(r.page(r.db.where("fight_records", "uid", r.user().get("uid").getAsString())), J::withAliases));
        b.on("t213sdk/paySuccessGetShareLink", r -> {
            JsonObject f = need(r.db.get("fight_alone", "coupon_id", r.s("coupon_id")), "拼团不存在");
            return Views.share(r, s(f, "coupon_name") + " 拼团", "一起拼团，折扣更低", "fight/" + s(f, "coupon_id"));
        });

        // coins, records, pay (orders are created and never paid here)
        b.on("app306/getMyQiguoCoin", r -> J.pick(r.user(), "qiguo_coin cellphone username"));
        b.on("qiguo_coin/mailChongIndex", r -> o("activity_list", J.map(r.db.all("pay_activities"), J::withAliases)));
        b.on("t208sdk/mailChongIndex", r -> o("list", J.map(r.db.all("pay_activities"), J::withAliases)));
        b.on("t208sdk/customChongIndex", ServiceRoutes::customCharge);
        // the old recharge screen's price list and amount to pay (asked by the RechargeApi stand-in); its discounts are in tenths (折)
        b.on("recharge_api/moneyList", r -> {
            JsonObject pay = r.db.setting("pay");
            BigDecimal discount = new BigDecimal(s(pay, "discount")).movePointRight(1);
            return o("money_list", a(pay, "money_list"), "first_recharge", myOrders(r, true).isEmpty(),
                    "discount", discount.stripTrailingZeros().toPlainString(), "share_discount", discount.subtract(new BigDecimal(s(pay, "share_discount"))).stripTrailingZeros().toPlainString());
        });
        b.on("recharge_api/payMoney", r -> o("pay_money", s(customCharge(r), "real_money")));
        b.on("qiguo_coin/coinExchange", r -> {
            JsonObject u = r.user();
            int gold = J.n(u, "gold");
            check(gold > 0, "金币不足，无法兑换");
            u.addProperty("gold", 0);
            WelfareRoutes.coin(r, u, gold == 1 ? 0.1 : Math.ceil(gold * 0.05 * 10) / 10, "金币兑换");
            return r.ok("兑换成功", null);
        });
        b.on("qiguo_recharge_record/qiguo_recharge_list", r -> o("pay_arr", J.map(r.page(myOrders(r, true)),
                x -> o("start_time", s(x, "time"), "content", s(x, "content"), "money", s(x, "money"), "pay_money", s(x, "pay_money")))));
        b.on("t201sdk/payrecord", r -> o("consumption_arr", J.map(r.page(myOrders(r, true).stream().filter(x -> !s(x, "game_id").isEmpty()).collect(Collectors.toList())),
                x -> o("consumption_time", s(x, "time"), "money", s(x, "money"), "game_name", s(Views.gameOf(r, s(x, "game_id")), "game_name")))));
        b.on("qiguo_recharge_record/kcoin_list", r -> o("k_arr", J.map(r.page(r.db.where("kcoin_log", "uid", r.user().get("uid").getAsString())), J::withAliases)));
        b.on("qiguo_recharge_record/ratingpoint", r -> o("list", J.map(r.page(r.db.where("kfen_log", "uid", r.user().get("uid").getAsString())), J::withAliases)));
        for (String p : new String[]{"qiguoPay/buy_new_coin_recharge", "qiguoPay/buy_coupon_recharge", "qiguoPay/buy_special_coupon_recharge",
                "qiguoPay/buy_first_coupon_recharge", "qiguoPay/buy_first_coupon_group_recharge", "activitypay/redPackOrder", "v323/svipOrder/create"}) {
            b.on(p, r -> createOrder(r, p));
        }

        // red envelope
        b.on("app309/redPacketInfo", r -> {
            JsonObject u = r.user();
            JsonObject cfg = r.db.setting("red_envelope");
            return o("balance", String.format("%.2f", J.d(u, "red_balance")), "title", s(cfg, "title"), "platform_list", cfg.get("platform_list"));
        });
        b.on("app308/validate", r -> {
            r.user();
            check(!r.s("name").isEmpty(), "请输入姓名");
            check(r.srv.codeMatches(r.s("cellphone"), r.s("code")), "验证码错误");
            return r.ok("验证成功", null);
        });
        b.on("app309/redPacketExchange", r -> {
            JsonObject u = r.user();
            double amount = J.d(o("a", r.s("amount")), "a");
            JsonObject pf = J.objs(a(r.db.setting("red_envelope"), "platform_list")).stream().filter(x -> s(x, "platform_id").equals(r.s("platform_id")))
                    .findFirst().orElseThrow(() -> fail("平台不存在"));
            check(J.strs(J.a(pf, "amount_list")).stream().anyMatch(x -> Double.parseDouble(x) == amount), "金额不可选");
            check(J.d(u, "red_balance") >= amount, "红包余额不足");
            check(!r.s("account").isEmpty(), "请输入账号");
            u.addProperty("red_balance", J.d(u, "red_balance") - amount);
            // A game platform (tag 0) pays out once friends have helped the amount; the others go straight to review.
            boolean boost = J.n(pf, "tag") == 0;
            JsonObject sh = Views.share(r, "我在星游领到了红包", "快来一起领红包", "red/" + s(u, "uid"));
            JsonObject rec = o("uid", s(u, "uid"), "content", "兑换 " + s(pf, "platform_name"), "time", J.now(), "state", boost ? 0 : 1, "task_money", boost ? amount : 0, "help_money", 0,
                    "platform", s(pf, "platform_name"), "account", r.s("account"), "game", r.s("game_name"), "amount", r.s("amount"), "type", "1");
            for (String k : new String[]{"share_title", "share_content", "share_icon", "share_url"}) rec.add(k, sh.get(k));
            r.db.add("red_records", null, rec);
            sh.addProperty("balance", String.format("%.2f", J.d(u, "red_balance")));
            sh.addProperty("boost", String.format("%.2f/%.2f元", J.d(rec, "help_money"), J.d(rec, "task_money")));
            sh.addProperty("boost_progress", 0);
            return r.ok("兑换成功", sh);
        });
        b.on("app309/redPacketLog", r -> o("record_list", J.map(r.page(r.db.where("red_records", "uid", r.user().get("uid").getAsString())), J::withAliases)));
        b.on("redenvelope/getredenvelope", r -> o("balance", String.format("%.2f", J.d(r.user(), "red_balance"))));
        b.on("app308/feedback", r -> {
            JsonObject u = r.user();
            check(!r.s("question").trim().isEmpty(), "请输入问题描述");
            r.db.add("issues", "qid", o("uid", s(u, "uid"), "kind", "feedback", "q_title", r.s("question"), "q_type", 9, "q_state", 0, "q_time", J.now(), "unread_num", 0,
                    "question_content_arr", J.el(java.util.Collections.singletonList(o("time", J.now(), "content", r.s("question"), "imgs", new JsonArray())))));
            return r.ok("提交成功", null);
        });

        // invite and withdrawal (old invite page, spring-festival cash-out)
        b.on("t198sdk/getMyInviteMessage", r -> {
            JsonObject u = r.user();
            return o("gold_sum", String.valueOf(J.n(u, "gold")), "friends_num", String.valueOf(r.db.where("users", "inviter", s(u, "uid")).size()), "last_time", 0,
                    "game_url", r.srv.baseUrl() + "page/invite", "share_url", r.srv.baseUrl() + "share/invite/" + s(u, "uid"));
        });
        b.on("t198sdk/getMyFriendsList", r -> o("friends", J.map(r.db.where("users", "inviter", r.user().get("uid").getAsString()), x -> J.pick(x, "uid usernick avatar reg_time"))));
        b.on("t198sdk/inviteFriends", r -> o("list", J.map(r.db.where("users", "inviter", r.user().get("uid").getAsString()), x -> J.pick(x, "uid usernick avatar"))));
        b.on("t198sdk/inviteSuccess", r -> o("gold", r.db.where("users", "inviter", r.user().get("uid").getAsString()).size() * J.n(r.db.setting("invite"), "gold")));
        b.on("t198sdk/getInviteGold", r -> {
            JsonObject u = r.user();
            int n = r.db.where("users", "inviter", s(u, "uid")).size();
            return o("last_time", 0, "share_url", r.srv.baseUrl() + "share/invite/" + s(u, "uid"), "awards", J.map(J.objs(a(r.db.setting("invite"), "awards")),
                    x -> o("id", s(x, "id"), "need", J.n(x, "need"), "gold", J.n(x, "gold"), "state", WelfareRoutes.claimedEver(r, u, "award_" + s(x, "id")) ? 2 : n >= J.n(x, "need") ? 1 : 0)));
        });
        b.on("t198sdk/getPrizeGold", r -> {
            JsonObject u = r.user();
            JsonObject x = J.objs(a(r.db.setting("invite"), "awards")).stream().filter(e -> s(e, "id").equals(r.s("awardid"))).findFirst().orElseThrow(() -> fail("奖励不存在"));
            check(!WelfareRoutes.claimedEver(r, u, "award_" + s(x, "id")), "已领取");
            check(r.db.where("users", "inviter", s(u, "uid")).size() >= J.n(x, "need"), "邀请人数不足");
            WelfareRoutes.claim(r, u, "award_" + s(x, "id"));
            u.addProperty("gold", J.n(u, "gold") + J.n(x, "gold"));
            return r.ok("领取成功", null);
        });
        b.on("t198sdk/newPushCashDisplay", r -> o("gold_sum", String.valueOf(J.n(r.user(), "gold"))));
        b.on("t198sdk/pushCashForCoupon", r -> {
            JsonObject u = r.user();
            int gold = r.i("gold", 0);
            check(gold > 0 && gold <= J.n(u, "gold"), "金币不足");
            check(!s(u, "ali_account").isEmpty(), "请先绑定支付宝");
            u.addProperty("gold", J.n(u, "gold") - gold);
            r.db.add("withdrawals", null, o("uid", s(u, "uid"), "gold", gold, "time", J.now(), "state", 0, "account", s(u, "ali_account")));
            return r.ok("提现申请已提交", null);
        });
        b.on("t198sdk/newBindAlipayUser", r -> {
            JsonObject u = r.user();
            check(!r.s("ali_account").isEmpty() && !r.s("ali_name").isEmpty(), "请填写支付宝账号和姓名");
            u.addProperty("ali_account", r.s("ali_account"));
            u.addProperty("ali_name", r.s("ali_name"));
            return r.ok("绑定成功", null);
        });
        b.on("t198sdk/pushCashList", r -> o("withdrawals", J.map(r.db.where("withdrawals", "uid", r.user().get("uid").getAsString()), J::withAliases)));
        b.on("t198sdk/getMySuccess", r -> o("img", "", "achievements", J.map(J.objs(a(r.db.setting("invite"), "awards")),
                x -> o("img", "", "id", s(x, "id"), "got", WelfareRoutes.claimedEver(r, r.user(), "award_" + s(x, "id"))))));
        b.on("v19mgc/v19_sharediscount", r -> o("sharediscount", s(r.db.setting("pay"), "share_discount")));
        b.on("mgc/invitepage", r -> o("share_url", r.srv.baseUrl() + "share/invite/" + r.user().get("uid").getAsString(), "rule", s(r.db.setting("invite"), "rule")));
        b.on("v19mgc/getInviteUserList", r -> J.map(r.page(r.db.where("users", "inviter", r.user().get("uid").getAsString())), x -> J.pick(x, "uid usernick avatar reg_time")));
        b.on("v19mgc/v19_guideSuccess", r -> {
            JsonObject u = r.user();
            check(!WelfareRoutes.claimedEver(r, u, "guide"), "已领取");
            WelfareRoutes.claim(r, u, "guide");
            WelfareRoutes.kfans(r, u, J.n(r.db.setting("invite"), "kfans"), "新手引导奖励");
            return r.ok("领取成功", null);
        });
        b.on("springFestival/cashInfo", r -> {
            JsonObject u = r.user();
            JsonObject cfg = r.db.setting("event_cash");
            List<JsonObject> l = r.db.where("event_cash", "uid", s(u, "uid"));
            return o("status", l.isEmpty() ? 0 : J.n(l.get(l.size() - 1), "status"), "is_over", J.secs() > J.n(cfg, "end_time") ? 1 : 0,
                    "money", (float) J.d(u, "event_money"), "alipay", s(u, "event_alipay"), "start_time", J.n(cfg, "start_time"), "end_time", J.n(cfg, "end_time"),
                    "objection", s(cfg, "objection"), "list", J.map(l, x -> o("status", J.n(x, "status"), "time", J.n(x, "time"))));
        });
        b.on("springFestival/bindAlipay", r -> {
            JsonObject u = r.user();
            check(!r.s("alipay").isEmpty() && !r.s("real_name").isEmpty(), "请填写支付宝账号和姓名");
            check(r.srv.codeMatches(r.s("mobile"), r.s("verify_code")), "验证码错误");
            u.addProperty("event_alipay", r.s("alipay"));
            return r.ok("绑定成功", null);
        });
        b.on("springFestival/cashApply", r -> {
            JsonObject u = r.user();
            boolean toCoin = "2".equals(r.s("type"));
            check(toCoin || !s(u, "event_alipay").isEmpty(), "请先绑定支付宝");
            double m = J.d(u, "event_money");
            check(m > 0, "暂无可提现金额");
            check(J.secs() <= J.n(r.db.setting("event_cash"), "end_time"), "活动已结束");
            u.addProperty("event_money", 0);
            if (toCoin) u.addProperty("qiguo_coin", String.format("%.2f", J.d(u, "qiguo_coin") + (m = Math.floor(m))));
            r.db.add("event_cash", null, o("uid", s(u, "uid"), "money", m, "status", 1, "time", J.secs(), "type", r.s("type")));
            return r.ok("提现申请已提交", o("money", String.format("%.2f", m)));
        });
    }

    private static Object issueList(Req r, String kind) {
        JsonObject u = r.user();
        return o("question_arr", J.map(r.page(r.db.filter("issues", q -> s(q, "uid").equals(s(u, "uid")) && s(q, "kind").equals(kind))),
                q -> J.pick(q, "qid q_title q_time q_state unread_num")));
    }

    private static JsonObject issue(Req r, String kind) {
        JsonObject q = need(r.db.get("issues", "qid", r.s("qid")), "问题不存在");
        check(s(q, "uid").equals(r.uid()) && s(q, "kind").equals(kind), "问题不存在");
        return q;
    }

    private static Object issueDetail(Req r, String kind) {
        JsonObject q = issue(r, kind);
        q.addProperty("unread_num", 0);
        return J.pick(q, "qid q_title q_type q_state question_content_arr");
    }

    private static Object solve(Req r, String kind) {
        issue(r, kind).addProperty("q_state", 2);
        return r.ok("感谢您的反馈", null);
    }

    private static Object submitIssue(Req r, String kind, String text, String type) {
        JsonObject u = r.user();
        check(!text.trim().isEmpty(), "请输入问题描述");
        JsonArray imgs = new JsonArray();
        for (String f : r.files.keySet()) imgs.add(r.srv.baseUrl() + "files/" + kind + "_" + J.secs() + "_" + imgs.size() + ".png");
        for (String x : r.s("img_url_list").replaceAll("[\\[\\]\\s]", "").split(",")) if (!x.isEmpty()) imgs.add(x);
        JsonObject entry = o("time", J.now(), "content", text, "imgs", imgs);
        if (!r.s("qid").isEmpty() && !r.s("qid").equals("0")) {
            JsonObject q = issue(r, kind);
            check(J.n(q, "q_state") != 2, "问题已解决");
            a(q, "question_content_arr").add(entry);
            q.addProperty("q_state", 0);
            return r.ok("提交成功", o("qid", s(q, "qid")));
        }
        JsonArray arr = new JsonArray();
        arr.add(entry);
        JsonObject q = r.db.add("issues", "qid", o("uid", s(u, "uid"), "kind", kind, "q_title", text.length() > 20 ? text.substring(0, 20) : text,
                "q_type", J.n(o("t", type), "t"), "q_state", 0, "q_time", J.now(), "unread_num", 0, "question_content_arr", arr));
        return r.ok("提交成功", o("qid", s(q, "qid")));
    }

    private static JsonObject order(Req r, String id) {
        JsonObject u = r.user();
        JsonObject o = need(r.db.get("orders", "order_id", id), "订单不存在");
        check(s(o, "uid").equals(s(u, "uid")), "订单不存在");
        return o;
    }

    static List<JsonObject> paidFor(Req r, JsonObject u, JsonObject g) {
        return r.db.filter("orders", x -> s(x, "uid").equals(s(u, "uid")) && s(x, "game_id").equals(s(g, "game_id")) && J.n(x, "paid") == 1 && J.n(x, "recycled") == 0);
    }

    /** An amount the user chose (above 0) and what it costs at the recharge discount. */
    private static JsonObject customCharge(Req r) {
        double money = J.d(o("m", r.s("money")), "m");
        check(money > 0, "请输入充值金额");
        return o("money", String.format("%.2f", money), "real_money", String.format("%.2f", money * J.d(r.db.setting("pay"), "discount")));
    }

    private static List<JsonObject> myOrders(Req r, boolean paid) {
        JsonObject u = r.user();
        List<JsonObject> l = new ArrayList<>(r.db.filter("orders", x -> s(x, "uid").equals(s(u, "uid")) && (J.n(x, "paid") == 1) == paid));
        l.sort((x, y) -> s(y, "time").compareTo(s(x, "time")));
        return l;
    }

    private static JsonObject butler(Req r, JsonObject u) {
        return r.db.filter("butler_applies", x -> s(x, "uid").equals(s(u, "uid"))).stream().findFirst().orElse(null);
    }

    private static JsonObject mySale(Req r) {
        JsonObject u = r.user();
        JsonObject sale = need(r.db.get("sales", "sale_id", r.s("sale_id")), "商品不存在");
        check(s(sale, "uid").equals(s(u, "uid")), "商品不存在");
        return sale;
    }

    private static JsonObject saleItem(Req r, JsonObject sale, JsonObject proxy) {
        JsonObject v = Views.game(r, Views.gameOf(r, s(sale, "game_id")));
        v.addProperty("sale_id", s(sale, "sale_id"));
        v.addProperty("share_id", proxy == null ? "" : s(proxy, "share_id"));
        v.addProperty("sale_price", s(sale, "sale_price"));
        v.addProperty("share_radio", (float) J.d(sale, "share_ratio"));
        v.addProperty("start_time", J.n(proxy == null ? sale : proxy, "start_time"));
        v.addProperty("status", J.n(sale, "status"));
        v.addProperty("share_url", r.srv.baseUrl() + "share/sale/" + s(sale, "sale_id"));
        return v;
    }

    private static JsonObject recycleGame(Req r, JsonObject u, JsonObject g) {
        JsonObject v = Views.game(r, g);
        double paid = paidFor(r, u, g).stream().mapToDouble(x -> J.d(x, "money")).sum();
        v.addProperty("plain_label", s(g, "category"));
        v.addProperty("recycle_info", paid > 0 ? "已充值" + String.format("%.2f", paid) + "元" : "暂无充值记录");
        v.addProperty("regame_style", s(g, "kind").equals("bt") ? "2" : "1");
        v.addProperty("can_apply", paid > 0 && J.n(g, "recycle") == 1);
        return v;
    }

    /** Creates an unpaid order; payment itself is not rebuilt, so the order is never marked paid here. */
    private static Object createOrder(Req r, String path) {
        JsonObject u = r.user();
        String money = r.s("money", "price");
        String goods = r.s("goods_id", "good_id");
        if (!goods.isEmpty() && !path.contains("svip") && !path.contains("redPack")) {
            JsonObject c = need(r.db.get("coupons", "coupon_id", goods), "商品不存在");
            money = s(c, "ractual_price");
        }
        if (path.contains("svip")) money = s(J.objs(a(r.db.setting("svip"), "products")).stream().filter(p -> s(p, "id").equals(goods)).findFirst()
                .orElseThrow(() -> fail("商品不存在")), "price");
        check(J.d(o("m", money), "m") > 0, "金额不正确");
        String payType = r.s("paytype", "pay_type");
        JsonObject o = r.db.add("orders", null, o("order_id", "SO" + J.secs() + r.db.all("orders").size(), "uid", s(u, "uid"), "goods_id", goods,
                "money", money, "pay_money", money, "pay_type", payType, "content", path.substring(path.indexOf('/') + 1), "time", J.now(), "paid", 0));
        check(!payType.contains("coin") && !payType.equals("4"), "支付未完成，订单 " + s(o, "order_id") + " 未付款");
        return r.ok("订单已创建，等待支付", o("order_id", s(o, "order_id"), "lineno", s(o, "order_id"), "money", money, "pay_status", 0, "paid", false,
                "pay_url", "", "orderInfo", "", "code", 0));
    }
}
