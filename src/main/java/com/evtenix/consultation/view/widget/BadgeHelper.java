package com.evtenix.consultation.view.widget;

import android.content.Context;
import android.view.View;

/**
 * A small dot that marks something unread.
 */
public class BadgeHelper extends View {

    public BadgeHelper(Context context) {
        super(context);
    }
}
