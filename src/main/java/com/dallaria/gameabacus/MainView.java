/*
 * Runs a two-screen abacus arithmetic game on a SurfaceView. One screen is a scrollable grid of 40
 * level buttons; the other is a play screen where a 7-column bead abacus sits under falling number
 * bubbles. mScreenMode picks which screen onDraw paints and which branch onTouchEvent follows, and
 * most methods talk through shared fields: touches set flags such as mInfoButton1Click that the
 * next draw acts on and clears. A level runs as init, then a level tap calling levelImageRecycle,
 * gameImageSetup, initButton and initQuestion; think checks each bead move against the running
 * sum, and think_next steps through ten problems before swapping back to the level bitmaps.
 * MainThread, built over the surface holder, is started in surfaceCreated and joined in
 * surfaceDestroyed, and init and level selection hold that holder's lock.
 */
package com.dallaria.gameabacus;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * All state for both screens lives in instance and static fields that the touch handler writes and
 * the draw methods read, so the order in which flags are set and cleared matters more than any one
 * method.
 */
public class MainView extends SurfaceView implements SurfaceHolder.Callback
{
	/**
	 * Filled by init; every decodeResource call reads it, so init must run before any of the image
	 * setup methods.
	 */
	private Resources   mRes;
	/**
	 * One options object shared by every decode; init sets inSampleSize to 1, so images decode at
	 * full size and the explicit createScaledBitmap calls do all resizing.
	 */
	BitmapFactory.Options options = new BitmapFactory.Options();

	/**
	 * Built in the constructor but started only in surfaceCreated, which replaces it once it has
	 * terminated; its surface holder also serves as the lock that init and level selection take.
	 */
	private MainThread mMainThread;
	/**
	 * Stays false until init has built every level-screen object, so onDraw paints nothing for
	 * frames that arrive earlier.
	 */
	private boolean mDrawCls = false;
	
	/**
	 * Holds GAMEMODE_GAME (1) or GAMEMODE_LEVEL (2); starting at 2 makes the level grid the first
	 * screen.
	 */
	private static int mScreenMode = 2;
	private static final int GAMEMODE_GAME = 1;
	private static final int GAMEMODE_LEVEL = 2;
	static final int H_DESTROYCARD = 1;
	static final int H_DESTROYQUEST = 1;

	private Handler mHandler;
	private long frame = 23;
	private static long targetFrameInterval = 43;
	/**
	 * Static reference set in init; the view calls back into it for sounds, music, saved files and
	 * ending the game.
	 */
	public static GameActivity mGameActivity;
	/**
	 * True while the wrong-answer dialog shows; onTouchEvent then reacts only to that dialog's two
	 * buttons, and both dialog actions clear it together with the question's own flag.
	 */
	private boolean mQuest_IncorrectYN = false;
	/**
	 * Set when a problem's second cell is 0, meaning it has only one operand; the answer row then
	 * skips its digits because they would repeat that operand. Cleared before each next problem
	 * and on level start.
	 */
	private boolean mCntOneNumYn = false;
	/**
	 * Raised when a level is picked so the start dialog covers the problems; a release on the
	 * start button clears it.
	 */
	private boolean mStart_YN = false;
	/**
	 * Set true on level start; once the completion panel has scrolled down and back up it turns
	 * false, and the next frame with the flower finished calls think_next.
	 */
	private boolean mCompl_YN = true;
	/**
	 * In game mode onDraw treats true as a request to leave for the level screen; in level mode it
	 * keeps the quit dialog on top until one of that dialog's buttons clears it.
	 */
	public boolean mQuit_YN = false;
	/**
	 * Tutorial up-arrow switch: set true on start, retry and after each solved cell, and cleared
	 * by tapping the arrow, by the reset button, or when a problem runs out of operands.
	 */
	public boolean mArrowUp_YN = false;
	/**
	 * Second up-arrow switch, for tutorial steps that show two up arrows at once.
	 */
	public boolean mArrowUp2_YN = false;
	/**
	 * Down-arrow switch, drawn beside the up arrows on steps that need both directions.
	 */
	public boolean mArrowDown_YN = false;
	/**
	 * Click flags written by onTouchEvent and consumed, then reset, by the next draw: button 1 is
	 * menu on the wrong-answer dialog and yes on the quit dialog, button 2 is retry or no, button
	 * 3 is the quit dialog's small close button.
	 */
	private boolean mInfoButton1Click = false;
	private boolean mInfoButton2Click = false;
	private boolean mInfoButton3Click = false;

	/**
	 * 1 means background music on, 0 off; loaded from setup slot 0 in init and written back
	 * whenever the music button toggles it.
	 */
	public static long mSoundMusicMode = 1;
	/**
	 * 1 means sound effects on; every effect call checks it, and it is saved alongside the music
	 * setting.
	 */
	public static long mSoundMode = 1;

	/**
	 * Design canvas width; with the height below it forms the 1000 by 1500 layout all coordinates
	 * here are written against before mScreenConfig scales them to the device.
	 */
	private static int mScreenWidth = 1000;
	private static int mScreenHeight = 1500;

	private ScreenConfig mScreenConfig;
	/**
	 * While true the current bubble's speed is forced to 0 and its info box is drawn; the info
	 * buttons set it and the box's end button clears it.
	 */
	public static boolean mQuestInfoYN = false;
	/**
	 * Level being played, taken from the tapped button's number, so 1 to 40; gameImageSetup,
	 * initQuestion and gameImageRecycle all branch on it.
	 */
	private static int mLevel = 0;
	/**
	 * Upper bound: think_next stops raising mLevel here, and onDrawLevel shows all 40 info buttons
	 * only when mIngLevel has reached it.
	 */
	public static final int mFinalLevel = 40;
	/**
	 * Highest unlocked level, read from save slot 0; the first mIngLevel level buttons show their
	 * number and can be tapped, the rest show the locked image.
	 */
	private int mIngLevel;
	/**
	 * Saved with mIngLevel; at the end of a level's tenth problem it replaces mHighScore when
	 * larger.
	 */
	private long mScore;

	private long mHighScore;
	/**
	 * Forty level buttons on two pages of 20; their positions are recomputed from mLevel_m_x
	 * whenever the grid scrolls.
	 */
	private GameButton[] mLevelButton = new GameButton[40];
	private GameButton[] mLevelInfoButton = new GameButton[40];
	/**
	 * Info-box slots indexed by a question's mObjectKind; initQuestion only reconfigures slots 1
	 * to 4.
	 */
	private GameButton[] mQuestInfo = new GameButton[10];
	/**
	 * Rebuilt by each levelImageSetup; onDrawGame hides it and onDrawLevel shows and draws it.
	 */
	private LevelPanel mLevelPanel;

	private GameButton mSpeakerBtn1,mSpeakerBtn2,mMusicBtn1,mMusicBtn2,mInfoIncorrectBtn, mInfoComplBtn, mInfoStartBtn,
	mQuitYesBtn, mQuitNoBtn, mInfoQuitBtn, mQuitSmallBtn, mQuestInfoEndButton,
	mArrowUp1,mArrowUp2,mArrowUp3,mArrowUp1_2,mArrowUp2_2,mArrowUp3_2,mArrowDown1,mArrowDown2,mArrowDown3,mPuzzleBlockBBtn;
	static GameButton mQuestInfoButton1,mQuestInfoButton2;
	/**
	 * Frame counter for the tutorial arrows; taken modulo 15 it picks one of three images, each
	 * held for five frames.
	 */
	public int mArrowTimeLine = 0;

	/**
	 * 0 marks the first completion frame, when the sound plays; reset once the panel has scrolled
	 * away.
	 */
	public int mComplTimeLine = 0;
	/**
	 * Counts frames of the mental-mode cover: drawn while at most 200, touches ignored while at
	 * most 150; reset for each problem.
	 */
	public int mMentalTimeLine = 0;
	/**
	 * 0 marks the first wrong-answer frame so the fail sound plays once; reset by both dialog
	 * actions.
	 */
	public int mIncorrectTimeLine = 0;
	private String[] mLevelEngName = new String[40];
	
	private GameButton mStartBtn, mResetBtn, mRepeatBtn, mRepeatMenuBtn, mLevelTopBtn1, mLevelTopBtn2;
	Bitmap mMusicBtnBitmap1,mMusicBtnBitmap2, mSpeakerBtnBitmap1, mSpeakerBtnBitmap2, mLevelDiaBitmap, mLevelInfoBitmap, mLevelBitmap, mLevelBackBitmap, mPuzzleBlockBBitmap;

	Bitmap mResetBtnBitmap, mRepeatBtnBitmap, mRepeatMenuBtnBitmap, mLevelTopBtnBitmap1, mLevelTopBtnBitmap2, mInfoComplBitmap,
	mInfoIncorrectBitmap, mInfoStartBitmap, mStartBtnBitmap;
	Bitmap mInfoQuitBitmap, mQuitYesBtnBitmap, mQuitNoBtnBitmap, mQuitSmallBtnBitmap,
	mQuestInfoButtonBitmap1,mQuestInfoButtonBitmap2,mQuestInfoEndButtonBitmap,mArrowUpBitmap1,mArrowUpBitmap2
	,mArrowUpBitmap3,mArrowDownBitmap1,mArrowDownBitmap2,mArrowDownBitmap3;

	/**
	 * Level-number images cut from one sheet by levelImageSetup, index k for level k + 1.
	 */
	Bitmap[] mLevelButtonBitmap = new Bitmap[40];
	/**
	 * Info-button images cut the same way from a second sheet.
	 */
	Bitmap[] mLevelButtonInfoBitmap = new Bitmap[40];
	Bitmap[] mQuestInfoBitmap = new Bitmap[10];
	/**
	 * Bead images indexed by PangPangButton state: states 0 to 6 are the column numbers initButton
	 * assigns, state 7 is the empty-cell image.
	 */
	private Bitmap[] mBitmap = new Bitmap[8];
	Bitmap mBackground,mAbacusSpot,mAbacusSpotMl,mAbacusSpotKg,mAbacusSpotKm;
	Bitmap mQuestBitmap1,mQuestBitmap2,mQuestBitmap3,mExpBitmap1,mExpBitmap2,mExpBitmap3;
	static Bitmap mQuestBitmap,mExpBitmap,mQuestEqualBitmap2,mQuestEqualBitmap3,mQuestEqualBitmap4,mQuestEqualBitmap5
	,mQuestEqualBitmap6,mQuestEqualBitmap8
	,mQuestMultiBitmap,mQuestDivideBitmap,mQuestMinusBitmap,mQuestPlusBitmap
	,mQuestEqualBitmap12,mQuestEqualBitmap24
	,mQuestNumRBitmap[] = new Bitmap[10]
	,mQuestNumBitmap[] = new Bitmap[10],mQuestLBitmap,mQuestMlBitmap
	,mQuestKgBitmap,mQuestGBitmap,mQuestKmBitmap
	,mQuestMBitmap,mQuestCmBitmap
	,mQuestMmBitmap,mQuestSpaceBitmap;

	static Bitmap mQuestLBrBitmap,mQuestRBrBitmap,mQuestionBitmap;
	static Bitmap mBottom1,mBottom2,mBottom3;
	Bitmap mFlowerBitmap1, mFlowerBitmap2, mCorrectBitmap,mFlowerIncorrect, mFlowerIncorrect2;
	/**
	 * Bead cell size in device pixels, a seventh of the width and an eighteenth of the height; set
	 * in gameImageSetup before initButton reads it.
	 */
	public int mButtonWidth;
	public int mButtonHeight;
	/**
	 * Falling speed of the first cell, kept so the speed can be restored after the info box has
	 * frozen it.
	 */
	private int mQuest_Ori_Speed = 5;
	/**
	 * mX and mY are the drawing cursor of the problem rows in design units; questNumArray is the
	 * problem index 0 to 9 and questNumCntArray the cell within it, where 5 is the answer.
	 */
	int mY, mX,questNumArray, questNumCntArray, mQuestNumWidth, mQuestNumHeight,totDeadCnt ;

	/**
	 * Setup values from the activity: index 0 music, index 1 sound effects.
	 */
	long[] setupList;
	/**
	 * Save values from the activity: index 0 unlocked level, 1 score, 2 high score.
	 */
	long[] scoreList;
	/**
	 * Bubble size in pixels, scaled from 250 by 118 design units.
	 */
	int mQuestWidth;
	int mQuestHeight;
	int mQuestSpeed;
	int mQuestY;
	int targetX1, targetX2, targetY1, targetY2;

	/**
	 * Value currently set on the abacus, recomputed by think from the bead states.
	 */
	long totNum;
	/**
	 * Scratch values for initButton: the column's place value and the cell's value.
	 */
	long mNumTmp;
	long mButtonNum;

	/**
	 * Ten problems of six cells: cells 0 to 4 are operands and cell 5 holds their sum; a 0 operand
	 * ends the problem early.
	 */
	Question[][] mQuestion = new Question[10][6];
	/**
	 * Abacus grid indexed [column][row]: column i has place value 10 to the power 6 - i, rows 0
	 * and 1 are the upper deck worth five units, rows 2 to 6 the lower deck worth one each; state
	 * 7 marks the empty gap a bead moves into.
	 */
	PangPangButton[][] mPPButton = new PangPangButton[7][7];

	/**
	 * Problem generator; setStep fills the mode and the flat operand arrays that initQuestion
	 * reads.
	 */
	private Schedular mSchedular;
	public boolean questCorrectEnd = false;

	/**
	 * Level-screen gesture points: start_x and start_y from the press, end_x and end_y from the
	 * latest move or release.
	 */
	float start_x, start_y, end_x, end_y;
	/**
	 * isTap is set on press and isMove once a drag counts as a horizontal scroll; a release
	 * selects a level only when the drag never became a scroll.
	 */
	private boolean isTap = false;
	private boolean isMove = false;
	/**
	 * Celebration shown under the answer row; its timeline and alive flag drive onDrawFlower's
	 * progression.
	 */
	private Flower mFlower;

	// 레벨판 좌우 스크롤 x 오프셋
	int mLevel_m_x;
	private final int mLevel_rect_x = 100;
	/**
	 * Top of the mental-mode cover is this value plus 694, so y 724.
	 */
	private final int mLevel_rect_y = 30;
	/**
	 * Width of both level pages together; mLevel_m_x is clamped between mScreenWidth minus this,
	 * which is -1000, and 0.
	 */
	private static int LEVEL_M_WIDTH = 2000;

	int[] levelImageId;
	int[] deadButtonX = new int[49];
	int[] deadButtonY = new int[49];

	/**
	 * Registers for surface callbacks and creates MainThread without starting it; drawing waits
	 * for surfaceCreated and for init to set mDrawCls.
	 */
	public MainView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		getHolder().addCallback(this);
		mMainThread = new MainThread(getHolder(), this);
		setFocusable(true);
		this.mHandler = new Handler()
		{
			public void handleMessage(Message msg)
			{
				int what = msg.what;
				switch (what)
				{
				case 1:
					break;
				case 2:
					break;
				}
			}
		};
	}

	/**
	 * Must run once before drawing. Under the holder lock, so the drawing thread never sees a
	 * half-built level screen, it sets up scaling, level bitmaps, saved settings and progress,
	 * then the 40 level buttons and the fixed level-screen buttons.
	 */
	public void init(int pScreenWidth, int pScreenHeight, GameActivity pGameActivity)
	{
		synchronized (mMainThread.getSurfaceHolder())
		{
			Log.i("MainView: ", "init");
			mGameActivity = pGameActivity;

			mRes = getResources();

			// 단말에 맞는 스크린사이즈 설정
			mScreenConfig = new ScreenConfig(pScreenWidth, pScreenHeight, mScreenWidth, mScreenHeight);
			options.inSampleSize = 1;

			// Starts on the level grid.
			mScreenMode = GAMEMODE_LEVEL;

			// Level images must exist before the loops below, which hand mLevelButtonBitmap and
			// mLevelButtonInfoBitmap to the buttons.
			levelImageSetup();

			// Both arrays are read by fixed index, so the activity must return at least two setup
			// values and three save values.
			setupList = mGameActivity.LoadSetupFiles();
			mSoundMusicMode = setupList[0];
			mSoundMode = setupList[1];

			scoreList = mGameActivity.LoadFiles();
			// The saved level is a long narrowed to int.
			mIngLevel = (int) scoreList[0];
			mScore = scoreList[1];
			mHighScore = scoreList[2];

			Log.i("&&&&&&&&&&&&&&&&&&&&&&&&mIngLevel읽어왔음: ", "mIngLevel : " + mIngLevel);
			
			// Opens on the page holding the highest unlocked level: mIngLevel 25 gives 24/20 = 1
			// and offset -1000; mIngLevel 20 gives 19/20 = 0, the first page. A saved 0 gives
			// -1/20, which Java truncates to 0.
			mLevel_m_x = -((mIngLevel-1)/20)*mScreenWidth; 
			// Unlocked levels get number i + 1 and their own image; locked ones get number 0 and
			// the shared locked image, and number 0 is what onTouchEvent refuses to open.
			for (int i = 0; i < 40; i++)
			{
				if (i < mIngLevel)
				{
					mLevelButton[i] = new GameButton(i + 1, 110, 100, mScreenConfig, mLevelButtonBitmap[i]);
				} 
				else
				{
					mLevelButton[i] = new GameButton(0, 110, 100, mScreenConfig, mLevelDiaBitmap);
				}
				Log.i("mLevelButton[" + i + "]=", "mNum " + mLevelButton[i].mNum);
		
				//버튼 위치 이동 좌표 x,y
				
				if(i/20==0)
				{
					mLevelButton[i].Move(mLevel_m_x+(i % 5) * 150 + 150, ((i / 5) + 1) * 150 + 330);
				}
				else if(i/20==1)
				{
					mLevelButton[i].Move(mLevel_m_x+(i % 5) * 150 + 150+ mScreenWidth, (((i / 5)-4) + 1) * 150 + 330);
				}
			}
			for (int i = 0; i < 40; i++)
			{
				if (i == 38)
				{
					mLevelInfoButton[i] = new GameButton(0, 110, 26, mScreenConfig,mLevelButtonInfoBitmap[39]);
				}
				else
				{
					mLevelInfoButton[i] = new GameButton(0, 110, 26, mScreenConfig,mLevelButtonInfoBitmap[i]);
				}	
				// Info buttons share the level grid but sit 73 lower, just under each level
				// button.
				if(i/20==0)
				{
					mLevelInfoButton[i].Move(mLevel_m_x+(i % 5) * 150 + 150, ((i / 5) + 1) * 150 + 403);
				}
				else if(i/20==1)
				{
					mLevelInfoButton[i].Move(mLevel_m_x+(i % 5) * 150 + 150+ mScreenWidth, (((i / 5)-4) + 1) * 150 + 403);
				}
				
			}
			Log.i("for문 끝2: ", "mLevel : " + mLevel);

			// The two music images share one spot; onDrawLevel draws only the one matching
			// mSoundMusicMode, and the speaker pair below works the same way.
			mMusicBtn1 = new GameButton(1, 120, 100, mScreenConfig, mMusicBtnBitmap1);
			mMusicBtn1.Move(700, 100);
			
			mMusicBtn2 = new GameButton(1, 120, 100, mScreenConfig, mMusicBtnBitmap2);
			mMusicBtn2.Move(700, 100);
			
			Log.i("666666666666666666: ", "6666666666666666666666 : ");

			mSpeakerBtn1 = new GameButton(1, 120, 100, mScreenConfig, mSpeakerBtnBitmap1);
			mSpeakerBtn1.Move(840, 100);

			mSpeakerBtn2 = new GameButton(1, 120, 100, mScreenConfig, mSpeakerBtnBitmap2);
			mSpeakerBtn2.Move(840, 100);
			
			// Quit dialog parts get their positions each frame in onDrawQuit.
			mInfoQuitBtn = new GameButton(1, 800, 500, mScreenConfig, mInfoQuitBitmap);
			mQuitYesBtn = new GameButton(1, 200, 110, mScreenConfig, mQuitYesBtnBitmap);
			mQuitNoBtn = new GameButton(1, 200, 110, mScreenConfig, mQuitNoBtnBitmap);
			mQuitSmallBtn = new GameButton(1, 80, 78, mScreenConfig, mQuitSmallBtnBitmap);
			
			mPuzzleBlockBBtn = new GameButton(1, 500, 150, mScreenConfig, mPuzzleBlockBBitmap);
			// 250 centres the 500-wide promo button on the 1000-wide design.
			mPuzzleBlockBBtn.Move(mScreenWidth/2-250, 1100);

			// Raised last, so onDraw starts painting only after every object above exists.
			mDrawCls = true;

			// Resumes background music when the saved setting has it on.
			if(mSoundMusicMode==1)
			{
				mGameActivity.playBackMusic();
			}
		}
	}
	/**
	 * Loads and scales every play-screen bitmap, builds the abacus through initButton and the
	 * flower through initFlower, and creates the question objects and a fresh Schedular. mLevel
	 * must already be set, since the arrow images depend on it, and initQuestion must follow
	 * before the first game frame.
	 */
	public void gameImageSetup()
	{
		totNum = 0;

		// 1000/7 = 142 and 1500/18 = 83 design units with integer division, then scaled to pixels.
		mButtonWidth = mScreenConfig.getX(mScreenWidth/7);
		mButtonHeight = mScreenConfig.getY(mScreenHeight/18);
		
		// Stored in reverse, so state i, the column number initButton gives, shows circle image 7
		// - i; index 7 is the empty-cell image.
		mBitmap[0] = BitmapFactory.decodeResource(mRes, R.drawable.circle7,options);
		mBitmap[1] = BitmapFactory.decodeResource(mRes, R.drawable.circle6,options);
		mBitmap[2] = BitmapFactory.decodeResource(mRes, R.drawable.circle5,options);
		mBitmap[3] = BitmapFactory.decodeResource(mRes, R.drawable.circle4,options);
		mBitmap[4] = BitmapFactory.decodeResource(mRes, R.drawable.circle3,options);
		mBitmap[5] = BitmapFactory.decodeResource(mRes, R.drawable.circle2,options);
		mBitmap[6] = BitmapFactory.decodeResource(mRes, R.drawable.circle1,options);
		mBitmap[7] = BitmapFactory.decodeResource(mRes, R.drawable.circle_t,options);



		// Each bead image is scaled to exactly one cell of mButtonWidth by mButtonHeight.
		for (int i = 0; i < 8; i++)
		{
			mBitmap[i] = Bitmap.createScaledBitmap(mBitmap[i], mButtonWidth, mButtonHeight, true);
		}
		
		Log.i("주판알 setting 끝: ", " : ");
		// initButton reads mButtonWidth and mButtonHeight, so it has to run after they are set
		// above.
		initButton();
		initFlower();

		mBackground = BitmapFactory.decodeResource(mRes, R.drawable.main_back, options);
		mBackground = Bitmap.createScaledBitmap(mBackground, mScreenConfig.getX(mScreenWidth), mScreenConfig.getY(mScreenHeight), true);
		
		mAbacusSpot = BitmapFactory.decodeResource(mRes, R.drawable.abacus_spot, options);
		// A full-width band 46 units tall, drawn at y 890 in onDrawGame.
		mAbacusSpot = Bitmap.createScaledBitmap(mAbacusSpot, mScreenConfig.getX(mScreenWidth), mScreenConfig.getY(46), true);
		

		mLevelTopBtnBitmap1 = BitmapFactory.decodeResource(mRes, R.drawable.level_top_1, options);
		mLevelTopBtn1 = new GameButton(1, 191, 116, mScreenConfig, mLevelTopBtnBitmap1);
		mLevelTopBtn1.Move(90, 20);
		
		mLevelTopBtnBitmap2 = BitmapFactory.decodeResource(mRes, R.drawable.level_top_2, options);
		mLevelTopBtn2 = new GameButton(1, 118, 57, mScreenConfig, mLevelTopBtnBitmap2);
		mLevelTopBtn2.Move(mScreenWidth-150, 10);
		
		Log.i("88888888888888888888: ", "8888888888888888888888 : ");

		mResetBtnBitmap = BitmapFactory.decodeResource(mRes, R.drawable.reset_button, options);
		mResetBtn = new GameButton(1, 180, 110, mScreenConfig, mResetBtnBitmap);
		// 1000 - 180 puts the 180-wide reset button flush with the right edge.
		mResetBtn.Move(mScreenWidth-180, 545);
		
		mInfoIncorrectBitmap = BitmapFactory.decodeResource(mRes, R.drawable.info_large_incorrect, options);
		mInfoIncorrectBtn = new GameButton(1, 700, 366, mScreenConfig, mInfoIncorrectBitmap);
		

		mRepeatMenuBtnBitmap = BitmapFactory.decodeResource(mRes, R.drawable.retry_menu_button, options);
		mRepeatMenuBtn = new GameButton(1, 152, 110, mScreenConfig, mRepeatMenuBtnBitmap);

		mRepeatBtnBitmap = BitmapFactory.decodeResource(mRes, R.drawable.retry_button, options);
		mRepeatBtn = new GameButton(1, 152, 110, mScreenConfig, mRepeatBtnBitmap);
		

		mInfoComplBitmap = BitmapFactory.decodeResource(mRes, R.drawable.info_large_compl, options);
		mInfoComplBtn = new GameButton(1, 700, 366, mScreenConfig, mInfoComplBitmap);


		mInfoStartBitmap = BitmapFactory.decodeResource(mRes, R.drawable.info_large_start, options);
		mInfoStartBtn = new GameButton(1, 700, 366, mScreenConfig, mInfoStartBitmap);
		
		mStartBtnBitmap = BitmapFactory.decodeResource(mRes, R.drawable.start_button, options);
		mStartBtn = new GameButton(1, 300, 140, mScreenConfig, mStartBtnBitmap);
		Log.i("ccccccccccccccccccccc: ", "ccccccccccccccccccccccc : ");
		
		// Every bubble image below is scaled to this size.
		mQuestWidth = mScreenConfig.getX(250);
		mQuestHeight = mScreenConfig.getY(118);
		

		mQuestBitmap1 = BitmapFactory.decodeResource(mRes, R.drawable.quest_circle_1,options);
		mQuestBitmap2 = BitmapFactory.decodeResource(mRes, R.drawable.quest_circle_2,options);
		mQuestBitmap3 = BitmapFactory.decodeResource(mRes, R.drawable.quest_circle_3,options);
	
		mQuestBitmap1 = Bitmap.createScaledBitmap(mQuestBitmap1, mQuestWidth, mQuestHeight, true);
		mQuestBitmap2 = Bitmap.createScaledBitmap(mQuestBitmap2, mQuestWidth, mQuestHeight, true);
		mQuestBitmap3 = Bitmap.createScaledBitmap(mQuestBitmap3, mQuestWidth, mQuestHeight, true);

		Log.i("dddddddddddddddddd: ", "dddddddddddddddddddddddddd : ");
		mExpBitmap1 = BitmapFactory.decodeResource(mRes, R.drawable.quest_circle_exp_1,options);
		mExpBitmap2 = BitmapFactory.decodeResource(mRes, R.drawable.quest_circle_exp_2,options);
		mExpBitmap3 = BitmapFactory.decodeResource(mRes, R.drawable.quest_circle_exp_3,options);
		
		mExpBitmap1 = Bitmap.createScaledBitmap(mExpBitmap1, mQuestWidth, mQuestHeight, true);
		mExpBitmap2 = Bitmap.createScaledBitmap(mExpBitmap2, mQuestWidth, mQuestHeight, true);
		mExpBitmap3 = Bitmap.createScaledBitmap(mExpBitmap3, mQuestWidth, mQuestHeight, true);
		Log.i("eeeeeeeeeeeeeeeeeeeee: ", "eeeeeeeeeeeeeeeeeeee : ");

		// 안내 화살표는 튜토리얼 레벨에서만 사용
		if(mLevel==1||mLevel==2||mLevel==3||mLevel==4||mLevel==7||mLevel==35||mLevel==36||mLevel==37)
		{
			// Only the tutorial levels in this list get arrow images and arrow buttons;
			// onTouchEvent and gameImageRecycle test the same list before touching them, so a
			// level added here must be added there too.
			mArrowUpBitmap1 = BitmapFactory.decodeResource(mRes, R.drawable.arrow_up1,options);
			mArrowUpBitmap2 = BitmapFactory.decodeResource(mRes, R.drawable.arrow_up2,options);
			mArrowUpBitmap3 = BitmapFactory.decodeResource(mRes, R.drawable.arrow_up3,options);
			mArrowDownBitmap1 = BitmapFactory.decodeResource(mRes, R.drawable.arrow_down1,options);
			mArrowDownBitmap2 = BitmapFactory.decodeResource(mRes, R.drawable.arrow_down2,options);
			mArrowDownBitmap3 = BitmapFactory.decodeResource(mRes, R.drawable.arrow_down3,options);
			
			mArrowUp1 = new GameButton(1,120,80,mScreenConfig,mArrowUpBitmap1);
			mArrowUp1_2 = new GameButton(1,120,80,mScreenConfig,mArrowUpBitmap1);
			mArrowUp2 = new GameButton(1,120,80,mScreenConfig,mArrowUpBitmap2);
			mArrowUp2_2 = new GameButton(1,120,80,mScreenConfig,mArrowUpBitmap2);
			mArrowUp3 = new GameButton(1,120,80,mScreenConfig,mArrowUpBitmap3);
			mArrowUp3_2 = new GameButton(1,120,80,mScreenConfig,mArrowUpBitmap3);
			mArrowDown1 = new GameButton(1,120,80,mScreenConfig,mArrowDownBitmap1);
			mArrowDown2 = new GameButton(1,120,80,mScreenConfig,mArrowDownBitmap2);
			mArrowDown3 = new GameButton(1,120,80,mScreenConfig,mArrowDownBitmap3);
		}
		
		
		// Empty info slots; initQuestion configures the ones a level uses.
		for(int i=0;i<10;i++)
		{
			mQuestInfo[i] = new GameButton();
		}
		
		mQuestInfoButtonBitmap1 = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_button_1,options);
		mQuestInfoButton1 = new GameButton(1,100,100,mScreenConfig,mQuestInfoButtonBitmap1);
		
		mQuestInfoButtonBitmap2 = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_button_2,options);
		mQuestInfoButton2 = new GameButton(1,100,100,mScreenConfig,mQuestInfoButtonBitmap2);
		
		mQuestInfoEndButtonBitmap = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_end_button,options);
		mQuestInfoEndButton = new GameButton(1,80,78,mScreenConfig,mQuestInfoEndButtonBitmap);
		Log.i("ffffffffffffffffffffff: ", "fffffffffffffffffff : ");
		
		//숫자 일반
		mQuestNumBitmap[0] = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_0,options);
		mQuestNumBitmap[1] = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_1,options);
		mQuestNumBitmap[2] = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_2,options);
		mQuestNumBitmap[3] = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_3,options);
		mQuestNumBitmap[4] = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_4,options);
		mQuestNumBitmap[5] = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_5,options);
		mQuestNumBitmap[6] = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_6,options);
		mQuestNumBitmap[7] = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_7,options);
		mQuestNumBitmap[8] = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_8,options);
		mQuestNumBitmap[9] = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_9,options);
		//숫자 빨간
		mQuestNumRBitmap[0] = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_0_r,options);
		mQuestNumRBitmap[1] = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_1_r,options);
		mQuestNumRBitmap[2] = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_2_r,options);
		mQuestNumRBitmap[3] = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_3_r,options);
		mQuestNumRBitmap[4] = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_4_r,options);
		mQuestNumRBitmap[5] = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_5_r,options);
		mQuestNumRBitmap[6] = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_6_r,options);
		mQuestNumRBitmap[7] = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_7_r,options);
		mQuestNumRBitmap[8] = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_8_r,options);
		mQuestNumRBitmap[9] = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_9_r,options);
		
		Log.i("kkkkkkkkkkkkkkkkkk: ", "kkkkkkkkkkkkkkkk : ");
		//수식용
		mQuestPlusBitmap = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_plus,options);
		mQuestMinusBitmap = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_minus,options);
		mQuestMultiBitmap = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_multi,options);
		mQuestDivideBitmap = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_divide,options);
		//단위용
		mQuestLBitmap = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_l,options);
		mQuestMBitmap = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_m,options);
		mQuestMlBitmap = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_ml,options);
		mQuestKgBitmap = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_kg,options);
		mQuestGBitmap = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_g,options);
		mQuestCmBitmap = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_cm,options);
		mQuestMmBitmap = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_mm,options);
		mQuestKmBitmap = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_km,options);
		mQuestSpaceBitmap = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_space,options);
		//괄호
		mQuestLBrBitmap = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_lbr,options);
		mQuestRBrBitmap = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_rbr,options);
		//물음표
		mQuestionBitmap = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_question,options);
		//등호
		mQuestEqualBitmap6 = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_equal_6,options);
		mQuestEqualBitmap5  = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_equal_5,options);
		mQuestEqualBitmap4  = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_equal_4,options);
		mQuestEqualBitmap3  = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_equal_3,options);
		mQuestEqualBitmap2  = BitmapFactory.decodeResource(mRes, R.drawable.quest_num_equal_2,options);
	
		Log.i("mmmmmmmmmmmmm: ", "mmmmmmmmmmmmmmmmmmm : ");

		// Digits and symbols are all scaled to one 40 by 59 cell so every row can step by a fixed
		// width.
		mQuestNumWidth = mScreenConfig.getX(40);
		mQuestNumHeight = mScreenConfig.getY(59);
		for (int i = 0; i < 10; i++)
		{
			mQuestNumBitmap[i] = Bitmap.createScaledBitmap(mQuestNumBitmap[i], mQuestNumWidth, mQuestNumHeight, true);
			mQuestNumRBitmap[i] = Bitmap.createScaledBitmap(mQuestNumRBitmap[i], mQuestNumWidth, mQuestNumHeight, true);
		}
		Log.i("ggggggggggggg: ", "ggggggggggggggggggggggg : ");
		mQuestPlusBitmap = Bitmap.createScaledBitmap(mQuestPlusBitmap, mQuestNumWidth, mQuestNumHeight, true);
		mQuestMinusBitmap = Bitmap.createScaledBitmap(mQuestMinusBitmap, mQuestNumWidth, mQuestNumHeight, true);
		mQuestMultiBitmap = Bitmap.createScaledBitmap(mQuestMultiBitmap, mQuestNumWidth, mQuestNumHeight, true);
		mQuestDivideBitmap = Bitmap.createScaledBitmap(mQuestDivideBitmap, mQuestNumWidth, mQuestNumHeight, true);
		
		mQuestLBitmap = Bitmap.createScaledBitmap(mQuestLBitmap, mQuestNumWidth, mQuestNumHeight, true);
		mQuestMlBitmap = Bitmap.createScaledBitmap(mQuestMlBitmap, mQuestNumWidth, mQuestNumHeight, true);
		mQuestKgBitmap = Bitmap.createScaledBitmap(mQuestKgBitmap, mQuestNumWidth, mQuestNumHeight, true);
		mQuestGBitmap = Bitmap.createScaledBitmap(mQuestGBitmap, mQuestNumWidth, mQuestNumHeight, true);
		mQuestKmBitmap = Bitmap.createScaledBitmap(mQuestKmBitmap, mQuestNumWidth, mQuestNumHeight, true);
		mQuestMBitmap = Bitmap.createScaledBitmap(mQuestMBitmap, mQuestNumWidth, mQuestNumHeight, true);
		mQuestCmBitmap = Bitmap.createScaledBitmap(mQuestCmBitmap, mQuestNumWidth, mQuestNumHeight, true);
		mQuestMmBitmap = Bitmap.createScaledBitmap(mQuestMmBitmap, mQuestNumWidth, mQuestNumHeight, true);
		mQuestSpaceBitmap = Bitmap.createScaledBitmap(mQuestSpaceBitmap, mQuestNumWidth, mQuestNumHeight, true);
		
		mQuestLBrBitmap = Bitmap.createScaledBitmap(mQuestLBrBitmap, mQuestNumWidth, mQuestNumHeight, true);
		mQuestRBrBitmap = Bitmap.createScaledBitmap(mQuestRBrBitmap, mQuestNumWidth, mQuestNumHeight, true);
		
		mQuestionBitmap = Bitmap.createScaledBitmap(mQuestionBitmap, mQuestNumWidth, mQuestNumHeight, true);
		// The glyphs above are scaled to pixels. From here on the width is in design units, as the
		// rows add it to mX before mScreenConfig.getX scales the sum.
		mQuestNumWidth = 40;
		// The longer answer bars are cut from the unscaled six-digit bar before that field is
		// replaced by its own 240-wide version, so these lines must stay in this order.
		mQuestEqualBitmap24 = Bitmap.createScaledBitmap(mQuestEqualBitmap6, mScreenConfig.getX(520),mScreenConfig.getY(32), true);
		mQuestEqualBitmap12 = Bitmap.createScaledBitmap(mQuestEqualBitmap6, mScreenConfig.getX(400),mScreenConfig.getY(32), true);
		mQuestEqualBitmap8 = Bitmap.createScaledBitmap(mQuestEqualBitmap6, mScreenConfig.getX(320),mScreenConfig.getY(32), true);
		mQuestEqualBitmap6 = Bitmap.createScaledBitmap(mQuestEqualBitmap6, mScreenConfig.getX(240),mScreenConfig.getY(32), true);
		mQuestEqualBitmap5 = Bitmap.createScaledBitmap(mQuestEqualBitmap5, mScreenConfig.getX(240),mScreenConfig.getY(32), true);
		mQuestEqualBitmap4 = Bitmap.createScaledBitmap(mQuestEqualBitmap4, mScreenConfig.getX(240),mScreenConfig.getY(32), true);
		mQuestEqualBitmap3 = Bitmap.createScaledBitmap(mQuestEqualBitmap3, mScreenConfig.getX(240),mScreenConfig.getY(32), true);
		mQuestEqualBitmap2 = Bitmap.createScaledBitmap(mQuestEqualBitmap2, mScreenConfig.getX(240),mScreenConfig.getY(32), true);

		Log.i("hhhhhhhhhhhhhh: ", "hhhhhhhhhhhhhhhh : ");

		// Three bottom strips, each 65 units tall and full width.
		mBottom1 = BitmapFactory.decodeResource(mRes, R.drawable.bottom1,options);
		mBottom2 = BitmapFactory.decodeResource(mRes, R.drawable.bottom2,options);
		mBottom3 = BitmapFactory.decodeResource(mRes, R.drawable.bottom3,options);

		mBottom1 = Bitmap.createScaledBitmap(mBottom1, mScreenConfig.getX(mScreenWidth), mScreenConfig.getY(65), true);
		mBottom2 = Bitmap.createScaledBitmap(mBottom2, mScreenConfig.getX(mScreenWidth), mScreenConfig.getY(65), true);
		mBottom3 = Bitmap.createScaledBitmap(mBottom3, mScreenConfig.getX(mScreenWidth), mScreenConfig.getY(65), true);

		// A new generator per level start; initQuestion calls setStep on it.
		mSchedular = new Schedular();

		// The 60 question objects are created here and refilled by initQuestion on every start or
		// retry.
		for (int i = 0; i < 10; i++)
		{
			for (int j = 0; j < 6; j++)
			{
				mQuestion[i][j] = new Question();
			}
		}
		Log.i("iiiiiiiiiiiiiiiiiiii: ", "iiiiiiiiiiiiiiiiiiii : ");
	}

	/**
	 * Math.random() * 20 lies in [0, 20), so % 20 changes nothing and the cast yields 0 to 19;
	 * initFlower passes it as the flower's last argument.
	 */
	public int getRandom_speed()
	{
		return (int)((Math.random()*20)%20);
	}
	/**
	 * Re-skins and repositions the level buttons against mLevel; think_next calls it right after
	 * raising mIngLevel to equal mLevel, so every button below the new level unlocks. Info buttons
	 * are only moved, not re-skinned.
	 */
	public void initLevel()
	{
		Log.i("initLevel: ", "mLevel : " + mLevel);
		for (int i = 0; i < 40; i++)
		{
			if (i < mLevel)
			{
				mLevelButton[i].setGameButton(i + 1, 110, 100, mScreenConfig, mLevelButtonBitmap[i]);
			} else
			{
				mLevelButton[i].setGameButton(0, 110, 100, mScreenConfig, mLevelDiaBitmap);
			}
			Log.i("mLevelButton[" + i + "]=", "mNum " + mLevelButton[i].mNum);
			
			//레벨버튼 위치 이동 좌표 x,y
			if(i/20==0)
			{
			
				mLevelButton[i].Move(mLevel_m_x+(i % 5) * 150 + 150, ((i / 5) + 1) * 150 + 330);
			}
			else if(i/20==1)
			{
				mLevelButton[i].Move(mLevel_m_x+(i % 5) * 150 + 150+ mScreenWidth, (((i / 5)-4) + 1) * 150 + 330);
			}
			
			//정보버튼 위치 이동 좌표 x,y
			if(i/20==0)
			{
				mLevelInfoButton[i].Move(mLevel_m_x+(i % 5) * 150 + 150, ((i / 5) + 1) * 150 + 403);
			}
			else if(i/20==1)
			{
				mLevelInfoButton[i].Move(mLevel_m_x+(i % 5) * 150 + 150+ mScreenWidth, (((i / 5)-4) + 1) * 150 + 403);
			}
		}
	}
	/**
	 * Prepares the current level: resets the row cursor and problem indices, has the Schedular
	 * generate the level, loads the unit strip and info boxes the level needs, then fills all ten
	 * problems and releases the first cell.
	 */
	public void initQuestion()
	{
		// Back to problem 0, cell 0, with the row cursor at the origin.
		questNumArray = 0;
		questNumCntArray = 0;
		mX = 0;
		mY = 0;

		// Must come before everything below, which reads mQuestMode and the arrays setStep fills
		// for this level.
		mSchedular.setStep(mLevel);

		Log.i("mSchedular.mQuestMode ",": " + mSchedular.mQuestMode + " : ");
		
		// Only the strip for the current unit mode is loaded; onDrawGame and gameImageRecycle pick
		// the same one by mode.
		if(mSchedular.mQuestMode==Schedular.QUESTMODE_L)
		{
			mAbacusSpotMl = BitmapFactory.decodeResource(mRes, R.drawable.abacus_spot_ml, options);
			mAbacusSpotMl = Bitmap.createScaledBitmap(mAbacusSpotMl, mScreenConfig.getX(mScreenWidth), mScreenConfig.getY(66), true);
		}
		else if(mSchedular.mQuestMode==Schedular.QUESTMODE_KG)
		{
			mAbacusSpotKg = BitmapFactory.decodeResource(mRes, R.drawable.abacus_spot_kg, options);
			mAbacusSpotKg = Bitmap.createScaledBitmap(mAbacusSpotKg, mScreenConfig.getX(mScreenWidth), mScreenConfig.getY(66), true);
		}
		else if(mSchedular.mQuestMode==Schedular.QUESTMODE_KM)
		{
			mAbacusSpotKm = BitmapFactory.decodeResource(mRes, R.drawable.abacus_spot_km, options);
			mAbacusSpotKm = Bitmap.createScaledBitmap(mAbacusSpotKm, mScreenConfig.getX(mScreenWidth), mScreenConfig.getY(66), true);
			
		}
		// Every slot first gets the blank info image, so slots a level does not override still
		// hold a bitmap; one left from an earlier game or a retry is recycled first. think_next
		// recycles all ten.
		for(int i=0;i<10;i++)
		{
			if(mQuestInfoBitmap[i]!=null)
				mQuestInfoBitmap[i].recycle();
			mQuestInfoBitmap[i] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_null, options);
		}
		
		// Levels with explanation boxes fill slots from 1 upward, each as a 500 by 182 button;
		// onDrawGame picks the slot by the falling cell's mObjectKind.
		if(mLevel==7)
		{
			mQuestInfoBitmap[1] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_10_1, options);
			mQuestInfoBitmap[2] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_10_2, options);
			mQuestInfo[1].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[1]);
			mQuestInfo[2].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[2]);
		}
		if(mLevel==8)
		{
			mQuestInfoBitmap[1] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_10_3, options);
			mQuestInfoBitmap[2] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_10_4, options);
			mQuestInfo[1].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[1]);
			mQuestInfo[2].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[2]);
		}
		if(mLevel==9)
		{
			mQuestInfoBitmap[1] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_10_5, options);
			mQuestInfoBitmap[2] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_10_6, options);
			mQuestInfo[1].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[1]);
			mQuestInfo[2].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[2]);
		}
		if(mLevel==11)
		{
			mQuestInfoBitmap[1] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_10_7, options);
			mQuestInfoBitmap[2] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_10_8, options);
			mQuestInfoBitmap[3] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_10_9, options);
			mQuestInfo[1].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[1]);
			mQuestInfo[2].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[2]);
			mQuestInfo[3].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[3]);
		}

		if(mLevel==12)
		{
			mQuestInfoBitmap[1] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_5_4, options);
			mQuestInfoBitmap[2] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_5_3, options);
			mQuestInfoBitmap[3] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_5_2, options);
			mQuestInfoBitmap[4] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_5_1, options);
			
			mQuestInfo[1].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[1]);
			mQuestInfo[2].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[2]);
			mQuestInfo[3].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[3]);
			mQuestInfo[4].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[4]);
		}
		
		if(mLevel==13)
		{
			mQuestInfoBitmap[1] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_10_4_5_1, options);
			mQuestInfoBitmap[2] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_10_3_5_2, options);
			mQuestInfoBitmap[3] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_10_2_5_3, options);
			mQuestInfoBitmap[4] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_10_1_5_4, options);
			
			mQuestInfo[1].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[1]);
			mQuestInfo[2].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[2]);
			mQuestInfo[3].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[3]);
			mQuestInfo[4].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[4]);
		}

		if(mLevel==15)
		{
			mQuestInfoBitmap[1] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_50_40_1, options);
			mQuestInfoBitmap[2] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_50_40_5, options);
			mQuestInfoBitmap[3] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_50_40_4, options);
			mQuestInfoBitmap[4] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_50_40_3, options);
		
			mQuestInfo[1].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[1]);
			mQuestInfo[2].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[2]);
			mQuestInfo[3].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[3]);
			mQuestInfo[4].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[4]);
		}
		if(mLevel==17)
		{
			mQuestInfoBitmap[1] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_100_90_2, options);
			mQuestInfoBitmap[2] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_100_90_4, options);
			mQuestInfoBitmap[3] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_100_90_3, options);
			mQuestInfoBitmap[4] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_100_90_9, options);
		
			mQuestInfo[1].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[1]);
			mQuestInfo[2].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[2]);
			mQuestInfo[3].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[3]);
			mQuestInfo[4].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[4]);
		}
		
		if(mLevel==18)
		{
			mQuestInfoBitmap[1] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_9_10_1, options);
			mQuestInfoBitmap[2] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_8_10_2, options);
			mQuestInfoBitmap[3] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_7_10_3, options);
		
			mQuestInfo[1].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[1]);
			mQuestInfo[2].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[2]);
			mQuestInfo[3].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[3]);
		}
		
		if(mLevel==19)
		{
			mQuestInfoBitmap[1] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_6_10_4, options);
			mQuestInfoBitmap[2] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_5_10_5, options);
			mQuestInfoBitmap[3] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_4_10_6, options);
		
			mQuestInfo[1].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[1]);
			mQuestInfo[2].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[2]);
			mQuestInfo[3].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[3]);
		}
		
		if(mLevel==20)
		{
			mQuestInfoBitmap[1] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_3_10_7, options);
			mQuestInfoBitmap[2] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_2_10_8, options);
			mQuestInfoBitmap[3] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_1_10_9, options);
		
			mQuestInfo[1].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[1]);
			mQuestInfo[2].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[2]);
			mQuestInfo[3].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[3]);
		}
		
		if(mLevel==22)
		{
			mQuestInfoBitmap[1] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_1_5_4, options);
			mQuestInfoBitmap[2] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_2_5_3, options);
			mQuestInfoBitmap[3] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_3_5_2, options);
			mQuestInfoBitmap[4] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_4_5_1, options);
			
			mQuestInfo[1].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[1]);
			mQuestInfo[2].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[2]);
			mQuestInfo[3].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[3]);
			mQuestInfo[4].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[4]);
		}
	
		if(mLevel==24)
		{
			mQuestInfoBitmap[1] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_3_50_40_7, options);
			mQuestInfoBitmap[2] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_9_50_40_1, options);
			mQuestInfoBitmap[3] = BitmapFactory.decodeResource(mRes, R.drawable.quest_info_box_3_100_90_7, options);
			
			mQuestInfo[1].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[1]);
			mQuestInfo[2].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[2]);
			mQuestInfo[3].setGameButton(1,500,182,mScreenConfig,mQuestInfoBitmap[3]);
		}

		Log.i("","mLevel문제생성...."+ ":::: " + mLevel+" ::::");
		// k walks the Schedular's flat arrays, five entries per problem, so 50 in all for ten
		// problems.
		int k = 0;
		long totTmpQuestNum = 0;
		for (int i = 0; i < 10; i++)
		{
			// Each problem's sum starts again at zero.
			totTmpQuestNum = 0;
			for (int j = 0; j < 6; j++)
			{
				// Bubble images rotate by cell: cells 0 and 3 get set 3, cells 1 and 4 set 2,
				// cells 2 and 5 set 1. The shared static fields are reassigned before each
				// setQuestion call, so after this loop they hold set 1.
				if (j % 3 == 0)
				{
					mQuestBitmap = mQuestBitmap3;
					mExpBitmap = mExpBitmap3;
				} 
				else if (j % 3 == 1)
				{
					mQuestBitmap = mQuestBitmap2;
					mExpBitmap = mExpBitmap2;
				} 
				else if (j % 3 == 2)
				{
					mQuestBitmap = mQuestBitmap1;
					mExpBitmap = mExpBitmap1;
				}
				
				// 마지막 칸은 앞 문제들의 합(정답)
				if (j == 5)
				{
					// The answer cell gets the sum as both its question and its shown number, with
					// an empty bubble string: operands 12, -5, 30, 0, 0 give 37.
					mQuestion[i][j].setQuestion(mLevel,mSchedular.mQuestMode, totTmpQuestNum, totTmpQuestNum, "", 0,mScreenConfig);
					Log.i("","문제생성...."+ "::::mQuestion[" + i + "][" + j + "]= " + totTmpQuestNum);
				} 
				else
				{
					// Operands are summed as they are read, so after cell 4 the total equals what
					// the abacus must show at the end.
					totTmpQuestNum += mSchedular.mQuestArray[k];
					mQuestion[i][j].setQuestion(mLevel,mSchedular.mQuestMode, mSchedular.mQuestArray[k], mSchedular.mExpArray[k],mSchedular.mBubbleArray[k],mSchedular.mObjectKindArray[k],mScreenConfig);
					Log.i("","문제생성...."+ "::::mQuestion[" + i + "][" + j + "]= " + mSchedular.mQuestArray[k]);
					k++;
				}
			}
		}
		// Only the first cell of problem 0 starts alive; think and think_next release the rest one
		// at a time.
		mQuestion[0][0].setAlive(true);
		// Kept so the speed can be restored after the info box froze it.
		mQuest_Ori_Speed = mQuestion[0][0].mSpeed;
	}
	/**
	 * Decodes the flower and correct images, scales them to 500 by 300 and 250 by 72 design units,
	 * and builds the Flower with four more scaled values (400, 230, 515, 350) and a random speed
	 * from 0 to 19.
	 */
	public void initFlower()
	{
		mFlowerBitmap1 = BitmapFactory.decodeResource(mRes, R.drawable.flower_correct_1,options);
		mFlowerBitmap2 = BitmapFactory.decodeResource(mRes, R.drawable.flower_correct_2,options);
		mCorrectBitmap = BitmapFactory.decodeResource(mRes, R.drawable.correct,options);

		Bitmap flowerBitmap1 = Bitmap.createScaledBitmap(mFlowerBitmap1, mScreenConfig.getX(500), mScreenConfig.getY(300), true);
		Bitmap flowerBitmap2 = Bitmap.createScaledBitmap(mFlowerBitmap2, mScreenConfig.getX(500), mScreenConfig.getY(300), true);
		Bitmap correctBitmap = Bitmap.createScaledBitmap(mCorrectBitmap, mScreenConfig.getX(250), mScreenConfig.getY(72), true);

		 mFlower = new Flower(mScreenConfig, flowerBitmap1,flowerBitmap2, correctBitmap, mScreenConfig.getX(400),mScreenConfig.getY(230), mScreenConfig.getX(515), mScreenConfig.getY(350),getRandom_speed());
		
	}

	/**
	 * Rebuilds all 49 bead cells from scratch, which resets the abacus to zero because every
	 * column's rows 1 and 2, on either side of the gap between decks, start empty. Called on level
	 * start, retry, reset and after each problem.
	 */
	public void initButton()
	{
		mNumTmp = 0;
		mButtonNum = 0;
		for (int i = 0; i < 7; i++)
		{
			for (int j = 0; j < 7; j++)
			{
				// Column i gets place value 10 to the power 6 - i: column 0 is millions, column 6
				// units.
				if (i == 0)
					mNumTmp = 1000000;
				if (i == 1)
					mNumTmp = 100000;
				if (i == 2)
					mNumTmp = 10000;
				if (i == 3)
					mNumTmp = 1000;
				if (i == 4)
					mNumTmp = 100;
				if (i == 5)
					mNumTmp = 10;
				if (i == 6)
					mNumTmp = 1;
				// Rows 0 and 1 are worth five times the place value, rows 2 to 6 once: column 2
				// gives 50000 for rows 0 and 1 and 10000 below.
				if (j == 0 || j == 1)
				{
					mButtonNum = 5 * mNumTmp;
				}
				if (j >= 2)
				{
					mButtonNum = mNumTmp;
				}

				mPPButton[i][j] = new PangPangButton(mButtonNum, mButtonWidth, mButtonHeight);
				// Empty cells carry state 7; filled cells carry their column number, which picks
				// the bead image in mBitmap.
				if (j == 1 || j == 2)
					mPPButton[i][j].setState(7);
				else
					mPPButton[i][j].setState(i);

				// Rows stack down from 750 design units; lower-deck rows add 25 units, so row 2
				// starts 25 below the end of row 1.
				if (j < 2)
				{
					mPPButton[i][j].Move(mButtonWidth * (i), (mScreenConfig.getY(750) + mButtonHeight * j));
				} else
				{
					mPPButton[i][j].Move(mButtonWidth * (i), (mScreenConfig.getY(750) + (mButtonHeight * j + mScreenConfig.getY(25))));
				}
			}
		}
		// With rows 1 and 2 empty, think reads every column as 0, matching this reset.
		totNum = 0;
	}

	public int SelectObject(float x, float y)
	{
		return 0;
	}

	/**
	 * One Paint is reused by every text and overlay draw, so each use sets its own size and colour
	 * first.
	 */
	Paint paint = new Paint();

	/**
	 * Paints nothing until init has set mDrawCls. In game mode a pending quit request is handled
	 * here instead of drawing: flags reset, play bitmaps released, level bitmaps reloaded, and the
	 * level screen selected for the next frame.
	 */
	@Override
	public void onDraw(Canvas canvas)
	{
		Log.i("MainView: ", "onDraw");

		if (mDrawCls)
		{
			if (mScreenMode == GAMEMODE_GAME)
			{
				if (mQuit_YN)
				{
					mQuit_YN = false;
					mQuest_IncorrectYN = false;
					mQuestInfoYN = false;
					mArrowUp_YN=false;
					mArrowUp2_YN=false;
					mArrowDown_YN=false;
					mArrowTimeLine = 0;
					mStart_YN = false;
					// Releasing before loading keeps the two bitmap sets from being held at the
					// same time.
					gameImageRecycle();
					levelImageSetup();
	
					mScreenMode = GAMEMODE_LEVEL;
				} 
				else
				{
					onDrawGame(canvas);
				}

			} 
			else if (mScreenMode == GAMEMODE_LEVEL)
			{
				onDrawLevel(canvas);
			}
		}
	}

	/**
	 * Draws one play frame in layers: background and header, bottom bar, reset button, the 49
	 * beads, tutorial arrows, the unit strip, then either the start dialog or the problem rows,
	 * the falling bubble and, after a wrong answer, the retry dialog whose click flags it
	 * consumes.
	 */
	private void onDrawGame(Canvas canvas)
	{
		// Keeps the level panel from drawing while the game screen is up.
		mLevelPanel.setIsDraw(false);
		canvas.drawBitmap(mBackground, mScreenConfig.getX(0), mScreenConfig.getY(0), null);

		mLevelTopBtn1.draw(canvas); 
		paint.setTextSize(mScreenConfig.getX(46));
		paint.setFakeBoldText(true);
		paint.setColor(Color.rgb(117, 76, 36));
	
		// Shown 1-based: questNumArray 3 reads "4 / 10".
		int levelQuestNum = questNumArray+1;
		canvas.drawText(levelQuestNum +" / 10",mScreenConfig.getX(130),mScreenConfig.getY(90),paint);
		
		mLevelTopBtn2.draw(canvas);
		paint.setTextSize(mScreenConfig.getX(46));
		paint.setFakeBoldText(true);
		paint.setColor(Color.rgb(117, 76, 36));
		canvas.drawText(" " + mLevel, mScreenConfig.getX(880), mScreenConfig.getY(90), paint);

		canvas.drawBitmap(mBottom1, mScreenConfig.getX(0), mScreenConfig.getY(659), paint);
		mResetBtn.draw(canvas);

		// Each cell's state picks its image, so empty cells (state 7) show the blank image.
		for (int i = 0; i < 7; i++)
		{
			for (int j = 0; j < 7; j++)
			{
				mPPButton[i][j].draw(canvas, mBitmap[mPPButton[i][j].mState]);
			}
		}
		// 튜토리얼 레벨 안내 화살표 (15프레임 주기로 3장 교대)
		if (mLevel == 1)
		{
			if (questNumArray == 0)
			{
				if(mArrowUp_YN)
				{
					// Where two arrows show together only the first block advances mArrowTimeLine,
					// so both use the same frame; a count of 7 gives 7 % 15 = 7, the second image.
					mArrowTimeLine++;
					if (mArrowTimeLine % 15 < 5)
					{
						mArrowUp1.Move(862, 1025);// x,y
						mArrowUp1.draw(canvas);
					} 
					else if (mArrowTimeLine % 15 < 10)
					{
						mArrowUp2.Move(862, 1025);// x,y
						mArrowUp2.draw(canvas);
					} 
					else
					{
						mArrowUp3.Move(862, 1025);// x,y
						mArrowUp3.draw(canvas);
					}
				}
			}
			else if (questNumArray == 1)
			{
				if(mArrowUp_YN)
				{
					mArrowTimeLine++;
					if (mArrowTimeLine % 15 < 5)
					{
						mArrowUp1.Move(862, 1110);// x,y
						mArrowUp1.draw(canvas);
					} 
					else if (mArrowTimeLine % 15 < 10)
					{
						mArrowUp2.Move(862, 1110);// x,y
						mArrowUp2.draw(canvas);
					} 
					else
					{
						mArrowUp3.Move(862, 1110);// x,y
						mArrowUp3.draw(canvas);
					}
				}
			}
			else if (questNumArray == 4)
			{
				if(mArrowDown_YN)
				{
					mArrowTimeLine++;
					if (mArrowTimeLine % 15 < 5)
					{
						mArrowDown1.Move(862, 755);// x,y
						mArrowDown1.draw(canvas);
					} 
					else if (mArrowTimeLine % 15 < 10)
					{
						mArrowDown2.Move(862, 755);// x,y
						mArrowDown2.draw(canvas);
					} 
					else
					{
						mArrowDown3.Move(862, 755);// x,y
						mArrowDown3.draw(canvas);
					}
				}
			}
			else if (questNumArray == 5)
			{
				if(mArrowUp_YN)
				{
					mArrowTimeLine++;
					if (mArrowTimeLine % 15 < 5)
					{
						mArrowUp1.Move(862, 1025);// x,y
						mArrowUp1.draw(canvas);
					} 
					else if (mArrowTimeLine % 15 < 10)
					{
						mArrowUp2.Move(862, 1025);// x,y
						mArrowUp2.draw(canvas);
					} 
					else
					{
						mArrowUp3.Move(862, 1025);// x,y
						mArrowUp3.draw(canvas);
					}				
				}
				if(mArrowDown_YN)
				{
					if (mArrowTimeLine % 15 < 5)
					{
						mArrowDown1.Move(862, 755);// x,y
						mArrowDown1.draw(canvas);
					} 
					else if (mArrowTimeLine % 15 < 10)
					{
						mArrowDown2.Move(862, 755);// x,y
						mArrowDown2.draw(canvas);
					} 
					else
					{
						mArrowDown3.Move(862, 755);// x,y
						mArrowDown3.draw(canvas);
					}
				}
			}
			else if (questNumArray == 9)
			{
				if(mArrowUp_YN)
				{
					mArrowTimeLine++;
					if (mArrowTimeLine % 15 < 5)
					{
						mArrowUp1.Move(720, 1025);// x,y
						mArrowUp1.draw(canvas);
					} 
					else if (mArrowTimeLine % 15 < 10)
					{
						mArrowUp2.Move(720, 1025);// x,y
						mArrowUp2.draw(canvas);
					} 
					else
					{
						mArrowUp3.Move(720, 1025);// x,y
						mArrowUp3.draw(canvas);
					}
				}
			}
		}
		if (mLevel == 2)
		{
			// Levels 2 and 3 point only at the second cell of the first problem.
			if(questNumArray==0&&questNumCntArray==1)
			{
				if(mArrowUp_YN)
				{
					mArrowTimeLine++;
					if (mArrowTimeLine % 15 < 5)
					{
						mArrowUp1.Move(862, 1110);// x,y
						mArrowUp1.draw(canvas);
					} 
					else if (mArrowTimeLine % 15 < 10)
					{
						mArrowUp2.Move(862, 1110);// x,y
						mArrowUp2.draw(canvas);
					} 
					else
					{
						mArrowUp3.Move(862, 1110);// x,y
						mArrowUp3.draw(canvas);
					}
				}
			}
		}
		if (mLevel == 3)
		{
			if(questNumArray==0&&questNumCntArray==1)
			{
				if(mArrowUp_YN)
				{
					mArrowTimeLine++;
					if (mArrowTimeLine % 15 < 5)
					{
						mArrowUp1.Move(862, 835);// x,y
						mArrowUp1.draw(canvas);
					} 
					else if (mArrowTimeLine % 15 < 10)
					{
						mArrowUp2.Move(862, 835);// x,y
						mArrowUp2.draw(canvas);
					} 
					else
					{
						mArrowUp3.Move(862, 835);// x,y
						mArrowUp3.draw(canvas);
					}
				}
				
				if(mArrowDown_YN)
				{
					if (mArrowTimeLine % 15 < 5)
					{
						mArrowDown1.Move(862, 1190);// x,y
						mArrowDown1.draw(canvas);
					} 
					else if (mArrowTimeLine % 15 < 10)
					{
						mArrowDown2.Move(862, 1190);// x,y
						mArrowDown2.draw(canvas);
					} 
					else
					{
						mArrowDown3.Move(862, 1190);// x,y
						mArrowDown3.draw(canvas);
					}
				}
			}
		}
		if (mLevel == 4)
		{
			if(questNumArray==0)
			{
				if(mArrowUp_YN)
				{
					mArrowTimeLine++;
					if (mArrowTimeLine % 15 < 5)
					{
						mArrowUp1.Move(720, 1190);// x,y
						mArrowUp1.draw(canvas);
					} 
					else if (mArrowTimeLine % 15 < 10)
					{
						mArrowUp2.Move(720, 1190);// x,y
						mArrowUp2.draw(canvas);
					} 
					else
					{
						mArrowUp3.Move(720, 1190);// x,y
						mArrowUp3.draw(canvas);
					}
				}
				if(mArrowUp2_YN)
				{
					if (mArrowTimeLine % 15 < 5)
					{
						mArrowUp1_2.Move(862, 1110);// x,y
						mArrowUp1_2.draw(canvas);
					} 
					else if (mArrowTimeLine % 15 < 10)
					{
						mArrowUp2_2.Move(862, 1110);// x,y
						mArrowUp2_2.draw(canvas);
					} 
					else
					{
						mArrowUp3_2.Move(862, 1110);// x,y
						mArrowUp3_2.draw(canvas);
					}
				}
			}
			else if(questNumArray==5)
			{
				if(mArrowUp_YN)
				{
					mArrowTimeLine++;
					if (mArrowTimeLine % 15 < 5)
					{
						mArrowUp1.Move(578, 1025);// x,y
						mArrowUp1.draw(canvas);
					} 
					else if (mArrowTimeLine % 15 < 10)
					{
						mArrowUp2.Move(578, 1025);// x,y
						mArrowUp2.draw(canvas);
					} 
					else
					{
						mArrowUp3.Move(578, 1025);// x,y
						mArrowUp3.draw(canvas);
					}
				}
				if(mArrowUp2_YN)
				{
					if (mArrowTimeLine % 15 < 5)
					{
						mArrowUp1_2.Move(720, 1025);// x,y
						mArrowUp1_2.draw(canvas);
					} 
					else if (mArrowTimeLine % 15 < 10)
					{
						mArrowUp2_2.Move(720, 1025);// x,y
						mArrowUp2_2.draw(canvas);
					} 
					else
					{
						mArrowUp3_2.Move(720, 1025);// x,y
						mArrowUp3_2.draw(canvas);
					}
				}
				if(mArrowDown_YN)
				{
					if (mArrowTimeLine % 15 < 5)
					{
						mArrowDown1.Move(862, 755);// x,y
						mArrowDown1.draw(canvas);
					} 
					else if (mArrowTimeLine % 15 < 10)
					{
						mArrowDown2.Move(862, 755);// x,y
						mArrowDown2.draw(canvas);
					} 
					else
					{
						mArrowDown3.Move(862, 755);// x,y
						mArrowDown3.draw(canvas);
					}			
				}
			}
		}
		if (mLevel == 35)
		{
			if(questNumArray==0)
			{
				if(mArrowUp_YN)
				{
					mArrowTimeLine++;
					if (mArrowTimeLine % 15 < 5)
					{
						mArrowUp1.Move(436, 1275);// x,y
						mArrowUp1.draw(canvas);
					} 
					else if (mArrowTimeLine % 15 < 10)
					{
						mArrowUp2.Move(436, 1275);// x,y
						mArrowUp2.draw(canvas);
					} 
					else
					{
						mArrowUp3.Move(436, 1275);// x,y
						mArrowUp3.draw(canvas);
					}
				}			
			}
		}
		if (mLevel == 36)
		{
			if(questNumArray==0)
			{
				if(mArrowUp_YN)
				{
					mArrowTimeLine++;
					if (mArrowTimeLine % 15 < 5)
					{
						mArrowUp1.Move(294, 1025);// x,y
						mArrowUp1.draw(canvas);
					} 
					else if (mArrowTimeLine % 15 < 10)
					{
						mArrowUp2.Move(294, 1025);// x,y
						mArrowUp2.draw(canvas);
					} 
					else
					{
						mArrowUp3.Move(294, 1025);// x,y
						mArrowUp3.draw(canvas);
					}
				}
				if(mArrowUp2_YN)
				{
					if (mArrowTimeLine % 15 < 5)
					{
						mArrowUp1_2.Move(436, 1110);// x,y
						mArrowUp1_2.draw(canvas);
					} 
					else if (mArrowTimeLine % 15 < 10)
					{
						mArrowUp2_2.Move(436, 1110);// x,y
						mArrowUp2_2.draw(canvas);
					} 
					else
					{
						mArrowUp3_2.Move(436, 1110);// x,y
						mArrowUp3_2.draw(canvas);
					}
				}			
			}
		}
		if (mLevel == 37)
		{
			if(questNumArray==0)
			{
				if(mArrowUp_YN)
				{
					mArrowTimeLine++;
					if (mArrowTimeLine % 15 < 5)
					{
						mArrowUp1.Move(294, 1275);// x,y
						mArrowUp1.draw(canvas);
					} 
					else if (mArrowTimeLine % 15 < 10)
					{
						mArrowUp2.Move(294, 1275);// x,y
						mArrowUp2.draw(canvas);
					} 
					else
					{
						mArrowUp3.Move(294, 1275);// x,y
						mArrowUp3.draw(canvas);
					}
				}
				if(mArrowUp2_YN)
				{
					if (mArrowTimeLine % 15 < 5)
					{
						mArrowUp1_2.Move(436, 1110);// x,y
						mArrowUp1_2.draw(canvas);
					} 
					else if (mArrowTimeLine % 15 < 10)
					{
						mArrowUp2_2.Move(436, 1110);// x,y
						mArrowUp2_2.draw(canvas);
					} 
					else
					{
						mArrowUp3_2.Move(436, 1110);// x,y
						mArrowUp3_2.draw(canvas);
					}
				}		
			}
		}

		// The abacus band always draws; unit levels add their strip higher up at 680.
		canvas.drawBitmap(mAbacusSpot, mScreenConfig.getX(0), mScreenConfig.getY(890), null);
		if(mSchedular.mQuestMode==Schedular.QUESTMODE_L)
		{
			canvas.drawBitmap(mAbacusSpotMl, mScreenConfig.getX(0), mScreenConfig.getY(680), null);
		}
		else if(mSchedular.mQuestMode==Schedular.QUESTMODE_KG)
		{
			canvas.drawBitmap(mAbacusSpotKg, mScreenConfig.getX(0), mScreenConfig.getY(680), null);
		}
		else if(mSchedular.mQuestMode==Schedular.QUESTMODE_KM)
		{
			canvas.drawBitmap(mAbacusSpotKm, mScreenConfig.getX(0), mScreenConfig.getY(680), null);
		}
		// Problems stay hidden behind the start dialog until its button is released on.
		if (mStart_YN)
		{
			mInfoStartBtn.Move(155, 500);
			mInfoStartBtn.draw(canvas);
			mStartBtn.Move(340, 680);
			mStartBtn.draw(canvas);

		} else
		{
			// Mental mode covers the lower area with translucent black and the word Mental for the
			// first 201 frames of each problem; onTouchEvent ignores input through the first 151.
			if (mSchedular.mQuestMode == Schedular.QUESTMODE_MENTAL )
			{
				// 암산 모드 시작 시 주판을 가리는 안내 표시
				if(mMentalTimeLine<=200)
				{
					mMentalTimeLine++;
					paint.setColor(Color.argb(150, 0, 0, 0));
					// The cover runs from y 724 (30 + 694) to 120 above the bottom edge.
					canvas.drawRect(0,mScreenConfig.getY(mLevel_rect_y+694), mScreenConfig.getX(mScreenWidth),
							(mScreenConfig.getY(mScreenHeight))-mScreenConfig.getY(120), paint);
					paint.setTextSize(mScreenConfig.getX(100));
					paint.setFakeBoldText(true);
					paint.setColor(Color.WHITE);
					// Text starts 130 left of centre at y 1125 (750 + 375).
					canvas.drawText
					("Mental",mScreenConfig.getX((mScreenWidth/2))-mScreenConfig.getX(130), mScreenConfig.getY((mScreenHeight/2))+mScreenConfig.getY((mScreenHeight/4)), paint);
				}
			}
			// Each mode draws its rows with its own method; the three unit modes share one.
			if (mSchedular.mQuestMode == Schedular.QUESTMODE_NORMAL)
			{
				onDrawNormalProblem(canvas);
			}
			else if(mSchedular.mQuestMode == Schedular.QUESTMODE_MENTAL)
			{
				onDrawMentalProblem(canvas);
			}
			else if (mSchedular.mQuestMode == Schedular.QUESTMODE_MULTI)
			{
				onDrawMultiProblem(canvas);
			}
			else if(mSchedular.mQuestMode==Schedular.QUESTMODE_L||mSchedular.mQuestMode==Schedular.QUESTMODE_KG||mSchedular.mQuestMode==Schedular.QUESTMODE_KM)
			{
				onDrawRestProblem(canvas);
			}
			// Only an operand cell that is alive and non-zero falls; the answer cell 5 never does.
			// An open info box freezes it at speed 0, and closing the box restores the saved
			// speed.
			if (questNumCntArray < 5
					&& mQuestion[questNumArray][questNumCntArray].mQuestNum != 0
					&& mQuestion[questNumArray][questNumCntArray].mAlive == true)
			{
				if(mQuestInfoYN)
				{
					mQuestion[questNumArray][questNumCntArray].mSpeed = 0;
				}
				else
				{
					mQuestion[questNumArray][questNumCntArray].mSpeed = mQuest_Ori_Speed;
				}
				mQuestion[questNumArray][questNumCntArray].draw(canvas);
				if(mQuestInfoYN)
				{
					// The info box sits at Question.QUEST_X, 120 below the bubble's mQuestY, with
					// its end button 410 further right; the slot comes from the cell's
					// mObjectKind.
					int infoX = mScreenConfig.getX(Question.QUEST_X);
					int infoEndX = mScreenConfig.getX(Question.QUEST_X+410);
					int infoY = mQuestion[questNumArray][questNumCntArray].mQuestY+120;
					mQuestInfo[mQuestion[questNumArray][questNumCntArray].mObjectKind].DrawInfo(infoX, infoY, canvas, mQuestInfoEndButton, infoEndX, infoY);
					
					// Level 7 also shows arrows while its first problem's info box is open.
					if(mLevel==7)
					{
						if(questNumArray==0)
						{							
							if(mArrowUp_YN)
							{
								mArrowTimeLine++;
								if (mArrowTimeLine % 15 < 5)
								{
									mArrowUp1.Move(720, 1025);// x,y
									mArrowUp1.draw(canvas);
								} 
								else if (mArrowTimeLine % 15 < 10)
								{
									mArrowUp2.Move(720, 1025);// x,y
									mArrowUp2.draw(canvas);
								} 
								else
								{
									mArrowUp3.Move(720, 1025);// x,y
									mArrowUp3.draw(canvas);
								}
						  	}
							if(mArrowDown_YN)
							{
								if (mArrowTimeLine % 15 < 5)
								{
									mArrowDown1.Move(862, 940);// x,y
									mArrowDown1.draw(canvas);
								} 
								else if (mArrowTimeLine % 15 < 10)
								{
									mArrowDown2.Move(862, 940);// x,y
									mArrowDown2.draw(canvas);
								} 
								else
								{
									mArrowDown3.Move(862, 940);// x,y
									mArrowDown3.draw(canvas);
								}
						  	}
						}
					}
				}
			}
			
		
			
			// Wrong-answer path: the fail sound plays on the first frame only, and the dialog with
			// menu and retry buttons redraws each frame until onTouchEvent sets a click flag.
			if (mQuestion[questNumArray][questNumCntArray].mIncorrectYN == true)
			{
				mQuest_IncorrectYN = true;
				if(mIncorrectTimeLine==0&& mSoundMode == 1)
					mGameActivity.playLevelFail();
				mIncorrectTimeLine++;
				mInfoIncorrectBtn.Move(150, 470);
				mInfoIncorrectBtn.draw(canvas);
				mRepeatMenuBtn.Move(340,680);
				mRepeatMenuBtn.draw(canvas);
				mRepeatBtn.Move(530,680);
				mRepeatBtn.draw(canvas);
				// Menu: clears the wrong state, resets counters and swaps the play bitmaps for the
				// level bitmaps before changing screen.
				if (mInfoButton1Click)
				{
					mInfoButton1Click = false;
					mQuestion[questNumArray][questNumCntArray].mIncorrectYN = false;
					mQuest_IncorrectYN = false;
					mArrowUp_YN=true;
					mArrowUp2_YN=true;
					mArrowDown_YN=true;
					mArrowTimeLine = 0;
					mMentalTimeLine = 0;
					mIncorrectTimeLine = 0;
					gameImageRecycle();
					levelImageSetup();
					mScreenMode = GAMEMODE_LEVEL;
				} else if (mInfoButton2Click)
				{
					// Retry: keeps the loaded bitmaps and regenerates beads and problems for the
					// same level through initButton and initQuestion.
					mInfoButton2Click = false;
					mQuestion[questNumArray][questNumCntArray].mIncorrectYN = false;
					mQuest_IncorrectYN = false;
					mArrowUp_YN=true;
					mArrowUp2_YN=true;
					mArrowDown_YN=true;
					mArrowTimeLine = 0;
					mMentalTimeLine = 0;
					mIncorrectTimeLine = 0;

					initButton();
					initQuestion();

					mScreenMode = GAMEMODE_GAME;
				}
			}
		}
	}
	/**
	 * Digit count of the widest row drawn so far in this frame; onDrawEqual reads it to pick the
	 * answer bar.
	 */
	int maxLen;
	 /**
	  * Draws addition and subtraction rows for cells 0 through the current one, right-aligned by
	  * calcPointX and 60 apart from y 200. Positive rows after the first get a plus at mX,
	  * negative ones a minus; a 0 cell jumps to the answer row, which gets the equal bar, its
	  * digits 40 lower, and the flower.
	  */
	 private void onDrawNormalProblem(Canvas canvas)//일반적인 뺄셈 , 덧셈 계산
    {
			mY = 200;
			maxLen = 0;
    		for(int j=0;j<questNumCntArray+1;j++)
        	{
    		// Each row restarts at 350 and calcPointX moves it left by the row's width.
    		mX = 350;
            calcPointX(mQuestion[questNumArray][j].mQuestNum);
            String sQuestNum = Long.toString(mQuestion[questNumArray][j].mQuestNum);
            int len;
            // The digit count leaves out the minus sign: -45 has length 2.
            if(mQuestion[questNumArray][j].mQuestNum < 0)
        	{
            	len = sQuestNum.length()-1;
        	}
        	else
        	{
        		len = sQuestNum.length();
        	}
            if(maxLen<len)
            {
            	maxLen = len;
            }
            if(j==5)//answer
        	{
        		if(!mCntOneNumYn)
        		{
	            	for(int m=0;m<len;m++)
	        		{
	        			int k=0;
	            		if(mQuestion[questNumArray][j].mQuestNum >= 0)
	        			{
	        				// Digits are parsed one character at a time; a negative number's index
	        				// shifts by one past its '-'.
	        				k = Integer.parseInt(String.valueOf(sQuestNum.charAt(m)));
	        			}
	        			else
	        			{
	        				k = Integer.parseInt(String.valueOf(sQuestNum.charAt(m+1)));
	        			}
	        			if(mQuestion[questNumArray][j].mQuestNum >= 0)
	        			{
	        				if(m==0)
	        				{
		        				onDrawEqual(canvas);
		        				mY+=40;
	        				}
	        				// Digit m sits at mX + (m + 1) * 40: 123 starts at 190, so its digits
	        				// land at 230, 270 and 310.
	        				canvas.drawBitmap(mQuestNumBitmap[k],mScreenConfig.getX(mX+(m+1)*mQuestNumWidth),mScreenConfig.getY(mY), null);
	        			}
	        			else if(mQuestion[questNumArray][j].mQuestNum < 0)
        				{
	        				if(m==0)
	        				{
			    				onDrawEqual(canvas);
			    				mY+=40;
	        				}
        					canvas.drawBitmap(mQuestMinusBitmap,mScreenConfig.getX(mX),mScreenConfig.getY(mY), null);
        					canvas.drawBitmap(mQuestNumBitmap[k],mScreenConfig.getX(mX+(m+1)*mQuestNumWidth),mScreenConfig.getY(mY), null);
        				}
	        		}
        		}
        		// The flower runs once the answer row is reached, and its end advances the game.
        		onDrawFlower(canvas);
        	}
        	else
        	{
        		if(mQuestion[questNumArray][j].mQuestNum!=0)
        		{
	            	for(int m=0;m<len;m++)
	        		{
	        			int k=0;
	            		if(mQuestion[questNumArray][j].mQuestNum >= 0)
	        			{
	        				k = Integer.parseInt(String.valueOf(sQuestNum.charAt(m)));
	        			}
	        			else
	        			{
	        				k = Integer.parseInt(String.valueOf(sQuestNum.charAt(m+1)));
	        			}       			
	        			if(mQuestion[questNumArray][j].mQuestNum > 0)
	        			{
	        				if(m==0&&j>0)
	        				{
	        					canvas.drawBitmap(mQuestPlusBitmap,mScreenConfig.getX(mX),mScreenConfig.getY(mY), null);
	        				}
	        				canvas.drawBitmap(mQuestNumBitmap[k],mScreenConfig.getX(mX+(m+1)*mQuestNumWidth),mScreenConfig.getY(mY), null);
	        			}
	        			else if(mQuestion[questNumArray][j].mQuestNum < 0)
        				{
        					if(m==0)
        					{
	        					canvas.drawBitmap(mQuestMinusBitmap,mScreenConfig.getX(mX),mScreenConfig.getY(mY), null);
        					}
        					canvas.drawBitmap(mQuestNumBitmap[k],mScreenConfig.getX(mX+(m+1)*mQuestNumWidth),mScreenConfig.getY(mY), null);
        				}
	        		}
        		}
        		else if(mQuestion[questNumArray][j].mQuestNum == 0)
    			{
        			// 빈 문제면 정답 줄로 건너뜀
        			mY-=60;
        			
        			// A 0 in cell 1 means a single operand, so the answer row drops its digits.
        			// Setting j to 4 makes the loop's increment land on the answer row, and the
        			// -60 cancels the +60 below so the answer row takes this row's y.
        			if(j==1)
        				mCntOneNumYn = true;
        			j=4;
    			}
        		mY+=60;
        	}
        }
    }
	/**
	 * Draws the answer bar at x 110 on the current row, choosing the bar image by maxLen from up
	 * to 2 digits to 6 or more; all five images were scaled to 240 by 32.
	 */
	private void onDrawEqual(Canvas canvas)
	{
		int equalX = 110;
		if(maxLen<=2)
		{
			canvas.drawBitmap(mQuestEqualBitmap2,mScreenConfig.getX(equalX), mScreenConfig.getY(mY), null);
		}
		else if(maxLen==3)
		{
			canvas.drawBitmap(mQuestEqualBitmap3,mScreenConfig.getX(equalX), mScreenConfig.getY(mY), null);
		}
		else if(maxLen==4)
		{
			canvas.drawBitmap(mQuestEqualBitmap4,mScreenConfig.getX(equalX), mScreenConfig.getY(mY), null);
		}
		else if(maxLen==5)
		{
			canvas.drawBitmap(mQuestEqualBitmap5,mScreenConfig.getX(equalX), mScreenConfig.getY(mY), null);
		}
		else if(maxLen>=6)
		{
			canvas.drawBitmap(mQuestEqualBitmap6,mScreenConfig.getX(equalX), mScreenConfig.getY(mY), null);
		}
	}
    /**
     * Moves mX left so the last digit ends at the same spot: 1 to 5 digits shift by (digits + 1) *
     * 40, so from 350 the final digit starts at 310 for 5, 45 or 12345, and 6 or more digits shift
     * by 280, which also ends a six-digit row at 310. Negatives use the same widths with the extra
     * slot for the minus; 0 reaches the last branch and shifts by 80.
     */
    private void calcPointX(long mTmpQuestNum)
    {
		if (mTmpQuestNum >= 100000)
		{
			mX = mX - mQuestNumWidth * 7;
		} 
		else if (mTmpQuestNum >= 10000)
		{
			mX = mX - mQuestNumWidth * 6;
		}
		else if (mTmpQuestNum >= 1000)
		{
			mX = mX - mQuestNumWidth * 5;
		}
		else if (mTmpQuestNum >= 100)
		{
			mX = mX - mQuestNumWidth * 4;
		} 
		else if (mTmpQuestNum >= 10)
		{
			mX = mX - mQuestNumWidth * 3;
		} 
		else if (mTmpQuestNum >= 1)
		{
			mX = mX - mQuestNumWidth * 2;
		} 
		// 마이너스
		else if (mTmpQuestNum <= -100000)
		{
			mX = mX - mQuestNumWidth * 7;
		}
		else if (mTmpQuestNum <= -10000)
		{
			mX = mX - mQuestNumWidth * 6;
		}
		else if (mTmpQuestNum <= -1000)
		{
			mX = mX - mQuestNumWidth * 5;
		}
		else if (mTmpQuestNum <= -100)
		{
			mX = mX - mQuestNumWidth * 4;
		} 
		else if (mTmpQuestNum <= -10)
		{
			mX = mX - mQuestNumWidth * 3;
		} 
		else if (mTmpQuestNum <= 0)
		{
			mX = mX - mQuestNumWidth * 2;
		}
    }
	/**
	 * Lets the flower play when the answer row shows and advances the game when it dies. Before
	 * the last problem it moves to the next problem and rebuilds the abacus. On the last, while
	 * mCompl_YN holds, the completion panel scrolls down from -600 to 470 and back up; when that
	 * ends mCompl_YN turns false, and the next frame calls think_next, which returns to the level
	 * screen.
	 */
	private void onDrawFlower(Canvas canvas)
	{
		// A timeline of 0 means a fresh run, so the flower is switched on; resetting it to 0 after
		// each problem rearms it.
		if (mFlower.mTimeLine == 0)
		{
			mFlower.setAlive(true);
		}

		mFlower.draw(canvas);
		if (mFlower.mAlive == false)
		{
			if (questNumArray == 9)
			{
				Log.i("mCompl_YN: ", "mCompl_YN" + mCompl_YN);
				if (mCompl_YN)
				{
					if(mComplTimeLine==0&&  mSoundMode == 1)
						mGameActivity.playLevelCompl();
					mComplTimeLine++;

					// All four scroll flags false means the panel has not started yet, so the
					// down-scroll begins.
					if (mInfoComplBtn.mStartScrollDownDraw == false
							&& mInfoComplBtn.mEndScrollDownDraw == false
							&& mInfoComplBtn.mStartScrollUpDraw == false
							&& mInfoComplBtn.mEndScrollUpDraw == false)
					{
						mInfoComplBtn.setScrollDraw(true, false, false, false);
					}
					mInfoComplBtn.DrawInfoScrollDownY(150, -600, 470, 150, canvas);// 이동좌표
																			// x,y
					mInfoComplBtn.DrawInfoScrollUpY(150, 470, -600, 100, canvas);// 이동좌표
																			// x,y
					if (mInfoComplBtn.mEndScrollUpDraw == true)
					{
						mInfoComplBtn.setScrollDraw(false, false, false, false);
						// Start positions and the counter are reset so the panel can play again on
						// a later level.
						mInfoComplBtn.mStartY = 0;
						mInfoComplBtn.mStartY1 = 0;
						
						Log.i("mEndScrollUpDraw: ", "mEndScrollUpDraw" + mInfoComplBtn.mEndScrollUpDraw);
						mComplTimeLine = 0;
						mCompl_YN = false;
					}
				} 
				else
				{
					mCntOneNumYn = false;
					think_next();
					mFlower.mTimeLine = 0;
					initButton();
				}
			}
			else
			{
				mCntOneNumYn = false;
				think_next();
				mFlower.mTimeLine = 0;
				initButton();
			}

		}

	}
	
	 /**
	  * Draws unit-measure rows from each cell's bubble string rather than its number, one glyph
	  * per character. Digits use digit glyphs; '+', '-', ' ' and the unit letters L, l, K, g, M,
	  * m, c and n each map to a symbol glyph, and other characters draw nothing. The answer row
	  * shows cell 2's string under an equal bar sized from that string's length.
	  */
	 private void onDrawRestProblem(Canvas canvas)//측정 단위
	    {
			mY = 200;
    		for(int j=0;j<questNumCntArray+1;j++)
        	{
    		mX = 50;
    		// Row width comes from the string, so unit letters and spaces take a slot just like
    		// digits.
    		int len = mQuestion[questNumArray][j].mBubbleNum.length();
    		
    		Log.i("mBubbleNum: ", "mBubbleNum : "+mQuestion[questNumArray][j].mBubbleNum);
    		Log.i("mBubbleNum len : ", "mBubbleNum len : ["+len+"]");
            if(j==5)//answer
        	{
        		if(!mCntOneNumYn)
        		{
	            	//answer 길이 구해서 등호 이미지 출력 용도 
	            	len = mQuestion[questNumArray][2].mBubbleNum.length();
	            	int equalX = 110;
	            	
	            	for(int m=0;m<len;m++)
	        		{
	            		
	        				if(m==0)
	        				{
	        					// Lengths up to 6 reuse the fixed bars at x 110; from 7 on a bar
	        					// is rescaled here from the 240-unit bar, 20 wider per character
	        					// (7 gives 360, 14 gives 500, beyond 14 it stays 520), and drawn
	        					// at mX, which is 50.
	        					if(len<=2)
	        					{
	        						canvas.drawBitmap(mQuestEqualBitmap2,mScreenConfig.getX(equalX), mScreenConfig.getY(mY), null);
	        					}
	        					else if(len==3)
	        					{
	        						canvas.drawBitmap(mQuestEqualBitmap3,mScreenConfig.getX(equalX), mScreenConfig.getY(mY), null);
	        					}
	        					else if(len==4)
	        					{
	        						canvas.drawBitmap(mQuestEqualBitmap4,mScreenConfig.getX(equalX), mScreenConfig.getY(mY), null);
	        					}
	        					else if(len==5)
	        					{
	        						canvas.drawBitmap(mQuestEqualBitmap5,mScreenConfig.getX(equalX), mScreenConfig.getY(mY), null);
	        					}
	        					else if(len==6)
	        					{
	        						canvas.drawBitmap(mQuestEqualBitmap6,mScreenConfig.getX(equalX), mScreenConfig.getY(mY), null);
	        					}
	        					else if(len==7)
	        					{
	        						mQuestEqualBitmap8 = Bitmap.createScaledBitmap(mQuestEqualBitmap6, mScreenConfig.getX(360), mScreenConfig.getY(32), true);
	        						canvas.drawBitmap(mQuestEqualBitmap8,mScreenConfig.getX(mX), mScreenConfig.getY(mY), null);
	        					}
	        					else if(len==8)
	        					{
	        						mQuestEqualBitmap8 = Bitmap.createScaledBitmap(mQuestEqualBitmap6, mScreenConfig.getX(380), mScreenConfig.getY(32), true);
	        						canvas.drawBitmap(mQuestEqualBitmap8,mScreenConfig.getX(mX), mScreenConfig.getY(mY), null);
	        					}
	        					else if(len==9)
	        					{
	        						mQuestEqualBitmap8 = Bitmap.createScaledBitmap(mQuestEqualBitmap6, mScreenConfig.getX(400), mScreenConfig.getY(32), true);
	        						canvas.drawBitmap(mQuestEqualBitmap8,mScreenConfig.getX(mX), mScreenConfig.getY(mY), null);
	        					}
	        					else if(len==10)
	        					{
	        						mQuestEqualBitmap8 = Bitmap.createScaledBitmap(mQuestEqualBitmap6, mScreenConfig.getX(420), mScreenConfig.getY(32), true);
	        						canvas.drawBitmap(mQuestEqualBitmap8,mScreenConfig.getX(mX), mScreenConfig.getY(mY), null);
	        					}
	        					else if(len==11)
	        					{
	        						mQuestEqualBitmap8 = Bitmap.createScaledBitmap(mQuestEqualBitmap6, mScreenConfig.getX(440), mScreenConfig.getY(32), true);
	        						canvas.drawBitmap(mQuestEqualBitmap8,mScreenConfig.getX(mX), mScreenConfig.getY(mY), null);
	        					}
	        					else if(len==12)
	        					{
	        						mQuestEqualBitmap8 = Bitmap.createScaledBitmap(mQuestEqualBitmap6, mScreenConfig.getX(460), mScreenConfig.getY(32), true);
	        						canvas.drawBitmap(mQuestEqualBitmap8,mScreenConfig.getX(mX), mScreenConfig.getY(mY), null);
	        					}
	        					else if(len==13)
	        					{
	        						mQuestEqualBitmap8 = Bitmap.createScaledBitmap(mQuestEqualBitmap6, mScreenConfig.getX(480), mScreenConfig.getY(32), true);
	        						canvas.drawBitmap(mQuestEqualBitmap8,mScreenConfig.getX(mX), mScreenConfig.getY(mY), null);
	        					}
	        					else if(len==14)
	        					{
	        						mQuestEqualBitmap8 = Bitmap.createScaledBitmap(mQuestEqualBitmap6, mScreenConfig.getX(500), mScreenConfig.getY(32), true);
	        						canvas.drawBitmap(mQuestEqualBitmap8,mScreenConfig.getX(mX), mScreenConfig.getY(mY), null);
	        					}
	        					else if(len>14)
	        					{
	        						mQuestEqualBitmap8 = Bitmap.createScaledBitmap(mQuestEqualBitmap6, mScreenConfig.getX(520), mScreenConfig.getY(32), true);
	        						canvas.drawBitmap(mQuestEqualBitmap8,mScreenConfig.getX(mX), mScreenConfig.getY(mY), null);
	        					}
	        					
	        					// The answer characters go 40 below the bar, once per answer row.
	        					mY+=40;
	        				}
	        			Log.i("1111mQuestion[questNumArray][2].mBubbleNum.charAt(m) ",""+mQuestion[questNumArray][2].mBubbleNum.charAt(m));
	        			//일반 숫자
	        			if(mQuestion[questNumArray][2].mBubbleNum.charAt(m)=='0'||
	            				mQuestion[questNumArray][2].mBubbleNum.charAt(m)=='1'||
	            				mQuestion[questNumArray][2].mBubbleNum.charAt(m)=='2'||
	            				mQuestion[questNumArray][2].mBubbleNum.charAt(m)=='3'||
	            				mQuestion[questNumArray][2].mBubbleNum.charAt(m)=='4'||
	            				mQuestion[questNumArray][2].mBubbleNum.charAt(m)=='5'||
	            				mQuestion[questNumArray][2].mBubbleNum.charAt(m)=='6'||
	            				mQuestion[questNumArray][2].mBubbleNum.charAt(m)=='7'||
	            				mQuestion[questNumArray][2].mBubbleNum.charAt(m)=='8'||
	            				mQuestion[questNumArray][2].mBubbleNum.charAt(m)=='9')
	            		{
	            			Log.i("22222mQuestion[questNumArray][2].mBubbleNum.charAt(m) ",""+mQuestion[questNumArray][2].mBubbleNum.charAt(m));
	        				int k = Integer.parseInt(String.valueOf(mQuestion[questNumArray][2].mBubbleNum.charAt(m)));
	        				// Five units of padding follow the slot offset, so character 0 lands
	        				// at 50 + 40 + 5 = 95.
	        				canvas.drawBitmap(mQuestNumBitmap[k],mScreenConfig.getX(mX+(m+1)*mQuestNumWidth+5),mScreenConfig.getY(mY), null);
	            		}
	            		//일반기호
	            		else
	            		{
		            		if(mQuestion[questNumArray][2].mBubbleNum.charAt(m) == '+')
		            		{
		            			canvas.drawBitmap(mQuestPlusBitmap,mScreenConfig.getX(mX+(m + 1)*mQuestNumWidth+5),mScreenConfig.getY(mY), null);
		            		}
		            		else if(mQuestion[questNumArray][2].mBubbleNum.charAt(m) == '-')
		            		{
		            			canvas.drawBitmap(mQuestMinusBitmap,mScreenConfig.getX(mX+(m + 1)*mQuestNumWidth+5),mScreenConfig.getY(mY), null);
		            		}
		            		else if(mQuestion[questNumArray][2].mBubbleNum.charAt(m) == ' ')
		            		{
		            			canvas.drawBitmap(mQuestSpaceBitmap,mScreenConfig.getX(mX+(m + 1)*mQuestNumWidth+5),mScreenConfig.getY(mY), null);
		            		}
		            		else if(mQuestion[questNumArray][2].mBubbleNum.charAt(m) == 'L')
		            		{
		            			canvas.drawBitmap(mQuestLBitmap,mScreenConfig.getX(mX+(m + 1)*mQuestNumWidth+5),mScreenConfig.getY(mY), null);
		            		}
		            		else if(mQuestion[questNumArray][2].mBubbleNum.charAt(m) == 'l')
		            		{
		            			canvas.drawBitmap(mQuestMlBitmap,mScreenConfig.getX(mX+(m + 1)*mQuestNumWidth+5),mScreenConfig.getY(mY), null);
		            		}
		            		else if(mQuestion[questNumArray][2].mBubbleNum.charAt(m) == 'K')
		            		{
		            			canvas.drawBitmap(mQuestKgBitmap,mScreenConfig.getX(mX+(m + 1)*mQuestNumWidth+5),mScreenConfig.getY(mY), null);
		            		}
		            		else if(mQuestion[questNumArray][2].mBubbleNum.charAt(m) == 'g')
		            		{
		            			canvas.drawBitmap(mQuestGBitmap,mScreenConfig.getX(mX+(m + 1)*mQuestNumWidth+5),mScreenConfig.getY(mY), null);
		            		}
		            		else if(mQuestion[questNumArray][2].mBubbleNum.charAt(m) == 'M')
		            		{
		            			canvas.drawBitmap(mQuestKmBitmap,mScreenConfig.getX(mX+(m + 1)*mQuestNumWidth+5),mScreenConfig.getY(mY), null);
		            		}
		            		else if(mQuestion[questNumArray][2].mBubbleNum.charAt(m) == 'm')
		            		{
		            			canvas.drawBitmap(mQuestMBitmap,mScreenConfig.getX(mX+(m + 1)*mQuestNumWidth+5),mScreenConfig.getY(mY), null);
		            		}
		            		else if(mQuestion[questNumArray][2].mBubbleNum.charAt(m) == 'c')
		            		{
		            			canvas.drawBitmap(mQuestCmBitmap,mScreenConfig.getX(mX+(m + 1)*mQuestNumWidth+5),mScreenConfig.getY(mY), null);
		            		}
		            		else if(mQuestion[questNumArray][2].mBubbleNum.charAt(m) == 'n')
		            		{
		            			canvas.drawBitmap(mQuestMmBitmap,mScreenConfig.getX(mX+(m + 1)*mQuestNumWidth+5),mScreenConfig.getY(mY), null);
		            		}
	            		}
	        		}
        		}
        		onDrawFlower(canvas);
        	}
        	else
        	{
        		// A 0 cell ends the operands the same way as in onDrawNormalProblem.
        		if(mQuestion[questNumArray][j].mQuestNum!=0)
        		{
	            	for(int m=0;m<len;m++)
	        		{
	            		//일반 숫자
	        			if(mQuestion[questNumArray][j].mBubbleNum.charAt(m)=='0'||
	            				mQuestion[questNumArray][j].mBubbleNum.charAt(m)=='1'||
	            				mQuestion[questNumArray][j].mBubbleNum.charAt(m)=='2'||
	            				mQuestion[questNumArray][j].mBubbleNum.charAt(m)=='3'||
	            				mQuestion[questNumArray][j].mBubbleNum.charAt(m)=='4'||
	            				mQuestion[questNumArray][j].mBubbleNum.charAt(m)=='5'||
	            				mQuestion[questNumArray][j].mBubbleNum.charAt(m)=='6'||
	            				mQuestion[questNumArray][j].mBubbleNum.charAt(m)=='7'||
	            				mQuestion[questNumArray][j].mBubbleNum.charAt(m)=='8'||
	            				mQuestion[questNumArray][j].mBubbleNum.charAt(m)=='9')
	            		{
	        				int k = Integer.parseInt(String.valueOf(mQuestion[questNumArray][j].mBubbleNum.charAt(m)));
	        				canvas.drawBitmap(mQuestNumBitmap[k],mScreenConfig.getX(mX+(m+1)*mQuestNumWidth+5),mScreenConfig.getY(mY), null);
	            		}
	            		//일반기호
	            		else
	            		{
		            		if(mQuestion[questNumArray][j].mBubbleNum.charAt(m) == '+')
		            		{
		            			canvas.drawBitmap(mQuestPlusBitmap,mScreenConfig.getX(mX+(m + 1)*mQuestNumWidth+5),mScreenConfig.getY(mY), null);
		            		}
		            		else if(mQuestion[questNumArray][j].mBubbleNum.charAt(m) == '-')
		            		{
		            			canvas.drawBitmap(mQuestMinusBitmap,mScreenConfig.getX(mX+(m + 1)*mQuestNumWidth+5),mScreenConfig.getY(mY), null);
		            		}
		            		else if(mQuestion[questNumArray][j].mBubbleNum.charAt(m) == ' ')
		            		{
		            			canvas.drawBitmap(mQuestSpaceBitmap,mScreenConfig.getX(mX+(m + 1)*mQuestNumWidth+5),mScreenConfig.getY(mY), null);
		            		}
		            		else if(mQuestion[questNumArray][j].mBubbleNum.charAt(m) == 'L')
		            		{
		            			canvas.drawBitmap(mQuestLBitmap,mScreenConfig.getX(mX+(m + 1)*mQuestNumWidth+5),mScreenConfig.getY(mY), null);
		            		}
		            		else if(mQuestion[questNumArray][j].mBubbleNum.charAt(m) == 'l')
		            		{
		            			canvas.drawBitmap(mQuestMlBitmap,mScreenConfig.getX(mX+(m + 1)*mQuestNumWidth+5),mScreenConfig.getY(mY), null);
		            		}
		            		else if(mQuestion[questNumArray][j].mBubbleNum.charAt(m) == 'K')
		            		{
		            			canvas.drawBitmap(mQuestKgBitmap,mScreenConfig.getX(mX+(m + 1)*mQuestNumWidth+5),mScreenConfig.getY(mY), null);
		            		}
		            		else if(mQuestion[questNumArray][j].mBubbleNum.charAt(m) == 'g')
		            		{
		            			canvas.drawBitmap(mQuestGBitmap,mScreenConfig.getX(mX+(m + 1)*mQuestNumWidth+5),mScreenConfig.getY(mY), null);
		            		}
		            		else if(mQuestion[questNumArray][j].mBubbleNum.charAt(m) == 'M')
		            		{
		            			canvas.drawBitmap(mQuestKmBitmap,mScreenConfig.getX(mX+(m + 1)*mQuestNumWidth+5),mScreenConfig.getY(mY), null);
		            		}
		            		else if(mQuestion[questNumArray][j].mBubbleNum.charAt(m) == 'm')
		            		{
		            			canvas.drawBitmap(mQuestMBitmap,mScreenConfig.getX(mX+(m + 1)*mQuestNumWidth+5),mScreenConfig.getY(mY), null);
		            		}
		            		else if(mQuestion[questNumArray][j].mBubbleNum.charAt(m) == 'c')
		            		{
		            			canvas.drawBitmap(mQuestCmBitmap,mScreenConfig.getX(mX+(m + 1)*mQuestNumWidth+5),mScreenConfig.getY(mY), null);
		            		}
		            		else if(mQuestion[questNumArray][j].mBubbleNum.charAt(m) == 'n')
		            		{
		            			canvas.drawBitmap(mQuestMmBitmap,mScreenConfig.getX(mX+(m + 1)*mQuestNumWidth+5),mScreenConfig.getY(mY), null);
		            		}
	            		}
	        		}
        		}
        		else if(mQuestion[questNumArray][j].mQuestNum == 0)
    			{
        			mY-=60;
        			if(j==1)
        				mCntOneNumYn = true;
    				j=4;
    			}
        		mY+=60;
        	}
        }
    }
	/**
	 * Mental mode shows all five operand rows from the start, using each cell's mExpNum, while the
	 * player builds the running total on the abacus; a 0 ends the rows. The answer row with its
	 * equal bar and the flower appear only once questNumCntArray reaches 5.
	 */
	private void onDrawMentalProblem(Canvas canvas)//멘탈
    {
			mY = 200;
			maxLen = 0;
    		for(int j=0;j<5;j++)
        	{
            mX = 350;
            calcPointX(mQuestion[questNumArray][j].mExpNum);
            String sQuestNum = Long.toString(mQuestion[questNumArray][j].mExpNum);
            int len;
            if(mQuestion[questNumArray][j].mExpNum < 0)
        	{
            	len = sQuestNum.length()-1;
        	}
        	else
        	{
        		len = sQuestNum.length();
        	}
            if(maxLen<len)
            {
            	maxLen = len;
            }
            for(int m=0;m<len;m++)
    		{
    			int k=0;
        		if(mQuestion[questNumArray][j].mExpNum >= 0)
    			{
    				k = Integer.parseInt(String.valueOf(sQuestNum.charAt(m)));
    			}
    			else
    			{
    				k = Integer.parseInt(String.valueOf(sQuestNum.charAt(m+1)));
    			}      			
    			if(mQuestion[questNumArray][j].mExpNum > 0)
    			{
    				if(m==0&&j>0)
    				{
    					canvas.drawBitmap(mQuestPlusBitmap,mScreenConfig.getX(mX),mScreenConfig.getY(mY), null);
    				}
    				canvas.drawBitmap(mQuestNumBitmap[k],mScreenConfig.getX(mX+(m+1)*mQuestNumWidth),mScreenConfig.getY(mY), null);
    			}
    			else if(mQuestion[questNumArray][j].mExpNum < 0)
				{
					if(m==0)
					{
			        	canvas.drawBitmap(mQuestMinusBitmap,mScreenConfig.getX(mX),mScreenConfig.getY(mY), null);
					}
					canvas.drawBitmap(mQuestNumBitmap[k],mScreenConfig.getX(mX+(m+1)*mQuestNumWidth),mScreenConfig.getY(mY), null);
				}
    			else if(mQuestion[questNumArray][j].mExpNum == 0)
    			{
    				// For a 0 value the single '0' character lands here once; setting j to 4 ends
    				// the operand loop and the -60 keeps the cursor on this row.
    				mY-=60;
    				j=4;
    			}
    		}
    		mY+=60;
        }
		if(questNumCntArray==5)
		{
			int j=5;
			mX = 350;
            calcPointX(mQuestion[questNumArray][j].mExpNum);
            String sQuestNum = Long.toString(mQuestion[questNumArray][j].mExpNum);
            int len;
            if(mQuestion[questNumArray][j].mExpNum < 0)
        	{
            	len = sQuestNum.length()-1;
        	}
        	else
        	{
        		len = sQuestNum.length();
        	}
            if(maxLen<len)
            {
            	maxLen = len;
            }
            // The answer skips its digits when the problem had only one operand.
            if(!mCntOneNumYn)
    		{
            	for(int m=0;m<len;m++)
        		{
        			int k=0;
            		if(mQuestion[questNumArray][j].mExpNum >= 0)
        			{
        				k = Integer.parseInt(String.valueOf(sQuestNum.charAt(m)));
        			}
        			else
        			{
        				k = Integer.parseInt(String.valueOf(sQuestNum.charAt(m+1)));
        			}
        			if(mQuestion[questNumArray][j].mExpNum >= 0)
        			{
        				if(m==0)
        				{
	        				onDrawEqual(canvas);
	        				mY+=40;
        				}
        				canvas.drawBitmap(mQuestNumBitmap[k],mScreenConfig.getX(mX+(m+1)*mQuestNumWidth),mScreenConfig.getY(mY), null);
        			}
        			else if(mQuestion[questNumArray][j].mExpNum < 0)
    				{
        				if(m==0)
        				{
		    				onDrawEqual(canvas);
		    				mY+=40;
        				}
    					canvas.drawBitmap(mQuestMinusBitmap,mScreenConfig.getX(mX),mScreenConfig.getY(mY), null);
    					canvas.drawBitmap(mQuestNumBitmap[k],mScreenConfig.getX(mX+(m+1)*mQuestNumWidth),mScreenConfig.getY(mY), null);
    				}
        		}
    		}
			onDrawFlower(canvas);
		}
    }
	
	/**
	 * Multiplication: draws the operand rows from mExpNum with a times sign, reds the digit pair
	 * being multiplied at this step, then lists each solved partial result from mQuestNum under an
	 * equal bar and, when the loop reaches index 4, the final answer and the flower.
	 */
	private void onDrawMultiProblem(Canvas canvas)//곱셈 용도
    {
			mY = 200;
			maxLen = 0;
			
			// The first two factors' lengths drive the highlight, first digit index step %
			// firstLen and second step / firstLen: for 23 times 45, step 0 reds 2 and 4, step 1
			// reds 3 and 4, step 2 reds 2 and 5, step 3 reds 3 and 5.
			String sFirstQuestNum = Long.toString(mQuestion[questNumArray][0].mExpNum);
			int firstLen = sFirstQuestNum.length();
			String sSecondQuestNum = Long.toString(mQuestion[questNumArray][1].mExpNum);
			int secondLen = sSecondQuestNum.length();
    		for(int j=0;j<5;j++)
        	{
            mX = 350;
            calcPointX(mQuestion[questNumArray][j].mExpNum);
            String sQuestNum = Long.toString(mQuestion[questNumArray][j].mExpNum);
            int len;
            if(mQuestion[questNumArray][j].mExpNum < 0)
        	{
            	len = sQuestNum.length()-1;
        	}
        	else
        	{
        		len = sQuestNum.length();
        	}
            if(maxLen<len)
            {
            	maxLen = len;
            }
            
            for(int m=0;m<len;m++)
    		{
    			int k=0;
        		if(mQuestion[questNumArray][j].mExpNum >= 0)
    			{
    				k = Integer.parseInt(String.valueOf(sQuestNum.charAt(m)));
    			}
    			else
    			{
    				k = Integer.parseInt(String.valueOf(sQuestNum.charAt(m+1)));
    			}      			
    			if(mQuestion[questNumArray][j].mExpNum > 0)
    			{
    				if(m==0&&j>0)
    				{
    					canvas.drawBitmap(mQuestMultiBitmap,mScreenConfig.getX(mX),mScreenConfig.getY(mY), null);
    				}
    				// 현재 곱하는 자리의 숫자는 빨간색으로 표시
    				if(j==0)
    				{
    					// Once the step reaches the two factors' combined length, the first factor
    					// draws all black.
    					if(questNumCntArray < (firstLen + secondLen))
					    {
    						if(questNumCntArray%firstLen==m)
		        			{
	        			
		        				canvas.drawBitmap(mQuestNumRBitmap[k],mScreenConfig.getX(mX+(m+1)*mQuestNumWidth),mScreenConfig.getY(mY), null);
		        			}
		        			else
		        			{
		        				canvas.drawBitmap(mQuestNumBitmap[k],mScreenConfig.getX(mX+(m+1)*mQuestNumWidth),mScreenConfig.getY(mY), null);
		        			}
					    }
    					else
    					{
    						canvas.drawBitmap(mQuestNumBitmap[k],mScreenConfig.getX(mX+(m+1)*mQuestNumWidth),mScreenConfig.getY(mY), null);	
    					}
    				}
    				else if(j==1)
        			{
    					if((questNumCntArray/firstLen)==m)
	        			{
        					canvas.drawBitmap(mQuestNumRBitmap[k],mScreenConfig.getX(mX+(m+1)*mQuestNumWidth),mScreenConfig.getY(mY), null);
	        			}
	        			else
	        			{
	        				canvas.drawBitmap(mQuestNumBitmap[k],mScreenConfig.getX(mX+(m+1)*mQuestNumWidth),mScreenConfig.getY(mY), null);
	        			}
        			}
    				else
    				{
    					canvas.drawBitmap(mQuestNumBitmap[k],mScreenConfig.getX(mX+(m+1)*mQuestNumWidth),mScreenConfig.getY(mY), null);
    				}
    			}
    			else if(mQuestion[questNumArray][j].mExpNum == 0)
    			{
    				mY-=60;
    				j=4;
    			}
    		}
    		mY+=60;
        }
		// Partial results appear only after the first step is solved; the equal bar goes before
		// the first of them.
		if(questNumCntArray!=0)
		{
			maxLen = 0;
			for(int j=0;j<questNumCntArray;j++)
	    	{
	        mX = 350;
	        calcPointX(mQuestion[questNumArray][j].mQuestNum);
	        String sQuestNum = Long.toString(mQuestion[questNumArray][j].mQuestNum);
	        int len;
	        if(mQuestion[questNumArray][j].mQuestNum < 0)
	    	{
	        	len = sQuestNum.length()-1;
	    	}
	    	else
	    	{
	    		len = sQuestNum.length();
	    	}
	        if(maxLen<len)
	        {
	        	maxLen = len;
	        }
	        for(int m=0;m<len;m++)
			{
				int k=0;
	    		if(mQuestion[questNumArray][j].mQuestNum >= 0)
				{
					k = Integer.parseInt(String.valueOf(sQuestNum.charAt(m)));
				}
				else
				{
					k = Integer.parseInt(String.valueOf(sQuestNum.charAt(m+1)));
				}      			
				if(mQuestion[questNumArray][j].mQuestNum > 0)
				{
					if(j==0&&m==0)
    				{
    					onDrawEqual(canvas);
        				mY+=40;
    				}
					canvas.drawBitmap(mQuestNumBitmap[k],mScreenConfig.getX(mX+(m+1)*mQuestNumWidth),mScreenConfig.getY(mY), null);
				}
				else if(mQuestion[questNumArray][j].mQuestNum < 0)
				{
					canvas.drawBitmap(mQuestNumBitmap[k],mScreenConfig.getX(mX+(m+1)*mQuestNumWidth),mScreenConfig.getY(mY), null);
				}
				else if(mQuestion[questNumArray][j].mQuestNum == 0)
				{
					mY-=60;
					j=4;
				}
			}
			mY+=60;
			
			// j is 4 either when four partial results are drawn or after a 0 cell jumped ahead;
			// then cell 5, the answer, is drawn and the flower runs.
			if(j==4)
	    	{
				if(!mCntOneNumYn)
	    		{
					mX = 350;
					
		            calcPointX(mQuestion[questNumArray][j+1].mQuestNum);
		            sQuestNum = Long.toString(mQuestion[questNumArray][j+1].mQuestNum);
		            if(mQuestion[questNumArray][j+1].mQuestNum < 0)
		        	{
		            	len = sQuestNum.length()-1;
		        	}
		        	else
		        	{
		        		len = sQuestNum.length();
		        	}
		            if(maxLen<len)
		            {
		            	maxLen = len;
		            }
		            for(int m=0;m<len;m++)
		    		{
		    			int k=0;
		        		if(mQuestion[questNumArray][j+1].mQuestNum >= 0)
		    			{
		    				k = Integer.parseInt(String.valueOf(sQuestNum.charAt(m)));
		    			}
		    			else
		    			{
		    				k = Integer.parseInt(String.valueOf(sQuestNum.charAt(m+1)));
		    			}
		    			if(mQuestion[questNumArray][j+1].mQuestNum >= 0)
		    			{
		    				if(m==0)
		    				{
			    				onDrawEqual(canvas);
			    				mY+=40;
		    				}
		    				canvas.drawBitmap(mQuestNumBitmap[k],mScreenConfig.getX(mX+(m+1)*mQuestNumWidth),mScreenConfig.getY(mY), null);
		    			}
		    			else if(mQuestion[questNumArray][j+1].mQuestNum < 0)
						{
		    				if(m==0)
		    				{
			    				onDrawEqual(canvas);
			    				mY+=40;
		    				}
							canvas.drawBitmap(mQuestMinusBitmap,mScreenConfig.getX(mX),mScreenConfig.getY(mY), null);
							canvas.drawBitmap(mQuestNumBitmap[k],mScreenConfig.getX(mX+(m+1)*mQuestNumWidth),mScreenConfig.getY(mY), null);
						}
		    		}
	    		}
				onDrawFlower(canvas);
	    	}
	        }
		}
    }

	/**
	 * Draws the quit dialog and acts on the click flags from onTouchEvent: yes releases the level
	 * bitmaps and asks the activity to end the game; no and the small close button just close the
	 * dialog.
	 */
	public void onDrawQuit(Canvas canvas)
	{
		mInfoQuitBtn.Move(110, 500);// x,y
		mInfoQuitBtn.draw(canvas);

		mQuitYesBtn.Move(280, 760);
		mQuitYesBtn.draw(canvas);
		mQuitNoBtn.Move(520, 760);
		mQuitNoBtn.draw(canvas);
		mQuitSmallBtn.Move(810, 530);
		mQuitSmallBtn.draw(canvas);

		if (mInfoButton1Click)
		{
			mInfoButton1Click = false;
			levelImageRecycle();
			callGameEnd();
		} else if (mInfoButton2Click)
		{
			mInfoButton2Click = false;
			mQuit_YN = false;
		} else if (mInfoButton3Click)
		{
			mInfoButton3Click = false;
			mQuit_YN = false;
		}
	}
	
	/**
	 * Draws the level screen: panel, music and speaker toggles, 40 level buttons, info buttons for
	 * cleared levels, the promo button, and the quit dialog on top when requested. Exceptions from
	 * the panel and from single buttons are swallowed so the rest of the frame still draws.
	 */
	private void onDrawLevel(Canvas canvas)
	{

		// Info buttons mark cleared levels: below the final level the newest unlocked one is not
		// cleared yet, so mIngLevel 5 shows info for levels 1 to 4; at 40 all 40 show.
		int mLevelEngNameLevel = mIngLevel;

		mLevelPanel.setIsDraw(true);
		try
		{
			mLevelPanel.draw(canvas);
		}
		catch(Exception e)
		{
			
		}
		
		// Only the toggle image matching the current mode is flagged for drawing and drawn.
		if(mSoundMusicMode==1)
		{
			mMusicBtn1.setIsDraw(true);
			mMusicBtn2.setIsDraw(false);
			mMusicBtn1.draw(canvas);
		}
		else
		{
			mMusicBtn1.setIsDraw(false);
			mMusicBtn2.setIsDraw(true);
			mMusicBtn2.draw(canvas);
		}
		
		if(mSoundMode==1)
		{
			mSpeakerBtn1.setIsDraw(true);
			mSpeakerBtn2.setIsDraw(false);
			mSpeakerBtn1.draw(canvas);
		}
		else
		{
			mSpeakerBtn1.setIsDraw(false);
			mSpeakerBtn2.setIsDraw(true);
			mSpeakerBtn2.draw(canvas);
		}
		
		for (int i = 0; i < 40; i++)
		{
			try
			{
			mLevelButton[i].setIsDraw(true);
			mLevelButton[i].draw(canvas);
			}
			catch(Exception e)
			{
				
			}
		}
		// 클리어한 레벨까지만 정보버튼 표시
		if (mIngLevel < mFinalLevel)
		{
			mLevelEngNameLevel = mIngLevel - 1;
		} 
		else if (mIngLevel == mFinalLevel)
		{
			mLevelEngNameLevel = mIngLevel;
		}
		for (int i = 0; i < mLevelEngNameLevel; i++)
		{
			try
			{
				mLevelInfoButton[i].setIsDraw(true);
				mLevelInfoButton[i].draw(canvas);
			}
			catch(Exception e)
			{
				
			}
		}
		mPuzzleBlockBBtn.setIsDraw(true);
		mPuzzleBlockBBtn.draw(canvas);

		if (mQuit_YN)// 종료 확인창
		{
			onDrawQuit(canvas);
		}
	}
	
	
	/**
	 * Releases every bitmap levelImageSetup loaded and drops the references; levelImageSetup must
	 * run again before the level screen draws. Called when a level is opened and before the game
	 * ends.
	 */
	public void levelImageRecycle()
	{
		mLevelBackBitmap.recycle();
		mLevelBackBitmap = null;
		
		mMusicBtnBitmap1.recycle();
		mMusicBtnBitmap2.recycle();
		mMusicBtnBitmap1 = null;
		mMusicBtnBitmap2 = null;
		mSpeakerBtnBitmap1.recycle();
		mSpeakerBtnBitmap2.recycle();
		mSpeakerBtnBitmap1 = null;
		mSpeakerBtnBitmap2 = null;
		
		mLevelBitmap.recycle();
		mLevelBitmap = null;
		mLevelDiaBitmap.recycle();
		mLevelDiaBitmap = null;
		mLevelInfoBitmap.recycle();
		mLevelInfoBitmap = null;
		for (int i = 0; i < 40; i++)
		{
			mLevelButtonBitmap[i].recycle();
			mLevelButtonBitmap[i] = null;
			mLevelButtonInfoBitmap[i].recycle();
			mLevelButtonInfoBitmap[i] = null;
		}
		mInfoQuitBitmap.recycle();
		mQuitYesBtnBitmap.recycle();
		mQuitNoBtnBitmap.recycle();
		mQuitSmallBtnBitmap.recycle();
		mInfoQuitBitmap = null;
		mQuitYesBtnBitmap = null;
		mQuitNoBtnBitmap = null;
		mQuitSmallBtnBitmap = null;
		
		mPuzzleBlockBBitmap.recycle();
		mPuzzleBlockBBitmap = null;
	}
	/**
	 * Decodes the level-screen bitmaps and builds a new LevelPanel; paired with levelImageRecycle
	 * and called by init and by every return from the play screen.
	 */
	public void levelImageSetup()
	{
		mLevelBackBitmap = BitmapFactory.decodeResource(mRes, R.drawable.level_back, options);
		mLevelPanel = new LevelPanel(mScreenConfig, mLevelBackBitmap,1);
		
		mMusicBtnBitmap1 = BitmapFactory.decodeResource(mRes, R.drawable.music_btn_1, options);
		mMusicBtnBitmap2 = BitmapFactory.decodeResource(mRes, R.drawable.music_btn_2, options);
		
		mSpeakerBtnBitmap1 = BitmapFactory.decodeResource(mRes, R.drawable.speaker_btn_1, options);
		mSpeakerBtnBitmap2 = BitmapFactory.decodeResource(mRes, R.drawable.speaker_btn_2, options);
		
		mLevelBitmap = BitmapFactory.decodeResource(mRes, R.drawable.level_button, options);
		// 5x8 격자 이미지를 40개 버튼으로 잘라냄
		int k = 0;
		// Cuts the sheet in row-major order, five across and eight down, so k = 5j + i and level 7
		// (k = 6) is column 1 of row 1; a 550 by 800 sheet gives 110 by 100 pieces, level 7's at x
		// 110, y 100.
		for (int j = 0; j < 8; j++) {
			for (int i = 0; i < 5; i++) {
				mLevelButtonBitmap[k] = Bitmap.createBitmap(mLevelBitmap,mLevelBitmap.getWidth() * i / 5,mLevelBitmap.getHeight() * j / 8,mLevelBitmap.getWidth() / 5, mLevelBitmap.getHeight() / 8);
				k++;
			}
		}
		mLevelDiaBitmap = BitmapFactory.decodeResource(mRes, R.drawable.level_button_dia, options);
		mLevelInfoBitmap = BitmapFactory.decodeResource(mRes, R.drawable.level_button_info, options);

		k = 0;
		// The info sheet is cut the same way.
		for (int j = 0; j < 8; j++)
		{
			for (int i = 0; i < 5; i++)
			{
				mLevelButtonInfoBitmap[k] = Bitmap.createBitmap(mLevelInfoBitmap,mLevelInfoBitmap.getWidth() * i / 5,mLevelInfoBitmap.getHeight() * j / 8,mLevelInfoBitmap.getWidth() / 5, mLevelInfoBitmap.getHeight() / 8);
				k++;
			}
		}

		mInfoQuitBitmap = BitmapFactory.decodeResource(mRes, R.drawable.info_large_quit, options);
		mQuitYesBtnBitmap = BitmapFactory.decodeResource(mRes, R.drawable.yes_button, options);
		mQuitNoBtnBitmap = BitmapFactory.decodeResource(mRes, R.drawable.no_button, options);
		mQuitSmallBtnBitmap = BitmapFactory.decodeResource(mRes, R.drawable.small_quit_button, options);

		mPuzzleBlockBBitmap = BitmapFactory.decodeResource(mRes, R.drawable.promo_puzzleblockb, options);
	}
	/**
	 * Releases the play-screen bitmaps that gameImageSetup and initQuestion loaded and nulls them,
	 * using the same level and mode tests those methods used when loading. Everything runs in one
	 * try block, so an exception ends the remaining releases without a report.
	 */
	public void gameImageRecycle()
	{
		try
		{
			mBackground.recycle();
			mBackground = null;

			mLevelTopBtnBitmap1.recycle();
			mLevelTopBtnBitmap2.recycle();
			mLevelTopBtnBitmap1 = null;
			mLevelTopBtnBitmap2 = null;
			mResetBtnBitmap.recycle();
			mRepeatBtnBitmap.recycle();
			mRepeatMenuBtnBitmap.recycle();
			
			mResetBtnBitmap = null;
			mRepeatBtnBitmap = null;
			mRepeatMenuBtnBitmap = null;

			mInfoComplBitmap.recycle();
			mInfoComplBitmap = null;
			mInfoIncorrectBitmap.recycle();
			mInfoIncorrectBitmap = null;
			mInfoStartBitmap.recycle();
			mInfoStartBitmap = null;
			mStartBtnBitmap.recycle();
			mStartBtnBitmap = null;
			
			mQuestInfoButtonBitmap1.recycle();
			mQuestInfoButtonBitmap2.recycle();
			mQuestInfoEndButtonBitmap.recycle();
			mQuestInfoButtonBitmap1 = null;
			mQuestInfoButtonBitmap2 = null;
			mQuestInfoEndButtonBitmap = null;
			
			// Arrow images exist only for the tutorial levels.
			if(mLevel==1||mLevel==2||mLevel==3||mLevel==4||mLevel==7||mLevel==35||mLevel==36||mLevel==37)
			{
				mArrowUpBitmap1.recycle();
				mArrowUpBitmap2.recycle();
				mArrowUpBitmap3.recycle();
				mArrowDownBitmap1.recycle();
				mArrowDownBitmap2.recycle();
				mArrowDownBitmap3.recycle();
				
				mArrowUpBitmap1 = null;
				mArrowUpBitmap2 = null;
				mArrowUpBitmap3 = null;
				mArrowDownBitmap1 = null;
				mArrowDownBitmap2 = null;
				mArrowDownBitmap3 = null;
			}
			
			// Info images were loaded for these levels only.
			if(mLevel==7||mLevel==8||mLevel==9
					||mLevel==11||mLevel==12||mLevel==13
					||mLevel==15||mLevel==17||mLevel==18
					||mLevel==19||mLevel==20||mLevel==22
					||mLevel==24)
			{
				for(int i=0;i<10;i++)
		        {
					// think_next has already released them when the tenth problem ends.
					if(mQuestInfoBitmap[i]!=null)
						mQuestInfoBitmap[i].recycle();
					mQuestInfoBitmap[i] = null;
		        }
			}
			
			// Only the unit strip for the current mode was loaded.
			if(mSchedular.mQuestMode==Schedular.QUESTMODE_L)
			{
				mAbacusSpotMl.recycle();
				mAbacusSpotMl = null;
			}
			else if(mSchedular.mQuestMode==Schedular.QUESTMODE_KG)
			{
				mAbacusSpotKg.recycle();
				mAbacusSpotKg = null;
			}
			else if(mSchedular.mQuestMode==Schedular.QUESTMODE_KM)
			{
				mAbacusSpotKm.recycle();
				mAbacusSpotKm = null;
			}
			
			
			
	        for(int i=0;i<8;i++)
	        {
	        	mBitmap[i].recycle();
				mBitmap[i] = null;
	        }
			mAbacusSpot.recycle();
			mAbacusSpot = null;

			mQuestBitmap.recycle();
			mQuestBitmap1.recycle();
			mQuestBitmap2.recycle();
			mQuestBitmap3.recycle();
			
			mQuestBitmap = null;
			mQuestBitmap1 = null;
			mQuestBitmap2 = null;
			mQuestBitmap3 = null;
			mExpBitmap.recycle();
			mExpBitmap1.recycle();
			mExpBitmap2.recycle();
			mExpBitmap3.recycle();
			
			mExpBitmap = null;
			mExpBitmap1 = null;
			mExpBitmap2 = null;
			mExpBitmap3 = null;
			for(int i=0;i<10;i++)
			{
				mQuestNumBitmap[i].recycle();
				mQuestNumRBitmap[i].recycle();
				mQuestNumBitmap[i] = null;
				mQuestNumRBitmap[i] = null;
			}
			mQuestPlusBitmap.recycle();
			mQuestMinusBitmap.recycle();
			mQuestMultiBitmap.recycle();
			mQuestDivideBitmap.recycle();
			mQuestPlusBitmap = null;
			mQuestMinusBitmap = null;
			mQuestMultiBitmap = null;
			mQuestDivideBitmap = null;
			
			
			mQuestLBitmap.recycle();
			mQuestMlBitmap.recycle();
			mQuestKgBitmap.recycle();
			mQuestGBitmap.recycle();
			mQuestKmBitmap.recycle();
			mQuestMBitmap.recycle();
			mQuestCmBitmap.recycle();
			mQuestMmBitmap.recycle();
			mQuestSpaceBitmap.recycle();
			mQuestLBitmap = null;
			mQuestMlBitmap = null;
			mQuestKgBitmap = null;
			mQuestGBitmap = null;
			mQuestKmBitmap = null;
			mQuestMBitmap = null;
			mQuestCmBitmap = null;
			mQuestMmBitmap = null;
			mQuestSpaceBitmap = null;

			mQuestLBrBitmap.recycle();
			mQuestRBrBitmap.recycle();
			mQuestLBrBitmap = null;
			mQuestRBrBitmap = null;

			mQuestionBitmap.recycle();
			
			mQuestEqualBitmap2.recycle();
			mQuestEqualBitmap3.recycle();
			mQuestEqualBitmap4.recycle();
			mQuestEqualBitmap5.recycle();
			mQuestEqualBitmap6.recycle();
			mQuestEqualBitmap8.recycle();
			mQuestEqualBitmap12.recycle();
			mQuestEqualBitmap24.recycle();
			
			mQuestionBitmap = null;
			mQuestEqualBitmap2 = null;
			mQuestEqualBitmap3 = null;
			mQuestEqualBitmap4 = null;
			mQuestEqualBitmap5 = null;
			mQuestEqualBitmap6 = null;
			mQuestEqualBitmap8 = null;
			mQuestEqualBitmap12 = null;
			mQuestEqualBitmap24 = null;
			
			mBottom1.recycle();
			mBottom2.recycle();
			mBottom3.recycle();
			mBottom1 = null;
			mBottom2 = null;
			mBottom3 = null;
			mFlowerBitmap1.recycle();
			mFlowerBitmap2.recycle();
			mCorrectBitmap.recycle();
			if(mFlowerIncorrect!=null)
				mFlowerIncorrect.recycle();
			if(mFlowerIncorrect2!=null)
				mFlowerIncorrect2.recycle();
			mFlowerBitmap1 = null;
			mFlowerBitmap2 = null;
			mCorrectBitmap = null;
			mFlowerIncorrect = null;
			mFlowerIncorrect2 = null;
		}
		catch(Exception e)
		{
			
		}
	}

	/**
	 * Hands over to the activity's gameOver.
	 */
	public void callGameEnd()
	{
		Log.i("", "1111111111111111111111################################   gameOver ####################################");
		mGameActivity.gameOver();
	}

	/**
	 * Calls destory on every button the view holds; the play-screen buttons come from
	 * gameImageSetup and the arrow buttons only from tutorial levels, so such a level must have
	 * been set up first.
	 */
	public void callGameOverDestroy()
	{
		for (int i = 0; i < 40; i++)
		{
			mLevelButton[i].destory();
			mLevelInfoButton[i].destory();
		}
		mLevelPanel.destory();
		mResetBtn.destory();
		mRepeatBtn.destory();
		mRepeatMenuBtn.destory();
		
		mMusicBtn1.destory();
		mMusicBtn2.destory();
		mSpeakerBtn1.destory();
		mSpeakerBtn2.destory();
		
		mLevelTopBtn1.destory();
		mLevelTopBtn2.destory();
		
		mInfoIncorrectBtn.destory();
		mInfoQuitBtn.destory();
		mQuitYesBtn.destory();
		mQuitNoBtn.destory();
		mQuitSmallBtn.destory();
		mInfoComplBtn.destory();
		mInfoStartBtn.destory();
		mStartBtn.destory();
		for(int i=0;i<10;i++)
        {
        	mQuestInfo[i].destory();
        }
		mQuestInfoButton1.destory();
		mQuestInfoButton2.destory();
		mQuestInfoEndButton.destory();
		
		mArrowUp1.destory();
		mArrowUp2.destory();
		mArrowUp3.destory();
		
		mArrowUp1_2.destory();
		mArrowUp2_2.destory();
		mArrowUp3_2.destory();
		
		mArrowDown1.destory();
		mArrowDown2.destory();
		mArrowDown3.destory();
		
		mPuzzleBlockBBtn.destory();
		
	}

	/**
	 * Drops the references to buttons, questions and bead cells before handing over to the
	 * superclass finalizer.
	 */
	@Override
	protected void finalize() throws Throwable
	{
		for (int i = 0; i < 40; i++)
		{
			mLevelButton[i] = null;
			mLevelInfoButton[i] = null;
		}
		mLevelPanel = null;
		mResetBtn = null;
		mRepeatBtn = null;
		mRepeatMenuBtn = null;
		mMusicBtn1 = null;
		mMusicBtn2 = null;
		mSpeakerBtn1 = null;
		mSpeakerBtn2 = null;
		mLevelTopBtn1 = null;
		mLevelTopBtn2 = null;
		mInfoIncorrectBtn = null;
		mInfoQuitBtn = null;
		mQuitYesBtn = null;
		mQuitNoBtn = null;
		mQuitSmallBtn = null;
		mInfoComplBtn = null;
		mInfoStartBtn = null;
		mStartBtn = null;
		for(int i=0;i<10;i++)
        {
        	mQuestInfo[i] = null;
        }
		mQuestInfoEndButton = null;
		mArrowUp1 = null;
		mArrowUp2 = null;
		mArrowUp3 = null;
		mArrowUp1_2 = null;
		mArrowUp2_2 = null;
		mArrowUp3_2 = null;
		mArrowDown1 = null;
		mArrowDown2 = null;
		mArrowDown3 = null;
		mPuzzleBlockBBtn = null;

		for (int i = 0; i < 10; i++)
		{
			for (int j = 0; j < 6; j++)
			{
				mQuestion[i][j] = null;
			}
		}

		for (int i = 0; i < 7; i++)
		{
			for (int j = 0; j < 7; j++)
			{
				mPPButton[i][j] = null;
			}
		}
		super.finalize();

	}
		
	/**
	 * Where the current bead touch started; controlButton uses this point, not the release point,
	 * to choose the bead.
	 */
	float mStartX;
	float mStartY;
	float mEndX;
	float mEndY;
	/**
	 * Routes touches by screen and overlay in priority order: wrong-answer dialog, start dialog,
	 * mental cover, info buttons, reset, arrows, beads; on the level screen, quit dialog, toggles,
	 * promo, then scrolling or level selection. Returning true for every event keeps the gesture's
	 * later events coming here.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		Log.i("MainView: ", "onTouchEvent");
		float x = event.getX();
		float y = event.getY();
		if (mScreenMode == GAMEMODE_GAME)
		{
			
			// Only releases on the two dialog buttons count; the flag set here is acted on by the
			// next onDrawGame.
			if (mQuest_IncorrectYN)
			{
				if (mRepeatMenuBtn.isSelected((int)x, (int)y) && event.getAction() == MotionEvent.ACTION_UP)
				{
					
					Log.i("","레벨화면으로 돌아가기....::::");
					if ( mSoundMode == 1)
						mGameActivity.soundLevelClick();

					mInfoButton1Click = true;
					mInfoIncorrectBtn.setScrollDraw(false, false, true, false);
				}
				else if (mRepeatBtn.isSelected((int)x, (int)y) && event.getAction() == MotionEvent.ACTION_UP)
				{
					Log.i("","해당레벨 다시하기....::::");
					if ( mSoundMode == 1)
						mGameActivity.soundLevelClick();

					mInfoButton2Click = true;
					mInfoIncorrectBtn.setScrollDraw(false, false, true, false);
				}
			}
			else if (mStart_YN)
			{
				if (event.getAction() == MotionEvent.ACTION_UP&&mStartBtn.isSelected((int)x, (int)y))
				{
					Log.i("","게임 스타트....::::");
					if ( mSoundMode == 1)
						mGameActivity.soundLevelClick();

					// Starting arms the tutorial arrows and removes the dialog.
					mArrowUp_YN=true;
					mArrowUp2_YN=true;
					mArrowDown_YN=true;
					mArrowTimeLine = 0;
					mStart_YN = false;
				}
			} 
			else if(mSchedular.mQuestMode == Schedular.QUESTMODE_MENTAL&&mMentalTimeLine<=150)
			{
				// 암산 안내 표시 중에는 입력 무시
			}
			else
			{		
				if (mQuestInfoButton1.isSelected((int)x, (int)y)||mQuestInfoButton2.isSelected((int)x, (int)y))
				{
					if (event.getAction() == MotionEvent.ACTION_UP)
					{
						if ( mSoundMode == 1)
							mGameActivity.soundLevelClick();
						
						mQuestInfoYN = true;
					}
				}
				else if (mQuestInfoEndButton.isSelected((int)x, (int)y))
				{
					if (event.getAction() == MotionEvent.ACTION_UP)
					{
						if ( mSoundMode == 1)
							mGameActivity.soundLevelClick();
						
						mQuestInfoYN = false;
					}
				}
				else
				{
					// Reset reacts to any action on the button, not only a release. The abacus
					// total is summed as in think only so the click sounds when there was
					// something to clear; initButton then rebuilds the beads, and returning skips
					// the bead loop.
					if (mResetBtn.isSelected((int)x, (int)y))
					{
						long tmpTotNum = 0;
						for (int k = 0; k < 7; k++)
						{
							boolean tEnd = false;
							// 윗알 체크
							if (mPPButton[k][1].mState != 7)
							{
								tmpTotNum += mPPButton[k][1].mButtonNum;
							}
	
							// 아랫알 체크 (빈칸이 나올 때까지)
							if (mPPButton[k][2].mState != 7)
							{
								for (int m = 2; m < 7; m++)
								{
									if (tEnd == false)
									{
										if (mPPButton[k][m].mState != 7)
										{
											tmpTotNum += mPPButton[k][m].mButtonNum;
										} else
										{
											tEnd = true;
										}
									}
								}
							}
						}
						if (tmpTotNum > 0)
						{
							if ( mSoundMode == 1)
								mGameActivity.soundClick();
						}
						Log.i("","리셋 주판....::::");
						mArrowUp_YN=false;
						mArrowUp2_YN=false;
						mArrowDown_YN=false;
						initButton();
						return true;
					}
					// Tapping an arrow hides it; the level list matches gameImageSetup, which
					// builds arrows only for these levels.
					if(mLevel==1||mLevel==2||mLevel==3||mLevel==4||mLevel==7||mLevel==35||mLevel==36||mLevel==37)
					{
						if(mArrowUp1.isSelected((int)x, (int)y)||mArrowUp2.isSelected((int)x, (int)y)||mArrowUp3.isSelected((int)x, (int)y))
						{
							mArrowUp_YN = false;
						}
						if(mArrowUp1_2.isSelected((int)x, (int)y)||mArrowUp2_2.isSelected((int)x, (int)y)||mArrowUp3_2.isSelected((int)x, (int)y))
						{
							mArrowUp2_YN = false;
						}
						if(mArrowDown1.isSelected((int)x, (int)y)||mArrowDown2.isSelected((int)x, (int)y)||mArrowDown3.isSelected((int)x, (int)y))
						{
							mArrowDown_YN = false;
						}
					}
					// A press on a cell records the start point; a release on any cell plays the
					// click when that cell holds a bead, then controlButton moves beads from the
					// recorded start.
					for (int i = 0; i < 7; i++)
					{
						for (int j = 0; j < 7; j++)
						{
							if (mPPButton[i][j].isSelected((int)x, (int)y))
							{
								if (event.getAction() == MotionEvent.ACTION_DOWN)
								{
									mStartX = x;
									mStartY = y;
								}
								if (event.getAction() == MotionEvent.ACTION_UP)
								{
									mEndX = x;
									mEndY = y;		
									
									if ( mSoundMode == 1)
									{
										if(mPPButton[i][j].mState!=7)
											mGameActivity.soundClick();
									}
									controlButton();
								}
							}
						}
					}
				}
			}
		} 
		else if (mScreenMode == GAMEMODE_LEVEL)
		{
			if (mQuit_YN)
			{

				// Yes reacts to any action; no and the small close button wait for a release.
				if (mQuitYesBtn.isSelected((int)x, (int)y))
				{
					if ( mSoundMode == 1)
						mGameActivity.soundLevelClick();
						
					Log.i("","게임 종료....::::");
					mInfoQuitBtn.setScrollDraw(false, false, true, false);

					mInfoButton1Click = true;
				}
				else if (mQuitNoBtn.isSelected((int)x, (int)y) && event.getAction() == MotionEvent.ACTION_UP)
				{
					if ( mSoundMode == 1)
						mGameActivity.soundLevelClick();
					
					Log.i("","게임 종료 NO....::::");

					mInfoButton2Click = true;
					mInfoQuitBtn.setScrollDraw(false, false, true, false);
				}
				else if (mQuitSmallBtn.isSelected((int)x, (int)y) && event.getAction() == MotionEvent.ACTION_UP)
				{
					if ( mSoundMode == 1)
						mGameActivity.soundLevelClick();
					
					Log.i("","게임 종료 X  ....::::");

					mInfoButton3Click = true;
					mInfoQuitBtn.setScrollDraw(false, false, true, false);
				}

			}
			else
			{
				if (mMusicBtn1.isSelected((int)x, (int)y)||mMusicBtn2.isSelected((int)x, (int)y))
				{
					if (event.getAction() == MotionEvent.ACTION_UP)
					{
						Log.i("","사운드버튼 클릭 mSoundMusicMode ....::::"+ mSoundMusicMode +":");
						if ( mSoundMode == 1)
							mGameActivity.soundLevelClick();

						// Toggles music between 1 and 0, starting or stopping playback, then saves
						// both settings.
						if(mSoundMusicMode==1)
						{
							mSoundMusicMode = 0;
							mGameActivity.stopBackMusic();
							
						}
						else if(mSoundMusicMode==0)
						{
							mSoundMusicMode = 1;
							mGameActivity.playBackMusic();
						}
						mGameActivity.saveSetupFiles(mSoundMusicMode,mSoundMode);
					}
				}
				else if(mSpeakerBtn1.isSelected((int)x, (int)y)||mSpeakerBtn2.isSelected((int)x, (int)y))
				{
					if (event.getAction() == MotionEvent.ACTION_UP)
					{
						// The click plays only when effects are switched back on, after mSoundMode
						// is already 1; switching off plays nothing.
						if(mSoundMode==1)
						{
							mSoundMode = 0;
						}
						else
						{
							mSoundMode = 1;
							mGameActivity.soundLevelClick();
						}
						mGameActivity.saveSetupFiles(mSoundMusicMode,mSoundMode);
					}
				}
				else if(mPuzzleBlockBBtn.isSelected((int)x, (int)y))
				{
					if (event.getAction() == MotionEvent.ACTION_UP)
						mGameActivity.startAnotherApp();
				}
				else
				{
					// Scroll or tap: a press starts a tap, and a move becomes a scroll once it is
					// over 100 units sideways and under 40 vertically.
					if (event.getAction() == MotionEvent.ACTION_DOWN)
					{
						isTap = true;
						isMove = false;
						start_x = x;
						start_y = y;
					}
	
					if (event.getAction() == MotionEvent.ACTION_MOVE && isTap)
					{
						end_x = x;
						end_y = y;
						// 가로로 충분히 움직였을 때만 스크롤로 판단
						if (Math.abs(end_x - start_x) > mScreenConfig.getX(100) && Math.abs(end_y - start_y) < mScreenConfig.getY(40))
						{
							isMove = true;
						}
						if (isMove)
						{
							// Clamped between 1000 - 2000 = -1000, where the second page fills the
							// screen, and 0, the first page.
							int gap = (int) (end_x - start_x);
							mLevel_m_x += gap;
							if (mLevel_m_x > 0)
							{
								mLevel_m_x = 0;
							}
							else if (mLevel_m_x < mScreenWidth-LEVEL_M_WIDTH)
							{
								mLevel_m_x = mScreenWidth-LEVEL_M_WIDTH;
							}

							// Buttons are repositioned with the same grid formulas as in init.
							for (int i = 0; i < 40; i++)
							{
								
								Log.i("mLevelButton[" + i + "]=", "mNum " + mLevelButton[i].mNum);
						
								//버튼 위치 이동 좌표 x,y
								
								if(i/20==0)
								{
									mLevelButton[i].Move(mLevel_m_x+(i % 5) * 150 + 150, ((i / 5) + 1) * 150 + 330);
								}
								else if(i/20==1)
								{
									mLevelButton[i].Move(mLevel_m_x+(i % 5) * 150 + 150+ mScreenWidth, (((i / 5)-4) + 1) * 150 + 330);
								}
								
								//정보버튼 위치 이동 좌표 x,y
								if(i/20==0)
								{
									mLevelInfoButton[i].Move(mLevel_m_x+(i % 5) * 150 + 150, ((i / 5) + 1) * 150 + 403);
								}
								else if(i/20==1)
								{
									mLevelInfoButton[i].Move(mLevel_m_x+(i % 5) * 150 + 150+ mScreenWidth, (((i / 5)-4) + 1) * 150 + 403);
								}
							}
						}
					}

					// A release that never became a scroll selects the tapped level; locked
					// buttons, numbered 0, are ignored.
					if (event.getAction() == MotionEvent.ACTION_UP)
					{
						if (isTap)
						{
							end_x = x;
							end_y = y;
	
							if (!isMove)// false일때
							{
								for (int i = 0; i < 40; i++)
								{
									if (mLevelButton[i].isSelected((int)x, (int)y))
									{
										Log.i("","레벨선택....::::" + "mLevelButton[i].mNum" + mLevelButton[i].mNum);
										if (mLevelButton[i].mNum != 0)
										{
											if ( mSoundMode == 1)
												mGameActivity.soundLevelClick();
												
											// mLevel is set before gameImageSetup and initQuestion
											// because both branch on it. Level bitmaps are
											// released first, under the drawing thread's lock.
											mLevel = mLevelButton[i].mNum;
											synchronized (mMainThread.getSurfaceHolder())
											{
											levelImageRecycle();
											gameImageSetup();
											initButton();
											initQuestion();
	
											mQuest_IncorrectYN = false;
											mCntOneNumYn = false;
											mArrowUp_YN=false;
											mArrowUp2_YN=false;
											mArrowDown_YN=false;
											mArrowTimeLine = 0;
											mMentalTimeLine = 0;
											mIncorrectTimeLine = 0;
											mQuestInfoYN = false;
											mComplTimeLine = 0;
											// The completion panel is rearmed, and the start
											// dialog shows first.
											mCompl_YN = true;
											mStart_YN = true;
											mScreenMode = GAMEMODE_GAME;
											}
										}
									}
								}
							}
						}
						// Gesture state is cleared on release and on cancel so the next press
						// starts fresh.
						isTap = false;
						isMove = false;
					}
					if (event.getAction() == MotionEvent.ACTION_CANCEL)
					{
						isTap = false;
						isMove = false;
					}
				}
			}
		}

		return true;
	}

	// 터치 시작 위치의 이웃 알과 빈칸을 교환해 주판알을 움직임
	public void controlButton()
	{
		Log.i("MainView: ", "controlButton");

		// The touched cell t is matched twice, once as the row above j = t + 1 and once as the row
		// below j = t - 1, with j = t - 1 handled first. On the lower deck a bead pushed toward
		// the beam takes the beads between it and the beam along, and a bead already at the beam
		// is pushed away with the beads below it.
		for (int i = 0; i < 7; i++)
		{
			for (int j = 0; j < 7; j++)
			{
				if (j > 0 && mPPButton[i][j-1].isSelected((int)mStartX, (int)mStartY))
				{
					// Lower deck, touched bead at t: walking k from 6 up to t + 1 swaps each empty
					// cell with the one above it, so the gap climbs to t and the bead at t and
					// those below slide down. With beads in 2, 3, 4 and 6 and row 5 empty,
					// touching 3 leaves beads in 2, 4, 5 and 6, and the value drops from 3 to 1.
					if (j-1 >= 2&&mPPButton[i][j-1].mState!=7)
					{
						// 아래쪽부터 빈칸을 위로 끌어올림
						for (int k = 6; k >= j; k--) 
						{
							if (mPPButton[i][k].mState == 7) 
							{
								int temp = mPPButton[i][k].mState;
								mPPButton[i][k].mState = mPPButton[i][k-1].mState;
								mPPButton[i][k-1].mState = temp;
							} 
						}
					} 
					else if (j-1 == 0 && mPPButton[i][j-1].mState!=7)
					{
						// Upper deck: touching the bead in row 0 swaps it into the empty row 1,
						// adding five times the place value.
						int temp = mPPButton[i][j].mState;
						mPPButton[i][j].mState = mPPButton[i][j-1].mState;
						mPPButton[i][j-1].mState = temp;
					}
					// think runs after every matched neighbour, even when nothing moved, so the
					// answer is rechecked each time.
					think();
				} 
				else if (j < 6 && mPPButton[i][j+1].isSelected((int)mStartX,(int) mStartY))
				{
					// Lower deck, touched bead at t of 3 or more: walking k from 2 to t - 1 swaps
					// each empty cell with the one below, so the gap sinks to t and the beads from
					// the beam down to t close up at the top. From the reset state, touching row 5
					// leaves beads in 2, 3, 4 and 6, a value of 3.
					if (j+1 >= 3 && mPPButton[i][j+1].mState != 7)
					{
						// 위쪽부터 빈칸을 아래로 내림
						for (int k = 2; k <= j; k++)
						{
							if (mPPButton[i][k].mState == 7)
							{
								int temp = mPPButton[i][k].mState;
								mPPButton[i][k].mState = mPPButton[i][k+1].mState;
								mPPButton[i][k+1].mState = temp;
							}
						}
					} 
					else if (j+1 <= 1&&mPPButton[i][j+1].mState!=7)
					{
						// Upper deck: touching the bead in row 1 swaps it back into row 0,
						// removing the five.
						int temp = mPPButton[i][j].mState;
						mPPButton[i][j].mState = mPPButton[i][j+1].mState;
						mPPButton[i][j+1].mState = temp;
					}
					think();
				}
			}
		}
	}

	/**
	 * Reads the abacus and checks the current cell. Each column counts its row-1 bead as five
	 * units, then lower-deck beads from row 2 down to the first gap: beads in rows 2 to 4 of the
	 * units column plus a row-1 bead in the tens column give 53. The target is the sum of the
	 * problem's cells up to the current one, so cells 12 then 5 need 12 and then 17.
	 */
	void think()
	{
		totNum = 0;
		for (int k = 0; k < 7; k++)
		{
	
			boolean tEnd = false;
			// 윗알 체크
			if (mPPButton[k][1].mState != 7)
			{
				totNum += mPPButton[k][1].mButtonNum;
			}

			// 아랫알 체크 (빈칸이 나올 때까지)
			if (mPPButton[k][2].mState != 7)
			{
				for (int m = 2; m < 7; m++)
				{
					if (tEnd == false)
					{
						if (mPPButton[k][m].mState != 7)
						{
							totNum += mPPButton[k][m].mButtonNum;					
						} 
						else
						{
							tEnd = true;
						}
					}
				}
			}
		}


		long totQuestNum = 0;
		for(int k=0;k<questNumCntArray+1;k++)
		{
			totQuestNum += mQuestion[questNumArray][k].mQuestNum;
		}
		
		// Checked only while the current cell's mTimeLine2 is 0 and the cell is alive.
		if (mQuestion[questNumArray][questNumCntArray].mTimeLine2 == 0
				&& mQuestion[questNumArray][questNumCntArray].mAlive == true)
		{
			if(totNum == totQuestNum)
			{
				// On a match the bubble bursts with a sound, then a half-second sleep runs on the
				// thread delivering the touch before the cell dies and the next one is released.
				mQuestion[questNumArray][questNumCntArray].setExp(true);
				if(mSoundMode == 1)
					mGameActivity.soundBlop();
				try
				{
					Thread.sleep(500);
				}
				catch(Exception e)
				{
					
				}
				mQuestion[questNumArray][questNumCntArray].setAlive(false);	
				questNumCntArray ++;
				mArrowUp_YN=true;
				mArrowUp2_YN=true;
				mArrowDown_YN=true;
				mArrowTimeLine = 0;
				mQuestion[questNumArray][questNumCntArray].setAlive(true);
				// A 0 next cell means no more operands: arrows are hidden and the index jumps to
				// answer cell 5, which the row drawers take as the signal for the flower.
				// Otherwise a further one-second pause follows.
				if(mQuestion[questNumArray][questNumCntArray].mQuestNum==0)
				{
					mArrowUp_YN=false;
					mArrowUp2_YN=false;
					mArrowDown_YN=false;
					questNumCntArray = 5;
				}
				else
				{
					try
					{
						Thread.sleep(1000);
					}
					catch(Exception e)
					{
						
					}
				}
			}
		}
	}
	
	/**
	 * Ends the current problem. After problem 9 it records the high score, frees the info images,
	 * raises mLevel up to 40, swaps the play bitmaps for the level bitmaps, unlocks and saves when
	 * the new level is beyond mIngLevel, and returns to the level screen; otherwise it moves to
	 * the next problem and releases its first cell.
	 */
	void think_next()
	{
		mQuestion[questNumArray][questNumCntArray].setAlive(false);	

		if(questNumArray == 9)
		{
			if(mScore> mHighScore)
			{
				mHighScore = mScore;
			}
			for(int i=0;i<10;i++)
	        {
				mQuestInfo[i].destory();
				mQuestInfoBitmap[i].recycle();
				mQuestInfoBitmap[i] = null;
	        }
			mArrowUp_YN=true;
			mArrowUp2_YN=true;
			mArrowDown_YN=true;
			mArrowTimeLine = 0;
			mMentalTimeLine = 0;
			mIncorrectTimeLine = 0;

			// At 40 mLevel stays 40.
			if(mLevel<mFinalLevel)
				mLevel++;
			gameImageRecycle();
			levelImageSetup();
			// Finishing level 5 with mIngLevel 5 makes mLevel 6, so level 6 unlocks and progress
			// is saved; replaying level 2 only raises mLevel to 3 and saves nothing.
			if(mLevel>mIngLevel)
			{
				Log.i("think_next()", "mLevel:" + mLevel);
				mIngLevel = mLevel;
				mGameActivity.SaveFiles(mIngLevel, mScore,mHighScore);
				initLevel();
			}
			// The bead cells are rebuilt even though the level screen is next, so the abacus reads
			// zero again.
			initButton();
			mScreenMode = GAMEMODE_LEVEL;
		}
		else
		{
			mArrowUp_YN=true;
			mArrowUp2_YN=true;
			mArrowDown_YN=true;
			mArrowTimeLine = 0;
			mMentalTimeLine = 0;
			mIncorrectTimeLine = 0;
			// The next problem starts at cell 0.
			questNumArray++;
			questNumCntArray = 0;
			mQuestion[questNumArray][questNumCntArray].setAlive(true);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
	}

	/**
	 * A Java thread cannot be started twice, so a terminated MainThread is replaced by a new one
	 * over the same holder before starting; any exception from starting is swallowed.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		mMainThread.setRunning(true);
		try
		{
			// 종료된 쓰레드는 재시작할 수 없으므로 새로 생성
			if (mMainThread.getState() == Thread.State.TERMINATED)
			{
				mMainThread = new MainThread(getHolder(), this);
				mMainThread.setRunning(true);
				setFocusable(true);
				mMainThread.start();
			} else
			{
				mMainThread.start();
			}
		} catch (Exception e)
		{
		}
	}

	/**
	 * Clears the running flag and waits for the thread to finish, retrying after an interrupted
	 * join, so the thread has ended before the surface goes away.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		boolean retry = true;
		mMainThread.setRunning(false);
		while (retry)
		{
			try
			{
				mMainThread.join();
				retry = false;
			} catch (Exception e)
			{
			}
		}
	}
}
