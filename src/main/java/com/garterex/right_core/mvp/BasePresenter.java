package com.garterex.right_core.mvp;

import android.content.Context;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Base of the MVP presenters. It holds the view it was built for and a Context taken from that
 * view (the activity itself, or the host activity of a fragment). enqueue runs a request on the io
 * scheduler, delivers its results on the main thread and keeps its Disposable; unbind disposes
 * every request still running, so no callback reaches a destroyed view.
 */
public abstract class BasePresenter<V extends BaseView> {

    protected V mView;
    protected Context mContext;
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BasePresenter(V view) {
        mView = view;
        if (view instanceof Fragment) {
            mContext = ((Fragment) view).getActivity();
        } else if (view instanceof Context) {
            mContext = (Context) view;
        }
    }

    /**
     * 订阅请求: 子线程请求, 主线程回调
     */
    protected <T> void enqueue(Observable<T> observable, Observer<? super T> observer) {
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(mCompositeDisposable::add)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 解除绑定: 取消所有未完成的请求
     */
    public void unbind() {
        mCompositeDisposable.clear();
    }
}
