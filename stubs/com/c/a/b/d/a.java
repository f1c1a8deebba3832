// Stands in for Universal Image Loader's BaseImageDownloader under its shrunk name com.c.a.b.d.a; is UIL 1.9.5's.
package com.c.a.b.d;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

public class a extends BaseImageDownloader {

	public a(Context context) {
		super(context);
	}
}
