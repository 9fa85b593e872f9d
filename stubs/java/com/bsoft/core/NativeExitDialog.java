/*
 * Stand-in for bsoft core's NativeExitDialog: no native ad; show() shows a plain "Exit?" dialog
 * whose positive button calls OnExitListener.onExit().
 */
package com.bsoft.core;

import android.app.Activity;
import android.app.AlertDialog;

public class NativeExitDialog {

    public final Activity context;
    private final OnExitListener listener;

    private NativeExitDialog(Activity context, OnExitListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setMessage("Exit?")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onExit())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public static class Builder {

        private final Activity activity;
        private final OnExitListener listener;

        /** The ad unit id is not used, as no ad is fetched. */
        public Builder(Activity activity, String adUnitId, OnExitListener listener) {
            this.activity = activity;
            this.listener = listener;
        }

        public Builder setAnimation(boolean animation) {
            return this;
        }

        public Builder setAdChoicesHidden(boolean hidden) {
            return this;
        }

        public NativeExitDialog build() {
            return new NativeExitDialog(activity, listener);
        }
    }
}
