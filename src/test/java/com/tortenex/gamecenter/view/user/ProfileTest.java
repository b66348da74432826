/*
 * Robolectric tests that drive a signed-in seed user's profile screens through their views. Each
 * test checks the shown text and toasts, and most then rebuild the user screen from a fresh
 * sign-in to see that the backend kept the change. The user() helper walks from splash to main, to
 * tab 4, to the edit button. result() passes a finished child screen's result back to its parent.
 * startMyActivity() reaches screens through a web page's JavaScript bridge. Media answers media
 * queries with one image, read from the static Media.image that the avatar test sets before
 * registering the provider.
 */
package com.tortenex.gamecenter.view.user;

import static com.tortenex.gamecenter.view.security.SecurityTest.click;
import static com.tortenex.gamecenter.view.security.SecurityTest.next;
import static com.tortenex.gamecenter.view.security.SecurityTest.toastAfter;
import static com.tortenex.gamecenter.view.security.SecurityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.tortenex.gamecenter.AppStart;
import com.tortenex.gamecenter.Backend;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.gamecenter.view.web.WebPush;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The user profile: gender, nickname, account, password, ID card, avatar, cancel account, outfit. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** Mine's edit button opens the user info screen of a signed-in seed user. */
    private static Activity user(String uid, String phone) {
        // The splash intent is taken first and main is built from it only after the seed user is
        // signed in, so main opens with that user's session.
        Intent next = AppStart.splashToNext();
        Backend.signIn(uid, phone);
        Main2Activity main = AppStart.main(next);
        // Index 4 is the tab holding Mine's edit button; click returns the screen that button
        // started.
        AppStart.openTab(main, 4);
        return click(main, R.id.iv_edit);
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private static void result(Activity parent, Activity child) {
        // The parent receives the child's own starting intent, result code and result intent, as
        // if the child had just finished. settle() then runs before the caller reads the parent's
        // views.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        AppStart.settle();
    }

    /**
     * The id must name a TextView on the screen; any other view type throws ClassCastException
     * here.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Opens a message page, finds its JavaScript interface "JsObjectFromAndroid" and calls
     * startMyActivity with the screen's class name, as a page script would. It then returns the
     * screen that the web page started. `from` only serves as the context of the page's intent.
     */
    private static Activity startMyActivity(Activity from, Class<?> screen) throws Exception {
        Activity web = Robolectric.buildActivity(WebPush.class, WebPush.newIntent(from, "http://page.example/msg/1", "消息", "1")).setup().get();
        Object js = shadowOf(AppStart.find(web.getWindow().getDecorView(), WebView.class)).getJavascriptInterface("JsObjectFromAndroid");
        Method start = js.getClass().getMethod("startMyActivity", String.class, String.class);
        // setAccessible lets reflection call the method even when the bridge's class is not
        // public.
        start.setAccessible(true);
        // The extras payload is a JSON object with an empty "data" list, so no extras reach the
        // started screen.
        start.invoke(js, screen.getName(), "{\"data\":[]}");
        return next(web);
    }

    @Test
    public void editGenderAndSave() {
        Activity user = user("10041", "13800000041");
        // Seed user 10041 starts with this nickname and with gender 男; the later asserts compare
        // against these values.
        assertEquals("安全玩家", text(user, R.id.nickname_text_view));
        assertEquals("男", text(user, R.id.gender_text_view));
        View row = user.findViewById(R.id.gender_layout);
        // The row must be the gender text's direct parent and must be on screen, so the click
        // below is on the row a user would tap.
        assertTrue(row == user.findViewById(R.id.gender_text_view).getParent() && row.getGlobalVisibleRect(new Rect()));
        row.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Item 1 of the dialog's list is checked; the assert below expects 女, so index 1 is that
        // choice here.
        AppStart.find(dialog.getWindow().getDecorView(), ListView.class).setItemChecked(1, true);
        // The choice shows on the screen only after the dialog is dismissed and settle() runs.
        dialog.dismiss();
        AppStart.settle();
        assertEquals("女", text(user, R.id.gender_text_view));
        assertEquals("资料修改成功", toastAfter(user, R.id.save_text_view));
        // A new user screen from a fresh sign-in reads the gender from the backend, so this proves
        // the save was stored, not only displayed.
        assertEquals("女", text(user("10041", "13800000041"), R.id.gender_text_view));
    }

    @Test
    public void changeNickname() {
        Activity user = user("10041", "13800000041");
        Activity nick = click(user, R.id.nickname_layout);
        // An empty nickname gives a toast and no result, so the nickname screen stays open for the
        // second try.
        type(nick, R.id.nickname_edit_text, "");
        assertEquals("还没填写昵称喔", toastAfter(nick, R.id.motify_btn));
        type(nick, R.id.nickname_edit_text, "新昵称");
        // The new nickname reaches the user screen only through the nickname screen's result. It
        // is stored only after save is tapped, as the last assert shows.
        nick.findViewById(R.id.motify_btn).performClick();
        result(user, nick);
        assertEquals("新昵称", text(user, R.id.nickname_text_view));
        assertEquals("资料修改成功", toastAfter(user, R.id.save_text_view));
        assertEquals("新昵称", text(user("10041", "13800000041"), R.id.nickname_text_view));
    }

    @Test
    public void setAccountName() {
        // User 10042 has no phone, so the account screen is reached without a bound number.
        Activity user = user("10042", null);
        Activity account = click(user, R.id.account_layout);
        // "ab" breaks the screen's rule of a leading letter and 6 to 16 characters; "player42"
        // meets it.
        type(account, R.id.new_account, "ab");
        assertEquals("新账号需字母开头长度为6到16位", toastAfter(account, R.id.motify_btn));
        type(account, R.id.new_account, "player42");
        type(account, R.id.new_pw, "pass12345");
        // The passwords differ only in their last two digits, so the only error is the mismatch.
        type(account, R.id.confirm_pw, "pass12399");
        assertEquals("两次密码不一致", toastAfter(account, R.id.motify_btn));
        type(account, R.id.confirm_pw, "pass12345");
        assertEquals("修改成功", toastAfter(account, R.id.motify_btn));
        // The account name reaches the user screen through the account screen's result, and the
        // next line checks it there.
        result(user, account);
        assertEquals("player42", text(user, R.id.account_text_view));
        assertEquals("player42", text(user("10042", null), R.id.account_text_view));
    }

    @Test
    public void changePasswordWithSmsCode() {
        Activity pw = click(user("10041", "13800000041"), R.id.motifyPw_layout);
        type(pw, R.id.account, "13800000041");
        assertEquals("发送成功", toastAfter(pw, R.id.send_code));
        // The backend server records the last code it sent to each number, so the test can type
        // the real code.
        String code = Backend.server().lastCode("13800000041");
        // Picks a wrong code that is sure to differ: "1111" if the real code is "0000", otherwise
        // "0000".
        type(pw, R.id.code_edit, "0000".equals(code) ? "1111" : "0000");
        type(pw, R.id.pw_2, "newpass88");
        assertEquals("验证码错误", toastAfter(pw, R.id.motify_btn));
        type(pw, R.id.code_edit, code);
        assertEquals("修改成功", toastAfter(pw, R.id.motify_btn));
    }

    @Test
    public void submitIdCard() {
        Activity user = user("10041", "13800000041");
        Activity id = click(user, R.id.Id_card_layout);
        type(id, R.id.et_name, "张三");
        // The expected toast differs from the backend's own format message, so this short number
        // is rejected by the screen before any request.
        type(id, R.id.et_id_card, "1234");
        assertEquals("身份证号有误请检查", toastAfter(id, R.id.ok_btn));
        // 17 digits followed by X form the 18-character shape that the check accepts.
        type(id, R.id.et_id_card, "11010519491231002X");
        assertEquals("修改成功", toastAfter(id, R.id.ok_btn));
        Activity again = click(user, R.id.Id_card_layout);
        // Only the last four characters are compared, so the test still passes if the screen shows
        // the stored number partly masked.
        assertTrue(text(again, R.id.et_id_card), text(again, R.id.et_id_card).endsWith("002X"));
    }

    @Test
    public void cancelAccountAsksForCustomerService() {
        Activity user = user("10041", "13800000041");
        user.findViewById(R.id.cancellation_account).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first argument prints every text in the dialog if the prompt is missing.
        assertTrue(AppStart.texts(dialog.getWindow().getDecorView()).toString(),
                AppStart.texts(dialog.getWindow().getDecorView()).contains("为保护账号安全，您需要通过客服验证才能完成注销，是否呼叫客服开始验证？"));
        dialog.findViewById(R.id.cancel_btn).performClick();
        AppStart.settle();
        Intent qq = shadowOf(user).getNextStartedActivity();
        assertTrue(String.valueOf(qq), qq.getDataString().startsWith("mqqwpa://"));
    }

    @Test
    public void changeOutfit() throws Exception {
        Activity user = user("10041", "13800000041");
        Activity clothes = startMyActivity(user, ChangeClothesActivity.class);
        RecyclerView bg = (RecyclerView) clothes.findViewById(R.id.rv_clothes_bg);
        // Without a measure and layout the RecyclerView creates no child views, and getChildAt(1)
        // would be null.
        bg.measure(0, 0);
        bg.layout(0, 0, 600, 600);
        // Child 1 is the second background in the list.
        View picked = bg.getChildAt(1).findViewById(R.id.layout_content);
        picked.performClick();
        // A second tap on the picked background keeps it picked.
        picked.performClick();
        // A second layout rebinds the rows after the clicks, so iv_select shows the current picked
        // state.
        bg.measure(0, 0);
        bg.layout(0, 0, 600, 600);
        assertEquals(View.VISIBLE, bg.getChildAt(1).findViewById(R.id.iv_select).getVisibility());
        // Leaving through the back image saves the outfit, and the toast confirms it.
        assertEquals("保存成功", toastAfter(clothes, R.id.back_image_view));
    }

    /**
     * The avatar: an image of the device's media is picked and opened for cropping. The upload after
     * the crop cannot be made: OssUploader's bucket name is hidden (an empty string), which the OSS
     * client refuses before sending anything.
     */
    @Test
    public void pickAnAvatarFromTheDevicesMedia() throws Exception {
        Activity user = user("10041", "13800000041");
        // A real 64x64 PNG is written to the cache so the path handed to the album points to a
        // readable file.
        File image = new File(user.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Set before the provider is registered and queried, because every query reads this static
        // field.
        Media.image = image.getAbsolutePath();
        // Registers Media under the MediaStore authority, so the album's image queries are
        // answered by it.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        Activity album = click(user, R.id.head_sculpture_layout);
        assertTrue(album instanceof AlbumActivity);
        RecyclerView grid = (RecyclerView) album.findViewById(R.id.recycler_view);
        // The first layout and settle let the album load its images; the single row from Media
        // gives a count of 1.
        grid.measure(0, 0);
        grid.layout(0, 0, 600, 600);
        AppStart.settle();
        assertEquals(1, grid.getAdapter().getItemCount());
        // The layout is repeated so the loaded item has a child view to click.
        grid.measure(0, 0);
        grid.layout(0, 0, 600, 600);
        grid.getChildAt(0).performClick();
        result(user, album);
        // After the album's result reaches the user screen, the user screen starts the crop
        // screen, which carries the picked path in "image_url.extra".
        Activity crop = next(user);
        assertTrue(crop instanceof ImageCropActivity);
        assertEquals(image.getAbsolutePath(), crop.getIntent().getStringExtra("image_url.extra"));
    }

    /** The device's media store, holding one image. */
    public static class Media extends ContentProvider {
        /**
         * Static because Robolectric builds the provider from its class, so the test cannot hand a
         * value to the instance.
         */
        public static String image;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor always has the DATA column. Only the external images URI gets a row, and
            // any other URI gets an empty cursor.
            MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            if (uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) c.addRow(new Object[]{image});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
