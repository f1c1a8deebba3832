/*
 * Each field opens its own editor or picker with a distinct request code: 2 to 5 for
 * EditInfoActivity text fields, 66 for sex, 1 for city and 10001 for school. The two date fields
 * use the DateTools date picker directly. submit then copies the form, together with the
 * activity's chosen sex and school id, into a CoachInfo and turns the two dates into whole years.
 */
package com.selmeren.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selmeren.R;
import com.selmeren.activity.CityActivity;
import com.selmeren.activity.EditInfoActivity;
import com.selmeren.activity.LoginActivity;
import com.selmeren.activity.NewAddInfoCoachActivity;
import com.selmeren.activity.SelectSchoolActivity;
import com.selmeren.activity.SelectSexActivity;
import com.selmeren.bean.CoachInfo;
import com.selmeren.controller.NewAddInfoController;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.DateTools;

/**
 * 注册第一步：填写资料。Routes the form's clicks to the picker screens, whose answers come back
 * through NewAddInfoCoachActivity.onActivityResult, and checks the form before the controller
 * sends it.
 */
public class NewAddInfoView implements View.OnClickListener {
	NewAddInfoCoachActivity mActivity;
	NewAddInfoController mController;
	/**
	 * Stays null until setStringlistjx is called, and is passed unchanged to SelectSchoolActivity
	 * under "jxlist".
	 */
	private String Stringlistjx;// 驾校列表（JSON）

	public NewAddInfoView(NewAddInfoCoachActivity activity) {
		this.mActivity = activity;
		mController = new NewAddInfoController(this);
		mActivity.setOnClick(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleinclude_layout_id:
			// Back returns to the login screen and finishes this one instead of only closing it.
			CommonUtil.openActicity(mActivity, LoginActivity.class, null, true);
			break;
		case R.id.coach_reg_name:
			// The code serves as both the request code and the "code" extra, so each field's
			// result comes back under its own number: 4 name, 2 coach licence, 3 plate, 5 range.
			editInfo("姓名", 4, mActivity.getmEtName());
			break;
		case R.id.coach_reg_rl_coachnum:
		case R.id.coach_reg_coachnum:
			editInfo("教练证编号", 2, mActivity.getmEtCoachNum());
			break;
		case R.id.coach_reg_rl_carcoachnum:
		case R.id.coach_reg_carcoachnum:
			editInfo("教练车牌号", 3, mActivity.getmEtCarCoachNum());
			break;
		case R.id.coach_reg_rl_range:
		case R.id.coach_reg_range:
			editInfo("服务范围", 5, mActivity.getmEtRange());
			break;
		case R.id.coach_reg_rl_sex:
		case R.id.coach_reg_sex:
			Intent sex = new Intent(mActivity, SelectSexActivity.class);
			mActivity.startActivityForResult(sex, 66);
			break;
		case R.id.coach_reg_rl_city:
		case R.id.coach_reg_city:
			Intent city = new Intent(mActivity, CityActivity.class);
			city.putExtra("Tag", "AddInfoPage");
			mActivity.startActivityForResult(city, 1);
			break;
		case R.id.coach_reg_rl_school:
		case R.id.coach_reg_schoolname:
			// 先选城市，驾校列表随城市加载
			if (!TextUtils.isEmpty(mActivity.getmTvCity().getText().toString())) {
				Intent school = new Intent(mActivity, SelectSchoolActivity.class);
				school.putExtra("jxlist", Stringlistjx);
				mActivity.startActivityForResult(school, 10001);
			}
			break;
		case R.id.coach_reg_rl_drivingtypes:
		case R.id.coach_reg_drivingtype:
			// Both age fields start the picker at today and store the picked date as yyyy-MM-dd;
			// submit converts it to years later.
			DateTools.GetTime(mActivity, DateTools.formatDate(System.currentTimeMillis()), mActivity.getmTvDriving());
			break;
		case R.id.coach_reg_rl_seniority:
		case R.id.coach_reg_seniority:
			DateTools.GetTime(mActivity, DateTools.formatDate(System.currentTimeMillis()), mActivity.getmTvSeniority());
			break;
		case R.id.coach_reg_next:
			submit();
			break;
		default:
			break;
		}
	}

	/**
	 * EditInfoActivity reads all three extras and returns the text under "data" with code as its
	 * result code.
	 */
	private void editInfo(String tag, int code, TextView text) {
		Intent intent = new Intent(mActivity, EditInfoActivity.class);
		intent.putExtra("tag", tag);
		intent.putExtra("code", code);
		intent.putExtra("name", text.getText().toString());
		mActivity.startActivityForResult(intent, code);
	}

	/**
	 * Checks the fields in screen order and stops at the first empty one; QQ and WeChat may stay
	 * empty.
	 */
	private void submit() {
		String name = mActivity.getmEtName().getText().toString();
		String sex = mActivity.getmTvSex().getText().toString();
		String city = mActivity.getmTvCity().getText().toString();
		String school = mActivity.getmEtSchool().getText().toString();
		String coachNo = mActivity.getmEtCoachNum().getText().toString();
		String carNo = mActivity.getmEtCarCoachNum().getText().toString();
		String age = mActivity.getmTvDriving().getText().toString();
		String teachAge = mActivity.getmTvSeniority().getText().toString();
		String range = mActivity.getmEtRange().getText().toString();
		if (TextUtils.isEmpty(name)) {
			CommonUtil.showToast(mActivity, "请填写您的真是姓名");
		} else if (TextUtils.isEmpty(sex)) {
			CommonUtil.showToast(mActivity, "请选择您的性别");
		} else if (TextUtils.isEmpty(city)) {
			CommonUtil.showToast(mActivity, "请选择您所在的城市");
		} else if (TextUtils.isEmpty(school)) {
			CommonUtil.showToast(mActivity, "请输入您所在的驾校");
		} else if (TextUtils.isEmpty(coachNo)) {
			CommonUtil.showToast(mActivity, "请输入您的教练证编号");
		} else if (TextUtils.isEmpty(carNo)) {
			CommonUtil.showToast(mActivity, "请输入您的教练车牌号");
		} else if (TextUtils.isEmpty(age)) {
			CommonUtil.showToast(mActivity, "请选择您的驾龄");
		} else if (TextUtils.isEmpty(teachAge)) {
			CommonUtil.showToast(mActivity, "请选择您的教龄");
		} else if (TextUtils.isEmpty(range)) {
			CommonUtil.showToast(mActivity, "请输入您的服务范围");
		} else {
			CoachInfo info = new CoachInfo();
			info.coach_name = name;
			// Sex and school id come from the activity's mSex and school_id fields; the sex and
			// school text on screen is only checked for being non-empty.
			info.coach_sex = mActivity.mSex;
			info.coach_city = city;
			info.jx_name = school;
			info.jx_id = mActivity.school_id;
			info.coach_no = coachNo;
			info.coach_license = carNo;
			info.drive_licence_time = years(age);
			info.teach_licence_time = years(teachAge);
			info.service_area = range;
			info.coach_qq = mActivity.getmEtQQ().getText().toString();
			info.coach_wx = mActivity.getmEtWX().getText().toString();
			mController.submitInfo(info);
		}
	}

	/**
	 * 驾龄、教龄按整年计：从所选日期 (yyyy-MM-dd) 到今天满几年，今年选的为 0
	 */
	private static String years(String date) {
		String now = DateTools.getNowDate();
		// Takes the year difference first, e.g. a date picked five calendar years back gives 5.
		int n = Integer.parseInt(now.substring(0, 4)) - Integer.parseInt(date.substring(0, 4));
		// One year less when today's MM-dd has not yet reached the picked one: the same
		// five-years-back pick on a later month and day gives 4. Zero-padded MM-dd strings compare
		// in date order.
		if (now.substring(5).compareTo(date.substring(5)) < 0) {
			n--;
		}
		// A date in the future gives a negative count, which is clamped to 0.
		return String.valueOf(Math.max(0, n));
	}

	public void setStringlistjx(String Stringlistjx) {
		this.Stringlistjx = Stringlistjx;
	}

	public NewAddInfoCoachActivity getmActivity() {
		return mActivity;
	}

	public NewAddInfoController getmController() {
		return mController;
	}
}
