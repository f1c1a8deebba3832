// Stands in for the Baidu search SDK's PoiSearch: answers nearby searches from the places in pois.txt beside it.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

	private static List<PoiInfo> places;
	private OnGetPoiSearchResultListener listener;

	public static PoiSearch newInstance() {
		return new PoiSearch();
	}

	public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
		this.listener = listener;
	}

	/** Finds the places whose name holds the keyword within the radius of the centre; the listener hears on the main looper. */
	public boolean searchNearby(PoiNearbySearchOption option) {
		final List<PoiInfo> found = new ArrayList<PoiInfo>();
		for (PoiInfo place : places()) {
			if (place.name.contains(option.keyword) && metres(option.location, place.location) <= option.radius) {
				found.add(place);
			}
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.onGetPoiResult(new PoiResult(found));
				}
			}
		});
		return true;
	}

	/** Lets go of the listener; answers still on their way reach no one. */
	public void destroy() {
		listener = null;
	}

	/** Great-circle distance. */
	private static double metres(LatLng a, LatLng b) {
		double dLat = Math.toRadians(b.latitude - a.latitude);
		double dLng = Math.toRadians(b.longitude - a.longitude);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
				* Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}

	/** Lines of name|address|latitude|longitude; lines starting with # are comments. */
	private static synchronized List<PoiInfo> places() {
		if (places == null) {
			places = new ArrayList<PoiInfo>();
			try {
				BufferedReader in = new BufferedReader(new InputStreamReader(
						PoiSearch.class.getResourceAsStream("pois.txt"), "UTF-8"));
				for (String line; (line = in.readLine()) != null;) {
					if (!line.startsWith("#") && !line.trim().isEmpty()) {
						String[] f = line.split("\\|");
						PoiInfo place = new PoiInfo();
						place.name = f[0];
						place.address = f[1];
						place.location = new LatLng(Double.parseDouble(f[2]), Double.parseDouble(f[3]));
						places.add(place);
					}
				}
				in.close();
			} catch (Exception e) {
				throw new IllegalStateException("pois.txt unreadable", e);
			}
		}
		return places;
	}
}
