package com.dallaria.gameabacus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Starts GameActivity as the manifest joins it and drives MainView by touches and drawn frames. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1200dp-port-mdpi")
public abstract class GameTestBase {
	final ScreenConfig design = new ScreenConfig(800, 1200, 1000, 1500);
	final Canvas canvas = new Canvas(Bitmap.createBitmap(800, 1200, Bitmap.Config.ARGB_8888));
	Canvas last;
	ActivityController<GameActivity> controller;
	GameActivity activity;
	MainView view;

	@Before
	public void hostMedia() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	void start() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		view = activity.findViewById(R.id.main_view);
	}

	/** Starts with `level` unlocked, opens it and presses Start. */
	void play(int level) throws Exception {
		play(level, level);
	}

	/** Starts with levels up to `unlocked` open (on the page of `level`), opens `level` and presses Start. */
	void play(int level, int unlocked) throws Exception {
		write("score_list.dat", unlocked + "\n0\n0\n0\n0\n0\n0\n0\n0\n0\n");
		start();
		int i = level - 1;
		tap((i % 5) * 150 + 205, ((i % 20) / 5 + 1) * 150 + 380);
		frame();
		tap(490, 750);
		frame();
	}

	/** Sets `value` on a cleared abacus, rod by rod from the highest. */
	void enter(long value) {
		String digits = String.valueOf(value);
		for (int k = 0; k < digits.length(); k++) {
			int rod = 7 - digits.length() + k, digit = digits.charAt(k) - '0';
			if (digit >= 5)
				bead(rod, 0);
			if (digit % 5 > 0)
				bead(rod, 2 + digit % 5);
		}
	}

	/** Resets the abacus and sets the running total that the falling term needs. */
	void answer() {
		long total = 0;
		for (int k = 0; k <= view.questNumCntArray; k++)
			total += view.mQuestion[view.questNumArray][k].mQuestNum;
		tap(910, 600);
		enter(total);
	}

	/** Answers each term of the current problem until the answer row is up, three tries a term. */
	void solve() {
		for (int tries = 0; tries < 15 && view.questNumCntArray < 5; tries++)
			answer();
		assertTrue("the abacus never matched the falling term", view.questNumCntArray >= 5);
	}

	/** Draws one frame on a new canvas and returns what it drew. */
	String drawn() {
		last = new Canvas(Bitmap.createBitmap(800, 1200, Bitmap.Config.ARGB_8888));
		view.onDraw(last);
		return shadowOf(last).getDescription();
	}

	/** The texts that the last drawn() frame wrote. */
	String texts() {
		StringBuilder texts = new StringBuilder();
		for (int i = 0; i < shadowOf(last).getTextHistoryCount(); i++)
			texts.append(shadowOf(last).getDrawnTextEvent(i).text).append('|');
		return texts.toString();
	}

	void write(String name, String text) throws Exception {
		Files.write(new File(RuntimeEnvironment.getApplication().getFilesDir(), name).toPath(), text.getBytes());
	}

	String read(String name) throws Exception {
		return new String(Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), name).toPath()));
	}

	void touch(int action, int px, int py) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, px, py, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A tap at design coordinates. */
	void tap(int x, int y) {
		tapPx(design.getX(x), design.getY(y));
	}

	void tapPx(int px, int py) {
		touch(MotionEvent.ACTION_DOWN, px, py);
		touch(MotionEvent.ACTION_UP, px, py);
	}

	/** Taps the middle of the abacus cell on `rod`, `row`. */
	void bead(int rod, int row) {
		PangPangButton cell = view.mPPButton[rod][row];
		tapPx(cell.mButtonX + view.mButtonWidth / 2, cell.mButtonY + view.mButtonHeight / 2);
	}

	void frame() {
		view.onDraw(canvas);
	}

	void frames(int count) {
		for (int i = 0; i < count; i++)
			view.onDraw(canvas);
	}

	int mode() {
		return ReflectionHelpers.getStaticField(MainView.class, "mScreenMode");
	}

	<T> T field(Object owner, String name) {
		return ReflectionHelpers.getField(owner, name);
	}

	Question bubble() {
		return view.mQuestion[view.questNumArray][view.questNumCntArray];
	}
}
