/*
 * Holds string codes for user info, app update, game download, install, unzip, speed, area,
 * agreement and login events, each paired with an existing note. It has only constants and no
 * behavior, and every value is a distinct lowercase string within this class.
 */
package com.obrivex.yinli.common;

public class BusCode {
    public static final String UPDATE_USER_INFO = "user_info"; //更新用户信息
    public static final String NO_UPDATE_APP = "no_update_app"; //不更新app
    /**
     * Same text as GoCode.GAME_AREA, which GoCode uses as a fragment tag, so any code comparing
     * raw strings from both classes treats them as equal.
     */
    public static final String GAME_AREA = "game_area"; //游戏加速区
    /**
     * 游戏更新状态码和卸载状态码
     */
    public static final String GAME_APP_REFRESH = "game_app_refresh"; //更新IP和刷新列表
    public static final String GAME_APP_SUCCESS = "game_app_success"; //下载成功
    public static final String GAME_APP_UPDATE = "game_app_update"; //下载后更新列表
    public static final String GAME_APP_ZIP_IN= "game_app_zip_in"; //zip包提交中
    public static final String GAME_APP_DOWN = "game_app_down"; //下载正常状态
    public static final String GAME_APP_DOWN_IN = "game_app_down_in"; //下载中的状态
    public static final String GAME_APP_SPEED = "game_app_speed"; //正在加速中的状态
    public static final String GAME_APP_SPEED_STOP= "game_app_speed_stop"; //停止加速
    public static final String GAME_APP_SPEED_TIME= "game_app_speed_time"; //加速时间
    public static final String GAME_APP_SPEED_IN= "game_app_speed_in"; //加速中
    public static final String GAME_APP_PAUSE= "game_app_pause"; //暂停
    public static final String GAME_APP_NO_DOWN = "game_app_no_down"; //下载弹框
    /**
     * Same text as GoCode.GAME_DELETE, so the same raw-string comparison holds here.
     */
    public static final String GAME_DELETE = "game_delete"; //卸载相关
    public static final String APP_INSTANLL_SUCCESS = "app_install_success"; //安装成功
    public static final String APP_UN_INSTANLL = "app_un_install"; //卸载
    public static final String GAME_APP_CANCEL = "game_app_cancel"; //取消安装
    public static final String GAME_APK_UNZIP_SUCCESS = "game_apk_unzip_success"; //zip包解析完成
    public static final String APP_GAME_INFO = "app_game_info"; //游戏信息获取成功
    /**
     * The stored text is not spelled after the constant name, so match on this constant rather
     * than on a literal written from the name.
     */
    public static final String GAME_AREA_SPEED = "game_area_speec"; //分区更新
    public static final String SPEED_GAME_AREA = "speed_game_area"; //加速区的分区
    public static final String AGREEMENT = "agreement"; //同意协议


    public static final String GAME_XAPK_INSTANLL = "game_xapk_install"; //xapk zip包，有无obb包的提示框

    public static final String GAME_UP = "game_up"; //上移
    public static final String GAME_SELECT_AREA = "game_select_area"; //游戏地区选择
    public static final String TO_GAME_SPEED = "to_game_speed"; //去加速
    public static final String WECHAT_CODE = "wechat_code"; //微信code
}
