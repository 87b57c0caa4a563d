/*
 * Two helpers: a dp-to-pixel conversion using the display density, and a foreground check over the
 * running processes.
 */
package com.evtenix.consultation.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class AppUtil {

    public static int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 3 dp at density 2.75 gives 8.25, plus
        // 0.5 is 8.75, cast to 8.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Whether the app's process is the one in the foreground.
     */
    public static boolean isForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // The system can return null here, which counts as not in the foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                // Only the first process whose name equals the package name is looked at; its
                // importance alone decides the answer.
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
