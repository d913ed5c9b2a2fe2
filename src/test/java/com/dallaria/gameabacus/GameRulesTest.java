/*
 * Checks the rules beneath the screens: how taps on the abacus set the total, and when a falling
 * term accepts it. It also checks the sums and unit texts Schedular builds for steps 1 to 40,
 * which level page opens, and how the ten-line save files are read and written. The view tests
 * drive MainView through GameTestBase's helpers, while problemBlocksAddUp calls Schedular directly
 * with no activity.
 */
package com.dallaria.gameabacus;

import static org.junit.Assert.*;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.graphics.Bitmap;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The rules under the jobs: reading the abacus, the totals, the problem data and the save files. */
public class GameRulesTest extends GameTestBase {

	@Test
	public void abacusIsReadRodByRodUpToTheFirstGap() throws Exception {
		play(1);
		// Rod 5 is tens: row 0 sets 50, row 1 takes it back to 0, row 5 sets 3 tens for 30, and
		// row 3 then sets 1 ten for 10. Rod 4 rows 0 and 3 add 6 hundreds, giving 610.
		bead(5, 0);
		assertEquals(50, view.totNum);
		bead(5, 1);
		assertEquals(0, view.totNum);
		bead(5, 5);
		assertEquals(30, view.totNum);
		bead(5, 3);
		assertEquals(10, view.totNum);
		bead(4, 0);
		bead(4, 3);
		assertEquals(610, view.totNum);
		// None of these totals burst level 1's first bubble.
		assertTrue(view.mQuestion[0][0].mAlive);
		assertFalse(view.mQuestion[0][0].mExp);
	}

	@Test
	public void bubbleNeedsTheRunningTotalAndZeroTermJumpsToAnswer() throws Exception {
		play(2);
		// On level 2, reading 1 accepts the first term. After the reset, entering 1 again is not
		// taken, because the next term needs the running total. Reading 2 then clears term two and
		// jumps to answer row 5.
		bead(6, 3);
		assertEquals(1, view.questNumCntArray);
		tap(910, 600);
		bead(6, 3);
		assertEquals(1, view.questNumCntArray);
		bead(6, 4);
		assertEquals(2, view.totNum);
		assertFalse(view.mQuestion[0][1].mAlive);
		assertEquals(5, view.questNumCntArray);
	}

	/**
	 * Sums number × factor for each number-letter pair, and negates the whole value if the text
	 * starts with "-". Only one letter after each number is read. Example: "1L 250l" with letters
	 * "Ll" and factors {1000, 1} gives 1000 + 250 = 1250.
	 */
	static long units(String text, String letters, long... factors) {
		Matcher part = Pattern.compile("(\\d+)\\s*([A-Za-z])").matcher(text);
		long value = 0;
		while (part.find())
			value += Long.parseLong(part.group(1)) * factors[letters.indexOf(part.group(2))];
		return text.trim().startsWith("-") ? -value : value;
	}

	@Test
	public void problemBlocksAddUp() {
		Schedular schedular = new Schedular();
		// Each step's arrays hold ten problems of five entries, and b walks the first entry of
		// each block.
		for (int step = 1; step <= 40; step++) {
			schedular.setStep(step);
			long[] quest = schedular.mQuestArray, exp = schedular.mExpArray;
			String[] text = schedular.mBubbleArray;
			for (int b = 0; b < 50; b += 5) {
				String where = "step " + step + " block " + b;
				if (schedular.mQuestMode == Schedular.QUESTMODE_MENTAL)
					assertEquals(where, exp[b] + exp[b + 1] + exp[b + 2] + exp[b + 3] + exp[b + 4], quest[b]);
				if (schedular.mQuestMode == Schedular.QUESTMODE_MULTI)
					assertEquals(where, exp[b] * exp[b + 1], quest[b] + quest[b + 1] + quest[b + 2] + quest[b + 3] + quest[b + 4]);
				// Unit modes are QUESTMODE_L and above. A block whose third text is set holds two
				// unit terms and their sum, and each text must parse to its stored value.
				if (schedular.mQuestMode >= Schedular.QUESTMODE_L && !text[b + 2].isEmpty()) {
					String letters = schedular.mQuestMode == Schedular.QUESTMODE_L ? "Ll" : schedular.mQuestMode == Schedular.QUESTMODE_KG ? "Kg" : "Mmcn";
					long[] factors = letters.length() == 2 ? new long[] {1000, 1} : new long[] {1000000, 1000, 10, 1};
					assertEquals(where, quest[b], units(text[b], letters, factors));
					assertEquals(where, quest[b + 1], units(text[b + 1], letters, factors));
					assertEquals(where, quest[b] + quest[b + 1], units(text[b + 2], letters, factors));
				}
			}
		}
	}

	@Test
	public void levelScreenOpensOnThePageOfTheLatestLevel() throws Exception {
		// A saved level of 25 opens page two at offset -1000, with level 25 open and 26 locked. A
		// saved 20 stays on page one.
		write("score_list.dat", "25\n0\n0\n0\n0\n0\n0\n0\n0\n0\n");
		start();
		assertEquals(-1000, (int) field(view, "mLevel_m_x"));
		GameButton[] levels = field(view, "mLevelButton");
		assertEquals(25, levels[24].mNum);
		assertEquals(0, levels[25].mNum);
		assertEquals(design.getX(150), levels[20].mX);
		write("score_list.dat", "20\n0\n0\n0\n0\n0\n0\n0\n0\n0\n");
		start();
		assertEquals(0, (int) field(view, "mLevel_m_x"));
	}

	@Test
	public void replayedOrLastLevelKeepsTheSave() throws Exception {
		// Each run is {level played, levels unlocked}. Finishing level 7 with 9 unlocked leaves
		// the save at 9, and finishing 40 leaves 40, while mLevel moves to the next level, capped
		// at 40.
		for (int[] run : new int[][] {{7, 9}, {40, 40}}) {
			play(run[0], run[1]);
			// Setting the last problem index and calling think_next() ends the level without
			// playing it through.
			view.questNumArray = 9;
			view.think_next();
			assertEquals(2, mode());
			assertEquals(run[1] + "\n0\n0\n0\n0\n0\n0\n0\n0\n0\n", read("score_list.dat"));
			assertEquals(Math.min(run[0] + 1, 40), (int) ReflectionHelpers.getStaticField(MainView.class, "mLevel"));
			assertNull(view.mAbacusSpot);
		}
	}

	@Test
	public void buttonsKeepScreenPixelsAndShowMessages() throws Exception {
		start();
		// A 600 x 1200 screen for the 1000 x 1500 design, so the expected positions go through the
		// same scaling.
		ScreenConfig wide = new ScreenConfig(600, 1200, 1000, 1500);
		Bitmap art = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		GameButton panel = new GameButton(1, 100, 100, wide, art), second = new GameButton(1, 100, 100, wide, art);
		panel.DrawInfo(100, 300, canvas, second, 50, 600);
		assertEquals(wide.getY(300), panel.mY);
		assertEquals(wide.getY(600), panel.mY1);
		panel.setScrollDraw(true, false, false, false);
		panel.DrawInfoScrollDownY(150, -600, 470, 150, canvas, second, 200, 600);
		assertEquals(wide.getX(200), second.mX);
		assertEquals(panel.mStartY1, second.mY);
		// A straight move down keeps x on every step.
		panel.MoveOri(300, 0);
		// The main thread samples mX while MoveTo runs on another thread, so every step of the
		// move is checked to keep x at 300.
		Thread mover = new Thread(() -> panel.MoveTo(300, 500));
		mover.start();
		while (mover.isAlive())
			assertEquals(300, panel.mX);
		assertEquals(500, panel.mY);
		panel.onShowMsg("hint");
		assertEquals("hint", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void saveFilesSkipBlankLinesStopAtTenAndKeepOtherSlots() throws Exception {
		start();
		// The blank line is skipped, so 5 lands in slot two. Lines past the tenth are ignored.
		write("score_list.dat", "7\n\n5\n");
		assertArrayEquals(new long[] {7, 5, 0, 0, 0, 0, 0, 0, 0, 0}, activity.LoadFiles());
		write("score_list.dat", "1\n2\n3\n4\n5\n6\n7\n8\n9\n10\n11\n12\n");
		assertArrayEquals(new long[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, activity.LoadFiles());
		write("score_list.dat", "3\n0\n0\n0\n0\n9\n0\n0\n0\n0\n");
		// Saving writes only the first slots it is given and keeps the 9 in slot six. Saving setup
		// likewise keeps the 6 in slot four.
		activity.SaveFiles(4, 1, 2);
		assertEquals("4\n1\n2\n0\n0\n9\n0\n0\n0\n0\n", read("score_list.dat"));
		write("setup.dat", "1\n1\n0\n6\n0\n0\n0\n0\n0\n0\n");
		activity.saveSetupFiles(0, 1);
		assertEquals("0\n1\n0\n6\n0\n0\n0\n0\n0\n0\n", read("setup.dat"));
	}
}
