/*
 * Collects six required pictures for a registration step and submits them through
 * NewUpPictureController. Each picture row opens a camera-or-album chooser, and the request code
 * it passes tells which picture the result belongs to; upFile hands a chosen path and that code to
 * the controller. The public path1 to path6 values are set outside this class, and a nonzero value
 * counts as present. A once-per-second timer posts to the handler so notifyUI can restyle the next
 * button. The next button checks the six values in order before calling tijiao.
 */
package com.selmeren.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;

import com.selmeren.R;
import com.selmeren.activity.NewUpPicture;
import com.selmeren.controller.NewUpPictureController;
import com.selmeren.util.CommonUtil;

import java.util.Timer;
import java.util.TimerTask;

public class NewUpPictureView implements OnClickListener {
	NewUpPicture mActivity;
	private NewUpPictureController mController;
	/**
	 * Each value stays 0 until set from outside. Both notifyUI and the next button treat 0 as a
	 * missing picture.
	 */
	public int path1 = 0, path2 = 0, path3 = 0, path4 = 0, path5 = 0,
			path6 = 0;
	/**
	 * Camera codes run from 1001 to 1006 and album codes from 2001 to 2006, so each picture gets a
	 * distinct code for each source.
	 */
	private static final int PHOTO_REQUEST_FACE = 1001;
	private static final int PHOTO_REQUEST_jiaolian = 1002;
	private static final int PHOTO_REQUEST_shenfenzhenzhen = 1003;
	private static final int PHOTO_REQUEST_shenfenzhenfan = 1004;
	private static final int PHOTO_REQUEST_jiashizheng = 1006;
	private static final int PHOTO_REQUEST_xingshizheng = 1005;
	/**
	 * This is a daemon timer, so it does not keep the process alive. NewUpPicture cancels it when
	 * the screen is destroyed.
	 */
	public Timer timer = new Timer(true);

	private static final int PHOTO_ALBUM_FACE = 2001;
	private static final int PHOTO_ALBUM_jiaolian = 2002;
	private static final int PHOTO_ALBUM_shenfenzhenzhen = 2003;
	private static final int PHOTO_ALBUM_shenfenzhenfan = 2004;
	private static final int PHOTO_ALBUM_jiashizheng = 2006;
	private static final int PHOTO_ALBUM_xingshizheng = 2005;

	public NewUpPicture getmActivity() {
		return mActivity;
	}

	/**
	 * Field initializers run before this body, so handler and task already exist when the timer is
	 * scheduled here. The first tick comes after 1000 ms, then one every 1000 ms.
	 */
	public NewUpPictureView(NewUpPicture mActivity) {
		this.mActivity = mActivity;
		this.mActivity.setOnClick(this);
		mController = new NewUpPictureController(this);
		timer.schedule(task, 1000, 1000);

	}

	/**
	 * The handler is created during construction, so its messages run on the thread that built the
	 * view. That lets notifyUI touch widgets, which the timer thread must not do directly.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				notifyUI();
				break;
			}
		}
	};

	// Refreshes the "next" button state once per second
	private TimerTask task = new TimerTask() {
		public void run() {
			// A new Message is built on each tick with only what set; 1 is the sole code the
			// handler acts on.
			Message message = new Message();
			message.what = 1;
			handler.sendMessage(message);
		}
	};

	/**
	 * Uses one background when all six pictures are set and the other until then.
	 */
	public void notifyUI() {
		if (path1 != 0 && path2 != 0 && path3 != 0 && path4 != 0
				&& path5 != 0 && path6 != 0) {
			mActivity.getmTvNext().setBackgroundDrawable(
					mActivity.getResources().getDrawable(R.drawable.btn_next_enabled));
		} else {
			mActivity.getmTvNext().setBackgroundDrawable(
					mActivity.getResources().getDrawable(R.drawable.btn_next_disabled));
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.titleinclude_layout_id:
			mActivity.finish();
			break;
		case R.id.coach_reg_rl_phopic:
		case R.id.coach_reg_ImgPhoto:
			selectUserImge(PHOTO_REQUEST_FACE, PHOTO_ALBUM_FACE);
			break;
		case R.id.coach_reg_rl_coach_now:
		case R.id.coach_reg_ImgCoachId:
			selectUserImge(PHOTO_REQUEST_jiaolian, PHOTO_ALBUM_jiaolian);
			break;
		case R.id.coach_reg_rl_id_card:
		case R.id.coach_reg_ImgIdCard:
			selectUserImge(PHOTO_REQUEST_shenfenzhenzhen,
					PHOTO_ALBUM_shenfenzhenzhen);
			break;
		case R.id.coach_reg_rl_id_carn:
		case R.id.coach_reg_ImgIdCarN:
			selectUserImge(PHOTO_REQUEST_shenfenzhenfan,
					PHOTO_ALBUM_shenfenzhenfan);
			break;
		case R.id.coach_reg_rl_jia:
		case R.id.coach_reg_ImgJia:
			selectUserImge(PHOTO_REQUEST_jiashizheng, PHOTO_ALBUM_jiashizheng);
			break;
		case R.id.coach_reg_rl_xing:
		case R.id.coach_reg_ImgXing:
			selectUserImge(PHOTO_REQUEST_xingshizheng, PHOTO_ALBUM_xingshizheng);
			break;
		// The checks run in a fixed order from path1 to path6 and stop at the first missing one,
		// so each tap shows only one prompt. tijiao runs only when all six are nonzero.
		case R.id.coach_reg_next:
			if (path1 == 0) {
				CommonUtil
						.showProDialog(NewUpPictureView.this.mActivity, "请上传头像");
				return;
			}
			if (path2 == 0) {
				CommonUtil
						.showProDialog(NewUpPictureView.this.mActivity, "请上传教练证");
				return;
			}
			if (path3 == 0) {
				CommonUtil.showProDialog(NewUpPictureView.this.mActivity,
						"请上传身份证正面");
				return;
			}
			if (path4 == 0) {
				CommonUtil.showProDialog(NewUpPictureView.this.mActivity,
						"请上传身份证反面");
				return;
			}
			if (path5 == 0) {
				CommonUtil.showProDialog(NewUpPictureView.this.mActivity,
						"请上传行驶证");

				return;
			}
			if (path6 == 0) {
				CommonUtil.showProDialog(NewUpPictureView.this.mActivity,
						"请上传驾驶证");

				return;
			} else {
				mController.tijiao();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Item 0 of the dialog is the camera and item 1 is the album. The matching request code goes
	 * to startActivityForResult so each result can be told apart per picture.
	 */
	public void selectUserImge(final int photoRequestCode, final int albumRequestCode) {
		new AlertDialog.Builder(mActivity).setItems(new String[] { "拍照", "从相册上传" },
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							// The camera starts only when external storage is mounted; otherwise a
							// toast is shown and no request is made.
							if (Environment.getExternalStorageState().equals(
									Environment.MEDIA_MOUNTED)) {
								Intent intent = new Intent(
										MediaStore.ACTION_IMAGE_CAPTURE);
								mActivity.startActivityForResult(intent,
										photoRequestCode);
								System.out.println("拍照");
							} else {
								CommonUtil.showToast(mActivity, "请检查SD卡");
							}

						} else {
							System.out.println("相册");

							// The pick intent is limited to image types.
							Intent intent = new Intent(Intent.ACTION_PICK);
							intent.setType("image/*");
							mActivity.startActivityForResult(intent,
									albumRequestCode);

						}
					}
				}).show();
	}

	/**
	 * The request code passes through unchanged, so the controller can tell which of the six
	 * pictures the path is for.
	 */
	public void upFile(int requestCode, String path) {
		mController.fileUp(requestCode, path);

	}

}
