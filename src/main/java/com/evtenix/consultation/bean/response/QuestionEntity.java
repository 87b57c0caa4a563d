/*
 * Holds one page of question-and-answer entries: four paging integers and a rows list of RowsBean
 * items. Their fields follow the JSON shape shown in the comment on answer. Each value is stored
 * and returned unchanged, and nothing filters rows by status or orders them by sort.
 */
package com.evtenix.consultation.bean.response;

import java.util.List;

//问题列表
public class QuestionEntity {

    private int page_count;
    private int page_index;
    private int total_count;
    private int total_pages;
    /**
     * getRows hands back this same list reference; it is null until setRows is called.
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

    /**
     * One question with its answer text. Status and sort are plain ints, and no code here enforces
     * a status of 0 or 1.
     */
    public static class RowsBean {
        /**
         "answer": "string",
         "create_time": "string",
         "question": "string",
         "sort": 0, 排序字段
         "status": 1, 状态 0:删除 1:有效
         "update_time": "string",
         "uuid": "string" ID
         */
        private String answer;
        /**
         * Timestamps stay as raw strings, with no parsing here.
         */
        private String create_time;
        private String question;
        /**
         * Data only: rows keep the order of the list passed to setRows, whatever their sort
         * values.
         */
        private int sort;
        /**
         * Nothing here drops entries whose status is 0, so callers that show only valid entries
         * must filter them out.
         */
        private int status;
        private String update_time;
        private String uuid;

        public String getAnswer() {
            return answer;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getQuestion() {
            return question;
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

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setQuestion(String question) {
            this.question = question;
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
