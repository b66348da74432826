package com.tortenex.gamecenter.view.search;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.tortenex.gamecenter.AppStart;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.main.Main2Activity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Search, and the find-game screens. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static Activity open(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        Activity a = Robolectric.buildActivity(classOf(next), next).setup().get();
        AppStart.settle();
        return a;
    }

    @SuppressWarnings("unchecked")
    static Class<Activity> classOf(Intent i) {
        try {
            return (Class<Activity>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void searchByKeywordShowsGamesAndGiftsAndKeepsHistory() {
        Main2Activity main = AppStart.main(AppStart.splashToNext());
        AppStart.settle();
        Activity search = open(main, R.id.search_text_view);
        EditText et = search.findViewById(R.id.search_et);
        et.setText("星海");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppStart.settle();
        List<String> shown = AppStart.texts(search.findViewById(R.id.layout_content));
        assertTrue(shown.toString(), shown.contains("星海战纪") && shown.contains("VIP专属礼包"));
        Activity again = open(main, R.id.search_text_view);
        shown = AppStart.texts(again.findViewById(R.id.tfl_hot));
        assertTrue(shown.toString(), shown.contains("星海"));
    }
}
