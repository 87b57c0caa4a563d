/*
 * Holds one page of a ranked listing as plain mutable data: four paging counters sit beside a list
 * of RowsBean rows, and each row carries its own text, ordering and status values plus a loosely
 * typed counselor list. Every member is a bare getter or setter, so values stay at Java defaults,
 * 0 or null, until something sets them.
 */
package com.evtenix.consultation.bean.response;

import java.util.List;

/**
 * 排行榜
 */

public class RankListEntity {

    /**
     * The four counters are independent ints and nothing ties them together, so page_index 3 with
     * total_pages 2 is stored exactly as given.
     */
    private int page_count;
    private int page_index;
    private int total_count;
    private int total_pages;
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

    /**
     * Returns the stored list itself, so changes made through it change this object; it is null
     * until setRows runs.
     */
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

    public static class RowsBean {

        private String create_time;
        private String name;
        /**
         * sort is only stored; nothing in this class orders rows by it.
         */
        private int sort;
        private int status;
        private String update_time;
        private String uuid;
        /**
         * The wildcard accepts any list, but its elements read back as Object, so callers must
         * cast them.
         */
        private List<?> counselor;

        public String getCreate_time() {
            return create_time;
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

        public List<?> getCounselor() {
            return counselor;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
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

        public void setCounselor(List<?> counselor) {
            this.counselor = counselor;
        }
    }
}
