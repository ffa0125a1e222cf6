/*
 * Account top-up screen: the user enters an amount, picks WeChat or Alipay, and the amount is
 * validated before a payment order is requested from the backend. The amount field starts with the
 * "yu" double extra. For WeChat the server's reply carries an xml value handed to GetPrepayIdTask;
 * for Alipay it carries an orderNo handed to AliPayTask along with payHandler, which toasts the
 * text of each message it gets. Both paths build an AsyncWebService, set its callback and then
 * execute it, and failure replies are shown through showMsg.
 */
package com.galnenia.bicyclerental2;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.galnenia.alipay.AliPayTask;
import com.galnenia.base.BaseActivity;
import com.galnenia.bean.DataCallBack;
import com.galnenia.paywechat.GetPrepayIdTask;
import com.galnenia.webservice.AsyncWebService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class TopUpActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.money)
    EditText money;
    @BindView(R.id.wx_pay)
    RadioButton wxPay;
    @BindView(R.id.wx_paylayout)
    RelativeLayout wxPaylayout;
    @BindView(R.id.ali_pay)
    RadioButton aliPay;
    @BindView(R.id.ali_paylayout)
    RelativeLayout aliPaylayout;
    @BindView(R.id.gotopay)
    Button gotopay;
    /**
     * Initial amount from the "yu" extra; the 0.00 default shows as "0.0", which the check in
     * onClick rejects.
     */
    private  double yu;

    private List<RadioButton> radioList = null;

    /**
     * Built with the no-argument Handler constructor, so it handles messages on the looper of the
     * thread that creates the activity; msg.obj must be non-null because toString is called on it.
     */
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Toast.makeText(context, msg.obj.toString(), Toast.LENGTH_SHORT).show();

        }
    };


    @Override
    protected void setview() {
        setContentLayout(R.layout.activity_top_up);
        title.setText("账户充值");
    }

    @Override
    protected void initView() {
        wxPaylayout.setOnClickListener(this);
        aliPaylayout.setOnClickListener(this);
        gotopay.setOnClickListener(this);
        // radioList is what checkOne walks to keep the two options exclusive; Alipay is checked by
        // default.
        radioList = new ArrayList<>();
        radioList.add(wxPay);
        radioList.add(aliPay);
        checkOne(aliPay);
        if (getIntent()!=null){
            yu =  getIntent().getDoubleExtra("yu",0.00);
            money.setText(yu+"");
        }

    }

    /**
     * Unchecks every button in radioList, then checks the given one, so exactly one payment option
     * stays checked; radioList must be built first.
     */
    private void checkOne(RadioButton checkRadio) {
        for (RadioButton radioButton : radioList) {
            radioButton.setChecked(false);
        }
        checkRadio.setChecked(true);
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wx_paylayout:
                checkOne(wxPay);
                break;
            case R.id.ali_paylayout:
                checkOne(aliPay);
                break;
            case R.id.gotopay:
                String paymoney = money.getText().toString();
                // 正则表达金额
                String regex = "^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$";
                // The pattern accepts an integer part with no leading zero, or a lone 0, plus an
                // optional dot with up to two digits: "12.5" and "0.05" pass, "012" and "1.234"
                // fail, and "12." passes the pattern but is caught by the endsWith test below.
                Pattern pattern = Pattern.compile(regex);
                Matcher matcher = pattern.matcher(paymoney);
                boolean flag = matcher.matches();
                //进行校验
                if (flag & !"0".equals(paymoney) & !"0.0".equals(paymoney) & !"0.00".equals(paymoney) & !paymoney.endsWith(".")){
                    if (wxPay.isChecked()) {
                        // 微信支付
                        if (!isWXAppInstalledAndSupported()) {
                            showMsg("请先安装微信客户端！");
                            return;
                        }
                        BigDecimal bigDecimal = new BigDecimal(paymoney);// 保留two位小数
                        // The pattern already limits input to two decimals, so setScale never
                        // rounds: "12.5" becomes 12.50 and then the float 12.5.
                        Float price = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                        startWxPay(price);
                    } else if (aliPay.isChecked()) {
                        // 支付宝支付
                        BigDecimal bigDecimal = new BigDecimal(paymoney);// 保留two位小数
                        double price = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        startAliPay(price);
                    }
                }else{
                    showToast("您的输入有误，请重试！");
                }
                break;
        }
    }

    /**
     * Sends the amount as a string, so 12.5f goes out as "12.5", to "saveWechantPayMent". On
     * success the reply is parsed as JSON, and only a non-empty "xml" value starts
     * GetPrepayIdTask; a missing key throws JSONException, which is only printed.
     */
    private void startWxPay(float paynum) {
        JSONObject obj=new JSONObject();
        try {
            obj.put("txnAmt",String.valueOf(paynum));
            asyncWebService = new AsyncWebService(context,obj, "saveWechantPayMent",1);
            asyncWebService.payService();
            asyncWebService.setServiceCallBack(new AsyncWebService.ServiceCallBack() {
                @Override
                public void onServiceCallBack(DataCallBack callBack) {
                    if (callBack.getSuccess()){
                        try {
                            JSONObject obj = new JSONObject(callBack.getObj().toString());
                            String   xmlentity = obj.getString("xml");
                            Log.i("TAG","支付请求返回的xml----------"+xmlentity);
                            boolean flag = xmlentity!=null & !"".equals(xmlentity);
                            if (flag){
                                GetPrepayIdTask getPrepayIdTask = new GetPrepayIdTask(context,xmlentity);
                                getPrepayIdTask.execute();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }else {
                        showMsg(callBack.getObj().toString());
                    }
                }
            });
            asyncWebService.execute();
        } catch (JSONException e) {
            // Reached only if building the request JSON throws.
            showToast("金额错误！");
        }
    }

    /**
     * Sends the amount as a JSON number. A successful, non-empty reply must hold an "orderNo";
     * that number, the amount as text (12.5 gives "12.5"), the fixed subject strings and
     * payHandler go to AliPayTask. An empty successful reply does nothing.
     */
    private void startAliPay(final double paymoney) {
        try {
            JSONObject object = new JSONObject();
            // 支付金额
            object.put("txnAmt",paymoney);
            asyncWebService = new AsyncWebService(context, object,"saveAliPayMent ",1);
            asyncWebService.payService();
            asyncWebService.setServiceCallBack(new AsyncWebService.ServiceCallBack() {
                @Override
                public void onServiceCallBack(DataCallBack callBack) {
                    if (callBack.getSuccess()){
                        if (!"".equals(callBack.getObj().toString())){
                            try {
                                JSONObject objdata = new JSONObject(callBack.getObj().toString());
                                Log.e("pay", "onServiceCallBack: "+objdata.toString() );
                                String orderNo = objdata.getString("orderNo");
                                Log.e("pay", "onServiceCallBack: "+orderNo );
                                boolean flag = orderNo!=null & !"".equals(orderNo);
                                if (flag){

                                    AliPayTask aliPayTask = new AliPayTask(context,payHandler,paymoney+"");
                                    aliPayTask.setParam(orderNo,"右边租车账户金额充值","右边租车账户金额充值");
                                    aliPayTask.execute();

                                }
                            } catch (JSONException e) {
                                // A missing orderNo or an unparsable reply ends here with a toast
                                // and no payment.
                                showToast("获取参数出错！");
                            }
                        }
                    }else {
                        showMsg(callBack.getObj().toString());
                    }
                }
            });
            asyncWebService.execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    // 判断微信客户端状态
    private boolean isWXAppInstalledAndSupported() {
        // True only when the WeChat client is installed and supports the SDK's API; registerApp is
        // called with the app id before both checks.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        return msgApi.isWXAppInstalled()
                && msgApi.isWXAppSupportAPI();
    }
}
