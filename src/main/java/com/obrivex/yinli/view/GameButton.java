/*
 * A game action control whose visible part is chosen by a state string. setType shows exactly the
 * sub-views that match the state, and the other setters fill in progress, time and area text.
 * setGame binds the game and subscribes to two LiveDataBus channels, "game_app_speed_time" and
 * "game_app_down_in"; events that match this game switch the control to the speeding or
 * downloading state and update the game's status. Taps on the area views post the bound game on
 * BusUtils. setGame must run before any event arrives, since the handlers read the game field.
 */
package com.obrivex.yinli.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.obrivex.yinli.R;
import com.obrivex.yinli.bean.ApkInfoBean;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.binding.BaseProgressBinding;
import com.obrivex.yinli.common.ApkStatus;
import com.obrivex.yinli.common.LiveDataBus;
import com.obrivex.yinli.manager.GameManager;

public class GameButton extends LinearLayout {
    private GameBean game;
    private BaseProgressBinding binding;
    private Context context;

    public GameButton(Context context) {
        super(context);
        this.context = context;
        initBinding();
    }

    private void initBinding() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, the inflated layout becomes a child of this LinearLayout.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_game_button, this, true);
    }

    private void onSpeedTimeUpdate(String time) {
        // Acts only when the package name matches GameManager.currentGameId and the game name
        // matches GameManager.currentGameName. The trimmed time is then shown in the speeding
        // state, and the game is marked SPEEDIN.
        if (game.getPackages().getName().equals(GameManager.currentGameId) && game.getGameName().equals(GameManager.currentGameName)) {
            setType("game_app_speed_in");
            setTime(time.trim());
            game.setApkStatus(ApkStatus.SPEEDIN);
        }
    }

    private void onDownloadUpdate(ApkInfoBean bean) {
        // Games with no package name skip every download event.
        if(ObjectUtils.isEmpty(game.getPackages().getName())){
            return;
        }
        // A matching package switches the control to the downloading state, marks the game
        // DOWLOADING and shows the event's progress.
        if (game.getPackages().getName().equals(bean.getPackageName())) {
            setType("game_app_down_in");
            game.setApkStatus(ApkStatus.DOWLOADING);
            setDownProgress(bean.getProgress());
        }
    }

    private void onSpeedAreaClick(View v) {
        // The tag "game_area_speec" is what receivers subscribe to, so it must stay exactly as
        // written.
        BusUtils.post("game_area_speec",game);
    }

    private void onSelectAreaClick(View v) {
        BusUtils.post("game_select_area",game);
    }

    /**
     * The area row and the speed button are kept mutually exclusive: true shows the area, false
     * shows the speed button.
     */
    public void setAll(boolean isStart) {
        binding.gameAreaLayout.setVisibility(isStart ? View.VISIBLE : View.GONE);
        binding.gameSpeed.setVisibility(isStart ? View.GONE : View.VISIBLE);
    }

    public void setDownProgress(int progress) {
        binding.gameDownProgress.setProgress(progress);
        // Progress 42 shows as "42%"; the value is passed to the bar unchanged.
        binding.gameDownPercent.setText(progress + "%");
    }

    public void setGame(GameBean game) {
        this.game = game;

        LiveDataBus.get()
                .with("game_app_speed_time", String.class)
                .observe((LifecycleOwner) context, (time) -> onSpeedTimeUpdate(time));

        LiveDataBus.get()
                .with("game_app_down_in", ApkInfoBean.class)
                .observe((LifecycleOwner) getContext(), (bean) -> onDownloadUpdate(bean));
    }

    public void setGameArea(String area) {
        // A null or empty area falls back to a fixed label.
        binding.gameArea.setText(ObjectUtils.isEmpty(area) ? "加速" : area);
    }

    public void setTime(String time) {
        binding.gameTime.setText(time);
    }

    public void setType(String type) {
        // Only three states change a label here. For "game_app_pause", the percent text becomes
        // the paused label and the bar keeps its last value.
        switch (type) {

            case "game_app_update":

                binding.gameDown.setText(context.getResources().getString(R.string.game_update));
                break;
            case "game_app_down":
                binding.gameDown.setText(context.getResources().getString(R.string.game_download));
                break;
            case "game_app_pause":
                binding.gameDownPercent.setText(context.getResources().getString(R.string.game_paused));
                break;
            default:
                break;
        }
        // Every visibility below is recomputed from type, so an unknown state hides all eight
        // views. "game_app_speed" and "game_app_success" both show the speed button and the area
        // row.
        binding.gameDown.setVisibility((type.equals("game_app_down") || type.equals("game_app_update")) ? View.VISIBLE : View.GONE);
        binding.gameDownLayout.setVisibility((type.equals("game_app_down_in") || type.equals("game_app_pause")) ? View.VISIBLE : View.GONE);
        binding.gameInstalling.setVisibility((type.equals("game_apk_unzip_success")) ? View.VISIBLE : View.GONE);
        binding.gameZipLayout.setVisibility((type.equals("game_app_zip_in")) ? View.VISIBLE : View.GONE);
        binding.gameSpeed.setVisibility((type.equals("game_app_speed") || type.equals("game_app_success")) ? View.VISIBLE : View.GONE);
        binding.gameAreaLayout.setVisibility((type.equals("game_app_speed") || type.equals("game_app_success")) ? View.VISIBLE : View.GONE);
        binding.gameTime.setVisibility((type.equals("game_app_speed_in")) ? View.VISIBLE : View.GONE);
        binding.gameNoDown.setVisibility((type.equals("game_app_no_down")) ? View.VISIBLE : View.GONE);

        // The listeners are set again on every setType call, replacing the earlier ones.
        binding.gameArea.setOnClickListener(v -> onSpeedAreaClick(v));
        binding.gameSelectArea.setOnClickListener(v -> onSelectAreaClick(v));
    }

    public void setZipProgress(int progress) {
        binding.gameZipProgress.setProgress(progress);
        binding.gameZipPercent.setText(progress + "%");
    }

    public GameButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initBinding();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public GameButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initBinding();
    }
}
