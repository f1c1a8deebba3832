/*
 * Pages a ViewPager through a fixed list of ready-made views. instantiateItem adds the view at a
 * position and returns that same view as the page key, so isViewFromObject can match by identity,
 * and destroyItem removes it again.
 */
package com.selmeren.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 引导页适配器：每页是一个事先准备好的 View，加入时添加到 ViewPager，销毁时移除
 */
public class GuideViewPageAdapter extends PagerAdapter {
	private List<View> views;

	public GuideViewPageAdapter(List<View> views) {
		this.views = views;
	}

	@Override
	public void destroyItem(View view, int position, Object object) {
		((ViewPager) view).removeView(views.get(position));
	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(View view, int position) {
		((ViewPager) view).addView(views.get(position));
		return views.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}
}
