package com.obrivex.yinli.ui.game.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BaseActivity;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.bean.GameTagBean;
import com.obrivex.yinli.binding.GameDetailBinding;
import com.obrivex.yinli.image.ImageLoadHelper;
import com.obrivex.yinli.net.socket.PageSnapHelper;
import com.obrivex.yinli.ui.game.adapter.GameTagAdapter;
import com.obrivex.yinli.ui.game.adapter.GameWabeiAdapter;
import com.obrivex.yinli.home.game.GameViewModelWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail page for one game. The header bar fades in as the page scrolls down.
 */
public class GameDetailActivity extends BaseActivity<GameDetailBinding> {
    private GameBean gameBean;
    private GameTagAdapter tagAdapter;
    private List<GameTagBean> tags = new ArrayList<>();
    private GameWabeiAdapter wabeiAdapter;
    private List<String> wabeiList = new ArrayList<>();
    private GameViewModelWrapper viewModel = new GameViewModelWrapper();

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = v -> {
        switch (v.getId()){
        }
    };

    /**
     * Each emitted detail rebinds the views and replaces the held gameBean.
     */
    private void observeGame(){
        viewModel.gameDetail.observe(this, gameBean -> {
            bindGame(gameBean);
        });
    }
    private void bindGame(GameBean gameBean){
        this.gameBean = gameBean;
        binding.description.setText(gameBean.getDescription());
        binding.titleText.setText(this.gameBean.getName());
        binding.priceText.setText(this.gameBean.getName());
        ImageLoadHelper.loadTransformed(binding.headerImage, this.gameBean.getImg2());
        ImageLoadHelper.loadTransformed(binding.avatarImage, this.gameBean.getImg3());
    }

    /**
     * The header is transparent at the top and fully opaque from 400 px of scroll onward, with
     * linear alpha in between.
     */
    private void onScrollChanged(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY){
        if(scrollY <= 0){
            binding.priceText.setVisibility(View.GONE);
            binding.relatedLayout.setBackgroundColor(getResources().getColor(R.color.white));
            binding.coverImage.setImageResource(R.mipmap.back_icon_fff);
            // Alpha is set after setBackgroundColor, because setting the color resets the drawable
            // to the color's own opacity.
            binding.relatedLayout.getBackground().setAlpha(0);
        }else if(scrollY < 400){
            binding.priceText.setVisibility(View.VISIBLE);
            binding.relatedLayout.setBackgroundColor(getResources().getColor(R.color.color_main_block));
            binding.coverImage.setImageResource(R.mipmap.back_icon);
            // For example, scrollY 200 gives (int)(200 / 400f * 255) = 127, about half opaque.
            binding.relatedLayout.getBackground().setAlpha(((int)(scrollY / 400f * 255)));
        }else{
            binding.priceText.setVisibility(View.VISIBLE);
            binding.relatedLayout.setBackgroundColor(getResources().getColor(R.color.color_main_block));
            binding.coverImage.setImageResource(R.mipmap.back_icon);
            binding.relatedLayout.getBackground().setAlpha(255);
        }
    }

    private void setScrollListener() {
        binding.scrollView.setOnScrollChangeListener((View.OnScrollChangeListener) this::onScrollChanged);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.commentLayout);

        // The "bean" extra, or a push's game id (an int under "string") to load the game by.
        gameBean = (GameBean)getIntent().getSerializableExtra("bean");
        if (gameBean == null) {
            gameBean = new GameBean();
            gameBean.setGameId(String.valueOf(getIntent().getIntExtra("string", 0)));
        }
        gameBean.getPackages();

        binding.subtitleText.setOnClickListener(clickListener);

        // Three identical tags and five empty image entries fill the lists before any detail
        // loads.
        for(int i=0;i<3;i++){
            GameTagBean gameTagBean = new GameTagBean();
            gameTagBean.setName("战术卡牌");
            tags.add(gameTagBean);
        }
        tagAdapter = new GameTagAdapter(tags);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.relatedList.setLayoutManager(layoutManager);
        binding.relatedList.setAdapter(tagAdapter);

        for(int i=0;i<5;i++){
            wabeiList.add("");
        }
        wabeiAdapter = new GameWabeiAdapter(wabeiList);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mActivity);
        layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.commentList.setLayoutManager(layoutManager2);
        binding.commentList.setAdapter(wabeiAdapter);

        // The comment strip snaps through PageSnapHelper as it scrolls horizontally.
        PageSnapHelper pageSnapHelper = new PageSnapHelper();
        pageSnapHelper.attachToRecyclerView(binding.commentList);

        setScrollListener();

        // The detail request uses the game id from the intent bean. The loaded bean replaces it
        // once it arrives.
        viewModel.loadGameDetail(gameBean.getGameId());

        observeGame();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_game_detail;
    }
}
