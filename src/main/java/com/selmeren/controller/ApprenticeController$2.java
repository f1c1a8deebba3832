package com.selmeren.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.selmeren.bean.CoachApp;
import com.selmeren.util.CommonUtil;

class ApprenticeController$2 extends RequestCallBack<String> {
    final ApprenticeController controller;

    ApprenticeController$2(ApprenticeController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        CommonUtil.showToast(controller.mView.getmActivity(), "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38");
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        String netBodyStr = CommonUtil.fromtoJson(response.result);
        if (netBodyStr != null) {
            JSONObject jsonObject = JSON.parseObject(netBodyStr, JSONObject.class);
            int retCode = jsonObject.getInteger("resultCode");
            String resultInfo = jsonObject.getString("resultInfo");
            if (retCode == 0) {
                controller.mView.notifyList(JSONArray.parseArray(jsonObject.getString("data"), CoachApp.class));
            } else {
                CommonUtil.showToast(controller.mView.getmActivity(), resultInfo);
            }
        }
    }
}
