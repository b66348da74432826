package com.tortenex.gamecenter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tortenex.gamecenter.view.main.Main2Activity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part of a start: the backend stand-in, the LAUNCHER activity of the manifest, and a
 * person's taps through the first-run guide up to the main screen.
 */
public final class AppStart {

    /** The five tabs of the bottom bar, in order. */
    public static final int[] TABS = {R.id.home_page, R.id.recharge_page, R.id.mine_game_page, R.id.topic_page, R.id.mine_page};

    /** Opens one tab with a tap and returns what it shows once the backend has answered. */
    public static List<String> openTab(Main2Activity main, int index) {
        main.findViewById(TABS[index]).performClick();
        settle();
        return texts(main.findViewById(R.id.content_layout));
    }

    /** Starts the LAUNCHER activity and follows it to the Activity it opens. */
    public static Intent splashToNext() {
        Application app = RuntimeEnvironment.getApplication();
        Backend.connect(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        ViewPager guide = find(splash.getWindow().getDecorView(), ViewPager.class);
        if (guide != null) {
            // First run: swipe to the last guide page and tap it (only the last page reacts).
            guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
            ShadowLooper.idleMainLooper();
            for (int i = 0; i < guide.getChildCount(); i++) {
                guide.getChildAt(i).performClick();
            }
        }
        long end = System.currentTimeMillis() + 15000;
        Intent next;
        while ((next = shadowOf(splash).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
            Backend.await(() -> true);
        }
        return next;
    }

    public static Main2Activity main(Intent intent) {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Lets the backend's answers arrive and the main looper run them. */
    public static void settle() {
        for (int i = 0; i < 40; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            ShadowLooper.idleMainLooper();
        }
    }

    /** Every text shown under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Draws the window into a PNG (needs NATIVE graphics). */
    public static void png(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private AppStart() {
    }
}
