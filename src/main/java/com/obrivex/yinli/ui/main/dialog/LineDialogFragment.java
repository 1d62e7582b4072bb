/*
 * Bottom popup that lets the user pick a game area in a 4-column grid and then speeds up the game
 * on a line for that area. Confirming asks GameViewModelWrapper for a line by the area's value.
 * When its lineInfo LiveData emits, startSpeed writes the area and line into the GameBean. If the
 * user is logged in, it then registers the game with GameManager, broadcasts it, and opens
 * SpeedActivity; otherwise it opens the login screen.
 */
package com.obrivex.yinli.ui.main.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.e_2;
import com.obrivex.yinli.R;
import com.obrivex.yinli.bean.AreaBean;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.bean.LineBean;
import com.obrivex.yinli.common.LiveDataBus;
import com.obrivex.yinli.home.game.GameViewModelWrapper;
import com.obrivex.yinli.manager.GameManager;
import com.obrivex.yinli.manager.SettingsStore;
import com.obrivex.yinli.ui.login.activity.LoginActivity;
import com.obrivex.yinli.ui.main.adapter.AreaAdapter;
import com.obrivex.yinli.ui.speed.activity.SpeedActivity;

import java.util.ArrayList;
import java.util.List;

public class LineDialogFragment extends BottomPopupView {
    private Context popupContext;
    private RecyclerView recyclerView;
    private TextView confirmButton;
    private AreaAdapter areaAdapter;
    private AreaBean selectedArea;
    /**
     * Used only when built with the three-argument constructor; C() reads it with no null check.
     */
    private GameBean game;
    private List<AreaBean> areas = new ArrayList<>();
    /**
     * Each popup owns its own view model, so only the lines it requested reach its observer.
     */
    private GameViewModelWrapper lineViewModel = new GameViewModelWrapper();

    // 默认构造方法，设置上下文
    public LineDialogFragment(Context context) {
        super(context);
    }

    // 构造方法，设置上下文、选项数据和游戏对象
    public LineDialogFragment(Context context, List<AreaBean> areas, GameBean gameBean) {
        // popupContext must be a LifecycleOwner, because getLine casts it to one to observe
        // lineInfo.
        super(context);
        this.popupContext = context;
        this.areas = areas;
        this.game = gameBean;
    }

    // 重写方法，返回布局资源ID
    @Override
    protected int getImplLayoutId() {
        return R.layout.float_action_dialog_line_layout;
    }

    // 重写方法，返回最大高度（按0.35的比例计算）
    @Override
    protected int getMaxHeight() {
        return (int) (e_2.q(getContext()) * .35f);
    }

    @Override
    protected void D() {

    }

    // 重写方法，初始化视图
    @Override
    protected void C() {
        super.C();
        recyclerView = findViewById(R.id.recyclerview);
        confirmButton = findViewById(R.id.confirm_button);

        // 初始化选择区域
        if (ObjectUtils.isEmpty(game.getArea())) {
            selectedArea = areas.get(0);
            areas.get(0).setSelected(true);
        } else {
            // Every matching name is flagged, and if names repeat, the last match becomes
            // selectedArea.
            for (int i = 0; i < areas.size(); i++) {
                if (areas.get(i).getName().equals(game.getArea())) {
                    areas.get(i).setSelected(true);
                    selectedArea = areas.get(i);
                }
            }
            // A saved area that is none of these (the zone name, say) leaves the first chosen
            if (selectedArea == null) {
                selectedArea = areas.get(0);
                areas.get(0).setSelected(true);
            }
        }

        // 初始化区域适配器
        areaAdapter = new AreaAdapter(areas);

        // 初始化RecyclerView
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(areaAdapter);

        // 设置项点击事件
        areaAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Single choice: only the tapped index stays selected. For example, tapping position 2
            // of 5 clears positions 0, 1, 3 and 4, then the whole grid is redrawn so AreaAdapter
            // shows the new flags.
            selectedArea = areaAdapter.getItem(position);
            for (int i = 0; i < areaAdapter.getData().size(); i++) {
                if (i == position) {
                    areaAdapter.getItem(position).setSelected(true);
                } else {
                    areaAdapter.getItem(i).setSelected(false);
                }
            }
            areaAdapter.notifyDataSetChanged();
        });

        // 设置确认按钮点击事件
        confirmButton.setOnClickListener(v -> lineViewModel.loadLine(selectedArea.getVal()));

        // 获取线路信息
        getLine();
    }

    @Override
    protected void E() {
        super.E();

    }

    // 获取线路信息
    private void getLine() {
        // Each confirm tap triggers loadLine, and every lineInfo emission starts a speed run with
        // the area selected at that moment.
        lineViewModel.lineInfo.observe((LifecycleOwner) popupContext, lineBean -> {
            // 当线路信息发生改变时，启动加速
            startSpeed(lineBean);
        });
    }

    // 启动加速
    private void startSpeed(LineBean lineBean) {
        // 设置游戏对象信息
        game.setArea(selectedArea.getName());
        // The area and line are written into game before the login check, so they stay on the bean
        // even when login is required.
        game.setAreaVal(selectedArea.getVal());
        game.setLineName(lineBean.getName());
        game.setLineId(lineBean.getId());
        game.setLineIp(lineBean.getIp());
        game.setLineport(lineBean.getPort());

        // 检查是否已登录
        if (!SettingsStore.getInstance().isLoggedIn()) {
            LoginActivity.start(ActivityUtils.getTopActivity());
            return;
        }

        // 将游戏对象添加到加速列表中
        GameManager.getInstance().addSpeedGame(game);

        // 发布事件
        LiveDataBus.get().with("to_game_speed").postValue(game);
        // The same key goes out on both buses, with the game on LiveDataBus and a plain 1 on
        // BusUtils.
        BusUtils.post("to_game_speed", 1);

        // 启动加速页面
        SpeedActivity.start(ActivityUtils.getTopActivity(), game, false);
        // setValue delivers at once and must run on the main thread. MyGameAdapter's observers
        // copy these line fields into their matching list item.
        LiveDataBus.get().with("speed_game_area").setValue(game);
        s();
    }
}
