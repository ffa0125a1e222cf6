/*
 * Holds the SOAP operation names the client sends to the account service, plus NAME, the path
 * segment DMWebService appends to its base URL when neither the pay nor the bike flag is set. Each
 * constant is passed as funName to AsyncWebService and becomes both the SOAP method name and part
 * of the SOAP action.
 */
package com.galnenia.webservice;

public class AccountService {
    public static final String NAME="AccountService";
    public static final String login="login";

    public static final String loginout="loginOut";//退出登录
    public static final String queryRecharge="queryRecharge";//查询充值记录
    /**
     * The constant name differs from the operation it sends: callers use outandrec, and the server
     * sees queryRechargeAndTradeAmount.
     */
    public static final String outandrec="queryRechargeAndTradeAmount";//出入账记录
    public static final String refund="refund";//退押金
    public static final String refunremal="queryRefundRecords";//退款记录
    public static final String valiCode="getCodeByMobileNo";//获取验证码
    public static final String valiPhone="getRiderByMobileNo";//检验手机号
    public static final String rechargeAccount="rechargeAccount";//账户充值
    public static final String userRegist="userRegist";//用户注册
    public static final String sendValidCode="sendValidCode";//发送验证码
    public static final String replayPassword="replayPassword";//重置密码
    public static final String getRsaKey="getRsaKey";//更换公钥
    public static final String returnBike="returnBike";//还车
    public static final String findCards="findCards";//查看银行卡
    public static final String delRcharge="delRcharge";//删除银行卡
    public static final String bindIcCardNo="bindIcCardNo";//绑定ic卡
    public static final String ICCardRecharge="ICCardRecharge";//ic卡充值
    /**
     * Same server operation name as BikeConnService.continueByApp; which service receives it
     * depends on whether bikeService was called on the task.
     */
    public static final String contUseBike="contUseBike";// 应用内继续用车
    public static final String problemFeed="faultProblemFeedback";//问题反馈
    /**
     * Sent as a different operation from problemFeed, even though both carry the same note.
     */
    public static final String adviceFeedback="adviceFeedback";//问题反馈
    public static final String queryInformation="queryInformation";//问题资讯
    public static final String getLoginInfo="getLoginInfo";//登录信息
    public static final String unbindBankCard="unbindBankCard";//解绑银行卡
    public static final String findBikeTraces="findBikeTraces";//查询骑行轨迹
    public static final String queryUseExperienceForPage="queryUseExperienceForPage";//中间页查询用车心得
    public static final String saveUseExperience="saveUseExperience";//用户发表用车心得
    public static final String getUseExperienceInfo="getUseExperienceInfo";//查看详情用车心得
    public static final String queryDockSites="queryDockSites";//停车站点
    public static final String getDocument="getDocument";//获取合同内容
    public static final String saveDocument="saveDocument";//签署合同
    public static final String getBikeNameByCode="getBikeNameByCode";// 获取车编号
}
