/*
 * Registers the 27 activity routes of the "view" group into a table keyed by path string. loadInto
 * fills the caller's map. Each entry pairs a path with a RouteMeta that names the target activity,
 * the path again, the group "view", and a map from each accepted extra's name to a library type
 * code. Routes that take no extras pass null instead of that map. The map is only written to here,
 * so repeated calls put the same entries again and replace earlier values under equal keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.tortenex.gamecenter.share.Share2Activity;
import com.tortenex.gamecenter.view.coupon_store.CouponListActivity;
import com.tortenex.gamecenter.view.detail.NewGameDetailActivity;
import com.tortenex.gamecenter.view.detail.TaskActivity;
import com.tortenex.gamecenter.view.discount_account.DiscountAccountDetailActivity;
import com.tortenex.gamecenter.view.events.RedEnvelopeChooseActivity;
import com.tortenex.gamecenter.view.events.RedEnvelopeRecordActivity;
import com.tortenex.gamecenter.view.gift.ExclusiveGiftActivity;
import com.tortenex.gamecenter.view.k_store.KStoreActivity;
import com.tortenex.gamecenter.view.main.Main2Activity;
import com.tortenex.gamecenter.view.mine_message.NewMyGameActivity;
import com.tortenex.gamecenter.view.rebate.ApplyRecordActivity;
import com.tortenex.gamecenter.view.rebate.RebateActivity;
import com.tortenex.gamecenter.view.recharge.RechargeActivity;
import com.tortenex.gamecenter.view.recharge.RechargeRecordActivity;
import com.tortenex.gamecenter.view.recycle.GameRecycleActivity;
import com.tortenex.gamecenter.view.service.CreateOrderIssueActivity;
import com.tortenex.gamecenter.view.service.IssueListActivity;
import com.tortenex.gamecenter.view.service.OrderLossProgressActivity;
import com.tortenex.gamecenter.view.subscribe.SubscribeWebActivity;
import com.tortenex.gamecenter.view.super_member.MemberDetailActivity;
import com.tortenex.gamecenter.view.super_member.MemberRuleActivity;
import com.tortenex.gamecenter.view.super_member.SuperMemberActivity;
import com.tortenex.gamecenter.view.task.TaskDetailsActivity;
import com.tortenex.gamecenter.view.web.WebActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$view implements IRouteGroup {
  /**
   * The atlas must be non-null, because the first put would throw a NullPointerException. All 27
   * paths are distinct, so no entry in one call overwrites another.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // In every entry the key equals the path argument and the group argument is "view", matching
    // the key the root class registers. Every route passes the same -1 and Integer.MIN_VALUE as
    // its last two arguments. Each double-brace HashMap is a separate anonymous subclass filled
    // once per call.
    atlas.put("/view/apply_record", RouteMeta.build(RouteType.ACTIVITY, ApplyRecordActivity.class, "/view/apply_record", "view", new HashMap<String, Integer>() {{put("game_name", 8); put("app_id", 8); }}, -1, -2147483648));
    atlas.put("/view/cash_coupon", RouteMeta.build(RouteType.ACTIVITY, CouponListActivity.class, "/view/cash_coupon", "view", new HashMap<String, Integer>() {{put("privilege_title", 8); put("privilege_explain", 8); put("game_id", 8); }}, -1, -2147483648));
    // Here "type" has code 3 while the other six extras share code 8, so a caller must supply that
    // one extra as a different type from the rest.
    atlas.put("/view/create_order_issue", RouteMeta.build(RouteType.ACTIVITY, CreateOrderIssueActivity.class, "/view/create_order_issue", "view", new HashMap<String, Integer>() {{put("game_name", 8); put("money", 8); put("k_point", 8); put("time", 8); put("type", 3); put("order_id", 8); put("account", 8); }}, -1, -2147483648));
    // The extras mix two codes: autoOpenType uses 3, as JUMP_TYPE does on /view/main, and game_id
    // uses 8.
    atlas.put("/view/detail", RouteMeta.build(RouteType.ACTIVITY, NewGameDetailActivity.class, "/view/detail", "view", new HashMap<String, Integer>() {{put("autoOpenType", 3); put("game_id", 8); }}, -1, -2147483648));
    // Null tells the router that this route declares no typed extras. Routes that do take extras
    // use a map, as /view/apply_record does.
    atlas.put("/view/exchange", RouteMeta.build(RouteType.ACTIVITY, KStoreActivity.class, "/view/exchange", "view", null, -1, -2147483648));
    atlas.put("/view/exclusive_gift", RouteMeta.build(RouteType.ACTIVITY, ExclusiveGiftActivity.class, "/view/exclusive_gift", "view", new HashMap<String, Integer>() {{put("privilege_title", 8); put("privilege_explain", 8); put("game_id", 8); }}, -1, -2147483648));
    atlas.put("/view/first_recharge", RouteMeta.build(RouteType.ACTIVITY, DiscountAccountDetailActivity.class, "/view/first_recharge", "view", new HashMap<String, Integer>() {{put("privilege_title", 8); put("privilege_explain", 8); put("app_id", 8); }}, -1, -2147483648));
    // The simple name TaskActivity resolves to the imported class in the view.detail package. This
    // is not the view.level class that /view/task uses below.
    atlas.put("/view/first_recharge_voucher", RouteMeta.build(RouteType.ACTIVITY, TaskActivity.class, "/view/first_recharge_voucher", "view", new HashMap<String, Integer>() {{put("game_name", 8); put("privilege_title", 8); put("privilege_explain", 8); put("app_id", 8); put("pkg", 8); put("game_id", 8); }}, -1, -2147483648));
    atlas.put("/view/game_recycle", RouteMeta.build(RouteType.ACTIVITY, GameRecycleActivity.class, "/view/game_recycle", "view", null, -1, -2147483648));
    atlas.put("/view/issue_list", RouteMeta.build(RouteType.ACTIVITY, IssueListActivity.class, "/view/issue_list", "view", null, -1, -2147483648));
    atlas.put("/view/main", RouteMeta.build(RouteType.ACTIVITY, Main2Activity.class, "/view/main", "view", new HashMap<String, Integer>() {{put("JUMP_TYPE", 3); }}, -1, -2147483648));
    atlas.put("/view/member_detail", RouteMeta.build(RouteType.ACTIVITY, MemberDetailActivity.class, "/view/member_detail", "view", null, -1, -2147483648));
    atlas.put("/view/member_rule", RouteMeta.build(RouteType.ACTIVITY, MemberRuleActivity.class, "/view/member_rule", "view", null, -1, -2147483648));
    atlas.put("/view/mygame", RouteMeta.build(RouteType.ACTIVITY, NewMyGameActivity.class, "/view/mygame", "view", null, -1, -2147483648));
    atlas.put("/view/order_progress", RouteMeta.build(RouteType.ACTIVITY, OrderLossProgressActivity.class, "/view/order_progress", "view", new HashMap<String, Integer>() {{put("order_id", 8); }}, -1, -2147483648));
    atlas.put("/view/rebate", RouteMeta.build(RouteType.ACTIVITY, RebateActivity.class, "/view/rebate", "view", new HashMap<String, Integer>() {{put("game_name", 8); put("privilege_title", 8); put("privilege_explain", 8); put("app_id", 8); put("game_id", 8); }}, -1, -2147483648));
    atlas.put("/view/recharge", RouteMeta.build(RouteType.ACTIVITY, RechargeActivity.class, "/view/recharge", "view", new HashMap<String, Integer>() {{put("PAY_MONEY", 8); }}, -1, -2147483648));
    atlas.put("/view/recharge_record", RouteMeta.build(RouteType.ACTIVITY, RechargeRecordActivity.class, "/view/recharge_record", "view", null, -1, -2147483648));
    // The group comes from the "view" argument, not from how deep the path is, so the two-segment
    // "/view/red/..." paths still land in this group.
    atlas.put("/view/red/record", RouteMeta.build(RouteType.ACTIVITY, RedEnvelopeRecordActivity.class, "/view/red/record", "view", null, -1, -2147483648));
    atlas.put("/view/red/withdraw", RouteMeta.build(RouteType.ACTIVITY, RedEnvelopeChooseActivity.class, "/view/red/withdraw", "view", null, -1, -2147483648));
    atlas.put("/view/share", RouteMeta.build(RouteType.ACTIVITY, Share2Activity.class, "/view/share", "view", new HashMap<String, Integer>() {{put("area_string", 8); put("wechat_content", 8); put("top_image", 8); put("image_url", 8); put("wechat_title", 8); put("webpage_url", 8); put("qq_title", 8); put("qq_content", 8); }}, -1, -2147483648));
    atlas.put("/view/subscribe", RouteMeta.build(RouteType.ACTIVITY, SubscribeWebActivity.class, "/view/subscribe", "view", new HashMap<String, Integer>() {{put("game_icon", 8); put("app_id", 8); }}, -1, -2147483648));
    atlas.put("/view/super_member", RouteMeta.build(RouteType.ACTIVITY, SuperMemberActivity.class, "/view/super_member", "view", null, -1, -2147483648));
    // This line needs the fully qualified name because the imported simple name TaskActivity
    // already refers to the view.detail class.
    atlas.put("/view/task", RouteMeta.build(RouteType.ACTIVITY, com.tortenex.gamecenter.view.level.TaskActivity.class, "/view/task", "view", null, -1, -2147483648));
    atlas.put("/view/task_details", RouteMeta.build(RouteType.ACTIVITY, TaskDetailsActivity.class, "/view/task_details", "view", new HashMap<String, Integer>() {{put("task_id", 8); }}, -1, -2147483648));
    // The view.coupon CouponListActivity is fully qualified, which keeps it apart from the
    // imported coupon_store class behind /view/cash_coupon. That way the two paths open different
    // activities.
    atlas.put("/view/voucher", RouteMeta.build(RouteType.ACTIVITY, com.tortenex.gamecenter.view.coupon.CouponListActivity.class, "/view/voucher", "view", null, -1, -2147483648));
    // is_show_title_bar and is_show use code 0, a third code beside the 8 used by the six other
    // extras on this route.
    atlas.put("/view/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/view/web", "view", new HashMap<String, Integer>() {{put("share_icon", 8); put("share_title", 8); put("refer", 8); put("is_show_title_bar", 0); put("share_message", 8); put("title", 8); put("url", 8); put("is_show", 0); }}, -1, -2147483648));
  }
}
