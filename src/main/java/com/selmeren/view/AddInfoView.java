/*
 * Drives the multi-page coach sign-up screen: it registers itself as the activity's click
 * listener, switches between the info, address and photo pages, starts the picker activities, and
 * validates the form before handing it to AddInfoController. The page number lives in the activity
 * (getPage/setPage) and has to move in step with which layouts are visible, because both the back
 * and the next handlers branch on them. Each picker is started with its own request code, so the
 * activity's result handling can tell the results apart. Upload progress is tracked by the public
 * flags path1 to path4, and submit requires all four to be non-zero. The school picker receives
 * whatever string was last given to setStringlistjx.
 */
package com.selmeren.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.PopupWindow;

import com.selmeren.R;
import com.selmeren.activity.AddInfoActivity;
import com.selmeren.activity.AddressAddActivity;
import com.selmeren.activity.CityActivity;
import com.selmeren.activity.LoginActivity;
import com.selmeren.activity.PeixundizhiActivity;
import com.selmeren.activity.SelectSchoolActivity;
import com.selmeren.activity.SelectSexActivity;
import com.selmeren.bean.CoachInfo;
import com.selmeren.bean.School;
import com.selmeren.controller.AddInfoController;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.DateTools;

import java.util.List;

public class AddInfoView implements View.OnClickListener{
	AddInfoActivity mActivity;
	AddInfoController mController;
	
	private PopupWindow sexpopupWindow;//性别
	private PopupWindow schoolWindow;//驾校
	/**
	 * These flags mark the head photo, coach certificate, ID front and ID back as uploaded; submit
	 * checks exactly these four, in that order, and any non-zero value passes.
	 */
	public int path1 = 0 , path2 = 0  , path3 = 0 , path4 = 0 ;
	private String jiaAge,jiaoAge,time;//日期
	/**
	 * This driving-school id is copied into CoachInfo.jx_id on submit exactly as it stands, so it
	 * is still null if nothing has assigned it.
	 */
	public String id;
	private List<School> mList;
	/**
	 * This serialized school list is forwarded unchanged to SelectSchoolActivity under the extra
	 * "jxlist".
	 */
	private String Stringlistjx;

	public void newDate(int i) {
		  LayoutInflater mInflater = LayoutInflater.from(mActivity);  
		  View mView = mInflater.inflate(R.layout.windows_date, null); 
		  DatePicker datePicker = (DatePicker)mView.findViewById(R.id.datePicker); 
	}
	/**
	 * Offers a two-item choice: item 0 starts the camera with cameraRequestCode, and any other
	 * item starts the gallery picker with galleryRequestCode. Each result can therefore be matched
	 * to its image slot and its source by the code alone.
	 */
	public 	void selectUserImge(final int cameraRequestCode,final int galleryRequestCode){
		new AlertDialog.Builder(mActivity)
        .setItems(new String[]{"拍照","从相册上传" }, new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if(which==0){
					// 如果有SD卡
	                if (Environment.getExternalStorageState().equals(
	                        Environment.MEDIA_MOUNTED)) {
	                    Intent intent = new Intent(
	                            MediaStore.ACTION_IMAGE_CAPTURE);
	                    mActivity.startActivityForResult(intent, cameraRequestCode);
	                    System.out.println("拍照");
	                } else {
	                    CommonUtil.showToast(mActivity, "请检查SD卡");
	                }
				}else {
					System.out.println("相册");
					Intent intent = new Intent(Intent.ACTION_PICK);
					intent.setType("image/*");
					
					mActivity.startActivityForResult(intent, galleryRequestCode);
				}
				
				
			}
		}).show();
		
	}
	public AddInfoView(AddInfoActivity activity){
		this.mActivity = activity;
		mActivity.setOnClick(this);
		mController = new AddInfoController(this);
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleinclude_layout_id:
			// The back button steps from the photo or address page back to the info page (page 0);
			// from the info page it leaves for the login screen instead of going back further.
			if(mActivity.getmLinUserPhoto().getVisibility()==View.VISIBLE){
				mActivity.setPage(0);
				mActivity.getmLinUserPhoto().setVisibility(View.GONE);
				mActivity.getmLinUserInfo().setVisibility(View.VISIBLE);
				mActivity.getmBtnNext().setVisibility(View.VISIBLE);
				mActivity.getmBtnExamine().setVisibility(View.GONE);
			}else if(mActivity.getmLinUserInfo().getVisibility()==View.VISIBLE){
				CommonUtil.openActicity(mActivity, LoginActivity.class, null, true);
			}else if(mActivity.getmLinUserDizhi().getVisibility()==View.VISIBLE){
				mActivity.setPage(0);
				mActivity.getmLinUserDizhi().setVisibility(View.GONE);
				mActivity.getmLinUserInfo().setVisibility(View.VISIBLE);
			}
			
			break;
		// Next walks forward from page 0 (info) to page 1 (address) to page 2 (photos). On page 2
		// it hides itself and shows the examine button, so a click while on page 2 does nothing.
		case R.id.btn_next:
			if(mActivity.getPage()==0){
				mActivity.setPage(1);
				mActivity.getmLinUserPhoto().setVisibility(View.GONE);
				mActivity.getmLinUserInfo().setVisibility(View.GONE);
				mActivity.getmLinUserDizhi().setVisibility(View.VISIBLE);
				mActivity.getmBtnNext().setVisibility(View.VISIBLE);
				mActivity.getmBtnExamine().setVisibility(View.GONE);
			}else if(mActivity.getPage()==1){
				mActivity.setPage(2);
				mActivity.getmLinUserPhoto().setVisibility(View.VISIBLE);
				mActivity.getmLinUserInfo().setVisibility(View.GONE);
				mActivity.getmLinUserDizhi().setVisibility(View.GONE);
				mActivity.getmBtnNext().setVisibility(View.GONE);
				mActivity.getmBtnExamine().setVisibility(View.VISIBLE);
			}
			
			break;
		case R.id.btn_examine:
			submit();
			break;
		// Each image slot pairs a camera code with a gallery code: head 12/11, coach certificate
		// 2/22, ID front 3/33, ID back 4/44, and the two further slots 8/88 and 9/99.
		case R.id.rel_head_photo:
		case R.id.iv_photo:
			selectUserImge(12,11);
			break;
		case R.id.rel_coach_photo:
		case R.id.iv_coach_card:
			selectUserImge(2,22);
			break;
		case R.id.rel_ID_card1:
		case R.id.iv_ID_card_positive:
			selectUserImge(3,33);
			break;
		case R.id.rel_ID_card2:
		case R.id.iv_ID_card_counter:
			selectUserImge(4,44);
			break;
		case R.id.lin_xing:
		case R.id.iv_xing:
			selectUserImge(8,88);
			break;
		case R.id.lin_jia:
		case R.id.iv_jia:
			selectUserImge(9,99);
			break;
		case R.id.rel_familly:
		case R.id.et_address:
			// State 1 makes AddressAddActivity return the chosen address to this screen with
			// result code 333 instead of saving it.
			Intent mIntent = new Intent(mActivity, AddressAddActivity.class);
			mIntent.putExtra("state", 1);
			mActivity.startActivityForResult(mIntent, 333);
			break;
		case R.id.rel_driving:
			// DateTools.GetTime receives today's date, formatted by DateTools.formatDate, together
			// with the TextView it works on.
			DateTools.GetTime(mActivity ,  DateTools.formatDate(System.currentTimeMillis()), mActivity.getmTvDriving());
			break;
		case R.id.rel_seniority:
			DateTools.GetTime(mActivity ,  DateTools.formatDate(System.currentTimeMillis()), mActivity.getmTvSeniority());
			break;
		case R.id.rel_sex:
			Intent sex = new Intent(mActivity, SelectSexActivity.class);
			mActivity.startActivityForResult(sex, 1);
			break;
		// The school picker opens only after a city is chosen; when the city is empty, the click
		// is ignored without any message.
		case R.id.et_school:
			if(!TextUtils.isEmpty(mActivity.getmTvCity().getText().toString())){
				Intent school = new Intent(mActivity, SelectSchoolActivity.class);
				school.putExtra("jxlist",Stringlistjx);
				mActivity.startActivityForResult(school, 10001);
			}
			
			
		break;
		case R.id.rel_city:
			Intent city = new Intent(mActivity, CityActivity.class);
			city.putExtra("Tag", "AddInfoPage");
			mActivity.startActivityForResult(city, 1);
			break;
		// The three address rows share PeixundizhiActivity and differ only in request code 200,
		// 201 or 202, which is the one thing that separates their results.
		case R.id.peixundizhi:
			Intent peixun = new Intent(mActivity, PeixundizhiActivity.class);
			mActivity.startActivityForResult(peixun, 200);
			break;
		case R.id.jiatingdizhi:
			Intent peixun1 = new Intent(mActivity, PeixundizhiActivity.class);
			mActivity.startActivityForResult(peixun1, 201);
			break;
		case R.id.baomingdizhi:
			Intent peixun2 = new Intent(mActivity, PeixundizhiActivity.class);
			mActivity.startActivityForResult(peixun2, 202);
			break;
		default:
			break;
		}
		
	}
	
	/**
	 * Reads every field first, then checks them in form order and stops at the first empty one
	 * with a toast. Only a fully filled form with all four upload flags set reaches the
	 * controller. For example, if every field is filled but path3 is still 0, the ID-front toast
	 * appears and nothing is sent.
	 */
	public void submit(){
		String name = mActivity.getmEtName().getText().toString();
		String sex = mActivity.getmTvSex().getText().toString();
		String city = mActivity.getmTvCity().getText().toString();
		String coachNo = mActivity.getmEtCoachNum().getText().toString();
		String carNo = mActivity.getmEtCarCoachNum().getText().toString();
		String age = mActivity.getmTvDriving().getText().toString();
		String teachAge = mActivity.getmTvSeniority().getText().toString();
		String address = mActivity.getmEtFamily().getText().toString();
		String range = mActivity.getmEtRange().getText().toString();
		String school = mActivity.getmEtSchool().getText().toString();
		
		CoachInfo info = new CoachInfo();
		if(TextUtils.isEmpty(name)){
			CommonUtil.showToast(mActivity, "请填写您的真是姓名");
		}else {
			info.coach_name = name;
			if(TextUtils.isEmpty(sex)){
				CommonUtil.showToast(mActivity, "请选择您的性别");
			}else {
				// The sex label is only tested for emptiness; the value that is sent comes from
				// the activity's getmSex.
				info.coach_sex = mActivity.getmSex();
				if(TextUtils.isEmpty(city)){
					CommonUtil.showToast(mActivity, "请选择您所在的城市");
				}else {
					info.coach_city = city;
					if(TextUtils.isEmpty(coachNo)){
						CommonUtil.showToast(mActivity, "请输入您的教练证编号");
					}else {
						info.coach_no = coachNo;
						if(TextUtils.isEmpty(carNo)){
							CommonUtil.showToast(mActivity, "请输入您的教练车牌号");
						}else {
							info.coach_license = carNo;
							if(TextUtils.isEmpty(age)){
								CommonUtil.showToast(mActivity, "请选择您的驾龄");
							}else {
								// Only the displayed driving-age text is checked for emptiness;
								// the value that is sent is read from a separate view, getmTvGone.
								// Teaching age works the same way with getmTvGone1.
								info.drive_licence_time = mActivity.getmTvGone().getText().toString();
								if(TextUtils.isEmpty(teachAge)){
									CommonUtil.showToast(mActivity, "请选择您的教龄");
								}else {
									info.teach_licence_time = mActivity.getmTvGone1().getText().toString();
									if(TextUtils.isEmpty(address)){
										CommonUtil.showToast(mActivity, "请选择您的家庭地址");
									}else {
										// The home address is not stored in CoachInfo; it is
										// passed to submitInfo as a separate second argument.
										if(TextUtils.isEmpty(range)){
											CommonUtil.showToast(mActivity, "请输入您的服务范围");
										}else {
											info.service_area = range;
											if(TextUtils.isEmpty(school)){
												CommonUtil.showToast(mActivity, "请输入您所在的驾校");
											}else {
												info.jx_name = school;
												info.jx_id = id;
												// Only these four flags gate submission; the images
												// picked with codes 8/88 and 9/99 are not checked
												// here.
												if(path1 == 0){
													CommonUtil.showToast(mActivity, "请上传头像");
												}else {
													if(path2 == 0){
														CommonUtil.showToast(mActivity, "请上传教练证照");
													}else {
														if(path3 == 0){
															CommonUtil.showToast(mActivity, "请上传身份证正面照");
														}else {
															if(path4 == 0){
																CommonUtil.showToast(mActivity, "请上传身份证反面照");
															}else {
																mController.submitInfo(info , address);
															}
														}
													}
												}
												
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		 
	}
	
	public void setStringlistjx(String Stringlistjx) {
		this.Stringlistjx = Stringlistjx;
	}

	
	public List<School> getmList() {
		return mList;
	}
	public void setmList(List<School> mList) {
		this.mList = mList;
	}
	
	public PopupWindow getSexpopupWindow() {
		return sexpopupWindow;
	}
	public String getJiaAge() {
		return jiaAge;
	}
	public String getJiaoAge() {
		return jiaoAge;
	}
	public String getTime() {
		return time;
	}
	public AddInfoActivity getmActivity() {
		return mActivity;
	}
	public AddInfoController getmController() {
		return mController;
	}
	
	/**
	 * Forwards the slot number and the key unchanged to AddInfoController.fileUp.
	 */
	public void upFile(int path , String key){
		mController.fileUp(path, key);
	}
}
