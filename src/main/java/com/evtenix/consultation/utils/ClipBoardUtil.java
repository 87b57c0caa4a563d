/*
 * Puts text on the system clipboard as plain text with no label, replacing whatever was there.
 */
package com.evtenix.consultation.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipBoardUtil {

    public static void setClipBoardContent(Context context, String content) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText(null, content));
    }
}
