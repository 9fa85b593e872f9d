/*
 * Shows and hides the soft keyboard for a given EditText through the system InputMethodManager.
 * The public pair works directly on that field's focus and window token.
 */
package com.soltara.a4kwallpapers.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class KeyboardUtils {

    private static void hideSoftInput(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // With nothing focused, a fresh View is made so that getWindowToken has an object to be
        // called on.
        if (view == null) view = new View(activity);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    private static void setSoftInputMode(Window window) {
        if (window != null) {
            // Asks the window to show the keyboard when it gets focus, and only if a window is
            // given.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    public static void showKeyboard(Context context, EditText etInput) {
        // The field is focused first so that the input method is bound to it before showSoftInput
        // is asked to open the keyboard.
        etInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With SHOW_FORCED the keyboard stays open until it is explicitly hidden.
        imm.showSoftInput(etInput, InputMethodManager.SHOW_FORCED);
    }


    public static void hideKeyboard(Activity activity, EditText etInput) {
        // Focus is dropped before hiding; the field's own window token tells the input method
        // which window to close the keyboard for.
        etInput.clearFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
    }

}
