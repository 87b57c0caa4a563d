/*
 * Holds one page of consultant results: page_count, page_index, total_count and total_pages, with
 * the rows for that page as ConsultantResponseEntity objects. The counters are stored as given and
 * are not checked against rows.
 */
package com.evtenix.consultation.bean.response;

import java.util.List;

public class ConsultantListEntity {
    private int page_count;
    private int page_index;
    private int total_count;
    private int total_pages;
    /**
     * rows is null until setRows is called, so check it before iterating.
     */
    private List<ConsultantResponseEntity> rows;

    public int getPage_count() {
        return page_count;
    }

    public int getPage_index() {
        return page_index;
    }

    public List<ConsultantResponseEntity> getRows() {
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

    public void setRows(List<ConsultantResponseEntity> rows) {
        this.rows = rows;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }
}
