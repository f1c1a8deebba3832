// Stands in for Universal Image Loader's ImageLoaderConfiguration.Builder under its shrunk name com.c.a.b.h; hands on to UIL 1.9.5's.
package com.c.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

public class h {

	private final ImageLoaderConfiguration.Builder builder;

	public h(Context context) {
		builder = new ImageLoaderConfiguration.Builder(context);
	}

	/** memoryCacheExtraOptions */
	public h a(int maxWidth, int maxHeight) {
		builder.memoryCacheExtraOptions(maxWidth, maxHeight);
		return this;
	}

	/** diskCacheExtraOptions */
	public h a(int maxWidth, int maxHeight, BitmapProcessor processor) {
		builder.diskCacheExtraOptions(maxWidth, maxHeight, processor);
		return this;
	}

	/** threadPoolSize */
	public h a(int size) {
		builder.threadPoolSize(size);
		return this;
	}

	/** threadPriority */
	public h b(int priority) {
		builder.threadPriority(priority);
		return this;
	}

	/** tasksProcessingOrder */
	public h a(com.c.a.b.a.h type) {
		builder.tasksProcessingOrder(QueueProcessingType.valueOf(type.name()));
		return this;
	}

	/** denyCacheImageMultipleSizesInMemory */
	public h a() {
		builder.denyCacheImageMultipleSizesInMemory();
		return this;
	}

	/** memoryCache */
	public h a(com.c.a.a.b.a.b cache) {
		builder.memoryCache(cache);
		return this;
	}

	/** memoryCacheSize */
	public h c(int size) {
		builder.memoryCacheSize(size);
		return this;
	}

	/** memoryCacheSizePercentage */
	public h d(int percent) {
		builder.memoryCacheSizePercentage(percent);
		return this;
	}

	/** diskCacheSize */
	public h e(int size) {
		builder.diskCacheSize(size);
		return this;
	}

	/** diskCacheFileCount */
	public h f(int count) {
		builder.diskCacheFileCount(count);
		return this;
	}

	/** diskCacheFileNameGenerator */
	public h a(com.c.a.a.a.b.b generator) {
		builder.diskCacheFileNameGenerator(generator);
		return this;
	}

	/** imageDownloader */
	public h a(com.c.a.b.d.a downloader) {
		builder.imageDownloader(downloader);
		return this;
	}

	/** defaultDisplayImageOptions */
	public h a(d_2 options) {
		builder.defaultDisplayImageOptions(options.options);
		return this;
	}

	/** writeDebugLogs */
	public h b() {
		builder.writeDebugLogs();
		return this;
	}

	/** build */
	public g_2 c() {
		return new g_2(builder.build());
	}
}
