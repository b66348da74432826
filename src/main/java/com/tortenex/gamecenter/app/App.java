/*
 * Keeps process-wide state in static fields: the user, five login and binding flags, the level,
 * the updatable games and the Activity in front. onCreate sets instance, and every call through
 * getContext must come after it. onCreate also records whether this launch's version code differs
 * from the last one. loadLevel and refreshUser capture the current user object before requesting
 * through NetService. Their callbacks report isAlive false once setUserInfo has replaced that
 * object. Changes are announced on EventBus as LevelUpdateEvent, UserInfoChangedEvent, and one
 * UpdateGamesChangeEvent per affected game.
 */
package com.tortenex.gamecenter.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tortenex.config.Prefs;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.bean.LevelBean;
import com.tortenex.gamecenter.bean.NeedUpdateGamesBean;
import com.tortenex.gamecenter.bean.QiGuoCoinBean;
import com.tortenex.gamecenter.bean.event.LevelUpdateEvent;
import com.tortenex.gamecenter.bean.event.UpdateGamesChangeEvent;
import com.tortenex.gamecenter.bean.event.UserInfoChangedEvent;
import com.tortenex.gamecenter.net.NetService;
import com.tortenex.gamecenter.net.ResponseCallBack;
import com.tortenex.gamecenter.utils.PackageUtils;
import com.tortenex.userinfolibrary.entity.UserEntity;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tortenex.gamecenter.download.GameDownloadManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: sets the API base URL (Prefs main_realm_name) from the string resource
 * main_realm_name, and holds the session (user, login and bind flags, level, updatable games)
 * and the resumed Activity.
 */
public class App extends Application {

    /**
     * getContext dereferences this, so calling it before onCreate throws a NullPointerException.
     */
    private static App instance;
    /**
     * The field holds the Activity only from its resume until its pause.
     */
    private static Activity currentActivity;
    private static boolean pendingChanges;

    /**
     * Starts as an empty UserEntity so getters never return null. setUserInfo replaces the object
     * instead of changing it, which is what the callbacks' identity checks rely on.
     */
    private static UserEntity user = new UserEntity();
    /**
     * Several methods share each flag: setLogin and setFirstFlag both write login, while isLogin,
     * isLoggedIn and getFirstFlag all read it.
     */
    private static boolean login, phoneBound, emailBind, securityBind, thirdLogin;
    private static LevelBean levelInfo = new LevelBean();
    private static List<NeedUpdateGamesBean.UpdateGamesBean> updatableGames = new ArrayList<>();
    private static String clothesBg, clothesImage;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // This runs on every start, so the resource value always replaces whatever Prefs held
        // before.
        Prefs.saveString(this, Prefs.mainRealmName, getString(R.string.main_realm_name));
        LitePal.initialize(this);
        ARouter.init(this);
        // Main2Activity takes the download manager while it is constructed, before it has a context.
        GameDownloadManager.getInstance(this);
        // The version code is compared as a string with the one stored by the previous launch. A
        // first install has no matching stored value, so the result is true. Two starts with the
        // same code, such as "12" and then "12", give false on the second.
        String version = String.valueOf(PackageUtils.getVersionCode(this));
        pendingChanges = !version.equals(Prefs.getString(this, "launched_version"));
        // The version is saved right after the comparison, so only the first onCreate after a
        // change sees true.
        Prefs.saveString(this, "launched_version", version);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // The identity check keeps an older Activity's late pause from clearing a newer
                // Activity that has already resumed.
                if (currentActivity == activity) currentActivity = null;
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /** The resumed Activity, or null while none is in front. */
    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    /** True on the first start after an install or an update. */
    public static boolean hasPendingChanges() {
        return pendingChanges;
    }

    /** Never null: an empty user (null uid) while logged out. */
    public static UserEntity getUserInfo() {
        return user;
    }

    /**
     * getUserEntity and getAccount return the same object as getUserInfo.
     */
    public static UserEntity getUserEntity() {
        return user;
    }

    public static UserEntity getAccount() {
        return user;
    }

    public static void setUserInfo(UserEntity userInfo) {
        // A null argument becomes a fresh empty user, which also counts as a user change for any
        // pending callbacks.
        user = userInfo != null ? userInfo : new UserEntity();
    }

    public static boolean isLogin() {
        return login;
    }

    public static boolean isLoggedIn() {
        return login;
    }

    /**
     * getFirstFlag reads login, the same field as isLogin.
     */
    public static boolean getFirstFlag() {
        return login;
    }

    public static void setLogin(boolean value) {
        login = value;
    }

    public static void setFirstFlag(boolean value) {
        login = value;
    }

    public static boolean isBindPhone() {
        return phoneBound;
    }

    public static boolean isPhoneBound() {
        return phoneBound;
    }

    public static boolean getSecondFlag() {
        return phoneBound;
    }

    public static void setBinded(boolean value) {
        phoneBound = value;
    }

    public static void setSecondFlag(boolean value) {
        phoneBound = value;
    }

    /** A logged-in user must bind a phone before downloading. */
    public static boolean isBindPhoneRequired() {
        return true;
    }

    public static void setEmailBind(boolean value) {
        emailBind = value;
    }

    public static void setThirdFlag(boolean value) {
        emailBind = value;
    }

    public static boolean getFourthFlag() {
        return securityBind;
    }

    public static void setSecurityBind(boolean value) {
        securityBind = value;
    }

    public static void setFourthFlag(boolean value) {
        securityBind = value;
    }

    public static void setThirdLogin(boolean value) {
        thirdLogin = value;
    }

    public static void setFifthFlag(boolean value) {
        thirdLogin = value;
    }

    public static void setClothesBg(String img) {
        clothesBg = img;
    }

    public static void setClothesImage(String img) {
        clothesImage = img;
    }

    /** Never null: a level-0 LevelBean until the server sends one. */
    public static LevelBean getLevelInfo() {
        return levelInfo;
    }

    public static void setLevelInfo(LevelBean level) {
        levelInfo = level != null ? level : new LevelBean();
    }

    /** Fetches the user's level and K beans, stores them and posts a LevelUpdateEvent. */
    public static void loadLevel() {
        // While logged out this sends no request and posts no event.
        if (!login) return;
        // The user object is captured so that a reply meant for a user who has since logged out or
        // switched can be spotted by identity.
        final UserEntity current = user;
        NetService.getInstance(getContext()).getLevelInfo(current.getUid(), new ResponseCallBack<LevelBean>() {
            @Override
            public void onSuccess(int code, LevelBean data) {
                // This is checked again because the reply can arrive after setUserInfo has swapped
                // the user; storing it would give the new user the old user's level.
                if (current != user) return;
                // A null body becomes a level-0 bean, so listeners to the event always find a
                // non-null level.
                setLevelInfo(data);
                EventBus.getDefault().post(new LevelUpdateEvent());
            }

            @Override
            public void onFailure(int code, String msg, Throwable error) {
            }

            @Override
            public boolean isAlive() {
                // Returns false once the user object has been replaced.
                return current == user;
            }
        });
    }

    /** Reloads the balances after they changed on the server: coin, then level; posts UserInfoChangedEvent. */
    public static void refreshUser() {
        if (!login) return;
        final UserEntity current = user;
        NetService.getInstance(getContext()).getQiGuoCoin(current.getUid(), new ResponseCallBack<QiGuoCoinBean>() {
            @Override
            public void onSuccess(int code, QiGuoCoinBean data) {
                // The coin is written into the captured user object, not the field. A null body
                // leaves the coin as it was but still posts the event.
                if (data != null) current.setQiguo_coin(data.getQiguo_coin());
                EventBus.getDefault().post(new UserInfoChangedEvent());
            }

            @Override
            public void onFailure(int code, String msg, Throwable error) {
            }

            @Override
            public boolean isAlive() {
                return current == user;
            }
        });
        // The level request goes out right away rather than after the coin reply, so the two
        // replies can arrive in either order.
        loadLevel();
    }

    /**
     * refreshUserInfo and updateUserInfo only delegate to refreshUser.
     */
    public static void refreshUserInfo() {
        refreshUser();
    }

    public static void updateUserInfo() {
        refreshUser();
    }

    /** Never null: the installed games the server has a newer version of. */
    public static List<NeedUpdateGamesBean.UpdateGamesBean> getUpdatableGames() {
        return updatableGames;
    }

    public static void setUpdatableGames(List<NeedUpdateGamesBean.UpdateGamesBean> games) {
        // The old list is copied before the swap, so games that left the list and games that
        // joined it both get an event. A game in both lists gets two: old [a, b] and new [b, c]
        // post a, b, b, c.
        List<NeedUpdateGamesBean.UpdateGamesBean> changed = new ArrayList<>(updatableGames);
        // The caller's list itself becomes the state, not a copy.
        updatableGames = games != null ? games : new ArrayList<NeedUpdateGamesBean.UpdateGamesBean>();
        changed.addAll(updatableGames);
        for (NeedUpdateGamesBean.UpdateGamesBean game : changed) {
            EventBus.getDefault().post(new UpdateGamesChangeEvent(game.getGame_id()));
        }
    }

    public static boolean hasUpdate(String gameId) {
        // Ids are compared with TextUtils.equals, so a null gameId matches only a game whose id is
        // null.
        for (NeedUpdateGamesBean.UpdateGamesBean game : updatableGames) {
            if (TextUtils.equals(game.getGame_id(), gameId)) return true;
        }
        return false;
    }

    public static boolean isMatch(String gameId) {
        return hasUpdate(gameId);
    }
}
