/*
 * Shows a single common-issue entry as an image. start passes the IssueBean as a Serializable
 * extra under "bean". initView reads it back and loads its image URL into icon.
 */
package com.obrivex.yinli.ui.mine.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.obrivex.yinli.R;
import com.obrivex.yinli.base.BaseActivity;
import com.obrivex.yinli.bean.IssueBean;
import com.obrivex.yinli.binding.IncludeHeaderBinding;
import com.obrivex.yinli.image.ImageLoadHelper;

public class ImageActivity extends BaseActivity<IncludeHeaderBinding> {

   private IssueBean issue;
    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = v -> onBackClick(v);

    private void onBackClick(View v) {
        if (v.getId() == R.id.image_back) {
            finish();
        }
    }

    public static void start(Activity activity, IssueBean issue){
        Intent intent = new Intent(activity, ImageActivity.class);
        // The key "bean" must match the one read in initView.
        intent.putExtra("bean", issue);
        activity.startActivity(intent);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // This needs the activity to be opened through start. Without the extra, issue is null and
        // the image load below fails.
        issue = (IssueBean) getIntent().getSerializableExtra("bean");
        BarUtils.addMarginTopEqualStatusBarHeight(binding.includedLayout.titleLayout);
        binding.includedLayout.titleText.setText("常见问题");
        binding.includedLayout.imageBack.setOnClickListener(clickListener);
        binding.includedLayout.imageClose.setVisibility(View.GONE);
        ImageLoadHelper.loadBitmap(binding.icon,issue.getImgUrl());
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_image;
    }
}
