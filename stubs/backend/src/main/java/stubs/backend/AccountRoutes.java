// Part of the backend stand-in (stubs/backend), not part of the app: answers the account paths (login, register, codes, profile, security, coins).
package stubs.backend;

import com.google.gson.JsonObject;

import static stubs.backend.Json.object;
import static stubs.backend.Json.string;
import static stubs.backend.Req.check;
import static stubs.backend.Req.fail;
import static stubs.backend.Req.need;

/** Login, register, verification codes, profile and account security. */
final class AccountRoutes {
    static void register(BackendServer b) {
        // userinfolibrary IApiService (envelope "error"==1)
        b.on(BackendServer.API, AccountRoutes::login);
        b.on(BackendServer.API + "t194sdk/sendvcode", r -> {
            String phone = r.param("", "phone", "cellphone");
            check(phone.matches("1\\d{10}"), "请输入正确的手机号");
            int type = r.intParam("type", 0);
            if (type == 1) check(r.db.get("users", "cellphone", phone) == null, "该手机号已绑定其他账号");
            r.srv.sendCode(phone);
            return r.ok("验证码已发送", object("phone", phone, "type", type));
        });
        b.on(BackendServer.API + "mgc/usercellphone", r -> {
            JsonObject u = r.user();
            String phone = r.param("", "phone", "cellphone");
            check(r.srv.codeMatches(phone, r.param("sms")), "验证码错误");
            JsonObject other = r.db.get("users", "cellphone", phone);
            check(other == null || other == u, "该手机号已绑定其他账号");
            u.addProperty("cellphone", phone);
            return r.ok("绑定成功", Views.user(r, u));
        });
        b.on(BackendServer.API + "mgc/getusercoin", AccountRoutes::coin);
        b.on("mgc/getusercoin", AccountRoutes::coin);
        b.on(BackendServer.API + "t197sdk/v19_sdkgetuserinfo", r -> {
            JsonObject u = r.user(), v = Views.user(r, u);
            v.addProperty("gender", Json.integer(u, "gender") == 1 ? "男" : "女");
            v.addProperty("is_username_init", String.valueOf(Json.integer(u, "is_username_init") == 1));
            return v;
        });
        b.on(BackendServer.API + "mgc/modifypw", r -> {
            JsonObject u = r.user();
            check(r.srv.codeMatches(string(u, "cellphone"), r.param("sms")), "验证码错误");
            return setPassword(r, u, r.param(""));
        });
        b.on(BackendServer.API + "mgc/modifypw2", r -> setPassword(r, r.user(), r.param("", "password")));
        b.on(BackendServer.API + "v19mgc/v19_modifyuinfo", r -> {
            JsonObject u = r.user();
            for (String k : new String[]{"username", "usernick", "gender"}) if (!r.param(k).isEmpty()) u.addProperty(k, r.param(k));
            return r.ok("资料修改成功", "资料修改成功");
        });
        b.on(BackendServer.API + "t197sdk/updateUsernamePass", r -> {
            JsonObject u = r.user();
            String name = r.param("new_account");
            check(name.matches("[A-Za-z0-9_]{4,20}"), "账号为4-20位字母或数字");
            JsonObject other = r.db.get("users", "username", name);
            check(other == null || other == u, "该账号已存在");
            check(r.param("new_password").length() >= 6, "密码至少6位");
            check(r.param("new_password").equals(r.param("repeat_password")), "两次输入的密码不一致");
            u.addProperty("username", name);
            u.addProperty("password", r.param("new_password"));
            u.addProperty("is_username_init", 1);
            return r.ok("修改成功", new com.google.gson.JsonArray());
        });
        b.on(BackendServer.API + "t197sdk/movebind", r -> {
            JsonObject u = r.user();
            check(string(u, "cellphone").equals(r.param("phone")), "手机号与绑定的不一致");
            check(r.srv.codeMatches(r.param("phone"), r.param("verify_code")), "验证码错误");
            u.addProperty("cellphone", "");
            return r.ok("解绑成功", new com.google.gson.JsonArray());
        });
        b.on(BackendServer.API + "appIndex306/pullAvatar", r -> {
            JsonObject u = r.user();
            check(!r.files.isEmpty(), "请选择图片");
            String url = r.srv.baseUrl() + "files/avatar_" + string(u, "uid") + "_" + Json.secs() + ".png";
            u.addProperty("avatar", url);
            return r.ok("上传成功", url);
        });

        // IGameService: account security
        b.on("app306/getUid", r -> {
            String a = r.param("account");
            JsonObject u = r.db.filter("users", x -> !a.isEmpty() && (a.equals(string(x, "username")) || a.equals(string(x, "cellphone")) || a.equals(string(x, "email"))))
                    .stream().findFirst().orElseThrow(() -> fail("账号不存在"));
            return object("uid", string(u, "uid"));
        });
        b.on("app306/getVerification", r -> {
            JsonObject u = need(r.userOpt(), "账号不存在");
            return object("phone", string(u, "cellphone"), "email", string(u, "email"), "security", string(u, "security_question"));
        });
        b.on("app306/sendPwsEmail", r -> {
            JsonObject u = need(r.userOpt(), "账号不存在");
            check(!string(u, "email").isEmpty(), "未绑定邮箱");
            r.srv.sendCode(string(u, "email"));
            return r.ok("验证码已发送至邮箱", null);
        });
        b.on("app306/rePassword", r -> {
            JsonObject u = need(r.userOpt(), "账号不存在");
            if (r.param("type").equals("2")) check(r.srv.codeMatches(string(u, "email"), r.param("vcode")), "验证码错误");
            else check(!string(u, "security_answer").isEmpty() && string(u, "security_answer").equals(r.param("txt")), "密保答案错误");
            check(r.param("password").length() >= 6, "密码至少6位");
            u.addProperty("password", r.param("password"));
            return r.ok("密码已重置", null);
        });
        b.on("app306/getSecurity", r -> object("list", Json.map(r.db.all("security_questions"), q -> object("type", string(q, "type")))));
        b.on("app306/setSecurity", r -> {
            JsonObject u = r.user();
            check(!r.param("type").isEmpty() && !r.param("txt").isEmpty(), "请选择问题并填写答案");
            u.addProperty("security_question", r.param("type"));
            u.addProperty("security_answer", r.param("txt"));
            return r.ok("设置成功", null);
        });
        b.on("app306/valiSecurity", r -> {
            JsonObject u = r.user();
            check(!string(u, "security_answer").isEmpty() && string(u, "security_answer").equals(r.param("txt")), "密保答案错误");
            return clearSecurity(r, u);
        });
        b.on("app306/valiUidCode", r -> {
            JsonObject u = r.user();
            check(r.srv.codeMatches(string(u, "cellphone"), r.param("vcode")), "验证码错误");
            return clearSecurity(r, u);
        });
        b.on("app306/valiCode", r -> {
            check(r.srv.codeMatches(r.param("phone"), r.param("vcode")), "验证码错误");
            return r.ok("验证成功", null);
        });
        b.on("t205sdk/checkCode", r -> {
            check(r.srv.codeMatches(r.param("phone", "cellphone"), r.param("vcode", "sms", "code")), "验证码错误");
            return r.ok("验证成功", null);
        });
        b.on("trade_check/checkCodeAndSave", r -> {
            JsonObject u = r.user();
            check(string(u, "cellphone").equals(r.param("cellphone")), "手机号与绑定的不一致");
            check(r.srv.codeMatches(r.param("cellphone"), r.param("sms")), "验证码错误");
            com.google.gson.JsonArray devices = Json.array(u, "trade_devices");
            if (!Json.contains(devices, r.param("device_id"))) devices.add(r.param("device_id"));
            u.add("trade_devices", devices);
            return r.ok("验证成功", null);
        });
        b.on("trade_check/checkUserIsRealUser", r -> {
            JsonObject u = r.user();
            check(!string(u, "cellphone").isEmpty(), "请先绑定手机号");
            check(Json.contains(Json.array(u, "trade_devices"), r.param("device_id")), "新设备需短信验证");
            return r.ok("验证通过", null);
        });
        b.on("app306/changePhone307", r -> {
            JsonObject u = r.user();
            String phone = r.param("new_phone");
            check(r.srv.codeMatches(phone, r.param("vcode")), "验证码错误");
            check(r.db.get("users", "cellphone", phone) == null, "该手机号已绑定其他账号");
            u.addProperty("cellphone", phone);
            return r.ok("换绑成功", null);
        });
        b.on("app306/email", r -> {
            JsonObject u = r.user();
            check(r.param("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), "邮箱格式不正确");
            check(r.db.get("users", "email", r.param("email")) == null, "该邮箱已被绑定");
            u.addProperty("pending_email", r.param("email"));
            r.srv.sendCode(r.param("email"));
            return r.ok("验证码已发送至邮箱", null);
        });
        b.on("app306/bindingEmail", r -> {
            JsonObject u = r.user();
            check(r.srv.codeMatches(string(u, "pending_email"), r.param("vcode")), "验证码错误");
            u.addProperty("email", string(u, "pending_email"));
            u.remove("pending_email");
            return r.ok("绑定成功", null);
        });
        b.on("app306/sendRelieveEmail", r -> {
            JsonObject u = r.user();
            check(!string(u, "email").isEmpty(), "未绑定邮箱");
            r.srv.sendCode(string(u, "email"));
            return r.ok("验证码已发送至邮箱", null);
        });
        b.on("app306/relieveEmail", r -> {
            JsonObject u = r.user();
            check(r.srv.codeMatches(string(u, "email"), r.param("vcode")), "验证码错误");
            u.addProperty("email", "");
            return r.ok("解绑成功", null);
        });
        b.on("app306/phoneRelieveEmail", r -> {
            JsonObject u = r.user();
            check(r.srv.codeMatches(string(u, "cellphone"), r.param("vcode")), "验证码错误");
            u.addProperty("email", "");
            return r.ok("解绑成功", null);
        });
        b.on("appLogin/thirdLoginOrReg", r -> {
            throw fail("第三方登录暂不可用，请使用账号或手机号登录");
        });
        b.on("t207sdk/getIdCardInfo", r -> {
            JsonObject u = r.user();
            return object("name", string(u, "real_name"), "idcard", string(u, "idcard"));
        });
        b.on("v323/identify/idCard", r -> {
            JsonObject u = r.user();
            check(!r.param("name").isEmpty(), "请输入真实姓名");
            check(r.param("idcard").matches("\\d{17}[\\dXx]"), "身份证号格式不正确");
            u.addProperty("real_name", r.param("name"));
            u.addProperty("idcard", r.param("idcard"));
            return r.ok("认证成功", null);
        });
        b.on("user_level_system/finish_head_image", r -> {
            JsonObject u = r.user();
            u.addProperty("head_image_done", true);
            return r.ok("头像已更新", null);
        });
        b.on("recharge_reg_tune/saveDeviceIDRegTune", r -> {
            check(!r.param("device_id").isEmpty(), "缺少设备号");
            if (r.db.get("devices", "device_id", r.param("device_id")) == null)
                r.db.add("devices", null, object("device_id", r.param("device_id"), "reg_tune", r.param("reg_tune"), "time", Json.now()));
            return null;
        });
        b.on("recharge_reg_tune/updateTime", r -> {
            r.db.add("play_time", null, object("uid", r.uid(), "pkgs", r.param("pkgs"), "time", Json.now()));
            return null;
        });
        b.on("v19mgc/shaTuneno", r -> {
            r.db.add("devices", null, object("imei", r.param("imei"), "manufacturer", r.param("manufacturer"), "channel", r.param("channel"), "time", Json.now()));
            return null;
        });
    }

    /** Register or log in: login_state 2 = by saved token, 1 = register; an SMS code logs in (or registers) by phone. */
    private static Object login(Req r) {
        String name = r.param("name", "account");
        String state = r.param("login_state");
        JsonObject u;
        boolean created = false;
        if (state.equals("2")) {
            String token = r.param("token");
            u = need(token.isEmpty() ? null : r.db.get("users", "token", token), "登录已过期，请重新登录");
        } else if (!r.param("sms").isEmpty()) {
            check(r.srv.codeMatches(name, r.param("sms")), "验证码错误");
            u = r.db.get("users", "cellphone", name);
            if (u == null) {
                u = newUser(r, "", name, "");
                created = true;
            }
        } else {
            String pwd = r.param("", "password");
            check(!name.isEmpty(), "请输入账号");
            check(pwd.length() >= 6, "密码至少6位");
            u = r.db.filter("users", x -> name.equals(string(x, "username")) || name.equals(string(x, "cellphone"))).stream().findFirst().orElse(null);
            if (state.equals("1")) {
                check(u == null, "该账号已存在");
                check(name.matches("[A-Za-z0-9_]{4,20}"), "账号为4-20位字母或数字");
                u = newUser(r, name, "", pwd);
                created = true;
            } else {
                check(u != null && pwd.equals(string(u, "password")), "账号或密码错误");
            }
        }
        u.addProperty("token", r.srv.newToken());
        if (!r.param("device_id").isEmpty()) u.addProperty("device_id", r.param("device_id"));
        boolean bound = !string(u, "cellphone").isEmpty();
        JsonObject task = object("have", created, "g_value", created ? "10" : "0", "k_fans", created ? "20" : "0");
        return r.ok(created ? "注册成功" : "登录成功", object("arr", Views.user(r, u), "isTask", task, "is_task", task,
                "binded", bound, "is_bind", bound, "emailBind", !string(u, "email").isEmpty(), "securityBind", !string(u, "security_question").isEmpty(),
                "thirdLogin", false, "show_send_coupon", created && r.db.all("novice_coupons").size() > 0));
    }

    private static JsonObject newUser(Req r, String username, String phone, String pwd) {
        String uid = String.valueOf(10000 + r.db.all("users").stream().mapToInt(x -> Json.integer(x, "uid") - 10000).max().orElse(0) + 1);
        JsonObject u = object("uid", uid, "username", username.isEmpty() ? "u" + uid : username, "password", pwd, "cellphone", phone,
                "email", "", "usernick", "玩家" + uid, "avatar", "", "gender", 0, "qiguo_coin", "0.00", "k_fans", 0, "level_id", 1,
                "growth_value", 0, "brief", "", "is_username_init", username.isEmpty() ? 0 : 1, "is_member", 0, "reg_time", Json.now(), "reg_ts", Json.secs(),
                "follow", new com.google.gson.JsonArray(), "likes", new com.google.gson.JsonArray());
        r.db.add("users", null, u);
        for (JsonObject c : r.db.all("novice_coupons")) {
            JsonObject mine = c.deepCopy();
            mine.addProperty("uid", uid);
            r.db.add("user_coupons", "id", mine);
        }
        return u;
    }

    private static Object setPassword(Req r, JsonObject u, String pwd) {
        check(pwd.length() >= 6, "密码至少6位");
        u.addProperty("password", pwd);
        return r.ok("密码修改成功", "密码修改成功");
    }

    private static Object clearSecurity(Req r, JsonObject u) {
        u.addProperty("security_question", "");
        u.addProperty("security_answer", "");
        return r.ok("密保已解除", null);
    }

    private static Object coin(Req r) {
        JsonObject u = r.user();
        return object("usercoin", Json.integer(u, "gold"), "coin", string(u, "qiguo_coin"), "qiguo_coin", string(u, "qiguo_coin"));
    }
}
