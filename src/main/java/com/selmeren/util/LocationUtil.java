/*
 * Asks the location client for an address-level fix. The listener stops the client on its first
 * callback and, when a city name comes back, stores it in Constans.CITY_NAME for other screens to
 * read.
 */
package com.selmeren.util;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 定位一次, 得到的城市存入 Constans.CITY_NAME
 */
public class LocationUtil {
	private LocationClient mLocClient;

	public LocationUtil(Context context) {
		mLocClient = new LocationClient(context);
	}

	public void getLocationNow() {
		mLocClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				// Stopping before the null check makes this a one-shot request even when no
				// location arrives.
				mLocClient.stop();
				if (location == null) {
					return;
				}
				String city = location.getCity();
				// A name containing 市 has its final character dropped, so a name ending in 市 is
				// stored without it.
				if (city != null && city.lastIndexOf('市') >= 0) {
					city = city.substring(0, city.length() - 1);
				}
				if (city != null && city.length() > 0) {
					Constans.CITY_NAME = city;
				}
			}
		});
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setIsNeedAddress(true);
		mLocClient.setLocOption(option);
		mLocClient.start();
		mLocClient.requestLocation();
	}
}
