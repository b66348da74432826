/*
 * roll_list is a list of plain strings, and goods_list holds one GoodsListBean per item with name,
 * cover image, type and tag codes, stock, costs and a time. Getters only, so every field stays
 * null or 0 until filled from outside.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class KStoreBean {
    private List<String> roll_list;
    private List<GoodsListBean> goods_list;

    public List<String> getRoll_list() {
        return roll_list;
    }

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    public static class GoodsListBean {
        private String id;
        private String name;
        private String cover_image;
        private int goods_type;
        private int tag_type;
        private int inventory;
        /**
         * kfen is an int, kcoin a float and price a String, so the three costs come in three
         * different types and cannot be compared without converting them first.
         */
        private int kfen;
        private float kcoin;
        private String price;
        private String time;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCover_image() {
            return cover_image;
        }

        public int getGoods_type() {
            return goods_type;
        }

        public int getTag_type() {
            return tag_type;
        }

        public int getInventory() {
            return inventory;
        }

        public int getKfen() {
            return kfen;
        }

        public float getKcoin() {
            return kcoin;
        }

        public String getPrice() {
            return price;
        }

        public String getTime() {
            return time;
        }
    }
}
