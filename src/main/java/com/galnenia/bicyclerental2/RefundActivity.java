/*
 * Lets the user request a refund of their deposit to a saved bank card. Each onResume fetches the
 * user's cards through getData, which fills bankList, selects the first card into bean and shows
 * it in the header via setTopBank. Tapping the header opens a PopupWindow listing bankList, and
 * ItemClick swaps bean and the header to the tapped card. submitRefun checks the typed amount
 * against the depost ceiling, sends the selected card's details to the refund service, and opens
 * the refund record screen on success.
 */
package com.galnenia.bicyclerental2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.galnenia.adapter_universal.RecycleHolder;
import com.galnenia.adapter_universal.RecyclerAdapter;
import com.galnenia.base.BaseActivity;
import com.galnenia.base.BaseApplication;
import com.galnenia.bean.BankCardBean;
import com.galnenia.bean.DataCallBack;
import com.galnenia.encript.RSAUtils;
import com.galnenia.enums.BankCardType;
import com.galnenia.utils.OSSUtils;
import com.galnenia.webservice.AsyncWebService;
import com.galnenia.webservice.webServiceHelp;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class RefundActivity extends BaseActivity {
    @BindView(R.id.add_bank)
    LinearLayout addLayout;
    @BindView(R.id.bank_layout)
    RelativeLayout bankLayout;
    @BindView(R.id.outmoney)
    EditText outmoney;
    @BindView(R.id.submit)
    Button submit;
    @BindView(R.id.bank_img)
    ImageView bankImg;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.end_num)
    TextView endNum;
    @BindView(R.id.img_up)
    ImageView imgUp;
    @BindView(R.id.bank_line)
    TextView bankLine;
    /**
     * Cards from the last successful findCards response; it starts empty, so header taps are
     * ignored until data arrives.
     */
    private List<BankCardBean> bankList = new ArrayList<>();
    /**
     * Card the refund is sent to; it stays null until getData finds at least one card, and while
     * null submitRefun asks the user to add one.
     */
    private BankCardBean bean = null;
    /**
     * Rebuilt on every header tap; ItemClick dismisses it after a selection.
     */
    private PopupWindow bankpopu = null;
    /**
     * Created once in initView and used as the whole content of every popup built later.
     */
    private RecyclerView recycle = null;
    private RecyclerAdapter adapter;
    /**
     * Total refundable amount passed in by the caller under the "depost" extra; it fills the
     * amount hint and is parsed as the upper bound in submitRefun.
     */
    private String depost;

    @Override
    protected void setview() {
        setContentLayout(R.layout.activity_refund);
        title.setText("退款");
        depost = getIntent().getStringExtra("depost");
        // The history icon on the base class's editor view opens the refund records; setBounds is
        // needed because setCompoundDrawables draws a drawable at its current bounds, which start
        // empty.
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.history);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        editor.setCompoundDrawables(null, null, drawable, null);
        editor.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        outmoney.setHint("总金额" + depost + "元");
        recycle = new RecyclerView(context);
        LinearLayoutManager linearmanager = new LinearLayoutManager(context);
        linearmanager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(linearmanager);
        recycle.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListener() {
        editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, RefunRecordActivity.class));
            }
        });

        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, AddBankActivity.class));
            }
        });


        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitRefun();
            }
        });

        bankLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bankList == null || bankList.isEmpty()) {
                    return;
                }
                // The fourth argument makes the popup focusable, so it takes touches and key
                // presses while shown.
                bankpopu = new PopupWindow(recycle, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT, true);
                bankpopu.setTouchable(true);

                // Puts the arrow back to the up image however the popup closes, whether by a card
                // choice or an outside touch.
                bankpopu.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        imgUp.setImageResource(R.drawable.prob_up);
                    }
                });

                //设置非PopupWindow区域可触摸
                bankpopu.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.colorPrimary));
                if (bankpopu == null || !bankpopu.isShowing()) {
                    setPopup();
                    imgUp.setImageResource(R.drawable.prob_down);
                }

            }
        });

    }

    /**
     * Checks run in order: a missing card comes first, then an amount above depost, then the
     * format and zero checks; anything left gets the generic bad-amount message.
     */
    private void submitRefun() {
        String paymoney = outmoney.getText().toString();
        // Accepts a whole number without leading zeros, or a single 0, optionally followed by a
        // point and up to two digits: "12", "0.5" and "12.30" match, while "012", "1.234" and "-3"
        // do not.
        String reg = "^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$"; // 判断小数点后2位的数字的正则表达式
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(paymoney);
        boolean isMatched = matcher.matches();
        if (bean == null) {
            showMsg("请添加银行卡！");
        } else if (isMatched && Double.parseDouble(paymoney) > Double.parseDouble(depost)) {
            showMsg("超过总金额！");
        } else if (isMatched & !"0".equals(paymoney) & !"0.0".equals(paymoney) & !"0.00".equals(paymoney) & !paymoney.endsWith(".")) {
            try {
                JSONObject requestdata = new JSONObject();
                requestdata.put("name", bean.getName());
                requestdata.put("mobile", bean.getMobile());
                requestdata.put("idcardNo", bean.getIdcardNo());
                requestdata.put("bankcardNo", bean.getBankCardNo());
                // The amount goes out as the typed string, not the parsed double, so "12.30" is
                // sent unchanged.
                requestdata.put("amount", paymoney);
                requestdata.put("type", "1");
                requestdata.put("bankName", bean.getBankName());
                asyncWebService = new AsyncWebService(context, requestdata, "refund", 0);
                asyncWebService.setServiceCallBack(new AsyncWebService.ServiceCallBack() {
                    @Override
                    public void onServiceCallBack(DataCallBack back) {
                        if (back.getSuccess()) {
                            showMsg("申请提交成功！");
                            startActivity(new Intent(context, RefunRecordActivity.class));
                        } else {
                            // On failure the response object's text is shown as the message.
                            showMsg(back.getObj().toString());
                        }
                    }
                });

                asyncWebService.execute();
            }catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            showMsg("金额输入有误！");
        }
    }

    private void getData() {
        try {
            // Signs an empty parameter set with the application's private key before calling
            // findCards on AccountService.
            JSONObject obj = OSSUtils.getParamJson("");
            String jsonStr = RSAUtils.signParamJson(obj, BaseApplication.getInstance().getPrivateKey());
            webHelp = new webServiceHelp<DataCallBack>(context, jsonStr, "findCards", "AccountService", true);
            webHelp.setOnServiceCallBack(new webServiceHelp.OnServiceCallBack<DataCallBack>() {
                @Override
                public void onServiceCallBack(DataCallBack back) {
                    if (back.getSuccess()) {
                        try {
                            JSONObject object = new JSONObject(back.getObj().toString());
                            // An empty data string leaves bankList, bean and the layout visibility
                            // as they were.
                            if (object.getString("data") != null & !"".equals(object.getString("data"))) {
                                bankList = JSON.parseArray(object.getString("data"), BankCardBean.class);
                                if (!bankList.isEmpty()) {
                                    bankLayout.setVisibility(View.VISIBLE);
                                    addLayout.setVisibility(View.GONE);
                                    // The first card is picked by default on each load, replacing
                                    // any earlier choice made in the popup.
                                    bean = bankList.get(0);
                                    setTopBank(bean);
                                } else {
                                    // With no cards only the add-card row shows, and bean is not
                                    // cleared here.
                                    addLayout.setVisibility(View.VISIBLE);
                                    bankLayout.setVisibility(View.GONE);
                                    showMsg("暂无银行卡，请添加！");
                                }

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            webHelp.start();
        }catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, the card list reloads after the user returns from
        // AddBankActivity, so a newly added card appears.
        getData();
    }

    private void setTopBank(BankCardBean beans) {
        bankName.setText(beans.getBankName());
        // Only numbers longer than 15 characters update the tail digits and the icon; a 16-digit
        // number ending in 1234 shows 1234, and shorter numbers leave the header's earlier tail
        // and icon in place.
        if (beans.getBankCardNo().length() > 15) {
            String num = String.valueOf(beans.getBankCardNo());
            endNum.setText("尾号：" + num.substring(num.length() - 4, num.length()));
            setBankImg(bankImg, beans.getBankName());
        }
    }

    private void setPopup() {
        // A new adapter over the current bankList is built each time the popup opens, so the rows
        // match the latest load.
        adapter = new RecyclerAdapter<BankCardBean>(context, bankList, R.layout.spinner_item) {
            @Override
            public void convert(RecycleHolder holder, BankCardBean data, int position) {
                String str = String.valueOf(data.getBankCardNo());
                holder.setText(R.id.bank_name, data.getBankName());
                // Takes the last four characters, so each card number needs at least four or
                // substring throws.
                holder.setText(R.id.bankNum, "尾号：" + str.substring(str.length() - 4, str.length()));
                ImageView imageView = (ImageView) holder.findView(R.id.icon);
                setBankImg(imageView, data.getBankName());
                holder.findView(R.id.item_layout).setOnClickListener(new ItemClick(data));
            }
        };
        recycle.setAdapter(adapter);
        bankpopu.showAsDropDown(bankLine);
    }

    /**
     * Click handler tied to one card: it makes that card the selected bean, redraws the header and
     * closes the popup.
     */
    private class ItemClick implements View.OnClickListener {
        private BankCardBean itembean;

        public ItemClick(BankCardBean bean) {
            itembean = bean;
        }

        @Override
        public void onClick(View v) {
            bean = itembean;
            setTopBank(itembean);
            if (bankpopu != null & bankpopu.isShowing()) {
                bankpopu.dismiss();
            }
        }
    }

    /**
     * Looks up an icon by bank name; when BankCardType returns no bitmap, the view keeps its
     * current image.
     */
    private void setBankImg(ImageView imgCardIcon, String bankName) {
        Bitmap bm = BankCardType.getBankIcon(context, bankName);
        if (bm != null) {
            imgCardIcon.setImageBitmap(bm);
        }
    }
}
