/*
 * Pairs a presenter that requests an Alipay or WeChat order for an amount string with a view that
 * receives the order data or a failure message.
 */
package com.galnenia.bicyclerental2.feature.pay.balancerecharge;

import com.garterex.right_core.mvp.BaseView;
import com.galnenia.bicyclerental2.data.pay.bean.WeChatPayBean;

public interface BalanceRechargeContract {
    interface Presenter {

        void requestWeChatPay(String value);

        void requestZhiFuBaoPay(String value);

    }

    interface View extends BaseView {

        void showZhiFuBaoOrderInfo(String result);

        void showRequestZhiFuBaoInfoFailure(String info);

        void showWeChatOrderInfo(WeChatPayBean bean);

        void showRequestWeChatInfoFailure(String info);

    }
}
