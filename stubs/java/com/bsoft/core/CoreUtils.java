/* Stand-in for bsoft core's CoreUtils: the rating prompt is not rebuilt, so it is never due. */
package com.bsoft.core;

import android.content.Context;

public final class CoreUtils {

    private CoreUtils() {
    }

    /** Always false: no rating prompt is shown. */
    public static boolean shouldShowPrompt(Context context) {
        return false;
    }
}
