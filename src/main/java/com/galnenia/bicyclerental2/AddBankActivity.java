/*
 * Collects a name, ID card number, bank card number and mobile number, looks up the bank name from
 * the card number's first six characters, and submits all five values to the bindIcCardNo service.
 * Typing in the card field triggers getBankName, whose callback fills bankName. The submit button
 * runs valiEditText, which stops until bankName is set, then submitAdd sends the request and
 * closes the screen with RESULT_OK on success. Both web calls reuse the inherited asyncWebService
 * field.
 */
package com.galnenia.bicyclerental2;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.galnenia.base.BaseActivity;
import com.galnenia.bean.DataCallBack;
import com.galnenia.utils.OSSUtils;
import com.galnenia.webservice.AsyncWebService;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBankActivity extends BaseActivity{
	
	@BindView(R.id.uname)
	EditText uname;
	@BindView(R.id.uidcard)
	EditText uidcard;
	@BindView(R.id.ubanknum)
	EditText ubanknum;
	@BindView(R.id.uphone)
	EditText uphone;
	@BindView(R.id.submit)
	Button submit;
	
	/**
	 * Filled only by a successful lookup callback. Null means no lookup has succeeded since the
	 * field last reached six characters, and that blocks submission.
	 */
	private String bankName = null;
	
	@Override
	protected void setview() {
		setContentLayout(R.layout.activity_add_bank);
		title.setText("添加银行卡");
	}

	@Override
	protected void initView() {
		
	}

	@Override
	protected void setListener() {
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				valiEditText();
			}
		});
		
		ubanknum.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {}
			@Override
			public void afterTextChanged(Editable s) {
				// The lookup fires only when the length is exactly six, as it passes that length
				// while the user types. Later characters don't repeat it, but deleting back to six
				// does.
				if(s.length()==6) {
					bankName = null;
					getBankName(s.toString());
				}
			}
		});
	}

	@Override
	protected void initData() {
		
	}

	private void submitAdd(String username, String userIdcard, String banknum, String moile) {
		JSONObject requestdata=new JSONObject();
		try {
			requestdata.put("icCardNo", banknum);
			requestdata.put("bankName", bankName);
			requestdata.put("name", username);
			requestdata.put("mobile", moile);
			requestdata.put("idcardNo", userIdcard);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		asyncWebService=new AsyncWebService(context,requestdata,"bindIcCardNo",0);
		asyncWebService.setServiceCallBack(new AsyncWebService.ServiceCallBack() {
			@Override
			public void onServiceCallBack(DataCallBack back) {
				// On failure the server's message is shown and the screen stays open so the user
				// can retry.
				if (back.getSuccess()){
					showMsg("绑定成功！");
				}else {
					showMsg(back.getObj().toString());
					return;
				}
				bankName = null;
				setResult(RESULT_OK);
				finish();
			}
		});
		asyncWebService.execute();
	}
	
	@Override
	public void onBackPressed() {
		// Back also reports RESULT_OK, so the result code alone doesn't tell the caller whether a
		// card was bound.
		setResult(RESULT_OK);
		super.onBackPressed();
		finish();
	}
	
	private void valiEditText() {
		String username=uname.getText().toString();
		String userIdcard=uidcard.getText().toString();
		String banknum = ubanknum.getText().toString();
		String moile =uphone.getText().toString();
		
		if(username.length()<2) {
			showMsg("请检查您的姓名！");
			return;
		}
		boolean idcard = OSSUtils.checkIDcard(userIdcard);
		if(!idcard) {
			showMsg("您的身份证输入有误！");
			return;
		}
		
		// This runs before the card length check. A 16-digit number whose lookup failed or is
		// still pending is rejected here.
		if(bankName == null || bankName.length() < 2){
			showMsg("银行卡输入有误！");
			return;
		}
		if(banknum.length()<16){
			showMsg("银行卡号输入有误！");
			return;
		}
		boolean ismobile = OSSUtils.checkMobile(moile);
		if(!ismobile) {
			showMsg("您的手机号有误！");
			return;
		}
		submitAdd(username, userIdcard, banknum, moile);
	}
	
	private void getBankName(String bankNum){
		JSONObject objstr = new JSONObject();
		try {
			objstr.put("cardNum", bankNum);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		asyncWebService = new AsyncWebService(context, objstr, "getBikeNameByCode", 1);
		asyncWebService.setServiceCallBack(new AsyncWebService.ServiceCallBack() {
			@Override
			public void onServiceCallBack(DataCallBack back) {
				if (back.getSuccess()){
					 bankName = back.getObj().toString();
					Log.i("TAG","银行名称-----"+ bankName);
				}else {
					  showMsg(back.getObj().toString());
				}
			}
		});
		asyncWebService.execute();
	}
}
