/*
 * Starts acceleration for a game passed in as a serialized GameBean. initView shows the first game
 * from GameManager's speed list, and a click on the statusText id stops the proxy and asks the
 * view model for a line in the argument game's region. When lineInfo emits, onLineSelected fills
 * the argument game with the line's details, registers it with GameManager and posts it on
 * "to_game_speed". One second later SpeedActivity is opened for that game and the dialog
 * dismisses. Repeat clicks on the same view within one second are ignored.
 */
package com.obrivex.yinli.ui.dialog.speed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.proxy.VpnMgr;
import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BasesDialogFragemnt;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.bean.LineBean;
import com.obrivex.yinli.binding.GameItemBinding;
import com.obrivex.yinli.common.LiveDataBus;
import com.obrivex.yinli.image.ImageLoadHelper;
import com.obrivex.yinli.manager.GameManager;
import com.obrivex.yinli.home.game.GameViewModelWrapper;
import com.obrivex.yinli.ui.speed.activity.SpeedActivity;

public class SpeedStartDialog extends BasesDialogFragemnt<GameItemBinding> {

  @SuppressLint("NonConstantResourceId")
  private final View.OnClickListener onClickListener = view -> onClick(view);
  private GameViewModelWrapper viewModel = new GameViewModelWrapper();
  /**
   * Read from the "bean" argument; this is the object updated with line details and handed to
   * SpeedActivity, which may differ from the bean bound to the header.
   */
  private GameBean game;

  public static SpeedStartDialog newInstance(GameBean game) {
    Bundle args = new Bundle();
    args.putSerializable("bean", game);
    SpeedStartDialog fragment = new SpeedStartDialog();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_speed_in;
  }

  @Override
  protected void initView() {
    game = (GameBean) getArguments().getSerializable("bean");
    binding.timeView.setOnClickListener(onClickListener);
    binding.statusView.setOnClickListener(onClickListener);
    // Binds the first entry of GameManager's speed games, not the argument; get(0) requires that
    // list to hold at least one game.
    GameBean bean = GameManager.getInstance().getSpeedGames().get(0);
    binding.setGame(bean);
    ImageLoadHelper.loadRoundedCorners(binding.iconView, bean.getImg2(), 6);
    observeLine();
  }

  private void observeLine() {
    viewModel.lineInfo.observe(this, this::onLineSelected);
  }

  private void onLineSelected(LineBean lineBean) {
    // The area fields are copied from the game's own zone name and region. Only the line id, name,
    // ip and port come from lineBean.
    this.game.setArea(game.getZoneName());
    this.game.setAreaVal(game.getRegion());
    this.game.setLineName(lineBean.getName());
    this.game.setLineId(lineBean.getId());
    this.game.setLineIp(lineBean.getIp());
    this.game.setLineport(lineBean.getPort());
    GameManager.getInstance().addSpeedGame(this.game);
    LiveDataBus.get().with("to_game_speed").postValue(game);
    // The delayed task runs on the UI thread and starts SpeedActivity from
    // ActivityUtils.getTopActivity() instead of this fragment's host; the dismiss also happens
    // then.
    ThreadUtils.runOnUiThreadDelayed(this::startSpeedActivity, 1000);
  }

  @Override
  public boolean isCancelable() {
    return true;
  }

  private void onClick(View view) {
    // DebouncingUtils.isValid rejects a second click on the same view within 1000 ms, so a double
    // tap cannot stop the proxy or request a line twice.
    if (!DebouncingUtils.isValid(view, 1000))
      return;
    switch (view.getId()) {
      case R.id.characterText:
        dismissAllowingStateLoss();
        break;
      case R.id.statusText:
        // The proxy is stopped before the line request is sent.
        VpnMgr.INSTANCE.stopProxy();
        viewModel.loadLine(game.getRegion());
        break;
    }
  }

  private void startSpeedActivity() {
    SpeedActivity.start(ActivityUtils.getTopActivity(), game, false);
    dismissAllowingStateLoss();
  }
}
