/*
 * Shows a customer-service screen. Tapping its phone row asks for the CALL_PHONE permission and,
 * once granted, opens a dialog that dials the service number. The permission result is passed to
 * AndPermission, which routes request code 100 to the method annotated PermissionYes or
 * PermissionNo.
 */
package com.galnenia.bicyclerental2;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionNo;
import com.yanzhenjie.permission.PermissionYes;
import com.galnenia.base.BaseActivity;

public class CustomerActivity extends BaseActivity{
	
	@BindView(R.id.tel)
	LinearLayout tel;
	
	@Override
	protected void setview() {
		setContentLayout(R.layout.activity_customer);
		title.setText("联系客服");
	}

	@Override
	protected void initView() {
		
	}

	@Override
	protected void setListener() {
		tel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The request code 100 must match the annotations on the two result methods below.
				AndPermission.with(CustomerActivity.this).requestCode(100).permission(Manifest.permission.CALL_PHONE).send();
			}
		});
	}

	@Override
	protected void initData() {
		
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Without this forwarding, neither annotated method would run.
		AndPermission.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}
	
	@PermissionYes(100)
	private void getLocationYes(){
		new AlertDialog.Builder(context)
				.setTitle("联系客服")
				.setMessage("400-555-0199")
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
					}
				}).setPositiveButton("拨打", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
				// Permission is checked again because ACTION_CALL needs it at the moment of the
				// call. If it has been revoked meanwhile, the tap just closes the dialog.
				if (ContextCompat.checkSelfPermission(CustomerActivity.this,
						Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
					Intent intent = new Intent(Intent.ACTION_CALL);
					Uri data = Uri.parse("tel:" + "4005550199");
					intent.setData(data);
					startActivity(intent);
				}
			}
		}).create().show();
	}
	@PermissionNo(100)
	private void getLocationNo(){
		// This only shows a toast; the user must tap the phone row again to retry.
		Toast.makeText(this, "请给予电话权限后重试！", Toast.LENGTH_SHORT).show();
	}
}
