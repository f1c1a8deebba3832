package com.selmeren.application;

import android.app.Application;
import android.content.Context;

import com.baidu.mapapi.SDKInitializer;
import com.c.a.a.a.b.b;
import com.c.a.b.a.h;
import com.c.a.b.d.a;
import com.c.a.b.d_2;
import com.c.a.b.f_2;
import com.c.a.b.g_2;
import com.selmeren.util.Constans;
import com.selmeren.util.LocationUtil;

import java.io.File;

public class MyApplation extends Application {

	public static MyApplation instance;

	public MyApplation() {
		instance = this;
	}

	public static Context getContext() {
		return instance;
	}

	public void initImageLoader() {

		File cacheDir = new File(Constans.IMAGE_CACHE_PATH); 
		g_2 config = new com.c.a.b.h(instance)
				.a(480, 800) // max width, max height，即保存的每个缓存文件的最大长宽
				.a(480, 800, null)
				// Can slow ImageLoader, use it carefully (Better don't use it)设置缓存的详细信息，最好不要设置这个
				.a(3)
				// 线程池内加载的数量
				.b(4)
				.a(h.FIFO)
				.a()
				.a(new com.c.a.a.b.a.b(2 * 1024 * 1024)).c(2 * 1024 * 1024)
				.d(13)
				.e(50 * 1024 * 1024)
				// 缓存到文件的最大数量
				.f(100)
				.a(new b())
				.a(new a(instance))
				.a(d_2.t()).b().c();
		f_2.a().a(config);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initImageLoader();
		SDKInitializer.initialize(this);
		new LocationUtil(this).getLocationNow();
	}

}
