/*
 * Holds sign-in state: the online time, a coin total, an int replenish_count, today's sign id and
 * two flags. It also holds a list of nick and coin pairs for display and a list of sign days. Each
 * day carries an id, a day, a coin and an int status. today_signid is a String like each day's
 * signid, so finding today's entry means comparing with equals, not ==.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class SignInfoBean {
    private String online_time;
    private String coin_sum;
    private int replenish_count;
    private String today_signid;
    private boolean isShow;
    private boolean today_can_sign;
    private List<ShowArrBean> show_arr;
    private List<SignArrBean> sign_arr;

    public String getOnline_time() {
        return online_time;
    }

    public String getCoin_sum() {
        return coin_sum;
    }

    public int getReplenish_count() {
        return replenish_count;
    }

    public String getToday_signid() {
        return today_signid;
    }

    public boolean isIsShow() {
        return isShow;
    }

    public boolean isToday_can_sign() {
        return today_can_sign;
    }

    public List<ShowArrBean> getShow_arr() {
        return show_arr;
    }

    public List<SignArrBean> getSign_arr() {
        return sign_arr;
    }

    public static class ShowArrBean {
        private String usernick;
        private String coin;

        public String getUsernick() {
            return usernick;
        }

        public String getCoin() {
            return coin;
        }
    }

    public static class SignArrBean {
        private String signid;
        private String day;
        private String coin;
        private int status;

        public String getSignid() {
            return signid;
        }

        public String getDay() {
            return day;
        }

        public String getCoin() {
            return coin;
        }

        public int getStatus() {
            return status;
        }

        /**
         * status is the only field here with a setter, so one day's entry can be changed in place
         * without reloading the list.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
