/*
 * Stand-in for XPopup's utils: q(context) is the screen height in pixels.
 */
package com.lxj.xpopup.util;

import android.content.Context;

public class e_2 {
    public static int q(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
