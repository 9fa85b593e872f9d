/* Stand-in for roughike BottomBar's OnTabSelectListener: told the id of each newly selected tab. */
package com.roughike.bottombar;

import androidx.annotation.IdRes;

public interface OnTabSelectListener {

    void onTabSelected(@IdRes int tabId);
}
