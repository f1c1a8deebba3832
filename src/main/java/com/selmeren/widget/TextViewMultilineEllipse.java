/*
 * A TextView that, on its first draw, fixes its line count to what fits in its measured height.
 * When more than two lines fit, it keeps one fewer.
 */
package com.selmeren.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewMultilineEllipse extends TextView {
	
	private boolean calculatedLines = false;
	
	public TextViewMultilineEllipse(Context context) {
		super(context);
	}
	
	public TextViewMultilineEllipse(Context context, AttributeSet attrs) {
	    super(context, attrs);
	}
	
	public TextViewMultilineEllipse(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
	}
	
	private void calculateLines() {
		int totalHeight = this.getMeasuredHeight();
		// Example: a measured height of 100 and a line height of 20 give 5 lines, so setLines(4)
		// is called; 2 or fewer are kept as they are.
		int totalLines = (totalHeight / this.getLineHeight());
		if (totalLines > 2) {
		    this.setLines(totalLines - 1);
		}
		else {
			this.setLines(totalLines);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!calculatedLines) {
			calculateLines();
			// The flag limits the calculation to the first draw, so later size changes do not
			// recompute the line count.
			calculatedLines = true;
		}
		super.onDraw(canvas);
	}

}
