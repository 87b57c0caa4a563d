/*
 * Models one page of advertisement rows together with the paging counters page_index, page_count,
 * total_count and total_pages. The rows list holds one RowsBean per entry, each with titles, link
 * data, image, status, sort value and time strings. toString prints the counters and then each row
 * through the list's own toString.
 */
package com.evtenix.consultation.bean.response;

import java.util.List;

/**
 * 类   名:AdvertisingEntity
 * 描   述: 广告类
 */

public class AdvertisingEntity {
    private int page_index;
    private int page_count;
    private int total_count;
    private int total_pages;
    /**
     * Stays null until setRows runs, so callers that iterate it must check for null first.
     */
    private List<RowsBean> rows;

    public int getPage_count() {
        return page_count;
    }

    public int getPage_index() {
        return page_index;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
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

    /**
     * Keeps the passed reference, so the caller's later edits to that list are visible here.
     */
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
     * rows prints through List.toString, which calls each RowsBean's toString, so with many rows a
     * single line can get long.
     */
    @Override
    public String toString() {
        return "AdvertisingEntity{" +
                "page_index=" + page_index +
                ", page_count=" + page_count +
                ", total_count=" + total_count +
                ", total_pages=" + total_pages +
                ", rows=" + rows +
                '}';
    }

    /**
     * Static nested, so a row holds no reference to an enclosing AdvertisingEntity and can be
     * built on its own.
     */
    public static class RowsBean {
        private String link_title;
        private String uuid;
        private int scene_type;
        private String name;
        private String image;
        /**
         * link_type is an int code kept beside the String link_value; the code here holds no
         * mapping between them.
         */
        private int link_type;
        private String link_value;
        /**
         * status is an int that stays 0 until set.
         */
        private int status;
        /**
         * sort is only stored; nothing here orders rows by it.
         */
        private int sort;
        /**
         * Both times are kept as Strings, with no parsing or format check here.
         */
        private String create_time;
        private String update_time;

        public String getCreate_time() {
            return create_time;
        }

        public String getImage() {
            return image;
        }

        public String getLink_title() {
            return link_title;
        }

        public int getLink_type() {
            return link_type;
        }

        public String getLink_value() {
            return link_value;
        }

        public String getName() {
            return name;
        }

        public int getScene_type() {
            return scene_type;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getUuid() {
            return uuid;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLink_title(String link_title) {
            this.link_title = link_title;
        }

        public void setLink_type(int link_type) {
            this.link_type = link_type;
        }

        public void setLink_value(String link_value) {
            this.link_value = link_value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setScene_type(int scene_type) {
            this.scene_type = scene_type;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        /**
         * Every String field is quoted, so null ones print as 'null'.
         */
        @Override
        public String toString() {
            return "RowsBean{" +
                    "link_title='" + link_title + '\'' +
                    ", uuid='" + uuid + '\'' +
                    ", scene_type=" + scene_type +
                    ", name='" + name + '\'' +
                    ", image='" + image + '\'' +
                    ", link_type=" + link_type +
                    ", link_value='" + link_value + '\'' +
                    ", status=" + status +
                    ", sort=" + sort +
                    ", create_time='" + create_time + '\'' +
                    ", update_time='" + update_time + '\'' +
                    '}';
        }
    }
}
