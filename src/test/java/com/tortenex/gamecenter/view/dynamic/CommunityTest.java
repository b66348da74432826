/*
 * Exercises the community tab's feeds, post actions, posting and the post, circle and user pages.
 * It uses the helpers statically imported from ServiceTest (signedIn, tap, next, shows, toastIs,
 * click, dialogWith), plus row and findText here to reach a list row by its text. Each test starts
 * from community(), which takes a Main2Activity from signedIn and opens tab 3, then moves between
 * the feed's pages with page(). Where a screen was started for a result, the result is handed back
 * by hand with receiveResult.
 */
package com.tortenex.gamecenter.view.dynamic;

import static com.tortenex.gamecenter.view.service.ServiceTest.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tortenex.gamecenter.AppStart;
import com.tortenex.gamecenter.Backend;
import com.tortenex.gamecenter.R;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.gamecenter.view.user.AlbumActivity;
import com.tortenex.gamecenter.view.user.ProfileTest;

import java.io.File;
import java.nio.file.Files;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The community tab: its four feeds, actions on a post, posting, a post's page, a circle's page, a user's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CommunityTest {

    @Test
    public void feedsShowHotNewCirclesAndFollowing() {
        Main2Activity main = community();
        // Page 0 is checked as opened, then pages 2 and 3; page 1 is where the posting test finds
        // its new post.
        shows(main, "今天终于打通了星云副本！");
        page(main, 2);
        shows(main, "晒卡专区");
        page(main, 3);
        shows(main, "三国群英哪个武将最强？");
    }

    @Test
    public void postIsLikedFollowedSharedAndReported() {
        Main2Activity main = community();
        View row = row(main, "三国群英哪个武将最强？");
        // The same row is tapped for like, report and share; follow uses another post's row.
        tap(row.findViewById(R.id.iv_praise));
        toastIs("点赞成功");
        tap(row.findViewById(R.id.tv_report));
        toastIs("举报成功");
        tap(row(main, "十连抽出了SSR！").findViewById(R.id.tv_is_follow));
        toastIs("关注成功");
        tap(row.findViewById(R.id.tv_share));
        // Only the started intent's class is checked; the share screen is not built.
        assertEquals("com.tortenex.gamecenter.share.Share2Activity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void dynamicIsPostedWithACircleThenDeleted() throws Exception {
        Main2Activity main = community();
        tap(main.findViewById(R.id.iv_publish));
        SubmitDynamicActivity submit = next(main, SubmitDynamicActivity.class);
        File image = new File(submit.getCacheDir(), "shot.png");
        // A one-byte file in the cache directory is enough for the album to list it.
        Files.write(image.toPath(), new byte[]{1});
        ProfileTest.Media.image = image.getPath();
        // ProfileTest.Media gets the image path and is registered under MediaStore's authority, so
        // the album's query finds that one file, awaited next as a count of 1.
        Robolectric.setupContentProvider(ProfileTest.Media.class, MediaStore.AUTHORITY);
        tap(((RecyclerView) submit.findViewById(R.id.rv_upload_img)).getChildAt(0));
        AlbumActivity album = next(submit, AlbumActivity.class);
        RecyclerView grid = album.findViewById(R.id.recycler_view);
        Backend.await(() -> grid.getAdapter().getItemCount() == 1);
        // measure(0, 0) uses unspecified specs; the layout at 600 by 600 then binds the grid's
        // rows so a child can be tapped.
        grid.measure(0, 0);
        grid.layout(0, 0, 600, 600);
        tap(grid.getChildAt(0));
        tap(album.findViewById(R.id.btn_complete));
        assertEquals(image.getPath(), shadowOf(album).getResultIntent().getStringArrayListExtra("uri").get(0));
        // Checks run in order: empty text first, then a missing circle label.
        tap(submit.findViewById(R.id.tv_dynamic_publish));
        toastIs("内容不能为空");
        ((EditText) submit.findViewById(R.id.et_dynamic_content)).setText("周末一起开黑");
        tap(submit.findViewById(R.id.tv_dynamic_publish));
        toastIs("请添加本动态相关的圈子标签");
        tap(submit.findViewById(R.id.tv_add_label));
        // Kept so the search screen's result can be handed back to submit under the same request.
        Intent searchIntent = shadowOf(submit).peekNextStartedActivityForResult().intent;
        CircleSearchActivity search = next(submit, CircleSearchActivity.class);
        ((EditText) search.findViewById(R.id.search_et)).setText("星海");
        click(search, "星海战纪");
        shadowOf(submit).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        shows(submit, "星海战纪");
        tap(submit.findViewById(R.id.tv_dynamic_publish));
        toastIs("发表成功");
        page(main, 1);
        View row = row(main, "周末一起开黑");
        // On the user's own post the report button reads 删除 and deletes after a confirm dialog.
        assertEquals("删除", ((TextView) row.findViewById(R.id.tv_report)).getText().toString());
        tap(row.findViewById(R.id.tv_report));
        tap(dialogWith(R.id.ok_btn).findViewById(R.id.ok_btn));
        toastIs("删除成功");
    }

    @Test
    public void postPageTakesAReplyAndALikeOnAReply() {
        Main2Activity main = community();
        tap(row(main, "今天终于打通了星云副本！").findViewById(R.id.ll_parent));
        DynamicDetailsActivity post = next(main, DynamicDetailsActivity.class);
        shows(post, "太强了！");
        ((EditText) post.findViewById(R.id.et_reply)).setText("恭喜恭喜");
        tap(post.findViewById(R.id.tv_send));
        toastIs("回复成功");
        shows(post, "恭喜恭喜");
        tap(row(post, "恭喜恭喜").findViewById(R.id.iv_praise));
        toastIs("点赞成功");
        // The row is looked up again on each check until the reply's like count reads 1.
        com.tortenex.gamecenter.Backend.await(() -> ((TextView) row(post, "恭喜恭喜").findViewById(R.id.tv_praise_number)).getText().toString().equals("1"));
    }

    @Test
    public void postImagesOpenEnlarged() {
        Main2Activity main = community();
        android.support.v7.widget.RecyclerView imgs = row(main, "十连抽出了SSR！").findViewById(R.id.rv_img);
        tap(imgs.getChildAt(0));
        ImgEnlargeActivity big = next(main, ImgEnlargeActivity.class);
        assertEquals(2, ((ViewPager) big.findViewById(R.id.vp_img)).getAdapter().getCount());
    }

    @Test
    public void circlePageListsItsPosts() {
        Main2Activity main = community();
        // The tap goes to tv_label's parent, not the label itself.
        tap((View) row(main, "十连抽出了SSR！").findViewById(R.id.tv_label).getParent());
        CircleDetailsActivity circle = next(main, CircleDetailsActivity.class);
        shows(circle, "圈子简介：  晒出你的欧皇时刻");
        shows(circle, "十连抽出了SSR！");
    }

    @Test
    public void userPagesShowPostsFansAndAnEditedBio() {
        Main2Activity main = community();
        tap(row(main, "三国群英哪个武将最强？").findViewById(R.id.iv_icon));
        shows(next(main, PersonalDynamicActivity.class), "三国群英哪个武将最强？");
        tap(main.findViewById(R.id.iv_dynamic));
        PersonalDynamicActivity mine = next(main, PersonalDynamicActivity.class);
        shows(mine, "爱玩角色扮演");
        tap(mine.findViewById(R.id.tv_fans_number));
        shows(next(mine, DynamicFansListActivity.class), "三国小将");
        // The bio is set to 周末玩家 and then back to 爱玩角色扮演, so the account ends with the bio the
        // earlier check expects.
        for (String bio : new String[]{"周末玩家", "爱玩角色扮演"}) {
            tap(mine.findViewById(R.id.tv_brief));
            EditBriefActivity edit = next(mine, EditBriefActivity.class);
            ((EditText) edit.findViewById(R.id.nickname_edit_text)).setText(bio);
            tap(edit.findViewById(R.id.motify_btn));
            toastIs("修改成功");
            shows(mine, bio);
        }
    }

    private static Main2Activity community() {
        Main2Activity main = signedIn();
        AppStart.openTab(main, 3);
        return main;
    }

    private static void page(Main2Activity main, int i) {
        ((ViewPager) main.findViewById(R.id.vp_content)).setCurrentItem(i);
        AppStart.settle();
    }

    /** The list row (a child of a RecyclerView) that shows the text. */
    private static View row(Activity a, String text) {
        // shows runs first, so a missing text fails there before the climb below.
        shows(a, text);
        // Unlike withText in GameDetailTest, this matches a visible TextView anywhere, in a list
        // or not.
        View v = findText(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static View findText(View v, String text) {
        // An invisible or gone view is skipped along with its subtree; the first match in
        // depth-first order is returned.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
