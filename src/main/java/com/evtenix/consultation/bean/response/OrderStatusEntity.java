/*
 * A list of status entries, each pairing a numeric status with its display name.
 */
package com.evtenix.consultation.bean.response;

import java.util.List;

public class OrderStatusEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * The numeric code that the name labels; nothing here checks that codes are unique.
         */
        private int status;
        private String name;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
