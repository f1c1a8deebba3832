package com.selmeren.widget;

class SlideShowTask implements Runnable {
	
	SlideShowView owner;
	
	SlideShowTask(SlideShowView _owner) {
		super();
		owner = _owner;
	}
	
	@Override
	public void run() {
		// 数据尚未加载完成时跳过本次切换
		if (owner.viewPager == null || owner.imageViewsList.isEmpty()) {
			return;
		}
		// The same lock guards the user's page choice (MyPageChangeListener); the handler reads
		// currentItem on the main thread.
		synchronized (owner.viewPager) {
			// Wraps to 0 after the last page. Example: with 3 pages, index 2 becomes 0.
			owner.currentItem = (owner.currentItem + 1) % owner.imageViewsList.size();
			owner.handler.obtainMessage().sendToTarget(); // 通过Handler切换图片
		}
	}
}
