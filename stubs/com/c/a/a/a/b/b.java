// Stands in for Universal Image Loader's HashCodeFileNameGenerator under its shrunk name com.c.a.a.a.b.b; is UIL 1.9.5's.
package com.c.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

public class b extends HashCodeFileNameGenerator {
}
