/*
 * Holds five LiveData results and fills them from network calls. Each public method builds a
 * request through UserApi or ContentApi, subscribes on the io scheduler, and observes on the main
 * thread before the shared RxTransformers step is composed in. BaseObserver.onData then stores the
 * result with setValue. submitGameInfo and loadUser read the current user id from UserStore when
 * called, and loadUser also saves the fetched user back to UserStore.
 */
package com.obrivex.yinli.viewmodel.mine;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import androidx.lifecycle.MutableLiveData;

import com.obrivex.yinli.base.mvvm.NoOpLifecycleModel;
import com.obrivex.yinli.bean.IssueBean;
import com.obrivex.yinli.bean.NoticeBean;
import com.obrivex.yinli.bean.UserBean;
import com.obrivex.yinli.network.RxTransformers;
import com.obrivex.yinli.net.api.ContentApi;
import com.obrivex.yinli.net.api.UserApi;
import com.obrivex.yinli.net.callback.BaseObserver;
import com.obrivex.yinli.manager.UserStore;

import java.util.List;

public class MineViewModel extends NoOpLifecycleModel {
    public MutableLiveData<UserBean> userLiveData = new MutableLiveData<>();
    public MutableLiveData<Void> feedbackResult = new MutableLiveData<>();
    public MutableLiveData<List<NoticeBean>> noticeListLiveData = new MutableLiveData<>();
    public MutableLiveData<Void> submitResult = new MutableLiveData<>();
    public MutableLiveData<List<IssueBean>> issueListLiveData = new MutableLiveData<>();

    /**
     * Sends title and content through UserApi.updatePhone together with the current user's id.
     * Success sets feedbackResult, not submitResult. getUser().getId() is read before the request
     * is built, so a user must already be stored in UserStore.
     */
    public void submitGameInfo(String title, String content) {
        UserApi.Factory.create()
                .updatePhone(UserStore.getInstance().getUser().getId(), title, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<Void>() {

                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onData(Void data) {
                        // A Void result carries no data, so the value set is null; setValue still
                        // notifies active observers on every call.
                        feedbackResult.setValue(data);
                    }
                });
    }

    /**
     * pageNum and pageSize go straight to getIssues; each result replaces issueListLiveData's
     * value instead of appending, so a paging caller has to merge pages itself.
     */
    public void loadIssues(int pageNum, int pageSize) {
        ContentApi.Factory.create()
                .getIssues(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<IssueBean>>() {

                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onData(List<IssueBean> issues) {
                        issueListLiveData.setValue(issues);
                    }
                });
    }

    /**
     * Fetches the notice list with no paging arguments and publishes it to noticeListLiveData.
     */
    public void loadNotices() {
        ContentApi.Factory.create()
                .getNotices()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<List<NoticeBean>>() {

                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onData(List<NoticeBean> notices) {
                        noticeListLiveData.setValue(notices);
                    }
                });
    }

    public void loadUser() {
        UserApi.Factory.create()
                .getUser(UserStore.getInstance().getUser().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<UserBean>() {

                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onData(UserBean user) {
                        // The user is saved to UserStore before the LiveData update, so an
                        // observer that reads UserStore in its callback sees the new user.
                        UserStore.getInstance().saveUser(user);
                        userLiveData.setValue(user);
                    }
                });
    }

    /**
     * Forwards its four strings unchanged to UserApi.submitFeedback; unlike submitGameInfo and
     * loadUser, it attaches no user id here. Success sets submitResult.
     */
    public void submitIssue(String title, String content, String contact,
            String logPath) {
        UserApi.Factory.create()
                .submitFeedback(title, content, contact, logPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxTransformers.applySchedulers())
                .subscribe(new BaseObserver<Void>() {

                    @Override
                    public void onStart(Disposable d) {

                    }

                    @Override
                    public void onData(Void data) {
                        submitResult.setValue(data);
                    }
                });
    }
}
