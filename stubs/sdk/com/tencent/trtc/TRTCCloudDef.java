// Stand-in for TRTC's TRTCCloudDef: the room parameters and volume report types.
package com.tencent.trtc;

public class TRTCCloudDef {
    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
        public int role;
    }

    public static class TRTCVolumeInfo {
        public String userId;
        public int volume;
    }
}
