// Stands in for the android-wheel text adapter base (here named TextWheelAdapter): the items a wheel shows, as text.
package kankan.wheel.widget.adapter;

import android.content.Context;

public abstract class TextWheelAdapter {

	/** The wheel draws the texts itself, so the context is not needed here. */
	protected TextWheelAdapter(Context context) {
	}

	public abstract int getItemsCount();

	public abstract CharSequence getItemText(int index);
}
