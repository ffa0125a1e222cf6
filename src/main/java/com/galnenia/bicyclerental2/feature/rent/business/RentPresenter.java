/*
 * Runs the rent screen's server calls: user info, nearby rent and park sites, rent and unlock
 * requests, temporary parking and the version check. Each method builds a request bean and passes
 * it to the injected rent or user model, either as Gson JSON or as the bean itself. enqueue then
 * runs the call with an ApiSubscriber whose callbacks route the outcome back. A response code of 1
 * is the success path, and other codes or handled errors become failure messages for the view. The
 * rent request is different: its failures are posted as sticky EventBus events instead of view
 * calls.
 */
package com.galnenia.bicyclerental2.feature.rent.business;

import com.amap.api.maps.model.LatLng;
import com.google.gson.Gson;
import com.garterex.right_core.mvp.BasePresenter;
import com.galnenia.bicyclerental2.Config;
import com.galnenia.bicyclerental2.data.BaseResponse;
import com.galnenia.bicyclerental2.data.SessionReq;
import com.galnenia.bicyclerental2.data.rent.IRentModel;
import com.galnenia.bicyclerental2.data.rent.bean.GetParkSitesReq;
import com.galnenia.bicyclerental2.data.rent.bean.GetRentSitesReq;
import com.galnenia.bicyclerental2.data.rent.bean.SendRentReq;
import com.galnenia.bicyclerental2.data.rent.bean.SiteBean;
import com.galnenia.bicyclerental2.data.rent.bean.UnlockReq;
import com.galnenia.bicyclerental2.data.user.IUserModel;
import com.galnenia.bicyclerental2.data.user.bean.UserInfo;
import com.galnenia.bicyclerental2.data.user.bean.VersionReq;
import com.galnenia.bicyclerental2.data.user.bean.VersionResponse;
import com.galnenia.bicyclerental2.feature.rent.rentloading.RentLoadingActivity;
import com.galnenia.bicyclerental2.subscriber.ApiSubscriber;
import com.galnenia.bicyclerental2.util.app.CommonUtils;
import com.galnenia.bicyclerental2.util.app.SPUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RentPresenter extends BasePresenter<RentContract.View> implements RentContract.Presenter {
    private static final String TAG = "RentPresenter";

    /**
     * Set by field injection after the constructor has run, so it is null inside the constructor.
     * The site, rent, unlock and temporary-parking calls depend on it being set.
     */
    @Inject
    IRentModel rentModel;

    /**
     * Also field-injected. getUserInfo and checkVersion call through it.
     */
    @Inject
    IUserModel userModel;

    /**
     * Dagger calls this with the view as the only argument, and fills the two model fields
     * afterwards.
     */
    @Inject
    public RentPresenter(RentContract.View mView) {
        super(mView);
    }

    @Override
    public void getUserInfo() {
        // The saved session is the only request field. It is wrapped, serialized, and the
        // resulting JSON string is signed, so the model receives both the payload and its
        // signature.
        String session = SPUtils.getSession();
        SessionReq sessionReq = new SessionReq(session);
        Gson gson = new Gson();
        String data = gson.toJson(sessionReq);
        // The signature covers this exact JSON string, so data must be sent unchanged alongside
        // it.
        String sign = CommonUtils.getSign(data);
        enqueue(userModel.getUserInfo(data, sign), new ApiSubscriber<BaseResponse<UserInfo>>(mContext) {
            @Override
            public void onNext(BaseResponse<UserInfo> userInfoBaseResponse) {
                // Only code 1 with a non-null payload counts as success. A null payload under code
                // 1 is reported with the server description, the same way as any other code.
                if (userInfoBaseResponse.getCodeId() == 1) {
                    UserInfo userInfo = userInfoBaseResponse.getResData();
                    if (userInfo != null) {
                        // User info and balance are saved before the view is told, so anything
                        // reading SPUtils afterwards sees the new values.
                        SPUtils.saveUserInfo(userInfo);                      // 保存用户信息
                        // The balance is read through getAccouns().get余额() and stored as its
                        // String.valueOf form, separately from the whole user info.
                        SPUtils.saveUserBalance(String.valueOf(userInfo.getAccouns().get余额().getBalance()));
                        mView.showGetUserInfoSuccess(userInfo);
                    } else {
                        mView.showGetUserInfoFailure(userInfoBaseResponse.getCodeDes());
                    }
                } else {
                    mView.showGetUserInfoFailure(userInfoBaseResponse.getCodeDes());
                }
            }

            @Override
            public void onErrorHandled(String message, boolean isNetWorkError) {
                // The network-error flag is ignored; every handled error goes to the same failure
                // callback with its message.
                mView.showGetUserInfoFailure(message);
            }
        });
    }

    @Override
    public void getRentSites(final LatLng latLng) {
        // The bean gets longitude before latitude, plus a fixed "2". No session is sent here,
        // unlike getParkSites.
        GetRentSitesReq getRentSitesReq = new GetRentSitesReq(latLng.longitude, latLng.latitude, "2");
        Gson gson = new Gson();
        String data = gson.toJson(getRentSitesReq);
        enqueue(rentModel.getRentSites(data), new ApiSubscriber<BaseResponse<List<SiteBean>>>(mContext) {
            @Override
            public void onNext(BaseResponse<List<SiteBean>> listBaseResponse) {
                if (listBaseResponse.getCodeId() == 1) {
                    List<SiteBean> sites = listBaseResponse.getResData();
                    // A null or empty list under code 1 is not a failure. It goes to
                    // showGetSitesEmpty with a fixed message, which keeps it apart from server
                    // errors.
                    if (sites != null && sites.size() > 0) {
                        mView.showGetSitesSuccess(latLng, sites);
                    } else {
                        mView.showGetSitesEmpty("未查询到附近有租车站点");
                    }
                } else {
                    mView.showGetSitesFailure(listBaseResponse.getCodeDes());
                }
            }

            @Override
            public void onErrorHandled(String message, boolean isNetWorkError) {
                mView.showGetSitesFailure(message);
            }
        });
    }

    @Override
    public void getParkSites(final LatLng latLng) {
        GetParkSitesReq getParkSitesReq = new GetParkSitesReq(SPUtils.getSession(), latLng.longitude, latLng.latitude, "2");
        Gson gson = new Gson();
        String data = gson.toJson(getParkSitesReq);
        enqueue(rentModel.getParkSites(data), new ApiSubscriber<BaseResponse<List<SiteBean>>>(mContext) {
            @Override
            public void onNext(BaseResponse<List<SiteBean>> listBaseResponse) {
                if (listBaseResponse.getCodeId() == 1) {
                    List<SiteBean> sites = listBaseResponse.getResData();
                    if (sites != null && sites.size() > 0) {
                        mView.showGetSitesSuccess(latLng, sites);
                    } else {
                        mView.showGetSitesEmpty("未查询到附近有停靠站点");
                    }
                } else {
                    mView.showGetSitesFailure(listBaseResponse.getCodeDes());
                }
            }

            @Override
            public void onErrorHandled(String message, boolean isNetWorkError) {
                mView.showGetSitesFailure(message);
            }
        });
    }

    @Override
    public void sendRentRequest(String bikeNO) {
        // Unlike the site queries, the bean is passed to the model as an object rather than as
        // pre-serialized JSON.
        SendRentReq sendRentReq = new SendRentReq(bikeNO);
        enqueue(rentModel.sendRentRequest(sendRentReq), new ApiSubscriber<BaseResponse>(mContext) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                // A non-1 code is posted as a sticky RentLoadingActivity.RentRecBean, so a
                // subscriber that registers after the post still receives the latest one. A code-1
                // response posts nothing.
                if (baseResponse.getCodeId()!=1) {
                    EventBus.getDefault().postSticky(new RentLoadingActivity.RentRecBean(baseResponse.getCodeDes()));
                }
            }

            @Override
            public void onErrorHandled(String message, boolean isNetWorkError) {
                // Handled errors take the same sticky path, carrying the subscriber's message
                // instead of the server description.
                EventBus.getDefault().postSticky(new RentLoadingActivity.RentRecBean(message));
            }
        });
    }

    @Override
    public void sendUnlockRequest(String bikeNo) {
        // This subscriber overrides only onNext, and only a non-1 code reaches the view through
        // showRequestUnlockFailure.
        UnlockReq unlockReq = new UnlockReq(bikeNo);
        enqueue(rentModel.sendUnLockRequest(unlockReq), new ApiSubscriber<BaseResponse>(mContext) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.getCodeId() != 1) {
                    mView.showRequestUnlockFailure(baseResponse.getCodeDes());
                }
            }
        });
    }

    @Override
    public void uploadLocation(double latitude, double longitude) {

    }

    @Override
    public void requestTemporaryParking() {
        // The request is just the saved session wrapped in a SessionReq, passed as an object.
        SessionReq tempReq = new SessionReq(SPUtils.getSession());
        enqueue(rentModel.requestTemporaryParking(tempReq), new ApiSubscriber<BaseResponse>(mContext) {
            @Override
            public void onNext(BaseResponse baseResponse) {
                int codeId = baseResponse.getCodeId();
                // Code 1 and Config.TOKEN_EXPIRED both produce no view call here. For example,
                // codeId 1 gives nothing, TOKEN_EXPIRED gives nothing, and any other value shows
                // the server description.
                if (codeId != 1 && codeId != Config.TOKEN_EXPIRED) {
                    mView.showRequestTemporaryFailure(baseResponse.getCodeDes());
                }
            }

            @Override
            public void onErrorHandled(String message, boolean isNetWorkError) {
                // Error messages get a fixed prefix before reaching the view, while onNext passes
                // the server description unchanged.
                mView.showRequestTemporaryFailure("申请临停失败，" + message);
            }
        });
    }

    @Override
    public void checkVersion() {
        // The version request carries only a fixed "2", with no session and no signature.
        VersionReq versionReq = new VersionReq("2");
        Gson gson = new Gson();
        String data = gson.toJson(versionReq);
        enqueue(userModel.checkVersion(data), new ApiSubscriber<BaseResponse<VersionResponse>>(mContext) {
            @Override
            public void onNext(BaseResponse<VersionResponse> versionResponseBaseResponse) {
                if (versionResponseBaseResponse.getCodeId() == 1) {
                    // The payload is not null-checked under code 1, so a missing payload reaches
                    // showCheckVersionSuccess as null.
                    VersionResponse response = versionResponseBaseResponse.getResData();
                    mView.showCheckVersionSuccess(response);
                } else {
                    mView.showCheckVersionFailure(versionResponseBaseResponse.getCodeDes());
                }
            }

            @Override
            public void onErrorHandled(String message, boolean isNetWorkError) {
                mView.showCheckVersionFailure(message);
            }
        });
    }
}
