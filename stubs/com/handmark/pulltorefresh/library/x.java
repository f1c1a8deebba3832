// Stands in for Android-PullToRefresh's drawable ids (R.drawable, shrunk to com.handmark.pulltorefresh.library.x), taken from the app's resources.
package com.handmark.pulltorefresh.library;

public final class x {

	public static final int default_ptr_rotate = com.selmeren.R.drawable.default_ptr_rotate;
}
