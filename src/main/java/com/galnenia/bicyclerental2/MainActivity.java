/*
 * Shows a Baidu map of dock sites and drives renting a bike from it. A location broadcast centres
 * the map. Each time the map stops moving, the centre is stored in lat/lon and nearby sites are
 * requested; the reply is parsed into DockSiteBean rows, sorted, and drawn as markers, with an
 * info window on the first one. The scan button checks the balance and the camera permission, then
 * opens the scanner. Its result leads to a lease or continue request. Broadcast receivers and
 * onResume refresh the rental state in userRentinfo, which decides which site query runs and what
 * the status icon shows.
 */
package com.galnenia.bicyclerental2;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.galnenia.Constant;
import com.galnenia.base.BaseActivity;
import com.galnenia.base.BaseApplication;
import com.galnenia.bean.DataCallBack;
import com.galnenia.bean.DockSiteBean;
import com.galnenia.bean.GPSBean;
import com.galnenia.bean.RiderBean;
import com.galnenia.bean.UserRentBean;
import com.galnenia.bean.UserRentInfo;
import com.galnenia.encript.StringUtils;
import com.galnenia.services.OnlineService;
import com.galnenia.utils.LocationUtils;
import com.galnenia.utils.OSSUtils;
import com.galnenia.utils.Util;
import com.galnenia.webservice.AsyncWebService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {
	@BindView(R.id.status)
    ImageView starusImg;
	@BindView(R.id.location)
	ImageView locatImg;
	@BindView(R.id.sweep)
	TextView sweep;
	@BindView(R.id.bmapView)
	MapView mMapView;  //地图对象
	 private BaiduMap mBaiduMap;
	 /**
	  * Reference point for distance sorting. LocationReceiver overwrites it with the fix, and
	  * onMapStatusChangeFinish overwrites it with the map centre.
	  */
	 private double lat=30.281653;
	 private double lon=120.132770;
	private LocationReceiver locationReceiver = new LocationReceiver();
	private TabMenuReceiver tabMenuReceiver = new TabMenuReceiver();
	private LocationUtils locationUtils = null;
	/**
	 * pup_sel marks the selected site and pup_nor the others; both are recycled in onDestroy, so
	 * no marker may use them afterwards.
	 */
	BitmapDescriptor pup_sel = BitmapDescriptorFactory
			.fromResource(R.drawable.pup_station_sel);
	BitmapDescriptor pup_nor = BitmapDescriptorFactory
			.fromResource(R.drawable.pup_station_nor);
	BitmapDescriptor	centPot=BitmapDescriptorFactory.fromResource(R.drawable.center_icon);//中间的点
	/**
	 * Holds markers in the same order as dataList; it is cleared and refilled only when setDataMap
	 * parses at least one row.
	 */
	private ArrayList<Marker> markers = new ArrayList<Marker>();
	private List<DockSiteBean> dataList=new ArrayList<>();
	/**
	 * Null until getLoginInfo succeeds; a non-null value with a rent switches the site query to
	 * getCanDocksite.
	 */
	private UserRentInfo userRentinfo=null;
	/**
	 * Empty means the balance is unknown, and the sweep click then skips the deposit check.
	 */
	private String banlance = "";
	@Override
	protected void setview() {
		setContentLayout(R.layout.activity_main);
		title.setVisibility(View.GONE);
		yoyo.setVisibility(View.VISIBLE);
		//其中前四个参数分别为距Drawable左、上、右、下边界距离,此处一般对应为0,0,getMinimumWidth,getMinimumHeight
		Drawable drawable = ContextCompat.getDrawable(this, R.drawable.city_down);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		editor.setCompoundDrawables(null, null, drawable, null);
		editor.setVisibility(View.VISIBLE);
		back.setImageResource(R.drawable.people);

		// startService only acts when user is already set; startBroadCast registers the two
		// receivers that onDestroy unregisters.
		startService();
		startBroadCast();
	}
	private void startBroadCast() {
		IntentFilter inten = new IntentFilter();
		inten.addAction(TabMenuReceiver.SEND);
		inten.addAction(TabMenuReceiver.REC);
		registerReceiver(tabMenuReceiver, inten);
		// 注册广播
		IntentFilter filter = new IntentFilter();
		// LocationReceiver checks this same action string again in onReceive, so the two must stay
		// identical.
		filter.addAction("com.garterex.bicyclerental.ACTION_LOCATION_OVER");
		registerReceiver(locationReceiver, filter);
	}
	@Override
	protected void initView() {
		//设置地图信息
		setMapView();
	}
	// 请求附近电桩信息
	private void loadLearStation(LatLng point) {
		GPSBean gps=new GPSBean();
		// Coordinates travel as integer micro-degrees, e.g. 30.281653 * 1E6 = 30281653.0, cast to
		// int and sent as "30281653". The int cast truncates toward zero, and ±180e6 fits in an
		// int.
		double latE6=point.latitude*1E6;
		double lonE6=point.longitude*1E6;
		gps.setGpsLatitude(String.valueOf((int)latE6));
		gps.setGpsLongitude(String.valueOf((int)lonE6));
		String objstr=JSON.toJSONString(gps);
		// Unlike getNearStation, this request calls notEncry instead of bikeService; the callback
		// runs after execute completes.
		asyncWebService=new AsyncWebService(context, objstr,"queryDockSites",1);
		asyncWebService.notEncry();
		asyncWebService.setServiceCallBack(new AsyncWebService.ServiceCallBack() {
			@Override
			public void onServiceCallBack(DataCallBack back) {
				if(back.getSuccess()){
					setDataMap(back.getObj().toString());
				}else{
					showMsg(back.getObj().toString());
				}
			}
		});
		asyncWebService.execute();
	}

	// 请求拉取附近最近的网点(用户租车状态)
	private void getNearStation(LatLng point) {
		GPSBean gps=new GPSBean();
		double latE6=point.latitude*1E6;
		double lonE6=point.longitude*1E6;
		gps.setGpsLatitude(String.valueOf((int)latE6));
		gps.setGpsLongitude(String.valueOf((int)lonE6));
		String objstr=JSON.toJSONString(gps);
		// Same payload as loadLearStation; it is used only while userRentinfo has a rent.
		asyncWebService=new AsyncWebService(context, objstr,"getCanDocksite", 1);
		asyncWebService.bikeService();//校验会员
		asyncWebService.setServiceCallBack(new AsyncWebService.ServiceCallBack() {
			@Override
			public void onServiceCallBack(DataCallBack back) {
				if(back.getSuccess()){
					setDataMap(back.getObj().toString());
				}else{
					showMsg(back.getObj().toString());
				}
			}
		});
		asyncWebService.execute();
	}
	/**
	 * Parses a nested string array by hand. For example,
	 * [["1","A","3","5","120132770","30281653","9"],["2",...]] loses its outer brackets and is
	 * split on "]". Each piece has "[" and quotes removed and one leading comma dropped, giving
	 * 1,A,3,5,120132770,30281653,9. Fields map to pkey, remal, free_num, car_num, lon, lat,
	 * pkey_num. A row with fewer than seven fields returns from the whole method, leaving markers
	 * untouched. A non-numeric lon or lat throws NumberFormatException.
	 */
	private void setDataMap(String strdata) {
		// Input of three characters or fewer (e.g. "[]") adds no markers.
		if (strdata.length()>3){
			String newstr=strdata.substring(1,strdata.length()-1);
			String[] liststr=newstr.split("]");
			List<DockSiteBean> listdock=new ArrayList<>();
			for (int i = 0;i < liststr.length; i++)
			{
				String str = liststr[i].replace("[","").replace("\"","");
				if(str.startsWith(",")){
					str=str.replaceFirst(",","");
				}
				String[] data=str.split(",");
				if (data.length<7){
					return;
				}
				DockSiteBean bean=new DockSiteBean();
				bean.setPkey(data[0]);
				bean.setRemal(data[1]);
				bean.setFree_num(data[2]);
				bean.setCar_num(data[3]);
				bean.setLon(Long.parseLong(data[4]));
				bean.setLat(Long.parseLong(data[5]));
				bean.setPkey_num(data[6]);
				listdock.add(bean);
			}
			if (!listdock.isEmpty()){
				// Old markers are removed only here, after a non-empty parse, so a failed parse
				// keeps the previous list.
				dataList = changeDistance(listdock);
				for (Marker marker:markers){
					marker.remove();
				}
				markers.clear();
				for (int index = 0; index < dataList.size(); index++) {
					DockSiteBean item = dataList.get(index);
					LatLng latLng = new LatLng(item.getLat() / 1000000.0, item.getLon() / 1000000.0);
					Bundle bundle=new Bundle();
					// The whole bean rides in the marker under key "lat"; showBottom reads it back
					// with the same key.
					bundle.putParcelable("lat",item);
					MarkerOptions mp = new MarkerOptions().position(latLng).icon(pup_nor).extraInfo(bundle).draggable(true);
					mp.animateType(MarkerOptions.MarkerAnimateType.grow);
					Marker marker = (Marker) mBaiduMap.addOverlay(mp);
					markers.add(marker);
				}
				// dataList is sorted, so the first marker is the one that gets the info window.
				showBottom(markers.get(0));
			}
		}else{
			return;
		}

	}
	//给list集合中的站点信息设置距离
	private List<DockSiteBean> changeDistance(List<DockSiteBean> listdock) {
		List<DockSiteBean> templist = new ArrayList<DockSiteBean>();
		for(DockSiteBean dockSite : listdock) {
			LatLng oldlaLatLng = new LatLng(dockSite.getLat()/1000000.0,dockSite.getLon()/1000000.0);
			LatLng mePoint = new LatLng(lat, lon);
			double distance = DistanceUtil.getDistance(oldlaLatLng, mePoint);
			dockSite.setDistance(distance + "");
			templist.add(dockSite);
		}
		// 根据距离对DockSite进行排序
		Collections.sort(templist);
		return templist;
	}
	private void setMapView() {
		// mBaiduMap is assigned here, and setListener dereferences it, so this must run before the
		// listeners are attached.
		mBaiduMap=mMapView.getMap();
		mMapView.showZoomControls(false);
		// Placeholder text that LocationReceiver replaces with the located city.
		editor.setText("定位中");
		// 开启定位图层
		mBaiduMap.setMyLocationEnabled(true);
		//开始定位
		location();
	}
	@Override
	protected void setListener() {
		// Logged in opens MyselfActivity. Otherwise LoginActivity opens with CLEAR_TOP|NEW_TASK
		// and every activity is finished.
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				user = BaseApplication.getInstance().getUser_2();
				if (user != null) {
					startActivity(new Intent(context, MyselfActivity.class));

				} else {
					Intent intent = new Intent(context, LoginActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					BaseApplication.getInstance().finishAllActivities();
				}
			}
		});
		sweep.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				user = BaseApplication.getInstance().getUser_2();
				if (user != null) {
					// The deposit threshold is 300. For example, banlance "120.5" gives yu = 300 -
					// 120.5 = 179.5, shown in the message and passed to TopUpActivity as the "yu"
					// extra.
					if (banlance.length()>0&&Double.parseDouble(banlance)<300){
						AlertDialog.Builder builder = new AlertDialog.Builder(context);
						BigDecimal bigDecimal = new BigDecimal(String.valueOf(Double.parseDouble("300")));
						double yu = bigDecimal.subtract(new BigDecimal(Double.parseDouble(banlance))).doubleValue();
						builder.setTitle("提示").setMessage("账户余额小于押金300，请充值" + yu + "元，补足押金！");
						builder.setNegativeButton("取消", null);
						//需要在button里面跳转activity
						builder.setPositiveButton("充值", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								startActivity(new Intent(context, TopUpActivity.class).putExtra("yu", yu));
							}
						});
						builder.create().show();
					}else{
						// Request code 1 routes the scan result to onActivityResult. If the
						// permission is missing, request 101 is sent, and listener.onSucceed opens
						// the scanner once it is granted.
						if (AndPermission.hasPermission(MainActivity.this,Manifest.permission.CAMERA)){
							startActivityForResult(new Intent(MainActivity.this, CaptureActivity.class),1);
						}else{
							Log.i("TAG","没得权限，去申请");
							// The grant outcome comes back through onRequestPermissionsResult,
							// which forwards it to listener.
							AndPermission.with(MainActivity.this)
									.requestCode(101)
									.permission(Manifest.permission.CAMERA)
									.rationale(new RationaleListener() {
										@Override
										public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
											AndPermission.rationaleDialog(MainActivity.this, rationale).show();
										}
									})
									.send();
						}
					}
					} else {
					startActivity(new Intent(context, LoginActivity.class));
					BaseApplication.getInstance().finishAllActivities();
				}
			}
		});
		starusImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null info only shows a message. A rent refreshes login info with isshow true,
				// which opens showMyDialog with the fresh data.
				if (userRentinfo==null){
					showMsg("您还没有租车呢！");
				}
				if(userRentinfo!=null){
					UserRentBean userRentBean=userRentinfo.getRent();
					if (userRentBean!=null){
						getUserInfo(true);
					}else{
						showMsg("先去租个车子吧！");
					}
				}
			}
		});
		locatImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				location();
			}
		});
		mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
			@Override
			public void onMapStatusChangeStart(MapStatus mapStatus) {
				// Dragging hides the info window but leaves the selected marker's icon as pup_sel.
				mBaiduMap.hideInfoWindow();
			}
			@Override
			public void onMapStatusChange(MapStatus mapStatus) {


			}
			@Override
			public void onMapStatusChangeFinish(MapStatus mapStatus) {
				/*中心点坐标*/
				for (Marker marker:markers){
					marker.remove();
				}
				LatLng latLng = mapStatus.target;
				lat=latLng.latitude;
				lon=latLng.longitude;
				// An active rent asks getCanDocksite; otherwise, or before login info arrives,
				// queryDockSites is used.
				if(userRentinfo!=null){
					UserRentBean userRentBean=userRentinfo.getRent();
					if(userRentBean!=null){
						getNearStation(latLng);
					}else{
						loadLearStation(latLng);
					}
				}else{
					loadLearStation(latLng);

				}
			}
		});
		mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				// Every marker is reset to pup_nor before showBottom selects the clicked one;
				// returning true consumes the click.
				if(markers != null & !markers.isEmpty()){
					for (Marker mymark : markers) {
						mymark.setIcon(pup_nor);
					}
				}
				showBottom(marker);
				return true;
			}
		});
		editor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Request code 2 is handled as a city pick in onActivityResult.
				startActivityForResult(new Intent(context, CityActivity.class), 2);
			}
		});

	}
/**
 * Fills the rent dialog from the rent and rider in the given info, so both must be non-null here.
 */
private void showMyDialog(UserRentInfo userRentInfo) {
	View view = LayoutInflater.from(context).inflate(R.layout.rentmsg, null, false);
	TextView rentTime=view.findViewById(R.id.rent_time);
	TextView rentDress=view.findViewById(R.id.rent_dress);
	TextView rentNum=view.findViewById(R.id.rent_num);
	TextView rentStatus=view.findViewById(R.id.rent_status);
	ImageView cancle=view.findViewById(R.id.cancle);
	LinearLayout paslayout=view.findViewById(R.id.paslayout);
	TextView rentMsg=view.findViewById(R.id.rent_msg);
	rentTime.setText("租车时间："+ Util.date4alltime(userRentInfo.getRent().getBeginTime()));
	rentDress.setText("租车地点："+userRentInfo.getRider().getViBeginAddress());
	rentNum.setText("车辆编号："+userRentInfo.getRider().getTerminalNo());
	rentStatus.setText("车辆状态：良好");
	//获取后台传过来的服务器密码（并拆成数组）
	String psd=userRentInfo.getRent().getOpendPwd();
	// Renders the opening password as digit images inside paslayout.
	setDec(paslayout,psd);
	rentMsg.setText("车辆已行驶"+userRentInfo.getRent().getDistance()+"公里");
	AlertDialog.Builder dialog=new AlertDialog.Builder(context);
	dialog.setView(view).create();
	// show() returns the dialog that the cancle button closes.
	AlertDialog dia = dialog.show();
	cancle.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (null!=dia&dia.isShowing()){
				dia.cancel();
			}
		}
	});
}

	/**
	 * Acts only on passwords of six or more characters. Each character adds one ImageView; only
	 * '1', '2' and '3' get a drawable. Any other character still adds an empty view, so "123312"
	 * yields six images in order.
	 */
	private void setDec(LinearLayout paslayout,String psd) {
		if (psd.length()>=6){
			char[] pas=new char[psd.length()];
			for (int i = 0; i < psd.length(); i++) {
				pas[i]=psd.charAt(i);
			}
			for (int j = 0; j < pas.length; j++) {
				ImageView imageView=new ImageView(context);
				if (String.valueOf(pas[j]).equals("1")){
					imageView.setImageResource(R.drawable.p1);
				}else if(String.valueOf(pas[j]).equals("2")){
					imageView.setImageResource(R.drawable.o2);
				}else if (String.valueOf(pas[j]).equals("3")){
					imageView.setImageResource(R.drawable.g3);
				}
				paslayout.addView(imageView);
			}
		}
	}

	/**
	 * Holds the window last shown by showBottom.
	 */
	private InfoWindow mInfoWindow = null;
	/**
	 * Selects the marker, builds the window view from the marker's bean, and shows it 115 pixels
	 * up on the y axis from the marker position. Clicking the window restores pup_nor and hides
	 * it.
	 */
	private void showBottom(final Marker marker) {
		mInfoWindow = null;
		marker.setIcon(pup_sel);
		//创建InfoWindow展示的view
		View bootView= LayoutInflater.from(context).inflate(R.layout.bottomlayout,null,false);
		//创建InfoWindow的点击事件监听者
		InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
			public void onInfoWindowClick() {
				marker.setIcon(pup_nor);
				mBaiduMap.hideInfoWindow();
			}
		};
		LatLng ll = marker.getPosition();
		TextView statName=bootView.findViewById(R.id.station_name);
		TextView bikeNum=bootView.findViewById(R.id.bike_num);
		TextView pileNum=bootView.findViewById(R.id.pile_num);
		// Reads back the bean stored under "lat" in setDataMap.
		DockSiteBean bean=marker.getExtraInfo().getParcelable("lat");
		statName.setText(bean.getRemal());
		bikeNum.setText(String.valueOf(bean.getCar_num()));
		pileNum.setText(String.valueOf(bean.getFree_num()));
		//创建InfoWindow , 传入view， 地理坐标， y 轴偏移量
		mInfoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(bootView), ll, -115, listener);
		//显示InfoWindow
		mBaiduMap.showInfoWindow(mInfoWindow);
	}

	/**
	 * 开始定位
	 */
	private void location() {
		// Each call with both permissions granted creates a new LocationUtils. Without them,
		// request code 100 is sent, and listener starts location on success.
		if (AndPermission.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)) {
			locationUtils = new LocationUtils(context);
			locationUtils.startLocation();
		} else {
			// 申请权限。
			AndPermission.with(this)
					.requestCode(100)
					.permission(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)
					.rationale(new RationaleListener() {
						@Override
						public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
							AndPermission.rationaleDialog(MainActivity.this, rationale).show();
						}
					})
					.send();
		}
	}
	@Override
	protected void initData() {

	}
	/**
	 * With no user, only the icon is reset. Otherwise getLoginInfo replaces userRentinfo, and an
	 * empty body changes nothing. banlance is updated only when the accounts entry exists, and
	 * otherwise keeps its old value. isshow true also opens the rent dialog.
	 */
	private void getUserInfo(final boolean isshow) {
		if (user == null) {
			starusImg.setImageResource(R.drawable.rent_nor);
		} else {
			asyncWebService=new AsyncWebService(context, null,"getLoginInfo", 0);
			asyncWebService.setServiceCallBack(new AsyncWebService.ServiceCallBack() {
				@Override
				public void onServiceCallBack(DataCallBack back) {
					if(back.getSuccess()){
						if(!"".equals(back.getObj().toString())){
							userRentinfo=JSON.parseObject(back.getObj().toString(),UserRentInfo.class);
							if(userRentinfo!=null&&userRentinfo.getAccouns()!=null&&userRentinfo.getAccouns().get余额()!=null){
								banlance=userRentinfo.getAccouns().get余额().getBalance();
							}
							if(userRentinfo!=null){
									setMapData(userRentinfo);
								if (isshow){
									showMyDialog(userRentinfo);
								}
							}
						}
					}else{
						showMsg(back.getObj().toString());
					}
				}
			});
			asyncWebService.execute();
		}
	}
	/**
	 * Icon rent_ing while a rent exists, rent_nor otherwise.
	 */
	private void setMapData(UserRentInfo userrent) {
		if(userrent.getRent()!=null){
			starusImg.setImageResource(R.drawable.rent_ing);
		}else{
			starusImg.setImageResource(R.drawable.rent_nor);
		}
	}
	/**
	 * Passes rider and rent as Serializable extras to RentSuccessActivity.
	 */
	public void startResultActivity(RiderBean rider, UserRentBean rent) {
		Intent intent = new Intent(this, RentSuccessActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("rider", rider);
		bundle.putSerializable("rent", rent);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	/**
	 * Runs only when user is set. The push server settings and serial number are written to the
	 * "service" preferences with commit, which is synchronous. The RESET intent is sent after
	 * that.
	 */
	private void startService() {
		if (user != null) {
			String serverIp = Constant.DDPUSH_IP;
			String serverPort = Constant.DDPUSH_SERVER_PORT;
			String pushPort = Constant.DDPUSH_PUSH_PORT;

			OSSUtils.getInstance(context);
			// OSSUtils.getInstance is called with the context before getSerialNo.
			String userName = OSSUtils.getSerialNo();

			SharedPreferences account = getSharedPreferences("service",
					Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = account.edit();
			editor.putString("serverIp", serverIp);
			editor.putString("serverPort", serverPort);
			editor.putString("pushPort", pushPort);
			editor.putString("userName", userName);
			editor.commit();

			Intent startSrv = new Intent(this, OnlineService.class);
			startSrv.putExtra("CMD", "RESET");
			startService(startSrv);
		}
	}
	/**
	 * 生命周期
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
		// Refreshes the rental state and balance each time the screen returns, e.g. after top-up
		// or login.
		getUserInfo(false);
	}
	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}
	@Override
	protected void onDestroy() {
		// The bitmaps are recycled and both receivers are unregistered before the map view is
		// destroyed and nulled.
		centPot.recycle();
		pup_nor.recycle();
		pup_sel.recycle();
		unregisterReceiver(tabMenuReceiver);
		unregisterReceiver(locationReceiver);
		mMapView.onDestroy();
		mMapView = null;
		super.onDestroy();
	}
	// 启动扫描二维码返回信息
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null data intent, e.g. the user leaving without a result, is ignored for both request
		// codes.
		if (data != null) {
			if (requestCode == 1) {
				final String terminalNo = data.getStringExtra("terminalNo");
				final int status = data.getIntExtra("status", 0);
				boolean isSuccess = data.getBooleanExtra("success", false);
				Log.i("TAG","扫码结果返回-------terminalNo"+terminalNo+"------status"+status+"----isSuccess"+isSuccess);
				if (isSuccess == false) {
					// On failure the terminalNo extra is shown as the toast text.
					showToast(terminalNo);
				} else {
					// Status 12 opens a rent dialog that calls startLease, and status 21 opens an
					// unlock dialog that calls startContinue. Any other status shows nothing.
					if (status == 12) {
						AlertDialog.Builder dialog = new AlertDialog.Builder(context);
						dialog.setTitle("提示").setMessage("充电完成,是否租车?");
						dialog.setPositiveButton("租车", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								dialogInterface.cancel();
								JSONObject obj = new JSONObject();
								try {
									obj.put("terminalNo", terminalNo);
									startLease(obj);
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						});
						dialog.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialogInterface, int i) {
										dialogInterface.cancel();
									}
								});
						dialog.show();
					} else if (status == 21) {
						AlertDialog.Builder dialog = new AlertDialog.Builder(context);
						dialog.setTitle("提示").setMessage("车已上锁，是否解锁?");
						dialog.setPositiveButton("解锁", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								dialogInterface.cancel();
								JSONObject obj = new JSONObject();
								try {
									obj.put("terminalNo", terminalNo);
									startContinue(obj);
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						});
						dialog.setNegativeButton("取消",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialogInterface, int i) {
										dialogInterface.cancel();
									}
								});
						dialog.show();
					}

				}
			}else if(requestCode==2){//选取城市信息
				String cityname=data.getStringExtra("city");
				// Appends the "市" suffix for the label, then geocodes the bare name.
				if(cityname!=null&!("".equals(cityname))){
					editor.setText(cityname+"市");
					moveLocation(cityname);

				}
			}
		}
	}
	/**
	 * A blank city does nothing. The coder is destroyed at the start of its callback, and a failed
	 * or null result returns early. On success, zoom 15 centres the map, which fires
	 * onMapStatusChangeFinish and reloads sites.
	 */
	public void moveLocation(String city) {
		if (!StringUtils.isBlank(city)) {
			final GeoCoder coder = GeoCoder.newInstance();

			coder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
				@Override
				public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
					// 可以不用
				}
				@Override
				public void onGetGeoCodeResult(GeoCodeResult result) {
					coder.destroy();
					if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
						return;
					}
					LatLng ll = result.getLocation();
					MapStatus mMapStatus = new MapStatus.Builder().target(ll)
							.zoom(15).build();
					MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
							.newMapStatus(mMapStatus);
					// 改变地图状态
					mBaiduMap.setMapStatus(mMapStatusUpdate);
				}

			});

			coder.geocode(new GeoCodeOption().address(city).city(city));
		}
	}
	/**
	 * Sends {"terminalNo": ...} to lendByApp; the outcome of the rent arrives later through the
	 * REC broadcast.
	 */
	private void startLease(JSONObject json) {
		asyncWebService=new AsyncWebService(context, json, "lendByApp",0);
		asyncWebService.bikeService();//校验会员
		asyncWebService.setServiceCallBack(new AsyncWebService.ServiceCallBack() {
			@Override
			public void onServiceCallBack(DataCallBack back) {
				if(back.getSuccess()){
					showMsg("车辆正在自检中,请稍候...");
				}else{
					showMsg(back.getObj().toString());
				}
			}
		});
		asyncWebService.execute();
	}

	/**
	 * Same shape as startLease but calls contUseBike.
	 */
	private void startContinue(JSONObject json) {
		asyncWebService=new AsyncWebService(context, json, "contUseBike",0);
		asyncWebService.bikeService();//校验会员
		asyncWebService.setServiceCallBack(new AsyncWebService.ServiceCallBack() {
			@Override
			public void onServiceCallBack(DataCallBack back) {
				if(back.getSuccess()){
					showMsg("请求已发送,请稍候...");
				}else{
					showMsg(back.getObj().toString());
				}
			}
		});
		asyncWebService.execute();
	}
	/**
	 * Dispatches granted requests by code: 100 starts location and 101 opens the scanner. A denial
	 * shows the settings dialog only when a permission is permanently denied.
	 */
	private PermissionListener listener = new PermissionListener() {
		@Override
		public void onSucceed(int requestCode, List<String> grantedPermissions) {
			if(requestCode==100){
				locationUtils = new LocationUtils(context);
				locationUtils.startLocation();
			}else if (requestCode==101){
				startActivityForResult(new Intent(MainActivity.this,
						CaptureActivity.class),1);
			}
		}
		@Override
		public void onFailed(int requestCode, List<String> deniedPermissions) {
			if (AndPermission.hasAlwaysDeniedPermission(MainActivity.this, deniedPermissions)) {
				AndPermission.defaultSettingDialog(MainActivity.this, 1000).show();
			}
		}
	};
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		AndPermission.onRequestPermissionsResult(requestCode, permissions, grantResults, listener);
	}

	/**
	 * SEND shows a return toast and refreshes. REC reads "zuche": 1 and 3 refresh, 2 only shows a
	 * message, and the default 0 is ignored.
	 */
	public class TabMenuReceiver extends BroadcastReceiver {
		public final static String SEND = "android.intent.action.send";
		public final static String REC = "android.intent.action.rec";

		@Override
		public void onReceive(Context context, Intent intent) {
			Log.e("main", "onReceive: 广播进来了" );
			if (intent.getAction().equals(SEND)) {

				showToast("还车成功！");
				getUserInfo(false);
			} else if (intent.getAction().equals(REC)) {
				int zuche=intent.getIntExtra("zuche",0);
				if (zuche==1){
					showMsg("租车申请已提交，等待车辆解锁！");
					getUserInfo(false);
				}else if(zuche==2){
					showMsg("续车成功！");
				}else if(zuche==3){
					getUserInfo(false);
				}
			}
		}
	}
	/**
	 * A fix with a city updates lat/lon. An empty city falls back to the same defaults as the
	 * field initialisers. With no extras, the previous lat/lon are kept. The map then animates to
	 * zoom 17, which triggers a site reload.
	 */
	public class LocationReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(
					"com.garterex.bicyclerental.ACTION_LOCATION_OVER")) {
				BDLocation location;
				if (intent.getExtras() != null) {
					location = intent.getExtras().getParcelable("location");
					// 得到当前位置
					if (location.getCity()!=null&!"".equals(location.getCity())) {
						editor.setText(location.getCity());
						lat=location.getLatitude();
						lon=location.getLongitude();
					} else {
						editor.setText("杭州市");
						lon=120.132770;
						lat=30.281653;
					}
				}
				// 显示当前位置
				LatLng mePoint = new LatLng(lat, lon);

				// 指定当前位置为本地定位图层的显示数据
				MyLocationData locData = new MyLocationData.Builder()
						.accuracy(500)
						// 设置定位数据的精度信息，单位：米
						.direction(0)
						// 此处设置开发者获取到的方向信息，顺时针0-360
						.latitude(lat).longitude(lon).build();
				// Draws the location dot at lat/lon with a 500 m accuracy radius and direction 0.
				mBaiduMap.setMyLocationData(locData);
				// 设置定位图层的配置（定位模式，是否允许方向信息，用户自定义定位图标）
				mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
						MyLocationConfiguration.LocationMode.NORMAL, true,
						null, 0x200000FF, 0x90FF0000));

				// 把某地理位置坐标点显示于地图中央
				MapStatus.Builder builder = new MapStatus.Builder();
				builder.target(mePoint).zoom(17.0f);
				// 改变地图状态
				mBaiduMap.animateMapStatus(MapStatusUpdateFactory
						.newMapStatus(builder.build()));
			}

		}

	}

}
