/*
 * Wraps one list of strings under the key list, read and written through its getter and setter.
 */
package com.evtenix.consultation.bean.response;

import java.util.List;

public class ConsultantSortEntity {
    private List<String> list;

    public List<String> getList() {
        return list;
    }

    public void setList(List<String> list) {
        this.list = list;
    }
}
