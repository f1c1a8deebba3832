// Stands in for Android-PullToRefresh's LoadingLayout: the header or footer showing the loading image.
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Orientation;

public abstract class LoadingLayout extends FrameLayout {

	static final Interpolator ANIMATION_INTERPOLATOR = new LinearInterpolator();

	protected final ImageView mHeaderImage;

	/** Mode and direction are those of the list end the layout sits at; attrs are the widget's attributes by index. */
	public LoadingLayout(Context context, Mode mode, Orientation scrollDirection, TypedArray attrs) {
		super(context);
		int padding = (int) (8 * getResources().getDisplayMetrics().density);
		setPadding(0, padding, 0, padding);
		mHeaderImage = new ImageView(context);
		addView(mHeaderImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		Drawable drawable = context.getResources().getDrawable(getDefaultDrawableResId());
		mHeaderImage.setImageDrawable(drawable);
		onLoadingDrawableSet(drawable);
	}

	/** The pull has started or fallen back below the refresh distance. */
	public final void pullToRefresh() {
		pullToRefreshImpl();
	}

	/** The pull has gone scale times the refresh distance. */
	public final void onPull(float scale) {
		onPullImpl(scale);
	}

	/** The pull has passed the refresh distance. */
	public final void releaseToRefresh() {
		releaseToRefreshImpl();
	}

	public final void refreshing() {
		refreshingImpl();
	}

	public final void reset() {
		resetImpl();
	}

	protected abstract int getDefaultDrawableResId();

	public abstract void onLoadingDrawableSet(Drawable imageDrawable);

	protected abstract void pullToRefreshImpl();

	protected abstract void onPullImpl(float scaleOfLayout);

	protected abstract void refreshingImpl();

	protected abstract void releaseToRefreshImpl();

	protected abstract void resetImpl();
}
