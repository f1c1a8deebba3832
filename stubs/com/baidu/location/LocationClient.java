// Stands in for the Baidu location SDK's LocationClient: the device's fixes come from system properties location.* (see report()).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option = new LocationClientOption();
	private boolean started;

	private final Runnable fix = new Runnable() {
		@Override
		public void run() {
			report();
		}
	};

	private final Runnable scan = new Runnable() {
		@Override
		public void run() {
			report();
			if (option.scanSpan >= 1000) {
				handler.postDelayed(this, option.scanSpan);
			}
		}
	};

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	/** Reports a fix on the main looper, then one every scan span until stop(). */
	public void start() {
		started = true;
		handler.post(scan);
	}

	public void stop() {
		started = false;
		handler.removeCallbacksAndMessages(null);
	}

	/** Reports one more fix on the main looper; answers 1 when the client is not started, else 0. */
	public int requestLocation() {
		if (!started) {
			return 1;
		}
		// Never answers 2 (no listener) or 6 (asked too soon), unlike the Baidu SDK.
		handler.post(fix);
		return 0;
	}

	/**
	 * A fix from the system properties location.lat, location.lng, location.radius (metres) and, when the option asks for
	 * the address, location.province, location.city and location.district; the defaults are a point in Hangzhou.
	 */
	private void report() {
		boolean address = option.needAddress;
		BDLocation location = new BDLocation(
				Double.parseDouble(System.getProperty("location.lat", "30.2741")),
				Double.parseDouble(System.getProperty("location.lng", "120.1301")),
				Float.parseFloat(System.getProperty("location.radius", "30")),
				address ? System.getProperty("location.province", "浙江省") : null,
				address ? System.getProperty("location.city", "杭州市") : null,
				address ? System.getProperty("location.district", "西湖区") : null);
		for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
			listener.onReceiveLocation(location);
		}
	}
}
