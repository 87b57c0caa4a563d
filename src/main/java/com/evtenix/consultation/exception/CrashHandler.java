/*
 * Logs any uncaught exception it receives, together with its throwable, and then kills the current
 * process by its own pid.
 */
package com.evtenix.consultation.exception;

import com.evtenix.consultation.utils.CodeLog;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * 发生了未捕获的异常
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        CodeLog.e("程序闪退", e);
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
