/*
 * Caches a location row's name and address text views, tied to the adapter that created it.
 */
package com.selmeren.adapter;

import android.widget.TextView;

class LocationViewHolder {
	final LocationAdapter adapter;
	TextView name;
	TextView addr;
	
	LocationViewHolder(LocationAdapter locationAdapter) {
		this.adapter = locationAdapter;
	}
}
