/*
 * Order-management screen. onCreate posts the coach id and token to fetch the order list, and on
 * success fills the ListView through a DingdanAdapter. AddStudent posts one order as JSON to add
 * that person to the coach's students, and on success removes the order from the list by position.
 * mList and mAdapter are set only by a successful list fetch, so AddStudent relies on that having
 * happened first.
 */
package com.selmeren.activity;

import com.selmeren.R;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.selmeren.adapter.DingdanAdapter;
import com.selmeren.bean.CoachInfo;
import com.selmeren.bean.DingdanBean;
import com.selmeren.bean.PostDingdanBean;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;

import java.util.List;

/**
 * 订单列表页面
 *
 */
public class AdminDingdanActivity extends BaseActivity {
	/**
	 * Empty-state layout, hidden once an order list arrives.
	 */
	LinearLayout mLayout;
	ListView mListView;
	/**
	 * Filled only by a successful getDingdanInfo reply; AddStudent removes entries from it by
	 * index.
	 */
	List<DingdanBean> mList;
	DingdanAdapter mAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.admindingdan);
		// initView has already run inside setContentView, so mListView and mLayout exist when the
		// reply arrives.
		getDingdanInfo();
		mLayoutBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void initView() {
		mTvTitle.setText("订单管理");
		mListView = (ListView) findViewById(R.id.admindingdan_listview);
		mLayout = (LinearLayout) findViewById(R.id.admindingdan_lin);
	}

	/**
	 * 获取订单列表信息
	 */
	public void getDingdanInfo() {
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		// A cache expiry of 0 makes every call reach the server instead of reusing a cached reply.
		http.configCurrentHttpCacheExpiry(0);
		CoachInfo info = JSONObject.parseObject(SharedPreferencesUtil
				.getInstance(this).getString(Constans.USER_INFO, ""),
				CoachInfo.class);
		// The numeric id is turned into a string by appending it to "" and then encoded; the token
		// is sent without encoding.
		params.addBodyParameter("coach_id", CommonUtil.encode(info.id_ + ""));
		params.addBodyParameter("token", SharedPreferencesUtil.getInstance(this).getString(
				Constans.TOKEN, ""));
		http.send(HttpMethod.POST, "https://driving.example/Mobile/CoachOrderMgmt/orderList", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						CommonUtil.showToast(AdminDingdanActivity.this, "网络连接异常");
						System.out.println("https://driving.example/Mobile/CoachOrderMgmt/orderList");
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						// CommonUtil.fromtoJson converts the raw body; a null result means nothing
						// on screen changes.
						String result = CommonUtil.fromtoJson(arg0.result);
						if (result != null) {
							JSONObject obj = JSON.parseObject(result,
									JSONObject.class);
							int resultcode = obj.getInteger("resultCode");
							// resultCode 0 means success and "data" holds a JSON array of orders;
							// any other code shows a toast and leaves the empty layout visible.
							if (resultcode == 0) {
								String list = obj.getString("data");
								mListView.setVisibility(View.VISIBLE);
								mLayout.setVisibility(View.GONE);
								mList = JSONArray.parseArray(list,
										DingdanBean.class);
								// A new adapter is created on every successful load.
								mAdapter = new DingdanAdapter(mList,
										AdminDingdanActivity.this);
								mListView.setAdapter(mAdapter);
								mAdapter.notifyDataSetChanged();
							} else {
								CommonUtil.showToast(AdminDingdanActivity.this,
										"没有信息");

							}
						}

					}
				});
	}

	/**
	 * 加入我的学员
	 * 
	 * @param bean
	 *            订单信息的javabean
	 * @param classType
	 *            是日常练车订单还是预约培训订单
	 * @param pos
	 *            订单在列表中的位置
	 */
	public void AddStudent(DingdanBean bean, int classType, final int pos) {
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		http.configCurrentHttpCacheExpiry(0);
		// Order fields are copied under the server's names: area becomes family_address, phone
		// becomes phone_, name becomes realname_ and sex becomes sex_; the numeric ids become
		// strings.
		PostDingdanBean postBean = new PostDingdanBean();
		CoachInfo info = JSONObject.parseObject(SharedPreferencesUtil
				.getInstance(this).getString(Constans.USER_INFO, ""),
				CoachInfo.class);
		postBean.id_ = bean.id_ + "";
		postBean.coach_id = info.id_ + "";
		postBean.family_address = bean.area;
		postBean.phone_ = bean.phone;
		postBean.realname_ = bean.name;
		postBean.sex_ = bean.sex;
		String params1 = JSONObject.toJSONString(postBean);
		// The whole bean is serialized to JSON and encoded as one "object" parameter, while
		// class_type is encoded on its own.
		params.addBodyParameter("object", CommonUtil.encode(params1));
		params.addBodyParameter("token", SharedPreferencesUtil.getInstance(this).getString(
				Constans.TOKEN, ""));
		params.addBodyParameter("class_type", CommonUtil.encode(classType + ""));
		http.send(HttpMethod.POST, "https://driving.example/Mobile/CoachOrderMgmt/addToUserMgmt", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						CommonUtil.showToast(AdminDingdanActivity.this, "网络请求失败");
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String requ = CommonUtil.fromtoJson(arg0.result);
						if (requ != null) {
							JSONObject object = JSON.parseObject(requ,
									JSONObject.class);
							int resultcode = object.getInteger("resultCode");
							String resultInfo = object.getString("resultInfo");
							if (resultcode == 0) {
								String data = object.getString("data");
								// Removal uses the pos captured when AddStudent was called, so
								// that index must still point to the same order when the reply
								// arrives; a non-zero resultCode leaves the list unchanged with no
								// message.
								mList.remove(mList.get(pos));
								mAdapter.notifyDataSetChanged();
								System.out.println("添加学员成功");
							}
						}

					}
				});
	}
}
