package com.selmeren.controller;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.selmeren.activity.NewAddInfoCoachActivity;
import com.selmeren.activity.NewMainActivity;
import com.selmeren.activity.NoThroughActivity;
import com.selmeren.bean.CoachInfo;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.SharedPreferencesUtil;

class LoginController$2 extends RequestCallBack<String> {
    final LoginController controller;

    LoginController$2(LoginController controller) {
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
                JSONObject data = JSON.parseObject(jsonObject.getString("data"), JSONObject.class);
                String token = data.getString("token");
                String coach_info = data.getString("coach_info");
                SharedPreferencesUtil.getInstance(this.controller.mView.getmActivity()).putString(Constans.USER_INFO, coach_info);
                SharedPreferencesUtil.getInstance(this.controller.mView.getmActivity()).putString(Constans.TOKEN, token);
                SharedPreferencesUtil.getInstance(this.controller.mView.getmActivity()).putString(Constans.LOGIN_STATE, "true");
                CommonUtil.openActicity(this.controller.mView.getmActivity(), NewAddInfoCoachActivity.class, null);
                return;
            } else if (retCode == 1) {
                JSONObject data2 = JSON.parseObject(jsonObject.getString("data"), JSONObject.class);
                String token2 = data2.getString("token");
                String coach_info2 = data2.getString("coach_info");
                SharedPreferencesUtil.getInstance(this.controller.mView.getmActivity()).putString(Constans.USER_INFO, coach_info2);
                SharedPreferencesUtil.getInstance(this.controller.mView.getmActivity()).putString(Constans.TOKEN, token2);
                CoachInfo info = JSONObject.parseObject(coach_info2, CoachInfo.class);
                SharedPreferencesUtil.getInstance(this.controller.mView.getmActivity()).putString(Constans.LOGIN_STATE, "true");
                if (info.audit_status == -1) {
                    CommonUtil.openActicity(this.controller.mView.getmActivity(), NewAddInfoCoachActivity.class, null, false);
                }
                if (info.audit_status == 0) {
                    CommonUtil.openActicity(this.controller.mView.getmActivity(), NoThroughActivity.class, null, false);
                }
                if (info.audit_status == 1) {
                    CommonUtil.openActicity(this.controller.mView.getmActivity(), NewMainActivity.class, null, true);
                    return;
                }
                if (info.audit_status == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("tag", 2);
                    CommonUtil.openActicity(this.controller.mView.getmActivity(), NewAddInfoCoachActivity.class, bundle, false);
                }
                return;
            } else {
                CommonUtil.showToast(this.controller.mView.getmActivity(), resultInfo);
            }
        }
    }
}
