/*
 * Drives GameActivity under Robolectric through the base class's start(), play(), tap() and
 * frame() helpers, then checks the screens, sounds and save files after each step. Game state is
 * read by reflection from MainView's static and private fields. The save files score_list.dat and
 * setup.dat are read back as text, and sound comes from the shadow SoundPool and MediaPlayer.
 * Screen mode 2 is the level screen and mode 1 the game screen, as the asserts use them. Every
 * test begins with start() or play(), so a test that calls start() twice is checking what the
 * first run saved.
 */
package com.dallaria.gameabacus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

/** One test for each job in JOBS.md, in its order. */
public class GameJobsTest extends GameTestBase {
	/**
	 * The level buttons in page order. A button's mNum is its level number once unlocked and 0
	 * while locked: index 1 holds 2 after level 1 is finished.
	 */
	GameButton[] levels() {
		return field(view, "mLevelButton");
	}

	/**
	 * Reads one of GameActivity's MediaPlayer fields by name, such as background, levelFail or
	 * levelCompl.
	 */
	MediaPlayer player(String name) {
		return field(activity, name);
	}

	/**
	 * Counts every sound the activity's SoundPool has played so far, using the list its
	 * Robolectric shadow records.
	 */
	int clicks() {
		SoundPool pool = field(activity, "sound_pool");
		return this.<List<?>>field(shadowOf(pool), "playedSounds").size();
	}

	@Test
	public void startShowsLevelScreenWithLevelOneOpen() throws Exception {
		start();
		// A first run opens on the level screen with only level 1 unlocked, and both save files
		// are written with ten lines. Score slot one holds 1, and setup's first two slots, music
		// and sound, each hold 1.
		assertEquals(2, mode());
		assertEquals(1, levels()[0].mNum);
		for (int i = 1; i < 40; i++)
			assertEquals(0, levels()[i].mNum);
		assertEquals(0, (int) field(view, "mLevel_m_x"));
		assertEquals("1\n0\n0\n0\n0\n0\n0\n0\n0\n0\n", read("score_list.dat"));
		assertEquals("1\n1\n0\n0\n0\n0\n0\n0\n0\n0\n", read("setup.dat"));
		assertTrue(player("background").isPlaying());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertTrue(activity.findViewById(R.id.adView).getKeepScreenOn());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// The only text on the first frame is "1", and it lands inside the 1200 px tall canvas.
		drawn();
		assertEquals("1|", texts());
		assertTrue(shadowOf(last).getDrawnTextEvent(0).y < 1200);
		// The test holder gives no canvas, so each frame fails, and the drawing thread reports it.
		MainThread drawer = new MainThread(view.getHolder(), view);
		drawer.setRunning(true);
		drawer.start();
		// Polls for the thread's first log line for up to 500 × 10 ms, five seconds. Stopping and
		// joining the thread afterwards keeps it from running on into the next test.
		for (int wait = 0; wait < 500 && ShadowLog.getLogsForTag("MainThread").isEmpty(); wait++)
			Thread.sleep(10);
		drawer.setRunning(false);
		drawer.join();
		assertFalse(ShadowLog.getLogsForTag("MainThread").isEmpty());
	}

	@Test
	public void swipeMovesBetweenLevelPagesClamped() throws Exception {
		start();
		// Each path is a press, two moves and a release at design y 1400. The left path drags from
		// x 900 to 100, and the right one from 100 back to 900.
		int[] left = {900, 300, 100}, right = {100, 700, 900};
		for (int[] path : new int[][] {left, right}) {
			touch(MotionEvent.ACTION_DOWN, design.getX(path[0]), design.getY(1400));
			touch(MotionEvent.ACTION_MOVE, design.getX(path[1]), design.getY(1400));
			touch(MotionEvent.ACTION_MOVE, design.getX(path[2]), design.getY(1400));
			touch(MotionEvent.ACTION_UP, design.getX(path[2]), design.getY(1400));
			// One left swipe moves exactly one page: the offset becomes -1000, and index 20 (level
			// 21) heads the second page at design x 150, just as index 0 heads the first.
			if (path == left) {
				assertEquals(-1000, (int) field(view, "mLevel_m_x"));
				assertEquals(design.getX(150), levels()[20].mX);
			}
		}
		assertEquals(0, (int) field(view, "mLevel_m_x"));
		assertEquals(design.getX(150), levels()[0].mX);
		assertEquals(2, mode());
	}

	@Test
	public void tapOnUnlockedLevelOpensItsGameScreen() throws Exception {
		start();
		// By play()'s layout, design point 355,530 is column 1, row 0, which is level 2. That
		// level is still locked, so the screen stays.
		tap(355, 530);
		assertEquals(2, mode());
		// A frame being drawn holds the holder's lock; the tap waits for it before it opens the level.
		CountDownLatch drawing = new CountDownLatch(1);
		Thread touch = Thread.currentThread();
		int[] seen = new int[1];
		// Holds the holder's monitor and spins until one of three things happens: the touch thread
		// is BLOCKED on it, the mode changes, or five seconds pass. It then records the mode it
		// saw while still holding the lock.
		Thread drawer = new Thread(() -> {
			synchronized (view.getHolder()) {
				drawing.countDown();
				for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end
						&& touch.getState() != Thread.State.BLOCKED && mode() == 2; )
					Thread.yield();
				seen[0] = mode();
			}
		});
		drawer.start();
		// Waiting on the latch makes sure the lock is already held before the tap is sent.
		drawing.await();
		tap(205, 530);
		drawer.join();
		// The mode was still 2 while the lock was held, so the level opened only after that frame
		// ended.
		assertEquals(2, seen[0]);
		assertEquals(1, mode());
		assertEquals(1, (int) ReflectionHelpers.getStaticField(MainView.class, "mLevel"));
		assertTrue(field(view, "mStart_YN"));
		assertTrue(drawn().contains("drawable/start_button"));
	}

	@Test
	public void musicButtonTogglesAndIsSaved() throws Exception {
		start();
		// Design point 760,150 toggles the background music and writes setup's first slot. Calling
		// start() again shows that the saved 0 is read back and keeps the music off.
		tap(760, 150);
		assertFalse(player("background").isPlaying());
		assertEquals("0\n1\n0\n0\n0\n0\n0\n0\n0\n0\n", read("setup.dat"));
		start();
		assertEquals(0, MainView.mSoundMusicMode);
		assertFalse(player("background").isPlaying());
		tap(760, 150);
		assertTrue(player("background").isPlaying());
		assertEquals("1\n1\n0\n0\n0\n0\n0\n0\n0\n0\n", read("setup.dat"));
	}

	@Test
	public void speakerButtonTogglesSoundAndIsSaved() throws Exception {
		start();
		// Design point 900,150 toggles sound and writes setup's second slot.
		tap(900, 150);
		assertEquals("1\n0\n0\n0\n0\n0\n0\n0\n0\n0\n", read("setup.dat"));
		start();
		assertEquals(0, MainView.mSoundMode);
		// With sound off, opening level 1 plays no click.
		tap(205, 530);
		assertEquals(0, clicks());
		// Back returns to the level screen, and the frame lets the game apply it before the
		// speaker is tapped again.
		activity.onBackPressed();
		frame();
		tap(900, 150);
		assertEquals(1, MainView.mSoundMode);
		// Exactly one click is recorded in total, so the level tap made none while sound was off.
		assertEquals(1, clicks());
		assertEquals("1\n1\n0\n0\n0\n0\n0\n0\n0\n0\n", read("setup.dat"));
	}

	@Test
	public void promoButtonOpensStorePage() throws Exception {
		start();
		// The promo spot starts a single ACTION_VIEW activity whose link ends in a package id, and
		// nothing else.
		tap(500, 1175);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertTrue(intent.getDataString().endsWith("?id=com.dallaria.gamepuzzleblockc"));
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void backOpensQuitDialogAndYesEndsTheGame() throws Exception {
		start();
		// Each round reopens the quit dialog with back, then taps one of the two design points.
		// Both close the dialog without ending the game.
		for (int[] close : new int[][] {{620, 815}, {850, 569}}) {
			activity.onBackPressed();
			assertTrue(drawn().contains("drawable/info_large_quit"));
			tap(close[0], close[1]);
			frame();
			assertFalse(view.mQuit_YN);
			assertFalse(drawn().contains("drawable/info_large_quit"));
		}
		// Kept before quitting so the player's state can still be checked after teardown.
		MediaPlayer music = player("background");
		activity.onBackPressed();
		frame();
		// Design point 380,815 answers yes. After two frames the activity is finishing: the wake
		// lock is released, the SoundPool field is null and the music player is in END.
		tap(380, 815);
		frame();
		frame();
		assertTrue(activity.isFinishing());
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertNull(field(activity, "sound_pool"));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
	}

	@Test
	public void startButtonLetsTheFirstBubbleFall() throws Exception {
		play(1);
		assertFalse(field(view, "mStart_YN"));
		// Once Start is pressed, each frame moves the bubble down by design.getY(2) px, so five
		// frames add 5 × getY(2).
		int y = view.mQuestion[0][0].mQuestY;
		frames(5);
		assertTrue(view.mQuestion[0][0].mAlive);
		assertEquals(y + 5 * design.getY(2), view.mQuestion[0][0].mQuestY);
	}

	@Test
	public void matchingAbacusBurstsBubbleAndNextProblemFollows() throws Exception {
		play(1);
		// Rod 6 is the units rod and row 3 is one bead (enter() uses row 2 + digit % 5), so the
		// abacus reads 1. That matches the first term: the bubble bursts and the count jumps to 5,
		// the answer row.
		bead(6, 3);
		assertEquals(1, view.totNum);
		assertTrue(view.mQuestion[0][0].mExp);
		assertEquals(5, view.questNumCntArray);
		assertTrue(drawn().contains("drawable/flower_correct"));
		// 71 frames carry the burst through to the next problem. Its index is 1, the abacus is
		// cleared, its first bubble is falling and the counter text starts with 2 / 10.
		frames(71);
		assertEquals(1, view.questNumArray);
		assertEquals(0, view.totNum);
		assertTrue(view.mQuestion[1][0].mAlive);
		drawn();
		assertTrue(texts().startsWith("2 / 10|"));
	}

	@Test
	public void resetClearsTheAbacus() throws Exception {
		play(1);
		// Rod 5 row 0 is the tens five-bead and rod 6 row 4 is units 2, so the abacus reads 50 + 2
		// = 52.
		bead(5, 0);
		bead(6, 4);
		assertEquals(52, view.totNum);
		// Design point 910,600 is the reset. Afterwards every rod shows state 7 on rows 1 and 2
		// and its own index on row 0.
		tap(910, 600);
		assertEquals(0, view.totNum);
		for (int rod = 0; rod < 7; rod++) {
			assertEquals(7, view.mPPButton[rod][1].mState);
			assertEquals(7, view.mPPButton[rod][2].mState);
			assertEquals(rod, view.mPPButton[rod][0].mState);
		}
	}

	@Test
	public void missedBubbleOffersRetryFromProblemOneAndMenu() throws Exception {
		play(1);
		// Solving the first problem and running 71 frames puts the game on problem index 1 before
		// the misses start.
		solve();
		frames(71);
		assertEquals(1, view.questNumArray);
		for (int[] button : new int[][] {{606, 735}, {416, 735}}) {
			// Placing the bubble one pixel below design y 560 makes 42 frames enough for a miss.
			// The miss shows the incorrect dialog and plays levelFail.
			bubble().mQuestY = design.getY(560) + 1;
			frames(42);
			assertTrue(field(view, "mQuest_IncorrectYN"));
			assertTrue(drawn().contains("drawable/info_large_incorrect"));
			assertTrue(player("levelFail").isPlaying());
			// 606,735 restarts the level from problem index 0 on the game screen. 416,735, tried
			// second, returns to the level screen.
			tap(button[0], button[1]);
			frame();
			assertFalse(field(view, "mQuest_IncorrectYN"));
			if (button[0] == 606) {
				assertEquals(1, mode());
				assertEquals(0, view.questNumArray);
				assertTrue(view.mQuestion[0][0].mAlive);
			}
		}
		assertEquals(2, mode());
	}

	@Test
	public void finishingLevelUnlocksAndSavesTheNext() throws Exception {
		play(1);
		// Covers up to ten problems. Each one is solved, then run for at most 400 frames until its
		// index moves on or the level ends.
		for (int problem = 0; problem < 10 && mode() == 1; problem++) {
			solve();
			for (int i = 0; i < 400 && mode() == 1 && view.questNumArray == problem; i++)
				frame();
		}
		assertEquals(2, mode());
		assertTrue(player("levelCompl").isPlaying());
		// Finishing level 1 raises saved slot one to 2 and unlocks level 2. The second start()
		// confirms this was written, and level 3 is still locked.
		assertEquals("2\n0\n0\n0\n0\n0\n0\n0\n0\n0\n", read("score_list.dat"));
		assertEquals(2, levels()[1].mNum);
		start();
		assertEquals(2, levels()[1].mNum);
		assertEquals(0, levels()[2].mNum);
	}

	@Test
	public void eachProblemKindDrawsItsRowsAndAnswer() throws Exception {
		// level, problem, glyphs its first terms show, glyphs of the answer row
		Object[][] kinds = {
			{2, 0, "quest_num_1 ", "quest_num_2 "},
			{16, 0, "quest_num_8 ", "quest_num_1 "},
			{25, 0, "quest_num_3_r", "quest_num_7 "},
			{35, 2, "quest_num_l ", "quest_num_9 "},
			{36, 2, "quest_num_kg", "quest_num_8 "},
			{37, 2, "quest_num_cm", "quest_num_1 "},
			{39, 0, "quest_num_", "flower_correct"},
		};
		for (Object[] kind : kinds) {
			play((Integer) kind[0]);
			// Kills problem 0's first bubble, jumps to the chosen problem and makes its current
			// bubble fall, so the frame shows that problem's rows.
			view.mQuestion[0][0].setAlive(false);
			view.questNumArray = (Integer) kind[1];
			bubble().setAlive(true);
			String rows = drawn();
			assertTrue(kind[0] + " rows", rows.contains((String) kind[2]));
			assertGlyphsOneWidthApart(rows);
			// A mode 4 problem shows the Mental caption and is given 151 frames before the answer
			// is checked.
			if (bubble().mQuestMode == 4) {
				assertTrue(texts().contains("Mental"));
				frames(151);
			}
			// The answer row's glyphs must not show until every term has been solved.
			assertFalse(kind[0] + " answer early", rows.contains((String) kind[3]));
			solve();
			String answer = drawn();
			assertTrue(kind[0] + " answer", answer.contains((String) kind[3]));
			assertGlyphsOneWidthApart(answer);
			assertTrue(kind[0] + " equals", answer.contains("drawable/quest_num_equal"));
		}
	}

	/** Each glyph drawn right of the one before on its row starts a whole number of glyph widths (32 px) later. */
	static void assertGlyphsOneWidthApart(String frame) {
		// Matches each 32 x 47 quest_num_ bitmap in the canvas description and captures its x and
		// y.
		Matcher glyph = Pattern.compile("quest_num_\\w+ scaled to 32 x 47 with filter true at \\((-?\\d+),(-?\\d+)\\)").matcher(frame);
		int x = 0, y = Integer.MIN_VALUE;
		while (glyph.find()) {
			int nextX = Integer.parseInt(glyph.group(1)), nextY = Integer.parseInt(glyph.group(2));
			// y starts at MIN_VALUE, so the first glyph is never compared. A glyph on a new row,
			// or left of the previous one, just restarts the run. Example: x 100 then 164 on one
			// row gives 64 % 32 = 0 and passes, while 100 then 150 fails.
			if (nextY == y && nextX > x)
				assertEquals(frame, 0, (nextX - x) % 32);
			x = nextX;
			y = nextY;
		}
	}

	@Test
	public void infoButtonOpensHintAndStopsBubble() throws Exception {
		play(7);
		// answer() enters the running total for the falling term. After that, the current bubble
		// has mObjectKind 1, and its info button can be tapped.
		answer();
		assertEquals(1, bubble().mObjectKind);
		bubble().mQuestY = 100;
		frame();
		// The tap lands 10 screen pixels inside the info button's top-left corner.
		tapPx(MainView.mQuestInfoButton1.mX + 10, MainView.mQuestInfoButton1.mY + 10);
		assertTrue(MainView.mQuestInfoYN);
		String hint = drawn();
		assertTrue(hint.contains("drawable/quest_info_box_10_1"));
		assertTrue(hint.contains("drawable/arrow_up"));
		assertTrue(hint.contains("drawable/arrow_down"));
		// A press at design 780,1065 hides the up arrow even while the hint is open.
		touch(MotionEvent.ACTION_DOWN, design.getX(780), design.getY(1065));
		assertFalse(view.mArrowUp_YN);
		int y = bubble().mQuestY;
		// While the hint is open the bubble keeps its y. After the close button is tapped it moves
		// down again.
		frames(3);
		assertEquals(y, bubble().mQuestY);
		GameButton close = field(view, "mQuestInfoEndButton");
		tapPx(close.mX + 10, close.mY + 10);
		assertFalse(MainView.mQuestInfoYN);
		frames(3);
		assertTrue(bubble().mQuestY > y);
	}

	@Test
	public void tutorialArrowHidesOnTouchAndShowsForNextTerm() throws Exception {
		play(1);
		assertTrue(drawn().contains("drawable/arrow_up"));
		// Pressing at design 922,1065 hides the up arrow at once. After the release and 72 frames,
		// the game is on problem index 1 and the arrow shows again.
		touch(MotionEvent.ACTION_DOWN, design.getX(922), design.getY(1065));
		assertFalse(view.mArrowUp_YN);
		assertFalse(drawn().contains("drawable/arrow_up"));
		touch(MotionEvent.ACTION_UP, design.getX(922), design.getY(1065));
		frames(72);
		assertEquals(1, view.questNumArray);
		assertTrue(drawn().contains("drawable/arrow_up"));
	}

	@Test
	public void backDuringGameReturnsToLevelScreen() throws Exception {
		play(1);
		// Back on the game screen goes straight to the level screen, with no quit dialog.
		activity.onBackPressed();
		frame();
		assertEquals(2, mode());
		assertFalse(view.mQuit_YN);
		assertTrue(drawn().contains("drawable/level_button"));
	}

	@Test
	public void destroyReleasesViewsAndClearsCache() throws Exception {
		start();
		// A pause and resume cycle runs before teardown, and the wake lock must still end up
		// released.
		controller.pause().resume();
		// The cache gets a subfolder holding one file, plus one file at the top. After destroy the
		// folder remains but is empty and is the cache's only entry, so files are removed and
		// folders kept.
		File dir = new File(activity.getCacheDir(), "sub");
		dir.mkdirs();
		new File(dir, "a.tmp").createNewFile();
		new File(activity.getCacheDir(), "b.tmp").createNewFile();
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		// After destroy the decor view has no children left.
		controller.pause().stop().destroy();
		assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals(0, decor.getChildCount());
		assertTrue(dir.exists());
		assertEquals(0, dir.list().length);
		assertEquals(1, activity.getCacheDir().list().length);
	}
}
