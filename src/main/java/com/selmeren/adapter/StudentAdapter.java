/*
 * Binds a list of Student records to inflated rows, showing for each student a photo, a name, a
 * sex/payment label and a stage label, plus a phone icon that starts a call and an arrow icon that
 * opens a stage picker. getView reuses row views through viewHolder tags and re-attaches both
 * click listeners on every bind, so the listeners always use the current position. An arrow click
 * first calls showWindows, which builds a fresh PopupWindow into the shared mPopupWindow field,
 * and only then shows it. Picking an option hands the student and a stage number from 1 to 5 to
 * the activity's view through transferClass.
 */
package com.selmeren.adapter;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.selmeren.R;
import com.selmeren.activity.StudentActivity;
import com.selmeren.bean.Student;
import com.selmeren.util.CommonUtil;

import java.util.List;

public class StudentAdapter extends BaseAdapter {
	List<Student> mList;
	StudentActivity mContext;
	/**
	 * Holds the most recently built picker; each arrow click replaces it, so only the last one can
	 * be dismissed through this field.
	 */
	PopupWindow mPopupWindow;

	public StudentAdapter(List<Student> list, StudentActivity context) {
		this.mList = list;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are list positions, so they do not stay tied to a student when mList changes.
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		// Declared final so the arrow listener below can reach this row's image and tv_drea views.
		final viewHolder holder;
		if (view == null) {
			holder = new viewHolder();
			view = LayoutInflater.from(mContext).inflate(
					R.layout.student_item_layout, null);
			holder.ivPhoto = (ImageView) view.findViewById(R.id.ivPic);
			holder.ivTele = (ImageView) view.findViewById(R.id.ivTele);
			holder.tvNmae = (TextView) view.findViewById(R.id.tvName);
			holder.tvType = (TextView) view.findViewById(R.id.tvPay);
			holder.tvClass = (TextView) view.findViewById(R.id.tvClass);
			holder.tv_drea = (TextView) view.findViewById(R.id.tv_drea);
			holder.image = (ImageView) view.findViewById(R.id.image);
			view.setTag(holder);
		} else {
			holder = (viewHolder) view.getTag();
		}
		// ImageLoader loads head_pic asynchronously into the recycled ImageView, using the shared
		// headOptions from CommonUtil.
		ImageLoader.getInstance().displayImage(mList.get(position).head_pic,holder.ivPhoto, CommonUtil.headOptions);
		// Listeners are replaced on every bind, so a recycled row never calls the number of the
		// student it showed before.
		holder.ivTele.setOnClickListener(new OnClickListener() {
			

			@Override
			public void onClick(View v) {
				// ACTION_CALL dials at once with no confirmation screen, and on Android it needs
				// the CALL_PHONE permission.
				Intent intent = new Intent(Intent.ACTION_CALL,
						Uri.parse("tel:" + mList.get(position).phone_));
				mContext.startActivity(intent);
			}
		});
		holder.tvNmae.setText(mList.get(position).realname_);
		// A sex_ value outside 0..2 leaves sex null, and the label then shows "null"; the same
		// holds for pay_type outside 0..1.
		String sex = null;

		if (mList.get(position).sex_ == 0) {

			sex = "未知";
		}
		if (mList.get(position).sex_ == 1) {

			sex = "男";
		}
		if (mList.get(position).sex_ == 2) {
			sex = "女";
		}
		String pay = null;
		if (mList.get(position).pay_type == 0) {
			pay = "一次性付费";
		}
		if (mList.get(position).pay_type == 1) {
			pay = "计时收费";
		}

		// For example, sex_ 1 with pay_type 0 gives the two matching labels joined by a slash.
		holder.tvType.setText(sex + "/" + pay);
		// Each learn_drive_stage value from 0 to 5 maps to its own label.
		if (mList.get(position).learn_drive_stage == 0) {
			holder.tvClass.setText("意向学员");
		}
		if (mList.get(position).learn_drive_stage == 1) {
			holder.tvClass.setText("科目一");
		}
		if (mList.get(position).learn_drive_stage == 2) {
			holder.tvClass.setText("科目二");
		}
		if (mList.get(position).learn_drive_stage == 3) {
			holder.tvClass.setText("科目三");
		}
		if (mList.get(position).learn_drive_stage == 4) {
			holder.tvClass.setText("科目四");
			
		}else if (mList.get(position).learn_drive_stage == 5) {
			holder.tvClass.setText("已毕业");
			
		}
		//点击切换阶段
		holder.image.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The arrow switches to the jt icon while the picker is open, and every way out of
				// the picker sets it back to pre.
				holder.image.setImageDrawable(mContext.getResources()
						.getDrawable(R.drawable.jt));
				// showWindows must run before showAsDropDown because it assigns mPopupWindow; on
				// the first click the field is still null.
				showWindows(holder.image, mList.get(position));
				// The picker is anchored below tv_drea rather than below the tapped image.
				mPopupWindow.showAsDropDown(holder.tv_drea);
			}
		});
		return view;
	}

	/**
	 * Builds the stage picker for one student and the icon that opened it, but does not show it;
	 * the caller does that.
	 */
	@SuppressWarnings("deprecation")
	public void showWindows(final ImageView view, final Student student) {
		WindowManager wm = mContext.getWindowManager();
		// Width comes in pixels from the deprecated Display getters, and the popup is made 20
		// pixels narrower than the screen.
		int width = wm.getDefaultDisplay().getWidth();
		int height = wm.getDefaultDisplay().getHeight();
		View popWindowView = LayoutInflater.from(mContext).inflate(
				R.layout.checkbox_student_layout, null);
		TextView tv1 = (TextView) popWindowView.findViewById(R.id.tv1);
		TextView tv2 = (TextView) popWindowView.findViewById(R.id.tv2);
		TextView tv3 = (TextView) popWindowView.findViewById(R.id.tv3);
		TextView tv4 = (TextView) popWindowView.findViewById(R.id.tv4);
		TextView tv5 = (TextView) popWindowView.findViewById(R.id.tv5);
		// The five options tv1 to tv5 differ only in the stage number they pass, which matches the
		// option's digit; each one also restores the icon and closes the picker.
		tv5.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// transferClass receives the student and the target stage; this adapter does not
				// change learn_drive_stage itself.
				mContext.getmView().transferClass(student, 5);
				view.setImageDrawable(mContext.getResources().getDrawable(
						R.drawable.pre));
				mPopupWindow.dismiss();
			}
		});
		tv4.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mContext.getmView().transferClass(student, 4);
				view.setImageDrawable(mContext.getResources().getDrawable(
						R.drawable.pre));
				mPopupWindow.dismiss();
			}
		});
		tv3.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mContext.getmView().transferClass(student, 3);
				view.setImageDrawable(mContext.getResources().getDrawable(
						R.drawable.pre));
				mPopupWindow.dismiss();
			}
		});
		tv2.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mContext.getmView().transferClass(student, 2);
				view.setImageDrawable(mContext.getResources().getDrawable(
						R.drawable.pre));
				mPopupWindow.dismiss();
			}
		});
		tv1.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				mContext.getmView().transferClass(student, 1);
				view.setImageDrawable(mContext.getResources().getDrawable(
						R.drawable.pre));
				mPopupWindow.dismiss();
			}
		});

		mPopupWindow = new PopupWindow(popWindowView,
				(width - 20), LayoutParams.WRAP_CONTENT);

		// A focusable popup with a non-null background can be dismissed by a tap outside it or by
		// the back key.
		mPopupWindow.setFocusable(true);

		mPopupWindow.setTouchable(true);
		// Returning false lets touches reach the popup's own views as usual.
		mPopupWindow.setTouchInterceptor(new OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return false;
			}
		});
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());

		// Restores the icon on every dismissal, including outside taps, where no option listener
		// runs.
		mPopupWindow.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				view.setImageDrawable(mContext.getResources().getDrawable(
						R.drawable.pre));
			}
		});
	}

	/**
	 * Caches the row's views in the view tag so recycled rows skip findViewById.
	 */
	class viewHolder {
		ImageView ivPhoto;
		ImageView ivTele,image;
		TextView tvNmae, tvType, tvClass,tv_drea;
	}
}
