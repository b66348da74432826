/*
 * Nests a DataBean whose only field is a content string; data may be null.
 */
package com.tortenex.gamecenter.bean;

public class OSSSignBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
