/*
 * Plugs City into TextRowAdapter: the base class gets the city_item layout and its text view id,
 * and text() picks the field to show.
 */
package com.selmeren.adapter;

import android.content.Context;

import com.selmeren.R;
import com.selmeren.bean.City;

import java.util.List;

/**
 * 省份、城市列表，每行显示地区名称（region_name）
 */
public class CityAdapter extends TextRowAdapter<City> {

	public CityAdapter(List<City> mList, Context mContext) {
		super(mList, mContext, R.layout.city_item, R.id.city_item_tv_name);
	}

	@Override
	String text(City item) {
		return item.region_name;
	}
}
