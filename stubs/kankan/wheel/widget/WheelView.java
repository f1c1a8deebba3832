// Stands in for android-wheel's WheelView: shows the adapter's items around the current one, which a vertical drag changes.
package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.adapter.TextWheelAdapter;

public class WheelView extends View {

	private final List<OnWheelChangedListener> listeners = new ArrayList<OnWheelChangedListener>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int itemHeight;
	private TextWheelAdapter adapter;
	private int visibleItems = 5;
	private int currentItem;
	private float downY;
	private float offset;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		itemHeight = (int) (36 * density);
		paint.setTextSize(16 * density);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	/** The current item stays as it is. */
	public void setViewAdapter(TextWheelAdapter adapter) {
		this.adapter = adapter;
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/** An index outside the adapter's items is ignored; a change is told to the listeners at once. */
	public void setCurrentItem(int index) {
		if (adapter == null || index < 0 || index >= adapter.getItemsCount() || index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		invalidate();
		for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(listeners)) {
			listener.onChanged(this, old, index);
		}
	}

	/** Adds a listener told of every change of the current item. */
	public void addChangingListener(OnWheelChangedListener listener) {
		listeners.add(listener);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(visibleItems * itemHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float centre = getHeight() / 2f;
		paint.setColor(0x22000000);
		canvas.drawRect(0, centre - itemHeight / 2f, getWidth(), centre + itemHeight / 2f, paint);
		if (adapter == null) {
			return;
		}
		float baseline = centre + offset - (paint.ascent() + paint.descent()) / 2;
		for (int i = -visibleItems / 2 - 1; i <= visibleItems / 2 + 1; i++) {
			int index = currentItem + i;
			CharSequence text = index >= 0 && index < adapter.getItemsCount() ? adapter.getItemText(index) : null;
			if (text != null) {
				paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
				canvas.drawText(text.toString(), getWidth() / 2f, baseline + i * itemHeight, paint);
			}
		}
	}

	/** Dragging moves the items with the finger; on release the item nearest the centre becomes current. */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			getParent().requestDisallowInterceptTouchEvent(true);
			break;
		case MotionEvent.ACTION_MOVE:
			offset = event.getY() - downY;
			invalidate();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int steps = Math.round((event.getY() - downY) / itemHeight);
			offset = 0;
			invalidate();
			if (adapter != null && adapter.getItemsCount() > 0) {
				setCurrentItem(Math.max(0, Math.min(adapter.getItemsCount() - 1, currentItem - steps)));
			}
			break;
		}
		return true;
	}
}
