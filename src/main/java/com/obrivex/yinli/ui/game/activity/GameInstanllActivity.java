package com.obrivex.yinli.ui.game.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.proxy.ProxyState;
import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BaseActivity;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.binding.GameCardBinding;
import com.obrivex.yinli.common.GoCode;
import com.obrivex.yinli.common.LiveDataBus;
import com.obrivex.yinli.manager.GameManager;
import com.obrivex.yinli.image.ImageLoadHelper;
import com.obrivex.yinli.ui.speed.activity.SpeedActivity;

/**
 * Card for a game. Speeding it either opens the running session or hands the game off through
 * "to_game_speed".
 */
public class GameInstanllActivity extends BaseActivity<GameCardBinding> {
    private GameBean gameBean;

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = v -> {
      onClick(v);
    };

    private void onClick(View v){
        switch (v.getId()){
            // Tapping timeText or avatar only closes the card.
            case R.id.timeText:
            case R.id.avatar:
                finish();
                break;
            case R.id.zoneText:
                // When connected, a match on both package name and game name reopens
                // SpeedActivity. Any other game goes to GoCode.gameSpeedDialog instead.
                if(GameManager.proxyState == ProxyState.CONNECTED){
                    // currentGameId and currentGameName must be non-null here, or equals throws.
                    if(GameManager.currentGameId.equals(gameBean.getPackages().getName())
                            && GameManager.currentGameName.equals(gameBean.getGameName())){
                        SpeedActivity.start(mActivity, gameBean, true);
                    }else{
                        GoCode.gameSpeedDialog(mActivity, gameBean);
                    }
                }else{
                    // When not connected, the game is posted on "to_game_speed", a value of 1 is
                    // stored under the same key, and the card closes.
                    LiveDataBus.get().with("to_game_speed").postValue(gameBean);
                    BusUtils.post("to_game_speed", 1);
                    finish();
                }
                break;
        }
    }

    public static void start(Activity activity, GameBean gameBean){
        Intent intent = new Intent(activity, GameInstanllActivity.class);
        intent.putExtra("bean", gameBean);
        activity.startActivity(intent);
    }

    @Override
    protected void initView(Bundle bundle) {
        ImmersionBar immersionBar = ImmersionBar.with(mActivity);
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
        // The "bean" extra is required. The binding and the image load below both dereference it.
        gameBean = (GameBean)getIntent().getSerializableExtra("bean");

        BarUtils.addMarginTopEqualStatusBarHeight(binding.container);
        binding.avatar.setOnClickListener(clickListener);
        binding.timeText.setOnClickListener(clickListener);
        binding.zoneText.setOnClickListener(clickListener);
        binding.setGameBean(gameBean);
        ImageLoadHelper.loadRoundedCorners(binding.badge, gameBean.getImg2(), 6);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_game_instanll;
    }
}
