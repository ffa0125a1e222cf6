package com.galnenia.bicyclerental2.feature.user.bankcard.addbankcard;

import com.garterex.right_core.mvp.BaseView;

/**
 * @desc:添加银行卡的约定类
 */

public interface AddBankCardContract {
    /**
     * 视图层接口
     */
    interface View extends BaseView {
        //获取银行名称成功
        void showGetBankNameSuccess(String bankName);

        //获取银行名称失败
        void showGetBankNameFailure(String message);

        //绑定银行卡成功
        void showBindBankCardSuccess();

        //绑定银行卡失败
        void showBindBankCardFailure(String message);
    }

    /**
     * P层接口
     */
    interface Presenter {
        //获取银行名称
        void getBankName(String phone, String bankCardNo);

        //绑定银行卡
        void bindBankCard(String bankCardNo, String bankName, String name, String idCard, String phone);
    }
}
