/*
 * The outer class has no fields; the nested AchievementsBean holds one img string.
 */
package com.tortenex.gamecenter.bean;

public class AchievementBean {

    public static class AchievementsBean {
        private String img;

        public String getImg() {
            return img;
        }
    }
}
