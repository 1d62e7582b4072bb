/*
 * Shows the speed-up session for one game: it connects to the game's line, sends credentials,
 * starts a V2Ray VPN from the returned key, then offers launch, stop and support actions. Shared
 * state lives in the static GameManager.proxyState, which vpnListener, the VpnMgr callback and
 * onDestroy all read. In a fresh session, initView sets CONNECTING and calls PacketSender.connect.
 * Listener method e sends the user's credentials, and m parses the key and calls
 * startProxyWithKey. On CONNECTED, showConnectedUi enables the controls, while DISCONNECTED or
 * INVALID close the screen.
 */
package com.obrivex.yinli.ui.speed.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.easysocket.entity.OriginReadData;
import com.gyf.immersionbar.ImmersionBar;
import com.proxy.OutboundBean;
import com.proxy.ProxyState;
import com.proxy.ServerBean;
import com.proxy.SettingsBean;
import com.proxy.VpnError;
import com.proxy.VpnMgr;
import com.proxy.VpnType;
import com.proxy.v2rayutils.V2RayJsonUtils;
import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BaseActivity;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.bean.GameStatusBean;
import com.obrivex.yinli.bean.KeyBean;
import com.obrivex.yinli.bean.WebBean;
import com.obrivex.yinli.binding.ProfileBinding;
import com.obrivex.yinli.common.GoCode;
import com.obrivex.yinli.common.LiveDataBus;
import com.obrivex.yinli.home.game.GameViewModelWrapper;
import com.obrivex.yinli.manager.GameManager;
import com.obrivex.yinli.manager.SettingsStore;
import com.obrivex.yinli.manager.UserStore;
import com.obrivex.yinli.image.ImageLoadHelper;
import com.obrivex.yinli.net.socket.PacketSender;
import com.obrivex.yinli.ui.web.activity.UrlWebActivity;

import e.b.g.b.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SpeedActivity extends BaseActivity<ProfileBinding> {
    /**
     * Set when e runs during connecting. onDestroy pairs it with CONNECTING to decide whether to
     * call c(false) and b().
     */
    private boolean hasConnected = false;
    private final GameViewModelWrapper viewModel = new GameViewModelWrapper();

    private GameBean gameBean;
    /**
     * True when the intent says the session already runs. showConnectedUi sets it after its
     * one-time work, so that work happens at most once, and updateTime writes only while it is
     * true.
     */
    private boolean connectedFromIntent;
    /**
     * Becomes true on CONNECTED. The 30-second check closes the screen if it is still false.
     */
    private boolean connected = false;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The intent must carry a GameBean under "bean", as start() builds it.
        gameBean = (GameBean) getIntent().getSerializableExtra("bean");
        connectedFromIntent = getIntent().getBooleanExtra("boolean", false);
        ImmersionBar.with(mActivity).statusBarDarkFont(false).init();

        BarUtils.addMarginTopEqualStatusBarHeight(binding.rootLayout);

        // levelBadge opens this support URL, so the badge is hidden when the URL is empty.
        if (ObjectUtils.isEmpty(SettingsStore.getInstance().getInitBean().getServiceYunque())) {
            binding.levelBadge.setVisibility(View.GONE);
        }

        binding.coinText.setText("加速详情");

        binding.vipBadge.setOnClickListener(clickListener);
        binding.levelBadge.setOnClickListener(clickListener);
        binding.levelText.setOnClickListener(clickListener);
        binding.vipText.setOnClickListener(clickListener);
        findViewById(R.id.reportText).setOnClickListener(v -> GoCode.gameFeedbackDialog(mActivity, gameBean.getGameName()));

        // Back (vipBadge), stop (levelText) and launch (vipText) stay disabled until
        // showConnectedUi enables them.
        binding.vipBadge.setEnabled(false);
        binding.vipText.setEnabled(false);
        binding.levelText.setEnabled(false);

        binding.vipText.setSelected(false);
        binding.levelText.setSelected(false);

        // Allows 30 000 ms for connecting and closes the screen if connected is still false by
        // then. This is scheduled for reopened sessions too, where connected is already true.
        ThreadUtils.runOnUiThreadDelayed(this::exitIfNotConnected, 30 * 1000);

        binding.idText.setText(gameBean.getGameName() + "(" + gameBean.getZoneName() + ")");
        ImageLoadHelper.loadTransformed(binding.avatarView, gameBean.getImg2());

        // A fresh session marks CONNECTING, shows the connecting frame, opens a socket to the line
        // ip and port, and passes vpnListener to e.b.b.g().h.
        if (!connectedFromIntent) {
            GameManager.proxyState = ProxyState.CONNECTING;
            binding.svgaBadge.setVisibility(View.VISIBLE);
            binding.svgaFrame.setVisibility(View.INVISIBLE);

            PacketSender.connect(mActivity, gameBean.getLineIp(), gameBean.getLineport());
            e.b.b.g().h(vpnListener);
        } else {
            // 如果是通过intent显示，则说明已经开始加速
            GameManager.proxyState = ProxyState.CONNECTED;
            connected = true;
            showConnectedUi();
        }

        // 更新连接时间
        LiveDataBus.get().with("game_app_speed_time", String.class).observe(this, this::updateTime);

        observeLog();
        observeVpnState();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_speed;
    }

    /**
     * Method e sends credentials, m turns the reply into a key and starts the proxy, and l only
     * logs. The other three ignore their input.
     */
    private final d_2 vpnListener = new d_2() {
        @Override
        public void e(com.easysocket.entity.a connectionInfo) {
            // Nothing is sent once the state is CONNECTED or DISCONNECTED, so credentials go out
            // only while connecting.
            if (GameManager.proxyState == ProxyState.CONNECTED || GameManager.proxyState == ProxyState.DISCONNECTED) {
                return;
            }
            hasConnected = true;
            // A missing user closes the screen with a toast before anything is sent.
            if (ObjectUtils.isEmpty(UserStore.getInstance().getUser())) {
                ToastUtils.showShort("数据出错，请重新连接");
                finish();
                return;
            }
            PacketSender.sendPacket(UserStore.getInstance().getUser().getUsername(), UserStore.getInstance().getUser().getPassword());
        }

        @Override
        public void l(com.easysocket.entity.a connectionInfo, boolean isNeedReconnect) {
            LogUtils.d("连接失败");
        }

        @Override
        public void j(com.easysocket.entity.a info, OriginReadData data) {

        }

        @Override
        public void h(com.easysocket.entity.a info, byte[] data) {

        }

        @Override
        public void m(com.easysocket.entity.a info, String data) {
            // Replies that arrive after the proxy is up are ignored.
            if (GameManager.proxyState == ProxyState.CONNECTED) {
                return;
            }

            // Any reply lacking the substring "key" is treated as a failure and closes the screen.
            // Otherwise it is parsed as JSON into KeyBean.
            if (!data.contains("key")) {
                ToastUtils.showShort("连接出错,请重新连接");
                finish();
                return;
            }

            KeyBean keyBean = GsonUtils.fromJson(data, KeyBean.class);
            startProxyWithKey(keyBean.getKey());
        }

        @Override
        public void b(com.easysocket.entity.a info, boolean isNeedReconnect) {

        }
    };

    /**
     * The server port is the line port plus 10, so line port 8000 becomes "8010", matching the
     * outbound that buildV2rayConfig builds.
     */
    private void startVpn(String v2rayConfigJson, GameBean gameBean) {
        VpnMgr.INSTANCE.getProxyConfig().setV2rayConfigJson(v2rayConfigJson);
        VpnMgr.INSTANCE.getProxyConfig().setVpnType(VpnType.V2RAY);
        VpnMgr.INSTANCE.getProxyConfig().setServerAddress(gameBean.getLineIp());
        VpnMgr.INSTANCE.getProxyConfig().setServerPort("" + (gameBean.getLineport() + 10));
        VpnMgr.INSTANCE.startProxy();
    }

    /**
     * Stores the logs value returned for this session in GameManager.
     */
    private void observeLog() {
        viewModel.speedLog.observe(this, (speedLogBean -> {
            GameManager.getInstance().setLogId(speedLogBean.getLogs());
        }));
    }

    private void exitIfNotConnected() {
        if (!connected) {
            finish();
        }
    }

    /**
     * Updates posted while a fresh session is still connecting are dropped, because
     * connectedFromIntent becomes true only in showConnectedUi.
     */
    private void updateTime(String value) {
        if (!connectedFromIntent) {
            return;
        }
        binding.timeText.setText(value);
    }

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = this::onClick;

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.levelBadge:
                UrlWebActivity.start(mActivity, new WebBean("客服", SettingsStore.getInstance().getInitBean().getServiceYunque()));
                break;
            case R.id.levelText:
                // This only asks VpnMgr to stop. The screen closes when the DISCONNECTED callback
                // arrives.
                VpnMgr.INSTANCE.stopProxy();
                break;
            case R.id.vipText:
                launchGame();
                break;
            case R.id.vipBadge:
                finish();
                break;
        }
    }

    /**
     * Each state is written to the shared GameManager.proxyState first, so other screens see it.
     */
    private void onProxyStateChanged(ProxyState state, VpnError error) {
        GameManager.proxyState = state;
        if (state == ProxyState.CONNECTING) {
            LogUtils.d("加速中...");
        } else if (state == ProxyState.CONNECTED) {
            GameManager.proxyState = ProxyState.CONNECTED;
            connected = true;

            showConnectedUi();

            // The help dialog appears until it has been shown once. autoLaunchGame returns early
            // while that flag is unset.
            if (!SettingsStore.getInstance().isSpeedHelpShown()) {
                GoCode.speedHelpDialog(mActivity);
            }
        } else if (state == ProxyState.DISCONNECTING) {
            LogUtils.d("断开中...");
        } else if (state == ProxyState.DISCONNECTED) {
            LogUtils.d("断开成功");
            GameManager.proxyState = ProxyState.DISCONNECTED;
            // Clears the current game, then announces the stop with the package name on both
            // LiveDataBus and BusUtils.
            GameManager.currentGameId = "";
            GameManager.currentGameName = "";

            LiveDataBus.get().with("game_app_speed_stop").postValue(gameBean.getPackages().getName());
            BusUtils.post("game_app_speed_stop", gameBean.getPackages().getName());

            // When e.b.b.g().f().a() returns 2, c(false) and b() are called, the same pair
            // onDestroy uses.
            if (e.b.b.g().f().a() == 2) {
                e.b.b.g().c(false);
                e.b.b.g().b();
            }

            finish();
        } else if (state == ProxyState.INVALID) {
            // error is read only in this branch.
            LogUtils.d("test INVALID", error.getCode() + "   " + error.getMsg());
            ToastUtils.showShort("加速出错，请重新加速");
            finish();
        }
    }

    /**
     * Runs 1000 ms after the first connect, and launches only when help has been shown and
     * auto-run is on.
     */
    private void autoLaunchGame() {

        if (!SettingsStore.getInstance().isSpeedHelpShown()) {
            return;
        }

        if (SettingsStore.getInstance().isAutoRun()) {
            ToastUtils.showShort("正在为您打开游戏");
            launchGame();
        }
    }

    private void launchGame() {
        // jsType 1 launches an installed app by package name. Any other value opens jsUrl in
        // UrlWebActivity.
        if (gameBean.getJsType() == 1) {
            if (gameBean.getType() == 1) {
                // For type 1, pendingItems are matched to the game by name. No match means not
                // installed, several matches open the chooser dialog, and exactly one falls
                // through to the launch.
                List items = new ArrayList<>();
                for (int i = 0; i < SettingsStore.getInstance().pendingItems.size(); i++) {
                    if (gameBean.getGameName().equals(SettingsStore.getInstance().pendingItems.get(i).getName())) {
                        items.add(SettingsStore.getInstance().pendingItems.get(i));
                    }
                }
                // the apps are matched by name: Gson cannot write their icons
                if (items.isEmpty()) {
                    ToastUtils.showShort("请先安装该游戏");
                    return;
                }
                if (items.size() > 1) {
                    GoCode.speedAppsDialog(mActivity, gameBean.getGameName());
                    return;
                }
            } else {
                // For other types, the package must be installed before launching.
                if (!com.blankj.utilcode.util.AppUtils.isAppInstalled(gameBean.getPackages().getName())) {
                    ToastUtils.showShort("请先安装该游戏");
                    return;
                }
            }
            com.blankj.utilcode.util.AppUtils.launchApp(gameBean.getPackages().getName());
        } else {
            UrlWebActivity.start(mActivity, new WebBean(gameBean.getGameName(), gameBean.getJsUrl()));
        }
    }

    /**
     * When disconnected, all three fields read 0, and signText is set only in that case. Otherwise
     * ping and fps are each random in 20 to 39, since nextInt(20) gives 0 to 19 and 20 is added.
     */
    private void refreshSpeedStats() {
        if (GameManager.proxyState == ProxyState.DISCONNECTED) {
            binding.nickText.setText("0");
            binding.signText.setText("0");
            binding.expireText.setText("0");
            return;
        }
        Random random = new Random();
        int ping = random.nextInt(20) + 20;
        int fps = random.nextInt(20) + 20;
        binding.nickText.setText(String.valueOf(ping));
        binding.expireText.setText(String.valueOf(fps));
    }

    /**
     * Builds one shadowsocks outbound to the line ip at port line+10. The password comes from a
     * string resource, and the reply's key is passed as the fourth argument.
     */
    private String buildV2rayConfig(GameBean gameBean, String key) {
        V2RayJsonUtils v2RayJsonUtils = new V2RayJsonUtils();
        List<ServerBean> list = new ArrayList<>();
        list.add(new ServerBean(
                gameBean.getLineIp(),
                getResources().getString(R.string.password),
                false,
                key,
                "email",
                gameBean.getLineport() + 10,
                0
        ));

        SettingsBean settingsBean = new SettingsBean(
                "",
                true,
                list
        );

        v2RayJsonUtils.setOutboundBean(new OutboundBean("shadowsocks", settingsBean, ""));
        return v2RayJsonUtils.create();
    }

    private void observeVpnState() {
        VpnMgr.INSTANCE.setVpnCallback(this::onProxyStateChanged);
    }

    /**
     * Enables the controls, swaps the connecting frame for the connected one and fills the stats.
     * In a fresh session, the first call also loads the speed log (getGameId must parse as an
     * int), broadcasts game_app_speed_in and schedules autoLaunchGame after 1000 ms.
     */
    private void showConnectedUi() {
        binding.vipBadge.setEnabled(true);
        binding.vipText.setEnabled(true);
        binding.levelText.setEnabled(true);

        binding.svgaBadge.setVisibility(View.INVISIBLE);
        binding.svgaFrame.setVisibility(View.VISIBLE);

        binding.levelText.setSelected(true);
        binding.vipText.setSelected(true);

        refreshSpeedStats();

        if (!connectedFromIntent) {
            viewModel.loadSpeedLog(Integer.parseInt(gameBean.getGameId()), gameBean.getLineId(), gameBean.getLineName());
            connectedFromIntent = true;

            BusUtils.post("game_app_speed_in", new GameStatusBean(ProxyState.CONNECTED, gameBean.getPackages().getName(), gameBean.getGameName()));

            ThreadUtils.runOnUiThreadDelayed(this::autoLaunchGame, 1000);
        }
    }

    /**
     * With connected true, an existing session is reopened without reconnecting.
     */
    public static void start(Activity activity, GameBean speedBean, boolean connected) {
        Intent intent = new Intent(activity, SpeedActivity.class);
        intent.putExtra("bean", speedBean);
        intent.putExtra("boolean", connected);
        activity.startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If the screen closes while still connecting, after e has run, it calls c(false) and b()
        // on e.b.b.g().
        if (GameManager.proxyState == ProxyState.CONNECTING && hasConnected) {
            e.b.b.g().c(false);
            e.b.b.g().b();
        }
    }

    /**
     * Type 1 uses getDnsChina and other types use getDnsAbroad. jsType 1 allows only the trimmed
     * game package, and other values allow com.android.vending. The config is built and the VPN
     * started afterwards.
     */
    private void startProxyWithKey(String key) {
        String packageName = gameBean.getPackages().getName().trim();
        if (gameBean.getType() == 1) {
            VpnMgr.INSTANCE.getProxyConfig().setTunDnsServer1(SettingsStore.getInstance().getInitBean().getDnsChina());
        } else {
            VpnMgr.INSTANCE.getProxyConfig().setTunDnsServer1(SettingsStore.getInstance().getInitBean().getDnsAbroad());
        }

        if (gameBean.getJsType() == 1) {
            VpnMgr.INSTANCE.getProxyConfig().setAllowed(packageName);
        } else {
            VpnMgr.INSTANCE.getProxyConfig().setAllowed("com.android.vending");
        }

        String v2rayConfigJson = buildV2rayConfig(gameBean, key);
        startVpn(v2rayConfigJson, gameBean);
    }
}
