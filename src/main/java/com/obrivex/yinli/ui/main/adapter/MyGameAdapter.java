/*
 * Drives the per-game action button in the "my games" list from download, unzip, install and speed
 * events. Each bind sets the button once from ApkInstallHelper's download state. It then registers
 * LiveDataBus observers on that holder, which update the item's ApkStatus and the button's type
 * string when an event names the same package. The host context must be a LifecycleOwner, because
 * every observer casts getContext() to one.
 */
package com.obrivex.yinli.ui.main.adapter;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.obrivex.yinli.R;
import com.obrivex.yinli.bean.ApkInfoBean;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.bean.UnZipBean;
import com.obrivex.yinli.binding.GameButtonItemBinding;
import com.obrivex.yinli.common.ApkStatus;
import com.obrivex.yinli.common.LiveDataBus;
import com.obrivex.yinli.manager.ApkDownloadEvent;
import com.obrivex.yinli.image.ImageLoadHelper;
import com.obrivex.yinli.net.socket.ApkInstallHelper;

import java.util.List;

public class MyGameAdapter extends BaseQuickAdapter<GameBean, BaseDataBindingHolder<GameButtonItemBinding>> {
    public MyGameAdapter(List<GameBean> data) {
        super(R.layout.item_my_game, data);
    }

    @Override
    protected void convert(BaseDataBindingHolder<GameButtonItemBinding> holder, final GameBean item) {
        GameButtonItemBinding binding = holder.getDataBinding();
        if (null != binding) {
            binding.setGameBean(item);
            binding.executePendingBindings();
            ImageLoadHelper.loadRoundedCorners(binding.image, item.getImg2(), 6);
            binding.button.setGame(item);

            // Selecting the name text puts it into its selected state for any state-dependent
            // styling in the layout.
            binding.nameText.setSelected(true);
            // LineDialogFragment sets this value after choosing a line. Only a "国际服" game whose
            // package matches copies the chosen line and area, and the area selector is then
            // shown.
            LiveDataBus.get().observe(holder, "speed_game_area", GameBean.class, (LifecycleOwner) getContext(), gameBean -> {
                if (gameBean.getZoneName().equals("国际服")
                        && gameBean.getPackages().getName().equals(item.getPackages().getName())) {
                    item.setLineport(gameBean.getLineport());
                    item.setLineIp(gameBean.getLineIp());
                    item.setLineName(gameBean.getLineName());
                    item.setLineId(gameBean.getLineId());
                    item.setArea(gameBean.getArea());
                    item.setAreaVal(gameBean.getAreaVal());
                    binding.button.setAll(true);
                    binding.button.setGameArea(item.getArea());
                }
            });

            LiveDataBus.get().observe(holder, "game_app_speed_stop", String.class, (LifecycleOwner) getContext(), s -> {
                // Covers a game with no package name: an empty stop value still restarts its speed
                // state. The return below then keeps the equals check from running on an empty
                // name.
                if (ObjectUtils.isEmpty(s) && ObjectUtils.isEmpty(item.getPackages().getName())) {
                    speedStart(item, binding);
                }
                if (ObjectUtils.isEmpty(item.getPackages().getName())) return;

                if (item.getPackages().getName().equals(s)) {
                    speedStart(item, binding);
                }

            });
        }

        // A paused download for this package moves the button and status to PAUSE.
        LiveDataBus.get().observe(holder, "game_app_pause", ApkDownloadEvent.class, (LifecycleOwner) getContext(), apkDownloadEvent -> {
            if (ObjectUtils.isEmpty(item.getPackages().getName())) return;
            if (item.getPackages().getName().equals(apkDownloadEvent.packageName)) {
                binding.button.setType("game_app_pause");
                item.setApkStatus(ApkStatus.PAUSE);
            }
        });

        // Unzip progress switches the item to UNZIP on every event.
        LiveDataBus.get().observe(holder, "game_app_zip_in", UnZipBean.class, (LifecycleOwner) getContext(), unZipBean -> {
            if (ObjectUtils.isEmpty(item.getPackages().getName())) return;
            if (item.getPackages().getName().equals(unZipBean.getPackageName())) {
                binding.button.setType("game_app_zip_in");
                item.setApkStatus(ApkStatus.UNZIP);
                // A progress above 98 keeps the last shown value, so 99 or 100 never reaches the
                // progress bar.
                if (unZipBean.getProgress() > 98) return;
                binding.button.setZipProgress(unZipBean.getProgress());
            }
        });

        // When unzipping finishes, the item moves to INSTALLIN while the install is pending.
        LiveDataBus.get().observe(holder, "game_apk_unzip_success", ApkInfoBean.class, (LifecycleOwner) getContext(), apkInfoBean -> {
            if (ObjectUtils.isEmpty(item.getPackages().getName())) return;
            if (item.getPackages().getName().equals(apkInfoBean.getPackageName())) {
                binding.button.setType("game_apk_unzip_success");
                item.setApkStatus(ApkStatus.INSTALLIN);
            }
        });

        // On install, the state is read again from ApkInstallHelper so the button matches the
        // installed version.
        LiveDataBus.get().observe(holder, "app_install_success", GameBean.class, (LifecycleOwner) getContext(), gameBean -> {
            if (ObjectUtils.isEmpty(item.getPackages().getName())) return;
            if (item.getPackages().getName().equals(gameBean.getPackages().getName())) {
                checkType(binding,item);
            }
        });

        // Runs last so the bound state matches the current download state, whatever a recycled
        // holder showed before.
        checkType(binding,item);
    }


    /**
     * Puts the item into SPEED and decides whether the area selector is shown.
     */
    private void speedStart(GameBean item, GameButtonItemBinding binding) {
        item.setApkStatus(ApkStatus.SPEED);
        binding.button.setType("game_app_speed");
        // The area selector appears only for the "国际服" zone with more than one area; one area or
        // another zone hides it.
        if (item.getZoneName().equals("国际服") && item.getAreas().size() > 1) {
            binding.button.setAll(true);
            binding.button.setGameArea(item.getArea());
        } else {
            binding.button.setAll(false);
        }
    }

    private void checkType(GameButtonItemBinding binding,GameBean item) {
        // Maps the helper's code 1 to speed, 2 to no-download, 3 to download and 4 to update. Any
        // other value leaves the status and button unchanged.
        int type = ApkInstallHelper.checkDownloadState(item);
        switch (type) {
            case 1: {
                speedStart(item, binding);
                break;
            }
            case 2: {
                item.setApkStatus(ApkStatus.NODOWN);
                binding.button.setType("game_app_no_down");
                break;
            }
            case 3: {
                item.setApkStatus(ApkStatus.NORMAL);
                binding.button.setType("game_app_down");
                break;
            }
            case 4: {
                item.setApkStatus(ApkStatus.NORMAL);
                binding.button.setType("game_app_update");
            }
        }
    }
}
