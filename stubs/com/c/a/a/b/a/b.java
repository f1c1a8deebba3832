// Stands in for Universal Image Loader's LruMemoryCache under its shrunk name com.c.a.a.b.a.b; is UIL 1.9.5's.
package com.c.a.a.b.a;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;

public class b extends LruMemoryCache {

	public b(int maxSize) {
		super(maxSize);
	}
}
