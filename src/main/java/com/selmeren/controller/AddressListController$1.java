package com.selmeren.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.selmeren.bean.Address;
import com.selmeren.util.CommonUtil;

import java.util.List;

class AddressListController$1 extends RequestCallBack<String> {
    final AddressListController controller;

    AddressListController$1(AddressListController controller) {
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
                List<Address> list = JSONArray.parseArray(jsonObject.getString("data"), Address.class);
                if (list != null) {
                    controller.mView.notifylist(list);
                }
            } else {
                CommonUtil.showToast(controller.mView.getmActivity(), resultInfo);
            }
        }
    }
}
