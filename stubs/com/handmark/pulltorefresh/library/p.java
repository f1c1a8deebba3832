// Stands in for Android-PullToRefresh's Orientation (shrunk to com.handmark.pulltorefresh.library.p).
package com.handmark.pulltorefresh.library;

public enum p {
	VERTICAL
}
