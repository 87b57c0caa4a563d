/*
 * Holds one page of a ranked listing three levels deep: the page, its RowsBean rows, and each
 * row's typed list of CounselorBean entries. Reading goes from the page to getRows and then to
 * getCounselor, and either list can be null until its setter runs.
 */
package com.evtenix.consultation.bean.response;

import java.util.List;

/**
 * 排行榜
 */

public class SimpleRankListEntity {

    private int page_count;
    private int page_index;
    private int total_count;
    private int total_pages;
    /**
     * Counters and rows are set independently; no check makes rows.size() agree with page_count or
     * total_count.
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

    public static class RowsBean {

        private String name;
        private String uuid;
        /**
         * Unlike the row in RankListEntity, whose counselor list is List<?>, this list is typed,
         * so elements come back as CounselorBean with no cast.
         */
        private List<CounselorBean> counselor;

        public String getName() {
            return name;
        }

        public String getUuid() {
            return uuid;
        }

        public List<CounselorBean> getCounselor() {
            return counselor;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public void setCounselor(List<CounselorBean> counselor) {
            this.counselor = counselor;
        }


        /**
         * Holds just three strings per counselor; two entries with the same counselor_id stay
         * separate objects, since equals is not overridden.
         */
        public static class CounselorBean {

            private String counselor_avatar;
            private String counselor_id;
            private String counselor_name;

            public String getCounselor_avatar() {
                return counselor_avatar;
            }

            public String getCounselor_id() {
                return counselor_id;
            }

            public String getCounselor_name() {
                return counselor_name;
            }

            public void setCounselor_avatar(String counselor_avatar) {
                this.counselor_avatar = counselor_avatar;
            }

            public void setCounselor_id(String counselor_id) {
                this.counselor_id = counselor_id;
            }

            public void setCounselor_name(String counselor_name) {
                this.counselor_name = counselor_name;
            }
        }
    }
}
