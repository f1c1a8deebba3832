/*
 * Backs the address editor, which has two parts: a three-level province, city and district picker
 * built from a cached region list, and a save action. The save action either returns the address
 * to the coach sign-up form or adds or updates a stored address through AddRessAddController.
 * Regions form a tree through parent_id, with provinces under parent "1". The province wheel feeds
 * updateCities, which calls updateAreas, so moving a wheel recomputes the names below it and
 * rewrites the label. Because the label text is what gets saved, its form matters to the save
 * branch.
 */
package com.selmeren.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.selmeren.R;
import com.selmeren.activity.AddInfoActivity;
import com.selmeren.activity.AddressAddActivity;
import com.selmeren.bean.Address;
import com.selmeren.bean.City;
import com.selmeren.controller.AddRessAddController;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapter.CityListAdapter;

public class AddRessAddView implements View.OnClickListener, OnWheelChangedListener{
	AddressAddActivity mActivity;
	AddRessAddController mController;
	/**
	 * These lists hold the provinces, cities and districts currently on the wheels, plus the full
	 * region list they are filtered from.
	 */
	public List<City> mListP = new ArrayList<City>();
	public List<City> mListC = new ArrayList<City>();
	public List<City> mListd = new ArrayList<City>();
	public List<City> mList = new ArrayList<City>();
	
	/**
	 * These are the names of the current selection at each level and are used to build the label.
	 * They stay null until updateCities and updateAreas set them.
	 */
	protected String mCurrentProviceName;
	protected String mCurrentCityName;
	protected String mCurrentDistrictName;
	public AddRessAddView(AddressAddActivity activity){
		this.mActivity = activity;
		mActivity.setOnClick(this);
		mActivity.setOnWheelClick(this);
		mController = new AddRessAddController(this);
		initView();
	}
	
	
	public void initView(){	
		if(getmActivity().getmAddress()!=null){
			 mActivity.getmTvAddr().setText(getmActivity().getmAddress().city+"-"+getmActivity().getmAddress().area);
			 mActivity.getmEtAddr().setText(getmActivity().getmAddress().ground_name);
		}
		
		// The region list is read as JSON from SharedPreferences. When nothing is cached, the
		// controller is asked for it instead and the wheels are left unfilled here.
		String cityList=SharedPreferencesUtil.getInstance(mActivity).getString(Constans.CITY, "");
		if(cityList!=null && !TextUtils.isEmpty(cityList)){
			mList = JSONArray.parseArray(cityList, City.class);
			List<City> list = new ArrayList<City>();
			// Entries whose parent_id is "1" are taken as provinces.
			for (int i = 0; i < mList.size(); i++) {
				if(mList.get(i).parent_id.equals("1")){
					list.add(mList.get(i));
				}
			}
			mListP = list;
			mActivity.getmWvProvince().setViewAdapter(new CityListAdapter(mActivity, mListP));
			// set current item
			mActivity.getmWvProvince().setCurrentItem(0);
			mActivity.getmWvProvince().setVisibleItems(7);
			mActivity.getmWvCity().setVisibleItems(7);
			mActivity.getmWvDistrict().setVisibleItems(7);
			updateCities();
			updateAreas();
			// Filling the wheels rewrote the label; an address being edited shows its stored region
			// until a wheel is moved.
			if(getmActivity().getmAddress()!=null)mActivity.getmTvAddr().setText(getmActivity().getmAddress().city+"-"+getmActivity().getmAddress().area);
		}else{
			
			mController.requestCity();
		}
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleinclude_layout_id:
			mActivity.finish();
			break;
		case R.id.addressadd_lin_addr:
			mActivity.getmLinWheel().setVisibility(View.VISIBLE);
			// The label is built from the cached names, which stay null until the wheels have been
			// filled; until then it keeps its text.
			if(mCurrentProviceName!=null)mActivity.getmTvAddr().setText(mCurrentProviceName+"-"+mCurrentCityName+"-"+mCurrentDistrictName);
			break;
		case R.id.addressadd_et_addr:
			mActivity.getmLinWheel().setVisibility(View.GONE);
			break;
		case R.id.titlecontrol_btn_next:
		case R.id.txt_titlelogin_id:
			String region=mActivity.getmTvAddr().getText().toString();
			String street = mActivity.getmEtAddr().getText().toString();
			// State 1 means the sign-up form opened this screen, so the address is handed back
			// under "key" with result code 333 instead of being saved. For example, label "A-B-C"
			// and street "S" give "A-B-C-S".
			if(mActivity.getState() == 1){
				Intent mIntent = new Intent(mActivity , AddInfoActivity.class);
				mIntent.putExtra("key", region+"-"+street);
				mActivity.setResult(333, mIntent);
				mActivity.finish();
			}else {
				if(getmActivity().getmAddress()!=null){
					Address address = new Address();
					address.id = getmActivity().getmAddress().id;
					// The label holds the region as shown: the stored one, or the wheels' once moved.
					address.city = region.substring(0, region.lastIndexOf("-"));
					address.area = region.substring(region.lastIndexOf("-")+1);
					address.ground_name=street;
					address.add_user=getmActivity().getmAddress().add_user;
					mController.updateAddr(address);
				}else{
					// A new address is rejected while the label still shows the placeholder text
					// or the street is empty.
					if(region.equals("请选择城市")||TextUtils.isEmpty(street)){
						CommonUtil.showToast(mActivity, "请检查城市是否正确");
					}else{
						mController.addAddr(region, street);
					}
				}
				
			}
			
			break;

		default:
			break;
		}
		
	}
	
	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		if(wheel==mActivity.getmWvProvince()){
			updateCities();
		}
		else if(wheel==mActivity.getmWvCity()){
			updateAreas();
		}
		else if(wheel==mActivity.getmWvDistrict()){
			mCurrentDistrictName = mListd.get(newValue).region_name;
			mActivity.getmTvAddr().setText(mCurrentProviceName+"-"+mCurrentCityName+"-"+mCurrentDistrictName);
		}
	}
	
	
	/**
	 * 根据当前的市，更新区WheelView的信息
	 */
	private void updateAreas() {
		// Uses the city wheel's current index into mListC to collect every entry whose parent_id
		// equals that city's region_id. It then selects the first district and rewrites the label.
		// For example, a selected city with region_id "x" keeps all entries whose parent_id is
		// "x".
		if(mListd!=null)mListd.clear();
		int pCurrent = mActivity.getmWvCity().getCurrentItem();
		// A province without cities leaves the city name empty and the districts with it.
		mCurrentCityName = mListC.isEmpty() ? "" : mListC.get(pCurrent).region_name;// 当前市的名称
		for (int i = 0; i < mList.size(); i++) {
			if(!mListC.isEmpty() && mListC.get(pCurrent).region_id.equals(mList.get(i).parent_id)){
				City city = mList.get(i);
				mListd.add(city);
			}
		}
		if(mListd!=null){
			// A city without districts leaves the district name empty.
			mCurrentDistrictName = mListd.isEmpty() ? "" : mListd.get(0).region_name;
			mActivity.getmWvDistrict().setViewAdapter(new CityListAdapter(mActivity, mListd));
			mActivity.getmWvDistrict().setCurrentItem(0);
			mActivity.getmTvAddr().setText(mCurrentProviceName+"-"+mCurrentCityName+"-"+mCurrentDistrictName);
		}

	}
	
	
	/**
	 * 根据当前的省,更新市WheelView的信息
	 */
	private void updateCities() {
		// Rebuilds the city wheel from the entries whose parent_id matches the selected province's
		// region_id. The label written here still carries the previous city and district names;
		// the updateAreas call right after replaces them with the new first city and its first
		// district.
		if(mListC!=null)mListC.clear();
		int pCurrent = mActivity.getmWvProvince().getCurrentItem();
		mCurrentProviceName = mListP.get(pCurrent).region_name;
		for (int i = 0; i < mList.size(); i++) {
			if(mListP.get(pCurrent).region_id.equals(mList.get(i).parent_id)){
				City city = mList.get(i);
				mListC.add(city);
			}
		}
		if(mListC!=null){
			mActivity.getmWvCity().setViewAdapter(new CityListAdapter(mActivity, mListC));
			mActivity.getmWvCity().setCurrentItem(0);
			mActivity.getmTvAddr().setText(mCurrentProviceName+"-"+mCurrentCityName+"-"+mCurrentDistrictName);
			updateAreas();
		}
			
	}

	
	public AddressAddActivity getmActivity() {
		return mActivity;
	}

	public AddRessAddController getmController() {
		return mController;
	}
}
