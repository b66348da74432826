/*
 * Holds invite reward data: a last_time long, a share_url and a list of AwardsBean tiers with id,
 * state, need and gold. Only last_time and AwardsBean.state have setters.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class InviteAwardsBean {
    private long last_time;
    private String share_url;
    private List<AwardsBean> awards;

    public long getLast_time() {
        return last_time;
    }

    public void setLast_time(long last_time) {
        this.last_time = last_time;
    }

    public String getShare_url() {
        return share_url;
    }

    public List<AwardsBean> getAwards() {
        return awards;
    }

    public static class AwardsBean {
        private String id;
        private int state;
        private int need;
        private int gold;

        public int getState() {
            return state;
        }

        public int getNeed() {
            return need;
        }

        public int getGold() {
            return gold;
        }

        public String getId() {
            return id;
        }

        /**
         * Updates one award in place; since getAwards returns the stored list, holders of this
         * InviteAwardsBean see the change.
         */
        public void setState(int state) {
            this.state = state;
        }
    }
}
