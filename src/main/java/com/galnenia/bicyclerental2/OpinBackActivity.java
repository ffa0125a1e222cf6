/*
 * Feedback form that sends the entered text to the adviceFeedback service and closes once the
 * server reports success. Empty input is rejected on the device before any request is made.
 */
package com.galnenia.bicyclerental2;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.galnenia.base.BaseActivity;
import com.galnenia.bean.DataCallBack;
import com.galnenia.webservice.AsyncWebService;

import org.json.JSONException;
import org.json.JSONObject;

public class OpinBackActivity extends BaseActivity {
    @BindView(R.id.feed)
    EditText feed;
    @BindView(R.id.submit)
    Button submit;

    @Override
    protected void setview() {
        setContentLayout(R.layout.activity_opin_back);
        title.setText("意见反馈");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String opin = feed.getText().toString();
                // Only an empty field is rejected; text made only of spaces passes and is sent.
                if (opin.length() < 1) {
                    showMsg("请先填写意见！");
                } else {
                    JSONObject requestdata = new JSONObject();
                    try {
                        // The text is sent as the single field feedbackContent of a JSON object.
                        requestdata.put("feedbackContent", opin);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    asyncWebService = new AsyncWebService(context, requestdata, "adviceFeedback", 0);
                    asyncWebService.setServiceCallBack(new AsyncWebService.ServiceCallBack() {
                        @Override
                        public void onServiceCallBack(DataCallBack back) {
                            // On success, the screen confirms and closes; on failure, it shows the
                            // server's message and stays open, so the text can be sent again.
                            if (back.getSuccess()) {
                                showMsg("意见提交成功！");
                                finish();
                            } else {
                                showMsg(back.getObj().toString());
                            }
                        }
                    });
                    asyncWebService.execute();
                }
            }
        });
    }

    @Override
    protected void initData() {

    }
}
