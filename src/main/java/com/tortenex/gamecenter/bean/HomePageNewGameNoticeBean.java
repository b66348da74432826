/*
 * Represents the home-page section holding a list of NewGameNoticeBean entries. It extends
 * HomePageListBean and overrides getItemType to return ITEM_TYPE_XYYG (3). The list is stored and
 * returned by reference without copying.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class HomePageNewGameNoticeBean extends HomePageListBean {
	private List<NewGameNoticeBean> list;

	public List<NewGameNoticeBean> getList() {
		return list;
	}

	public void setList(List<NewGameNoticeBean> list) {
		this.list = list;
	}

	@Override
	public int getItemType() {
		return HomePageListBean.ITEM_TYPE_XYYG;
	}

	public static class NewGameNoticeBean {

		private String app_id;
		private String game_name;
		private String gameid;
		private String time;
		private String game_icon;

		/**
		 * is_first_hair and game_status are ints that read 0 when never set; the meaning of each
		 * value is left to the code that reads it.
		 */
		private int is_first_hair;
		private int game_status;
		/**
		 * btn_txt is stored as given; nothing here derives it from game_status.
		 */
		private String btn_txt;

		public String getApp_id() {
			return app_id;
		}

		public void setApp_id(String app_id) {
			this.app_id = app_id;
		}

		public String getGame_name() {
			return game_name;
		}

		public void setGame_name(String game_name) {
			this.game_name = game_name;
		}

		public String getGameid() {
			return gameid;
		}

		public void setGameid(String gameid) {
			this.gameid = gameid;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public String getGame_icon() {
			return game_icon;
		}

		public void setGame_icon(String game_icon) {
			this.game_icon = game_icon;
		}

		public int getIs_first_hair() {
			return is_first_hair;
		}

		public void setIs_first_hair(int is_first_hair) {
			this.is_first_hair = is_first_hair;
		}

		public String getBtn_txt() {
			return btn_txt;
		}

		public void setBtn_txt(String btn_txt) {
			this.btn_txt = btn_txt;
		}

		public int getGame_status() {
			return game_status;
		}

		public void setGame_status(int game_status) {
			this.game_status = game_status;
		}
	}
}
