package com.selmeren.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;
import com.selmeren.bean.Address;
import com.selmeren.util.CommonUtil;

class AddressListController$2 extends RequestCallBack<String> {
    final AddressListController controller;
    private final Address address;

    AddressListController$2(AddressListController controller, int position) {
        super();
        this.controller = controller;
        this.address = controller.mView.getmList().get(position);
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        CommonUtil.showToast(this.controller.mView.getmActivity(), "\u7f51\u7edc\u8fde\u63a5\u5f02\u5e38");
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        String netBodyStr = CommonUtil.fromtoJson(response.result);
        if (netBodyStr != null) {
            JSONObject jsonObject = JSON.parseObject(netBodyStr, JSONObject.class);
            int retCode = jsonObject.getInteger("resultCode");
            String resultInfo = jsonObject.getString("resultInfo");
            if (retCode == 0) {
                this.controller.mView.getmList().remove(this.address);
                this.controller.mView.notifylist(this.controller.mView.getmList());
            } else {
                CommonUtil.showToast(this.controller.mView.getmActivity(), resultInfo);
            }
        }
    }
}
