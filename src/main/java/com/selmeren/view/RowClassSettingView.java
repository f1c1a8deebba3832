/*
 * Displays the coach's schedule settings and routes each row to its editing screen. The
 * constructor builds RowClassSettingController and asks it for settingData, whose RowSetting is
 * then rendered by initData. Each row click opens TrainDateActivity, ClassPriceActivity or
 * ClassDateActivity; the last two also receive a name label and a state code.
 */
package com.selmeren.view;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.selmeren.R;
import com.selmeren.activity.ClassDateActivity;
import com.selmeren.activity.ClassPriceActivity;
import com.selmeren.activity.RowClassSettingActivity;
import com.selmeren.activity.TrainDateActivity;
import com.selmeren.bean.RowSetting;
import com.selmeren.controller.RowClassSettingController;
import com.selmeren.util.CommonUtil;

public class RowClassSettingView implements OnClickListener {
	RowClassSettingActivity mActivity;
	RowClassSettingController mController;

	public RowClassSettingActivity getmActivity() {
		return mActivity;
	}

	public RowClassSettingController getmController() {
		return mController;
	}

	public RowClassSettingView(RowClassSettingActivity mActivity) {
		super();
		this.mActivity = mActivity;
		mController = new RowClassSettingController(this);
		this.mActivity.setOnClick(this);
		mController.settingData();
	}

	public void initData(RowSetting rs) {
		mActivity.getmTvPXTime().setText(rs.work_time);
		// Prices get a currency prefix and a per-hour suffix. For example, a period_min_price2 of
		// 150 renders as "￥150/小时".
		mActivity.getmTvClass2Price().setText("￥" + rs.period_min_price2
				+ "/小时");
		mActivity.getmTvClass3Price().setText("￥" + rs.period_min_price3
				+ "/小时");
		// The minimum booking units get only an hours suffix, with no currency sign.
		mActivity.getmTvClass2Time().setText(rs.period_min_per2 + "小时");
		mActivity.getmTvClass3Time().setText(rs.period_min_per3 + "小时");

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleinclude_layout_id:
			mActivity.finish();
			break;
		case R.id.rel_pxtime:
		case R.id.tv_pxtime:
			CommonUtil.openActicity(mActivity, TrainDateActivity.class, null);
			break;
		case R.id.rel_class2price:
		case R.id.tv_class2price:
			// States 1 and 2 go to ClassPriceActivity and states 3 and 4 go to ClassDateActivity,
			// each with its own name label.
			Bundle b3 = new Bundle();
			b3.putString("name", "科目二价格");
			b3.putInt("state", 1);
			CommonUtil.openActicity(mActivity, ClassPriceActivity.class, b3);
			break;
		case R.id.rel_class3price:
		case R.id.tv_class3price:
			Bundle b5 = new Bundle();
			b5.putString("name", "科目三价格");
			b5.putInt("state", 2);
			CommonUtil.openActicity(mActivity, ClassPriceActivity.class, b5);
			break;
		case R.id.rel_class2time:
		case R.id.tv_class2time:
			Bundle b2 = new Bundle();
			b2.putString("name", "科目二最小预约单位");
			b2.putInt("state", 3);
			CommonUtil.openActicity(mActivity, ClassDateActivity.class, b2);
			break;
		// Both ids open the same minimum-unit screen with state 4.
		case R.id.rel_class4time:
		case R.id.tv_class3time:
			Bundle b4 = new Bundle();
			b4.putString("name", "科目三最小预约单位");
			b4.putInt("state", 4);
			CommonUtil.openActicity(mActivity, ClassDateActivity.class, b4);
			break;

		default:
			break;
		}
	}
}
