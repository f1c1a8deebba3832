/*
 * Shows the saved delivery addresses in a list and lets the user pick one, delete one or add a new
 * one. The constructor registers this object as the activity's click listener, asks the controller
 * for every address, and attaches the item-click and long-click handlers. notifylist stores the
 * loaded addresses in mList, and the pick, long-press and delete-dialog handlers all look entries
 * up there by list position. Picking an address returns it to the caller with result code 111 and
 * closes the screen.
 */
package com.selmeren.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alibaba.fastjson.JSONObject;
import com.selmeren.R;
import com.selmeren.activity.AddClassInfoActivity;
import com.selmeren.activity.AddressListActivity;
import com.selmeren.activity.SetdizhiActivity;
import com.selmeren.adapter.AddressAdapter;
import com.selmeren.bean.Address;
import com.selmeren.controller.AddressListController;
import com.selmeren.util.CommonUtil;

import java.util.List;

/**
 * 收货地址
 */
public class AddressListView implements View.OnClickListener {

	AddressListActivity mActivity;

	AddressListController mController;

	List<Address> mList;

	public AddressListView(final AddressListActivity mActivity) {
		this.mActivity = mActivity;
		mController = new AddressListController(this);

		this.mActivity.setOnClick(this);
		// Items only appear once notifylist installs an adapter, so the handlers below read mList
		// only after it has been set.
		mController.selectAllAddress();

		// 点击选择地址并返回
		this.mActivity.getmListView().setOnItemClickListener(
				new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						Intent intent = new Intent(mActivity,
								AddClassInfoActivity.class);
						Bundle bundle = new Bundle();
						// The chosen Address travels as a Serializable under the key "city", and
						// the caller receives it with result code 111.
						bundle.putSerializable("city", mList.get(position));
						intent.putExtras(bundle);
						mActivity.setResult(111, intent);
						mActivity.finish();
					}
				});
		// 长按删除
		this.mActivity.getmListView().setOnItemLongClickListener(
				new AdapterView.OnItemLongClickListener() {

					@Override
					public boolean onItemLongClick(AdapterView<?> parent,
							View view, final int position, long id) {
						dialog(position);
						System.out.println(JSONObject.toJSONString(
								mList.get(position)));
						// Returning true consumes the long press, so the normal item click doesn't
						// also fire, which would return the address and close the screen.
						return true;
					}
				});

	}

	public AddressListActivity getmActivity() {
		return mActivity;
	}

	public AddressListController getmController() {
		return mController;
	}

	public List<Address> getmList() {
		return mList;
	}

	/**
	 * A null list hides the list view; any non-null list, even an empty one, shows it with a newly
	 * built AddressAdapter.
	 */
	public void notifylist(List<Address> list) {
		this.mList = list;
		if (mList != null) {
			getmActivity().getmListView().setVisibility(View.VISIBLE);
			AddressAdapter adapter = new AddressAdapter(mList, mActivity);
			mActivity.getmListView().setAdapter(adapter);
			adapter.notifyDataSetChanged();
		} else {
			getmActivity().getmListView().setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(View v) {
		Bundle bundle;
		switch (v.getId()) {
		case R.id.titleinclude_layout_id:
			mActivity.finish();
			break;
		case R.id.addresslist_tv_remover:
			bundle = new Bundle();
			bundle.putString("tag", "add");
			CommonUtil.openActicity(mActivity, SetdizhiActivity.class, bundle);
			break;
		default:
			break;
		}
	}

	/**
	 * Asks for confirmation before deleting. On OK, the controller gets the address id and its
	 * list position; cancel only closes the dialog. The position must still index mList when OK is
	 * pressed.
	 */
	protected void dialog(final int position) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
		builder.setMessage("是否确认删除")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								mController.deletAddr(mList.get(position).id,
										position);
								dialog.dismiss();
							}
						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int whichButton) {
								dialog.dismiss();
							}
						});
		builder.create().show();

	}
}
