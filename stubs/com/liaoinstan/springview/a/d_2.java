/*
 * Stand-in for SpringView's default footer (the "load more" strip).
 */
package com.liaoinstan.springview.a;

import android.content.Context;

public class d_2 {
    private final Context context;

    public d_2(Context context) {
        this.context = context;
    }
}
