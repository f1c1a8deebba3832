/*
 * Caches a wallet row's four text views, plus a final reference to the adapter that made it.
 */
package com.selmeren.adapter;

import android.widget.TextView;

class MyWalletViewHolder {
	TextView mTvUse;
	TextView mTvNum;
	TextView mTvRegulation;
	TextView mTvDate;
	
	final MyWalletAdapter adapter;

	MyWalletViewHolder(MyWalletAdapter adapter) {
		this.adapter = adapter;
	}
}
