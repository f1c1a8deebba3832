// Stands in for Android-PullToRefresh's Mode as its loading layouts take it (shrunk to com.handmark.pulltorefresh.library.j): the end a layout sits at.
package com.handmark.pulltorefresh.library;

public enum j {
	PULL_FROM_START, PULL_FROM_END
}
