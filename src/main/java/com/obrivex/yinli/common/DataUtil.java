/*
 * Builds fixed menu lists for the feedback and personal pages, with ids from 0 upward matching
 * each item's list position.
 */
package com.obrivex.yinli.common;

import com.obrivex.yinli.R;
import com.obrivex.yinli.bean.FeedbackBean;
import com.obrivex.yinli.bean.MineBean;

import java.util.ArrayList;
import java.util.List;

public class DataUtil {
    /**
     * 获取反馈页面数据
     */
    public static List<FeedbackBean> getFeedBacks(){
        // A new list is built on every call, so callers can change it without affecting later
        // calls.
        List<FeedbackBean> list = new ArrayList<>();
        // This first entry is the only one constructed with true.
        list.add(new FeedbackBean(0,"游戏加速",true));
        list.add(new FeedbackBean(1,"程序崩溃",false));
        list.add(new FeedbackBean(2,"游戏推荐",false));
        list.add(new FeedbackBean(3,"其他",false));
        return list;
    }

    /**
     * 获取我的相关信息
     */
    public static List<MineBean> getMines(){
        List<MineBean> list = new ArrayList<>();
        list.add(new MineBean(0, R.drawable.icon_msg,"公告消息"));
        list.add(new MineBean(1, R.drawable.icon_que,"常见问题"));
        list.add(new MineBean(2,R.drawable.icon_fee,"问题反馈"));
        list.add(new MineBean(3,R.drawable.icon_set,"系统设置"));
        list.add(new MineBean(4,R.drawable.icon_about,"关于我们"));
        return list;
    }



}
