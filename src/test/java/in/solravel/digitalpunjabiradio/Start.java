package in.solravel.digitalpunjabiradio;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import in.solravel.digitalpunjabiradio.service.MusicService;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowStatFs;

import server.ContentServer;

/** The start command: the app as Android would launch it, on the content server stand-in's small data folder. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		ContentServer server = new ContentServer(new File("stubs/server/data"), 8089);
		server.start();
		System.setProperty("radio.server", server.baseUrl());
		// The device's part: its storage has room (400 MB free), so the app downloads station logos.
		ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 100000, 100000);
		Robolectric.buildService(MusicService.class).create();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		for (int i = 0; i < 500 && MainActivity.pageList.isEmpty(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		View root = activity.getWindow().getDecorView();
		print(root);
		// The first list's rows start the logo downloads; a list drawn once they are cached shows them.
		for (int i = 0; i < 500 && (activity.imageCache.get("p101.png") == null || activity.imageCache.get("p103.png") == null); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		// The user taps the Music genre, which shows its stations on the STATIONS tab.
		((ViewGroup) activity.findViewById(R.id.genres_list)).getChildAt(1).performClick();
		for (int i = 0; i < 500 && ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem() != 1; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		System.out.println("-- Music: STATIONS tab --");
		print(root);
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/start.png");
		server.stop();
	}

	private static void print(View view) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("screen: " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
		}
	}
}
