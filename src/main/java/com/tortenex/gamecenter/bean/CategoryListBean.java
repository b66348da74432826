/*
 * Holds a list of CategoryBean entries, each with an id and a category_name string. Both levels
 * expose getters only, and getCategories returns the list field itself.
 */
package com.tortenex.gamecenter.bean;

import java.util.List;

public class CategoryListBean {
    private List<CategoryBean> categories;

    public List<CategoryBean> getCategories() {
        return categories;
    }

    public static class CategoryBean {
        private String id;
        private String category_name;
        public String getId() {
            return id;
        }

        public String getCategory_name() {
            return category_name;
        }
    }
}
