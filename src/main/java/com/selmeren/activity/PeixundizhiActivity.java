/*
 * Lets the user pick a nearby place on a Baidu map and hands it back as the activity result. The
 * first location fix centres the map, creates the POI searcher and a 1000 m nearby-search option,
 * and starts a rotation through preset keywords. Each keyword's results become map markers and
 * list rows, and addData then moves on to the next keyword. Panning the map moves the search
 * centre and stamps startTime. A single background thread calls research two seconds after the
 * latest pan, which clears the list and markers and restarts the rotation. Typing a keyword runs
 * one search in place of the rotation. Picking a row returns its LocationBean through returnLoc.
 */
package com.selmeren.activity;

import com.selmeren.R;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.selmeren.adapter.LocationAdapter;
import com.selmeren.bean.LocationBean;
import com.selmeren.view.PeixundizhiView;

import java.util.ArrayList;
import java.util.List;

public class PeixundizhiActivity extends BaseActivity implements
		OnGetPoiSearchResultListener {

	MapView mapView;
	BaiduMap map;
	ArrayList<LocationBean> poiinfo;
	ArrayList<Overlay> overlays;
	/**
	 * Index into key of the next preset keyword to search; any value at or past key.length ends
	 * the rotation.
	 */
	int cur;
	/**
	 * Preset keywords, searched one after another around the same centre with one nearby search
	 * each.
	 */
	final private String key[] = new String[] { "小区", "公司", "大厦",
			"大楼" };
	ListView loc;
	ListView loc1;
	protected LocationAdapter adpter;
	protected Marker lastMarker;
	private Thread timer;
	/**
	 * Set by a marker tap so that the map animation the tap starts does not trigger a new search;
	 * the next map-status finish clears it.
	 */
	protected boolean noflesh;
	protected BitmapDescriptor mMarker1;
	LocationClient mLocClient;
	protected String city;
	protected String province;
	protected String district;
	/**
	 * Shared by every search: the map pans move its centre and each search swaps its keyword. It
	 * stays null until the first fix.
	 */
	protected PoiNearbySearchOption option;
	PoiSearch mPoiSearch;
	private BitmapDescriptor mIconLocation;

	private PeixundizhiView mView;
	private Handler handler = new Handler();
	private TextView input;
	private TextView text;
	/**
	 * Volatile so the timer thread sees the write made in onDestroy and leaves its loop.
	 */
	volatile boolean finish;
	BitmapDescriptor mMarker;
	LocationBean curLoc;
	/**
	 * End time of the latest pan, written on the main thread and read and reset by the timer
	 * thread; 0 means no research is pending.
	 */
	volatile long startTime;
	/**
	 * 0 shows container with the loc list, 1 shows container1 with loc1; addData also uses it to
	 * pick which list gets the adapter.
	 */
	int page;

	/**
	 * Runs on the main thread via the handler because the adapter and list views are touched; an
	 * empty batch posts nothing and goes on to the next keyword at once.
	 */
	private void addData(ArrayList<LocationBean> locations) {
		if (locations.size() != 0) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					// The adapter is rebuilt lazily after research or search has set it to null;
					// choosing a row returns that place straight away.
					if (adpter == null) {
						adpter = new LocationAdapter(
								PeixundizhiActivity.this,
								new LocationAdapter.Selected() {
									@Override
									public void onSelected(
											LocationBean loc) {
										returnLoc(loc);
									}
								});
					}
					for (int i = 0; i < locations.size(); i++) {
						adpter.add(locations.get(i));
					}
					if (page == 1) {
						loc1.setAdapter(adpter);
					} else {
						loc.setAdapter(adpter);
					}
					// Moving to the next keyword once this batch is listed.
					cur++;
					searchNext();
				}
			});
		} else {
			cur++;
			searchNext();
		}
	}

	/**
	 * Packs the chosen place under "loc" into the result with code 1 and closes the screen.
	 */
	final void returnLoc(LocationBean loc) {
		Intent data = new Intent();
		Bundle bun = new Bundle();
		bun.putSerializable("loc", loc);
		data.putExtras(bun);
		super.setResult(1, data);
		finish();
	}

	public int getPage() {
		return page;
	}

	@Override
	public void initView() {
		mTvTitle.setText("选择地址");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_peixundizhi);
		loc = (ListView) findViewById(R.id.loc);
		loc1 = (ListView) findViewById(R.id.loc1);
		text = (TextView) findViewById(R.id.text);
		text.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setPage(1);
			}
		});
		input = (TextView) findViewById(R.id.input);
		input.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				boolean rtn = false;
				// Only an Enter key event starts a search; editor actions that arrive with a null
				// event return false, so the editor handles them itself.
				if (event != null
						&& (event.getKeyCode() == KeyEvent.KEYCODE_NUMPAD_ENTER
						|| event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					search(v.getText().toString());
					rtn = true;
				}
				return rtn;
			}
		});
		mapView = (MapView) super.findViewById(R.id.bmapView);
		map = mapView.getMap();
		map.setMyLocationEnabled(false);
		map.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
			public void onMapStatusChangeStart(MapStatus status) {
			}

			public void onMapStatusChange(MapStatus status) {
			}

			public void onMapStatusChangeFinish(MapStatus status) {
				// Example: after a marker tap, noflesh is true, so the animation that tap starts
				// only clears the flag and does not search.
				if (noflesh) {
					noflesh = false;
				} else if (option != null) {
					// A plain pan moves the search centre to the new map centre and restarts the
					// two-second wait before research.
					option.location(status.target);
					startTime = System.currentTimeMillis();
					startTimer();
				}
			}
		});
		map.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

			@Override
			public boolean onMarkerClick(Marker marker) {
				noflesh = true;
				if (mMarker1 == null) {
					mMarker1 = BitmapDescriptorFactory
							.fromResource(R.drawable.mapred);
				}
				// The previously tapped marker goes back to the mMarker icon, so at most one
				// marker shows mMarker1 at a time.
				if (lastMarker != null) {
					lastMarker.setIcon(mMarker);
				}
				marker.setIcon(mMarker1);
				Bundle bun = marker.getExtraInfo();
				// The bean that onGetPoiResult stored under "poi" when it created this marker.
				curLoc = (LocationBean) bun.get("poi");
				LatLng center = new LatLng(curLoc.latitude,
						curLoc.longitude);
				MapStatusUpdate update = MapStatusUpdateFactory
						.newMapStatus(new MapStatus.Builder()
								.target(center).zoom(16).build());
				map.animateMapStatus(update);
				lastMarker = marker;
				// Returning true marks the tap as handled.
				return true;
			}
		});
		mLocClient = new LocationClient(this);
		mLocClient.registerLocationListener(new BDLocationListener() {
			private boolean isFirstLoc = true;

			@Override
			public void onReceiveLocation(BDLocation location) {
				if (location == null || mapView == null)
					return;
				city = location.getCity();
				// Drops a trailing '市', so e.g. "北京市" becomes "北京"; province does the same with '省'.
				if (city != null && city.endsWith("市")) {
					city = city.substring(0, city.length() - 1);
				}
				province = location.getProvince();
				if (province != null && province.endsWith("省")) {
					province = province.substring(0,
							province.length() - 1);
				}
				district = location.getDistrict();
				// Later fixes only refresh city, province and district; the map and search setup
				// happen once.
				if (isFirstLoc) {
					isFirstLoc = false;
					MyLocationData locData = new MyLocationData.Builder()
							.accuracy(location.getRadius())
							.direction(100)
							.latitude(location.getLatitude())
							.longitude(location.getLongitude()).build();
					map.setMyLocationData(locData);
					isFirstLoc = false;
					LatLng center = new LatLng(location.getLatitude(),
							location.getLongitude());
					MapStatusUpdate update = MapStatusUpdateFactory
							.newLatLngZoom(center, 16);
					map.animateMapStatus(update);
					MapStatusUpdate update2 = MapStatusUpdateFactory
							.newMapStatus(new MapStatus.Builder()
									.target(center).zoom(16).build());
					map.setMapStatus(update2);
					mLocClient.requestLocation();
					mPoiSearch = PoiSearch.newInstance();
					mPoiSearch
							.setOnGetPoiSearchResultListener(PeixundizhiActivity.this);
					// The search option exists only after the first fix; pans, searches and Enter
					// before it arrive search nothing.
					option = new PoiNearbySearchOption();
					option.location(
							new LatLng(location.getLatitude(), location
									.getLongitude())).radius(1000);
					// Starts the keyword rotation with cur still 0.
					searchNext();
				}
			}
		});
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		// Asks for a fresh fix every 1000 ms, so the place names that tag new results keep up with
		// the device.
		option.setScanSpan(1000);
		option.setIsNeedAddress(true);
		mLocClient.setLocOption(option);
		mLocClient.start();
		mLocClient.requestLocation();

		mView = new PeixundizhiView(PeixundizhiActivity.this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
		mLocClient.stop();
		// Lets the timer thread's loop end on its next check.
		finish = true;
		// Searches still queued go with the screen, and the searcher lets go of it.
		handler.removeCallbacksAndMessages(null);
		if (mPoiSearch != null) {
			mPoiSearch.destroy();
		}
	}

	@Override
	public void onGetPoiDetailResult(PoiDetailResult result) {

	}

	@Override
	public void onGetPoiResult(PoiResult result) {
		try {
			// On a null result or POI list addData is not reached, so the rotation does not
			// advance to the next keyword.
			if (result == null || map == null) {
				return;
			}
			List<PoiInfo> infos = result.getAllPoi();
			if (infos == null) {
				return;
			}
			if (mMarker == null) {
				mMarker = BitmapDescriptorFactory
						.fromResource(R.drawable.mapblue);
			}
			if (poiinfo == null) {
				poiinfo = new ArrayList<LocationBean>();
				overlays = new ArrayList<Overlay>();
			}
			ArrayList<LocationBean> temp = new ArrayList<LocationBean>();
			// Each POI becomes a LocationBean tagged with the latest city, district and province,
			// plus a marker carrying that bean in its extra info.
			for (int i = 0; i < infos.size(); i++) {
				PoiInfo info = infos.get(i);
				LocationBean loc = new LocationBean();
				loc.latitude = info.location.latitude;
				loc.longitude = info.location.longitude;
				loc.adddress = info.address;
				loc.name = info.name;
				loc.city = city;
				loc.district = district;
				loc.province = province;
				poiinfo.add(loc);
				temp.add(loc);
				MarkerOptions options = new MarkerOptions()
						.position(info.location).icon(mMarker).zIndex(5);
				Overlay overlay = map.addOverlay(options);
				overlays.add(overlay);
				Bundle bun = new Bundle();
				bun.putSerializable("poi", loc);
				((Marker) overlay).setExtraInfo(bun);
			}
			// Only this batch goes to the list; poiinfo keeps everything found since the last
			// reset.
			addData(temp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = true;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back on page 1 returns to page 0, which reruns the search; on page 0 it closes the
			// screen. Back is always consumed.
			if (page == 1) {
				setPage(0);
			} else {
				finish();
			}
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	/**
	 * Posted to the main thread so the timer thread can call it. It clears the list, markers and
	 * cur, then restarts the rotation from the first keyword around the current option centre.
	 */
	protected void research() {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (adpter != null) {
					adpter.removeAll();
				}
				cur = 0;
				adpter = null;
				poiinfo = null;
				if (overlays != null) {
					for (Overlay ov : overlays) {
						ov.remove();
					}
				}
				searchNext();
			}
		});
	}

	protected void search(String key) {
		// Empty input, or a search before the first fix has created option, does nothing.
		if (key == null || key.length() == 0 || option == null) {
			return;
		}
		if (adpter != null) {
			adpter.removeAll();
		}
		cur = this.key.length;
		adpter = null;
		poiinfo = null;
		if (overlays != null) {
			for (Overlay ov : overlays) {
				ov.remove();
			}
		}
		// A typed keyword replaces the rotation for this one search; cur is past the preset
		// keywords, so its results chain on into none of them.
		option.keyword(key);
		mPoiSearch.searchNearby(option);
	}

	protected void searchNext() {
		// Does nothing once cur reaches key.length or before the first fix; results arrive later
		// in onGetPoiResult, which leads back here through addData.
		if (cur < key.length && option != null) {
			option.keyword(key[cur]);
			mPoiSearch.searchNearby(option);
		}
	}

	@Override
	public void setOnClick(View.OnClickListener listener) {
		super.setOnClick(listener);
	}

	/**
	 * Page 1 shows the current results in loc1 without searching again; any other value shows the
	 * map page and starts a fresh research.
	 */
	public void setPage(int page) {
		this.page = page;
		if (page == 1) {
			loc1.setAdapter(adpter);
			findViewById(R.id.container).setVisibility(View.INVISIBLE);
			findViewById(R.id.container1).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.container).setVisibility(View.VISIBLE);
			findViewById(R.id.container1).setVisibility(View.INVISIBLE);
			research();
		}
	}

	/**
	 * Creates at most one polling thread, on the first pan, and it runs until finish is set.
	 */
	protected void startTimer() {
		if (timer == null) {
			timer = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						while (!finish) {
							if (startTime > 0) {
								// Example: pans that end at t and t+1500 ms set startTime to
								// t+1500, so research runs near t+3500 and resetting to 0 makes it
								// run once.
								if (System.currentTimeMillis() - startTime >= 2000) {
									research();
									startTime = 0;
								}
							}
							Thread.sleep(100);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			timer.start();
		}
	}
}
