/*
 * Lets the user pick a province and then a city from a region list cached in shared preferences as
 * a JSON array, and sends the choice back to the calling screen. If the cache is empty, showCity
 * fetches the list by POST, stores it and calls initData again. Provinces are entries whose
 * parent_id is "1". Tapping a province fills the right-hand list with that province's children.
 * Tapping a city builds "province-city" and, depending on the Tag extra, either posts it via
 * commitInfo and returns result code 2, or returns result code 1.
 */
package com.selmeren.activity;

import com.selmeren.R;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.selmeren.adapter.CityAdapter;
import com.selmeren.bean.City;
import com.selmeren.bean.CoachInfo;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 选择城市（省份、城市两级列表）
 * 
 * 
 */
public class CityActivity extends BaseActivity {
	/**
	 * Left-hand list; it shows only the province entries.
	 */
	private ListView mListView;
	List<City> mProvinceList;
	private CityAdapter mProvinceAdapter;
	List<City> mCityList;
	/**
	 * Full flat region list parsed from the cache; both the province filter and the city filter
	 * scan it.
	 */
	List<City> mCityListAll;
	CityAdapter mCityAdapter;
	ListView mCityListView;
	/**
	 * Set by a province tap and read by the city tap, so a province must be chosen before any city
	 * can be.
	 */
	String Province;
	String mCity;
	/**
	 * Selects the branch the city tap takes: "LookInfoPage" and "AddInfoPage" each return a
	 * result, and any other value leaves the screen open.
	 */
	String Tag="";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city_select);
	}

	@Override
	public void initView() {
		Tag=getIntent().getStringExtra("Tag");
		mTvTitle.setText("选择城市");
		System.out.println(Tag);
		mListView = (ListView) findViewById(R.id.lv_activity_city_left);
		mCityListView=(ListView) findViewById(R.id.lv_activity_city_right);
		initData();
		mLayoutBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
    
	
	public void initData(){
		// An empty string is the default when nothing is cached, and it sends control to the
		// network fetch in the else branch.
		String ListJson = SharedPreferencesUtil.getInstance(this).getString(Constans.CITY, "");
		System.out.println(ListJson);
		if(ListJson != null && !TextUtils.isEmpty(ListJson)){
			mCityListAll = JSONArray.parseArray(ListJson, City.class);
			List<City> pl = new ArrayList<City>();
			for (int i = 0; i < mCityListAll.size(); i++) {
				// A parent_id of "1" marks a top-level province, so an entry with region_id "5"
				// and parent_id "1" lands in the left list.
				if(mCityListAll.get(i).parent_id.equals("1")){
					    pl.add(mCityListAll.get(i));	
				}		
			}
			mProvinceList=pl;
			if (mProvinceList != null) {
				mProvinceAdapter = new CityAdapter(mProvinceList, this);
				mListView.setAdapter(mProvinceAdapter);
			}
			mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					// Rebuilt on every tap: choosing the province with region_id "5" collects each
					// entry whose parent_id is "5".
					List<City> cl = new ArrayList<City>();
					for (int i = 0; i < mCityListAll.size(); i++) {
						if(mCityListAll.get(i).parent_id
								.equals(mProvinceList.get(position).region_id)){
							   cl.add(mCityListAll.get(i));
						}
					}
					Province=mProvinceList.get(position).region_name;
					mCityList=cl;
					// A fresh adapter per tap replaces whatever cities the previous province
					// showed.
					mCityAdapter=new CityAdapter(mCityList, CityActivity.this);
					mCityListView.setAdapter(mCityAdapter);
					
				}
			});
			mCityListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
				// With Province "A" and a tapped city named "B", this gives "A-B".
				mCity=Province+"-"+mCityList.get(position).region_name;
				if (Tag.equals("LookInfoPage")) {
					// Pushes the city to the server with code "1" before returning it; the result
					// is not awaited, so the screen closes while the request is still in flight.
					commitInfo(mCity, "1");
					Intent intent=new Intent(CityActivity.this,CoachInfoActivity.class);
					intent.putExtra("city", mCity);
					CityActivity.this.setResult(2, intent);
					CityActivity.this.finish();
					
				}
				
				if(Tag.equals("AddInfoPage")){
					Intent intent=new Intent(CityActivity.this,AddInfoActivity.class);
					intent.putExtra("city", mCity);
					// Result code 1 returns the city to the add-info caller without any server
					// update.
					CityActivity.this.setResult(1,intent);
					CityActivity.this.finish();
				}
				
				
				}
			});
			
		}else{
			showCity();
			
		}

	}
	public void showCity() {
		HttpUtils client = new HttpUtils();
		RequestParams params = new RequestParams();
		// A cache expiry of 0 stops xUtils from answering from its HTTP cache, so the list is
		// always fetched fresh.
		client.configCurrentHttpCacheExpiry(0);
		client.send(HttpMethod.POST, "https://coach-app.example/mobile/public/getcity", params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0,String arg1) {
						CommonUtil.showToast(CityActivity.this, "城市列表获取失败");

					}
					@Override
					public void onSuccess(
							ResponseInfo<String> responseInfo) {
						String jsonresult = CommonUtil
								.fromtoJson(responseInfo.result);
						if (jsonresult != null) {
							JSONObject user_obj = JSON.parseObject(
									jsonresult, JSONObject.class);
							int result_code = user_obj
									.getInteger("resultCode");
							String result_info = user_obj
									.getString("resultInfo");
							if (result_code == 0) {
								String data = user_obj
										.getString("data");
								// Stores only the "data" field, then re-runs initData, which now
								// finds a non-empty cache and builds both lists; a non-zero
								// resultCode leaves the screen empty with no message.
								SharedPreferencesUtil.getInstance(CityActivity.this).putString(Constans.CITY, data);
                                initData();
							}
						}
					}
				});
	}

	
	/**
	 * Posts one profile field to updateInfo, using the token and the coach id read from the cached
	 * user-info JSON; success shows a toast, and any other resultCode is only printed.
	 */
	public void commitInfo(String item,String code) {
		HttpUtils client = new HttpUtils();
		RequestParams params = new RequestParams();
		client.configCurrentHttpCacheExpiry(0);
		
		String token=SharedPreferencesUtil.getInstance(this).getString(Constans.TOKEN, "");
		params.addBodyParameter("token", token);
		String info=SharedPreferencesUtil.getInstance(this).getString(Constans.USER_INFO, "");
		CoachInfo coachInfo=JSONObject.parseObject(info, CoachInfo.class);
		// The id and item values go through CommonUtil.encode, while token and code are sent as
		// they are.
		params.addBodyParameter("id", CommonUtil.encode(coachInfo.id_+""));
		params.addBodyParameter("item",CommonUtil.encode(item+""));
		params.addBodyParameter("code",code);
		client.send(HttpMethod.POST, "https://coach-app.example/Mobile/CoachMgmt/updateInfo", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0,
							String arg1) {
						CommonUtil.showToast(CityActivity.this, "网络连接异常");

					}

					@Override
					public void onSuccess(
							ResponseInfo<String> responseInfo) {
						String jsonresult = CommonUtil
								.fromtoJson(responseInfo.result);
						if (jsonresult != null) {
							JSONObject object = JSON.parseObject(
									jsonresult, JSONObject.class);
							int resultCode = object.getInteger("resultCode");
							if (resultCode==0) {
								CommonUtil.showToast(CityActivity.this, "修改成功");
												
							}else {
							System.out.println(resultCode);
							}
					}
				}
	}); 
}
}
