/*
 * Collects a coach's registration details across several panels: text fields, a picked city,
 * school, sex and address, plus up to six photos. onActivityResult is the hub. Picker screens are
 * routed by result code, while camera, gallery and crop results are routed by request code. Each
 * image is decoded, saved or resolved to a file path, shown in its ImageView and passed to
 * AddInfoView.upFile with a slot number from 1 to 6. The public getters expose widgets, paths, sex
 * and address to other classes, and the back key steps from the photo panel back to the info
 * panel.
 */
package com.selmeren.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selmeren.R;
import com.selmeren.bean.Address;
import com.selmeren.bean.LocationBean;
import com.selmeren.bean.School;
import com.selmeren.util.CameraImageUtils;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.ImageUtils;
import com.selmeren.view.AddInfoView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class AddInfoActivity extends BaseActivity {

	private RelativeLayout mRelXing;
	private RelativeLayout mRelJia;
	private ImageView mIvXing;
	private ImageView mIvJia;
	private TextView mTvGone;
	private TextView mTvGone1;
	private TextView mBtnNext;
	private Button mBtnExamine;
	private LinearLayout mLinUserInfo;
	private LinearLayout mLinUserPhoto;
	private LinearLayout mLinUserDizhi;
	private TextView peixundizhi;
	private TextView xiangxidizhi;
	private TextView jiatindizhi;
	private TextView xiangxijiatin;
	private TextView baomingdizhi;
	private TextView xiangxibaoming;
	private LocationBean locPeixun;
	private TextView mEtSchool;
	private EditText mEtName;

	// 当前页面索引
	private int page;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	private TextView mTvSex;
	private RelativeLayout mRelSex;
	private RelativeLayout mRelCity;
	private TextView mTvCity;

	private EditText mEtCoachNum;

	private EditText mEtCarCoachNum;
	private RelativeLayout mRelDriving;
	private TextView mTvDriving;
	private RelativeLayout mRelSeniority;
	private TextView mTvSeniority;
	private RelativeLayout mRelFamilly;

	private TextView mEtFamily;

	private EditText mEtRange;
	private ImageView mIvPhoto;
	private ImageView mIvCoachCard;
	private ImageView mIvIDCardPositive;
	private ImageView mIvIDCardCounter;
	private RelativeLayout mRelHeadPhoto;
	private RelativeLayout mRelCoachPhoto;
	private RelativeLayout mRelIDCard1;
	private RelativeLayout mRelIDCard2;

	/**
	 * Starts at 1. The result-code 66 branch keeps the mapping: 1 shows 男, and any other value,
	 * including a missing extra that reads as 0, shows 女.
	 */
	private int mSex = 1;

	private AddInfoView mView;

	/**
	 * path1 to path6 hold local file paths for the six image slots, numbered as in upFile: 1
	 * mIvPhoto, 2 mIvCoachCard, 3 mIvIDCardPositive, 4 mIvIDCardCounter, 5 mIvXing and 6 mIvJia.
	 */
	private String path1;

	private String path2;

	private String path3;

	private String path4;

	private String path5;

	public String getPath1() {
		return path1;
	}

	public String getPath2() {
		return path2;
	}

	public String getPath3() {
		return path3;
	}

	public String getPath4() {
		return path4;
	}

	public String getPath5() {
		return path5;
	}

	public String getPath6() {
		return path6;
	}

	private String path6;

	/**
	 * Set only by a result with code 111; it stays null until then.
	 */
	private Address mAddress;

	public Address getmAddress() {
		return mAddress;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The resultCode checks are independent of requestCode, and of each other. A single result
		// can match one of them and still fall into the requestCode switch below.
		if (resultCode == 111) {

			mAddress = (Address) data.getSerializableExtra("city");
			if (mAddress != null) {
				mEtFamily.setText(mAddress.city + mAddress.area + mAddress.ground_name);
			}

		}
		if (resultCode == 1) {
			String key = data.getStringExtra("city");
			if (!TextUtils.isEmpty(key)) {
				mTvCity.setText(key);
				// Takes the second "-"-separated part, so the key must contain at least one "-".
				// For example, "A-B-C" gives "B", which is passed to netSchool.
				String province = key.split("-")[1];
				mView.getmController().netSchool(province);
			}
		}
		if (resultCode == 10001) {
			School school = (School) data.getSerializableExtra("schoolinfo");
			mEtSchool.setText(school.jx_name);
			System.out.println(school.id_);
		}
		if (resultCode == 66) {
			int sex = data.getIntExtra("sex", 0);
			if (sex == 1) {
				setmSex(sex);
				mTvSex.setText("男");
			} else {
				setmSex(sex);
				mTvSex.setText("女");
			}
		}
		if (resultCode == 333) {
			String addr = data.getStringExtra("key");
			mEtFamily.setText(addr);
		}
		// Request codes 2, 3, 4, 8 and 9 go to saveImage for slots 2 to 6, and 22, 33, 44, 88 and
		// 99 go to saveImagePhoto for the same slots. 11 and 12 start a crop whose result returns
		// as 101 or 100 and ends in upImage, which fills slot 1. 200 to 202 fill the three
		// location fields.
		switch (requestCode) {

		case 2: {
			if (data != null) {
				saveImage(2, data);
			}
			break;
		}
		case 3: {
			if (data != null) {
				saveImage(3, data);
			}
			break;
		}
		case 4: {
			if (data != null) {
				saveImage(4, data);
			}
			break;
		}
		case 8: {
			if (data != null) {
				saveImage(5, data);
			}
			break;
		}
		case 9: {
			if (data != null) {
				saveImage(6, data);
			}

			break;
		}
		// 拍照
		case 11: {
			// Camera code 11 requires RESULT_OK, but code 12 below only checks for data.
			if (resultCode == Activity.RESULT_OK && data != null) {
				crop(data, 101);
			}
			break;
		}

		case 12: {
			if (data != null) {
				crop(data, 100);
			}
			break;
		}
		// 相冊

		case 22: {

			if (resultCode == Activity.RESULT_OK && data != null) {
				if (data.getData() != null) {
					saveImagePhoto(2, data);
				}
			}

			break;
		}
		case 33: {

			if (resultCode == Activity.RESULT_OK && data != null) {
				if (data.getData() != null) {
					saveImagePhoto(3, data);
				}
			}

			break;
		}
		case 44: {

			if (resultCode == Activity.RESULT_OK && data != null) {
				if (data.getData() != null) {
					saveImagePhoto(4, data);
				}
			}

			break;
		}
		case 88: {

			if (resultCode == Activity.RESULT_OK && data != null) {
				if (data.getData() != null) {
					saveImagePhoto(5, data);
				}
			}

			break;
		}
		case 99: {

			if (resultCode == Activity.RESULT_OK && data != null) {
				if (data.getData() != null) {
					saveImagePhoto(6, data);
				}
			}

			break;
		}
		// Both crop request codes lead to the same handling. upImage only ever fills slot 1.
		case 100:
		case 101: {
			if (data != null) {
				upImage(data, requestCode);
			}
			break;
		}
		case 200:
			setPeixundizhi(data);
			break;
		case 201:
			setJiatingdizhi(data);
			break;
		case 202:
			setBaomingdizhi(data);
			break;
		default:
			break;
		}
	}

	/**
	 * Reads a LocationBean stored under "loc" and shows its name and detailed address. All three
	 * location setters overwrite the same locPeixun field, so it holds whichever location was
	 * picked last.
	 */
	private void setPeixundizhi(Intent data) {
		if (data != null) {
			Bundle bundle = data.getExtras();

			if (bundle != null) {
				locPeixun = (LocationBean) bundle.get("loc");
				if (locPeixun != null) {
					peixundizhi.setText(locPeixun.name);
					xiangxidizhi.setText(locPeixun.adddress);
				}
			}
		}
	}

	/**
	 * Same as setPeixundizhi, but it writes to the jiatindizhi and xiangxijiatin views.
	 */
	private void setJiatingdizhi(Intent data) {
		if (data != null) {
			Bundle bundle = data.getExtras();

			if (bundle != null) {
				locPeixun = (LocationBean) bundle.get("loc");
				if (locPeixun != null) {
					jiatindizhi.setText(locPeixun.name);
					xiangxijiatin.setText(locPeixun.adddress);
				}
			}
		}
	}

	/**
	 * Same as setPeixundizhi, but it writes to the baomingdizhi and xiangxibaoming views.
	 */
	private void setBaomingdizhi(Intent data) {
		if (data != null) {
			Bundle bundle = data.getExtras();

			if (bundle != null) {
				locPeixun = (LocationBean) bundle.get("loc");
				if (locPeixun != null) {
					baomingdizhi.setText(locPeixun.name);
					xiangxibaoming.setText(locPeixun.adddress);
				}
			}
		}
	}

	/**
	 * 裁剪图片
	 */
	private void crop(Intent data, int REQUEST_CODE) {
		// The image is first written to a file so the crop can be given a file Uri. REQUEST_CODE,
		// 100 or 101, tags the crop result, which onActivityResult hands to upImage.
		String path = saveImage(data);
		File f = new File(path);
		Uri contentUri = Uri.fromFile(f);
		CameraImageUtils.cropImage(this, contentUri, REQUEST_CODE);

	}

	/**
	 * 保存图片到sd卡
	 */
	private String saveImage(Intent data) {
		// Decodes from the content Uri when one is present; otherwise it uses the "data" bitmap in
		// the extras. If opening or decoding fails, bitmap stays null and is still passed to
		// saveImageToGallery.
		Bitmap bitmap = null;
		Uri uri = data.getData();
		if (uri == null) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				bitmap = (Bitmap) bundle.get("data");
			}
		} else {
			ContentResolver resolver = getContentResolver();
			try (InputStream inputStream = resolver.openInputStream(uri)) {
				bitmap = BitmapFactory.decodeStream(inputStream);
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
		return ImageUtils.saveImageToGallery(this, bitmap);
	}

	/**
	 * Takes the cropped bitmap from the "data" extra, saves it, records it as path1, shows a
	 * downsampled preview and uploads it as slot 1. It does nothing if the intent has no extras.
	 */
	private void upImage(Intent data, int requestCode) {
		Bitmap bitmap = null;
		Bundle bundle = data.getExtras();
		if (bundle != null) {
			bitmap = bundle.getParcelable("data");
			String path = ImageUtils.saveImageToGallery(AddInfoActivity.this, bitmap);
			File file = new File(path);
			path1 = file.getAbsolutePath();
			mIvPhoto.setImageBitmap(showBit(path1));
			mView.upFile(1, path1);

		}
	}

	/** 把Uri转换成文件路径 */
	public String uriTransform(Uri mImageCaptureUri) {
		// Reads the DATA column of the first row, so the Uri must resolve to at least one row.
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(mImageCaptureUri, proj, null, null, null);
		int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	public void saveImagePhoto(int page, Intent data) {

		Bitmap bitmap = null;
		Uri uri = data.getData();
		// The stored path comes from CommonUtil, not from the bitmap. The bitmap decoded below
		// only decides success: previews are reloaded from uripath through showBit.
		String uripath = CommonUtil.getImagePathFromUri(uri, this);
		managedQuery(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
		ContentResolver resolver = getContentResolver();
		try (InputStream inputStream = resolver.openInputStream(uri)) {
			bitmap = BitmapFactory.decodeStream(inputStream);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// If decoding fails, no path or preview changes, and the user is asked to use the camera
		// instead.
		if (bitmap != null) {
			switch (page) {
			case 1:
				path1 = uripath;
				mIvPhoto.setImageBitmap(showBit(path1));
				mView.upFile(1, path1);

				break;
			case 2:
				path2 = uripath;
				mView.upFile(2, path2);
				mIvCoachCard.setImageBitmap(showBit(path2));

				break;
			case 3:
				path3 = uripath;
				mView.upFile(3, path3);
				mIvIDCardPositive.setImageBitmap(showBit(path3));

				break;
			case 4:
				path4 = uripath;
				mView.upFile(4, path4);
				mIvIDCardCounter.setImageBitmap(showBit(path4));
				break;
			case 5:
				path5 = uripath;
				mView.upFile(5, path5);
				mIvXing.setImageBitmap(showBit(path5));
				break;
			case 6:
				path6 = uripath;
				mView.upFile(6, path6);
				mIvJia.setImageBitmap(showBit(path6));
				break;
			default:
				break;
			}
		} else {
			CommonUtil.showToast(this, "上传失败,请拍照上传");
		}
	}

	/** 压缩图片 */
	public Bitmap showBit(String path) {
		// Returns null when the file cannot be opened; ImageView.setImageBitmap then clears the
		// image.
		Bitmap bitmap;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(path);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes at one eighth of the width and height. For example, a 4000x3000 photo becomes
		// 500x375, which is 1/64 of the pixels.
		options.inSampleSize = 8;
		bitmap = BitmapFactory.decodeStream(new BufferedInputStream(fis), null, options);
		try {
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Here page is the image slot and shadows the page field. The decoding matches
	 * saveImage(Intent).
	 */
	public void saveImage(int page, Intent data) {

		Bitmap bitmap = null;
		Uri uri = data.getData();
		if (uri == null) {
			Bundle bundle = data.getExtras();
			if (bundle != null) {
				bitmap = (Bitmap) bundle.get("data");
			}
		} else {
			ContentResolver resolver = getContentResolver();
			try (InputStream inputStream = resolver.openInputStream(uri)) {
				bitmap = BitmapFactory.decodeStream(inputStream);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		String path = ImageUtils.saveImageToGallery(this, bitmap);
		System.out.println(path);
		// Slots 1 to 4 show the full decoded bitmap. Slots 5 and 6 reload a downsampled copy from
		// the saved file.
		switch (page) {
		case 1:
			path1 = path;
			mIvPhoto.setImageBitmap(bitmap);
			mView.upFile(1, path1);

			break;
		case 2:
			path2 = path;
			mIvCoachCard.setImageBitmap(bitmap);
			mView.upFile(2, path2);

			break;
		case 3:
			path3 = path;
			mIvIDCardPositive.setImageBitmap(bitmap);
			mView.upFile(3, path3);

			break;
		case 4:
			path4 = path;
			mIvIDCardCounter.setImageBitmap(bitmap);
			mView.upFile(4, path4);
			break;
		case 5:
			path5 = path;
			mView.upFile(5, path5);
			mIvXing.setImageBitmap(showBit(path5));
			break;
		case 6:
			path6 = path;
			mView.upFile(6, path6);
			mIvJia.setImageBitmap(showBit(path6));
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_info);
		// mView must be set before any result arrives, because the handlers call mView.upFile and
		// mView.getmController.
		mView = new AddInfoView(this);

	}

	@Override
	public void initView() {
		mTvTitle.setText("填写资料");
		mRelXing = (RelativeLayout) findViewById(R.id.lin_xing);
		mRelJia = (RelativeLayout) findViewById(R.id.lin_jia);
		mIvXing = (ImageView) findViewById(R.id.iv_xing);
		mIvJia = (ImageView) findViewById(R.id.iv_jia);

		mTvGone = (TextView) findViewById(R.id.tv_gone);
		mTvGone1 = (TextView) findViewById(R.id.tv_gone1);
		mBtnNext = (Button) findViewById(R.id.btn_next);
		mBtnExamine = (Button) findViewById(R.id.btn_examine);

		mLinUserInfo = (LinearLayout) findViewById(R.id.lin_user_info);
		mLinUserPhoto = (LinearLayout) findViewById(R.id.lin_user_photo);
		mLinUserDizhi = (LinearLayout) findViewById(R.id.lin_user_dizhi);
		mEtName = (EditText) findViewById(R.id.et_name);
		peixundizhi = (TextView) findViewById(R.id.peixundizhi);
		xiangxidizhi = (TextView) findViewById(R.id.xiangxidizhi);
		jiatindizhi = (TextView) findViewById(R.id.jiatingdizhi);
		xiangxijiatin = (TextView) findViewById(R.id.xiangxijiatin);
		baomingdizhi = (TextView) findViewById(R.id.baomingdizhi);
		xiangxibaoming = (TextView) findViewById(R.id.xiangxibaoming);

		mTvSex = (TextView) findViewById(R.id.tv_sex);
		mRelSex = (RelativeLayout) findViewById(R.id.rel_sex);
		mRelCity = (RelativeLayout) findViewById(R.id.rel_city);
		mTvCity = (TextView) findViewById(R.id.tv_city);

		mEtCoachNum = (EditText) findViewById(R.id.et_coach_num);

		mEtCarCoachNum = (EditText) findViewById(R.id.et_car_coach_num);
		mRelDriving = (RelativeLayout) findViewById(R.id.rel_driving);
		mTvDriving = (TextView) findViewById(R.id.tv_driving);
		mRelSeniority = (RelativeLayout) findViewById(R.id.rel_seniority);
		mTvSeniority = (TextView) findViewById(R.id.tv_seniority);
		mEtFamily = (TextView) findViewById(R.id.et_address);
		mEtRange = (EditText) findViewById(R.id.et_range);
		mIvPhoto = (ImageView) findViewById(R.id.iv_photo);
		mIvCoachCard = (ImageView) findViewById(R.id.iv_coach_card);
		mIvIDCardPositive = (ImageView) findViewById(R.id.iv_ID_card_positive);
		mIvIDCardCounter = (ImageView) findViewById(R.id.iv_ID_card_counter);
		mRelHeadPhoto = (RelativeLayout) findViewById(R.id.rel_head_photo);
		mRelCoachPhoto = (RelativeLayout) findViewById(R.id.rel_coach_photo);
		mRelIDCard1 = (RelativeLayout) findViewById(R.id.rel_ID_card1);
		mRelIDCard2 = (RelativeLayout) findViewById(R.id.rel_ID_card2);
		mEtSchool = (TextView) findViewById(R.id.et_school);
		mRelFamilly = (RelativeLayout) findViewById(R.id.rel_familly);

	}

	@Override
	public void setOnClick(View.OnClickListener listener) {
		super.setOnClick(listener);
		mBtnNext.setOnClickListener(listener);
		mBtnExamine.setOnClickListener(listener);
		mRelSex.setOnClickListener(listener);
		mRelCity.setOnClickListener(listener);
		mRelDriving.setOnClickListener(listener);
		mRelSeniority.setOnClickListener(listener);
		mIvPhoto.setOnClickListener(listener);
		mIvCoachCard.setOnClickListener(listener);
		mIvIDCardPositive.setOnClickListener(listener);
		mIvIDCardCounter.setOnClickListener(listener);
		mRelHeadPhoto.setOnClickListener(listener);
		mRelCoachPhoto.setOnClickListener(listener);
		mRelIDCard1.setOnClickListener(listener);
		mRelIDCard2.setOnClickListener(listener);
		mEtSchool.setOnClickListener(listener);
		mRelFamilly.setOnClickListener(listener);
		mEtFamily.setOnClickListener(listener);

		mRelXing.setOnClickListener(listener);
		mRelJia.setOnClickListener(listener);
		mIvXing.setOnClickListener(listener);
		mIvJia.setOnClickListener(listener);
		peixundizhi.setOnClickListener(listener);
		jiatindizhi.setOnClickListener(listener);
		baomingdizhi.setOnClickListener(listener);
	}

	/** 处理返回键 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// When the photo panel is showing, back returns to the info panel: it resets page to 0,
		// shows the next button and hides the examine button. Otherwise back closes the screen.
		// The key is consumed in both cases.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (mLinUserPhoto.getVisibility() == View.VISIBLE) {
				page = 0;
				mLinUserPhoto.setVisibility(View.GONE);
				mLinUserInfo.setVisibility(View.VISIBLE);
				mBtnNext.setVisibility(View.VISIBLE);
				mBtnExamine.setVisibility(View.GONE);
			} else {
				finish();
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * The accessors below only return fields. The widget getters return null until initView has
	 * run.
	 */
	public EditText getmEtCoachNum() {
		return mEtCoachNum;
	}

	public RelativeLayout getmRelCity() {
		return mRelCity;
	}

	public int getmSex() {
		return mSex;
	}

	public void setmSex(int mSex) {
		this.mSex = mSex;
	}

	public RelativeLayout getmRelSex() {
		return mRelSex;
	}

	public RelativeLayout getmRelDriving() {
		return mRelDriving;
	}

	public EditText getmEtName() {
		return mEtName;
	}

	public TextView getmTvSex() {
		return mTvSex;
	}

	public TextView getmTvCity() {
		return mTvCity;
	}

	public EditText getmEtCarCoachNum() {
		return mEtCarCoachNum;
	}

	public TextView getmTvDriving() {
		return mTvDriving;
	}

	public TextView getmEtFamily() {
		return mEtFamily;
	}

	public EditText getmEtRange() {
		return mEtRange;
	}

	public AddInfoView getmView() {
		return mView;
	}

	public TextView getmEtSchool() {
		return mEtSchool;
	}

	public ImageView getmIvXing() {
		return mIvXing;
	}

	public ImageView getmIvJia() {
		return mIvJia;
	}

	public TextView getmTvGone() {
		return mTvGone;
	}

	public TextView getmTvGone1() {
		return mTvGone1;
	}

	public TextView getmTvSeniority() {
		return mTvSeniority;
	}

	public ImageView getmIvPhoto() {
		return mIvPhoto;
	}

	public ImageView getmIvCoachCard() {
		return mIvCoachCard;
	}

	public ImageView getmIvIDCardPositive() {
		return mIvIDCardPositive;
	}

	public ImageView getmIvIDCardCounter() {
		return mIvIDCardCounter;
	}

	public RelativeLayout getmRelFamilly() {
		return mRelFamilly;
	}

	public RelativeLayout getmRelSeniority() {
		return mRelSeniority;
	}

	public TextView getmBtnNext() {
		return mBtnNext;
	}

	public Button getmBtnExamine() {
		return mBtnExamine;
	}

	public LinearLayout getmLinUserInfo() {
		return mLinUserInfo;
	}

	public LinearLayout getmLinUserPhoto() {
		return mLinUserPhoto;
	}

	public RelativeLayout getmRelXing() {
		return mRelXing;
	}

	public RelativeLayout getmRelJia() {
		return mRelJia;
	}

	public LinearLayout getmLinUserDizhi() {
		return mLinUserDizhi;
	}

	public RelativeLayout getmRelHeadPhoto() {
		return mRelHeadPhoto;
	}

	public RelativeLayout getmRelCoachPhoto() {
		return mRelCoachPhoto;
	}

	public RelativeLayout getmRelIDCard1() {
		return mRelIDCard1;
	}

	public RelativeLayout getmRelIDCard2() {
		return mRelIDCard2;
	}

}
