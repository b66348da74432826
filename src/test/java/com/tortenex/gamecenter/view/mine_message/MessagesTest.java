/*
 * Checks the message centre and the my-games screens for a signed-in user, using the statically
 * imported ServiceTest helpers to sign in, tap, take the next started activity of an expected
 * class and check texts and toasts. The tall h2000dp qualifier gives the lists room to lay out
 * more rows. Each test begins again from signedIn, so no state passes between tests.
 */
package com.tortenex.gamecenter.view.mine_message;

import static com.tortenex.gamecenter.view.service.ServiceTest.*;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.tortenex.gamecenter.AppStart;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.comment.CommentDetailActivity;
import com.tortenex.gamecenter.view.main.Main2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Messages (replies, likes, notices; a game's messages) and my games (played, pre-ordered; the old lists). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MessagesTest {

    @Test
    public void messagesListRepliesAndAreMarkedRead() {
        Main2Activity main = signedIn();
        // The bell on the main screen opens the message list.
        tap(main.findViewById(R.id.notice_img));
        MinemsgActivity msgs = next(main, MinemsgActivity.class);
        shows(msgs, "三国小将 回复了你");
        tap(msgs.findViewById(R.id.tv_read_all));
        toastIs("全部已读");
        ((ViewPager) msgs.findViewById(R.id.view_pager)).setCurrentItem(2);
        shows(msgs, "星游周年庆开启");
        // Clears the earlier toast so the second toastIs checks only the second tap's toast.
        ShadowToast.reset();
        tap(msgs.findViewById(R.id.tv_read_all));
        toastIs("全部已读");
    }

    @Test
    public void replyMessageOpensItsThread() {
        Main2Activity main = signedIn();
        tap(main.findViewById(R.id.notice_img));
        MinemsgActivity msgs = next(main, MinemsgActivity.class);
        click(msgs, "三国小将 回复了你");
        shows(next(msgs, CommentDetailActivity.class), "是的，送的元宝很多");
    }

    @Test
    public void aThreadThatFailsToLoadSurvivesTheKeyboardClosing() {
        Main2Activity main = signedIn();
        // Thread 999999 is absent from the seed, so loading fails with a toast.
        CommentDetailActivity.start(main, "999999", false);
        CommentDetailActivity thread = next(main, CommentDetailActivity.class);
        toastIs("评论不存在");
        View root = thread.findViewById(R.id.root_view);
        // The keyboard opens, then closes: the window shrinks and grows by more than a third.
        root.layout(0, 0, 1000, 2000);
        root.layout(0, 0, 1000, 500);
        root.layout(0, 0, 1000, 2000);
        // The reply box still shows its default hint after the relayouts, so the layout listener
        // survived the missing thread.
        assertEquals("我也说两句", ((EditText) thread.findViewById(R.id.et_reply)).getHint().toString());
    }

    @Test
    public void gameMessagesListTheGamesEvents() {
        // The extras JSON passes game 101 under the key app_id.extra.
        SingleMinemsgActivity single = startMyActivity(signedIn(), SingleMinemsgActivity.class, "{\"data\":[{\"key\":\"app_id.extra\",\"value\":\"101\"}]}");
        shows(single, "星海战纪充值返利");
    }

    @Test
    public void myGamesListPlayedAndPreOrderedGames() {
        Main2Activity main = signedIn();
        AppStart.openTab(main, 4);
        tap(mine(main).findViewById(R.id.mine_raiders));
        NewMyGameActivity games = next(main, NewMyGameActivity.class);
        shows(games, "星海战纪");
        ((ViewPager) games.findViewById(R.id.vp_my_game)).setCurrentItem(1);
        shows(games, "远古纪元");
    }

    @Test
    public void oldMyGamesListsPlayedGames() {
        Main2Activity main = signedIn();
        shows(startMyActivity(main, MyGameActivity.class, "{\"data\":[]}"), "星海战纪");
        shows(startMyActivity(main, MineGameActivity.class, "{\"data\":[]}"), "三国群英传说");
    }
}
