package com.selmeren.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.b.a.b.b;
import com.b.a.c.a.d;
import com.b.a.c.h;
import com.selmeren.util.CommonUtil;

class LoginController$1 extends d<String> {
    final LoginController controller;

    LoginController$1(LoginController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onFailure(b error, String msg) {
        this.controller.mUtils.closeProcessAnimation();
        CommonUtil.showToast(this.controller.mView.getmActivity(), "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25");
    }

    @Override
    public void onSuccess(h<String> response) {
        JSONObject jsonObject = null;
        String netBodyStr = CommonUtil.fromtoJson(response.a);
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
