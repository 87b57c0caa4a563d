/*
 * Bundles a start flag, a counselor id, an order number and a message into one object whose fields
 * stay public and writable after construction.
 */
package com.evtenix.consultation.bean.event;

/**
 * 开始通信
 */
public class EventCommunicationStart {
    public EventCommunicationStart(boolean isStart, String counselorId, String orderNo, String msg) {
        this.isStart = isStart;
        this.counselorId = counselorId;
        this.orderNo = orderNo;
        this.msg = msg;
    }

    public boolean isStart;
    public String counselorId;
    public String orderNo;
    public String msg;

    /**
     * String fields print inside single quotes, so a null field prints as the quoted text 'null'.
     */
    @Override
    public String toString() {
        return "EventCommunicationStart{" +
                "isStart=" + isStart +
                ", counselorId='" + counselorId + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
