// Stands in for Android-PullToRefresh's LoadingLayout (shrunk to com.handmark.pulltorefresh.library.a.d): the header or footer showing the loading image.
package com.handmark.pulltorefresh.library.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.j;
import com.handmark.pulltorefresh.library.p;

public abstract class d extends FrameLayout {

	static final Interpolator a = new LinearInterpolator();

	protected final ImageView b;

	/** Mode and direction are those of the list end the layout sits at; attrs are the widget's attributes by index. */
	public d(Context context, j mode, p scrollDirection, TypedArray attrs) {
		super(context);
		int padding = (int) (8 * getResources().getDisplayMetrics().density);
		setPadding(0, padding, 0, padding);
		b = new ImageView(context);
		addView(b, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		Drawable drawable = context.getResources().getDrawable(getDefaultDrawableResId());
		b.setImageDrawable(drawable);
		a(drawable);
	}

	/** The pull has started or fallen back below the refresh distance. */
	public final void pullToRefresh() {
		a();
	}

	/** The pull has gone scale times the refresh distance. */
	public final void onPull(float scale) {
		a(scale);
	}

	/** The pull has passed the refresh distance. */
	public final void releaseToRefresh() {
		c();
	}

	public final void refreshing() {
		b();
	}

	public final void reset() {
		d();
	}

	protected abstract int getDefaultDrawableResId();

	public abstract void a(Drawable imageDrawable);

	protected abstract void a();

	protected abstract void a(float scaleOfLayout);

	protected abstract void b();

	protected abstract void c();

	protected abstract void d();
}
