/*
 * Holds two lists of ClothesBean, bg_list and fi_list. Each item has an id, a name, an img and an
 * is_selected flag, and that flag is the only field with a setter.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class ChangeClothesBean {
    private List<ClothesBean> bg_list;
    private List<ClothesBean> fi_list;

    public List<ClothesBean> getBg_list() {
        return bg_list;
    }

    public List<ClothesBean> getFi_list() {
        return fi_list;
    }

    public static class ClothesBean {
        private String id;
        private String name;
        private String img;
        private boolean is_selected;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public boolean isIs_selected() {
            return is_selected;
        }

        /**
         * Nothing here keeps a single item selected per list, so a caller that selects one item
         * must clear the others itself.
         */
        public void setIs_selected(boolean is_selected) {
            this.is_selected = is_selected;
        }
    }
}
