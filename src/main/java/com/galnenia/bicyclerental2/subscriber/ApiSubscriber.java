/*
 * Base RxJava subscriber for API calls that checks connectivity when subscribed and sorts errors
 * before subclasses see them. On subscribe, a missing network is reported through onErrorHandled
 * and the subscriber completes at once. On error, handleError looks for a known failure: a JSON
 * parse failure, the token-expired code, a timeout, a refused connection or a server-side HTTP
 * status. It shows a message, or logs out, and reports the error as consumed. Anything it does not
 * recognise falls through to onFailure, which subclasses override; onNext is left abstract.
 */
package com.galnenia.bicyclerental2.subscriber;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.garterex.right_core.exception.ApiException;
import com.garterex.right_core.http.ErrorType;
import com.garterex.right_core.subscriber.BaseSubscriber;
import com.garterex.right_core.util.NetworkUtils;
import com.garterex.right_core.util.ToastUtils;
import com.galnenia.bicyclerental2.Config;
import com.galnenia.bicyclerental2.util.app.CommonUtils;

import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.HttpException;

public abstract class ApiSubscriber<T> extends BaseSubscriber<T> {


    public ApiSubscriber(Context context) {
        super(context);
    }


    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        // Runs after the base subscription setup, so an offline device gets the network message
        // and onComplete right away, before any response can arrive.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            onErrorHandled("网络连接异常", true);
            onComplete();
        }
    }

    @Override
    public abstract void onNext(@NonNull T data);

    @CallSuper
    @Override
    public void onError(@NonNull Throwable t) {
        // The base class handling runs first for every error, before the classification below.
        super.onError(t);
        // A true result means the user already got feedback, so onFailure is skipped.
        if (handleError(mContext, t)) {
            return;
        }
        onFailure(t);
    }

    /**
     * The default only prints the stack trace; subclasses override it to react to errors
     * handleError did not consume.
     */
    public void onFailure(@NonNull Throwable t) {
        t.printStackTrace();
    }

    /**
     * Returns true only for the cases listed here. Any other ApiException error type, any other
     * error code and any other exception type returns false.
     */
    private boolean handleError(Context context, Throwable t) {
        if (t instanceof ApiException) {
            ErrorType errorType = ((ApiException) t).getErrorType();
            if (errorType != null) {
                switch (errorType) {
                    case JSON_PARSE_FAILED:
                        ToastUtils.show(context, errorType.getMsgResId());
                        return true;
                }
            } else {
                int errCode = ((ApiException) t).getErrCode();
                String errMsg = ((ApiException) t).getErrMessage();
                switch (errCode) {
                    case Config.TOKEN_EXPIRED:
                        // The session is cleared and the login screen opened before the server's
                        // message is shown.
                        CommonUtils.logout(context);
                        ToastUtils.showWithoutEmpty(context, errMsg);
                        return true;
                }
            }
        } else if (t instanceof SocketTimeoutException) {
            onErrorHandled("请求超时,请稍后重试", true);
            return true;
        } else if (t instanceof ConnectException) {
            onErrorHandled("无法连接服务器", true);
            return true;
        } else if (t instanceof HttpException) {
            int code = ((HttpException) t).code();
            // Matches 500–507, 509–510 and 600. For example, 503 is handled here, while 508 or 404
            // returns false and reaches onFailure.
            if ((500 <= code && code <= 507) || (508 < code && code <= 510) || code == 600) { //服务器异常
                onErrorHandled("服务器异常", true);
                return true;
            }
        }
        return false;
    }

}
