/*
 * Robolectric tests for the search screen and the find-game screens, run against the app booted to
 * its main screen with a fake backend. Taps only record the intent they start, so open() and
 * next() consume that intent from the shadow, build the activity through its full lifecycle and
 * let the backend answer with AppStart.settle(). text() and row() find views by their exact shown
 * text, and shown() reads every text on a screen, optionally polling until one appears.
 */
package com.tortenex.gamecenter.view.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.EditText;

import com.tortenex.gamecenter.AppStart;
import com.tortenex.gamecenter.Backend;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.gamecenter.view.web.WebPush;

import java.lang.reflect.Method;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Search, and the find-game screens. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /** Taps the view and opens the Activity that the tap starts. */
    public static Activity open(Activity from, View tapped) {
        // The click only queues the started intent on the shadow; no activity exists until next()
        // builds it.
        tapped.performClick();
        return next(from);
    }

    /**
     * findViewById returns null for an id not in the layout, which then fails inside performClick.
     */
    public static Activity open(Activity from, int viewId) {
        return open(from, from.findViewById(viewId));
    }

    /** Builds the Activity that the given one started last, once the backend has answered. */
    @SuppressWarnings("unchecked")
    public static Activity next(Activity from) {
        // Consumes the next intent from the shadow's queue of started activities; with none queued
        // it is null and the next line fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            // The class is loaded by its name in the intent, so any screen can be built. setup()
            // runs create through resume, and settle() lets the backend's replies reach the new
            // screen before it is returned.
            Activity a = Robolectric.buildActivity((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            AppStart.settle();
            return a;
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into an unchecked one so callers need not declare it.
            throw new IllegalStateException(e);
        }
    }

    /** A screen that nothing else starts, opened from the start as a web page of the app's own opens it. */
    public static Activity viaWebPush(Class<?> screen, String... extras) throws Exception {
        // Main is booted first because WebPush.newIntent needs it as the context.
        Main2Activity main = AppStart.main(AppStart.splashToNext());
        Activity web = Robolectric.buildActivity(WebPush.class, WebPush.newIntent(main, "http://page.example/m", "消息", "1")).setup().get();
        // No page runs, so the bridge object the app registered under this name is fetched from
        // the shadow and called directly.
        Object js = shadowOf((WebView) web.findViewById(R.id.web_view)).getJavascriptInterface("JsObjectFromAndroid");
        Method m = js.getClass().getMethod("startMyActivity", String.class, String.class);
        // Reflection calls are allowed even when the bridge's class is not public.
        m.setAccessible(true);
        StringBuilder data = new StringBuilder();
        // Extras are read as key, value pairs. For ("A", "1", "B", "2") the loop builds
        // {"key":"A","value":"1"},{"key":"B","value":"2"}, with a comma before every entry but the
        // first. An odd count throws on extras[i + 1].
        for (int i = 0; i < extras.length; i += 2) {
            data.append(i == 0 ? "" : ",").append("{\"key\":\"").append(extras[i]).append("\",\"value\":\"").append(extras[i + 1]).append("\"}");
        }
        // With no extras the payload is {"data":[]}.
        m.invoke(js, screen.getName(), "{\"data\":[" + data + "]}");
        // The bridge starts the screen from WebPush, so the intent is read from web, not from
        // main.
        return next(web);
    }

    /** The nearest tappable view around the shown text (a list row, a chip). */
    public static View row(View root, String text) {
        View v = text(root, text);
        // Climbs from the matched text to the first ancestor with a click listener. A missing text
        // yields null.
        while (v != null && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    public static View text(View root, String text) {
        // Whole-text, exact match, with no trimming and no visibility check, so hidden views can
        // match too.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Depth-first in child order, so the first match in that order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = text(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    public static List<String> shown(Activity a) {
        return AppStart.texts(a.getWindow().getDecorView());
    }

    /** What the screen shows once the given text is among it (or at the time-out). */
    public static List<String> shown(Activity a, String text) {
        try {
            // Backend.await throws AssertionError on time-out. It is swallowed so the caller gets
            // the current texts and its own assertion shows them.
            Backend.await(() -> shown(a).contains(text));
        } catch (AssertionError timedOut) {
            // the caller's assertion reports what is shown
        }
        return shown(a);
    }

    @Test
    public void searchByKeywordShowsGamesAndGiftsAndKeepsHistory() {
        Main2Activity main = AppStart.main(AppStart.splashToNext());
        AppStart.settle();
        // Tapping the search bar on main opens the search screen.
        Activity search = open(main, R.id.search_text_view);
        EditText et = search.findViewById(R.id.search_et);
        // Each keyword change makes the screen ask the backend for candidate words, and settle()
        // lets the rows appear before they are searched.
        et.setText("角色");
        AppStart.settle();
        row(search.findViewById(R.id.rv_candidate_words), "角色扮演").performClick();
        AppStart.settle();
        List<String> shown = AppStart.texts(search.findViewById(R.id.layout_content));
        // The chosen category must bring its matching game and leave out a game of another
        // category.
        assertTrue(shown.toString(), shown.contains("仙境奇缘") && !shown.contains("三国群英传说"));
        et.setText("星海");
        AppStart.settle();
        row(search.findViewById(R.id.rv_candidate_words), "星海战纪").performClick();
        // A candidate that is a game starts its detail screen. Only the intent's game_id is
        // checked, so the search screen stays in use for the steps below.
        assertEquals("101", shadowOf(search).getNextStartedActivity().getStringExtra("game_id"));
        // This stands in for the keyboard's search key and runs a full search for the current
        // text.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.settle();
        shown = AppStart.texts(search.findViewById(R.id.layout_content));
        assertTrue(shown.toString(), shown.contains("星海战纪") && shown.contains("VIP专属礼包"));
        // A fresh search screen must list the keyword searched earlier in tfl_hot, so history
        // outlives the first instance.
        Activity again = open(main, R.id.search_text_view);
        shown = AppStart.texts(again.findViewById(R.id.tfl_hot));
        assertTrue(shown.toString(), shown.contains("星海"));
    }

    @Test
    public void aCategoryCellListsItsGames() {
        Main2Activity main = AppStart.main(AppStart.splashToNext());
        // Tab index 1 holds the category grid and the find-game image.
        AppStart.openTab(main, 1);
        Activity tip = open(main, row(main.findViewById(R.id.classify_list), "RPG"));
        List<String> shown = shown(tip);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("星海战纪", "仙境奇缘")) && !shown.contains("卡牌对决"));
    }

    @Test
    public void chosenLikesChangeWhatIsRecommended() {
        Intent start = AppStart.splashToNext();
        // Sign-in comes between splash and main, so main is built for a signed-in user.
        Backend.signIn("10001", "13800000001");
        Main2Activity main = AppStart.main(start);
        AppStart.openTab(main, 1);
        Activity likes = open(main, R.id.find_game_img);
        assertTrue(shown(likes).contains("三国群英传说"));
        // The screening button shows the tag picker that tv_switch and the tag taps act on.
        likes.findViewById(R.id.screening_btn).performClick();
        AppStart.settle();
        // "换一换" brings the tags not yet shown, topped up to ten.
        likes.findViewById(R.id.tv_switch).performClick();
        // Waiting on the first cell makes sure the switched set has loaded before the ninth is
        // read.
        Backend.await(() -> "奇幻".equals(((TextView) likes.findViewById(R.id.tv_tip_1)).getText().toString()));
        assertEquals("休闲", ((TextView) likes.findViewById(R.id.tv_tip_9)).getText().toString());
        for (String tag : new String[]{"角色扮演", "策略", "休闲"}) {
            // Tags are looked up inside layout_content. settle() after each tap lets what that tap
            // posts run before the next.
            text(likes.findViewById(R.id.layout_content), tag).performClick();
            AppStart.settle();
        }
        // tv_next submits the chosen tags. The list must then gain a matching game and lose one
        // shown before the choice.
        likes.findViewById(R.id.tv_next).performClick();
        Backend.await(() -> shown(likes).contains("萌宠大作战"));
        List<String> shown = shown(likes);
        assertTrue(shown.toString(), shown.contains("萌宠大作战") && !shown.contains("三国群英传说"));
    }
}
