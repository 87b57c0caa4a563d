/*
 * Generic envelope around one payload of type T, carrying status, code and message beside four
 * paging counters. T is chosen at each use, so the same class wraps a single entity or a list; the
 * compiler checks the type, but erasure leaves it unknown at runtime.
 */
package com.evtenix.consultation.bean.response;

public class BaseResult<T> {
    private int page_index;
    private int page_count;
    private int total_count;
    private int total_pages;
    /**
     * status and code are separate ints; nothing here relates them or marks which value signals
     * success.
     */
    private int status;
    private int code;
    private String message;
    /**
     * Null until setData runs; getData returns exactly what was set.
     */
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getPage_count() {
        return page_count;
    }

    public int getPage_index() {
        return page_index;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal_count() {
        return total_count;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPage_count(int page_count) {
        this.page_count = page_count;
    }

    public void setPage_index(int page_index) {
        this.page_index = page_index;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    /**
     * data prints through its own toString, or as null when unset.
     */
    @Override
    public String toString() {
        return "BaseResult{" +
                "page_index=" + page_index +
                ", page_count=" + page_count +
                ", total_count=" + total_count +
                ", total_pages=" + total_pages +
                ", status=" + status +
                ", code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
