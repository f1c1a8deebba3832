/*
 * Draws a month grid and turns taps into a selected date or date range. mMonth always holds
 * midnight on the 1st of the shown month, and drawing and hit-testing both derive the grid from
 * it. The grid has seven equal columns and seven equal rows, with row 0 as the weekday header and
 * the 1st placed at its weekday's column. onTouchEvent maps an ACTION_UP back to a day, updates
 * mDownDate and mUpDate for single or range mode, redraws and calls the listener. init sets the
 * range from outside, and the month buttons shift mMonth and return its label.
 */
package com.selmeren.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/**
 * 月历：星期表头加 6 行 7 列的日期格，从本月开始显示。点日期格时选中并回调
 * OnItemClick(起, 止, 点击日)；单选时起止都是点击日，多选时两次点击定起止。
 */
public class CalendarView extends View {

	/**
	 * Index 0 is Sunday, matching DAY_OF_WEEK - 1 in firstCell.
	 */
	private static final String[] WEEK = { "日", "一", "二", "三", "四", "五", "六" };

	/** 当前显示月份的 1 号 */
	private Calendar mMonth = Calendar.getInstance();
	/**
	 * Range start; null means nothing is selected. A time of day given through init is dropped by
	 * trim in isSelected.
	 */
	private Date mDownDate;
	/**
	 * Range end; null with a start set marks just the start day.
	 */
	private Date mUpDate;
	private boolean mSelectMore;
	/** 多选时，下一次点击是否定“止” */
	private boolean mPickUp;
	private OnItemClickListener mListener;
	private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CalendarView(Context context) {
		super(context);
		initMonth();
	}

	public CalendarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initMonth();
	}

	/**
	 * Pinning day 1 at midnight makes dayAt return midnight dates, which can be compared with the
	 * trimmed bounds and with today.
	 */
	private void initMonth() {
		mMonth.set(Calendar.DAY_OF_MONTH, 1);
		clearTime(mMonth);
		mPaint.setTextAlign(Paint.Align.CENTER);
		mPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
	}

	private static void clearTime(Calendar c) {
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
	}

	/** 选中区间的起止（可为 null，即不选） */
	public void init(Date downDate, Date upDate) {
		mDownDate = downDate;
		mUpDate = upDate;
		invalidate();
	}

	public void setSelectMore(boolean selectMore) {
		mSelectMore = selectMore;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mListener = listener;
	}

	/** 当前显示的年月，如 "2015-6" */
	public String getYearAndmonth() {
		// MONTH is zero-based, hence +1; June gives "2015-6", with no zero padding.
		return mMonth.get(Calendar.YEAR) + "-" + (mMonth.get(Calendar.MONTH) + 1);
	}

	/** 上一月，返回新的年月 */
	public String clickLeftMonth() {
		// Calendar carries the year: going back from 2015-1 gives "2014-12".
		mMonth.add(Calendar.MONTH, -1);
		invalidate();
		return getYearAndmonth();
	}

	/** 下一月，返回新的年月 */
	public String clickRightMonth() {
		mMonth.add(Calendar.MONTH, 1);
		invalidate();
		return getYearAndmonth();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// 表头一行加 6 行日期，格子为正方形
		setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
	}

	/** 1 号所在格的序号（0 = 第一行星期日） */
	private int firstCell() {
		// A month whose 1st is a Wednesday (DAY_OF_WEEK 4) starts at cell 3.
		return mMonth.get(Calendar.DAY_OF_WEEK) - 1;
	}

	private Date dayAt(int day) {
		// The clone leaves mMonth untouched.
		Calendar c = (Calendar) mMonth.clone();
		c.set(Calendar.DAY_OF_MONTH, day);
		return c.getTime();
	}

	private boolean isSelected(Date d) {
		if (mDownDate == null) {
			return false;
		}
		Date up = mUpDate == null ? mDownDate : mUpDate;
		// Both ends are inclusive.
		return !d.before(trim(mDownDate)) && !d.after(trim(up));
	}

	private static Date trim(Date d) {
		Calendar c = Calendar.getInstance();
		c.setTime(d);
		clearTime(c);
		return c.getTime();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cellW = getWidth() / 7f;
		float cellH = getHeight() / 7f;
		// Shifts the baseline so the text is centred vertically on the given y.
		float textOffset = -(mPaint.descent() + mPaint.ascent()) / 2;
		mPaint.setColor(Color.GRAY);
		for (int i = 0; i < 7; i++) {
			canvas.drawText(WEEK[i], cellW * (i + 0.5f), cellH / 2 + textOffset, mPaint);
		}
		Date today = trim(new Date());
		int first = firstCell();
		int days = mMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
		for (int day = 1; day <= days; day++) {
			int cell = first + day - 1;
			float cx = cellW * (cell % 7 + 0.5f);
			// The +1.5 skips the header row and centres within the row; for example, cell 10 gives
			// column 3 and cy = cellH × 2.5.
			float cy = cellH * (cell / 7 + 1.5f);
			Date date = dayAt(day);
			if (isSelected(date)) {
				mPaint.setColor(Color.parseColor("#52a723"));
				canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.4f, mPaint);
				mPaint.setColor(Color.WHITE);
			} else if (date.equals(today)) {
				mPaint.setColor(Color.parseColor("#52a723"));
			} else {
				mPaint.setColor(Color.BLACK);
			}
			canvas.drawText(String.valueOf(day), cx, cy + textOffset, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			int col = (int) (event.getX() / (getWidth() / 7f));
			// The -1 drops the header row, so a tap there gives row -1 and is ignored.
			int row = (int) (event.getY() / (getHeight() / 7f)) - 1;
			// Inverts cell = first + day - 1 with cell = row×7 + col; for example, first 3 and a
			// tap at row 0, column 5 give day 3.
			int day = row * 7 + col - firstCell() + 1;
			if (row >= 0 && col < 7 && day >= 1
					&& day <= mMonth.getActualMaximum(Calendar.DAY_OF_MONTH)) {
				Date clickDate = dayAt(day);
				if (!mSelectMore) {
					mDownDate = clickDate;
					mUpDate = clickDate;
				} else if (!mPickUp || clickDate.before(mDownDate)) {
					mDownDate = clickDate;
					mUpDate = null;
					mPickUp = true;
				} else {
					mUpDate = clickDate;
					mPickUp = false;
				}
				invalidate();
				if (mListener != null) {
					mListener.OnItemClick(mDownDate, mUpDate, clickDate);
				}
			}
		}
		// Consuming every event keeps the gesture coming so the ACTION_UP arrives.
		return true;
	}

	public interface OnItemClickListener {
		void OnItemClick(Date downDate, Date upDate, Date clickDate);
	}
}
