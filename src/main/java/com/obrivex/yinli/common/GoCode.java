/*
 * Opens app dialogs and screens from any FragmentActivity, and routes banner clicks to an in-app
 * web page, an external viewer or search. Each dialog helper takes the activity's support
 * FragmentManager, looks for a fragment already added under that helper's own tag, and shows a new
 * dialog under the same tag only when none is found, so a repeated call while the dialog exists
 * does nothing. Tags differ between helpers, so dialogs from different helpers can be open at
 * once. The remaining string constants are shared keys with no behavior here.
 */
package com.obrivex.yinli.common;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.ObjectUtils;
import com.obrivex.yinli.bean.BannerBean;
import com.obrivex.yinli.bean.CheckAppBean;
import com.obrivex.yinli.bean.GameBean;
import com.obrivex.yinli.bean.WebBean;
import com.obrivex.yinli.agreement.AgreementDialog;
import com.obrivex.yinli.ui.dialog.AppPickerDialog;
import com.obrivex.yinli.ui.dialog.GameDetailDialog;
import com.obrivex.yinli.ui.dialog.ServiceLinkDialog;
import com.obrivex.yinli.ui.dialog.game.AreaPickerDialog;
import com.obrivex.yinli.ui.dialog.game.FeedbackDialog;
import com.obrivex.yinli.ui.dialog.speed.ConfirmDialog;
import com.obrivex.yinli.ui.dialog.speed.IssueHintDialog;
import com.obrivex.yinli.ui.dialog.speed.SpeedReportDialog;
import com.obrivex.yinli.ui.dialog.speed.SpeedStartDialog;
import com.obrivex.yinli.update.UpdateDialog;
import com.obrivex.yinli.ui.main.dialog.DeleteDialogFragment;
import com.obrivex.yinli.ui.search.activity.SearchActivity;
import com.obrivex.yinli.ui.web.activity.UrlWebActivity;

/**
 * 跳转相关
 */
public class GoCode {

    public final static String BEAN = "bean";
    public final static String TYPE = "type";
    public final static String INDEX = "index";

    /**
     * Each helper below passes one of these values as its fragment tag; two helpers sharing a
     * value would each find the other's dialog and skip showing their own.
     */
    public static final String AGREEMENT = "agreement"; //用户协议
    public static final String USER_ID = "user_id";
    public static final String ID = "id";
    public static final String GAME_ADD = "game_add"; //添加游戏
    public static final String GAME_DELETE = "game_delete"; //删除游戏
    public static final String GAME_AREA = "game_area"; //游戏加速区
    public static final String APP_UPDATE = "app_update"; //更新
    public static final String GAME_DOWN = "game_down"; //无法下载提示
    public static final String GAME_SPEED_IN = "game_speed_in"; //加速确认
    public static final String GAME_DOWN_TIP = "game_down_tip"; //wifi下载确认
    public static final String GAME_DOWN_4G_TIP = "game_down_4g_tip"; //4G下载确认
    public static final String GAME_FEEDBACK = "game_feedback"; //回馈
    public static final String INT = "int";
    public static final String SPEED_APP_ZN = "speed_app_zn";
    public static final String BOOLEAN = "boolean";
    public static final String STRING = "string";
    public static final String SPEED_HELP = "speed_help";


    /**
     * 更新弹框
     */
    public static void updateAppDialog(FragmentActivity activity, CheckAppBean bean){
        FragmentManager fm = activity.getSupportFragmentManager();
        // Looking up the tag before showing keeps a second tap from stacking another update dialog
        // on a visible one; the bean reaches the dialog through newInstance.
        if (fm.findFragmentByTag(GoCode.APP_UPDATE) == null) {
            UpdateDialog.newInstance(bean).show(fm, GoCode.APP_UPDATE);
        }
    }


    /**
     * 展示用户协议弹框
     */
    public static void showAgreementDialog(FragmentActivity activity){
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.findFragmentByTag(GoCode.AGREEMENT) == null) {
            AgreementDialog.newInstance().show(fm, AGREEMENT);
        }
    }
    /**
     * 添加Game弹框
     */
    public static void addGameDialog(FragmentActivity activity){
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.findFragmentByTag(GoCode.GAME_ADD) == null) {
            // The dialog opened is a FeedbackDialog, yet it is tagged and guarded with GAME_ADD,
            // so only GAME_ADD lookups find it.
            FeedbackDialog.newInstance().show(fm, GAME_ADD);
        }
    }


    /**
     * 删除game弹框
     */
    public static void gameDeleteDialog(FragmentActivity activity, int id){
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.findFragmentByTag(GoCode.GAME_DELETE) == null) {
            // Only the first call's id reaches a dialog; while that dialog is added, calls with
            // other ids return without effect.
            DeleteDialogFragment.newInstance(id).show(fm, GAME_DELETE);
        }
    }


    /**
     * 地址选择
     */
    public static void gameAreaDialog(FragmentActivity activity){
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.findFragmentByTag(GoCode.GAME_AREA) == null) {
            AreaPickerDialog.newInstance().show(fm, GAME_AREA);
        }
    }

    /**
     * 提示游戏无法下载
     */
    public static void gameNoDownDialog(FragmentActivity activity){
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.findFragmentByTag(GoCode.GAME_DOWN) == null) {
            ConfirmDialog.newInstance().show(fm, GAME_DOWN);
        }
    }





    /**
     * 游戏加速启动页面
     */
    public static void gameSpeedDialog(FragmentActivity activity, GameBean bean){
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.findFragmentByTag(GoCode.GAME_SPEED_IN) == null) {
            // The bean is handed to the start dialog; a second bean passed while that dialog is
            // added is dropped by the guard.
            SpeedStartDialog.newInstance(bean).show(fm, GAME_SPEED_IN);
        }
    }


    /**
     * 游戏反馈页面
     */
    public static void gameFeedbackDialog(FragmentActivity activity, String name){
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.findFragmentByTag(GoCode.GAME_FEEDBACK) == null) {
            SpeedReportDialog.newInstance(name).show(fm, GAME_FEEDBACK);
        }
    }

    /**
     * 下载游戏提示框
     */
    public static void gameDownDialog(FragmentActivity activity, GameBean bean){
        FragmentManager fm = activity.getSupportFragmentManager();
        // The Wi-Fi and mobile-data prompts use separate tags, GAME_DOWN_TIP and GAME_DOWN_4G_TIP,
        // so each guard blocks only its own dialog.
        if (fm.findFragmentByTag(GoCode.GAME_DOWN_TIP) == null) {
            ServiceLinkDialog.newInstance(bean).show(fm, GAME_DOWN_TIP);
        }
    }


    /**
     * 下载游戏无wifi提示框
     */
    public static void gameDown4GDialog(FragmentActivity activity, GameBean bean){
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.findFragmentByTag(GoCode.GAME_DOWN_4G_TIP) == null) {
            GameDetailDialog.newInstance(bean).show(fm, GAME_DOWN_4G_TIP);
        }
    }


    /**
     * 启动加速应用监听
     */
    public static void speedAppsDialog(FragmentActivity activity, String apps){
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.findFragmentByTag(GoCode.SPEED_APP_ZN) == null) {
            // The apps string goes to the picker as given; the guard drops it if a picker is
            // already added under SPEED_APP_ZN.
            AppPickerDialog.newInstance(apps).show(fm, SPEED_APP_ZN);
        }
    }


    /**
     * 加速帮助节点
     */
    public static void speedHelpDialog(FragmentActivity activity){
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm.findFragmentByTag(GoCode.SPEED_HELP) == null) {
            IssueHintDialog.newInstance().show(fm, SPEED_HELP);
        }
    }


    /**
     * banner跳转
     */
    public static void toBanner(Activity activity, BannerBean bean){
        // Switching on a String throws NullPointerException when getLinkPs returns null, so the
        // bean must carry a link code; codes other than "3" and "7" match no case and do nothing.
        switch (bean.getLinkPs()){
            case CommConfig.PS_THREE:{
                // For code "3", the method returns without navigating when ObjectUtils.isEmpty(url) is true.
                if(ObjectUtils.isEmpty(bean.getUrl())){
                    return;
                }
                // ""+PS_ONE is just "1", and getLinkType must be non-null for equals; for example
                // code "3" with link type "1" opens the URL in UrlWebActivity under the banner
                // name, while type "2" goes to the system viewer below.
                if(bean.getLinkType().equals(""+CommConfig.PS_ONE)){
                    UrlWebActivity.start(activity, new WebBean(bean.getName(), bean.getUrl()));
                }else {
                    Intent intent = new Intent();
                    // The action string equals Intent.ACTION_VIEW, so the system picks an app for
                    // the URL's scheme; if none can handle it, startActivity throws
                    // ActivityNotFoundException.
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(bean.getUrl());
                    intent.setData(content_url);
                    activity.startActivity(intent);
                }
                break;
            }
            case CommConfig.PS_SEVEN:{
                // Code "7" opens search without reading the URL or link type.
                SearchActivity.start(activity);
                break;
            }
        }
    }

}
