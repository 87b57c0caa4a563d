/*
 * A list of rows, each just a uuid and a name; the nested RowsBean is static and has no other
 * behaviour.
 */
package com.evtenix.consultation.bean.response;

import java.util.List;

public class HotPostEntity {
    /**
     * Null until set, not an empty list.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private String uuid;
        private String name;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
