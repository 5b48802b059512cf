/*
 * Runs a number-guessing game: onCreate loads a banner ad, picks a secret number and wires the
 * image button to onClick. Each click parses the text field and either grades a correct guess by
 * the tries left or counts down a miss and says how far off it was. It then shows one centred
 * toast and clears the field. The tries left survive recreation through the saved instance state,
 * while the secret number is picked anew in onCreate.
 */
package com.TorleRix.findnumber;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

@SuppressWarnings("deprecation")
public class MainActivity extends Activity implements OnClickListener {

	public EditText et;
	public ImageButton img_btn;
	public int randNum;
	String tries_key;
	/**
	 * Tries left in the round; a correct guess resets it to 8, running out resets it to 5.
	 */
	public int count = 8;

	@SuppressLint("LongLogTag")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		AdView adView = (AdView) this.findViewById(R.id.adView);
		final AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// Math.random() lies in [0,1), so after truncation this yields 1 to 100; for example 0.999
		// gives 100.9, cast to 100, and 0.0 gives 1.
		randNum = (int) (Math.random() * 100 + 1);
		et = (EditText) findViewById(R.id.editText1);
		img_btn = (ImageButton) findViewById(R.id.imageButton1);
		img_btn.setOnClickListener(this);
	}

	@SuppressLint("ShowToast")
	@Override
	public void onClick(View v) {
		// create a Toast object
		final Toast toast = Toast.makeText(MainActivity.this, "",
				Toast.LENGTH_SHORT);
		// One toast is built per click, and whichever branch below matches fills in its text.
		toast.setGravity(Gravity.CENTER, 0, 0);
		if (et.getText().toString() != null) {
			try {
				// A correct guess is graded by the tries left: 8 or 7 Psychi, 6 Genius, 5 or 4
				// Smart, 3 or 2 Average, 1 below Average; each grade picks a new number and
				// restores 8 tries.
				if (Integer.parseInt(et.getText().toString()) == randNum
						&& count >= 7 && count <= 8) {
					toast.setText("Correct & your level is Psychi. New number picked.");
					randNum = (int) (Math.random() * 100 + 1);
					count = 8;
				} else if (Integer.parseInt(et.getText().toString()) == randNum
						&& count > 5 && count <= 6) {
					toast.setText("Correct & your level is Genius. New number picked.");
					randNum = (int) (Math.random() * 100 + 1);
					count = 8;
				} else if (Integer.parseInt(et.getText().toString()) == randNum
						&& count >= 4 && count <= 5) {
					toast.setText("Correct & your level is Smart. New number picked.");
					randNum = (int) (Math.random() * 100 + 1);
					count = 8;
				} else if (Integer.parseInt(et.getText().toString()) == randNum
						&& count >= 2 && count <= 3) {
					toast.setText("Correct & your level is Average. New number picked.");
					randNum = (int) (Math.random() * 100 + 1);
					count = 8;
				} else if (Integer.parseInt(et.getText().toString()) == randNum
						&& count >= 1 && count < 2) {
					toast.setText("Correct & your level is below Average. New number picked.");
					randNum = (int) (Math.random() * 100 + 1);
					count = 8;
				} else if (Integer.parseInt(et.getText().toString()) > randNum
						&& (Integer.parseInt(et.getText().toString()) - randNum) > 5
						&& (Integer.parseInt(et.getText().toString()) - randNum) <= 15) {
					// A miss costs one try, and the message depends on the distance: 1 to 5 away
					// is a bit, 6 to 15 is plain, over 15 is Too; for example secret 40 and guess
					// 52 is 12 above, so it reads High number guessed and count drops from 8 to 7.
					count = count - 1;
					toast.setText("High number guessed, " + count
							+ " tries left.");
				} else if (Integer.parseInt(et.getText().toString()) > randNum
						&& (Integer.parseInt(et.getText().toString()) - randNum) <= 5) {
					count = count - 1;
					toast.setText("You guessed a bit higher number, " + count
							+ " tries left.");
				} else if (Integer.parseInt(et.getText().toString()) > randNum
						&& (Integer.parseInt(et.getText().toString()) - randNum) > 15) {
					count = count - 1;
					toast.setText("Too High number guessed, " + count
							+ " tries left.");
				} else if (Integer.parseInt(et.getText().toString()) < randNum
						&& (randNum - Integer.parseInt(et.getText().toString())) <= 15
						&& (randNum - Integer.parseInt(et.getText().toString())) > 5) {
					count = count - 1;
					toast.setText("Low number guessed, " + count
							+ " tries left.");
				} else if (Integer.parseInt(et.getText().toString()) < randNum
						&& (randNum - Integer.parseInt(et.getText().toString())) <= 5) {
					count = count - 1;
					toast.setText("You guessed a bit lower number, " + count
							+ " tries left.");
				} else if (Integer.parseInt(et.getText().toString()) < randNum
						&& (randNum - Integer.parseInt(et.getText().toString())) > 15) {
					count = count - 1;
					toast.setText("Too Low number guessed, " + count
							+ " tries left.");
				}
				// The try that brings count to 0 overwrites the miss message with the secret,
				// shows it longer, and starts a new round with 5 tries.
				if (count == 0) {
					toast.setDuration(Toast.LENGTH_LONG);
					toast.setText("The number was " + randNum
							+ ". New number picked.");
					randNum = (int) (Math.random() * 100 + 1);
					count = 5;
				}
			} catch (Exception e) {
				// Empty, non-numeric or out-of-int-range text makes Integer.parseInt throw
				// NumberFormatException, which lands here without touching count or the secret.
				toast.setText("Please provide an input Number.");
				toast.setDuration(Toast.LENGTH_LONG);
			}
			toast.show();
		}
		// clear the input field
		et.setText("");
	}

	@Override
	public void onBackPressed() {
		// The dialog cannot be cancelled by Back or an outside tap, so only Yes, which finishes
		// the activity, or No, which closes the dialog, dismisses it.
		AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
		builder.setMessage("Are you sure you want to exit?");
		builder.setCancelable(false);
		builder.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int id) {
						dialog.dismiss();
						finish();
					}
				});
		builder.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {

		// Only count is saved, under the key held in tries_key; onRestoreInstanceState reads it
		// back after onCreate has already picked a fresh number.
		outState.putInt(tries_key, count);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {

		count = savedInstanceState.getInt(tries_key);

		super.onRestoreInstanceState(savedInstanceState);
	}
}
