/*
 * Lets the user pick a city, either from a fixed list of hot cities or by choosing a province and
 * then one of its cities. The choice goes back to the caller as the "city" extra with RESULT_OK.
 * initView gives both grids three-column layouts. initData builds the province beans from parallel
 * arrays, adds one radio button per province and checks the first. Checking a button runs its
 * CheckChange listener, which shows that province's name and replaces the city grid's adapter with
 * one for its cities. Any city tap ends the activity.
 */
package com.galnenia.bicyclerental2;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.galnenia.adapter_universal.RecycleHolder;
import com.galnenia.adapter_universal.RecyclerAdapter;
import com.galnenia.base.BaseActivity;
import com.galnenia.bean.CityBean;
import com.galnenia.bean.CityName;
import com.galnenia.utils.FullyGridLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CityActivity extends BaseActivity{
	
	@BindView(R.id.city_group)
	RadioGroup cityGroup;
	@BindView(R.id.province_name)
	TextView provinceName;
	@BindView(R.id.cityrecycle)
	RecyclerView cityrecycle;
	@BindView(R.id.hotrecycle)
	RecyclerView hotrecycle;
	/**
	 * Province beans in the order of the province array; radio button i corresponds to element i.
	 */
	private List<CityBean> listcity;
	private RecyclerAdapter hotAdapter;
	private List<String> hotlist;
	private ArrayAdapter<String> hotadapter;
	
	@Override
	protected void setview() {
		setContentLayout(R.layout.activity_city);
		title.setText("城市选择");
	}

	@Override
	protected void initView() {
		FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(context, 3);
		fullyGridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
		cityrecycle.setLayoutManager(fullyGridLayoutManager);
		FullyGridLayoutManager fullyGridLayout = new FullyGridLayoutManager(context, 3);
		fullyGridLayout.setOrientation(OrientationHelper.VERTICAL);
		hotrecycle.setLayoutManager(fullyGridLayout);
	}

	@Override
	protected void setListener() {
		
	}

	@Override
	protected void initData() {
		String[] province = new String[]{"浙江", "江苏"};
		// Row i lists the cities of province[i], so both arrays must keep the same order and
		// length.
		final String[][] cityname = {
				{"杭州", "宁波", "温州", "嘉兴", "湖州"},
				{"无锡", "扬州"}
		};
		String[] hotcity = new String[]{"杭州", "上海"};
		hotlist = new ArrayList<>(Arrays.asList(hotcity));
		listcity = new ArrayList<>();
		setHotCityData(hotlist);
		for (int i = 0; i < province.length; i++) {
			CityBean bean = new CityBean();
			bean.setProvince(province[i]);
			List<CityName> citylist = new ArrayList<>();
			for (int j = 0; j < cityname[i].length; j++) {
				CityName city = new CityName();
				city.setCityname(cityname[i][j]);
				citylist.add(city);
			}
			bean.setCitylist(citylist);
			listcity.add(bean);
		}
		for (int i = 0; i < listcity.size(); i++) {
			RadioGroup.LayoutParams layparam = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
					.LayoutParams.WRAP_CONTENT);
			// Margins are in pixels: 15 above and 15 below each button.
			layparam.setMargins(0, 15, 0, 15);
			RadioButton radio = new RadioButton(this);
			radio.setBackgroundResource(R.drawable.city_select);
			radio.setButtonDrawable(getResources().getDrawable(android.R.color.transparent));
			radio.setTextColor(getResources().getColor(R.color.white));
			radio.setGravity(Gravity.CENTER);
			radio.setText(listcity.get(i).getProvince());
			// The tag carries the province name to CheckChange, which reads it back from the
			// button rather than from the list.
			radio.setTag(listcity.get(i).getProvince());
			cityGroup.addView(radio, layparam);
			radio.setOnCheckedChangeListener(new CityActivity.CheckChange(listcity.get(i).getCitylist()));
		}
		// This runs after every listener is attached, so checking the first button fills the city
		// grid at once. The loop must have added at least one button, since getChildAt(0) returns
		// null otherwise.
		cityGroup.check(cityGroup.getChildAt(0).getId());
	}
	
	private void setHotCityData(List<String> hotlist) {
		// With no hot cities, the hot grid gets no adapter and shows nothing.
		if(hotlist==null || hotlist.isEmpty())return;
		hotAdapter = new RecyclerAdapter<String>(context, hotlist, R.layout.city_item) {
			@Override
			public void convert(RecycleHolder holder, String data, int position) {
				holder.setText(R.id.cityname, data);
				// The city name is stored as the view's tag so the click handler can read back
				// which cell was tapped.
				holder.findView(R.id.cityname).setTag(data);
				holder.findView(R.id.cityname).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						String city = (String) v.getTag();
						Intent intent=new Intent();
						intent.putExtra("city", city);
						setResult(RESULT_OK, intent);
						finish();
					}
				});
			}
		};
		hotrecycle.setAdapter(hotAdapter);
	}
	
	/**
	 * Each instance holds the city list of one province, so each radio button gets its own
	 * listener.
	 */
	public class CheckChange implements CompoundButton.OnCheckedChangeListener {
		private List<CityName> citylist;

		public CheckChange(List<CityName> list) {
			this.citylist = list;
		}
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			// The previously selected button also fires with isChecked false and is ignored. For
			// example, switching from the first province to the second fires twice but rebuilds
			// the grid once.
			if (isChecked) {
				final String click_province = (String) buttonView.getTag();
				provinceName.setText(click_province+"省");
				RecyclerAdapter<CityName> cityAdapter = new RecyclerAdapter<CityName>(context, citylist, R.layout.city_item) {
					@Override
					public void convert(RecycleHolder holder, CityName data, int position) {
						holder.setText(R.id.cityname, data.getCityname());
						TextView textView = (TextView) holder.findView(R.id.cityname);
						textView.setTextColor(ContextCompat.getColor(context, R.color.white));
						textView.setBackgroundColor(ContextCompat.getColor(context, R.color.cityname));
						holder.findView(R.id.cityname).setTag(data.getCityname());
						holder.findView(R.id.cityname).setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								String city = (String) v.getTag();
								Intent intent=new Intent();
								intent.putExtra("city", city);
								setResult(RESULT_OK, intent);
								finish();
							}
						});
					}
				};
				cityrecycle.setAdapter(cityAdapter);
			}
		}
	}
}
