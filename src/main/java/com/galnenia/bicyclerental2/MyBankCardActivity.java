/*
 * Lists the user's bank cards in a swipe-menu list and lets each card be unbound by swiping to a
 * delete button. initData fetches cards from "findCards" into bankList and the adapter. The header
 * button opens AddBankActivity for a result, and the list reloads when that returns OK. A delete
 * first calls "unbindBankCard", then removes the row locally and fetches the list again. bankList
 * is indexed by adapter position, so it has to stay in the same order as the adapter rows.
 */
package com.galnenia.bicyclerental2;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.galnenia.BankCardAdapter;
import com.galnenia.base.BaseActivity;
import com.galnenia.bean.BankCardBean;
import com.galnenia.bean.DataCallBack;
import com.galnenia.webservice.AsyncWebService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyBankCardActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    SwipeMenuRecyclerView recyclerView;

    @BindView(R.id.notbank)
    LinearLayout notbank;

    /**
     * Replaced by each successful fetch; delBankCard reads it by adapter position.
     */
    private List<BankCardBean> bankList = new ArrayList<>();
    private BankCardAdapter adapter = null;

    /**
     * Each request assigns a new instance here, replacing the previous one.
     */
    private AsyncWebService asyncWebService = null;
    @Override
    protected void setview() {
        setContentLayout(R.layout.activity_my_bank_card);
        title.setText("我的银行卡");
        Drawable drawable = ContextCompat.getDrawable(this,R.drawable.add_bank);
        // setCompoundDrawables draws nothing without bounds, so the icon's natural size is set
        // first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        editor.setCompoundDrawables(null, null, drawable , null);
        editor.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setSwipeMenuCreator(swipeMenuCreator);
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);
        adapter = new BankCardAdapter(context);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        editor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(context,AddBankActivity.class),0);
            }
        });

    }

    @Override
    protected void initData() {
        asyncWebService = new AsyncWebService(context,null,"findCards",1);
        asyncWebService.setServiceCallBack(new AsyncWebService.ServiceCallBack() {
            @Override
            public void onServiceCallBack(DataCallBack back) {
                if (back.getSuccess()) {
                    // An empty result string changes neither the list nor the empty-state view.
                    if(!"".equals(back.getObj().toString())){
                        bankList = JSON.parseArray(back.getObj().toString(),BankCardBean.class);
                        // An empty list shows the "no bank card" view; a non-empty list hides it
                        // and hands the cards to the adapter.
                        if(!bankList.isEmpty()) {
                            notbank.setVisibility(View.GONE);
                            adapter.addData(bankList);
                        }else{
                            notbank.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    showMsg(back.getObj().toString());
                }
            }
        });
        asyncWebService.execute();
    }

    /**
     * 菜单创建器。
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // The item_height dimension is used as the button width, and the height fills the row.
            int width = getResources().getDimensionPixelSize(R.dimen.item_height);

            // MATCH_PARENT 自适应宽高
            int height = ViewGroup.LayoutParams.MATCH_PARENT;

            SwipeMenuItem deleteItem = new SwipeMenuItem(context)
                    .setBackgroundColor(R.color.background)
                    .setBackgroundDrawable(ContextCompat.getDrawable(context,R.color.background))
                    .setWidth(width)
                    .setImage(R.drawable.bank_del)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(deleteItem);// 添加一个删除菜单。
        }
    };

    /**
     * RecyclerView的Item的Menu点击监听。
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            closeable.smoothCloseMenu();// 关闭被点击的菜单。
            // Only one item is added to the right menu, at index 0, so this is the delete button.
            if (menuPosition == 0) {
                delBankCard(adapterPosition);
            }
        }
    };

    /**
     * position is final because the callback reads it after the request completes.
     */
    public void delBankCard(final int position){
        BankCardBean cardBean = bankList.get(position);
        JSONObject requestdata = new JSONObject();
        try {
            requestdata.put("id",cardBean.getId());
            requestdata.put("icCardNo",cardBean.getBankCardNo());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        asyncWebService = new AsyncWebService(context,requestdata,"unbindBankCard",0);
        asyncWebService.setServiceCallBack(new AsyncWebService.ServiceCallBack() {
            @Override
            public void onServiceCallBack(DataCallBack back) {
                if(back.getSuccess()){
                    showMsg("解绑成功！");
                    // The row is removed from the list and the adapter is told, so the removal
                    // animates; initData then reloads the full list from the server.
                    bankList.remove(position);
                    adapter.notifyItemRemoved(position);
                    initData();
                }else{
                    showMsg(back.getObj().toString());
                }
            }
        });
        asyncWebService.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 matches the AddBankActivity launch; a cancelled add returns another
        // result code and triggers no reload.
        if((requestCode == 0) & (resultCode == RESULT_OK)){
            initData();
        }
    }
}
