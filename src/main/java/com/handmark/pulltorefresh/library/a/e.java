package com.handmark.pulltorefresh.library.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.j;
import com.handmark.pulltorefresh.library.p;
import com.handmark.pulltorefresh.library.x;

public class e extends d {

	private final boolean rotateDrawableWhilePulling;
	private final Animation rotateAnimation;
	private final Matrix matrix;

	private float pivotX;
	private float pivotY;

	public e(Context context, j mode, p scrollDirection, TypedArray attrs) {
	
		super(context, mode, scrollDirection, attrs);
		rotateDrawableWhilePulling = attrs.getBoolean(15, true);

		b.setScaleType(ImageView.ScaleType.MATRIX);
		matrix = new Matrix();
		b.setImageMatrix(matrix);

		rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setInterpolator(a);
		rotateAnimation.setDuration(1200);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setRepeatMode(Animation.RESTART);
	}


	
	private void resetMatrix() {
		if(null != matrix){
			matrix.reset();
			b.setImageMatrix(matrix);
		}

	}

	@Override
	protected void a() {
		// NO-OP
	}

	@Override
	protected void a(float scaleOfLayout) {
		final float angle;
		if (rotateDrawableWhilePulling) {
			angle = scaleOfLayout * 90f;
		} else {
			angle = Math.max(0f, Math.min(180f, scaleOfLayout * 360f - 180f));
		}

		matrix.setRotate(angle, pivotX, pivotY);
		b.setImageMatrix(matrix);
	
	}

	@Override
	protected void c() {
		// NO-OP
	}

	@Override
	protected void b() {
		b.startAnimation(rotateAnimation);
	}

	@Override
	protected void d() {
		b.clearAnimation();
		resetMatrix();
	}

	@Override
	public void a(Drawable imageDrawable) {
		if (null != imageDrawable) {
			
			pivotX = Math.round(imageDrawable.getIntrinsicWidth() / 2f);
			pivotY = Math.round(imageDrawable.getIntrinsicHeight() / 2f);
		}
	}

	@Override
	protected int getDefaultDrawableResId() {
		return x.default_ptr_rotate;
	}
	

	

}
