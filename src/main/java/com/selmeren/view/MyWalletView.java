/*
 * Shows the coach's wallet transactions in a pull-to-refresh list and opens the account and
 * withdrawal screens. The constructor binds one list to the adapter and loads page 1. Pull-down
 * reloads page 1 and pull-up asks for the page after the last one that returned rows. The
 * activity's refresh flag tells the reply whether to replace the list or append to it.
 */
package com.selmeren.view;

import android.os.Bundle;
import android.view.View;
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
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.selmeren.R;
import com.selmeren.activity.AccountAdminActivity;
import com.selmeren.activity.ApplyMoneyActivity;
import com.selmeren.activity.MyWalletActivity;
import com.selmeren.adapter.MyWalletAdapter;
import com.selmeren.application.Urls;
import com.selmeren.bean.CoachInfo;
import com.selmeren.bean.TradingRecordbean;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包：交易记录列表，下拉刷新第一页，上拉加载下一页
 */
public class MyWalletView implements View.OnClickListener {
	MyWalletActivity mActivity;
	/**
	 * The adapter holds this same list, so it is changed in place and never reassigned.
	 */
	private List<TradingRecordbean> mList = new ArrayList<TradingRecordbean>();
	private MyWalletAdapter mAdapter;
	/**
	 * Last page that came back with rows; it stays put after an empty page, so the next pull-up
	 * asks for that same next page again.
	 */
	private int page = 1;

	/**
	 * Built inside the activity's initView, before BaseActivity fills mCoachInfo and Token, so the
	 * request reads both from the preferences.
	 */
	public MyWalletView(MyWalletActivity activity) {
		this.mActivity = activity;
		mActivity.setOnClick(this);
		mAdapter = new MyWalletAdapter(mList, mActivity);
		mActivity.getmListview().setAdapter(mAdapter);
		mActivity.getmPullToRefreshListView().setOnRefreshListener(
				new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
						mActivity.setRefresh(true);
						netWork(1);
					}

					@Override
					public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
						mActivity.setRefresh(false);
						netWork(page + 1);
					}
				});
		mActivity.setRefresh(true);
		netWork(1);
	}

	/**
	 * isRefresh true replaces the list with page 1; false appends the next page.
	 */
	private void netWork(final int p) {
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		httpUtils.configCurrentHttpCacheExpiry(0);
		String coach_Info = SharedPreferencesUtil.getInstance(mActivity)
				.getString(Constans.USER_INFO, "");
		// USER_INFO must already hold the logged-in coach's JSON.
		CoachInfo info = JSONObject.parseObject(coach_Info, CoachInfo.class);
		params.addBodyParameter("coach_id", CommonUtil.encode(info.id_ + ""));
		params.addBodyParameter("page", CommonUtil.encode(p + ""));
		// coach_id and page go through CommonUtil.encode, but the token is sent exactly as stored.
		params.addBodyParameter("token", SharedPreferencesUtil.getInstance(mActivity)
				.getString(Constans.TOKEN, ""));
		httpUtils.send(HttpMethod.POST, Urls.GET_WALLET_LIST, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				// onRefreshComplete runs in both callbacks so the pull indicator stops whatever
				// the outcome.
				mActivity.getmPullToRefreshListView().onRefreshComplete();
				CommonUtil.showToast(mActivity, "网络连接异常");
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				mActivity.getmPullToRefreshListView().onRefreshComplete();
				String result = CommonUtil.fromtoJson(arg0.result);
				if (result != null) {
					JSONObject obj = JSON.parseObject(result, JSONObject.class);
					int code = obj.getInteger("resultCode");
					String msg = obj.getString("resultInfo");
					if (code == 0) {
						List<TradingRecordbean> list = JSONArray.parseArray(
								obj.getString("data"), TradingRecordbean.class);
						if (mActivity.isRefresh()) {
							mList.clear();
							// The list is cleared before the rows are checked, so a refresh that
							// returns no rows leaves it empty, with no toast.
							page = 1;
						}
						if (list != null && !list.isEmpty()) {
							mList.addAll(list);
							// Example: after pages 1 and 2, a pull-up asks for 3; rows set page to
							// 3, while an empty reply keeps 2 and shows 没有更多记录了.
							page = p;
						} else if (!mActivity.isRefresh()) {
							CommonUtil.showToast(mActivity, "没有更多记录了");
						}
						mAdapter.notifyDataSetChanged();
					} else {
						// A nonzero resultCode shows resultInfo and leaves the list unchanged.
						CommonUtil.showToast(mActivity, msg);
					}
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleinclude_layout_id:
			mActivity.finish();
			break;
		case R.id.txt_titlelogin_id:// 管理
			CommonUtil.openActicity(mActivity, AccountAdminActivity.class, null);
			break;
		case R.id.tv_tixian:// 提现
			Bundle bundle = new Bundle();
			// ApplyMoneyActivity receives the displayed balance under the "Money" key.
			bundle.putString("Money", mActivity.getBalence());
			CommonUtil.openActicity(mActivity, ApplyMoneyActivity.class, bundle);
			break;
		default:
			break;
		}
	}

}
