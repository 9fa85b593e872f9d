/* Stand-in for bsoft core's PromptDialog: the rating prompt is not rebuilt; nothing is shown. */
package com.bsoft.core;

import android.content.Context;

public final class PromptDialog {

    private PromptDialog() {
    }

    /** Returns whether a prompt was shown: never. */
    public static boolean showIfNeeded(Context context) {
        return false;
    }
}
