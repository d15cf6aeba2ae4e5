// Stand-in for the Android host: runs the app under Robolectric as the launcher would and reports its screen.
package com.pellevo.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pellevo.activity.start.WelcomeActiviy;
import com.pellevo.server.HospitalServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start: with the replacement server (the one that -Dhospital.server names, else one started here),
 * launches WelcomeActiviy, lets the splash's 3 s pass, follows the screens it opens, and prints the activity on top,
 * its visible texts and the path of a PNG of its window (-Dstart.png, default target/start.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
	protected Activity top;

	public static void main(String[] args) {
		System.exit(JUnitCore.runClasses(StartProgram.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void start() throws Exception {
		if (System.getProperty(HospitalServer.PROPERTY) == null) {
			System.setProperty(HospitalServer.PROPERTY, HospitalServer.start(0).getBaseUrl());
		}
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		top = Robolectric.buildActivity(WelcomeActiviy.class, launcher).setup().get();
		for (int i = 0; i < 40; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next == null) {
				next = shadowOf(top).getNextStartedActivity();
			}
			if (next != null) {
				top = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			}
		}
		View root = top.getWindow().getDecorView();
		List<String> texts = new ArrayList<String>();
		collectTexts(root, texts);
		File png = new File(System.getProperty("start.png", "target/start.png"));
		png.getParentFile().mkdirs();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		FileOutputStream out = new FileOutputStream(png);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("activity: " + top.getClass().getName());
		System.out.println("texts: " + texts);
		System.out.println("screen: " + png.getAbsolutePath());
	}

	private static void collectTexts(View view, List<String> texts) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collectTexts(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
