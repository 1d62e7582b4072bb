/*
 * Hosts the game section: a ViewPager with one GameCategoryFragment page per tab title, linked to
 * a tab strip, plus a search button and a button that reloads game areas. On start it requests the
 * areas and observes them. Each load replaces the local area list and saves it to GameManager.
 */
package com.obrivex.yinli.home.fragment;

import com.gyf.immersionbar.ImmersionBar;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BaseFragment;
import com.obrivex.yinli.bean.AreaBean;
import com.obrivex.yinli.binding.TabBinding;
import com.obrivex.yinli.manager.GameManager;
import com.obrivex.yinli.home.game.GameViewModelWrapper;
import com.obrivex.yinli.ui.gamelist.GameCategoryFragment;
import com.obrivex.yinli.ui.search.activity.SearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏-指示器切换Tab页
 */
public class GameTabsFragment extends BaseFragment<TabBinding> {

    private TabAdapter tabAdapter;
    // 游戏分区数据
    private List<AreaBean> areaList = new ArrayList<>();
    // ViewPager管理的Fragments
    private ArrayList<Fragment> fragments = new ArrayList<>();
    // Tab标题数组
    private String[] tabTitles = {"热门游戏", "外服游戏", "国服游戏"};
    // 游戏ViewModelWrapper
    private GameViewModelWrapper viewModel = new GameViewModelWrapper();
    private final View.OnClickListener clickListener = view -> onViewClick(view);

    private void observeAreas() {
        viewModel.areaList.observe(this, this::onAreasChanged);
    }

    // 分区加载成功 保存
    private void onAreasChanged(List<AreaBean> areaBeans) {
        // The list is replaced, not merged, so GameManager is given the whole latest set on each
        // load.
        areaList.clear();
        areaList.addAll(areaBeans);
        GameManager.getInstance().saveGameAreas(areaList);
    }

    @SuppressLint("NonConstantResourceId")
    private void onViewClick(View v) {
        // Repeat clicks on the same view within 1000 ms are ignored.
        if (!DebouncingUtils.isValid(v, 1000)) return;
        switch (v.getId()) {
            //搜索
            case R.id.iconSearch:
                SearchActivity.start(getActivity());
                break;
            // A reload comes back through the same areaList observer, so the new result replaces
            // and saves the areas again.
            case R.id.iconView:
                // 重新获取分区
                viewModel.loadAreas();
                break;
        }
    }

    public static GameTabsFragment newInstance() {
        Bundle args = new Bundle();
        GameTabsFragment fragment = new GameTabsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar immersionBar = ImmersionBar.with(getActivity());
        immersionBar.statusBarDarkFont(false);
        immersionBar.init();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_game;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.panel);
        // 设置点击监听
        binding.iconView.setOnClickListener(clickListener);
        binding.iconSearch.setOnClickListener(clickListener);
        // 初始化Frament
        for (int i = 0; i < tabTitles.length; i++) {
            // One page per title, each given its tab index, so page i shows under tabTitles[i].
            fragments.add(GameCategoryFragment.newInstance(i));
        }
        // The child fragment manager makes the pages owned by this fragment rather than by the
        // activity.
        tabAdapter = new TabAdapter(getChildFragmentManager());
        binding.viewPager.setAdapter(tabAdapter);
        binding.viewPager.setId(binding.viewPager.getId());
        // 关联ViewPager 切换页
        binding.tabLayout.setViewPager(binding.viewPager);
        // 加载分区信息
        viewModel.loadAreas();
        // 监听分区
        observeAreas();
    }

    /**
     * viewpager适配器
     */
    private class TabAdapter extends FragmentPagerAdapter {

        /**
         * Because destroyItem is overridden with an empty body, pages that scroll out of range are
         * kept instead of being detached by FragmentPagerAdapter.
         */
        public TabAdapter(FragmentManager fm) {
            super(fm);
        }

        // 页数
        @Override
        public int getCount() {
            // The count comes from fragments while the titles come from tabTitles, so the two must
            // stay the same length; initView builds one fragment per title.
            return fragments.size();
        }

        // 页标题
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        // 页对应的Fragment
        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance, so the adapter never creates pages itself.
            return fragments.get(position);
        }

        // 不销毁页
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }
    }
}
