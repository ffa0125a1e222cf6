/*
 * Declares the deposit screen's view and presenter pair. The presenter takes a money argument for
 * each payment channel, and the view receives either an order to launch or an error message for
 * that channel.
 */
package com.galnenia.bicyclerental2.feature.pay.depositrecharge;

import com.garterex.right_core.mvp.BaseView;
import com.galnenia.bicyclerental2.data.pay.bean.WeChatPayBean;

public interface DepositRechargeContract {

    interface View extends BaseView{
        void showZhiFuBaoOrderInfo(String orderInfo);

        void showRequestZhiFuBaoInfoFailure(String error);

        void showWeChatOrderInfo(WeChatPayBean payBean);

        void showRequestWeChatInfoFailure(String error);
    }

    interface Presenter{
        void requestZhiFuBaoPay(String money);

        void requestWeChatPay(String money);
    }
}
