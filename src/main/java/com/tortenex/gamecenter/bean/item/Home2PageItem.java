package com.tortenex.gamecenter.bean.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.tortenex.gamecenter.bean.GameBean;
import com.tortenex.gamecenter.bean.HomeBean;

import java.util.List;

/**
 * One row of the old home grid (Home2Fragment). The int each constructor takes is the item type:
 * 1-3 section images, 4-5 section titles, 11-15 game rows and the welfare strip, 17 the ranking
 * row; the new-game strip is NEW_GAMES. Every row spans the full 20-span grid.
 */
public class Home2PageItem implements MultiItemEntity {
    public static final int NEW_GAMES = 16;
    private static final int FULL_SPAN = 20;

    private final int itemType;
    private String text;
    private boolean flag;
    private GameBean game;
    private List<GameBean> games;
    private List<GameBean> rechargeGames;
    private List<HomeBean.NewGameBean> newGames;

    public Home2PageItem(List<HomeBean.NewGameBean> newGames) {
        this.itemType = NEW_GAMES;
        this.newGames = newGames;
    }

    /** A section title; showMore shows its "more" link. */
    public Home2PageItem(String title, int itemType, boolean showMore) {
        this.itemType = itemType;
        this.text = title;
        this.flag = showMore;
    }

    /** A section image. */
    public Home2PageItem(String img, int itemType) {
        this.itemType = itemType;
        this.text = img;
    }

    /** A game row; dark is false for the last row of a section. */
    public Home2PageItem(GameBean game, int itemType, boolean dark) {
        this.itemType = itemType;
        this.game = game;
        this.flag = dark;
    }

    public Home2PageItem(List<GameBean> games, int itemType) {
        this.itemType = itemType;
        this.games = games;
    }

    public Home2PageItem(List<GameBean> downloadGames, List<GameBean> rechargeGames, int itemType) {
        this.itemType = itemType;
        this.games = downloadGames;
        this.rechargeGames = rechargeGames;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public int getSpanSize() {
        return FULL_SPAN;
    }

    public String getTitle() {
        return text;
    }

    public String getImg() {
        return text;
    }

    public boolean isShowMore() {
        return flag;
    }

    public boolean isDark() {
        return flag;
    }

    public GameBean getGame() {
        return game;
    }

    public List<GameBean> getGames() {
        return games;
    }

    public List<GameBean> getRechargeGames() {
        return rechargeGames;
    }

    public List<HomeBean.NewGameBean> getNewGames() {
        return newGames;
    }
}
