/*
 * Wallet screen that shows the balance passed in the "Money" extra, a pull-to-refresh list that
 * refreshes from both ends, and a right-hand title button. It then hands itself to MyWalletView.
 * The isRefresh flag is kept here for others to read and set; nothing in this class changes it.
 */
package com.selmeren.activity;

import com.selmeren.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.selmeren.view.MyWalletView;

/**
 * 我的钱包
 */
public class MyWalletActivity extends BaseActivity {
	// 余额，提现
	TextView mTvMoney, mTvTx;
	private String balence;
	private ListView mListview;
	// 下拉刷新
	private PullToRefreshListView mPullToRefreshListView;
	// 视图类
	MyWalletView mView;
	private boolean isRefresh = false;

	public String getBalence() {
		return balence;
	}

	public ListView getmListview() {
		return mListview;
	}

	public PullToRefreshListView getmPullToRefreshListView() {
		return mPullToRefreshListView;
	}

	public TextView getmTvMoney() {
		return mTvMoney;
	}

	public TextView getmTvTx() {
		return mTvTx;
	}

	public MyWalletView getmView() {
		return mView;
	}

	@Override
	public void initView() {
		mTvTitle.setText("我的钱包");
		mTvRightTitle.setText("管理");
		mTvRightTitle.setTextSize(14.0f);
		mTvRightTitle.setVisibility(View.VISIBLE);

		mTvMoney = (TextView) findViewById(R.id.tv_myprice);
		mTvTx = (TextView) findViewById(R.id.tv_tixian);
		mPullToRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		mPullToRefreshListView.setMode(Mode.BOTH);
		mListview = mPullToRefreshListView.getRefreshableView();
		// getExtras() must return non-null, so the starting intent has to carry extras; if the
		// "Money" key is absent, balence is null and the label reads "￥null".
		balence = this.getIntent().getExtras().getString("Money");
		// Only the exact string "0" becomes "￥0.00"; any other text is shown as given, so "12.5"
		// appears as "￥12.5".
		if ("0".equals(balence)) {
			mTvMoney.setText("￥0.00");
		} else {
			mTvMoney.setText("￥" + balence);
		}
		// Created last in initView, after the list and labels are assigned, so MyWalletView can
		// use them through the getters.
		mView = new MyWalletView(this);
	}

	public boolean isRefresh() {
		return isRefresh;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mywallet);
	}

	@Override
	public void setOnClick(View.OnClickListener listener) {
		super.setOnClick(listener);
		mTvRightTitle.setOnClickListener(listener);
		mTvTx.setOnClickListener(listener);
	}

	public void setRefresh(boolean isRefresh) {
		this.isRefresh = isRefresh;
	}

}
