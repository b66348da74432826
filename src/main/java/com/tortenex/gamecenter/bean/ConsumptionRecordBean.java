/*
 * Holds a list of consumption rows, each with time, money and game name kept as strings.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class ConsumptionRecordBean {
    private List<ConsumptionArrBean> consumption_arr;

    public List<ConsumptionArrBean> getConsumption_arr() {
        return consumption_arr;
    }

    /**
     * Nothing here parses money or consumption_time, so any numeric or date use needs conversion
     * by the caller.
     */
    public static class ConsumptionArrBean {
        private String consumption_time;
        private String money;
        private String game_name;

        public String getConsumption_time() {
            return consumption_time;
        }

        public String getMoney() {
            return money;
        }

        public String getGame_name() {
            return game_name;
        }
    }
}
