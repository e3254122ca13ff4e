/*
 * Novelty mood scanner: holding the fingerprint button starts a background thread that ticks once
 * a second, vibrating and sending the round number to a main-thread handler, which shows a random
 * percentage and swaps the button image. Letting go before round eight reports a failed scan,
 * while reaching round eight shows a dialog with a randomly chosen mood. The timer thread, the
 * shared rounds counter and runTickTimer flag, and the single MediaPlayer are reset by
 * startTickTimer, stopTickTimer and onPause. Menu items open the store, a share chooser, the
 * privacy page or a StartApp ad.
 */
package com.zaldefen.fingerprint.scanner.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.plus.PlusOneButton;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Random;

public class MainActivity extends Activity {

	/**
	 * This URL is passed to the +1 button in onResume.
	 */
	private static final String APPURL = "https://play.google.com/store/apps/details?id=com.zaldefen.fingerprint.scanner.game";
	private TextView textView;
	/**
	 * This is the loop flag for the timer thread. It is cleared by start, stop and onPause, and by
	 * the thread itself after round 8.
	 */
	private boolean runTickTimer = false;
	private Thread tickTimer;
	/**
	 * The timer thread writes this counter: rounds 1 to 8 are posted to mHandler and 9 ends the
	 * loop. stopTickTimer reads it to choose between failure and result.
	 */
	private int rounds = 0;
	private ImageButton scanButton;
	private Vibrator vibrator;
	private AudioManager amanager;
	private MediaPlayer mp;
	private PlusOneButton mPlusOneButton;
	private Dialog resultDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "207498342", true);
		 setContentView(R.layout.activity_main);
		
		mPlusOneButton = findViewById(R.id.plus_one_button);

		amanager = (AudioManager) this.getSystemService(AUDIO_SERVICE);
		// This sets the music stream to its maximum volume on each creation, and the next line
		// makes the volume keys adjust that same stream.
		amanager.setStreamVolume(AudioManager.STREAM_MUSIC,
				amanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		vibrator = (Vibrator) this.getSystemService(Context.VIBRATOR_SERVICE);
		textView = findViewById(R.id.textView);
		scanButton = findViewById(R.id.imageView2);
		scanButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A scan lasts only while the finger stays down: DOWN starts it and UP stops it.
				// Returning true consumes the events so the button keeps receiving them.
				if (event.getAction() == MotionEvent.ACTION_DOWN)
					startTickTimer();
				else if (event.getAction() == MotionEvent.ACTION_UP)
					stopTickTimer();
				return true;
			}
		});
	}

	/**
	 * Any earlier thread is stopped and joined first, so two threads never advance rounds at once.
	 * Then the counter is reset and a fresh thread starts.
	 */
	private void startTickTimer() {
		if (tickTimer != null) {
			if (tickTimer.isAlive()) {
				runTickTimer = false;
				tickTimer.interrupt();
				try {
					tickTimer.join();
				} catch (InterruptedException e) {
				}
			}
			tickTimer = null;
		}
		rounds = 0;
		runTickTimer = true;
		textView.setText("Scanning...");
		playSound(R.raw.scanner, false);
		tickTimer = new Thread(new Runnable() {
			@Override
			public void run() {
				// Trace: round 1 posts at once and later rounds one second apart, so message 8
				// arrives about 7 s after the press. The next pass makes rounds 9 and exits
				// without posting.
				while (runTickTimer) {
					rounds = rounds + 1;

					if (rounds > 8) {
						runTickTimer = false;
						break;
					} else {
						vibrator.vibrate(100);
						Message msg = Message.obtain();
						msg.arg1 = rounds;
						mHandler.sendMessage(msg);
						try {
							// An interrupt from a stop cuts this sleep short, and the loop then
							// sees runTickTimer false and exits.
							Thread.sleep(1000);
						} catch (InterruptedException e) {
						}
					}
				}
			}
		});
		tickTimer.start();
	}

	/**
	 * Each call vibrates, releases the previous player through stopSound (which vibrates again),
	 * then creates a new one. Any failure here is caught and printed.
	 */
	public void playSound(int sound, boolean loop) {
		vibrate();
		try {
			stopSound();
			mp = MediaPlayer.create(MainActivity.this, sound);
			if (loop)
				mp.setLooping(true);
			mp.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void vibrate() {
		try {
			vibrator.vibrate(50);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void stopSound() {
		vibrate();
		try {
			// Any player, playing or ended, is stopped and released; on an exception the reference
			// is dropped.
			if (mp != null) {
				mp.stop();
				mp.reset();
				mp.release();
				mp = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			mp = null;
		}
	}

	/**
	 * Both bounds are inclusive, e.g. randInt(30, 45) is nextInt(16) + 30, giving 30 to 45.
	 * Neighbouring bands share their edge values.
	 */
	public static int randInt(int min, int max) {
		Random rand = new Random();
		return rand.nextInt((max - min) + 1) + min;
	}

	/**
	 * Bound to the main looper so messages from the timer thread update views on the UI thread.
	 * arg1 carries the round number.
	 */
	public Handler mHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Odd rounds show the green image and even rounds the blue one. Each round's
			// percentage comes from a band that rises by 15.
			if (msg.arg1 == 1) {
				textView.setText("Calculating... " + randInt(1, 15) + "%");
				scanButton.setImageResource(R.drawable.fingerprint_green);
			} else if (msg.arg1 == 2) {
				textView.setText("Calculating... " + randInt(15, 30) + "%");
				scanButton.setImageResource(R.drawable.fingerprint_blue);
			} else if (msg.arg1 == 3) {
				textView.setText("Calculating... " + randInt(30, 45) + "%");
				scanButton.setImageResource(R.drawable.fingerprint_green);
			} else if (msg.arg1 == 4) {
				textView.setText("Calculating... " + randInt(45, 60) + "%");
				scanButton.setImageResource(R.drawable.fingerprint_blue);
			} else if (msg.arg1 == 5) {
				textView.setText("Calculating... " + randInt(60, 75) + "%");
				scanButton.setImageResource(R.drawable.fingerprint_green);
			} else if (msg.arg1 == 6) {
				textView.setText("Calculating... " + randInt(75, 90) + "%");
				scanButton.setImageResource(R.drawable.fingerprint_blue);
			} else if (msg.arg1 == 7) {
				textView.setText("Calculating... " + randInt(90, 100) + "%");
				scanButton.setImageResource(R.drawable.fingerprint_green);
			} else if (msg.arg1 == 8) {
				// Round 8 restores the idle text and blue image, then picks one of the five moods
				// with equal chance.
				String mood[] = new String[] { "EXCELLENT", "SAD", "HAPPY",
						"AMUSED", "FRUSTRATED" };
				Random r = new Random();
				textView.setText("SCANNER READY\ntouch fingerprint to scan");
				scanButton.setImageResource(R.drawable.fingerprint_blue);

				showResultDialog("Your mood is:" + "\n" + mood[r.nextInt(mood.length)]);

			}
		}
	};

	/**
	 * The thread is joined before the check below, so rounds cannot change while it is read.
	 */
	protected void stopTickTimer() {
		if (tickTimer != null) {
			if (tickTimer.isAlive()) {
				runTickTimer = false;
				tickTimer.interrupt();
				try {
					tickTimer.join();
				} catch (InterruptedException e) {
				}
			}
			tickTimer = null;
		}

		// Below 8 the result round was never posted, so releasing counts as a failure and drops the
		// rounds still queued. At 8 or more the result stands.
		if (rounds < 8) {
			mHandler.removeCallbacksAndMessages(null);
			// The scanner sound is cut only here, on failure; after a completed scan it keeps
			// playing.
			stopSound();
			textView.setText("Scan failed");
			scanButton.setImageResource(R.drawable.fingerprint_blue);
			rounds = 0;
			runTickTimer = false;
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		boolean retValue = true;
		switch (item.getItemId()) {
		case R.id.action_settings:
			break;
		case R.id.item_more:
			showAds();
			break;
		case R.id.item_rate:
			rateApp();
			break;
		case R.id.item_share:
			shareApp();
			break;
		case R.id.item_privacy:
			Intent intent = new Intent(this, PrivacyActivity.class);
			startActivity(intent);
			break;
		default:
			retValue = super.onOptionsItemSelected(item);
			break;
		}
		return retValue;
	}

	private void rateApp() {
		try {
			Intent storeIntent = new Intent(Intent.ACTION_VIEW);
			storeIntent.setData(Uri.parse("https://market.android.com/details?id=com.zaldefen.fingerprint.scanner.game"));
			// Where no app handles the link, an ad is shown instead.
			if (storeIntent.resolveActivity(getPackageManager()) != null) {
				startActivity(storeIntent);
			} else {
				showAds();
			}
		} catch (Exception e) {
			showAds();
		}
	}

	private void shareApp() {
		try {
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");
			sharingIntent.putExtra(Intent.EXTRA_SUBJECT, getResources()
					.getString(R.string.app_name));
			// The link is built from the running package name, so it follows the installed package
			// id.
			String shareBody = "Hey, check out this cool app: "
					+ "https://market.android.com/details?id="
					+ getApplicationContext().getPackageName();
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			startActivity(Intent.createChooser(sharingIntent, "Share via"));
		} catch (Exception e) {
			showAds();
		}
	}

	/**
	 * A null active network counts as offline.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		return netInfo != null && netInfo.isConnected();
	}

	public void showResultDialog(String text) {
		// Each call builds a new dialog and overwrites resultDialog, so onPause can dismiss only
		// the latest one.
		resultDialog = new Dialog(new ContextThemeWrapper(this,
				android.R.style.Theme_Dialog));
		resultDialog.setContentView(R.layout.result_dialog);
		// Back and outside touches cannot close it, so one of the two buttons must; both cancel
		// the dialog and show an ad.
		resultDialog.setCancelable(false);
		resultDialog.setCanceledOnTouchOutside(false);
		// The window behind is dimmed to 60%, and the transparent drawable removes the default
		// window background.
		resultDialog.getWindow().getAttributes().dimAmount = 0.6f;

		resultDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(Color.TRANSPARENT));

		TextView dialog_text = resultDialog
				.findViewById(R.id.dialog_text);
		dialog_text.setText(text);

		resultDialog.show();
		Button leftButton = resultDialog
				.findViewById(R.id.button_dialog_left);
		leftButton.setText("AGAIN"); 
		leftButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resultDialog.cancel();
				showAds();
			}
		});
		Button rightButton = resultDialog.findViewById(R.id.button_dialog_right);
		rightButton.setText("CLOSE");
		rightButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resultDialog.cancel();
				showAds();
			}
		});
		
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (resultDialog != null) {
			if (resultDialog.isShowing())
				resultDialog.dismiss();
		}

		// Unlike stopTickTimer, this interrupts without joining and leaves rounds and any queued
		// handler messages as they are.
		if (tickTimer != null) {
			if (tickTimer.isAlive()) {
				runTickTimer = false;
				tickTimer.interrupt();
			}
			tickTimer = null;
		}

		// Releasing the player here means no sound keeps playing while the activity is paused.
		stopSound();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The +1 button is set up again on every resume with the store URL and request code 0.
		mPlusOneButton.initialize(APPURL, 0);
	}

	public void showAds() {
		StartAppAd.showAd(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean retValue = true;
		// Back is consumed on key down and routed through onBackPressed, so the ad SDK's back hook
		// runs before the activity finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
		} else {
			retValue = super.onKeyDown(keyCode, event);
		}
		return retValue;
	}

	@Override
	public void onBackPressed() {
		StartAppAd.onBackPressed(this);
		super.onBackPressed();
	}
}
