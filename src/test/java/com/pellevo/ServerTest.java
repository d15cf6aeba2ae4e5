package com.pellevo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.common.constants.Constants;
import com.pellevo.appNet.parameters.in.LoingUserBean;
import com.pellevo.server.HospitalServer;
import com.pellevo.utile.JsonUtile;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the app's tests: one replacement server per run, with hospital.server pointing Constants at it
 * before the app loads. waitFor idles the main looper while the network thread answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
	protected static final HospitalServer server;

	static {
		try {
			server = HospitalServer.start(0);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		System.setProperty(HospitalServer.PROPERTY, server.getBaseUrl());
	}

	/** Runs the main looper until the condition holds (10 s at most). */
	protected static void waitFor(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 10000;
		try {
			while (!condition.call()) {
				if (System.currentTimeMillis() > end) {
					fail("condition not reached");
				}
				Thread.sleep(20);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Logs the seed user (phone 13800000000) in, as a successful login leaves the app. */
	protected static LoingUserBean login() {
		Map<String, Object> user = server.store.userByPhone("13800000000");
		Constants.setToken(server.store.newToken(user));
		LoingUserBean bean = JsonUtile.json2Obj(JsonUtile.obj2Json(user), LoingUserBean.class);
		((MainApplication) RuntimeEnvironment.getApplication()).setUser(bean);
		return bean;
	}

	/** The next screen that the app started (ActivityUtile starts from the application context). */
	protected static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}
}
