package com.obrivex.yinli.ui.game.adapter;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obrivex.yinli.R;
import com.obrivex.yinli.bean.ApkInfoBean;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.bean.UnZipBean;
import com.obrivex.yinli.binding.GameItemBinding2;
import com.obrivex.yinli.common.ApkStatus;
import com.obrivex.yinli.common.LiveDataBus;
import com.obrivex.yinli.manager.ApkDownloadEvent;
import com.obrivex.yinli.image.ImageLoadHelper;
import com.obrivex.yinli.net.socket.ApkInstallHelper;

import java.util.List;

/**
 * Game list rows. Each row's action button follows download, unzip, install and speed events that
 * match its package name.
 */
public class GameAdapter extends BaseQuickAdapter<GameBean, BaseDataBindingHolder<GameItemBinding2>> {

    public GameAdapter(List<GameBean> data) {
        super(R.layout.item_game_app, data);
    }

    private void onSpeedStop(GameItemBinding2 binding, GameBean gameBean, String packageName){
        if(ObjectUtils.isEmpty(packageName)){
            setSpeedStatus(binding, gameBean);
        }
        // Rows without a package name ignore stop events apart from the first check.
        if(ObjectUtils.isEmpty(gameBean.getPackages().getName())){
            return;
        }
        if(gameBean.getPackages().getName().equals(packageName)){
            if(ObjectUtils.isNotEmpty(gameBean.getPackages().getUrl())){
                setSpeedStatus(binding, gameBean);
            }
        }
    }

    /**
     * An install event refreshes this row only when both package names match. The status is
     * recomputed rather than taken from the event.
     */
    private void onAppInstalled(GameBean gameBean, GameItemBinding2 binding, GameBean gameBean2){
        if(ObjectUtils.isEmpty(gameBean.getPackages().getName())){
            return;
        }
        if(gameBean.getPackages().getName().equals(gameBean2.getPackages().getName())){
            updateStatus(binding, gameBean);
        }
    }

    /**
     * checkDownloadState codes map as follows: 1 is speed, 2 not downloadable, 3 download, 4
     * update. Any other value leaves the status and button unchanged.
     */
    private void updateStatus(GameItemBinding2 binding, GameBean gameBean){
        int status = ApkInstallHelper.checkDownloadState(gameBean);
        switch (status){
            case 1:
                gameBean.setApkStatus(ApkStatus.SPEED);
                setSpeedStatus(binding, gameBean);
                break;
            case 2:
                gameBean.setApkStatus(ApkStatus.NODOWN);
                binding.actionButton.setType("game_app_no_down");
                break;
            case 3:
                gameBean.setApkStatus(ApkStatus.NORMAL);
                binding.actionButton.setType("game_app_down");
                break;
            case 4:
                gameBean.setApkStatus(ApkStatus.NORMAL);
                binding.actionButton.setType("game_app_update");
                break;
        }
    }

    private void setSpeedStatus(GameItemBinding2 binding, GameBean gameBean){
        gameBean.setApkStatus(ApkStatus.SPEED);
        binding.actionButton.setType("game_app_speed");

        // The area selector is shown only for "国际服" games with more than one area. getZoneName
        // must be non-null.
        if(gameBean.getZoneName().equals("国际服") && gameBean.getAreas().size() > 1){
            binding.actionButton.setAll(true);
            binding.actionButton.setGameArea(gameBean.getArea());
        }else{
            binding.actionButton.setAll(false);
        }
    }

    @Override
    protected void convert(BaseDataBindingHolder<GameItemBinding2> holder, GameBean gameBean) {
        GameItemBinding2 binding = holder.getDataBinding();
        if (binding != null) {
            binding.setGame(gameBean);

            binding.executePendingBindings();

            ImageLoadHelper.loadRoundedCorners(binding.avatarImage, gameBean.getImg2(), 6);

            updateStatus(binding, gameBean);

            binding.actionButton.setGame(gameBean);

            // The context is cast to the lifecycle owner type, so this adapter must run inside
            // such a context or it throws ClassCastException. Each convert replaces the observers
            // that this row's earlier bind left, which keep the bean and binding they captured.
            LiveDataBus.get().observe(holder, "speed_game_area", GameBean.class, (LifecycleOwner) getContext(), gb -> {
                // Only international-zone events for the same package copy line and area fields
                // into this row's bean.
                if(gb.getZoneName().equals("国际服")
                        && gb.getPackages().getName().equals(gameBean.getPackages().getName())){
                    gameBean.setLineport(gb.getLineport());
                    gameBean.setLineIp(gb.getLineIp());
                    gameBean.setLineName(gb.getLineName());
                    gameBean.setLineId(gb.getLineId());
                    gameBean.setArea(gb.getArea());
                    gameBean.setAreaVal(gb.getAreaVal());

                    binding.actionButton.setAll(true);
                    binding.actionButton.setGameArea(gameBean.getArea());
                }
            });

            LiveDataBus.get().observe(holder, "game_app_speed_stop", String.class, (LifecycleOwner) getContext(), s -> {
                onSpeedStop(binding, gameBean, s);
            });

            LiveDataBus.get().observe(holder, "game_app_pause", ApkDownloadEvent.class, (LifecycleOwner) getContext(), apkDownloadEvent -> {
                if(ObjectUtils.isEmpty(gameBean.getPackages().getName())){
                    return;
                }
                if(gameBean.getPackages().getName().equals(apkDownloadEvent.packageName)){
                    binding.actionButton.setType("game_app_pause");
                    gameBean.setApkStatus(ApkStatus.PAUSE);
                }
            });

            LiveDataBus.get().observe(holder, "game_app_zip_in", UnZipBean.class, (LifecycleOwner) getContext(), unZipBean -> {
                if(ObjectUtils.isEmpty(gameBean.getPackages().getName())){
                    return;
                }
                if(gameBean.getPackages().getName().equals(unZipBean.getPackageName())){
                    binding.actionButton.setType("game_app_zip_in");
                    gameBean.setApkStatus(ApkStatus.UNZIP);
                    // Above 98 the button switches to the unzip state but keeps its last progress
                    // value.
                    if(unZipBean.getProgress() > 98){
                        return;
                    }
                    binding.actionButton.setZipProgress(unZipBean.getProgress());
                }
            });

            LiveDataBus.get().observe(holder, "game_apk_unzip_success", ApkInfoBean.class, (LifecycleOwner) getContext(), apkInfoBean -> {
                if(ObjectUtils.isEmpty(gameBean.getPackages().getName())){
                    return;
                }
                if(gameBean.getPackages().getName().equals(apkInfoBean.getPackageName())){
                    // A successful unzip moves the row to installing until an install or uninstall
                    // event arrives.
                    binding.actionButton.setType("game_apk_unzip_success");
                    gameBean.setApkStatus(ApkStatus.INSTALLIN);
                }
            });

            LiveDataBus.get().observe(holder, "app_install_success", GameBean.class, (LifecycleOwner) getContext(), gameBean2 -> {
                onAppInstalled(gameBean, binding, gameBean2);
            });

            LiveDataBus.get().observe(holder, "app_un_install", String.class, (LifecycleOwner) getContext(), s -> {
                if(ObjectUtils.isEmpty(gameBean.getPackages().getName())){
                    return;
                }
                if(gameBean.getPackages().getName().equals(s)){
                    // After an uninstall, the row returns to the downloadable state.
                    gameBean.setApkStatus(ApkStatus.NORMAL);
                    binding.actionButton.setType("game_app_down");
                }
            });
        }
    }
}
