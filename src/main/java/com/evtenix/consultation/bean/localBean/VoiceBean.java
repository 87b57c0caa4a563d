package com.evtenix.consultation.bean.localBean;

public class VoiceBean {
    /**
     * Holds one of the Type codes. An unset int reads 0, which equals REQUESTING, so a fresh bean
     * looks like a pending request.
     */
    private int videoState;
    private int roomID;
    private int version;
    private String requestUser;

    public String getRequestUser() {
        return requestUser;
    }

    public int getRoomID() {
        return roomID;
    }

    public int getVersion() {
        return version;
    }

    public int getVideoState() {
        return videoState;
    }

    public void setRequestUser(String requestUser) {
        this.requestUser = requestUser;
    }

    public void setRoomID(int roomID) {
        this.roomID = roomID;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public void setVideoState(int videoState) {
        this.videoState = videoState;
    }

    /**
     * 通话状态常量
     */
    public interface Type{
        /**
         * The codes are not declared in numeric order. By value they run REQUESTING 0, CANCEL 1,
         * REJECT 2, NO_RESP 3, CONNECTING 4, HANGUP 5, ON_CALLING 6. Compare against the
         * constants, not declaration order.
         */
        int NO_RESP = 3;//无人响应
        int REQUESTING = 0;//请求中
        int CONNECTING = 4;//对方接通
        int HANGUP = 5;//挂断
        int ON_CALLING = 6;//通话中
        int REJECT = 2;//拒绝
        int CANCEL = 1;//取消
    }


    @Override
    public String toString() {
        return "VoiceBean{" +
                "videoState=" + videoState +
                ", roomID=" + roomID +
                ", version=" + version +
                ", requestUser='" + requestUser + '\'' +
                '}';
    }
}
