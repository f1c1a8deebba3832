/*
 * Rotates the pull-to-refresh header image instead of flipping an arrow. While the user pulls,
 * onPullImpl turns the image through its image matrix by an angle derived from the pull scale.
 * While refreshing, a repeating spin animation runs, and resetImpl stops that animation and clears
 * the matrix. The pivot for the pull rotation is the drawable's centre, taken when
 * onLoadingDrawableSet receives a drawable.
 */
package com.handmark.pulltorefresh.library.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Orientation;
import com.handmark.pulltorefresh.library.R;

public class RotateLoadingLayout extends LoadingLayout {

	private final boolean rotateDrawableWhilePulling;
	private final Animation rotateAnimation;
	private final Matrix matrix;

	private float pivotX;
	private float pivotY;

	public RotateLoadingLayout(Context context, Mode mode, Orientation scrollDirection, TypedArray attrs) {
	
		super(context, mode, scrollDirection, attrs);
		// Reads styled attribute index 15 and falls back to true when it is not set; this choice
		// selects one of the two pull-angle formulas in onPullImpl.
		rotateDrawableWhilePulling = attrs.getBoolean(15, true);

		// The MATRIX scale type is required for setImageMatrix to have any effect on how the image
		// is drawn.
		mHeaderImage.setScaleType(ImageView.ScaleType.MATRIX);
		matrix = new Matrix();
		mHeaderImage.setImageMatrix(matrix);

		// Spins two full turns per cycle around the centre of the view; the repeat settings below
		// keep it spinning until clearAnimation is called.
		rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setInterpolator(ANIMATION_INTERPOLATOR);
		rotateAnimation.setDuration(1200);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setRepeatMode(Animation.RESTART);
	}


	
	private void resetMatrix() {
		if(null != matrix){
			matrix.reset();
			mHeaderImage.setImageMatrix(matrix);
		}

	}

	@Override
	protected void pullToRefreshImpl() {
		// NO-OP
	}

	@Override
	protected void onPullImpl(float scaleOfLayout) {
		final float angle;
		if (rotateDrawableWhilePulling) {
			// The angle follows the pull, so a scale of 0.5 gives 45° and a scale of 1.0 gives
			// 90°.
			angle = scaleOfLayout * 90f;
		} else {
			// The image stays still for the first half of the pull, then turns up to a 180° cap. A
			// scale of 0.4 gives 0°, 0.75 gives 90°, and 1.2 is clamped to 180°.
			angle = Math.max(0f, Math.min(180f, scaleOfLayout * 360f - 180f));
		}

		// Until a drawable has been set, both pivots are 0, so the image rotates about its
		// top-left corner.
		matrix.setRotate(angle, pivotX, pivotY);
		mHeaderImage.setImageMatrix(matrix);
	
	}

	@Override
	protected void releaseToRefreshImpl() {
		// NO-OP
	}

	@Override
	protected void refreshingImpl() {
		mHeaderImage.startAnimation(rotateAnimation);
	}

	@Override
	protected void resetImpl() {
		mHeaderImage.clearAnimation();
		resetMatrix();
	}

	@Override
	public void onLoadingDrawableSet(Drawable imageDrawable) {
		if (null != imageDrawable) {
			
			// Half the intrinsic size, rounded; for example, a width of 45 gives 22.5, which
			// rounds to 23.
			pivotX = Math.round(imageDrawable.getIntrinsicWidth() / 2f);
			pivotY = Math.round(imageDrawable.getIntrinsicHeight() / 2f);
		}
	}

	@Override
	protected int getDefaultDrawableResId() {
		return R.drawable.default_ptr_rotate;
	}
	

	

}
