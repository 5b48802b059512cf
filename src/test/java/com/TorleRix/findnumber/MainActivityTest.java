/*
 * Drives the guessing game through its real views under Robolectric: each guess types text into
 * the field, clicks the button and reads the latest toast. Every test starts from a fresh activity
 * whose secret is pinned to 50. The tests cover try counting, the rating and hint bands at their
 * edges, the exit dialog, keeping tries across recreation, and the ad request.
 */
package com.TorleRix.findnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private ActivityController<MainActivity> controller;
	private MainActivity game;

	@Before
	public void start() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		game = controller.get();
		// setup() has already run onCreate, so the secret is overwritten afterwards. This keeps
		// every expected toast fixed.
		game.randNum = 50;
	}

	/**
	 * Returns the text of the latest toast, which is the one the click produced when it showed
	 * one.
	 */
	private String guess(String text) {
		game.et.setText(text);
		game.findViewById(R.id.imageButton1).performClick();
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void eighthWrongGuessRevealsNumberAndGivesFiveTries() {
		// Starting from 8 tries, seven wrong guesses leave count at 1. The eighth should reveal
		// the number, pick a new one and reset count to 5.
		for (int i = 0; i < 7; i++) {
			guess("1");
		}
		assertEquals("The number was 50. New number picked.", guess("1"));
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
		assertEquals(5, game.count);
	}

	@Test
	public void emptyOrNonNumberCostsNoTry() {
		assertEquals("Please provide an input Number.", guess(""));
		assertEquals("Please provide an input Number.", guess("abc"));
		// Both inputs are rejected before any try is spent, so count stays at its starting 8.
		assertEquals(8, game.count);
	}

	@Test
	public void backAsksBeforeLeaving() {
		game.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage());
		assertFalse(shadowOf(dialog).isCancelable());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The dialog's button handlers are drained through the main looper before isFinishing is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(game.isFinishing());
		game.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(game.isFinishing());
	}

	@Test
	public void triesLeftSurviveRecreation() {
		guess("60");
		// recreate() destroys the activity and builds a new one. One wrong guess drops count from
		// 8 to 7, and that 7 must reach the new instance.
		game = controller.recreate().get();
		assertEquals(7, game.count);
	}

	@Test
	public void bannerIsAskedForAnAd() {
		// The stub AdView writes "Ad" only inside loadAd, so this text proves an ad was requested.
		assertEquals("Ad", ((TextView) game.findViewById(R.id.adView)).getText().toString());
	}

	@Test
	public void ratingBandsAtTheirEdges() {
		// levels[tries - 1] is the expected rating when count is set to tries before a correct
		// guess. For example, count 6 gives "Genius", and counts 7 and 8 both give "Psychi". Each
		// win resets count to 8 and picks a new number from 1 to 100.
		String[] levels = { "below Average", "Average", "Average", "Smart", "Smart", "Genius", "Psychi", "Psychi" };
		for (int tries = 1; tries <= 8; tries++) {
			game.randNum = 50;
			game.count = tries;
			assertEquals("Correct & your level is " + levels[tries - 1] + ". New number picked.", guess("50"));
			assertEquals(8, game.count);
			assertTrue(game.randNum >= 1 && game.randNum <= 100);
		}
	}

	@Test
	public void hintBandsAtTheirEdges() {
		// With the secret at 50, the pairs probe each side of the boundaries at distances 5 and
		// 15. A guess of 55 is "a bit higher", 56 to 65 is "High" and 66 is "Too High", and the
		// lower side mirrors this. count is reset to 8 on every round, so each message reports 7
		// tries left and the field is cleared.
		String[][] hints = { { "55", "You guessed a bit higher number" }, { "56", "High number guessed" },
				{ "65", "High number guessed" }, { "66", "Too High number guessed" },
				{ "45", "You guessed a bit lower number" }, { "44", "Low number guessed" },
				{ "35", "Low number guessed" }, { "34", "Too Low number guessed" } };
		for (String[] hint : hints) {
			game.count = 8;
			assertEquals(hint[0], hint[1] + ", 7 tries left.", guess(hint[0]));
			assertEquals(7, game.count);
			assertEquals("", game.et.getText().toString());
		}
	}
}
