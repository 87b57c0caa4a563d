/*
 * Pages SimpleConsultantEntity records: four independent paging counters sit beside a rows list
 * typed to the consultant class, with no logic beyond plain getters and setters.
 */
package com.evtenix.consultation.bean.response;

import java.util.List;

/**
 * 咨询师列表
 */

public class SimpleConsultantListEntity {

    private int page_count;
    private int page_index;
    private int total_count;
    private int total_pages;
    /**
     * rows uses the top-level SimpleConsultantEntity rather than a nested row class, so each
     * element has the same getters and toString as a standalone consultant record.
     */
    private List<SimpleConsultantEntity> rows;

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

    public List<SimpleConsultantEntity> getRows() {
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

    public void setRows(List<SimpleConsultantEntity> rows) {
        this.rows = rows;
    }

}
