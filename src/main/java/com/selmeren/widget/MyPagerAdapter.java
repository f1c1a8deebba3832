/*
 * Supplies the carousel's pages straight from the owner's imageViewsList, so the page count is
 * that list's size. Each page object is the ImageView itself, which is why isViewFromObject
 * compares by identity. instantiateItem loads the image whose address is stored in the view's tag
 * and adds the view to the pager. It also sets a tap handler that opens LoadUrlActivity with the
 * matching Bannerbean url. destroyItem removes the same view.
 */
package com.selmeren.widget;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selmeren.activity.LoadUrlActivity;
import com.selmeren.util.CommonUtil;

class MyPagerAdapter extends PagerAdapter {

	SlideShowView owner;
	
	MyPagerAdapter(SlideShowView _owner) {
		super();
		owner = _owner;
	}
	
	@Override
	public void destroyItem(View view, int position, Object object) {
		((ViewPager) view).removeView(owner.imageViewsList.get(position));
	}

	@Override
	public int getCount() {
		return owner.imageViewsList.size();
	}

	@Override
	public Object instantiateItem(View view, final int position) {
		ImageView imageview = owner.imageViewsList.get(position);
		// The tag holds the image address that initUI set from imageUrls.
		ImageLoader.getInstance().displayImage(imageview.getTag() + "",
				imageview, CommonUtil.Options);

		imageview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 数据加载失败时只有占位图，没有对应的条目
				if (owner.mList == null || position >= owner.mList.size()) {
					// On failure mList is not filled and there is one placeholder view, so taps do
					// nothing.
					return;
				}
				System.out.println(JSONObject.toJSONString(owner.mList.get(position))+"111");
				if (owner.mList.get(position) != null) {
					if (owner.mList.get(position).url != null
							&& !"".equals(owner.mList.get(position).url)) {
						// A url of "#" marks an entry with no page to open.
						if("#".equals(owner.mList.get(position).url)){
							return;
						}
						Bundle bundle = new Bundle();
						bundle.putString("url", owner.mList.get(position).url);
						bundle.putString("code", "0");
						CommonUtil.openActicity(owner.context, LoadUrlActivity.class, bundle);
					}

				}

			}
		});

		((ViewPager) view).addView(owner.imageViewsList.get(position));

		// The returned key is the view itself, which matches the identity test in
		// isViewFromObject.
		return owner.imageViewsList.get(position);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		// Nothing is saved, so restoreState has nothing to read back.
		return null;
	}

	@Override
	public void startUpdate(View container) {
	}

	@Override
	public void finishUpdate(View container) {
	}
}
