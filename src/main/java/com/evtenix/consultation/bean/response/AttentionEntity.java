/*
 * Models one page of rows, each with a uuid, avatar, username, description, star rating and list
 * of label strings, alongside four paging counters. The outer class has no toString override, so
 * printing it gives the default class-name-and-hash form, while each row prints field by field.
 */
package com.evtenix.consultation.bean.response;

import java.util.List;

public class AttentionEntity {
    private int page_index;
    private int page_count;
    private int total_count;
    private int total_pages;
    /**
     * Stays null until set, so callers must null-check before iterating.
     */
    private List<RowsBean> rows;

    public int getPage_count() {
        return page_count;
    }

    public int getPage_index() {
        return page_index;
    }

    /**
     * Returns the held list itself, not a copy.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    /**
     * Static nested, so rows can be created without an outer instance.
     */
    public static class RowsBean {
        private String uuid;
        private String avatar;
        private String username;
        private String desc;
        /**
         * star is a float, so a rating such as 4.5 is kept exactly, while one such as 4.7 is
         * stored as a close approximation.
         */
        private float star;
        /**
         * A list of plain strings that is null when never set.
         */
        private List<String> label_field_arr;

        public String getAvatar() {
            return avatar;
        }

        public String getDesc() {
            return desc;
        }

        public List<String> getLabel_field_arr() {
            return label_field_arr;
        }

        public float getStar() {
            return star;
        }

        public String getUsername() {
            return username;
        }

        public String getUuid() {
            return uuid;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        /**
         * Stores the given reference, so later edits to the caller's list appear here.
         */
        public void setLabel_field_arr(List<String> label_field_arr) {
            this.label_field_arr = label_field_arr;
        }

        public void setStar(float star) {
            this.star = star;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        /**
         * label_field_arr prints in List format, for example [a, b].
         */
        @Override
        public String toString() {
            return "RowsBean{" +
                    "uuid='" + uuid + '\'' +
                    ", avatar='" + avatar + '\'' +
                    ", username='" + username + '\'' +
                    ", desc='" + desc + '\'' +
                    ", star=" + star +
                    ", label_field_arr=" + label_field_arr +
                    '}';
        }
    }
}
