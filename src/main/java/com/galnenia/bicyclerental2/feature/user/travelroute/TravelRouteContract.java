/*
 * Declares the view callbacks and presenter requests of the trip screen. The presenter fetches the
 * totals and the paged rides, and the view receives each result or a failure message. isRefresh
 * travels from getAllBicycleRoute to showBicycleRoute unchanged.
 */
package com.galnenia.bicyclerental2.feature.user.travelroute;

import com.garterex.right_core.mvp.BaseView;
import com.galnenia.bicyclerental2.data.PageHelper;
import com.galnenia.bicyclerental2.data.user.bean.BicycleRouteResp;
import com.galnenia.bicyclerental2.data.user.bean.TotalRouteResponse;

/**
 * 我的行程的约定类：累计骑行数据 + 分页的骑行记录
 */
public interface TravelRouteContract {
    interface View extends BaseView {
        void showGetTotalRouteSuccess(TotalRouteResponse totalRoute);

        void showGetTotalRouteFailure(String msg);

        void showBicycleRoute(PageHelper<BicycleRouteResp> pageHelper, boolean isRefresh);

        void showBicycleRouteFailure(String msg);
    }

    interface Presenter {
        void getTotalRoute();

        void getAllBicycleRoute(String pageSize, String pageNum, boolean isRefresh);
    }
}
