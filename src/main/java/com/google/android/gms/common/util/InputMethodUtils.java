/*
 * Wraps the platform InputMethodManager to show, hide, query and restart the soft keyboard for a
 * view. Each helper fetches the manager from the context and returns false or does nothing when
 * the service is unavailable. A true result therefore only means the request was passed to the
 * manager.
 */
package com.google.android.gms.common.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class InputMethodUtils {
    private static InputMethodManager getInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private static boolean showKeyboard(Context context, View view) {
        InputMethodManager imm = getInputMethodManager(context);
        if (imm == null) {
            return false;
        }
        imm.showSoftInput(view, 0);
        return true;
    }

    private static boolean isAcceptingText(Context context) {
        InputMethodManager imm = getInputMethodManager(context);
        if (imm == null) {
            return false;
        }
        return imm.isAcceptingText();
    }

    private static boolean hideKeyboard(Context context, View view) {
        InputMethodManager imm = getInputMethodManager(context);
        if (imm == null) {
            return false;
        }
        // Hiding takes the view's window token rather than the view itself, and flags 0 request no
        // special behaviour.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        return true;
    }

    private static void restartInput(Context context, View view) {
        InputMethodManager imm = getInputMethodManager(context);
        if (imm != null) {
            imm.restartInput(view);
        }
    }

    private InputMethodUtils() {
    }
}
