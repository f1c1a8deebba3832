package com.selmeren;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import backend.StandInServer;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The host's part: starts the app as a phone would (SplashActivity, in Robolectric) against the backend
 * stand-in, lets the clock run past the splash, prints the screen reached with its text and saves a PNG of
 * it as target/screen.png. Run: mvn -B test -Dtest=AppStart (with -Dserver.url=... to use a running stand-in).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {
	@Override
	public void startServer() throws Exception {
		// If server.url is already given, that server is used. Nothing is started here and server
		// stays null.
		if (System.getProperty("server.url", "").isEmpty()) {
			server = StandInServer.start(0);
			System.setProperty("server.url", server.url());
		}
	}

	@Override
	public void stopServer() throws Exception {
		if (server != null) {
			super.stopServer();
		}
	}

	@Test
	public void run() throws Exception {
		Activity shown = start();
		View root = shown.getWindow().getDecorView();
		// The window is laid out at a fixed 480×800, so the picture always has that size.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen reached: " + shown.getClass().getSimpleName());
		System.out.println("Text: " + screen(root));
		System.out.println("Picture: " + png.getAbsolutePath());
	}
}
