// Stands in for the Baidu map SDK's MapView: a plain view drawing the map's markers around its centre; a drag pans, a tap on a marker clicks it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws only markers and the own-position dot on a flat colour, with no map tiles or pinch zoom,
 * unlike the Baidu MapView.
 */
public class MapView extends View {

	private final BaiduMap map = new BaiduMap(this);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float density;
	private float downX;
	private float downY;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		density = getResources().getDisplayMetrics().density;
		setBackgroundColor(0xFFEDEAE2);
	}

	public BaiduMap getMap() {
		return map;
	}

	/**
	 * This is empty in this stub, while the Baidu MapView must be told of onDestroy so it can
	 * release the map.
	 */
	public void onDestroy() {
	}

	public void onPause() {
	}

	public void onResume() {
	}

	/** Pixels per degree of longitude; a degree of latitude is longer by 1 / cos(latitude). */
	private double scale() {
		return 256 * Math.pow(2, map.status.zoom) / 360 * density;
	}

	private float x(LatLng point) {
		return (float) (getWidth() / 2f + (point.longitude - map.status.target.longitude) * scale());
	}

	private float y(LatLng point) {
		return (float) (getHeight() / 2f - (point.latitude - map.status.target.latitude) * scale()
				/ Math.cos(Math.toRadians(map.status.target.latitude)));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int size = (int) (24 * density);
		for (Overlay overlay : map.overlays) {
			Marker marker = (Marker) overlay;
			Drawable icon = getResources().getDrawable(marker.icon.resourceId);
			int px = (int) x(marker.position);
			int py = (int) y(marker.position);
			icon.setBounds(px - size / 2, py - size, px + size / 2, py);
			icon.draw(canvas);
		}
		if (map.myLocationEnabled && map.myLocationData != null) {
			paint.setColor(Color.BLUE);
			LatLng own = new LatLng(map.myLocationData.latitude, map.myLocationData.longitude);
			// Own position is a fixed-size dot; accuracy and direction are not drawn, unlike on
			// the Baidu map.
			canvas.drawCircle(x(own), y(own), 6 * density, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
		} else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
			float dx = event.getX() - downX;
			float dy = event.getY() - downY;
			if (Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
				LatLng target = map.status.target;
				double latitude = target.latitude
						+ dy / scale() * Math.cos(Math.toRadians(target.latitude));
				map.moveTo(new MapStatus(new LatLng(latitude, target.longitude - dx / scale()), map.status.zoom));
			} else {
				click(event.getX(), event.getY());
			}
		}
		return true;
	}

	/** Clicks the marker last drawn under the point, if any. */
	private void click(float px, float py) {
		float size = 24 * density;
		List<Overlay> overlays = new ArrayList<Overlay>(map.overlays);
		for (int i = overlays.size() - 1; i >= 0; i--) {
			Marker marker = (Marker) overlays.get(i);
			float mx = x(marker.position);
			float my = y(marker.position);
			if (Math.abs(px - mx) <= size / 2 && py <= my && py >= my - size) {
				if (map.markerListener != null) {
					map.markerListener.onMarkerClick(marker);
				}
				return;
			}
		}
	}
}
