/*
 * Keeps the carousel's dots and shared page index in step with the ViewPager, and wraps around
 * when the user drags past either end. The isAutoPlay flag records whether the latest scroll phase
 * was a user drag (false) or a settling animation (true). When the pager goes idle, the flag
 * decides whether to jump. onPageSelected writes the owner's currentItem under the same lock the
 * timer task uses.
 */
package com.selmeren.widget;

import android.support.v4.view.ViewPager;

import com.selmeren.R;

class MyPageChangeListener implements ViewPager.OnPageChangeListener {
	
	/**
	 * Set false on drag and true on settle, so at idle it is false only when a drag ended without
	 * a settling animation, as at an edge.
	 */
	boolean isAutoPlay;
	SlideShowView owner;
	
	MyPageChangeListener(SlideShowView _owner) {
		super();
		owner = _owner;
		isAutoPlay = false;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		switch (state) {
		case ViewPager.SCROLL_STATE_DRAGGING:// 手势滑动中
			isAutoPlay = false;
			break;
		case ViewPager.SCROLL_STATE_SETTLING:// 界面切换中
			isAutoPlay = true;
			break;
		case ViewPager.SCROLL_STATE_IDLE:// 滑动结束，即切换完毕或者加载完毕
			// 当前为最后一张，此时从右向左滑，则切换到第一张
			if (owner.viewPager.getCurrentItem() == owner.viewPager.getAdapter().getCount() - 1
					&& !isAutoPlay) {
				// Example with 3 pages: a drag on page 2 (count 3 minus 1) that settles nowhere
				// jumps to page 0.
				owner.viewPager.setCurrentItem(0);
			}
			// 当前为第一张，此时从左向右滑，则切换到最后一张
			else if (owner.viewPager.getCurrentItem() == 0 && !isAutoPlay) {
				owner.viewPager.setCurrentItem(owner.viewPager.getAdapter().getCount() - 1);
			}
			break;
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int pos) {
		// Locking on the pager makes the timer's next step start from the page the user chose.
		synchronized (owner.viewPager) {
			owner.currentItem = pos;
		}
		// Exactly one dot, the one at pos, gets the focus drawable; every other dot is reset to
		// normal.
		for (int i = 0; i < owner.dotViewsList.size(); i++) {
			if (i == pos) {
				owner.dotViewsList.get(pos)
						.setBackgroundResource(R.drawable.icon_dot_focus);
			} else {
				owner.dotViewsList.get(i)
						.setBackgroundResource(R.drawable.icon_dot_normal);
			}
		}
	}
}
