/*
 * Shows a splash screen while a background thread sleeps in short steps, then posts back to the
 * main thread through the Handler to open MainActivity. The worker and the activity share the
 * static progress counter. Finishing the splash in onStop both drops it from the back stack and
 * stops a late launch, because the posted task checks isFinishing first.
 */
package com.TorleRix.findnumber;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

@SuppressWarnings("deprecation")
public class Logo extends Activity {

	ProgressBar progressBar;
	int progressStatus = 0;
	Handler handler = new Handler();
	private static int progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.logo);
		ImageView logo = (ImageView) findViewById(R.drawable.logo);
		ImageView logo2 = (ImageView) findViewById(R.drawable.logo2);
		// progress is static and outlives this instance, so without this reset a relaunch in the
		// same process would get 11 on the first step and leave the loop after one sleep.
		progress = 0;
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		progressBar.setVisibility(View.INVISIBLE);
		// The worker calls doSomeWork ten times at 250 ms each, so MainActivity starts after about
		// 2.5 seconds, unless the splash was left (and so finished) before then.
		new Thread(new Runnable() {
			public void run() {
				while (progressStatus < 10) {
					progressStatus = doSomeWork();
				}
				handler.post(new Runnable() {
					public void run() {
						if (isFinishing())
							return;
						progressBar.setVisibility(View.GONE);
						startActivity(new Intent(Logo.this, MainActivity.class));
					}
				});
			}

			private int doSomeWork() {
				try {
					Thread.sleep(250);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				return ++progress;
			}
		}).start();
	}

	@Override
	protected void onStop() {
		super.onStop();
		finish();
	}

}
