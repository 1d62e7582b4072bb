package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrivex.yinli.view.FlikerProgressBar;
import com.obrivex.yinli.view.ZipProgressBar;

/**
 * The sections of a game's action button, one shown at a time: download or update (C), download
 * progress (x: bar u, percent D), unzip progress (A: bar v, percent H), installing (G), speed (y),
 * speed with an area (z: area label B, area choice w), the session timer (F) and not downloadable
 * (E).
 */
public abstract class BaseProgressBinding extends ViewDataBinding {

    public final FlikerProgressBar u;
    public final ZipProgressBar v;
    public final View w;
    public final View x;
    public final View y;
    public final View z;
    public final View A;
    public final TextView B;
    public final TextView C;
    public final TextView D;
    public final View E;
    public final TextView F;
    public final View G;
    public final TextView H;

    protected BaseProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FlikerProgressBar u, ZipProgressBar v, View w, View x, View y, View z, View A, TextView B,
            TextView C, TextView D, View E, TextView F, View G, TextView H) {
        super(_bindingComponent, _root, _localFieldCount);
        this.u = u;
        this.v = v;
        this.w = w;
        this.x = x;
        this.y = y;
        this.z = z;
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
        this.H = H;
    }
}
