/*
 * Carries a gift result: a grab_code, an app_ad string and a list of coupons. Only CouponsBean
 * implements Parcelable. Its writeToParcel writes its eight Strings in one fixed order, its
 * protected Parcel constructor reads them back in that same order, and CREATOR lets Android
 * rebuild instances and arrays from a Parcel. The outer class does not implement Parcelable.
 */
package com.tortenex.gamecenter.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GiftResultBean {
	private String grab_code;
	private String app_ad;
	private ArrayList<CouponsBean> coupons;

	public String getGrab_code() {
		return grab_code;
	}

	public void setGrab_code(String grab_code) {
		this.grab_code = grab_code;
	}

	public String getApp_ad() {
		return app_ad;
	}

	public void setApp_ad(String app_ad) {
		this.app_ad = app_ad;
	}

	public ArrayList<CouponsBean> getCoupons() {
		return coupons;
	}

	public void setCoupons(ArrayList<CouponsBean> coupons) {
		this.coupons = coupons;
	}

	public static class CouponsBean implements Parcelable {

		private String icon;
		private String coupon_id;
		private String game_id;
		private String game_name;
		private String discount;
		private String bt_ratio;
		private String coupon_desc;
		private String dead_time;

		/**
		 * Needed because declaring the Parcel constructor removes the implicit no-argument one;
		 * without it, new CouponsBean() would not compile.
		 */
		public CouponsBean() {
		}

		public String getIcon() {
			return icon;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public String getCoupon_id() {
			return coupon_id;
		}

		public void setCoupon_id(String coupon_id) {
			this.coupon_id = coupon_id;
		}

		public String getGame_id() {
			return game_id;
		}

		public void setGame_id(String game_id) {
			this.game_id = game_id;
		}

		public String getGame_name() {
			return game_name;
		}

		public void setGame_name(String game_name) {
			this.game_name = game_name;
		}

		public String getDiscount() {
			return discount;
		}

		public void setDiscount(String discount) {
			this.discount = discount;
		}

		public String getBt_ratio() {
			return bt_ratio;
		}

		public void setBt_ratio(String bt_ratio) {
			this.bt_ratio = bt_ratio;
		}

		public String getCoupon_desc() {
			return coupon_desc;
		}

		public void setCoupon_desc(String coupon_desc) {
			this.coupon_desc = coupon_desc;
		}

		public String getDead_time() {
			return dead_time;
		}

		public void setDead_time(String dead_time) {
			this.dead_time = dead_time;
		}

		public static final Creator<CouponsBean> CREATOR = new Creator<CouponsBean>() {
			@Override
			public CouponsBean createFromParcel(Parcel in) {
				return new CouponsBean(in);
			}

			@Override
			public CouponsBean[] newArray(int size) {
				// Returns an array of the requested length with every slot null.
				return new CouponsBean[size];
			}
		};

		@Override
		public int describeContents() {
			// Returns 0 because no field is a file descriptor.
			return 0;
		}

		/**
		 * Reads must follow the write order in writeToParcel exactly. If one side swapped discount
		 * and bt_ratio, each field would silently receive the other's value, since both are
		 * Strings and no error is raised.
		 */
		protected CouponsBean(Parcel in) {
			icon = in.readString();
			coupon_id = in.readString();
			game_id = in.readString();
			game_name = in.readString();
			discount = in.readString();
			bt_ratio = in.readString();
			coupon_desc = in.readString();
			dead_time = in.readString();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(icon);
			dest.writeString(coupon_id);
			dest.writeString(game_id);
			dest.writeString(game_name);
			dest.writeString(discount);
			dest.writeString(bt_ratio);
			dest.writeString(coupon_desc);
			dest.writeString(dead_time);
		}
	}
}
