/*
 * Exercises MainActivity end to end in Robolectric. Each test starts it through Launcher.launch,
 * then drives the scan button with touch events and checks the prompt text, the fingerprint
 * drawable, the media player, dialogs and the stub SDKs' log lines. The scan runs on its own
 * thread and posts rounds to the main looper, so tests poll with waitUntil, which sleeps and idles
 * the looper in turn, and scans take real wall-clock time. The stubs only log, so ad, back and
 * init calls are counted through ShadowLog.
 */
package com.zaldefen.fingerprint.scanner.game;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Message;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Prompt text of the idle scanner, expected at start and again after a result.
	 */
	private static final String READY = "SCANNER READY\ntouch fingerprint to scan";
	/**
	 * Store link that Rate opens and Share puts in its text.
	 */
	private static final String STORE = "https://market.android.com/details?id=com.zaldefen.fingerprint.scanner.game";

	private ActivityController<?> controller;
	private MainActivity activity;
	private TextView prompt;
	private ImageButton scanButton;
	/**
	 * The most recently created MediaPlayer; a new scan may replace it.
	 */
	private MediaPlayer player;

	@Before
	public void launch() throws Exception {
		// Robolectric's MediaPlayer plays only media it has been told about.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		// Captures each MediaPlayer the activity creates so tests can inspect its state.
		ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
		// launch runs through resume, so the scanner screen is up before each test.
		controller = Launcher.launch();
		activity = (MainActivity) controller.get();
		prompt = activity.findViewById(R.id.textView);
		scanButton = activity.findViewById(R.id.imageView2);
	}

	@Test
	public void opensScannerScreenWithMusicAtMaximum() {
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		assertEquals(READY, prompt.getText().toString());
		assertEquals(R.drawable.fingerprint_blue, shownPrint());
		// Passes only if the activity raised the music stream to its maximum.
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());
		// Each stub SDK call must appear exactly once during launch, counted from its log line.
		assertEquals(1, logged("StartAppSDK", "init 207498342"));
		assertEquals(1, logged("PlusOneButton",
				"initialize https://play.google.com/store/apps/details?id=com.zaldefen.fingerprint.scanner.game"));
	}

	@Test
	public void holdingScansThenShowsAMood() throws Exception {
		touch(MotionEvent.ACTION_DOWN);
		assertEquals("Scanning...", prompt.getText().toString());
		assertTrue(player.isPlaying());
		// Kept so the test can check that this player is released when the second scan starts.
		MediaPlayer first = player;
		waitUntil(() -> prompt.getText().toString().startsWith("Calculating"));
		// The sound ends, then a press after a cancelled gesture (no ACTION_UP) restarts the scan:
		// the ended player is released and one worker alone runs the new scan's full length.
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
		touch(MotionEvent.ACTION_DOWN);
		// The dialog must come no sooner than 6000 ms after this press; an earlier result would
		// mean a worker from the first scan finished it.
		long pressed = System.currentTimeMillis();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		// waitUntil gives up after 10 s, so the whole scan must finish within that.
		waitUntil(() -> ShadowDialog.getLatestDialog() != null);
		assertTrue(System.currentTimeMillis() - pressed >= 6000);
		TextView result = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_text);
		// The mood word is chosen at random, so any of the five is accepted.
		assertTrue(result.getText().toString().matches("Your mood is:\n(EXCELLENT|SAD|HAPPY|AMUSED|FRUSTRATED)"));
		assertEquals(READY, prompt.getText().toString());
		// The last vibration the shadow recorded must have lasted 100 ms.
		assertEquals(100, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
	}

	@Test
	public void releasingEarlyFailsTheScanAndStopsIt() throws Exception {
		touch(MotionEvent.ACTION_DOWN);
		waitUntil(() -> prompt.getText().toString().startsWith("Calculating"));
		// Lifting the finger mid-scan must show the failure text, restore the blue print and stop
		// the sound at once.
		touch(MotionEvent.ACTION_UP);
		assertEquals("Scan failed", prompt.getText().toString());
		assertEquals(R.drawable.fingerprint_blue, shownPrint());
		assertFalse(player.isPlaying());
		// Waits past the next round's time; idling then applies anything still queued, and the
		// text must stay Scan failed.
		Thread.sleep(1500);
		shadowOf(getMainLooper()).idle();
		assertEquals("Scan failed", prompt.getText().toString());
		// The next press starts again from round 1, the 1 to 15% band.
		touch(MotionEvent.ACTION_DOWN);
		waitUntil(() -> prompt.getText().toString().startsWith("Calculating"));
		assertTrue(percent() <= 15);
		// Released just after round 2 was posted: the queued round is dropped.
		Thread.sleep(1200);
		touch(MotionEvent.ACTION_UP);
		// Runs what was already queued; the round posted before release must not overwrite the
		// failure text.
		shadowOf(getMainLooper()).idle();
		assertEquals("Scan failed", prompt.getText().toString());
	}

	@Test
	public void resultDialogClosesOnlyThroughItsButtonsThenShowsAnAd() {
		int[] buttons = { R.id.button_dialog_left, R.id.button_dialog_right };
		String[] labels = { "AGAIN", "CLOSE" };
		// Each button is tried on a fresh dialog; every click must close it and add one showAd, so
		// after button i the count is i + 1.
		for (int i = 0; i < buttons.length; i++) {
			activity.showResultDialog("Your mood is:\nHAPPY");
			Dialog dialog = ShadowDialog.getLatestDialog();
			// Back must leave the result dialog open.
			dialog.onBackPressed();
			assertTrue(dialog.isShowing());
			TextView button = dialog.findViewById(buttons[i]);
			assertEquals(labels[i], button.getText().toString());
			button.performClick();
			assertFalse(dialog.isShowing());
			assertEquals(i + 1, ads());
		}
	}

	@Test
	public void optionsMenuShowsAdsRatesAndShares() {
		ShadowActivity shadow = shadowOf(activity);
		// action_settings must start nothing and show no ad.
		shadow.clickMenuItem(R.id.action_settings);
		assertNull(shadow.getNextStartedActivity());
		assertEquals(0, ads());
		shadow.clickMenuItem(R.id.item_more);
		assertEquals(1, ads());
		// Nothing opens the store link, so Rate shows an ad instead.
		shadow.clickMenuItem(R.id.item_rate);
		assertNull(shadow.getNextStartedActivity());
		assertEquals(2, ads());
		// Registers an activity for the store link, so the package manager now resolves it and
		// Rate opens the link instead of an ad.
		ResolveInfo store = new ResolveInfo();
		store.activityInfo = new ActivityInfo();
		store.activityInfo.packageName = "store";
		store.activityInfo.name = "store.Details";
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(STORE)), store);
		shadow.clickMenuItem(R.id.item_rate);
		assertEquals(STORE, shadow.getNextStartedActivity().getDataString());
		// Share goes through a chooser titled Share via that wraps an intent with the app name as
		// subject and the link in the text.
		shadow.clickMenuItem(R.id.item_share);
		Intent chooser = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(activity.getString(R.string.app_name), share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Hey, check out this cool app: " + STORE, share.getStringExtra(Intent.EXTRA_TEXT));
		// Rate with a store present and Share add no ads, so the count stays at 2.
		assertEquals(2, ads());
	}

	@Test
	public void privacyItemOpensTheBundledPrivacyPage() throws Exception {
		shadowOf(activity).clickMenuItem(R.id.item_privacy);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
		// The started intent is built into an activity by hand, since Robolectric does not launch
		// it by itself.
		PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
		ShadowWebView page = shadowOf((WebView) privacy.findViewById(R.id.simpleWebView));
		// The page loads from the APK's assets, not the network.
		assertEquals("file:///android_asset/privacy.html", page.getLastLoadedUrl());
		// Confirms the asset is packaged and not empty.
		assertTrue(privacy.getAssets().open("privacy.html").available() > 0);
	}

	@Test
	public void pauseEndsDialogScanAndSoundAndBackCloses() throws Exception {
		// A result dialog and a running scan are both open when the pause comes.
		activity.showResultDialog("Your mood is:\nSAD");
		Dialog dialog = ShadowDialog.getLatestDialog();
		touch(MotionEvent.ACTION_DOWN);
		waitUntil(() -> prompt.getText().toString().startsWith("Calculating"));
		controller.pause();
		assertFalse(dialog.isShowing());
		assertFalse(player.isPlaying());
		// Round 2 would turn the print blue.
		Thread.sleep(1500);
		shadowOf(getMainLooper()).idle();
		// Still green from round 1, so no round ran after the pause.
		assertEquals(R.drawable.fingerprint_green, shownPrint());
		// Back is sent as a key event, as a hardware key would be; it must call the ad SDK's
		// onBackPressed once and finish the activity.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, logged("StartAppAd", "onBackPressed"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void isOnlineOnlyWithAConnectedNetwork() {
		ShadowConnectivityManager network = shadowOf(activity.getSystemService(ConnectivityManager.class));
		network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(activity.isOnline());
		network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		assertFalse(activity.isOnline());
		// With no active network at all, isOnline must also be false rather than throw.
		network.setActiveNetworkInfo(null);
		assertFalse(activity.isOnline());
	}

	@Test
	public void randIntIsInclusiveAtBothEnds() {
		Set<Integer> seen = new HashSet<>();
		// 300 draws over three values: the chance of missing one by luck is about 3 × (2/3)^300,
		// near 1e-53, so a missing value means that end is excluded.
		for (int i = 0; i < 300; i++)
			seen.add(MainActivity.randInt(1, 3));
		assertEquals(Set.of(1, 2, 3), seen);
	}

	@Test
	public void roundsOneToSevenShowRisingBandsInAlternatingColours() {
		// Band edges: round r must show a percent from bands[r-1] to bands[r], e.g. round 3 from
		// 30 to 45.
		int[] bands = { 1, 15, 30, 45, 60, 75, 90, 100 };
		for (int round = 1; round <= 7; round++) {
			// Posts the round number in arg1 straight to the handler, skipping the scan thread and
			// its delays.
			Message msg = Message.obtain();
			msg.arg1 = round;
			activity.mHandler.sendMessage(msg);
			shadowOf(getMainLooper()).idle();
			assertTrue(prompt.getText().toString().matches("Calculating\\.\\.\\. \\d+%"));
			assertTrue(bands[round - 1] <= percent() && percent() <= bands[round]);
			// Odd rounds show the green print, even rounds the blue.
			assertEquals(round % 2 == 1 ? R.drawable.fingerprint_green : R.drawable.fingerprint_blue,
					shownPrint());
		}
	}

	private void touch(int action) {
		// A MotionEvent at (0,0) with zero times, delivered through the button as a real touch
		// would be.
		scanButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
	}

	private int shownPrint() {
		// The resource id the button's current drawable came from, which tells green from blue.
		return shadowOf(scanButton.getDrawable()).getCreatedFromResId();
	}

	private int percent() {
		// Strips every non-digit, e.g. "Calculating... 42%" gives 42; only valid while the prompt
		// shows a percent.
		return Integer.parseInt(prompt.getText().toString().replaceAll("\\D", ""));
	}

	/** Idles the main looper, as the UI thread would, while the scan thread runs; 10 s at most. */
	private void waitUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
		// Checks, then sleeps 50 ms and idles; 200 tries make the 10 s cap, and the final assert
		// fails the test if the condition never held.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			shadowOf(getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private long logged(String tag, String msg) {
		// Counts exact message matches among this test's log entries for the tag.
		return ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.equals(msg)).count();
	}

	private long ads() {
		// Ads are counted by the stub's showAd log line.
		return logged("StartAppAd", "showAd");
	}
}
