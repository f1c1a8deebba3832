package com.selmeren.adapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.selmeren.util.CommonUtil;

class AdminClassAdapter$5 extends RequestCallBack<String> {
	AdminClassAdapter$5(AdminClassAdapter param, int i) {
		adapter = param;
		position = i;
	}

	final AdminClassAdapter adapter;
	private final int position;

	public void onFailure(HttpException error, String msg) {
		CommonUtil.showToast(adapter.mContext, "\u7F51\u7EDC\u8FDE\u63A5\u5F02\u5E38");
	}

	public void onSuccess(ResponseInfo<String> response) {
		String json = CommonUtil.fromtoJson(response.result);
		if (json != null) {
			JSONObject jsonobject = JSON.parseObject(json, JSONObject.class);
			int resultCode = jsonobject.getInteger("resultCode").intValue();
			String resultInfo = jsonobject.getString("resultInfo");
			if (resultCode == 0) {
				adapter.mList.get(position).confirm = 1;
				adapter.notifyDataSetChanged();
			} else if (resultCode == -1)
				CommonUtil.showToast(adapter.mContext, resultInfo);
		}
	}
}
