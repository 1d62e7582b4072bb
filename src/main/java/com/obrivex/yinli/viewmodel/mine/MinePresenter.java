/*
 * Thin facade over MineViewModel: the constructor copies the model's five LiveData references into
 * public fields, and each public method forwards its arguments to the model method of the same
 * name. Because the fields share the model's LiveData objects, observers registered here see every
 * value the model sets.
 */
package com.obrivex.yinli.viewmodel.mine;

import androidx.lifecycle.MutableLiveData;

import com.obrivex.yinli.base.mvvm.BaseViewModel;
import com.obrivex.yinli.bean.IssueBean;
import com.obrivex.yinli.bean.NoticeBean;
import com.obrivex.yinli.bean.UserBean;

import java.util.List;

public class MinePresenter extends BaseViewModel<MineViewModel> {
    public MutableLiveData<UserBean> userLiveData;
    public MutableLiveData<List<NoticeBean>> noticeLiveData;
    public MutableLiveData<Void> submitLiveData;
    public MutableLiveData<Void> feedbackLiveData;
    public MutableLiveData<List<IssueBean>> issueLiveData;

    public MinePresenter() {
        super();
        // Relies on the superclass constructor having set model; each field aliases the model's
        // LiveData object rather than copying a value.
        userLiveData = model.userLiveData;
        noticeLiveData = model.noticeListLiveData;
        // submitLiveData is the model's submitResult, set by submitIssue, while feedbackLiveData
        // is feedbackResult, set by submitGameInfo.
        submitLiveData = model.submitResult;
        feedbackLiveData = model.feedbackResult;
        issueLiveData = model.issueListLiveData;
    }

    public void submitGameInfo(String title, String content) {
        model.submitGameInfo(title, content);
    }

    public void loadIssues(int pageNum, int pageSize) {
        model.loadIssues(pageNum, pageSize);
    }

    @Override
    protected MineViewModel createModel() {
        return new MineViewModel();
    }

    public void loadNotices() {
        model.loadNotices();
    }

    public void loadUser() {
        model.loadUser();
    }

    public void submitIssue(String title, String content, String contact,
            String logPath) {
        model.submitIssue(title, content, contact, logPath);
    }
}
