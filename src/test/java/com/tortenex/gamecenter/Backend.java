package com.tortenex.gamecenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tortenex.config.Prefs;
import com.tortenex.gamecenter.app.App;
import com.tortenex.userinfolibrary.entity.UserEntity;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.SplashNetService;
import com.tortenex.userinfolibrary.net.RemoteService;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubs.backend.BackendServer;

/** The host's part in tests: one backend stand-in per run, the base-URL setting pointed at it. */
public final class Backend {

    static {
        // Retrofit hands callbacks to the main looper only on Android's VM, as on a device.
        System.setProperty("java.vm.name", "Dalvik");
    }

    private static BackendServer server;

    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                server = BackendServer.start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    /** A second stand-in whose seed is stubs/backend/seed.json as the change leaves it (a test's own data). */
    public static BackendServer startOn(Consumer<JsonObject> change) throws IOException {
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        change.accept(seed);
        File file = File.createTempFile("seed", ".json");
        Files.write(file.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("backend.seed", file.getPath());
        try {
            return BackendServer.start();
        } finally {
            System.clearProperty("backend.seed");
        }
    }

    /** Points the app at the stand-in; the services built for another address are dropped. */
    public static BackendServer connect(Context context) {
        return connect(context, server().baseUrl());
    }

    public static BackendServer connect(Context context, String baseUrl) {
        registerRoutes();
        // Screens started by an earlier test stay in Robolectric's one list of started activities.
        while (shadowOf((Application) context.getApplicationContext()).getNextStartedActivity() != null) {
        }
        Prefs.saveString(context, Prefs.mainRealmName, baseUrl);
        reset(RemoteService.class);
        reset(NetService.class);
        reset(SplashNetService.class);
        return server;
    }

    /**
     * The session that LoginManager keeps after a login, for a seed user of the stand-in (the login
     * request itself cannot be sent: its path is hidden, see README).
     */
    public static void signIn(String uid, String phone) {
        UserEntity user = new Gson().fromJson("{\"uid\":\"" + uid + "\",\"token\":\"seedtoken" + uid
                + "\",\"cellphone\":\"" + (phone == null ? "" : phone) + "\"}", UserEntity.class);
        App.setUserInfo(user);
        App.setLogin(true);
        App.setBinded(phone != null);
    }

    /**
     * ARouter finds its route tables by scanning the APK's dex files, which Robolectric has none of:
     * the tables are registered by name instead, as ARouter's build plugin would, and its services
     * are then started.
     */
    private static void registerRoutes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : new String[]{"Root$$app", "Root$$arouterapi", "Providers$$arouterapi"}) {
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$" + table);
            }
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            // ARouter keeps the Application it was first given; each test has its own.
            Field context = router.getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, org.robolectric.RuntimeEnvironment.getApplication());
            Method afterInit = router.getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reset(Class<?> singleton) {
        try {
            Field f = singleton.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds (answers arrive on other threads first). */
    public static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private Backend() {
    }
}
