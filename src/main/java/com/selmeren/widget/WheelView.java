/*
 * Scrolls a vertical list of strings with the selected item held in a centre slot between two
 * lines. onDraw places item i at centerY + (i - mSelected) × itemHeight + mOffset and skips items
 * that fall outside the view. Drag movement accumulates in mOffset; past half an item the
 * selection steps and the offset is rebased. Release snaps the offset back to 0. setData restarts
 * at the first item, and setDefault stores the given index as is.
 */
package com.selmeren.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * 竖向滚轮：居中的一项为选中项并高亮，上下拖动切换。一项里可有换行（"\n"），分行绘制。
 */
public class WheelView extends View {

	/**
	 * setData keeps the caller's list itself, so later changes to it show on the next draw.
	 */
	private ArrayList<String> mData = new ArrayList<String>();
	private int mSelected;
	/** 拖动中尚未换项的偏移（像素） */
	private float mOffset;
	private float mLastY;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * 16 scaled by density; the selected item is drawn 10% larger.
	 */
	private float mTextSize;

	public WheelView(Context context) {
		super(context);
		init();
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		mTextSize = 16 * getResources().getDisplayMetrics().density;
		mPaint.setTextAlign(Paint.Align.CENTER);
	}

	public void setData(ArrayList<String> data) {
		mData = data;
		mSelected = 0;
		mOffset = 0;
		invalidate();
	}

	public void setDefault(int index) {
		mSelected = index;
		mOffset = 0;
		invalidate();
	}

	/** 每项高度：按最多的行数算，上下各留半行 */
	private float itemHeight() {
		int lines = 1;
		for (String s : mData) {
			lines = Math.max(lines, s.split("\n").length);
		}
		// For example, at most 2 lines at a text size of 32 gives (2 + 1) × 32 × 1.2 = 115.2 px.
		return (lines + 1) * mTextSize * 1.2f;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float itemHeight = itemHeight();
		float centerY = getHeight() / 2f;
		float lineHeight = mTextSize * 1.2f;
		for (int i = 0; i < mData.size(); i++) {
			// With mSelected 3, item 5 sits two item heights below the centre.
			float y = centerY + (i - mSelected) * itemHeight + mOffset;
			if (y + itemHeight / 2 < 0 || y - itemHeight / 2 > getHeight()) {
				continue;
			}
			boolean selected = i == mSelected;
			mPaint.setColor(selected ? Color.parseColor("#52a723") : Color.GRAY);
			mPaint.setTextSize(selected ? mTextSize * 1.1f : mTextSize);
			String[] lines = mData.get(i).split("\n");
			// Centres the block of lines on y: with 3 lines, the first sits one line height above
			// it.
			float top = y - (lines.length - 1) * lineHeight / 2;
			for (int j = 0; j < lines.length; j++) {
				canvas.drawText(lines[j], getWidth() / 2f, top + j * lineHeight
						- (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
			}
		}
		if (!mData.isEmpty()) {
			mPaint.setColor(Color.parseColor("#52a723"));
			canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY
					- itemHeight / 2, mPaint);
			canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY
					+ itemHeight / 2, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float itemHeight = itemHeight();
			mOffset += event.getY() - mLastY;
			mLastY = event.getY();
			// 拖过半项就换到相邻一项；两端不再移动
			while (mOffset > itemHeight / 2 && mSelected > 0) {
				mSelected--;
				mOffset -= itemHeight;
			}
			while (mOffset < -itemHeight / 2 && mSelected < mData.size() - 1) {
				mSelected++;
				mOffset += itemHeight;
			}
			// At either end the offset is cleared, so the list cannot be dragged past its first or
			// last item.
			if ((mSelected == 0 && mOffset > 0)
					|| (mSelected == mData.size() - 1 && mOffset < 0)) {
				mOffset = 0;
			}
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Release or cancel drops the partial drag, leaving the selected item centred.
			mOffset = 0;
			invalidate();
			break;
		}
		return true;
	}
}
