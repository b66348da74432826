/*
 * Base for home-page sections: getItemType returns ITEM_TYPE_PT (2) unless a subclass overrides it
 * with another distinct constant.
 */
package com.tortenex.gamecenter.bean;

public class HomePageListBean {
	public static final int ITEM_TYPE_XYTJ = 1;
	public static final int ITEM_TYPE_PT = 2;
	public static final int ITEM_TYPE_XYYG = 3;
	public static final int ITEM_TYPE_JRKF = 4;
	public static final int ITEM_TYPE_JRTJ = 5;
	public static final int ITEM_TYPE_JPDH = 6;
	public int getItemType(){
		return ITEM_TYPE_PT;
	}
}
