package com.obrivex.yinli.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.obrivex.yinli.view.FlikerProgressBar;
import com.obrivex.yinli.view.ZipProgressBar;

/**
 * The sections of a game's action button, one shown at a time: download or update (gameDown),
 * download progress (gameDownLayout), unzip progress (gameZipLayout), installing, speed, speed with
 * an area (gameAreaLayout: its label and area choice), the session timer and not downloadable.
 */
public abstract class BaseProgressBinding extends ViewDataBinding {

    public final FlikerProgressBar gameDownProgress;
    public final ZipProgressBar gameZipProgress;
    public final View gameSelectArea;
    public final View gameDownLayout;
    public final View gameSpeed;
    public final View gameAreaLayout;
    public final View gameZipLayout;
    public final TextView gameArea;
    public final TextView gameDown;
    public final TextView gameDownPercent;
    public final View gameNoDown;
    public final TextView gameTime;
    public final View gameInstalling;
    public final TextView gameZipPercent;

    protected BaseProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
            FlikerProgressBar gameDownProgress, ZipProgressBar gameZipProgress, View gameSelectArea,
            View gameDownLayout, View gameSpeed, View gameAreaLayout, View gameZipLayout, TextView gameArea,
            TextView gameDown, TextView gameDownPercent, View gameNoDown, TextView gameTime,
            View gameInstalling, TextView gameZipPercent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gameDownProgress = gameDownProgress;
        this.gameZipProgress = gameZipProgress;
        this.gameSelectArea = gameSelectArea;
        this.gameDownLayout = gameDownLayout;
        this.gameSpeed = gameSpeed;
        this.gameAreaLayout = gameAreaLayout;
        this.gameZipLayout = gameZipLayout;
        this.gameArea = gameArea;
        this.gameDown = gameDown;
        this.gameDownPercent = gameDownPercent;
        this.gameNoDown = gameNoDown;
        this.gameTime = gameTime;
        this.gameInstalling = gameInstalling;
        this.gameZipPercent = gameZipPercent;
    }
}
