package com.galnenia.bicyclerental2.feature.user.bankcard;

import com.garterex.right_core.mvp.BaseView;
import com.galnenia.bicyclerental2.data.user.bean.BankCardResponse;

import java.util.List;

/**
 * @desc:我的银行卡的约定类
 */
public interface BankCardContract {
    /**
     * 视图层接口
     */
    interface View extends BaseView {
        //获取银行卡列表成功
        void showGetBankCardSuccess(List<BankCardResponse> bankCardList);

        //没有绑定银行卡
        void showEmptyBankCard();

        //获取银行卡列表失败
        void showGetBankCardFailure(String message);

        //解绑银行卡成功
        void showUnBindBankCardSuccess();

        //解绑银行卡失败
        void showUnBindBankCardFailure(String message);
    }

    /**
     * P层接口
     */
    interface Presenter {
        //获取银行卡列表
        void getBankCard();

        //解绑银行卡
        void unBindBankCard(String bankCardNo);
    }
}
