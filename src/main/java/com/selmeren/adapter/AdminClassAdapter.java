/*
 * Shows a coach's booking records and lets the coach expand a student's details, call the student,
 * and confirm the student has boarded. Only the first row shows the header block. A record's state
 * field decides whether its student panel is open, and tapping the header image flips that state
 * and redraws the list. The phone label stores the tapped number in the shared ph field before
 * opening a call dialog, whose confirm button dials that field. The boarding button posts the
 * booking id, phone, coach id and token. On a success response the callback sets that record's
 * confirm to 1, so the button redraws as already boarded.
 */
package com.selmeren.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.selmeren.R;
import com.selmeren.bean.CoachInfo;
import com.selmeren.bean.RecordBean;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;

import java.util.List;

public class AdminClassAdapter extends BaseAdapter {
	Context mContext;
	List<RecordBean> mList;

	/**
	 * The list is kept by reference. Both the toggle listener and the network callback change its
	 * records in place and then notify.
	 */
	public AdminClassAdapter(Context mContext, List<RecordBean> mList) {
		this.mContext = mContext;
		this.mList = mList;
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_adminclass, null);
			holder.linisgone = (LinearLayout) convertView
					.findViewById(R.id.adminclass_item_lin_isgone);
			holder.title_name = (TextView) convertView
					.findViewById(R.id.adminclass_item_tv_name);
			holder.title_date = (TextView) convertView
					.findViewById(R.id.adminclass_item_tv_date);
			holder.title_class = (TextView) convertView
					.findViewById(R.id.adminclass_item_tv_class);
			holder.title_isgone = (ImageView) convertView
					.findViewById(R.id.adminclass_item_iv_isgone);
			holder.stuphone = (TextView) convertView
					.findViewById(R.id.item_stu_phone);
			holder.stupaytype = (TextView) convertView
					.findViewById(R.id.item_stu_tv_pay_type);
			holder.stuprice = (TextView) convertView
					.findViewById(R.id.item_stu_tv_price);
			holder.stushangche = (TextView) convertView
					.findViewById(R.id.item_stu_btn_shangche);
			holder.stuname = (TextView) convertView
					.findViewById(R.id.item_stu_tv_name);
			holder.relstuisgone = (RelativeLayout) convertView
					.findViewById(R.id.adminclass_item_rel_isgone);
			holder.isShow = convertView
					.findViewById(R.id.adminclass_item_v_line);
			holder.lin_state = (LinearLayout) convertView
					.findViewById(R.id.adminclass_item_lin_state);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Only row 0 shows the header block and divider. Other rows hide them explicitly, because
		// a recycled view may still have them visible from row 0.
		if (position == 0) {
			holder.linisgone.setVisibility(View.VISIBLE);
			holder.isShow.setVisibility(View.VISIBLE);
		} else {
			holder.linisgone.setVisibility(View.GONE);
			holder.isShow.setVisibility(View.GONE);
		}
		// A state of 1 opens the student panel, and every other value closes it.
		if (mList.get(position).state == 1) {
			holder.relstuisgone.setVisibility(View.VISIBLE);
		} else {
			holder.relstuisgone.setVisibility(View.GONE);
		}
		holder.stuname.setText(mList.get(position).name);
		holder.title_name.setText(mList.get(position).name);
		holder.title_date.setText(mList.get(position).duration);
		holder.stupaytype.setText("类型：" + mList.get(position).type);
		// A class_type of 2 gets the red subject-two label and 3 gets the gray subject-three
		// label. Other values leave the text and color as they were.
		if (mList.get(position).class_type == 2) {
			holder.title_class.setText("科目二");
			holder.title_class.setTextColor(mContext.getResources().getColor(
					R.color.red));
		} else if (mList.get(position).class_type == 3) {
			holder.title_class.setText("科目三");
			holder.title_class.setTextColor(mContext.getResources().getColor(
					R.color.text_gray));
		}
		holder.stuprice.setText("收入：" + mList.get(position).income);
		// The phone is wrapped in a font tag so that Html.fromHtml later renders just the number
		// in green after the label.
		String ph = "手机：<font color='#52a723'>" + mList.get(position).phone
				+ "</font>";
		// A confirm of 1 means already boarded: the button gets the drawable background and is not
		// clickable. A confirm of 0 gets no background and a listener that posts the confirmation.
		// Any other value shows the confirm text with the drawable background and no click.
		if (mList.get(position).confirm == 1) {
			holder.stushangche.setText("已经上车");
			holder.stushangche.setBackgroundDrawable(mContext.getResources()
					.getDrawable(R.drawable.shape_commbtn));
			holder.stushangche.setClickable(false);
		} else {
			if (mList.get(position).confirm == 0) {
				holder.stushangche.setText("确认上车");
				holder.stushangche.setBackgroundDrawable(null);
				holder.stushangche.setOnClickListener(new ShangCheClickListener(this, position));
			} else {
				holder.stushangche.setBackgroundDrawable(mContext
						.getResources().getDrawable(R.drawable.shape_commbtn));
				holder.stushangche.setText("确认上车");
				holder.stushangche.setClickable(false);
			}
		}
		// When CommonUtil.stringisNULL(phone) is true, the toggle image, name and subject are
		// hidden and the state strip gets the meter_stateisnull color. Otherwise they are shown
		// and the strip background is cleared.
		if (CommonUtil.stringisNULL(mList.get(position).phone)) {
			holder.title_isgone.setVisibility(View.INVISIBLE);
			holder.title_isgone.setClickable(false);
			holder.title_name.setVisibility(View.INVISIBLE);
			holder.title_class.setVisibility(View.INVISIBLE);
			holder.lin_state.setBackgroundColor(mContext.getResources()
					.getColor(R.color.meter_stateisnull));
		} else {
			holder.title_isgone.setVisibility(View.VISIBLE);
			holder.title_isgone.setClickable(false);
			holder.title_name.setVisibility(View.VISIBLE);
			holder.title_class.setVisibility(View.VISIBLE);
			holder.lin_state.setBackgroundDrawable(null);
		}
		holder.stuphone.setText(Html.fromHtml(ph));
		holder.stuphone.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The number goes into the shared field, not the dialog. CallClickListener reads
				// that field, so the field must be set before showDialog.
				AdminClassAdapter.this.ph = mList.get(position).phone;
				showDialog();
			}
		});
		// The toggle listener is rebuilt on each bind so that it flips the record at this row's
		// current position.
		holder.title_isgone.setOnClickListener(new ToggleStudentClickListener(this, position));

		return convertView;
	}

	/**
	 * Builds a POST with the coach id, token, booking id and phone. Every value except the token
	 * goes through CommonUtil.encode first. The coach id comes from the CoachInfo JSON saved in
	 * shared preferences under USER_INFO. The position is passed to the callback so a success can
	 * update that same record.
	 */
	public void shangChe(String subsid, final int position, String phone) {
		HttpUtils client = new HttpUtils();
		RequestParams param = new RequestParams();
		// A cache expiry of 0 keeps xUtils from answering this request from its HTTP cache, so
		// every confirmation reaches the server.
		client.configCurrentHttpCacheExpiry(0);
		// coach_id（教练ID）、token（令牌）、subs_id（预约ID）、phone（手机号）
		CoachInfo coachInfo = JSONObject.parseObject(SharedPreferencesUtil
				.getInstance(mContext).getString(Constans.USER_INFO, ""),
				CoachInfo.class);
		param.addBodyParameter("coach_id",
				CommonUtil.encode(coachInfo.id_ + ""));
		param.addBodyParameter("token",
				SharedPreferencesUtil.getInstance(mContext).getString(
						Constans.TOKEN, ""));
		param.addBodyParameter("subs_id", CommonUtil.encode(subsid));
		param.addBodyParameter("phone", CommonUtil.encode(phone));
		client.send(HttpMethod.POST,
				"https://driving-school.example/Mobile/CoachSubscribeMgmt/getCarHandle", param,
				new ShangCheCallBack(this, position));
	}

	/**
	 * Holds the last phone number tapped. It is written by the phone label's listener and read by
	 * CallClickListener when the dialog is confirmed.
	 */
	String ph;

	/**
	 * Opens a cancelable yes/no dialog. The positive button dials ph and the negative button only
	 * dismisses.
	 */
	public void showDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

		builder.setMessage("是否呼叫该学员？").setCancelable(true)
				.setPositiveButton("确定", new CallClickListener(this))
				.setNegativeButton("取消", new DismissClickListener(this));
		AlertDialog alert = builder.create();
		alert.show();
	}

	static class ViewHolder {
		View isShow;
		final AdminClassAdapter adapter;
		LinearLayout lin_state;
		LinearLayout linisgone;
		RelativeLayout relstuisgone;
		TextView stuname;
		TextView stupaytype;
		TextView stuphone;
		TextView stuprice;
		TextView stushangche;
		TextView title_class;
		TextView title_date;
		ImageView title_isgone;
		TextView title_name;

		ViewHolder(AdminClassAdapter adapter) {
			this.adapter = adapter;
		}
	}

	static class ShangCheClickListener implements View.OnClickListener {
		ShangCheClickListener(AdminClassAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		final AdminClassAdapter adapter;
		private final int position;

		/**
		 * The booking id and phone are read from the list at click time, not when the row was
		 * bound.
		 */
		public void onClick(View view) {
			adapter.shangChe(adapter.mList.get(position).subs_id,
					position, adapter.mList.get(position).phone);
		}
	}

	static class ToggleStudentClickListener implements View.OnClickListener {
		ToggleStudentClickListener(AdminClassAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		final AdminClassAdapter adapter;
		private final int position;

		/**
		 * Only states 0 and 1 swap. Any other value stays the same but the list is still
		 * invalidated and redrawn.
		 */
		public void onClick(View view) {
			if (adapter.mList.get(position).state == 1)
				adapter.mList.get(position).state = 0;
			else if (adapter.mList.get(position).state == 0)
				adapter.mList.get(position).state = 1;
			adapter.notifyDataSetInvalidated();

		}
	}

	static class CallClickListener implements DialogInterface.OnClickListener {
		CallClickListener(AdminClassAdapter adapter) {
			this.adapter = adapter;
		}

		final AdminClassAdapter adapter;

		public void onClick(DialogInterface dialoginterface, int i) {
			// This is the CALL action, which dials the number in ph directly with a tel: URI
			// instead of opening the dialer.
			Intent intent = new Intent("android.intent.action.CALL",
					Uri.parse("tel:" + adapter.ph));
			adapter.mContext.startActivity(intent);
		}
	}

	static class DismissClickListener implements DialogInterface.OnClickListener {
		DismissClickListener(AdminClassAdapter adapter) {
			this.adapter = adapter;
		}

		final AdminClassAdapter adapter;

		public void onClick(DialogInterface dialoginterface, int i) {
			dialoginterface.dismiss();
		}
	}

	static class ShangCheCallBack extends RequestCallBack<String> {
		ShangCheCallBack(AdminClassAdapter adapter, int position) {
			this.adapter = adapter;
			this.position = position;
		}

		final AdminClassAdapter adapter;
		private final int position;

		/**
		 * Any transport failure shows a fixed toast, and the record stays unconfirmed.
		 */
		public void onFailure(HttpException error, String msg) {
			CommonUtil.showToast(adapter.mContext, "\u7F51\u7EDC\u8FDE\u63A5\u5F02\u5E38");
		}

		public void onSuccess(ResponseInfo<String> response) {
			// The raw result goes through CommonUtil.fromtoJson first. A null return ends the
			// handler without any update or message.
			String json = CommonUtil.fromtoJson(response.result);
			if (json != null) {
				JSONObject jsonobject = JSON.parseObject(json, JSONObject.class);
				int resultCode = jsonobject.getInteger("resultCode");
				String resultInfo = jsonobject.getString("resultInfo");
				// A resultCode of 0 marks the record as boarded and redraws it. A code of -1 shows
				// the server's resultInfo. Any other code is ignored.
				if (resultCode == 0) {
					adapter.mList.get(position).confirm = 1;
					adapter.notifyDataSetChanged();
				} else if (resultCode == -1)
					CommonUtil.showToast(adapter.mContext, resultInfo);
			}
		}
	}
}
