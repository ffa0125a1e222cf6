package com.garterex.right_core.subscriber;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.garterex.right_core.exception.ApiException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Base Observer of the API requests. onSubscribe keeps the Disposable and, when
 * isShowProgressDialog() is true, shows a progress dialog that onComplete and onError close.
 * onComplete also disposes the request, so calling it early ends a request that is still running.
 * An ApiException that reaches onError hands its message to onErrorHandled. Subclasses implement
 * onNext and override onErrorHandled to react to a failure.
 */
public abstract class BaseSubscriber<T> implements Observer<T> {

    protected Context mContext;
    protected Disposable mDisposable;
    private ProgressDialog mProgressDialog;

    public BaseSubscriber(Context context) {
        mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
        if (isShowProgressDialog()) {
            showProgressDialog();
        }
    }

    @Override
    public void onError(Throwable t) {
        dismissProgressDialog();
        if (t instanceof ApiException && ((ApiException) t).getErrorType() == null) {
            onErrorHandled(((ApiException) t).getErrMessage(), false);
        }
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    /**
     * 错误处理回调
     *
     * @param errorMessage   错误信息
     * @param isNetworkError 是否网络错误
     */
    public void onErrorHandled(String errorMessage, boolean isNetworkError) {
    }

    /**
     * 是否显示加载框, 默认不显示
     */
    public boolean isShowProgressDialog() {
        return false;
    }

    private void showProgressDialog() {
        if (!(mContext instanceof Activity) || ((Activity) mContext).isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(mContext);
            mProgressDialog.setMessage("加载中...");
            mProgressDialog.setCanceledOnTouchOutside(false);
        }
        mProgressDialog.show();
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
