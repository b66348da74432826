// Part of the backend stand-in (stubs/backend), not part of the app: answers the service paths (support, trading, recycle, rebate, discount accounts, pay).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static stubs.backend.Json.array;
import static stubs.backend.Json.object;
import static stubs.backend.Json.string;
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
        b.on("t207sdk/hotQuestionList", r -> object("list", Json.map(r.db.filter("faqs", f -> Json.integer(f, "hot") == 1), Json::withAliases),
                "lei", Json.map(r.db.all("faq_types"), Json::withAliases)));
        b.on("t207sdk/getHotQuestionLei", r -> {
            need(r.db.get("faq_types", "key", r.param("key")), "分类不存在");
            return object("list", Json.map(r.db.where("faqs", "key", r.param("key")), Json::withAliases));
        });
        b.on("t201sdk/getQuestionList", r -> issueList(r, "issue"));
        b.on("app309/replyList", r -> issueList(r, "feedback"));
        b.on("t201sdk/getQuestionDetail", r -> issueDetail(r, "issue"));
        b.on("app309/replyDetails", r -> issueDetail(r, "feedback"));
        b.on("t201sdk/signQuestion", r -> solve(r, "issue"));
        b.on("app309/replySolve", r -> solve(r, "feedback"));
        b.on("t201sdk/submitQuestion", r -> submitIssue(r, "issue", r.param("q_content"), r.param("q_type")));
        b.on("app309/replySubimt", r -> submitIssue(r, "feedback", r.param("text"), r.param("from_module")));
        b.on("app310/selectOrder", r -> {
            JsonObject o = order(r, r.param("lineno"));
            JsonObject g = Views.gameOf(r, string(o, "game_id"));
            JsonObject rep = r.db.get("order_issues", "order_id", string(o, "order_id"));
            return object("apply", rep == null, "schedule", rep != null, "account", string(r.user(), "username"), "money", string(o, "money"),
                    "game_name", string(g, "game_name"), "time", string(o, "time"), "k_point", String.valueOf(Json.integer(o, "money") / 10));
        });
        b.on("app310/applyloseOrder", r -> {
            JsonObject o = order(r, r.param("order_id"));
            check(r.db.get("order_issues", "order_id", string(o, "order_id")) == null, "该订单已提交过申请");
            check(!r.param("game_service").isEmpty() && !r.param("game_nick").isEmpty(), "请填写区服和角色名");
            r.db.add("order_issues", null, object("order_id", string(o, "order_id"), "uid", r.uid(), "type", r.param("type"), "game_service", r.param("game_service"),
                    "game_nick", r.param("game_nick"), "log", Json.element(java.util.Collections.singletonList(object("operation", "提交申请", "time", Json.now())))));
            return r.ok("提交成功", null);
        });
        b.on("app310/loseOrderSchedule", r -> {
            JsonObject o = order(r, r.param("lineno"));
            JsonObject rep = need(r.db.get("order_issues", "order_id", string(o, "order_id")), "未提交申请");
            return object("list", object("remark", "客服将在1-3个工作日内处理", "icon", string(r.db.setting("app"), "icon")), "log", array(rep, "log"));
        });
        b.on("app310/priceProtectDetails", r -> {
            JsonObject u = r.user();
            JsonObject g = Views.needGame(r, r.param("appid"));
            double paid = paidFor(r, u, g).stream().mapToDouble(x -> Json.decimal(x, "money")).sum();
            return object("time", Json.now().substring(0, 10), "price", String.format("%.2f", paid * 0.1), "status", paid > 0 && !WelfareRoutes.claimedEver(r, u, "protect_" + string(g, "game_id")));
        });
        b.on("app310/kcoinReturn", r -> {
            JsonObject u = r.user();
            JsonObject g = Views.needGame(r, r.param("appid"));
            double back = paidFor(r, u, g).stream().mapToDouble(x -> Json.decimal(x, "money")).sum() * 0.1;
            check(back > 0, "暂无可返还的K点");
            check(!WelfareRoutes.claimedEver(r, u, "protect_" + string(g, "game_id")), "已领取");
            WelfareRoutes.claim(r, u, "protect_" + string(g, "game_id"));
            WelfareRoutes.coin(r, u, back, "价格保护返还");
            return r.ok("领取成功", null);
        });
        b.on("steward/checkSteward", r -> object("result", r.db.get("stewards", "number", r.param("number")) == null ? 0 : 1));
        b.on("steward/previewPrivilege", r -> {
            JsonObject u = r.user();
            JsonObject g = Views.needGame(r, r.param("app_id"));
            JsonObject ap = butler(r, u);
            return object("status", ap != null ? 3 : paidFor(r, u, g).isEmpty() ? 1 : 2, "url", "", "app_level", "V" + Json.integer(u, "level_id"), "app_level_icon", "",
                    "game_level", String.valueOf(paidFor(r, u, g).size()));
        });
        b.on("steward/applyPrivilege", r -> {
            JsonObject u = r.user();
            Views.needGame(r, r.param("app_id"));
            check(butler(r, u) == null, "您已申请过专属管家");
            check(!r.param("qq").isEmpty() || !r.param("wechat").isEmpty() || !r.param("mobile").isEmpty(), "请至少填写一种联系方式");
            r.db.add("butler_applies", null, object("uid", string(u, "uid"), "app_id", r.param("app_id"), "qq", r.param("qq"), "wechat", r.param("wechat"), "mobile", r.param("mobile"),
                    "status", 1, "create_time", Json.now()));
            return r.ok("申请成功", null);
        });
        b.on("steward/applyInfo", r -> Json.pick(need(butler(r, r.user()), "暂无专属管家"), "status create_time qq wechat"));
        b.on("steward/complain", r -> {
            JsonObject u = r.user();
            check(!r.param("content").trim().isEmpty(), "请输入投诉内容");
            r.db.add("complaints", null, object("uid", string(u, "uid"), "content", r.param("content"), "images", r.files.size(), "time", Json.now()));
            return r.ok("提交成功", null);
        });

        // trading and sale proxy
        b.on("sale/saleList", r -> {
            JsonObject u = r.user();
            int type = r.intParam("type", 1);
            // type 1: my games (with my open sale of each); 2: my sales in progress; 4: my sales sold (status 3); 5: sales I bought
            List<JsonObject> rows = type == 1 ? WelfareRoutes.played(r, u).stream().map(g -> r.db.filter("sales", x -> string(x, "uid").equals(string(u, "uid")) && string(x, "game_id").equals(string(g, "game_id")) && Json.integer(x, "status") != 4)
                    .stream().findFirst().orElse(object("uid", string(u, "uid"), "game_id", string(g, "game_id")))).collect(Collectors.toList())
                    : r.db.filter("sales", x -> type == 5 ? string(x, "buyer_uid").equals(string(u, "uid")) : string(x, "uid").equals(string(u, "uid")) && Json.integer(x, "status") != 4 && (Json.integer(x, "status") == 3) == (type == 4));
            return object("list", Json.map(r.page(rows), sale -> {
                JsonObject g = Views.gameOf(r, string(sale, "game_id"));
                JsonObject v = Views.game(r, g);
                v.addProperty("sale_id", string(sale, "sale_id"));
                v.addProperty("real_money", String.format("%.2f", paidFor(r, Views.userBrief(r, string(sale, "uid")), g).stream().mapToDouble(x -> Json.decimal(x, "money")).sum()));
                v.addProperty("share_ratio", Json.decimal(sale, "share_ratio"));
                v.addProperty("is_share", Json.decimal(sale, "share_ratio") > 0 ? "1" : "0");
                return v;
            }));
        });
        b.on("sale/saleInfo", r -> {
            JsonObject u = r.user();
            JsonObject sale = need(r.db.get("sales", "sale_id", r.param("sale_id")), "商品不存在");
            JsonObject g = Views.gameOf(r, string(sale, "game_id"));
            JsonObject v = Views.game(r, g);
            for (String k : new String[]{"title", "content", "sale_price", "share_ratio", "img_url_list", "list"}) if (sale.has(k)) v.add(k, sale.get(k));
            v.addProperty("status", Json.integer(sale, "status") == 1 ? 0 : 1); // the status page: 0 on sale, 1 taken down
            v.addProperty("role", string(sale, "uid").equals(string(u, "uid")) ? 1 : 2);
            v.addProperty("service_area", string(sale, "area"));
            v.addProperty("real_money", String.format("%.2f", paidFor(r, Views.userBrief(r, string(sale, "uid")), g).stream().mapToDouble(x -> Json.decimal(x, "money")).sum()));
            v.addProperty("share_num", String.valueOf(r.db.where("proxies", "sale_id", string(sale, "sale_id")).size()));
            v.addProperty("share_url", r.srv.baseUrl() + "share/sale/" + string(sale, "sale_id"));
            v.addProperty("log_url", "");
            sale.addProperty("view_num", Json.integer(sale, "view_num") + 1);
            v.addProperty("view_num", string(sale, "view_num"));
            v.addProperty("is_new", "0");
            return v;
        });
        b.on("sale/saleStartV1", r -> {
            JsonObject u = r.user();
            JsonObject g = Views.needGame(r, r.param("app_id"));
            check(WelfareRoutes.played(r, u).contains(g), "您没有该游戏的账号");
            check(r.param("title").length() >= 4, "标题至少4个字");
            check(Json.decimal(object("p", r.param("price")), "p") >= 6, "售价不能低于6元");
            JsonObject sale = r.param("sale_id").isEmpty() ? null : r.db.get("sales", "sale_id", r.param("sale_id"));
            if (sale == null) sale = r.db.add("sales", "sale_id", object("uid", string(u, "uid"), "game_id", string(g, "game_id"), "list", new JsonArray()));
            check(string(sale, "uid").equals(string(u, "uid")), "商品不存在");
            JsonArray imgs = new JsonArray();
            for (String x : r.param("img_url_list").replaceAll("[\\[\\]\\s]", "").split(",")) if (!x.isEmpty()) imgs.add(x);
            for (String f : r.files.keySet()) imgs.add(r.srv.baseUrl() + "files/sale_" + string(sale, "sale_id") + "_" + Json.secs() + "_" + imgs.size() + ".png");
            sale.addProperty("area", r.param("area"));
            sale.addProperty("sale_price", r.param("price"));
            sale.addProperty("title", r.param("title"));
            sale.addProperty("content", r.param("content"));
            sale.addProperty("share_ratio", Json.decimal(object("p", r.param("share_ratio")), "p"));
            sale.add("img_url_list", imgs);
            sale.addProperty("status", 1);
            sale.addProperty("start_time", Json.secs());
            array(sale, "list").add(object("type", 0, "create_time", Json.secs()));
            return r.ok("提交成功，等待审核", object("sale_id", string(sale, "sale_id")));
        });
        b.on("sale/saleOut", r -> {
            JsonObject sale = mySale(r);
            sale.addProperty("status", 4);
            array(sale, "list").add(object("type", 1, "create_time", Json.secs()));
            return r.ok("已下架", null);
        });
        b.on("sale/shareList", r -> {
            String kw = r.param("keyword");
            List<JsonObject> l = r.db.filter("sales", x -> Json.integer(x, "status") == 1 && Json.decimal(x, "share_ratio") > 0 && string(Views.gameOf(r, string(x, "game_id")), "game_name").contains(kw));
            // order_type: 1 latest, 2/3 commission high/low, 4/5 price high/low
            int ot = r.intParam("order_type", 1);
            java.util.Comparator<JsonObject> by = ot <= 1 ? java.util.Comparator.comparingInt(x -> -Json.integer(x, "start_time")) : java.util.Comparator.comparingDouble(x -> Json.decimal(x, ot < 4 ? "share_ratio" : "sale_price"));
            l.sort(ot == 2 || ot == 4 ? by.reversed() : by);
            return object("list", Json.map(r.page(l), x -> saleItem(r, x, null)));
        });
        b.on("sale/myShareList", r -> {
            JsonObject u = r.user();
            return object("list", Json.map(r.page(r.db.where("proxies", "uid", string(u, "uid"))), p -> saleItem(r, r.db.get("sales", "sale_id", string(p, "sale_id")), p)));
        });
        b.on("sale/shareStart", r -> {
            JsonObject u = r.user();
            JsonObject sale = need(r.db.get("sales", "sale_id", r.param("sale_id")), "商品不存在");
            check(Json.integer(sale, "status") == 1, "商品已下架");
            check(!string(sale, "uid").equals(string(u, "uid")), "不能代售自己的商品");
            JsonObject p = r.db.filter("proxies", x -> string(x, "uid").equals(string(u, "uid")) && string(x, "sale_id").equals(string(sale, "sale_id"))).stream().findFirst()
                    .orElseGet(() -> r.db.add("proxies", "share_id", object("uid", string(u, "uid"), "sale_id", string(sale, "sale_id"), "status", 1, "start_time", Json.secs())));
            return r.ok("代售成功", Views.share(r, string(sale, "title"), string(sale, "content"), "sale/" + string(sale, "sale_id") + "?share=" + string(p, "share_id")));
        });
        b.on("sale/shareOut", r -> {
            JsonObject p = need(r.db.get("proxies", "share_id", r.param("share_id")), "代售不存在");
            check(string(p, "uid").equals(r.uid()), "代售不存在");
            r.db.all("proxies").remove(p);
            return r.ok("已取消代售", null);
        });

        // recycle
        b.on("recycle_game_zone/t302MyPlayRegameList", r -> {
            JsonObject u = r.user();
            List<JsonObject> mine = WelfareRoutes.played(r, u);
            return object("can_arr", Json.map(mine.stream().filter(g -> Json.integer(g, "recycle") == 1).collect(Collectors.toList()), g -> recycleGame(r, u, g)),
                    "no_can_arr", Json.map(mine.stream().filter(g -> Json.integer(g, "recycle") != 1).collect(Collectors.toList()), g -> recycleGame(r, u, g)),
                    "recommend_arr", Views.games(r, GameRoutes.all(r, g -> Json.integer(g, "recycle") == 1 && !mine.contains(g))));
        });
        b.on("t208sdk/regamelist", r -> object("list", Views.games(r, r.page(GameRoutes.all(r, g -> Json.integer(g, "recycle") == 1)))));
        b.on("recycle_game_zone/t302IsCanApply", r -> {
            JsonObject u = r.user();
            JsonObject g = Views.needGame(r, r.param("app_id"));
            String why = Json.integer(g, "recycle") != 1 ? "该游戏暂不支持回收" : paidFor(r, u, g).isEmpty() ? "您在该游戏没有充值记录" : "";
            return object("is_can_recycle", why.isEmpty(), "toast", why, "regame_style", string(g, "kind").equals("bt") ? "2" : "1", "plain_label", string(g, "category"));
        });
        b.on("recycle_game_zone/t302FillApplyInfo", r -> {
            JsonObject u = r.user();
            JsonObject g = Views.needGame(r, r.param("app_id"));
            double paid = paidFor(r, u, g).stream().mapToDouble(x -> Json.decimal(x, "money")).sum();
            check(paid > 0, "您在该游戏没有充值记录");
            JsonObject cfg = r.db.setting("recycle");
            return object("gamename", string(g, "game_name"), "realpay", String.format("%.2f", paid), "ratio", string(cfg, "coin_ratio"),
                    "coin_info", "回收为K点", "coin_ratio", string(cfg, "coin_ratio"), "coin_back", String.format("%.2f", paid * Json.decimal(cfg, "coin_ratio")),
                    "return_coin", String.format("%.2f", paid * Json.decimal(cfg, "coin_ratio")), "rmb_info", String.valueOf(Math.round(Json.decimal(cfg, "rmb_ratio") * 100)), "rmb_ratio", string(cfg, "rmb_ratio"), "rmb_back", String.format("%.2f", paid * Json.decimal(cfg, "rmb_ratio")), "recycle_info", string(cfg, "info"));
        });
        b.on("recycle_game_zone/t301OneRegamePayList", r -> {
            JsonObject u = r.user();
            JsonObject g = Views.needGame(r, r.param("app_id"));
            List<JsonObject> paid = paidFor(r, u, g);
            double sum = paid.stream().mapToDouble(x -> Json.decimal(x, "money")).sum();
            return object("gamename", string(g, "game_name"), "realmoney", String.format("%.2f", sum), "realpay", String.format("%.2f", sum),
                    "arr_list", Json.map(r.page(paid), x -> object("time", string(x, "time"), "money", string(x, "money"), "content", string(x, "content"))));
        });
        b.on("recycle_game_zone/t303ApplyAction", r -> {
            JsonObject u = r.user();
            JsonObject g = Views.needGame(r, r.param("app_id"));
            check(Json.integer(g, "recycle") == 1, "该游戏暂不支持回收");
            List<JsonObject> paid = paidFor(r, u, g);
            check(!paid.isEmpty(), "您在该游戏没有充值记录");
            check(!r.param("game_area").isEmpty() && !r.param("role_level").isEmpty(), "请填写区服和角色等级");
            boolean cash = r.param("fantype").equals("rmb");
            if (cash) check(!r.param("account").isEmpty() && !r.param("name").isEmpty(), "请填写收款账号和姓名");
            JsonObject cfg = r.db.setting("recycle");
            double back = paid.stream().mapToDouble(x -> Json.decimal(x, "money")).sum() * Json.decimal(cfg, cash ? "rmb_ratio" : "coin_ratio");
            paid.forEach(x -> x.addProperty("recycled", 1));
            r.db.add("recycles", null, object("uid", string(u, "uid"), "game_id", string(g, "game_id"), "game_name", string(g, "game_name"), "icon", string(g, "icon"),
                    "money", String.format("%.2f", back), "type", cash ? "现金" : "K点", "time", Json.now(), "status", cash ? 0 : 1));
            if (!cash) WelfareRoutes.coin(r, u, back, "游戏回收 " + string(g, "game_name"));
            return r.ok("回收申请已提交", object("coin", String.format("%.2f", back), "game_arr", Views.games(r, GameRoutes.all(r, x -> Json.integer(x, "recycle") == 1 && x != g))));
        });
        b.on("t205sdk/myRegameApplyList", r -> Json.map(r.page(r.db.where("recycles", "uid", r.user().get("uid").getAsString())), Json::withAliases));
        b.on("t203sdk/gameUidAppleRecover", r -> {
            r.db.add("recover_applies", null, object("uid", r.user().get("uid").getAsString(), "game_id", r.param("gameid", "app_id"), "time", Json.now()));
            return r.ok("提交成功", null);
        });

        // rebate
        b.on("bt002sdk/isApplyRebatesChange", r -> object("status", r.db.filter("rebates", x -> string(x, "uid").equals(r.uid()) && string(x, "app_id").equals(r.param("app_id")) && Json.integer(x, "state") == 0).isEmpty()));
        b.on("bt002sdk/getChongDayTime", r -> {
            JsonObject u = r.user();
            JsonObject g = Views.needGame(r, r.param("app_id"));
            String day = r.param("fanDay");
            List<JsonObject> l = paidFor(r, u, g).stream().filter(x -> day.isEmpty() || string(x, "time").startsWith(day)).collect(Collectors.toList());
            return object("money", String.format("%.2f", l.stream().mapToDouble(x -> Json.decimal(x, "money")).sum()), "chong_id", l.isEmpty() ? "" : string(l.get(0), "order_id"));
        });
        b.on("bt002sdk/applyForRebates", r -> {
            JsonObject u = r.user();
            Views.needGame(r, r.param("app_id"));
            JsonObject o = need(r.db.get("orders", "order_id", r.param("chong_id")), "未找到充值记录");
            check(string(o, "uid").equals(string(u, "uid")) && Json.integer(o, "paid") == 1, "未找到充值记录");
            check(r.db.get("rebates", "chong_id", string(o, "order_id")) == null, "该充值已申请过返利");
            check(!r.param("gamezone").isEmpty() && !r.param("gamerole").isEmpty(), "请填写区服和角色");
            r.db.add("rebates", null, object("uid", string(u, "uid"), "app_id", r.param("app_id"), "chong_id", string(o, "order_id"), "state", 0, "refuse_reason", "",
                    "regtime", Json.now(), "daytime", string(o, "time").split(" ")[0], "money", string(o, "money"), "role", r.param("gamerole"), "zone", r.param("gamezone")));
            return r.ok("申请成功", null);
        });
        b.on("bt002sdk/applyRecordList", r -> object("list", Json.map(r.page(r.db.filter("rebates", x -> string(x, "uid").equals(r.uid()) && (r.param("app_id").isEmpty() || string(x, "app_id").equals(r.param("app_id"))))), Json::withAliases)));

        // discount accounts and group buy
        b.on("t211sdk/firstCouponGameList", r -> Views.games(r, r.page(GameRoutes.all(r, g -> !string(g, "first_discount").isEmpty()))));
        b.on("t212sdk/searchFirstCouponGameList", r -> {
            String kw = r.param("kwd");
            List<JsonObject> all = GameRoutes.all(r, g -> !string(g, "first_discount").isEmpty());
            return object("search_data", Views.games(r, r.page(all.stream().filter(g -> !kw.isEmpty() && string(g, "game_name").contains(kw)).collect(Collectors.toList()))),
                    "recommend_data", Views.games(r, Json.page(all, 0, 4)));
        });
        b.on("t211sdk/t310AllFirstCouponList", r -> {
            JsonObject g = Views.needGame(r, r.param("app_id"));
            check(!string(g, "first_discount").isEmpty(), "该游戏暂无折扣号");
            JsonObject info = Views.game(r, g);
            info.addProperty("has_fight_alone", !r.db.where("fight_alone", "game_id", string(g, "game_id")).isEmpty());
            List<JsonObject> l = r.db.where("coupons", "game_id", string(g, "game_id"));
            return object("game_info", info, "coupon_list", Json.map(l, c -> object("goods_id", string(c, "coupon_id"), "coupon_name", string(c, "good_name"),
                    "sale_money", string(c, "ractual_price"), "discount", string(g, "first_discount"), "select", l.indexOf(c) == 0)));
        });
        b.on("t211sdk/is_can_buy", r -> {
            JsonObject u = r.user();
            Views.needGame(r, r.param("app_id"));
            check(!string(u, "cellphone").isEmpty(), "请先绑定手机号");
            check(r.db.filter("orders", x -> string(x, "uid").equals(string(u, "uid")) && string(x, "game_id").equals(r.param("app_id")) && Json.integer(x, "paid") == 1 && string(x, "kind").equals("first")).isEmpty(), "您已购买过该游戏的折扣号");
            return r.ok("可以购买", null);
        });
        b.on("t213sdk/getGroupFirstChongList", r -> {
            JsonObject g = Views.needGame(r, r.param("game_id", "app_id"));
            return Json.map(r.db.where("fight_alone", "game_id", string(g, "game_id")), f -> {
                JsonObject v = Json.withAliases(f);
                v.addProperty("coupon_icon", string(g, "icon"));
                return v;
            });
        });
        b.on("t213sdk/buyGroupLogList", r -> Json.map(r.page(r.db.where("fight_records", "uid", r.user().get("uid").getAsString())), Json::withAliases));
        b.on("t213sdk/paySuccessGetShareLink", r -> {
            JsonObject f = need(r.db.get("fight_alone", "coupon_id", r.param("coupon_id")), "拼团不存在");
            return Views.share(r, string(f, "coupon_name") + " 拼团", "一起拼团，折扣更低", "fight/" + string(f, "coupon_id"));
        });

        // coins, records, pay (orders are created and never paid here)
        b.on("app306/getMyQiguoCoin", r -> Json.pick(r.user(), "qiguo_coin cellphone username"));
        b.on("qiguo_coin/mailChongIndex", r -> object("activity_list", Json.map(r.db.all("pay_activities"), Json::withAliases)));
        b.on("t208sdk/mailChongIndex", r -> object("list", Json.map(r.db.all("pay_activities"), Json::withAliases)));
        b.on("t208sdk/customChongIndex", ServiceRoutes::customCharge);
        // the old recharge screen's price list and amount to pay (asked by the RechargeApi stand-in); its discounts are in tenths (折)
        b.on("recharge_api/moneyList", r -> {
            JsonObject pay = r.db.setting("pay");
            BigDecimal discount = new BigDecimal(string(pay, "discount")).movePointRight(1);
            return object("money_list", array(pay, "money_list"), "first_recharge", myOrders(r, true).isEmpty(),
                    "discount", discount.stripTrailingZeros().toPlainString(), "share_discount", discount.subtract(new BigDecimal(string(pay, "share_discount"))).stripTrailingZeros().toPlainString());
        });
        b.on("recharge_api/payMoney", r -> object("pay_money", string(customCharge(r), "real_money")));
        b.on("qiguo_coin/coinExchange", r -> {
            JsonObject u = r.user();
            int gold = Json.integer(u, "gold");
            check(gold > 0, "金币不足，无法兑换");
            u.addProperty("gold", 0);
            WelfareRoutes.coin(r, u, gold == 1 ? 0.1 : Math.ceil(gold * 0.05 * 10) / 10, "金币兑换");
            return r.ok("兑换成功", null);
        });
        b.on("qiguo_recharge_record/qiguo_recharge_list", r -> object("pay_arr", Json.map(r.page(myOrders(r, true)),
                x -> object("start_time", string(x, "time"), "content", string(x, "content"), "money", string(x, "money"), "pay_money", string(x, "pay_money")))));
        b.on("t201sdk/payrecord", r -> object("consumption_arr", Json.map(r.page(myOrders(r, true).stream().filter(x -> !string(x, "game_id").isEmpty()).collect(Collectors.toList())),
                x -> object("consumption_time", string(x, "time"), "money", string(x, "money"), "game_name", string(Views.gameOf(r, string(x, "game_id")), "game_name")))));
        b.on("qiguo_recharge_record/kcoin_list", r -> object("k_arr", Json.map(r.page(r.db.where("kcoin_log", "uid", r.user().get("uid").getAsString())), Json::withAliases)));
        b.on("qiguo_recharge_record/ratingpoint", r -> object("list", Json.map(r.page(r.db.where("kfen_log", "uid", r.user().get("uid").getAsString())), Json::withAliases)));
        for (String p : new String[]{"qiguoPay/buy_new_coin_recharge", "qiguoPay/buy_coupon_recharge", "qiguoPay/buy_special_coupon_recharge",
                "qiguoPay/buy_first_coupon_recharge", "qiguoPay/buy_first_coupon_group_recharge", "activitypay/redPackOrder", "v323/svipOrder/create"}) {
            b.on(p, r -> createOrder(r, p));
        }

        // red envelope
        b.on("app309/redPacketInfo", r -> {
            JsonObject u = r.user();
            JsonObject cfg = r.db.setting("red_envelope");
            return object("balance", String.format("%.2f", Json.decimal(u, "red_balance")), "title", string(cfg, "title"), "platform_list", cfg.get("platform_list"));
        });
        b.on("app308/validate", r -> {
            r.user();
            check(!r.param("name").isEmpty(), "请输入姓名");
            check(r.srv.codeMatches(r.param("cellphone"), r.param("code")), "验证码错误");
            return r.ok("验证成功", null);
        });
        b.on("app309/redPacketExchange", r -> {
            JsonObject u = r.user();
            double amount = Json.decimal(object("a", r.param("amount")), "a");
            JsonObject pf = Json.objs(array(r.db.setting("red_envelope"), "platform_list")).stream().filter(x -> string(x, "platform_id").equals(r.param("platform_id")))
                    .findFirst().orElseThrow(() -> fail("平台不存在"));
            check(Json.strs(Json.array(pf, "amount_list")).stream().anyMatch(x -> Double.parseDouble(x) == amount), "金额不可选");
            check(Json.decimal(u, "red_balance") >= amount, "红包余额不足");
            check(!r.param("account").isEmpty(), "请输入账号");
            u.addProperty("red_balance", Json.decimal(u, "red_balance") - amount);
            // A game platform (tag 0) pays out once friends have helped the amount; the others go straight to review.
            boolean boost = Json.integer(pf, "tag") == 0;
            JsonObject sh = Views.share(r, "我在星游领到了红包", "快来一起领红包", "red/" + string(u, "uid"));
            JsonObject rec = object("uid", string(u, "uid"), "content", "兑换 " + string(pf, "platform_name"), "time", Json.now(), "state", boost ? 0 : 1, "task_money", boost ? amount : 0, "help_money", 0,
                    "platform", string(pf, "platform_name"), "account", r.param("account"), "game", r.param("game_name"), "amount", r.param("amount"), "type", "1");
            for (String k : new String[]{"share_title", "share_content", "share_icon", "share_url"}) rec.add(k, sh.get(k));
            r.db.add("red_records", null, rec);
            sh.addProperty("balance", String.format("%.2f", Json.decimal(u, "red_balance")));
            sh.addProperty("boost", String.format("%.2f/%.2f元", Json.decimal(rec, "help_money"), Json.decimal(rec, "task_money")));
            sh.addProperty("boost_progress", 0);
            return r.ok("兑换成功", sh);
        });
        b.on("app309/redPacketLog", r -> object("record_list", Json.map(r.page(r.db.where("red_records", "uid", r.user().get("uid").getAsString())), Json::withAliases)));
        b.on("redenvelope/getredenvelope", r -> object("balance", String.format("%.2f", Json.decimal(r.user(), "red_balance"))));
        b.on("app308/feedback", r -> {
            JsonObject u = r.user();
            check(!r.param("question").trim().isEmpty(), "请输入问题描述");
            r.db.add("issues", "qid", object("uid", string(u, "uid"), "kind", "feedback", "q_title", r.param("question"), "q_type", 9, "q_state", 0, "q_time", Json.now(), "unread_num", 0,
                    "question_content_arr", Json.element(java.util.Collections.singletonList(object("time", Json.now(), "content", r.param("question"), "imgs", new JsonArray())))));
            return r.ok("提交成功", null);
        });

        // invite and withdrawal (old invite page, spring-festival cash-out)
        b.on("t198sdk/getMyInviteMessage", r -> {
            JsonObject u = r.user();
            return object("gold_sum", String.valueOf(Json.integer(u, "gold")), "friends_num", String.valueOf(r.db.where("users", "inviter", string(u, "uid")).size()), "last_time", 0,
                    "game_url", r.srv.baseUrl() + "page/invite", "share_url", r.srv.baseUrl() + "share/invite/" + string(u, "uid"));
        });
        b.on("t198sdk/getMyFriendsList", r -> object("friends", Json.map(r.db.where("users", "inviter", r.user().get("uid").getAsString()), x -> Json.pick(x, "uid usernick avatar reg_time"))));
        b.on("t198sdk/inviteFriends", r -> object("list", Json.map(r.db.where("users", "inviter", r.user().get("uid").getAsString()), x -> Json.pick(x, "uid usernick avatar"))));
        b.on("t198sdk/inviteSuccess", r -> object("gold", r.db.where("users", "inviter", r.user().get("uid").getAsString()).size() * Json.integer(r.db.setting("invite"), "gold")));
        b.on("t198sdk/getInviteGold", r -> {
            JsonObject u = r.user();
            int n = r.db.where("users", "inviter", string(u, "uid")).size();
            return object("last_time", 0, "share_url", r.srv.baseUrl() + "share/invite/" + string(u, "uid"), "awards", Json.map(Json.objs(array(r.db.setting("invite"), "awards")),
                    x -> object("id", string(x, "id"), "need", Json.integer(x, "need"), "gold", Json.integer(x, "gold"), "state", WelfareRoutes.claimedEver(r, u, "award_" + string(x, "id")) ? 2 : n >= Json.integer(x, "need") ? 1 : 0)));
        });
        b.on("t198sdk/getPrizeGold", r -> {
            JsonObject u = r.user();
            JsonObject x = Json.objs(array(r.db.setting("invite"), "awards")).stream().filter(e -> string(e, "id").equals(r.param("awardid"))).findFirst().orElseThrow(() -> fail("奖励不存在"));
            check(!WelfareRoutes.claimedEver(r, u, "award_" + string(x, "id")), "已领取");
            check(r.db.where("users", "inviter", string(u, "uid")).size() >= Json.integer(x, "need"), "邀请人数不足");
            WelfareRoutes.claim(r, u, "award_" + string(x, "id"));
            u.addProperty("gold", Json.integer(u, "gold") + Json.integer(x, "gold"));
            return r.ok("领取成功", null);
        });
        b.on("t198sdk/newPushCashDisplay", r -> object("gold_sum", String.valueOf(Json.integer(r.user(), "gold"))));
        b.on("t198sdk/pushCashForCoupon", r -> {
            JsonObject u = r.user();
            int gold = r.intParam("gold", 0);
            check(gold > 0 && gold <= Json.integer(u, "gold"), "金币不足");
            check(!string(u, "ali_account").isEmpty(), "请先绑定支付宝");
            u.addProperty("gold", Json.integer(u, "gold") - gold);
            r.db.add("withdrawals", null, object("uid", string(u, "uid"), "gold", gold, "time", Json.now(), "state", 0, "account", string(u, "ali_account")));
            return r.ok("提现申请已提交", null);
        });
        b.on("t198sdk/newBindAlipayUser", r -> {
            JsonObject u = r.user();
            check(!r.param("ali_account").isEmpty() && !r.param("ali_name").isEmpty(), "请填写支付宝账号和姓名");
            u.addProperty("ali_account", r.param("ali_account"));
            u.addProperty("ali_name", r.param("ali_name"));
            return r.ok("绑定成功", null);
        });
        b.on("t198sdk/pushCashList", r -> object("withdrawals", Json.map(r.db.where("withdrawals", "uid", r.user().get("uid").getAsString()), Json::withAliases)));
        b.on("t198sdk/getMySuccess", r -> object("img", "", "achievements", Json.map(Json.objs(array(r.db.setting("invite"), "awards")),
                x -> object("img", "", "id", string(x, "id"), "got", WelfareRoutes.claimedEver(r, r.user(), "award_" + string(x, "id"))))));
        b.on("v19mgc/v19_sharediscount", r -> object("sharediscount", string(r.db.setting("pay"), "share_discount")));
        b.on("mgc/invitepage", r -> object("share_url", r.srv.baseUrl() + "share/invite/" + r.user().get("uid").getAsString(), "rule", string(r.db.setting("invite"), "rule")));
        b.on("v19mgc/getInviteUserList", r -> Json.map(r.page(r.db.where("users", "inviter", r.user().get("uid").getAsString())), x -> Json.pick(x, "uid usernick avatar reg_time")));
        b.on("v19mgc/v19_guideSuccess", r -> {
            JsonObject u = r.user();
            check(!WelfareRoutes.claimedEver(r, u, "guide"), "已领取");
            WelfareRoutes.claim(r, u, "guide");
            WelfareRoutes.kfans(r, u, Json.integer(r.db.setting("invite"), "kfans"), "新手引导奖励");
            return r.ok("领取成功", null);
        });
        b.on("springFestival/cashInfo", r -> {
            JsonObject u = r.user();
            JsonObject cfg = r.db.setting("event_cash");
            List<JsonObject> l = r.db.where("event_cash", "uid", string(u, "uid"));
            return object("status", l.isEmpty() ? 0 : Json.integer(l.get(l.size() - 1), "status"), "is_over", Json.secs() > Json.integer(cfg, "end_time") ? 1 : 0,
                    "money", (float) Json.decimal(u, "event_money"), "alipay", string(u, "event_alipay"), "start_time", Json.integer(cfg, "start_time"), "end_time", Json.integer(cfg, "end_time"),
                    "objection", string(cfg, "objection"), "list", Json.map(l, x -> object("status", Json.integer(x, "status"), "time", Json.integer(x, "time"))));
        });
        b.on("springFestival/bindAlipay", r -> {
            JsonObject u = r.user();
            check(!r.param("alipay").isEmpty() && !r.param("real_name").isEmpty(), "请填写支付宝账号和姓名");
            check(r.srv.codeMatches(r.param("mobile"), r.param("verify_code")), "验证码错误");
            u.addProperty("event_alipay", r.param("alipay"));
            return r.ok("绑定成功", null);
        });
        b.on("springFestival/cashApply", r -> {
            JsonObject u = r.user();
            boolean toCoin = "2".equals(r.param("type"));
            check(toCoin || !string(u, "event_alipay").isEmpty(), "请先绑定支付宝");
            double m = Json.decimal(u, "event_money");
            check(m > 0, "暂无可提现金额");
            check(Json.secs() <= Json.integer(r.db.setting("event_cash"), "end_time"), "活动已结束");
            u.addProperty("event_money", 0);
            if (toCoin) u.addProperty("qiguo_coin", String.format("%.2f", Json.decimal(u, "qiguo_coin") + (m = Math.floor(m))));
            r.db.add("event_cash", null, object("uid", string(u, "uid"), "money", m, "status", 1, "time", Json.secs(), "type", r.param("type")));
            return r.ok("提现申请已提交", object("money", String.format("%.2f", m)));
        });
    }

    private static Object issueList(Req r, String kind) {
        JsonObject u = r.user();
        return object("question_arr", Json.map(r.page(r.db.filter("issues", q -> string(q, "uid").equals(string(u, "uid")) && string(q, "kind").equals(kind))),
                q -> Json.pick(q, "qid q_title q_time q_state unread_num")));
    }

    private static JsonObject issue(Req r, String kind) {
        JsonObject q = need(r.db.get("issues", "qid", r.param("qid")), "问题不存在");
        check(string(q, "uid").equals(r.uid()) && string(q, "kind").equals(kind), "问题不存在");
        return q;
    }

    private static Object issueDetail(Req r, String kind) {
        JsonObject q = issue(r, kind);
        q.addProperty("unread_num", 0);
        return Json.pick(q, "qid q_title q_type q_state question_content_arr");
    }

    private static Object solve(Req r, String kind) {
        issue(r, kind).addProperty("q_state", 2);
        return r.ok("感谢您的反馈", null);
    }

    private static Object submitIssue(Req r, String kind, String text, String type) {
        JsonObject u = r.user();
        check(!text.trim().isEmpty(), "请输入问题描述");
        JsonArray imgs = new JsonArray();
        for (String f : r.files.keySet()) imgs.add(r.srv.baseUrl() + "files/" + kind + "_" + Json.secs() + "_" + imgs.size() + ".png");
        for (String x : r.param("img_url_list").replaceAll("[\\[\\]\\s]", "").split(",")) if (!x.isEmpty()) imgs.add(x);
        JsonObject entry = object("time", Json.now(), "content", text, "imgs", imgs);
        if (!r.param("qid").isEmpty() && !r.param("qid").equals("0")) {
            JsonObject q = issue(r, kind);
            check(Json.integer(q, "q_state") != 2, "问题已解决");
            array(q, "question_content_arr").add(entry);
            q.addProperty("q_state", 0);
            return r.ok("提交成功", object("qid", string(q, "qid")));
        }
        JsonArray arr = new JsonArray();
        arr.add(entry);
        JsonObject q = r.db.add("issues", "qid", object("uid", string(u, "uid"), "kind", kind, "q_title", text.length() > 20 ? text.substring(0, 20) : text,
                "q_type", Json.integer(object("t", type), "t"), "q_state", 0, "q_time", Json.now(), "unread_num", 0, "question_content_arr", arr));
        return r.ok("提交成功", object("qid", string(q, "qid")));
    }

    private static JsonObject order(Req r, String id) {
        JsonObject u = r.user();
        JsonObject o = need(r.db.get("orders", "order_id", id), "订单不存在");
        check(string(o, "uid").equals(string(u, "uid")), "订单不存在");
        return o;
    }

    static List<JsonObject> paidFor(Req r, JsonObject u, JsonObject g) {
        return r.db.filter("orders", x -> string(x, "uid").equals(string(u, "uid")) && string(x, "game_id").equals(string(g, "game_id")) && Json.integer(x, "paid") == 1 && Json.integer(x, "recycled") == 0);
    }

    /** An amount the user chose (above 0) and what it costs at the recharge discount. */
    private static JsonObject customCharge(Req r) {
        double money = Json.decimal(object("m", r.param("money")), "m");
        check(money > 0, "请输入充值金额");
        return object("money", String.format("%.2f", money), "real_money", String.format("%.2f", money * Json.decimal(r.db.setting("pay"), "discount")));
    }

    private static List<JsonObject> myOrders(Req r, boolean paid) {
        JsonObject u = r.user();
        List<JsonObject> l = new ArrayList<>(r.db.filter("orders", x -> string(x, "uid").equals(string(u, "uid")) && (Json.integer(x, "paid") == 1) == paid));
        l.sort((x, y) -> string(y, "time").compareTo(string(x, "time")));
        return l;
    }

    private static JsonObject butler(Req r, JsonObject u) {
        return r.db.filter("butler_applies", x -> string(x, "uid").equals(string(u, "uid"))).stream().findFirst().orElse(null);
    }

    private static JsonObject mySale(Req r) {
        JsonObject u = r.user();
        JsonObject sale = need(r.db.get("sales", "sale_id", r.param("sale_id")), "商品不存在");
        check(string(sale, "uid").equals(string(u, "uid")), "商品不存在");
        return sale;
    }

    private static JsonObject saleItem(Req r, JsonObject sale, JsonObject proxy) {
        JsonObject v = Views.game(r, Views.gameOf(r, string(sale, "game_id")));
        v.addProperty("sale_id", string(sale, "sale_id"));
        v.addProperty("share_id", proxy == null ? "" : string(proxy, "share_id"));
        v.addProperty("sale_price", string(sale, "sale_price"));
        v.addProperty("share_radio", (float) Json.decimal(sale, "share_ratio"));
        v.addProperty("start_time", Json.integer(proxy == null ? sale : proxy, "start_time"));
        v.addProperty("status", Json.integer(sale, "status"));
        v.addProperty("share_url", r.srv.baseUrl() + "share/sale/" + string(sale, "sale_id"));
        return v;
    }

    private static JsonObject recycleGame(Req r, JsonObject u, JsonObject g) {
        JsonObject v = Views.game(r, g);
        double paid = paidFor(r, u, g).stream().mapToDouble(x -> Json.decimal(x, "money")).sum();
        v.addProperty("plain_label", string(g, "category"));
        v.addProperty("recycle_info", paid > 0 ? "已充值" + String.format("%.2f", paid) + "元" : "暂无充值记录");
        v.addProperty("regame_style", string(g, "kind").equals("bt") ? "2" : "1");
        v.addProperty("can_apply", paid > 0 && Json.integer(g, "recycle") == 1);
        return v;
    }

    /** Creates an unpaid order; payment itself is not rebuilt, so the order is never marked paid here. */
    private static Object createOrder(Req r, String path) {
        JsonObject u = r.user();
        String money = r.param("money", "price");
        String goods = r.param("goods_id", "good_id");
        if (!goods.isEmpty() && !path.contains("svip") && !path.contains("redPack")) {
            JsonObject c = need(r.db.get("coupons", "coupon_id", goods), "商品不存在");
            money = string(c, "ractual_price");
        }
        if (path.contains("svip")) money = string(Json.objs(array(r.db.setting("svip"), "products")).stream().filter(p -> string(p, "id").equals(goods)).findFirst()
                .orElseThrow(() -> fail("商品不存在")), "price");
        check(Json.decimal(object("m", money), "m") > 0, "金额不正确");
        String payType = r.param("paytype", "pay_type");
        JsonObject o = r.db.add("orders", null, object("order_id", "SO" + Json.secs() + r.db.all("orders").size(), "uid", string(u, "uid"), "goods_id", goods,
                "money", money, "pay_money", money, "pay_type", payType, "content", path.substring(path.indexOf('/') + 1), "time", Json.now(), "paid", 0));
        check(!payType.contains("coin") && !payType.equals("4"), "支付未完成，订单 " + string(o, "order_id") + " 未付款");
        return r.ok("订单已创建，等待支付", object("order_id", string(o, "order_id"), "lineno", string(o, "order_id"), "money", money, "pay_status", 0, "paid", false,
                "pay_url", "", "orderInfo", "", "code", 0));
    }
}
