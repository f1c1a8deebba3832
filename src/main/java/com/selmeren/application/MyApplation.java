/*
 * Application subclass that runs once per process before any activity starts. Its constructor
 * stores itself in a static field, so getContext can return the application context from code that
 * has no Context of its own. onCreate then sets up the image loader, initializes the map SDK and
 * starts a location request, in that order.
 */
package com.selmeren.application;

import android.app.Application;
import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.selmeren.util.Constans;
import com.selmeren.util.LocationUtil;

import java.io.File;

public class MyApplation extends Application {

	/**
	 * This is set in the constructor, so it is non-null once the framework has created the
	 * Application object.
	 */
	public static MyApplation instance;

	public MyApplation() {
		instance = this;
	}

	public static Context getContext() {
		return instance;
	}

	public void initImageLoader() {

		File cacheDir = new File(Constans.IMAGE_CACHE_PATH); 
		// Decoded images are capped at 480x800 and kept in a 2 MB LRU memory cache, with one size
		// kept per URI. The disk cache holds at most 50 MB or 100 files, named by hash code under
		// the cache directory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(instance)
				.memoryCacheExtraOptions(480, 800) // max width, max height，即保存的每个缓存文件的最大长宽
				.diskCacheExtraOptions(480, 800, null)
				// Can slow ImageLoader, use it carefully (Better don't use it)设置缓存的详细信息，最好不要设置这个
				.threadPoolSize(3)
				// 线程池内加载的数量
				.threadPriority(4)
				.tasksProcessingOrder(QueueProcessingType.FIFO)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new LruMemoryCache(2 * 1024 * 1024)).memoryCacheSize(2 * 1024 * 1024)
				.memoryCacheSizePercentage(13)
				.diskCacheSize(50 * 1024 * 1024)
				// 缓存到文件的最大数量
				.diskCacheFileCount(100)
				.diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
				.imageDownloader(new BaseImageDownloader(instance))
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple()).writeDebugLogs().build();
		// ImageLoader is a process-wide singleton, so this init must run before any screen asks it
		// to display an image.
		ImageLoader.getInstance().init(config);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initImageLoader();
		// The map SDK is given the application context before any map view is created.
		SDKInitializer.initialize(this);
		// The LocationUtil instance is not stored, so nothing in this class reads the location
		// result.
		new LocationUtil(this).getLocationNow();
	}

}
