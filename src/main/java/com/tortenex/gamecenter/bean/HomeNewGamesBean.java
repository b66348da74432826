/*
 * Holds one new-game entry as flat fields with plain getters and setters; nothing is derived or
 * checked. Unlike the home-page section beans, it does not extend HomePageListBean, so it has no
 * getItemType.
 */
package com.tortenex.gamecenter.bean;

public class HomeNewGamesBean{

	private String icon;
	private String img;
	private String game_id;
	private String app_id;
	private String game_name;
	private String game_intro;
	/**
	 * reservation and state are ints that read 0 when never set, which a caller cannot tell apart
	 * from an explicit 0.
	 */
	private int reservation;
	/**
	 * online_time is a String; any date parsing happens outside this class.
	 */
	private String online_time;
	private int state;
	private String starter;

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getGame_id() {
		return game_id;
	}

	public void setGame_id(String game_id) {
		this.game_id = game_id;
	}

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

	public String getGame_intro() {
		return game_intro;
	}

	public void setGame_intro(String game_intro) {
		this.game_intro = game_intro;
	}

	public int getReservation() {
		return reservation;
	}

	public void setReservation(int reservation) {
		this.reservation = reservation;
	}

	public String getOnline_time() {
		return online_time;
	}

	public void setOnline_time(String online_time) {
		this.online_time = online_time;
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public String getStarter() {
		return starter;
	}

	public void setStarter(String starter) {
		this.starter = starter;
	}
}
