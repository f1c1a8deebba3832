// Stands in for Universal Image Loader's DisplayImageOptions under its shrunk name com.c.a.b.d_2; wraps UIL 1.9.5's.
package com.c.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class d_2 {

	final DisplayImageOptions options;

	private d_2(DisplayImageOptions options) {
		this.options = options;
	}

	/** createSimple() */
	public static d_2 t() {
		return new d_2(DisplayImageOptions.createSimple());
	}
}
