// Stands in for the Baidu map SDK's BaiduMap: the status, overlays and own position a MapView draws, and its listeners.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

	public interface OnMapStatusChangeListener {

		void onMapStatusChangeStart(MapStatus status);

		void onMapStatusChange(MapStatus status);

		void onMapStatusChangeFinish(MapStatus status);
	}

	public interface OnMarkerClickListener {

		boolean onMarkerClick(Marker marker);
	}

	final MapView view;
	final List<Overlay> overlays = new ArrayList<Overlay>();
	MapStatus status = new MapStatus(new LatLng(0, 0), 12);
	boolean myLocationEnabled;
	MyLocationData myLocationData;
	private OnMapStatusChangeListener statusListener;
	OnMarkerClickListener markerListener;

	BaiduMap(MapView view) {
		this.view = view;
	}

	public void setMyLocationEnabled(boolean enabled) {
		myLocationEnabled = enabled;
		view.invalidate();
	}

	public void setMyLocationData(MyLocationData data) {
		myLocationData = data;
		view.invalidate();
	}

	public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
		statusListener = listener;
	}

	public void setOnMarkerClickListener(OnMarkerClickListener listener) {
		markerListener = listener;
	}

	/**
	 * Jumps at once here, unlike the Baidu SDK, which animates the move.
	 */
	public void animateMapStatus(MapStatusUpdate update) {
		moveTo(update.status);
	}

	public void setMapStatus(MapStatusUpdate update) {
		moveTo(update.status);
	}

	public Overlay addOverlay(OverlayOptions options) {
		Overlay overlay = options.create(this);
		overlays.add(overlay);
		view.invalidate();
		return overlay;
	}

	/** Whether set by the code or panned by the user, the listener hears of a move afterwards on the main looper. */
	void moveTo(final MapStatus next) {
		status = next;
		view.invalidate();
		final OnMapStatusChangeListener listener = statusListener;
		if (listener != null) {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					listener.onMapStatusChangeStart(next);
					listener.onMapStatusChange(next);
					listener.onMapStatusChangeFinish(next);
				}
			});
		}
	}
}
