/*
 * Uploads the coach's images and makes the final submission. fileUp sends one image under a
 * numeric type and, on success, sets the matching pathN field of NewUpPictureView to that same
 * number. tijiao posts the coach id to the submit endpoint and, on success, calls
 * AppManager.finishAllActivity before opening NoThroughActivity. Both show the LoadAnimationUtils
 * progress display during the request and close it on failure or on any reply, before parsing it.
 */
package com.selmeren.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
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

    /**
     * Supplies the activity context and holds the path1 to path6 flags. It is needed before mUtils
     * can be created in the constructor.
     */
    NewUpPictureView mView;

    public NewUpPictureController(NewUpPictureView view) {
        this.mView = view;
		mUtils = new LoadAnimationUtils(mView.getmActivity());
    }

	/**
	 * Created in the constructor and shared by both requests, so two calls that overlap open and
	 * close the same progress display.
	 */
	LoadAnimationUtils mUtils ;
    /**
     * type chooses which flag is set on success: types 1 to 6 set path1 to path6 to their own
     * number, so type 3 sets path3 = 3. Any other type still uploads but sets no flag. Nothing in
     * this class clears a flag once it is set.
     */
    public void fileUp(final int type, final String path) {

		mUtils.showProcessAnimation();
        HttpUtils client = new HttpUtils();
        RequestParams params = new RequestParams();
        client.configCurrentHttpCacheExpiry(0);
        CoachInfo mcoachInfo = JSONObject.parseObject(SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.USER_INFO, ""), CoachInfo.class);
        // The stored coach's id_ is converted to a string and encoded, and the token is sent
        // unencoded.
        params.addBodyParameter("id", CommonUtil.encode(mcoachInfo.id_+""));
        params.addBodyParameter("type", CommonUtil.encode(type+""));
        params.addBodyParameter("token",SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.TOKEN,""));
        // The image is attached as a file part named coach_image.
        params.addBodyParameter("coach_image",new File(path));
        client.send(HttpMethod.POST, "https://coach-api.example/Mobile/Login/imageUpload", params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                mUtils.closeProcessAnimation();
                CommonUtil.showToast(mView.getmActivity(), "网络连接异常");
            }

            @Override
            public void onSuccess(ResponseInfo<String> paramT) {
                String jsonString = CommonUtil.fromtoJson(paramT.result);
                int resultCode;
                String resultInfo;
                // Closed before parsing, so the animation also ends when fromtoJson returns null.
                mUtils.closeProcessAnimation();
                if(jsonString!=null){
                    JSONObject jsonObject = JSON.parseObject(jsonString, JSONObject.class);
                    resultCode = jsonObject.getInteger("resultCode");
                    resultInfo = jsonObject.getString("resultInfo");
                    // Both branches show resultInfo, so only success touches the flags.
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




    /**
     * Submits the stored coach id to the coachInfoSubmit endpoint. On resultCode 0 it finishes
     * activities through AppManager, opens NoThroughActivity and then shows resultInfo. Any other
     * code only shows resultInfo.
     */
    public void tijiao(){
        HttpUtils client = new HttpUtils();
        // The animation starts after the client is built, and it is still shown before the request
        // is sent.
        mUtils.showProcessAnimation();
        RequestParams params = new RequestParams();
        client.configCurrentHttpCacheExpiry(0);
        CoachInfo mcoachInfo = JSONObject.parseObject(SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.USER_INFO, ""), CoachInfo.class);
        params.addBodyParameter("id", CommonUtil.encode(mcoachInfo.id_+""));
        params.addBodyParameter("token",SharedPreferencesUtil.getInstance(mView.getmActivity()).getString(Constans.TOKEN,""));
        client.send(HttpMethod.POST, "https://coach-api.example/Mobile/Login/coachInfoSubmit", params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                mUtils.closeProcessAnimation();
                CommonUtil.showToast(mView.getmActivity(), "网络连接异常");
            }

            @Override
            public void onSuccess(ResponseInfo<String> paramT) {
                String jsonString = CommonUtil.fromtoJson(paramT.result);
                int resultCode;
                mUtils.closeProcessAnimation();
                String resultInfo;
                if(jsonString!=null){
                    JSONObject jsonObject = JSON.parseObject(jsonString, JSONObject.class);
                    resultCode = jsonObject.getInteger("resultCode");
                    resultInfo = jsonObject.getString("resultInfo");
                    if (resultCode==0) {
                        // NoThroughActivity is opened only after finishAllActivity has run.
                        // mView's activity is still used as the context for that launch and for
                        // the toast.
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
