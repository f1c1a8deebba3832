package com.selmeren.util;

import android.os.Environment;

/**
 * 常量: SharedPreferences 的键, 以及定位得到的城市名
 */
public class Constans {
	public static final String USER_INFO = "user_info";// 登录教练信息(json)
	public static final String TOKEN = "token";
	public static final String LOGIN_STATE = "login_state";// "true" 为已登录
	public static final String CITY = "city";// 城市列表(json)
	public static final String PAY_TYPE = "pay_type";// 学员付费类型 0/1/2
	public static final String SP_UPDATE_TIME = "sp_update_time";// 上次检查更新的日期 yyyy-MM-dd
	public static final String ISFIRST = "isfirst";// "" 为第一次启动
	/** 当前城市名, 由 LocationUtil 定位后填入 */
	public static String CITY_NAME = "";
	/**
	 * Computed once when Constans loads, from the external storage root at that time. The folder
	 * is not created here.
	 */
	public static final String IMAGE_CACHE_PATH = Environment
			.getExternalStorageDirectory().getPath() + "/selmeren/imagecache";
}
