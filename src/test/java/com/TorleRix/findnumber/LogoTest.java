/*
 * Checks the splash screen that the launcher opens. Setup starts the Logo activity from the app's
 * own launch intent. The main looper is then idled repeatedly until Logo hands over to
 * MainActivity, and Logo must be finishing once it is paused and stopped. A second test stops the
 * splash early and expects no game to open.
 */
package com.TorleRix.findnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LogoTest {

	@Test
	public void launcherOpensSplashThenGame() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(Logo.class.getName(), launch.getComponent().getClassName());
		ActivityController<Logo> controller = Robolectric.buildActivity(Logo.class, launch).setup();
		Logo logo = controller.get();
		assertEquals(View.INVISIBLE, logo.findViewById(R.id.progress_bar).getVisibility());
		Intent next = null;
		// Polls at most 100 times at 100 ms, about ten seconds. The main looper is idled each
		// round so that work Logo posts to the UI thread can run and start the next activity.
		for (int i = 0; i < 100 && next == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(logo).getNextStartedActivity();
		}
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		controller.pause().stop();
		assertTrue(logo.isFinishing());
	}

	@Test
	public void leavingTheSplashOpensNoGame() throws Exception {
		ActivityController<Logo> controller = Robolectric.buildActivity(Logo.class).setup();
		controller.pause().stop();
		// Waits for Logo's progressStatus to reach 10, then sleeps a little longer and drains the
		// looper. This gives any late hand-off the chance to fire before asserting that none
		// happened.
		while (controller.get().progressStatus < 10)
			Thread.sleep(100);
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}
}
