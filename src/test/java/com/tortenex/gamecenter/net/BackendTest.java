/*
 * Calls the app's two service clients, RemoteService and NetService, against a backend server that
 * Backend.connect starts before each test, and checks what comes back. Every call is asynchronous:
 * a listener appends one word to a shared list, and Backend.await waits for the list to reach a
 * given size. Each call therefore finishes before the next starts, so list order is call order.
 * One test binds a phone only with the code the server recorded, and the other writes a comment
 * and reads it back per game.
 */
package com.tortenex.gamecenter.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.tortenex.gamecenter.Backend;
import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.CommentBean;
import com.tortenex.gamecenter.bean.CommentDataBean;
import com.tortenex.userinfolibrary.entity.CodeEntity;
import com.tortenex.userinfolibrary.entity.KResponse;
import com.tortenex.userinfolibrary.entity.UserEntity;
import com.tortenex.userinfolibrary.entity.UserInfoBean;
import com.tortenex.userinfolibrary.net.RemoteService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

/** The app's own services against the backend stand-in: codes, filtered lists, writes then reads. */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    private Context context;
    private BackendServer server;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The returned server is kept so a test can read what the server recorded, such as the
        // last code it sent.
        server = Backend.connect(context);
    }

    @Test
    public void aPhoneIsBoundOnlyWithTheCodeSentToIt() {
        // The number ends in 100 to 899, because (int) (Math.random() * 800) gives 0 to 799 and
        // 100 is added, so reruns seldom reuse a phone.
        String phone = "13900000" + (100 + (int) (Math.random() * 800));
        final List<String> got = new ArrayList<>();
        RemoteService remote = RemoteService.getInstance(context);
        remote.sendVerifyCodeType1(new Listener<CodeEntity>(got), phone);
        Backend.await(() -> got.size() == 1);
        // The server keeps the last code it sent per phone, so the test can bind with the real
        // code.
        String code = server.lastCode(phone);
        assertNotNull(code);
        // This code surely differs from the sent one: if 000000 was sent it is 111111, otherwise
        // 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        remote.bindPhone(new Listener<UserEntity>(got), "10050", phone, wrong, "");
        Backend.await(() -> got.size() == 2);
        remote.bindPhone(new Listener<UserEntity>(got), "10050", phone, code, "");
        Backend.await(() -> got.size() == 3);
        final UserInfoBean[] user = new UserInfoBean[1];
        // The user is stored before super.onSuccess adds its entry, so user[0] is set once the
        // list reaches four.
        remote.getUserInfo(new Listener<UserInfoBean>(got) {
            public void onSuccess(UserInfoBean u) { user[0] = u; super.onSuccess(u); }
        }, "10050");
        Backend.await(() -> got.size() == 4);
        // The calls ran in this order: code sent, wrong code refused, right code accepted, user
        // read.
        assertEquals("[ok, fail, ok, ok]", got.toString());
        assertEquals(phone, user[0].getCellphone());
    }

    @Test
    public void commentsAreListedPerGameAndANewOneIsReadBack() {
        UserEntity user = new UserEntity();
        user.setUid("10001");
        App.setUserInfo(user);
        // nanoTime makes the text unique, so the newest comment of game 102 can only match the one
        // written here, and no comment of game 101 may match it.
        String text = "好玩 " + System.nanoTime();
        final List<String> done = new ArrayList<>();
        NetService.getInstance(context).submitComment("102", text, "30", new Callback<Object>(done, null));
        Backend.await(() -> done.size() == 1);
        List<CommentBean> first = comments("102");
        List<CommentBean> second = comments("101");
        assertEquals(text, first.get(0).getComment());
        for (CommentBean c : second) {
            assertNotEquals(text, c.getComment());
        }
    }

    /**
     * Reads page 1 of a game's comments for user 10001 and asserts that the call succeeded before
     * returning the rows that Callback copied.
     */
    private List<CommentBean> comments(String gameId) {
        final List<String> done = new ArrayList<>();
        final List<CommentBean> out = new ArrayList<>();
        NetService.getInstance(context).getCommentList("10001", 1, gameId, 0, new Callback<CommentDataBean>(done, out));
        Backend.await(() -> done.size() == 1);
        assertEquals("ok", done.get(0));
        return out;
    }

    /**
     * Records ok, or fail with its message, in done. When out is given, onSuccess casts the data
     * to CommentDataBean and copies its comment list, so out must be null for any other data type.
     */
    private static class Callback<T> extends ResponseCallBack<T> {
        final List<String> done;
        final List<CommentBean> out;

        Callback(List<String> done, List<CommentBean> out) {
            this.done = done;
            this.out = out;
        }

        public void onSuccess(int code, T data) {
            if (out != null) {
                out.addAll(((CommentDataBean) data).getComment_list());
            }
            done.add("ok");
        }

        public void onFailure(int code, String msg, Throwable error) {
            done.add("fail " + msg);
        }

        /**
         * Answering true lets NetService deliver the result. NetworkLayerTest shows that a
         * callback answering false receives nothing.
         */
        public boolean isAlive() {
            return true;
        }
    }

    /**
     * Puts each KResponse outcome into the shared list as ok, fail, or error followed by the
     * exception.
     */
    private static class Listener<T> implements KResponse<T> {
        final List<String> got;

        Listener(List<String> got) {
            this.got = got;
        }

        public void onSuccess(T response) { got.add("ok"); }
        public void onFailure(String msg) { got.add("fail"); }
        public void onError(Throwable e) { got.add("error " + e); }
    }
}
