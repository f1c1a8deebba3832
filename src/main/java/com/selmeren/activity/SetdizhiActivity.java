/*
 * Keeps three LocationBean slots, locPeixun, locJiating and locBaoming. Each is filled from a
 * picker result in onActivityResult (request codes 200, 201, 202) or from JSON that restore reads
 * from SharedPreferences. A filled slot shows its name and detailed address in a pair of TextViews
 * and reveals an icon. The getLoc methods turn a slot back into JSON, and save writes that JSON
 * under the same keys restore reads. Because restore writes into views found in initView, those
 * lookups must be in place first; otherwise the catch in restore swallows the failure.
 */
package com.selmeren.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selmeren.R;
import com.selmeren.bean.LocationBean;
import com.selmeren.util.SharedPreferencesUtil;
import com.selmeren.view.SetdizhiView;

public class SetdizhiActivity extends BaseActivity {
	private LinearLayout layout;
	private Button next;
	private SetdizhiView mView;
	private TextView peixundizhi, jiatindizhi, baomingdizhi, xiangxidizhi,
			xiangxijiatin, xiangxibaoming;
	private LocationBean locPeixun;
	private LocationBean locJiating;
	private LocationBean locBaoming;
	
	// 设置培训地址
	private void setPeixundizhi(Intent intent) {
		// These checks return early when the picker sent no intent, no extras or no "loc" value,
		// as on cancel. The slot and its texts keep their previous values.
		if (intent == null) return;
		Bundle bundle = intent.getExtras();
		if (bundle == null) return;
		// The "loc" extra must be a LocationBean; any other type throws ClassCastException here.
		locPeixun = (LocationBean) bundle.get("loc");
		if (locPeixun == null) return;
		peixundizhi.setText(locPeixun.name);
		// super.findViewById reveals the icon next to this slot; nothing in this class hides it
		// again.
		super.findViewById(R.id.iv_dsh).setVisibility(View.VISIBLE);
		xiangxidizhi.setText(locPeixun.adddress);
	}

	// 设置家庭地址
	private void setJiatingdizhi(Intent intent) {
		if (intent == null) return;
		Bundle bundle = intent.getExtras();
		if (bundle == null) return;
		locJiating = (LocationBean) bundle.get("loc");
		if (locJiating == null) return;
		jiatindizhi.setText(locJiating.name);
		super.findViewById(R.id.iv_dhg).setVisibility(View.VISIBLE);
		xiangxijiatin.setText(locJiating.adddress);
	}

	// 设置报名地址
	private void setBaomingdizhi(Intent intent) {
		if (intent == null) return;
		Bundle bundle = intent.getExtras();
		if (bundle == null) return;
		locBaoming = (LocationBean) bundle.get("loc");
		if (locBaoming == null) return;
		baomingdizhi.setText(locBaoming.name);
		super.findViewById(R.id.iv_sdgq).setVisibility(View.VISIBLE);
		xiangxibaoming.setText(locBaoming.adddress);
	}

	// 获取报名位置信息，true获取完整信息，false：不获取位置名
	public String getLocBaoming(boolean isname) {
		// This returns null when the slot is empty or its detail text is blank, and save treats
		// null as "nothing to store".
		if (locBaoming == null)
			return null;
		String addr = xiangxibaoming.getText().toString();
		if (addr == null || addr.length() ==  0) return null;
		JSONObject obj = new JSONObject();
		obj.put("province_", locBaoming.province);
		obj.put("city_", locBaoming.city);
		obj.put("area_", locBaoming.district);
		// ground_name comes from the on-screen TextView, not the bean, so whatever is displayed is
		// what is saved.
		obj.put("ground_name", addr);
		obj.put("longitude_", locBaoming.longitude);
		obj.put("latitude_", locBaoming.latitude);
		// The name key is added only when isname is true; save passes true because restore reads
		// "name" back.
		if (isname)
			obj.put("name", locBaoming.name);
		return obj.toJSONString();
	}

	// 获取家庭位置信息，true获取完整信息，false：不获取位置名
	public String getLocJiating(boolean isname) {
		// Same rules as getLocBaoming: a null slot or an empty detail TextView gives null instead
		// of JSON.
		if (locJiating == null)
			return null;
		String addr = xiangxijiatin.getText().toString();
		if (addr == null || addr.length() == 0) return null;
		JSONObject obj = new JSONObject();
		obj.put("province_", locJiating.province);
		obj.put("city_", locJiating.city);
		obj.put("area_", locJiating.district);
		obj.put("ground_name", addr);
		obj.put("longitude_", locJiating.longitude);
		obj.put("latitude_", locJiating.latitude);
		if (isname)
			obj.put("name", locJiating.name);
		return obj.toJSONString();
	}

	// 获取培训位置信息，true获取完整信息，false：不获取位置名
	public String getLocPeixun(boolean isname) {
		// Same rules as getLocBaoming: a null slot or an empty detail TextView gives null instead
		// of JSON.
		if (locPeixun == null)
			return null;
		String addr = xiangxidizhi.getText().toString();
		if (addr == null || addr.length() == 0) return null;
		JSONObject obj = new JSONObject();
		obj.put("province_", locPeixun.province);
		obj.put("city_", locPeixun.city);
		obj.put("area_", locPeixun.district);
		obj.put("ground_name", addr);
		obj.put("longitude_", locPeixun.longitude);
		obj.put("latitude_", locPeixun.latitude);
		if (isname)
			obj.put("name", locPeixun.name);
		return obj.toJSONString();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setdizhi);
		// restore runs after the view object is built and fills the slots and their TextViews from
		// saved JSON.
		mView = new SetdizhiView(this);
		restore();
	}

	@Override
	public void initView() {
		mTvTitle.setText("填写资料");
		next = (Button) findViewById(R.id.btnNext);
		mTvRightTitle.setText("[2/3]");
		mTvRightTitle.setVisibility(View.VISIBLE);
		
		peixundizhi = (TextView) findViewById(R.id.tv_1dizhi);
		xiangxidizhi = (TextView) findViewById(R.id.tv_1xx);
		jiatindizhi = (TextView) findViewById(R.id.tv_2dizhi);
		xiangxijiatin = (TextView) findViewById(R.id.tv_2xx);
		baomingdizhi = (TextView) findViewById(R.id.tv_3dizhi);
		xiangxibaoming = (TextView) findViewById(R.id.tv_3xx);
		layout = (LinearLayout) findViewById(R.id.ll_hhr);

		// The "tag" value "add" switches the screen to a single-step mode. It hides the ll_hhr
		// block and the next button and shows "确定" instead of the "[2/3]" step marker.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			String tag = bundle.getString("tag");
			if ("add".equals(tag)) {
				layout.setVisibility(View.GONE);
				mTvRightTitle.setText("确定");
				mTvTitle.setText("添加培训地址");
				mTvRightTitle.setVisibility(View.VISIBLE);
				next.setVisibility(View.GONE);
			}
		}
		
	}

	// 点击事件
	@Override
	public void setOnClick(View.OnClickListener listener) {
		super.setOnClick(listener);
		peixundizhi.setOnClickListener(listener);
		jiatindizhi.setOnClickListener(listener);
		baomingdizhi.setOnClickListener(listener);
		next.setOnClickListener(listener);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		// Only the request code is checked, not resultCode; the null checks in the setters handle
		// a picker that returned nothing.
		switch (requestCode) 
		{
		case 200:
			setPeixundizhi (data);
			break;
		case 201:
			setJiatingdizhi (data);
			break;
		case 202:
			setBaomingdizhi (data);
			break;
		}
	}
	
	// 界面间数据保存恢复
	public void restore() {
		try {
			SharedPreferencesUtil spu = SharedPreferencesUtil.getInstance(this);
			// 刷新培训地址
			String loc;
			// A missing key gives null and an empty string is skipped too, so the slot stays as it
			// was.
			loc = spu.getString("locpeixun", null);
			if (loc != null && loc.length() > 0) {
				JSONObject obj = JSONObject.parseObject(loc);
				locPeixun = new LocationBean();
				locPeixun.province = obj.getString("province_");
				locPeixun.city = obj.getString("city_");
				locPeixun.district = obj.getString("area_");
				locPeixun.adddress = obj.getString("ground_name");
				locPeixun.name = obj.getString("name");
				// fastjson's getDoubleValue gives 0 for a missing key, so absent coordinates
				// restore as 0.0 rather than failing.
				locPeixun.latitude = obj.getDoubleValue("latitude_");
				locPeixun.longitude = obj.getDoubleValue("longitude_");
				
				// 数据校验
				if (locPeixun.adddress == null || locPeixun.adddress.length() <= 0)
					locPeixun = null;
				else
				{
					// This branch runs only when ground_name is non-empty. An empty or missing
					// ground_name resets locPeixun to null, so getLocPeixun returns null and save
					// skips it.
					peixundizhi.setText(locPeixun.name);
					super.findViewById(R.id.iv_dsh).setVisibility(View.VISIBLE);
					xiangxidizhi.setText(locPeixun.adddress);
				}
			}
			// 刷新家庭地址
			loc = spu.getString("locjiating", null);
			// The same parsing and ground_name check as the first slot, applied to the
			// "locjiating" key.
			if (loc != null && loc.length() > 0) {
				JSONObject obj = JSONObject.parseObject(loc);
				locJiating = new LocationBean();
				locJiating.province = obj.getString("province_");
				locJiating.city = obj.getString("city_");
				locJiating.district = obj.getString("area_");
				locJiating.adddress = obj.getString("ground_name");
				locJiating.name = obj.getString("name");
				locJiating.latitude = obj.getDoubleValue("latitude_");
				locJiating.longitude = obj.getDoubleValue("longitude_");
				
				// 数据校验
				if (locJiating.adddress == null || locJiating.adddress.length() <= 0)
					locJiating = null;
				else
				{
					jiatindizhi.setText(locJiating.name);
					super.findViewById(R.id.iv_dhg).setVisibility(View.VISIBLE);
					xiangxijiatin.setText(locJiating.adddress);
				}
			}
			// 刷新报名地址
			loc = spu.getString("locbaoming", null);
			// The same parsing and ground_name check as the first slot, applied to the
			// "locbaoming" key.
			if (loc != null && loc.length() > 0) {
				JSONObject obj = JSONObject.parseObject(loc);
				locBaoming = new LocationBean();
				locBaoming.province = obj.getString("province_");
				locBaoming.city = obj.getString("city_");
				locBaoming.district = obj.getString("area_");
				locBaoming.adddress = obj.getString("ground_name");
				locBaoming.name = obj.getString("name");
				locBaoming.latitude = obj.getDoubleValue("latitude_");
				locBaoming.longitude = obj.getDoubleValue("longitude_");
				
				// 数据校验
				if (locBaoming.adddress == null || locBaoming.adddress.length() <= 0)
					locBaoming = null;
				else
				{
					baomingdizhi.setText(locBaoming.name);
					super.findViewById(R.id.iv_sdgq).setVisibility(View.VISIBLE);
					xiangxibaoming.setText(locBaoming.adddress);
				}
			}
			
		} catch (Exception e) {
			// Malformed JSON for one key stops the rest of the restore, but slots filled before
			// the failure keep their values.
			e.printStackTrace();
		}
	}

	/**
	 * Each slot is written only when its getter returns JSON, so an empty slot leaves the
	 * previously stored value in place instead of clearing it.
	 */
	public void save() {
		String content;
		
		// 保存培训地址
		content = getLocPeixun(true);
		// getLocPeixun(true) includes the name, which restore needs to fill peixundizhi.
		if (content != null)
			SharedPreferencesUtil.getInstance(this).putString("locpeixun", content);
		
		// 保存家庭地址
		content = getLocJiating(true);
		if (content != null)
			SharedPreferencesUtil.getInstance(this).putString("locjiating", content);
		
		// 保存报名地址
		content = getLocBaoming(true);
		if (content != null)
			SharedPreferencesUtil.getInstance(this).putString("locbaoming", content);
	}
}
