/*
 * Custom view that strokes three red arcs at fixed pixel positions: two small upper half arcs side
 * by side and a wider lower half arc beneath them.
 */
package com.selmeren.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class MainDrawView extends View{

	public MainDrawView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MainDrawView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MainDrawView(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// 定义画笔
		Paint paint = new Paint();
		paint.setColor(Color.RED);// 设置线条颜色为红色
		paint.setStyle(Style.STROKE);// 设置线条为空心样式
		// 左边的上弧
		RectF oval = new RectF(150, 20, 180, 40);
		// Start 180 with sweep 180 draws the top half of the oval, and 0 with sweep 180 below
		// draws the bottom half, because angles run clockwise from the right.
		canvas.drawArc(oval, 180, 180, false, paint);

		// The same RectF is reused by resetting its bounds for each arc.
		oval.set(190, 20, 220, 40);
		canvas.drawArc(oval, 180, 180, false, paint);

		oval.set(160, 30, 210, 60);
		canvas.drawArc(oval, 0, 180, false, paint);

	}

}
