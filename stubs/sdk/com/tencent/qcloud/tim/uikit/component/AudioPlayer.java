// Stand-in for TUIKit's AudioPlayer: plays nothing; a started play completes at once (posted on the main looper)
// and reports success to its callback unless stopped first.
package com.tencent.qcloud.tim.uikit.component;

import android.os.Handler;
import android.os.Looper;

public class AudioPlayer {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable completion;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    public boolean isPlaying() {
        return completion != null;
    }

    public void startPlay(String path, Callback callback) {
        stopPlay();
        completion = () -> {
            completion = null;
            if (callback != null) {
                callback.onCompletion(Boolean.TRUE);
            }
        };
        handler.post(completion);
    }

    public void stopPlay() {
        if (completion != null) {
            handler.removeCallbacks(completion);
            completion = null;
        }
    }

    public interface Callback {
        void onCompletion(Boolean success);
    }
}
