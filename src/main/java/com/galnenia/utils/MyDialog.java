/*
 * Shows a non-cancelable loading dialog with an animated image, and hides it again;
 * AsyncWebService shows it before each request and cancels it when the request ends or is
 * cancelled.
 */
package com.galnenia.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnenia.bicyclerental2.R;

public class MyDialog {
    private Context context;
    private Dialog dialog=null;
    @BindView(R.id.img_dialog)
    ImageView imgDialog;

    public MyDialog(Context con){
        this.context=con;
    }

    /**
     * Each call builds a new Dialog and replaces the stored one, so cacleDialog only reaches the
     * latest.
     */
    public void showDialog(){
        dialog=new Dialog(context, R.style.loading_dialog);
        // 得到加载view
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.dialog_layout, null, false);// 得到加载view
        // Binding must come before startAnimation, because it fills imgDialog from the inflated
        // view.
        ButterKnife.bind(this,v);

        //加载loading动画
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_animation);
        imgDialog.startAnimation(loadAnimation);

        dialog.setContentView(v);// 设置布局
        dialog.setCancelable(false);
        dialog.show();
    }

    public void cacleDialog(){
        if(dialog!=null&&dialog.isShowing())
            dialog.cancel();
    }

}
