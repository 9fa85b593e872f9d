/*
 * Shows short toasts built from a custom layout, with the message text drawn on a chosen
 * background drawable. The success, warning and danger variants pass a fixed drawable to the same
 * showToast path.
 */
package com.soltara.a4kwallpapers.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;

import com.soltara.uhd.wallpapers.R;

public final class ToastUtils {
    /**
     * Drawable ids for showToastRes's backgroundId; they match the ones used by the private
     * variants.
     */
    public final static int SUCCESS_BACKGROUND = R.drawable.bg_toast_success;
    public final static int WARNING_BACKGROUND = R.drawable.bg_toast_warning;
    public final static int DANGER_BACKGROUND = R.drawable.bg_toast_danger;

    private static void showToast(Context mContext, String message, @DrawableRes int backgroundId) {
        Toast toast = new Toast(mContext);
        // Inflated without a parent because the toast supplies its own window, so the lint warning
        // is suppressed.
        @SuppressLint("InflateParams") View rootView = LayoutInflater.from(mContext).inflate(R.layout.toast_view, null);
        TextView textView = rootView.findViewById(R.id.text_message);
        textView.setText(message);
        // The background is set on the text view rather than the root, so the colored shape wraps
        // only the message.
        textView.setBackgroundResource(backgroundId);
        // A custom view replaces the default toast text, so the toast shows only this layout.
        toast.setView(rootView);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToastRes(Context mContext, int res, @DrawableRes int backgroundId) {
        // Resolves the string resource with the given context before showing it, so a bad id fails
        // here.
        showToast(mContext, mContext.getString(res), backgroundId);
    }

    private static void showSuccessToast(Context mContext, String message) {
        showToast(mContext, message, R.drawable.bg_toast_success);
    }

    private static void showSuccessToastRes(Context mContext, int res) {
        showToastRes(mContext, res, R.drawable.bg_toast_success);
    }

    private static void showWarningToast(Context mContext, String message) {
        showToast(mContext, message, R.drawable.bg_toast_warning);
    }

    private static void showWarningToastRes(Context mContext, int res) {
        showToastRes(mContext, res, R.drawable.bg_toast_warning);
    }

    private static void showDangerToast(Context mContext, String message) {
        showToast(mContext, message, R.drawable.bg_toast_danger);
    }

    private static void showDangerToastRes(Context mContext, int res) {
        showToastRes(mContext, res, R.drawable.bg_toast_danger);
    }

    private static void vibrate(Context context) {
        // The vibrator comes from the context's system service; vibrate(200) runs a single pulse
        // of that many milliseconds.
        Vibrator v = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrate for 200 milliseconds
        v.vibrate(200);
    }

}
