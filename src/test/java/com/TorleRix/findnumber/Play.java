package com.TorleRix.findnumber;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start, under Robolectric, its host here: does the launcher's part, then types each
 * number of the "guesses" property into the game and taps the button. It asserts nothing.
 * mvn -q test -Dtest=Play -Dguesses="50 25 abc"
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Activity splash = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		Intent next;
		while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		System.out.println("The splash opened " + next.getComponent().getClassName());
		Activity game = start(next);
		for (String guess : System.getProperty("guesses", "").trim().split("\\s+")) {
			((EditText) game.findViewById(R.id.editText1)).setText(guess);
			game.findViewById(R.id.imageButton1).performClick();
			System.out.println(guess + ": " + ShadowToast.getTextOfLatestToast());
		}
	}

	static Activity start(Intent intent) throws ClassNotFoundException {
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class), intent).setup().get();
	}
}
