// Stands in for Universal Image Loader's ImageLoader under its shrunk name com.c.a.b.f_2; hands on to UIL 1.9.5.
package com.c.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class f_2 {

	private static final f_2 instance = new f_2();

	public static f_2 a() {
		return instance;
	}

	public void a(g_2 config) {
		ImageLoader.getInstance().init(config.configuration);
	}

	public void a(String uri, ImageView view) {
		ImageLoader.getInstance().displayImage(uri, view);
	}

	public void a(String uri, ImageView view, d_2 options) {
		ImageLoader.getInstance().displayImage(uri, view, options == null ? null : options.options);
	}
}
