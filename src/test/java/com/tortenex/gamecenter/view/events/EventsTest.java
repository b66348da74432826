package com.tortenex.gamecenter.view.events;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tortenex.gamecenter.AppStart;
import com.tortenex.gamecenter.Backend;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.main.Main2Activity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 24: events, sign-in, red envelopes, first charge, invitations, withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    @Before
    public void signIn() {
        Backend.connect(RuntimeEnvironment.getApplication());
        Backend.signIn("10001", "13800000001");
    }

    private static Activity open(Intent intent) throws Exception {
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        AppStart.settle();
        return a;
    }

    private static Activity tap(Activity from, int id) throws Exception {
        from.findViewById(id).performClick();
        AppStart.settle();
        return open(shadowOf(from).getNextStartedActivity());
    }

    private static List<String> texts(Activity a) {
        return AppStart.texts(a.getWindow().getDecorView());
    }

    private static Main2Activity tab(int i) {
        Main2Activity main = AppStart.main(Main2Activity.buildIntent(RuntimeEnvironment.getApplication(), 0, "-1"));
        AppStart.openTab(main, i);
        return main;
    }

    @Test
    public void eventsListShowsTheBackendsEvents() throws Exception {
        List<String> shown = texts(tap(tab(4), R.id.tv_forum_activity));
        assertTrue(shown.toString(), shown.contains("星游周年庆"));
    }
}
