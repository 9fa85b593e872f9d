/*
 * Stand-in for bsoft core's PromptDialog: a plain rating dialog, shown while the prompt is due
 * (CoreUtils). "Rate" opens the app's store page (market://details?id=<package>); either answer
 * marks the prompt answered, so it is not due again.
 */
package com.bsoft.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class PromptDialog {

    private PromptDialog() {
    }

    /** Shows the rating dialog if the prompt is due, and returns whether it showed it. */
    public static boolean showIfNeeded(Context context) {
        if (!CoreUtils.shouldShowPrompt(context)) {
            return false;
        }
        new AlertDialog.Builder(context)
                .setMessage("Enjoying the app? Please rate it.")
                .setPositiveButton("Rate", (dialog, which) -> {
                    answered(context);
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName())));
                })
                .setNegativeButton("No, thanks", (dialog, which) -> answered(context))
                .show();
        return true;
    }

    private static void answered(Context context) {
        context.getSharedPreferences(CoreUtils.PREFERENCES, Context.MODE_PRIVATE)
                .edit().putBoolean(CoreUtils.ANSWERED, true).apply();
    }
}
