/*
 * Stand-in for bsoft core's CoreUtils: the rating prompt is due until the user has answered it,
 * which the stand-in keeps in its own preferences (PromptDialog records the answer).
 */
package com.bsoft.core;

import android.content.Context;

public final class CoreUtils {

    static final String PREFERENCES = "bsoft_core_prompt";
    static final String ANSWERED = "answered";

    private CoreUtils() {
    }

    /** Whether the rating prompt is due: until the user has answered it. */
    public static boolean shouldShowPrompt(Context context) {
        return !context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean(ANSWERED, false);
    }
}
