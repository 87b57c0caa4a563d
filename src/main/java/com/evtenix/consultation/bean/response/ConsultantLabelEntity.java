/*
 * Holds one page of label records: the paging counters and the list of rows for that page. Each
 * row is a RowsBean with a name, uuid, sort, status and type, plus creation and update times kept
 * as strings. Values are stored exactly as set, and the class does not check that the counters
 * agree with each other or with the size of rows.
 */
package com.evtenix.consultation.bean.response;

import java.util.List;

public class ConsultantLabelEntity {

    private int page_count;
    private int page_index;
    private int total_count;
    private int total_pages;
    /**
     * rows is null until setRows is called, so callers iterating it need a null check.
     */
    private List<RowsBean> rows;


    public int getPage_count() {
        return page_count;
    }

    public int getPage_index() {
        return page_index;
    }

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

    public static class RowsBean {

        /**
         * The times are plain strings and are not parsed here, so any ordering or comparison has
         * to parse them first.
         */
        private String create_time;
        private String name;
        /**
         * sort, status and type are raw ints that default to 0, and this class does not define
         * what their values mean.
         */
        private int sort;
        private int status;
        private int type;
        private String update_time;
        private String uuid;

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

        public int getType() {
            return type;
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

        public void setName(String name) {
            this.name = name;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
