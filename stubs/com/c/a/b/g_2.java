// Stands in for Universal Image Loader's ImageLoaderConfiguration under its shrunk name com.c.a.b.g_2; wraps UIL 1.9.5's.
package com.c.a.b;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class g_2 {

	final ImageLoaderConfiguration configuration;

	g_2(ImageLoaderConfiguration configuration) {
		this.configuration = configuration;
	}
}
