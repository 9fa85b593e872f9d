/*
 * Stand-in for com.a.a.a.p, a page transformer of unknown origin: a zoom-out effect. A page fades
 * to half and shrinks to 85% as it moves one page away; pages further off are hidden (alpha 0).
 */
package com.a.a.a;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class p implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        float offset = Math.abs(position);
        if (offset > 1) {
            page.setAlpha(0f);
            return;
        }
        float scale = 1 - 0.15f * offset;
        page.setAlpha(1 - 0.5f * offset);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
