/*
 * Contract between the billing detail list and its presenter. The presenter fetches one page of
 * refund, consumer or charge records. The view then gets either a PageHelper page with the
 * isRefresh flag it asked with, or a failure message. Page size and page number are passed as
 * strings.
 */
package com.galnenia.bicyclerental2.feature.pay.billingdetails;

import com.garterex.right_core.mvp.BaseView;
import com.galnenia.bicyclerental2.data.PageHelper;
import com.galnenia.bicyclerental2.data.pay.bean.BillingDetailBean;

public interface BillingDetailsContract {
    interface View extends BaseView{
        void showDetails(PageHelper<BillingDetailBean> pageHelper,boolean isRefresh);
        void showDetailsFailure(String msg);
    }
    interface Presenter{
        /**
         * Refund requests take no type argument, unlike the other two.
         */
        void getRefundDetails(String pageSize, String pageNum,boolean isRefresh);
        void getConsumerDetails(String pageSize, String pageNum, String type,boolean isRefresh);
        void getChargeDetails(String pageSize, String pageNum, String type,boolean isRefresh);
    }
}
