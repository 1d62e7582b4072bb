/*
 * Stand-in for SpringView's default header (the "pull to refresh" strip).
 */
package com.liaoinstan.springview.a;

import android.content.Context;

public class e_2 {
    private final Context context;

    public e_2(Context context) {
        this.context = context;
    }
}
