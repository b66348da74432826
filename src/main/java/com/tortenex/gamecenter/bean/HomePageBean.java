/*
 * Gathers the home page's sections into one object: flags and user fields, the notice and lbt
 * lists, and one bean per section. The custom, exchange and new_game_notice sections are
 * HomePageListBean subclasses whose getItemType reports which section they are, so they can share
 * one List<HomePageListBean> and still be told apart. Every accessor stores or returns the value
 * as given. Unset sections read as null, is_show as false, and user_type and user_time as 0.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class HomePageBean {
	private boolean is_show;
	private int user_type;
	/**
	 * A long, unlike the int user_type, so values past Integer.MAX_VALUE, such as 3000000000, fit
	 * without overflow.
	 */
	private long user_time;
	private String search_recommend;
	private List<NoticeBean> notice;
	private List<LbtBean> lbt;
	private HomePageNewGameRecommendBean new_game_recommend;
	private HomePageNewGameNoticeBean new_game_notice;
	private List<HomePageRecommandbean> index_recommend;
	private CustomBean custom;
	private HomePageOpenServiceBean open_service;
	private HomePageExchangeBean exchange;

	public boolean isIs_show() {
		return is_show;
	}

	public void setIs_show(boolean is_show) {
		this.is_show = is_show;
	}

	public int getUser_type() {
		return user_type;
	}

	public void setUser_type(int user_type) {
		this.user_type = user_type;
	}

	public long getUser_time() {
		return user_time;
	}

	public void setUser_time(long user_time) {
		this.user_time = user_time;
	}

	public String getSearch_recommend() {
		return search_recommend;
	}

	public void setSearch_recommend(String search_recommend) {
		this.search_recommend = search_recommend;
	}

	public HomePageExchangeBean getExchange() {
		return exchange;
	}

	/**
	 * The setter's name does not mirror getExchange; callers set this section through
	 * setExchangeBean.
	 */
	public void setExchangeBean(HomePageExchangeBean exchange) {
		this.exchange = exchange;
	}

	public CustomBean getCustom() {
		return custom;
	}

	public void setCustom(CustomBean custom) {
		this.custom = custom;
	}

	public List<NoticeBean> getNotice() {
		return notice;
	}

	public void setNotice(List<NoticeBean> noticeBeans) {
		this.notice = noticeBeans;
	}

	public List<LbtBean> getLbt() {
		return lbt;
	}

	public void setLbt(List<LbtBean> lbtBeans) {
		this.lbt = lbtBeans;
	}

	public HomePageNewGameRecommendBean getNew_game_recommend() {
		return new_game_recommend;
	}

	public void setNew_game_recommend(HomePageNewGameRecommendBean new_game_recommend_bean) {
		this.new_game_recommend = new_game_recommend_bean;
	}

	public HomePageNewGameNoticeBean getNew_game_notice() {
		return new_game_notice;
	}

	public void setNew_game_notice(HomePageNewGameNoticeBean new_game_notice_bean) {
		this.new_game_notice = new_game_notice_bean;
	}

	public HomePageOpenServiceBean getOpen_service() {
		return open_service;
	}

	public void setOpen_service(HomePageOpenServiceBean open_service_bean) {
		this.open_service = open_service_bean;
	}

	public List<HomePageRecommandbean> getIndex_recommend() {
		return index_recommend;
	}

	public void setIndex_recommend(List<HomePageRecommandbean> index_recommend_bean) {
		this.index_recommend = index_recommend_bean;
	}

	/**
	 * A plain description-and-URL pair; no method here validates or opens notice_url.
	 */
	public static class NoticeBean{

		private String notice_desc;
		private String notice_url;

		public String getNotice_desc() {
			return notice_desc;
		}

		public void setNotice_desc(String notice_desc) {
			this.notice_desc = notice_desc;
		}

		public String getNotice_url() {
			return notice_url;
		}

		public void setNotice_url(String notice_url) {
			this.notice_url = notice_url;
		}
	}

	/**
	 * Each lbt entry carries four Strings with no checks; img and share_icon are kept as separate
	 * values.
	 */
	public static class LbtBean{

		private String title;
		private String img;
		private String src;
		private String share_icon;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getImg() {
			return img;
		}

		public void setImg(String img) {
			this.img = img;
		}

		public String getSrc() {
			return src;
		}

		public void setSrc(String src) {
			this.src = src;
		}

		public String getShare_icon() {
			return share_icon;
		}

		public void setShare_icon(String share_icon) {
			this.share_icon = share_icon;
		}
	}

	/**
	 * Inherits from HomePageListBean only for the item type. Its getItemType returns
	 * ITEM_TYPE_JRTJ (5), which tells it apart from the exchange section (6) and the
	 * new-game-notice section (3).
	 */
	public static class CustomBean extends HomePageListBean {
		private String custom_img;

		/**
		 * custom_tag is returned as the same list that was set, so changes made through it show in
		 * this bean.
		 */
		private List<GameTipBean> custom_tag;

		public String getCustom_img() {
			return custom_img;
		}

		public void setCustom_img(String custom_img) {
			this.custom_img = custom_img;
		}

		public List<GameTipBean> getCustom_tag() {
			return custom_tag;
		}

		public void setCustom_tag(List<GameTipBean> custom_tag) {
			this.custom_tag = custom_tag;
		}

		@Override
		public int getItemType() {
			return HomePageListBean.ITEM_TYPE_JRTJ;
		}
	}
}
