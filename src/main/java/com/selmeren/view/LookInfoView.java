/*
 * Drives the coach profile screen: it registers itself as the click listener of a
 * CoachInfoActivity, asks a LookInfoController to load the coach's data, and fills the screen's
 * fields from a DataBean through notify. Clicks either open other activities for a result or open
 * local dialogs. The request code passed with each activity tells the activity's result handler
 * which edit came back. Choosing a driving school from the popup list posts the change through
 * commitInfo, which reads the token and the stored coach record from shared preferences and
 * updates the school label only after the server reports success. The popup's entries come from
 * the list supplied through setmList.
 */
package com.selmeren.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selmeren.R;
import com.selmeren.activity.CityActivity;
import com.selmeren.activity.CoachInfoActivity;
import com.selmeren.activity.EditActivity;
import com.selmeren.activity.PeixundizhiActivity;
import com.selmeren.activity.SettingActivity;
import com.selmeren.adapter.SchoolAdapter;
import com.selmeren.bean.CoachInfo;
import com.selmeren.bean.DataBean;
import com.selmeren.bean.School;
import com.selmeren.controller.LookInfoController;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;

import java.util.List;

/**
 * 我的信息界面主界面
 * 
 */
public class LookInfoView implements View.OnClickListener {
	/**
	 * Id of the school last picked in the popup; it is set together with jx_name just before the
	 * update request is sent.
	 */
	public String id;
	/**
	 * Name of the school last picked. The asynchronous success callback of commitInfo reads it to
	 * refresh the label, which works because it is assigned before that reply can arrive.
	 */
	public String jx_name;
	CoachInfoActivity mActivity;
	LookInfoController mController;
	public int path1 = 0;
	// 选择教学场地的弹出窗口
	PopupWindow schoolWindow; // 弹出窗口变量
	/**
	 * Schools shown in the popup, set only through setmList; the item listener indexes it by the
	 * clicked position.
	 */
	List<School> mList;

	public LookInfoView(CoachInfoActivity mActivity) {
		this.mActivity = mActivity;
		this.mActivity.setOnClick(this);
		this.mController = new LookInfoController(this);
		mController.getCoachInfo();

		// 使标签显示灰色并不可用
		mActivity.getmEtName().setEnabled(false);
		mActivity.getmTvSex().setEnabled(false);
		// The photo, city, range, address and licence-number rows are enabled so their clicks
		// reach onClick, while name and sex above stay disabled and cannot be edited here.
		mActivity.getmLookhead_photo().setEnabled(true);
		// 使标签变为可点击
		mActivity.getmRelCity().setEnabled(true);
		mActivity.getmRelRange().setEnabled(true);// 服务范围可点击
		mActivity.getmRelFamilly().setEnabled(true);// 可编辑
		mActivity.getmRelCarCoachNum().setEnabled(true);
		// Loads the schools for the city held in Constans.CITY_NAME when the screen is built.
		mController.netSchool(Constans.CITY_NAME);
	}

	public CoachInfoActivity getmActivity() {
		return mActivity;
	}

	public LookInfoController getmController() {
		return mController;
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.titleinclude_layout_id:// 返回键
			mActivity.finish();
			break;
		case R.id.titlelogin_img_information:// 设置键
		case R.id.rl_person_life_set:
			CommonUtil.openActicity(mActivity, SettingActivity.class, null);
			break;
		case R.id.lookhead_photo1:// 单击弹出修改头像的对话框
			// 12 is the request code for a camera shot and 11 for a gallery pick, and the
			// activity's result handler tells the two apart by these values.
			selectUserImge(12, 11);
			break;

		case R.id.rel_coach_city:// 城市

			Intent i = new Intent(mActivity, CityActivity.class);
			i.putExtra("Tag", "LookInfoPage");
			// Request code 2 marks the city picker's result, and the "Tag" extra tells
			// CityActivity which screen started it.
			mActivity.startActivityForResult(i, 2);

			break;
		case R.id.rel_coach_school:// 驾校
			// showSchool builds a fresh popup on every click, so the window reflects the current
			// mList; the popup is then anchored below the school label, shifted 20 pixels left.
			showSchool();
			schoolWindow.showAsDropDown(mActivity.getmSchool(), -20, 0);
			break;
		case R.id.rel_coach_car_coach_num:// 教练证号
			Intent it = new Intent(mActivity, EditActivity.class);
			it.putExtra("Tag", "CoachNum");
			it.putExtra("Info", mActivity.getmEtCarCoachNum().getText().toString());
			// The licence-number and service-range editors both use request code 1 and pass the
			// current text as "Info", so only the Tag extra distinguishes the two edits.
			mActivity.startActivityForResult(it, 1);
			break;

		case R.id.rel_coach_range:// 服务范围
			Intent int2 = new Intent(mActivity, EditActivity.class);
			int2.putExtra("Tag", "Range");
			int2.putExtra("Info", mActivity.getmEtRange().getText().toString());
			mActivity.startActivityForResult(int2, 1);
			break;
		case R.id.rel_coach_familly:// 家庭地址
			Intent jtin = new Intent(mActivity, PeixundizhiActivity.class);
			// The address picker returns under request code 201.
			mActivity.startActivityForResult(jtin, 201);
			break;

		default:
			break;
		}
	}

	/*
	 * 显示驾校列表
	 */
	public void showSchool() {
		WindowManager manager = mActivity.getWindowManager();

		int width = manager.getDefaultDisplay().getWidth();
		int height = manager.getDefaultDisplay().getHeight();

		LayoutInflater inflater = LayoutInflater.from(mActivity);
		View view = inflater.inflate(R.layout.activity_coachinfo_school, null);

		ListView listView = (ListView) view.findViewById(R.id.listschoool);
		if (mList != null) {
			SchoolAdapter adapter = new SchoolAdapter(mList, mActivity);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		} else {
			SchoolAdapter adapter = new SchoolAdapter(mList, mActivity);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
		}
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id1) {
				id = mList.get(position).id_;
				// Sends the update as "id-name" with type "2", the one type whose success also
				// rewrites the school label; for example, id 7 and name Alpha become "7-Alpha".
				commitInfo(id + "-" + mList.get(position).jx_name, "2");
				jx_name = mList.get(position).jx_name;
				schoolWindow.dismiss();

			}
		});

		// Focusable popup as wide as the screen and as tall as its list. The empty BitmapDrawable
		// background set below lets a touch outside the window or the back key dismiss it on older
		// Android versions.
		schoolWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		schoolWindow.setTouchable(true);
		schoolWindow.setTouchInterceptor(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning false leaves every touch to the popup's normal handling.
				return false;
			}
		});
		schoolWindow.setBackgroundDrawable(new BitmapDrawable());
	}

	/**
	 * 显示修改 头像 UI
	 */
	private void selectUserImge(final int pzTag, final int xcTag) {
		// Two-item chooser: item 0 starts the camera under pzTag and item 1 starts an image picker
		// under xcTag.
		new AlertDialog.Builder(mActivity).setItems(
				new String[] { "拍照", "从相册上传" },
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case 0: {
							// 执行拍照前，应该先判断SD卡是否存在
							String SDState = Environment.getExternalStorageState();
							// The camera intent is started only while external storage is mounted;
							// otherwise a toast asks the user to check the SD card.
							if (SDState.equals(Environment.MEDIA_MOUNTED)) {
								Intent intent = new Intent(
										MediaStore.ACTION_IMAGE_CAPTURE);
								mActivity.startActivityForResult(intent, pzTag);
							} else {
								CommonUtil.showToast(mActivity, "请检查SD卡");
							}
							break;
						}
						case 1: {
							// 选择文件修改头像
							Intent intent = new Intent(Intent.ACTION_PICK);
							intent.setType("image/*");
							mActivity.startActivityForResult(intent, xcTag);
						}
						default:
							break;
						}
					}

				}).show();

	}

	/*
	 * 修改个人信息的网络请求
	 */
	public void commitInfo(final String item, final String type) {
		// 网络请求

		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		// Cache expiry 0 makes each request go to the server instead of returning a cached reply.
		httpUtils.configCurrentHttpCacheExpiry(0);

		String value = SharedPreferencesUtil.getInstance(mActivity).getString(
				Constans.TOKEN, "");
		params.addBodyParameter("token", value);
		String coach_Info = SharedPreferencesUtil.getInstance(mActivity)
				.getString(Constans.USER_INFO, "");
		// The coach id comes from the stored USER_INFO JSON rather than from the screen, so
		// commitInfo depends on the logged-in record saved earlier.
		CoachInfo info = JSONObject.parseObject(coach_Info, CoachInfo.class);
		params.addBodyParameter("id", CommonUtil.encode(info.id_ + ""));
		params.addBodyParameter("item", CommonUtil.encode(item + ""));
		// The coach id and the item are passed through CommonUtil.encode, while the token and the
		// type code are sent as they are.
		params.addBodyParameter("code", type);
		httpUtils.send(HttpMethod.POST, "https://coach.example/Mobile/CoachMgmt/updateInfo", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						CommonUtil.showToast(mActivity, "网络连接异常");
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {

						String result = CommonUtil.fromtoJson(arg0.result);
						// A null result from fromtoJson is dropped without any message.
						if (result != null) {
							JSONObject obj = JSON.parseObject(result,
									JSONObject.class);
							int code = obj.getInteger("resultCode");
							// resultCode 0 means success; any other code shows the server's
							// resultInfo text as a toast.
							if (code == 0) {

								CommonUtil.showToast(mActivity, "修改成功");
								// 修改上传成功后，显示修改后的信息
								if ("2".equals(type)) {
									mActivity.getmSchool().setText(jx_name);
								}
							} else {
								System.out.println(code);
								CommonUtil.showToast(mActivity, obj.getString("resultInfo"));
							}
						}

					}
				});
	}

	/*
	 * 显示教练信息
	 */
	public void notify(DataBean dataBean) {
		// The head picture loads asynchronously through ImageLoader, while each text field below
		// is overwritten straight from the bean.
		ImageLoader.getInstance().displayImage(dataBean.coach_info.head_pic,
				mActivity.getmIvPhoto());// 显示头像
		mActivity.getmEtFamily().setText(dataBean.address);
		mActivity.getmEtName().setText(dataBean.coach_info.coach_name);
		// Sex codes "1" and "2" map to the two labels; any other value leaves the previous text in
		// place.
		if ("1".equals(dataBean.coach_info.coach_sex)) {
			mActivity.getmTvSex().setText("男");
		}
		if ("2".equals(dataBean.coach_info.coach_sex)) {
			mActivity.getmTvSex().setText("女");
		}
		mActivity.getmTvCity().setText(dataBean.coach_info.coach_city);
		mActivity.getmShool().setText(dataBean.coach_info.jx_name);
		mActivity.getmEtCoachNum().setText(dataBean.coach_info.coach_no);
		mActivity.getmEtCarCoachNum().setText(
				dataBean.coach_info.coach_license);
		// Both year values get "年" appended to the raw number, so 5 becomes "5年".
		mActivity.getmTvDriving().setText(
				dataBean.coach_info.drive_licence_time + "年");
		// 显示驾龄。
		mActivity.getmTvSeniority().setText(
				dataBean.coach_info.teach_licence_time + "年");
		mActivity.getmEtRange().setText(dataBean.coach_info.service_area);

	}

	/*
	 * 文件上传方法
	 */
	public void upFile(final int code, String filePath) {

		// The upload is handed to the controller with the same code the caller passed.
		mController.fileUp(code, filePath);
	}

	public void setmList(List<School> mList) {
		this.mList = mList;
	}
}
