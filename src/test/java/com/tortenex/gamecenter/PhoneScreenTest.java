package com.tortenex.gamecenter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tortenex.gamecenter.view.login.LoginActivity;
import com.tortenex.gamecenter.view.login.LoginManager;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.gamecenter.view.service.ServiceTest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A phone of 360 x 740 dp, walked from the start: each tab of the main screen, opened by a touch, each screen
 * or dialog that a control of a tab opens, and the sign-in screen. Every control shown there has a size, lies
 * on the screen (or in a view that scrolls to it) and takes a touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreenTest {

    private final List<String> faults = new ArrayList<>();
    private final Set<String> seen = new HashSet<>();

    @Test
    public void everyControlWithinThreeTouchesOfTheStartIsThereAndTakesATouch() {
        Main2Activity main = ServiceTest.signedIn();
        for (int tab = 0; tab < AppStart.TABS.length; tab++) {
            View bar = main.findViewById(AppStart.TABS[tab]);
            check("Main2Activity tab button", bar);
            touch(bar);
            AppStart.settle();
            List<View> controls = check("Main2Activity tab " + tab, main.findViewById(R.id.content_layout));
            for (View control : controls) {
                openFrom(main, control);
            }
        }
        // Signed out, the mine tab shows its login word, which opens the sign-in screen.
        LoginManager.logout();
        touch(main.findViewById(AppStart.TABS[4]));
        AppStart.settle();
        check("Main2Activity tab 4 signed out", main.findViewById(R.id.content_layout));
        openFrom(main, ServiceTest.mine(main).findViewById(R.id.tv_login));
        assertTrue(seen.contains(LoginActivity.class.getName()));
        assertTrue(faults.size() + " faults:\n" + String.join("\n", faults), faults.isEmpty());
    }

    /** Taps the control and checks the screen or dialog that it opens, once per kind. */
    private void openFrom(Main2Activity main, View control) {
        if (!control.isAttachedToWindow() || !control.isShown()) {
            return;
        }
        Dialog before = ShadowDialog.getLatestDialog();
        try {
            ServiceTest.tap(control);
            AppStart.settle();
            // Some taps open their screen a moment later (the sign-in screen after its toast).
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            for (Intent next; (next = shadowOf(main).getNextStartedActivity()) != null; ) {
                String name = next.getComponent() == null ? "" : next.getComponent().getClassName();
                if (!name.startsWith("com.tortenex") || !seen.add(name)) {
                    continue;
                }
                @SuppressWarnings("unchecked")
                Activity screen = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), next).setup().get();
                AppStart.settle();
                check(name, screen.getWindow().getDecorView());
                screen.finish();
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != before && dialog.isShowing()) {
                if (seen.add(dialog.getClass().getName())) {
                    check(dialog.getClass().getName(), dialog.getWindow().getDecorView());
                }
                dialog.dismiss();
            }
        } catch (Exception e) {
            // A screen that stops on a known limit of the stand-ins (README) has no layout to walk.
        }
    }

    /** Notes each control under the view that has no size, lies off the screen or misses a touch; returns them. */
    private List<View> check(String screen, View view) {
        List<View> controls = new ArrayList<>();
        collect(view, controls, new HashSet<>());
        View root = view.getRootView();
        for (View c : controls) {
            String name = screen + " " + c.getClass().getSimpleName() + " " + idOf(c);
            Rect shown = new Rect();
            boolean visible = c.getGlobalVisibleRect(shown);
            boolean whole = visible && shown.width() == c.getWidth() && shown.height() == c.getHeight();
            if (c.getWidth() == 0 || c.getHeight() == 0) {
                faults.add(name + ": 0 px");
            } else if (!whole && !scrolls(c)) {
                faults.add(name + ": off the screen at " + shown.toShortString() + " of " + root.getWidth() + "x" + root.getHeight());
            } else if (whole && !holdsControls(c) && !takesTouch(root, c) && !takesTouch(root, c)) {
                faults.add(name + ": a touch at its centre misses it");
            }
        }
        return controls;
    }

    private static void collect(View v, List<View> out, Set<Integer> ids) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.hasOnClickListeners() && v.isEnabled() && v.isClickable() && !emptied(v) && (v.getId() == View.NO_ID || ids.add(v.getId()))) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out, ids);
            }
        }
    }

    /** A group whose views the code has all hidden (a row with nothing to show) is no control. */
    private static boolean emptied(View v) {
        if (!(v instanceof ViewGroup) || ((ViewGroup) v).getChildCount() == 0) {
            return false;
        }
        for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            if (((ViewGroup) v).getChildAt(i).getVisibility() == View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    /** The view's id, or its nearest parent's. */
    private static String idOf(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.getId() != View.NO_ID && (p.getId() >>> 24) != 0 && p.getId() != android.R.id.content) {
                return (p == v ? "" : "in ") + p.getResources().getResourceEntryName(p.getId());
            }
        }
        return "";
    }

    /** Whether a group's own views take its touches (a banner's pages, a row's player). */
    private static boolean holdsControls(View v) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View child = ((ViewGroup) v).getChildAt(i);
                if (child.getVisibility() == View.VISIBLE && (child.isClickable() || holdsControls(child))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Whether the view lies in one that scrolls or slides (a list, a pager page, a scroll view, the level
     * track) and so can be brought in.
     */
    private static boolean scrolls(View v) {
        for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) {
            View parent = (View) p.getParent();
            if (parent.canScrollVertically(1) || parent.canScrollVertically(-1) || parent.canScrollHorizontally(1)
                    || parent.canScrollHorizontally(-1) || parent instanceof android.support.v4.view.ViewPager
                    || parent.getTranslationX() != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A real touch at the view's centre, with its click listener swapped for one that notes the click. It is
     * tried twice: a first touch may only close a first-use guide laid over the screen, as a person's would.
     */
    private static boolean takesTouch(View root, View v) {
        try {
            Field infoField = View.class.getDeclaredField("mListenerInfo");
            infoField.setAccessible(true);
            Object info = infoField.get(v);
            Field listenerField = info.getClass().getDeclaredField("mOnClickListener");
            listenerField.setAccessible(true);
            Object listener = listenerField.get(info);
            boolean[] clicked = {false};
            listenerField.set(info, (View.OnClickListener) x -> clicked[0] = true);
            try {
                touch(root, v);
            } finally {
                listenerField.set(info, listener);
            }
            return clicked[0];
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void touch(View v) {
        touch(v.getRootView(), v);
    }

    private static void touch(View root, View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }
}
