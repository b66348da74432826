/*
 * Sends named analytics events and page-view timings to the TCAgent SDK. Every event method
 * follows the same steps: build a new HashMap of string attributes, usually including the current
 * user's uid, pass it to TCAgent.onEvent with a fixed event id and a label, then hand it to
 * logEvent under a second name. Some methods first turn integer codes into text labels with a
 * switch. The page methods pair a start call with an end call, and both build the same page key.
 * withPageInfo is the only method that returns a value: it stamps page placement data onto a
 * GameBean.
 */
package com.tortenex.gamecenter.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tortenex.gamecenter.app.App;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.view.base.BaseTitleFragment;
import com.tortenex.userinfolibrary.net.ChannelUtil;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * All members are static, and the class keeps no fields. Each call builds its own attribute map,
 * so calls never share state.
 */
public class AnalyticsTracker {

	// 页面相关统计
	/**
	 * 页面打开统计
	 */
	public static void trackActivityStart(Activity context, String pageName) {
		// The page key is the activity's class name relative to the app package, as given by
		// getLocalClassName. onPageEnd below builds its key the same way, so the start and end
		// calls for one activity match.
		TCAgent.onPageStart(context, context.getLocalClassName());
	}

	/**
	 * 页面离开统计
	 */
	public static void trackActivityEnd(Activity context, String pageName) {
		// Builds the same key as trackActivityStart, so a start and end made on the same activity
		// are recorded as one page visit.
		TCAgent.onPageEnd(context, context.getLocalClassName());
	}

	/**
	 * Fragment统计 页面开启
	 */
	public static void trackFragmentStart(Context context, BaseTitleFragment fragment) {
		// A non-empty title becomes the page key. A null or empty title falls back to the
		// fragment's fully qualified class name, because TextUtils.isEmpty treats null and ""
		// alike.
		if (TextUtils.isEmpty(fragment.getTitle())) {
			TCAgent.onPageStart(context, fragment.getClass().getName());
		} else {
			TCAgent.onPageStart(context, fragment.getTitle());
		}
	}

	/**
	 * Fragment统计 页面结束
	 */
	public static void trackFragmentEnd(Context context, BaseTitleFragment fragment) {
		// Uses the same key rule as trackFragmentStart. If the title changes between the two
		// calls, the end key no longer matches the start key.
		if (TextUtils.isEmpty(fragment.getTitle())) {
			TCAgent.onPageEnd(context, fragment.getClass().getName());
		} else {
			TCAgent.onPageEnd(context, fragment.getTitle());
		}
	}

	/**
	 * 客服FAQ点击统计
	 */
	public static void trackFaqClick(Context context, int position, String title) {
		// The int position is turned into its decimal text with + "", so position 3 is stored as
		// "3". All attribute values must be Strings.
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		map.put("显示位置", position + "");
		map.put("标题", title);
		// The arguments are the context, the fixed event id, a fixed label and the attribute map.
		// logEvent then gets the same map under its own event name.
		TCAgent.onEvent(context, "EVENT_CUSTOM_FAQ_CLICK", "客服页面FAQ点击", map);
		logEvent("onCustomFAQClick", map);
	}

	/**
	 * Records which button was tapped on a game in the user's game list, with that game's id and
	 * name.
	 */
	public static void trackMyGameGiftClick(Context context, String title, String gameId, String gameName) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		map.put("按钮名称", title);
		map.put("游戏id", gameId);
		map.put("游戏名称", gameName);
		TCAgent.onEvent(context, "EVENT_MY_GAME_GIFT_CLICK", "我的游戏动态按钮点击", map);
		logEvent("onMyGameGiftClick", map);
	}
	/**
	 * The amount arrives as a String and is stored without parsing or formatting.
	 */
	public static void trackRechargeMoneyClick(Context context, String money) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		map.put("金额", money);
		TCAgent.onEvent(context, "EVENT_RECHARGE_MONEY_BUTTON_CLICK", "充值页面固定金额点击", map);
		logEvent("onRechargeMoneyButtonClick", map);
	}
	/**
	 * The only attribute is the uid, so this event counts taps on the custom amount option.
	 */
	public static void trackRechargeCustomMoneyClick(Context context) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_RECHARGE_CUSTOM_MONEY_BUTTON_CLICK", "充值页面自定义金额点击", map);
		logEvent("onRechargeCustomMoneyButtonClick", map);
	}
	/**
	 * Only position 0 gets the first label. Any other value, including negatives, gets the second
	 * label.
	 */
	public static void trackFindGameLikeClick(Context context, int position) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		map.put("是否初次设置", position == 0 ? "否" : "是");
		TCAgent.onEvent(context, "EVENT_FIND_GAME_LIKE_CLICK", "找游戏个性推荐点击", map);
		logEvent("onFindGameLikeClick", map);
	}
	/**
	 * The button name is stored unchanged as the topic attribute.
	 */
	public static void trackFindGameButtonClick(Context context, String buttonName) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		map.put("专题名称", buttonName);
		TCAgent.onEvent(context, "EVENT_FIND_GAME_BUTTON_CLICK", "找游戏专题按钮点击", map);
		logEvent("onFindGameButtonClick", map);
	}
	/**
	 * The tag name is stored unchanged as the tag attribute.
	 */
	public static void trackFindGameItemClick(Context context, String tagName) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		map.put("标签名称", tagName);
		TCAgent.onEvent(context, "EVENT_FIND_GAME_ITEM_CLICK", "找游戏标签点击", map);
		logEvent("onFindGameItemClick", map);
	}
	/**
	 * The ranking list name is stored together with the game id and name, so a click can be tied
	 * to both the list and the game.
	 */
	public static void trackHomeRankItemClick(Context context, String rankName, String gameId, String gameName) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		map.put("排行榜名称", rankName);
		map.put("游戏id", gameId);
		map.put("游戏名称", gameName);
		TCAgent.onEvent(context, "EVENT_HOME_RANK_ITEM_CLICK", "首页排行榜游戏点击", map);
		logEvent("onHomeRankItemClick", map);
	}
	/**
	 * Records that an activity was shown, with its name and URL.
	 */
	public static void trackAppEventsShow(Context context, String activityName, String activityUrl) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		map.put("活动名称", activityName);
		map.put("活动地址", activityUrl);
		TCAgent.onEvent(context, "EVENT_APP_EVENTS_SHOW", "平台活动展示", map);
		logEvent("onEventAppEventsShow", map);
	}
	/**
	 * Stores the splash image URL and its link target. That target can be a URL or a game id.
	 */
	public static void trackSplashClick(Context context, String imageUrl, String imageLinkUrl) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		map.put("图片地址", imageUrl);
		map.put("链接地址/游戏id", imageLinkUrl);
		TCAgent.onEvent(context, "EVENT_SPLASH_CLICK", "闪屏点击", map);
		logEvent("onEventSplashClick", map);
	}
	/**
	 * Maps share types 1 to 5 to text labels. The initial value is the same as case 1, so any type
	 * not listed (0, 6, a negative value) is recorded as type 1. For example, type 4 stores the
	 * trade share label.
	 */
	public static void trackShareSuccess(Context context, int type, String activityPage) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		String typeString = "K点充值成功分享";
		switch (type) {
			case 2:
				typeString = "首充券任务分享";
				break;
			case 1:
				typeString = "K点充值成功分享";
				break;
			case 4:
				typeString = "交易分享";
				break;
			case 3:
				typeString = "预约成功分享";
				break;
			case 5:
				typeString = "代售分享";
				break;
		}
		map.put("分享类型", typeString);
		map.put("分享途径", activityPage);
		TCAgent.onEvent(context, "EVENT_SHARE_SUCCESS", "分享成功", map);
		logEvent("onEventShareSuccess", map);
	}
	/**
	 * Uses the same type-to-label table as trackShareSuccess, so the start and success events for
	 * one share carry the same type text. Both switches must be changed together.
	 */
	public static void trackShareStart(Context context, int type) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		String typeString = "K点充值成功分享";
		switch (type) {
			case 2:
				typeString = "首充券任务分享";
				break;
			case 1:
				typeString = "K点充值成功分享";
				break;
			case 4:
				typeString = "交易分享";
				break;
			case 3:
				typeString = "预约成功分享";
				break;
			case 5:
				typeString = "代售分享";
				break;
		}
		map.put("分享类型", typeString);
		TCAgent.onEvent(context, "EVENT_SHARE_START", "启动分享", map);
		logEvent("onEventShareStart", map);
	}
	/**
	 * Two separate switches set the position label (1 to 4) and the button label (1 to 4). A value
	 * that is not listed keeps that switch's case 1 label. For example, position 2 with button 3
	 * stores the game detail position and the third button's label.
	 */
	public static void trackNewShareClick(Context context, int position, int button) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		String positionString = "首页分享";
		switch (position) {
			case 1:
				positionString = "首页分享";
				break;
			case 2:
				positionString = "游戏详情分享";
				break;
			case 3:
				positionString = "BT游戏分享";
				break;
			case 4:
				positionString = "红包活动分享";
				break;
		}
		String buttonString = "微信好友";
		switch (button) {
			case 1:
				buttonString = "微信好友";
				break;
			case 2:
				buttonString = "QQ好友";
				break;
			case 3:
				buttonString = "朋友圈";
				break;
			case 4:
				buttonString = "QQ空间";
				break;
		}
		map.put("分享位置", positionString);
		map.put("点击按钮", buttonString);
		TCAgent.onEvent(context, "EVENT_NEW_SHARE_CLICK", "分享按钮点击", map);
		logEvent("onEventNewShareClick", map);
	}
	/**
	 * The initial label matches none of the cases, so any position other than 1 to 3 records it.
	 * This includes 4, which trackNewShareClick maps to its own label.
	 */
	public static void trackNewShareStart(Context context, int position) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		String positionString = "活动分享";
		switch (position) {
			case 1:
				positionString = "首页分享";
				break;
			case 2:
				positionString = "游戏详情分享";
				break;
			case 3:
				positionString = "BT游戏分享";
				break;
		}
		map.put("分享位置", positionString);
		TCAgent.onEvent(context, "EVENT_NEW_SHARE_START", "启动分享", map);
		logEvent("onEventNewShareStart", map);
	}
	/**
	 * The only attribute is the uid, so this counts how often search results are shown.
	 */
	public static void trackSearchResultShow(Context context) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_SEARCH_RESULT_SHOW", "搜索结果展示", map);
		logEvent("onEventSearchResultShow", map);
	}
	/**
	 * Maps candidate type 0, 1 or 2 to a label. Any other type keeps the initial value. The order
	 * of the puts does not matter in a HashMap.
	 */
	public static void trackSearchResultClick(Context context, String name, int type) {
		Map<String, String> map = new HashMap<>();
		String typeString = "";
		switch (type) {
			case 0:
				typeString = "普通标签";
				break;
			case 1:
				typeString = "特殊标签";
				break;
			case 2:
				typeString = "游戏名称";
				break;
		}
		map.put("候选类型", typeString);
		map.put("游戏名称/标签名称", name);
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_SEARCH_RESULT_CLICK", "搜索结果点击", map);
		logEvent("onEventSearchResultClick", map);
	}
	/**
	 * Shares its type table with trackSearchResultClick, so the two event streams label types the
	 * same way. Both tables must be edited together.
	 */
	public static void trackSearchCandidateWords(Context context, String name, int type) {
		Map<String, String> map = new HashMap<>();
		String typeString = "";
		switch (type) {
			case 0:
				typeString = "普通标签";
				break;
			case 1:
				typeString = "特殊标签";
				break;
			case 2:
				typeString = "游戏名称";
				break;
		}
		map.put("候选类型", typeString);
		map.put("候选内容", name);
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_SEARCH_CANDIDATE_WORDS", "候选框点击", map);
		logEvent("onEventSearchCandidateWords", map);
	}
	/**
	 * The typed keyword is stored as-is with the uid.
	 */
	public static void trackSearchKeyword(Context context, String keyword) {
		Map<String, String> map = new HashMap<>();
		map.put("关键字", keyword);
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_SEARCH_KEYWORD", "关键字搜索", map);
		logEvent("onEventSearchKeyWord", map);
	}
	/**
	 * Records the default search text that was used, so it can be told apart from typed keywords.
	 */
	public static void trackSearchDefault(Context context, String content) {
		Map<String, String> map = new HashMap<>();
		map.put("默认文本", content);
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_SEARCH_DEFAULT", "默认搜索", map);
		logEvent("onEventSearchDefault", map);
	}
	/**
	 * Reads the distribution channel from ChannelUtil on every call and adds it next to the game
	 * id and name.
	 */
	public static void trackGameSearchResultDownload(Context context, String gameId, String gameName) {
		Map<String, String> map = new HashMap<>();
		map.put("游戏id", gameId);
		map.put("游戏名称", gameName);
		map.put("渠道号", ChannelUtil.getChannel(context));
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_GAME_SEARCH_RESULT_DOWNLOAD", "游戏搜索结果下载", map);
		logEvent("onEventGameSearchResultDownload", map);
	}
	/**
	 * Uses the same attribute set as trackGameSearchResultDownload, with its own event id.
	 */
	public static void trackTradingShare(Context context, String gameId, String gameName) {
		Map<String, String> map = new HashMap<>();
		map.put("游戏id", gameId);
		map.put("游戏名称", gameName);
		map.put("渠道号", ChannelUtil.getChannel(context));
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_TRADING_SHARE", "账号售卖分享", map);
		logEvent("onEventTradingShare", map);
	}
	/**
	 * The map holds only the channel and the uid, with no game fields.
	 */
	public static void trackMineGotoDaily(Context context) {
		Map<String, String> map = new HashMap<>();
		map.put("渠道号", ChannelUtil.getChannel(context));
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_MINE_GOTO_DAILY", "我的页面进入每日任务", map);
		logEvent("onEventMineGotoDaily", map);
	}
	/**
	 * Stores the carousel title and link with the uid.
	 */
	public static void trackSlideClick(Context context, String slideTitle, String slideUrl) {
		Map<String, String> map = new HashMap<>();
		map.put("轮播图标题", slideTitle);
		map.put("轮播图链接", slideUrl);
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_SLIDE_CLICK", "首页轮播", map);
		logEvent("onSlideClick", map);
	}
	/**
	 * Like trackSlideClick, but the map holds only the link and the uid, with no title.
	 */
	public static void trackH5SlideClick(Context context, String slideUrl) {
		Map<String, String> map = new HashMap<>();
		map.put("轮播图链接", slideUrl);
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_H5_SLIDE_CLICK", "H5专区轮播", map);
		logEvent("onH5SlideClick", map);
	}
	/**
	 * The notice text is passed as the event label, so the label changes with each notice, unlike
	 * the fixed labels elsewhere. The same text is also stored in the map.
	 */
	public static void trackHomeNoticeClick(Context context, String notice, String noticeUrl) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		map.put("notice", notice);
		map.put("notice_url", noticeUrl);
		TCAgent.onEvent(context, "EVENT_HOME_NOTICE_CLICK", notice, map);
		logEvent("onHomeNoticeClick", map);
	}
	/**
	 * The uid is read from App.getUserInfo() on each call rather than cached, so every event
	 * carries whichever user is current when it fires. Each method that builds an attribute map
	 * calls this; the page start and end methods do not.
	 */
	private static String getUserId() {
		return App.getUserInfo().getUid();
	}
	// Does nothing; every tracking call passes through here.
	private static void logEvent(String event, Map<String, String> map) {
	}
	/**
	 * From here on, most attribute keys are English snake_case rather than the text keys used
	 * above. Anything reading the reports must use the matching keys.
	 */
	public static void trackGameDetailShow(Context context, String gameName, String gameId) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		map.put("game_name", gameName);
		map.put("game_id", gameId);
		TCAgent.onEvent(context, "EVENT_GAME_DETAIL_SHOW", "游戏详情页面", map);
		logEvent("onGameDetailShow", map);
	}
	/**
	 * Same shape as trackGameDetailShow, but with a separate event id for the first-charge detail
	 * page.
	 */
	public static void trackDiscountAccountShow(Context context, String gameName, String gameId) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		map.put("game_name", gameName);
		map.put("game_id", gameId);
		TCAgent.onEvent(context, "EVENT_DISCOUNT_ACCOUNT_DETAIL_SHOW", "首充详情页面", map);
		logEvent("onDiscountAccountShow", map);
	}
	/**
	 * pagePosition is already a String and is stored as given, with no +1 shift. The page, area
	 * and position values are the fields that withPageInfo stores on a GameBean.
	 */
	public static void trackGameDownload(Context context, String gameName, String gameId, String pageName, String pageAreaName, String pagePosition) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		map.put("game_name", gameName);
		map.put("game_id", gameId);
		map.put("page_name", pageName);
		map.put("area_name", pageAreaName);
		map.put("position", pagePosition);
		TCAgent.onEvent(context, "EVENT_GAME_DOWNLOAD_START", "下载开始", map);
		logEvent("onGameDownload", map);
	}
	/**
	 * Changes the given GameBean in place and returns that same object, so it can be used inline.
	 * A null or empty pageName or pageAreaName leaves the existing value alone, but pagePosition
	 * is always overwritten. For example, ("", "banner", 3) keeps the page name, sets the area to
	 * "banner" and sets the position to 3.
	 */
	public static GameBean withPageInfo(GameBean game, String pageName, String pageAreaName, int pagePosition) {
		if (!TextUtils.isEmpty(pageName)) {
			game.setPageName(pageName);
		}
		if (!TextUtils.isEmpty(pageAreaName)) {
			game.setPageAreaName(pageAreaName);
		}
		game.setPagePosition(pagePosition);
		return game;
	}
	/**
	 * The zero-based index is stored one-based, so index 0 is recorded as position "1".
	 */
	public static void trackHomeNewGameClick(Context context, String gameName, String gameId, String type, int index) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		map.put("game_name", gameName);
		map.put("game_id", gameId);
		map.put("type", type);
		map.put("position", (index + 1) + "");
		TCAgent.onEvent(context, "EVENT_HOME_NEW_GAME_CLICK", "首页新游推荐点击", map);
		logEvent("onHomeNewGameClick", map);
	}
	/**
	 * The index is stored one-based here as well, so the first card is recorded as "1".
	 */
	public static void trackHomeDiscountAccountClick(Context context, String gameName, String gameId, int index) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		map.put("game_name", gameName);
		map.put("game_id", gameId);
		map.put("position", (index + 1) + "");
		TCAgent.onEvent(context, "EVENT_HOME_DISCOUNT_ACCOUNT_CLICK", "首页首充点击", map);
		logEvent("onHomeDiscountAccountClick", map);
	}
	/**
	 * Converts the zero-based list position to one-based text, so position 4 is stored as "5".
	 */
	public static void trackNewGameShelfClick(Context context, String gameName, String gameId, int position) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		map.put("游戏名称", gameName);
		map.put("游戏id", gameId);
		map.put("列表位置", (position + 1) + "");
		TCAgent.onEvent(context, "EVENT_NEW_GAME_SHELF_CLICK", "新游上架点击", map);
		logEvent("onNewGameShelfClick", map);
	}
	/**
	 * Uses the same one-based position rule as trackNewGameShelfClick.
	 */
	public static void trackNewGameNoticeClick(Context context, String gameName, String gameId, int position) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		map.put("游戏名称", gameName);
		map.put("游戏id", gameId);
		map.put("列表位置", (position + 1) + "");
		TCAgent.onEvent(context, "EVENT_NEW_GAME_NOTICE_CLICK", "新游预告点击", map);
		logEvent("onNewGameNoticeClick", map);
	}
	/**
	 * The name of the tapped navigation button is stored unchanged.
	 */
	public static void trackHomepageNavigationClick(Context context, String buttonName) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		map.put("按钮名称", buttonName);
		TCAgent.onEvent(context, "EVENT_HOMEPAGE_NAVIGATION_CLICK", "首页导航按钮点击", map);
		logEvent("onHomepageNavigationClick", map);
	}
	/**
	 * Uses the same label as trackHomeNewGameClick but a different event id, and the map holds
	 * only the uid.
	 */
	public static void trackNewGameRecommendClick(Context context) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_NEW_GAME_RECOMMEND_CLICK", "首页新游推荐点击", map);
		logEvent("onNewGameRecommendClick", map);
	}
	/**
	 * The map holds only the uid, so this counts entries into the new game notice section from the
	 * home page.
	 */
	public static void trackHomeNewGameNoticeClick(Context context) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_HOME_NEW_GAME_NOTICE_CLICK", "首页新游预告点击", map);
		logEvent("onHomeNewGameNoticeClick", map);
	}
	/**
	 * The map holds only the uid, so this counts taps on the new server opening entry.
	 */
	public static void trackNewGameOpenServiceClick(Context context) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_NEW_GAME_OPEN_SERVICE_CLICK", "首页新游开服点击", map);
		logEvent("onNewGameOpenServiceClick", map);
	}
	/**
	 * Stores which manager was tapped from its name, with the uid.
	 */
	public static void trackDownloadMsgClick(Context context, String managerName) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		map.put("管理器名称", managerName);
		TCAgent.onEvent(context, "EVENT_DOWNLOAD_MSG_CLICK", "下载管理器消息管理器点击", map);
		logEvent("onDownloadMsgClick", map);
	}
	/**
	 * The map holds only the uid, so this counts taps on the home page customer service button.
	 */
	public static void trackCustomerServiceClick(Context context) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_CUSTOMER_SERVICE_CLICK", "首页客服按钮点击", map);
		logEvent("onCustomerServiceClick", map);
	}
	/**
	 * Counts openings of the search page. The only attribute is the uid.
	 */
	public static void trackSearchClick(Context context) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_SEARCH_CLICK", "搜索页面打开统计", map);
		logEvent("onSearchClick", map);
	}
	/**
	 * Counts taps on hot searches. Which entry was tapped is not recorded.
	 */
	public static void trackHotSearchClick(Context context) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_HOT_SEARCH_CLICK", "搜索页面热门搜索点击统计", map);
		logEvent("onHotSearchClick", map);
	}
	/**
	 * Counts taps on hot tags, again with only the uid.
	 */
	public static void trackHotLabelClick(Context context) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_HOT_LABEL_CLICK", "搜索页面热门标签点击统计", map);
		logEvent("onHotLabelClick", map);
	}
	/**
	 * Counts uses of search history, with only the uid.
	 */
	public static void trackHistoricalRecordsClick(Context context) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_HISTORICAL_RECORDS_CLICK", "搜索页面搜索历史记录统计", map);
		logEvent("onHistoricalRecordsClick", map);
	}
	/**
	 * The button name is stored so taps can be split by button within the welfare page navigation.
	 */
	public static void trackWelfareNavigationClick(Context context, String name) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		map.put("按钮名称", name);
		TCAgent.onEvent(context, "EVENT_WELFARE_NAVIGATION_CLICK", "福利页面导航按钮点击", map);
		logEvent("onWelfareNavigationClick", map);
	}
	/**
	 * Each of the welfare page methods from here to trackWelfareDiscountClick sends only the uid
	 * under its own event id.
	 */
	public static void trackWelfareTaskClick(Context context) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_WELFARE_TASK_CLICK", "福利页面精品任务点击", map);
		logEvent("onWelfareTaskClick", map);
	}
	/**
	 * Counts taps on the exchange section of the welfare page.
	 */
	public static void trackWelfareExchangeClick(Context context) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_WELFARE_EXCHANGE_CLICK", "福利页面精品兑换点击", map);
		logEvent("onWelfareExchangeClick", map);
	}
	/**
	 * Counts taps on the gift section of the welfare page.
	 */
	public static void trackWelfareGiftClick(Context context) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_WELFARE_GIFT_CLICK", "福利页面精品礼包点击", map);
		logEvent("onWelfareGiftClick", map);
	}
	/**
	 * Counts taps on the free first-charge coupon entry.
	 */
	public static void trackWelfareFirstChargeClick(Context context) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_WELFARE_FIRST_CHARGE_CLICK", "福利页面免费首充券点击", map);
		logEvent("onWelfareFirstChargeClick", map);
	}
	/**
	 * Counts taps on the discounted first-charge entry.
	 */
	public static void trackWelfareDiscountClick(Context context) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_WELFARE_DISCOUNT_CLICK", "福利页面折扣首充点击", map);
		logEvent("onWelfareDiscountClick", map);
	}
	/**
	 * Stores the button name, like trackWelfareNavigationClick, under the discovery page's event
	 * id.
	 */
	public static void trackFindNavigationClick(Context context, String name) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		map.put("按钮名称", name);
		TCAgent.onEvent(context, "EVENT_FIND_NAVIGATION_CLICK", "发现页面导航按钮点击", map);
		logEvent("onFindNavigationClick", map);
	}
	/**
	 * Stores the feed category so that clicks can be grouped by category.
	 */
	public static void trackInformationFlowClick(Context context, String category) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		map.put("信息流类别", category);
		TCAgent.onEvent(context, "EVENT_INFORMATION_FLOW_CLICK", "发现页面信息流点击", map);
		logEvent("onInformationFlowClick", map);
	}
	/**
	 * Counts openings of the user's own page, with only the uid.
	 */
	public static void trackMineClick(Context context) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_MINE_CLICK", "我的页面打开", map);
		logEvent("onMineClick", map);
	}
	/**
	 * Counts openings of the welfare page, with only the uid.
	 */
	public static void trackWelfareClick(Context context) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_WELFARE_CLICK", "福利页面打开", map);
		logEvent("onWelfareClick", map);
	}
	/**
	 * Counts openings of the discovery page, with only the uid.
	 */
	public static void trackFindClick(Context context) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_FIND_CLICK", "发现页面打开", map);
		logEvent("onFindClick", map);
	}
	/**
	 * Counts openings of the exchange mall, with only the uid.
	 */
	public static void trackExchangeMallClick(Context context) {
		Map<String, String> map = new HashMap<>();
		map.put("uid", getUserId());
		TCAgent.onEvent(context, "EVENT_EXCHANGE_MALL_CLICK", "兑换商城打开", map);
		logEvent("onExchangeMallClick", map);
	}
}
