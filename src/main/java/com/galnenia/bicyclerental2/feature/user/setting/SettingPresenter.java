/*
 * Does the settings work for the view. Logout and the version check are IUserModel requests queued
 * through enqueue with ApiSubscriber callbacks. Cache measurement and clearing run on a plain new
 * thread and post their result through runOnUiThread, which needs mContext to be an Activity.
 * userModel is set by field injection after the constructor has run, so it can't be used from the
 * constructor.
 */
package com.galnenia.bicyclerental2.feature.user.setting;

import android.app.Activity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.garterex.right_core.mvp.BasePresenter;
import com.garterex.right_core.util.CleanUtils;
import com.garterex.right_core.util.FileUtils;
import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.user.IUserModel;
import com.galnenia.bicyclerental2.data.user.bean.VersionReq;
import com.galnenia.bicyclerental2.data.user.bean.VersionResponse;
import com.galnenia.bicyclerental2.subscriber.ApiSubscriber;
import com.galnenia.bicyclerental2.util.app.SPUtils;

import java.io.File;

import javax.inject.Inject;

public class SettingPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {

    @Inject
    IUserModel userModel;

    @Inject
    public SettingPresenter(SettingContract.View view) {
        super(view);
    }

    @Override
    public void logout() {
        enqueue(userModel.logout(SPUtils.getSession()), new ApiSubscriber<BaseResponse>(mContext) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // Code 1 means success. Any other code passes the server's description to the
                // failure callback.
                if (baseResponse.getCodeId() == 1) { //注销成功
                    mView.showLogoutSuccess();
                } else {
                    mView.showLogoutFailure(baseResponse.getCodeDes());
                }
            }

            @Override
            public void onErrorHandled(String errorMsg, boolean isNetWorkError) {
                mView.showLogoutFailure(errorMsg);
            }

            @Override
            public boolean isShowProgressDialog() {
                return true;
            }
        });
    }

    @Override
    public void clearCache() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Glide's disk cache must be cleared off the main thread and its memory cache on
                // it, which is why the work is split across the two runnables.
                Glide.get(mContext).clearDiskCache();
                CleanUtils.cleanWebViewCache(mContext);
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(mContext).clearMemory();
                        mView.clearCacheSuccess();
                    }
                });
            }
        }).start();
    }

    @Override
    public void calculateCache() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = Glide.getPhotoCacheDir(mContext);
                float cacheSize = (float) FileUtils.getFileOrFilesSize(dir.getPath(), FileUtils.SIZETYPE_MB);
                // Values at or below 0.01 MB show as 0, e.g. 0.008 becomes "0.00M", while 0.5
                // becomes "0.50M". The final copy is what the UI runnable captures.
                final double totalCacheSize = cacheSize > 0.01 ? cacheSize : 0;
                ((Activity) mContext).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mView.displayCacheSize(totalCacheSize);
                    }
                });
            }
        }).start();
    }

    @Override
    public void checkVersion() {
        // The request body is the JSON form of a VersionReq built with "2", passed as a string
        // parameter.
        VersionReq req = new VersionReq("2");
        Gson gson = new Gson();
        String param = gson.toJson(req);
        enqueue(userModel.checkVersion(param),
                new ApiSubscriber<BaseResponse<VersionResponse>>(mContext) {
                    @Override
                    public void onNext(BaseResponse<VersionResponse> versionResponseBaseResponse) {
                        // Non-1 codes go to showCheckVersionFailure. Errors before a response use
                        // ApiSubscriber's own handling, since onErrorHandled isn't overridden
                        // here.
                        if (versionResponseBaseResponse.getCodeId() == 1) {
                            VersionResponse response = versionResponseBaseResponse.getResData();
                            mView.showCheckVersionSuccess(response);
                        } else {
                            mView.showCheckVersionFailure(versionResponseBaseResponse.getCodeDes());
                        }
                    }
                }
        );
    }
}
