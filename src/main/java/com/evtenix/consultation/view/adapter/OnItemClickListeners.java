/*
 * Callback that receives the data item of a tapped list row.
 */
package com.evtenix.consultation.view.adapter;

public interface OnItemClickListeners<T> {
    /**
     * item点击事件
     */
    void onItem(T Item);
}
