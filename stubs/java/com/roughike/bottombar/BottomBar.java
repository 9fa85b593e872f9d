/*
 * Stand-in for roughike's BottomBar: a horizontal LinearLayout whose child views (from the layout)
 * are the tabs. A click or selectTabAtPosition selects a tab (selected, alpha 1; others 0.5) and
 * tells the listener its id if it changed; as in the library, a new listener is first told the
 * current tab. The first tab is selected after inflation.
 */
package com.roughike.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class BottomBar extends LinearLayout {

    private OnTabSelectListener listener;
    private int current = -1;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            getChildAt(i).setOnClickListener(v -> selectTabAtPosition(position));
        }
        if (getChildCount() > 0) {
            selectTabAtPosition(0);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        if (listener != null && current >= 0) {
            listener.onTabSelected(getChildAt(current).getId());
        }
    }

    public void selectTabAtPosition(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == position);
            tab.setAlpha(i == position ? 1f : 0.5f);
        }
        if (position != current) {
            current = position;
            if (listener != null) {
                listener.onTabSelected(getChildAt(position).getId());
            }
        }
    }

    public int getCurrentTabPosition() {
        return current;
    }
}
