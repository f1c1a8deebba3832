package com.selmeren.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.b.a.a_2;
import com.b.a.b.b;
import com.b.a.c.b.d;
import com.b.a.c.f;
import com.b.a.c.h;
import com.selmeren.activity.NoThroughActivity;
import com.selmeren.application.AppManager;
import com.selmeren.bean.CoachInfo;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;
import com.selmeren.util.LoadAnimationUtils;
import com.selmeren.util.SharedPreferencesUtil;
import com.selmeren.view.NewUpPictureView;

import java.io.File;

public class NewUpPictureController {

    NewUpPictureView mView;

    public NewUpPictureController(NewUpPictureView view) {
        this.mView = view;
		mUtils = new LoadAnimationUtils(mView.getmActivity());
    }

	LoadAnimationUtils mUtils ;
    public void fileUp(final int type, final String path) {

		mUtils.showProcessAnimation();
        a_2 client = new a_2();
        f params = new f();
        client.a(0);
        CoachInfo mcoachInfo = JSONObject.parseObject(SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.USER_INFO, ""), CoachInfo.class);
        params.a("id", CommonUtil.encode(mcoachInfo.id_+""));
        params.a("type", CommonUtil.encode(type+""));
        params.a("token",SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.TOKEN,""));
        params.a("coach_image",new File(path));
        client.a(d.POST, "https://coach-api.example/Mobile/Login/imageUpload", params, new com.b.a.c.a.d<String>() {

            @Override
            public void onFailure(b error, String msg) {
                mUtils.closeProcessAnimation();
                CommonUtil.showToast(mView.getmActivity(), "网络连接异常");
            }

            @Override
            public void onSuccess(h<String> paramT) {
                String jsonString = CommonUtil.fromtoJson(paramT.a);
                int resultCode;
                String resultInfo;
                mUtils.closeProcessAnimation();
                if(jsonString!=null){
                    JSONObject jsonObject = JSON.parseObject(jsonString, JSONObject.class);
                    resultCode = jsonObject.getInteger("resultCode");
                    resultInfo = jsonObject.getString("resultInfo");
                    if (resultCode == 0) {
                        CommonUtil.showToast(mView.getmActivity(), resultInfo);
                        if(type==1)
                            mView.path1 = 1;
                        if(type==2)
                            mView.path2 = 2;
                        if(type==3)
                            mView.path3 = 3;
                        if(type==4)
                            mView.path4 = 4;
                        if(type==5)
                            mView.path5 = 5;
                        if(type==6)
                            mView.path6 = 6;
                    }else {
                        CommonUtil.showToast(mView.getmActivity(), resultInfo);
                    }
                }
            }

        });
    }




    public void tijiao(){
        a_2 client = new a_2();
        mUtils.showProcessAnimation();
        f params = new f();
        client.a(0);
        CoachInfo mcoachInfo = JSONObject.parseObject(SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.USER_INFO, ""), CoachInfo.class);
        params.a("id", CommonUtil.encode(mcoachInfo.id_+""));
        params.a("token",SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.TOKEN,""));
        client.a(d.POST, "https://coach-api.example/Mobile/Login/coachInfoSubmit", params, new com.b.a.c.a.d<String>() {

            @Override
            public void onFailure(b error, String msg) {
                mUtils.closeProcessAnimation();
                CommonUtil.showToast(mView.getmActivity(), "网络连接异常");
            }

            @Override
            public void onSuccess(h<String> paramT) {
                String jsonString = CommonUtil.fromtoJson(paramT.a);
                int resultCode;
                mUtils.closeProcessAnimation();
                String resultInfo;
                if(jsonString!=null){
                    JSONObject jsonObject = JSON.parseObject(jsonString, JSONObject.class);
                    resultCode = jsonObject.getInteger("resultCode");
                    resultInfo = jsonObject.getString("resultInfo");
                    if (resultCode==0) {
                        AppManager.getAppManager().finishAllActivity();
                        CommonUtil.openActicity(mView.getmActivity(), NoThroughActivity.class,null,true);
                        CommonUtil.showToast(mView.getmActivity(), resultInfo);
                    }else {
                        CommonUtil.showToast(mView.getmActivity(), resultInfo);
                    }
                }
            }
        });
    }
}
