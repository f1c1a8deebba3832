package com.selmeren.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.selmeren.util.CommonUtil;

class LoginController$1 extends RequestCallBack<String> {
    final LoginController controller;

    LoginController$1(LoginController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        this.controller.mUtils.closeProcessAnimation();
        CommonUtil.showToast(this.controller.mView.getmActivity(), "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        JSONObject jsonObject = null;
        String netBodyStr = CommonUtil.fromtoJson(response.result);
        this.controller.mUtils.closeProcessAnimation();
        if (netBodyStr != null) {
            jsonObject = JSON.parseObject(netBodyStr, JSONObject.class);
            int retCode = jsonObject.getInteger("resultCode");
            String resultInfo = jsonObject.getString("resultInfo");
            if (retCode == 0) {
                this.controller.mView.btnCode();
                CommonUtil.showToast(this.controller.mView.getmActivity(), resultInfo);
            } else {
                CommonUtil.showToast(this.controller.mView.getmActivity(), resultInfo);
            }
        }
    }
}
