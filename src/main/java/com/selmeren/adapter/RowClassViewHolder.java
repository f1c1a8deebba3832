/*
 * Caches a schedule row's date view and its six slot views, with a final reference to the adapter
 * that created it.
 */
package com.selmeren.adapter;

import android.widget.TextView;

class RowClassViewHolder {
	TextView day;
	TextView morningClass2;
	TextView morningClass3;
	TextView noonClass2;
	TextView noonClass3;
	TextView nightClass2;
	TextView nightClass3;

	final RowClassAdapter adapter;

	RowClassViewHolder(RowClassAdapter adapter) {
		this.adapter = adapter;
	}
}
