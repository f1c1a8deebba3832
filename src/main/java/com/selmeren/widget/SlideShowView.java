/*
 * A FrameLayout carousel that builds its pages from a banner list fetched over HTTP. Constructing
 * it starts the POST request and a timer. The response fills mList and imageUrls, then initUI
 * inflates the layout, creates one image view and one dot per address, and attaches the adapter
 * and page listener. Every six seconds the timer thread advances currentItem and posts a message;
 * the handler then turns the page on the thread that built the view. Detaching from the window
 * shuts the timer down.
 */
package com.selmeren.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.selmeren.R;
import com.selmeren.util.CommonUtil;
import com.selmeren.util.Constans;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SlideShowView extends FrameLayout {

	// 轮播banner的数据
	List<Bannerbean> mList;
			
	// 轮播图的地址
	String[] imageUrls;

	// 自动轮播启用开关
	private static final boolean isAutoPlay = true;
	
	

	// 轮播条目的数据
	List<ImageView> imageViewsList;
	// 指示器的view类型的集合
	List<View> dotViewsList;

	/**
	 * Stays null until initUI runs after a response, which is why the timer task checks it.
	 */
	ViewPager viewPager;
	// 当前轮播页
	int currentItem = 0;

	Context context;
	
	// 定时任务
	private ScheduledExecutorService scheduledExecutorService;

	// Handler
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Runs on the thread whose Looper the no-argument Handler bound to, the one that
			// constructed the view, so the pager is never touched from the timer thread.
			viewPager.setCurrentItem(currentItem);
		}
	};

	public SlideShowView(Context context) {
		this(context, null);
	}

	public SlideShowView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlideShowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		// The request is only started here, so the timer starts before any pages exist and its
		// task skips runs until they do.
		initData();
		startPlay();
	}
	
	/**
	 * 初始化轮播banner的数据
	 */
	private void initData() {
		imageViewsList = new ArrayList<ImageView>();
		dotViewsList = new ArrayList<View>();

		GetListTask();
	}
	
	/**
	 * 初始化views
	 * 
	 * @param context
	 */
	final void initUI(Context context) {
		// Guards against a missing or empty address array, so no layout is inflated and viewPager
		// stays null.
		if (imageUrls == null || imageUrls.length == 0) {
			return;
		}
		LayoutInflater.from(context).inflate(R.layout.slideshow_content_layout, this, true);

		LinearLayout dotLayout = (LinearLayout) findViewById(R.id.dotLayout);
		dotLayout.removeAllViews();

		// 热点个数与图片特征
		for (int i = 0; i < imageUrls.length; i++) {
			ImageView view = new ImageView(context);
			view.setTag(imageUrls[i]);
			// Only the first image is stretched to fill its view; the others keep the default
			// scale type.
			if (i == 0) {
				view.setScaleType(ImageView.ScaleType.FIT_XY);
			}
			imageViewsList.add(view);

			ImageView dotView = new ImageView(context);
			// The first dot starts focused to match currentItem's initial value of 0.
			dotView.setBackgroundResource(i == 0 ? R.drawable.icon_dot_focus : R.drawable.icon_dot_normal);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// LayoutParams margins are in pixels, so the dots are 8 px apart.
			layoutParams.leftMargin = 4;
			layoutParams.rightMargin = 4;
			dotLayout.addView(dotView, layoutParams);
			dotViewsList.add(dotView);
		}

		viewPager = (ViewPager) findViewById(R.id.viewPager);
		viewPager.setFocusable(true);
		viewPager.setAdapter(new MyPagerAdapter(this));
		viewPager.setOnPageChangeListener(new MyPageChangeListener(this));

	}

	// 执行轮播图切换任务
	private void startPlay() {
		// The first run is 2 seconds after construction, then one run every 6 seconds; with a
		// single thread, runs never overlap.
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		scheduledExecutorService.scheduleAtFixedRate(new SlideShowTask(this), 2, 6,
				TimeUnit.SECONDS);
	}

	// 停止轮播图切换任务
	private void stopPlay() {
		// shutdown cancels the periodic task, and nothing here starts a new executor afterwards.
		scheduledExecutorService.shutdown();
	}

	// The carousel leaves the window with its screen.
	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stopPlay();
	}

	/**
	 * 获取列表数据
	 */
	public void GetListTask() {
		HttpUtils client = new HttpUtils();
		RequestParams params = new RequestParams();
		// An expiry of 0 means each call fetches the banner list again instead of using a cached
		// reply.
		client.configCurrentHttpCacheExpiry(0);

		params.addBodyParameter("city", CommonUtil.encode(Constans.CITY_NAME));
		String url = "https://driving-school.example/Mobile/CoachHome/bannerInfo";

		client.send(HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException error, String msg) {
				// A single empty address gives one placeholder page.
				imageUrls = new String[] { "" };
				initUI(context);
				CommonUtil.showToast(context, "*网络连接异常*");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String resultInfo = CommonUtil.fromtoJson(responseInfo.result);
				// If the converted result is null, initUI is never called and the carousel stays
				// empty.
				if (resultInfo != null) {
					JSONObject resultJson = JSON.parseObject(resultInfo,
							JSONObject.class);

					int resultCode = resultJson.getInteger("resultCode");
					String resultMsg = resultJson.getString("resultInfo");
					if (resultCode == 0) {
						Type type = new TypeToken<LinkedList<Bannerbean>>() {
						}.getType();

						Gson jsonParser = new Gson();

						// 从json中获取data节点下的列表数据并赋值给mList
						mList = jsonParser.fromJson(
								resultJson.getString("data"), type);

						String coachImgUrl = "";
						// Example: names "a.jpg" and "b.jpg" give "a.jpg,b.jpg,", and split drops
						// the trailing empty piece to yield two addresses; an empty list gives ""
						// and splits to one empty address.
						for (int i = 0; i < mList.size(); i++) {
							coachImgUrl += mList.get(i).name + ",";
						}
						imageUrls = coachImgUrl.split(",");
						initUI(context);
					} else {
						// A nonzero resultCode falls back to the same single placeholder page as a
						// network failure.
						imageUrls = new String[] { "" };
						initUI(context);
					}
				}
			}
		});

	}
}
