/*
 * Holds a list of level entries. Each entry pairs an int level_id and an int growth_value with a
 * list of LevelRightsBean.RightsBean elements.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class MineLevelRightsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int level_id;
        /**
         * An int here, whereas LevelBean stores growth_value as a string.
         */
        private int growth_value;
        /**
         * Null until setRights runs. The getter returns the stored list itself, so callers share
         * it.
         */
        private List<LevelRightsBean.RightsBean> rights;

        public int getLevel_id() {
            return level_id;
        }

        public void setLevel_id(int level_id) {
            this.level_id = level_id;
        }

        public int getGrowth_value() {
            return growth_value;
        }

        public void setGrowth_value(int growth_value) {
            this.growth_value = growth_value;
        }

        public List<LevelRightsBean.RightsBean> getRights() {
            return rights;
        }

        public void setRights(List<LevelRightsBean.RightsBean> rights) {
            this.rights = rights;
        }
    }
}
