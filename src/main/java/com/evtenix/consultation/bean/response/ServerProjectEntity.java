/*
 * Carries one page of project rows as plain mutable data: paging counters plus a list of RowsBean
 * entries, each with its own display and status values. No member computes or checks anything, so
 * each value is whatever was last set, or 0 or null when never set.
 */
package com.evtenix.consultation.bean.response;

import java.util.List;

/**
 * 项目列表
 */

public class ServerProjectEntity {

    private int page_count;
    private int page_index;
    private int total_count;
    private int total_pages;
    /**
     * rows is null, not empty, until setRows is called, so code that iterates it needs a null
     * check.
     */
    private List<RowsBean> rows;

    public int getPage_count() {
        return page_count;
    }

    public int getPage_index() {
        return page_index;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * This row has the same fields as RankListEntity's row except that image takes the place of
     * counselor; the two RowsBean classes are separate nested types and cannot be passed for one
     * another.
     */
    public static class RowsBean {

        private String create_time;
        /**
         * image is kept as a plain String; no parsing or loading happens here.
         */
        private String image;
        private String name;
        private int sort;
        private int status;
        private String update_time;
        private String uuid;

        public String getCreate_time() {
            return create_time;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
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

        public void setName(String name) {
            this.name = name;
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
    }
}
