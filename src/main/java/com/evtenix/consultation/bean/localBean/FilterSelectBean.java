/*
 * Wraps one list of nested filter value entries.
 */
package com.evtenix.consultation.bean.localBean;

import com.evtenix.consultation.bean.response.ConsultantFilterEntity;

import java.util.List;

/**
 * 类   名:FilterSelectBean
 * 描   述: 选择bean
 */

public class FilterSelectBean {
    /**
     * Package-private with no accessors; it stays null until same-package code assigns it.
     */
    List<ConsultantFilterEntity.LabelListBean.ValueBeanXX> valueBeanXXES;
}
