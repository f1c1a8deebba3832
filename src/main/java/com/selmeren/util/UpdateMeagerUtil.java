/*
 * Checks the server for a newer app version. checkNewVersion posts an empty request, decodes the
 * Base64 reply to JSON and compares its versionCode with the installed one, showing the update
 * dialog only when the server's value is higher. The manual flag decides whether the quieter
 * outcomes (already up to date, server error, network failure) are shown to the user.
 */
package com.selmeren.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.selmeren.application.Urls;
import com.selmeren.bean.UpdateInfo;

/**
 * 版本更新: 向服务器查询最新版本, 有新版本时提示下载
 */
public class UpdateMeagerUtil {
	private Context mContext;

	public UpdateMeagerUtil(Context context) {
		this.mContext = context;
	}

	/**
	 * @param manual 是否为用户手动检查; 手动检查时已是最新版本或请求失败也会提示
	 */
	public void checkNewVersion(final boolean manual) {
		HttpUtils httpUtils = new HttpUtils();
		RequestParams params = new RequestParams();
		// An expiry of zero keeps xUtils from answering from its HTTP cache, so each check reaches
		// the server.
		httpUtils.configCurrentHttpCacheExpiry(0);
		httpUtils.send(HttpMethod.POST, Urls.REQUEST_CLASS_UPDATE_APP, params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException error, String msg) {
						if (manual) {
							CommonUtil.showToast(mContext, "网络请求失败");
						}
					}

					@Override
					public void onSuccess(ResponseInfo<String> arg0) {
						String json = CommonUtil.fromtoJson(arg0.result);
						// A blank or undecodable body yields null and is dropped silently, even on
						// a manual check.
						if (json != null) {
							JSONObject jsonObject = JSON.parseObject(json,
									JSONObject.class);
							// The reply must carry resultCode; 0 means success, and data then
							// holds the UpdateInfo JSON.
							int resultCode = jsonObject.getInteger("resultCode");
							String resultInfo = jsonObject.getString("resultInfo");
							if (resultCode == 0) {
								UpdateInfo info = JSON.parseObject(
										jsonObject.getString("data"),
										UpdateInfo.class);
								// Example: with installed versionCode 5, a server value of 6 shows
								// the dialog, while 5 only shows a toast on a manual check.
								if (info != null
										&& info.versionCode > getVersionCode()) {
									showUpdateDialog(info);
								} else if (manual) {
									CommonUtil.showToast(mContext, "当前已是最新版本");
								}
							} else if (manual) {
								CommonUtil.showToast(mContext, resultInfo);
							}
						}
					}
				});
	}

	private void showUpdateDialog(final UpdateInfo info) {
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext)
				.setTitle("发现新版本 " + info.versionName)
				.setMessage(info.versionContent)
				.setCancelable(!info.forceUpdate)
				.setPositiveButton("立即更新",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Hands info.url to whatever app handles ACTION_VIEW for it.
								mContext.startActivity(new Intent(
										Intent.ACTION_VIEW, Uri.parse(info.url)));
							}
						});
		// forceUpdate makes the dialog non-cancelable and leaves out the 以后再说 button, so 立即更新 is
		// the only choice.
		if (!info.forceUpdate) {
			builder.setNegativeButton("以后再说", null);
		}
		builder.show();
	}

	private int getVersionCode() {
		try {
			return mContext.getPackageManager().getPackageInfo(
					mContext.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// A fallback of 0 means any positive server versionCode counts as newer.
			return 0;
		}
	}

	/**
	 * Reads the package of the passed context, not mContext.
	 */
	public String getVersionName(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			return info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}
}
