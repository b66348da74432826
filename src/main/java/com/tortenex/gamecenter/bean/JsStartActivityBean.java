/*
 * Wraps a list of KeyMaps key/value string pairs; nothing here checks for duplicate keys, so the
 * list may hold the same key more than once.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class JsStartActivityBean {
    private List<KeyMaps> data;

    public List<KeyMaps> getData() {
        return data;
    }

    public static class KeyMaps {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
