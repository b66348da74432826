/*
 * Lists RightsBean entries, each with a type code, name, content, toast text, the level it takes
 * effect at and two flags. RightsBean is Comparable, so Collections.sort orders a rights list by
 * actual_level_id ascending.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class LevelRightsBean {
    private List<RightsBean> rights;

    public List<RightsBean> getRights() {
        return rights;
    }

    public static class RightsBean implements Comparable<RightsBean> {
        private int type;
        private String name;
        private String content;
        private String toast;
        private int actual_level_id;
        private boolean actual_show;
        private boolean effective;

        public int getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }

        public String getToast() {
            return toast;
        }

        public int getActual_level_id() {
            return actual_level_id;
        }

        public boolean isActual_show() {
            return actual_show;
        }

        public boolean isEffective() {
            return effective;
        }

        @Override
        public int compareTo(RightsBean o) {
            // The sign of the level difference decides the order: with levels 3 and 5 it returns
            // -2, so the level-3 right sorts before the level-5 one.
            return actual_level_id - o.actual_level_id;
        }
    }
}
