/*
 * Carries three lists: game entries in list, name/txt pairs in user_count, and selectable labels
 * in label. Each ListBean game nests its own privilege type codes and label names. Getters return
 * the stored lists themselves, so changes made through them reach this object.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class LikesRecommendedBean {
    private List<ListBean> list;
    private List<UserCount> user_count;
    private List<LabelBean> label;

    public List<ListBean> getList() {
        return list;
    }

    public List<UserCount> getUser_count() {
        return user_count;
    }

    public List<LabelBean> getLabel() {
        return label;
    }

    public static class ListBean {
        private String gameid;
        private String gamename;
        private String icon;
        private String discount;
        private List<PrivilegesBean> privileges;
        /**
         * This label list uses LabelBeanX, which holds only a name; it is a different type from
         * the top-level LabelBean with tip_id and select.
         */
        private List<LabelBeanX> label;

        public String getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getIcon() {
            return icon;
        }

        public String getDiscount() {
            return discount;
        }

        public List<PrivilegesBean> getPrivileges() {
            return privileges;
        }

        public List<LabelBeanX> getLabel() {
            return label;
        }

        public static class LabelBeanX {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class PrivilegesBean {
            private int type;

            public int getType() {
                return type;
            }
        }
    }

    public static class UserCount {
        private String name;
        private String txt;

        public String getName() {
            return name;
        }

        public String getTxt() {
            return txt;
        }
    }

    public static class LabelBean {
        private int tip_id;
        private String name;
        private boolean select;

        public int getTip_id() {
            return tip_id;
        }

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * select is the only mutable field here; toggling it on an element of getLabel() changes
         * the shared object, so every holder of that list sees the new value.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
