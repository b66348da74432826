package com.tortenex.gamecenter.view.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tortenex.gamecenter.AppStart;
import com.tortenex.gamecenter.Backend;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.main.Main2Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My coupons and the coupon store, opened from the Mine tab of a seed user's session. */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

    static Activity open(Activity from, Intent intent) {
        Activity a = Robolectric.buildActivity(intentClass(intent), intent).setup().get();
        AppStart.settle();
        return a;
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> intentClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs in seed user 10001, opens the Mine tab and taps a row; returns the screen it starts. */
    public static Activity fromMine(int rowId) {
        Intent next = AppStart.splashToNext();
        Backend.signIn("10001", "13800000001");
        Main2Activity main = AppStart.main(next);
        AppStart.openTab(main, 4);
        main.findViewById(rowId).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        return open(main, intent);
    }

    static List<String> texts(Activity a) {
        return AppStart.texts(a.getWindow().getDecorView());
    }

    @Test
    public void myCouponsListsTheSeedUsersCoupons() {
        Activity a = fromMine(R.id.ll_coupon_num);
        assertEquals(CouponListActivity.class, a.getClass());
        List<String> shown = texts(a);
        assertTrue(shown.toString(), shown.contains("星海战纪10元代金券"));
    }
}
