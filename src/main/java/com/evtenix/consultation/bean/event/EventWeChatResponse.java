/*
 * Holds a success flag and a response message, both private and reached only through accessors.
 */
package com.evtenix.consultation.bean.event;

/**
 * 微信回调结果
 */
public class EventWeChatResponse {
    private boolean isSuccess;
    private String responseMsg;

    public EventWeChatResponse(boolean isSuccess, String responseMsg) {
        this.isSuccess = isSuccess;
        this.responseMsg = responseMsg;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    /**
     * isSuccess() reads and setSuccess() writes the isSuccess field, forming the usual boolean
     * accessor pair for one property named success.
     */
    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    /**
     * The message is quoted, so a null message prints as 'null'.
     */
    @Override
    public String toString() {
        return "EventWeChatResponse{" +
                "isSuccess=" + isSuccess +
                ", responseMsg='" + responseMsg + '\'' +
                '}';
    }
}
