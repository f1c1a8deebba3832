// Stands in for the Baidu map SDK's Marker: an image at a point, carrying a Bundle.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class Marker extends Overlay {

	final LatLng position;
	BitmapDescriptor icon;
	private Bundle extraInfo;

	Marker(BaiduMap map, LatLng position, BitmapDescriptor icon) {
		super(map);
		this.position = position;
		this.icon = icon;
	}

	public void setIcon(BitmapDescriptor icon) {
		this.icon = icon;
		map.view.invalidate();
	}

	public Bundle getExtraInfo() {
		return extraInfo;
	}

	public void setExtraInfo(Bundle extraInfo) {
		this.extraInfo = extraInfo;
	}
}
