// Stand-in for TRTC's TRTCCloud: the call service and the audio device, in process. enterRoom reports
// onEnterRoom(elapsed ms, > 0) to the listener, posted on the main looper; exitRoom leaves; the mute state is kept.
// Test hooks (the peer side; call on the main thread, while in the room): remoteUserEnter(String userId) and
// remoteUserLeave(String userId, int reason) report onRemoteUserEnterRoom / onRemoteUserLeaveRoom to the listener.
package com.tencent.trtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class TRTCCloud {
    private static TRTCCloud instance;

    private TRTCCloudListener listener;
    private TRTCCloudDef.TRTCParams params;
    private boolean inRoom;
    private boolean localAudioMuted;
    private int volumeEvaluationInterval;

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (instance == null) {
            instance = new TRTCCloud();
        }
        return instance;
    }

    public static synchronized void destroySharedInstance() {
        instance = null;
    }

    public void setListener(TRTCCloudListener listener) {
        this.listener = listener;
    }

    public void enterRoom(TRTCCloudDef.TRTCParams params, int scene) {
        this.params = params;
        inRoom = true;
        long start = SystemClock.elapsedRealtime();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (inRoom && listener != null) {
                listener.onEnterRoom(Math.max(1, SystemClock.elapsedRealtime() - start));
            }
        });
    }

    public void exitRoom() {
        inRoom = false;
    }

    public void startLocalAudio() {
    }

    public void stopLocalAudio() {
    }

    public void stopLocalPreview() {
    }

    public void muteLocalAudio(boolean mute) {
        localAudioMuted = mute;
    }

    public void enableAudioVolumeEvaluation(int intervalMs) {
        volumeEvaluationInterval = intervalMs;
    }

    public void setAudioCaptureVolume(int volume) {
    }

    /** Test hook: a remote user enters the room. */
    public void remoteUserEnter(String userId) {
        if (inRoom && listener != null) {
            listener.onRemoteUserEnterRoom(userId);
        }
    }

    /** Test hook: a remote user leaves the room. */
    public void remoteUserLeave(String userId, int reason) {
        if (inRoom && listener != null) {
            listener.onRemoteUserLeaveRoom(userId, reason);
        }
    }

    public boolean isInRoom() {
        return inRoom;
    }

    /** The room last entered (null before any). */
    public TRTCCloudDef.TRTCParams getRoomParams() {
        return params;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }
}
