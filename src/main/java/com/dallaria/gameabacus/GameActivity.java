/*
 * Full-screen activity that sets up a banner ad, a screen wake lock, three music players and a
 * sound pool, then passes the screen size and itself to MainView.init. Its public play and sound
 * methods wrap those players and swallow any errors. gameOver frees the resources and finishes the
 * activity; onDestroy frees them only if gameOver has not, using a null sound_pool as the sign.
 * Two text files in app storage, score_list.dat and setup.dat, each hold ten numbers one per line.
 * The load methods create a default file when it is absent, and the save methods read the file,
 * overwrite the first slots and rewrite all ten.
 */
package com.dallaria.gameabacus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.StringTokenizer;

public class GameActivity extends Activity {
	MainView mainView;
	private MediaPlayer background;
	private MediaPlayer levelCompl;
	private MediaPlayer levelFail;
	private int sound_blop;
	private int sound_click;
	private int sound_level_click;
	private SoundPool sound_pool;
	
	private AdView adView;
	
	private PowerManager.WakeLock wl;
	
	final private String packageName = "com.dallaria.gamepuzzleblockc";
	private Intent intent;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        // Hide the title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Run in full screen
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
		// The title and fullscreen requests come before this call, as requestWindowFeature must
		// run before setContentView, and both findViewById lookups below depend on this layout.
		setContentView(R.layout.main);
		
		/* admob banner ad*/
		adView =findViewById(R.id.adView);	
		AdRequest adRequest = new AdRequest.Builder().build();	
		adView.loadAd(adRequest);
		adView.setKeepScreenOn(true);
		
		// 화면이 꺼지지 않게 한다.
		wl = ((PowerManager) getApplicationContext()
				.getSystemService(Context.POWER_SERVICE)).newWakeLock(
				PowerManager.FULL_WAKE_LOCK, "gamelock");
		// Held until gameOver, or else onDestroy, releases it.
		wl.acquire();
		
		// 음악 설정
		background = MediaPlayer.create(getBaseContext(), R.raw.low_wonderful_day);
		background.setLooping(true); // 반복재생
		levelCompl = MediaPlayer.create(getBaseContext(), R.raw.windchime_short);
		levelFail = MediaPlayer.create(getBaseContext(), R.raw.windchime_short2);
		// 소리 설정
		sound_pool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0); // 총 20개

		// Each sound is loaded with priority 1 and its id kept for the play calls; if an asset
		// fails to open, the catch leaves that id and the later ones at their default 0.
		try {
			AssetManager assetManager = getAssets();

			AssetFileDescriptor descriptor_level_click = assetManager.openFd("click_button.ogg");
			AssetFileDescriptor descriptor_click = assetManager.openFd("abacus_click.ogg");
			AssetFileDescriptor descriptor_blop = assetManager.openFd("blop.ogg");

			sound_level_click = sound_pool.load(descriptor_level_click, 1);
			sound_click = sound_pool.load(descriptor_click, 1);
			sound_blop = sound_pool.load(descriptor_blop, 1);
			descriptor_level_click.close();
			descriptor_click.close();
			descriptor_blop.close();
		} catch (Exception e) {

		}

		// 스크린의 크기를 구한다.
		int ScreenWidth = this.getWindowManager().getDefaultDisplay()
				.getWidth();
		// Sizes are the default display's pixel width and height, handed to MainView.init along
		// with this activity.
		int ScreenHeight = this.getWindowManager().getDefaultDisplay()
				.getHeight();
		
		mainView = this.findViewById(R.id.main_view);
		mainView.init(ScreenWidth, ScreenHeight,this);
	}

	@Override
	public void onBackPressed() {
		// Back does not finish the activity here; it only sets a flag on MainView, whose own code
		// decides what follows.
		mainView.mQuit_YN = true;
	}
	
	/**
	 * Frees the wake lock, the sound pool and the players. After it sound_pool is null, so later
	 * sound calls end in their empty catch and onDestroy does not free them again.
	 */
	public void gameOver() {
		wl.release();
		
		sound_pool.stop(sound_blop);
		sound_pool.stop(sound_click);
		sound_pool.stop(sound_level_click);
		sound_pool.release();
		sound_pool = null;
		background.stop();
		levelCompl.stop();
		levelFail.stop();
		
		background.release();
		levelCompl.release();
		levelFail.release();
		
		Log.i("",
				"################################   gameOver ####################################");
		
		// finish still leads to onDestroy, which destroys the ad and recycles the view tree, but
		// skips the second release because sound_pool is now null.
		finish();
	}
	
	@Override
	public void onPause() {
		Log.i("",
				"#######################---------   onPause ---------########################");
		
		adView.pause();
		
		super.onPause();
	}

	@Override
	public void onResume() {
		Log.i("",
				"#######################---------   onResume ---------########################");

		super.onResume();

		adView.resume();
	}

	@Override
	public void onDestroy() {
		Log.i("",
				"#######################---------   onDestroy ---------########################");

		adView.destroy();
		// A non-null pool means gameOver never ran, so the wake lock from onCreate is still held
		// and the players are still live; both are freed here.
		if (sound_pool != null) {
			wl.release();
			sound_pool.release();
			background.release();
			levelCompl.release();
			levelFail.release();
		}
		
		/* 작업 후 초기화 */
		RecycleUtils.recursiveRecycle(getWindow().getDecorView());
		System.gc();

		super.onDestroy();
		// Called with null to start at the app cache directory; files are deleted recursively
		// while the directories themselves are kept.
		clearApplicationCache(null);
	}

	private void clearApplicationCache(File dir) {
		if (dir == null)
			dir = getCacheDir();
		if (dir == null)
			return;

		// If listFiles returns null, reading children.length throws and the catch quietly ends
		// that level.
		File children[] = dir.listFiles();
		try {
			for (int i = 0; i < children.length; i++) {
				if (children[i].isDirectory())
					clearApplicationCache(children[i]);
				else
					children[i].delete();
			}
		} catch (Exception E) {
		}
	}
	public void startAnotherApp(){
		intent = new Intent(Intent.ACTION_VIEW); 
		intent.addCategory(Intent.CATEGORY_DEFAULT);
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		// Opens the store page of the package named in packageName through any app that handles
		// the https view intent.
		intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="+packageName));
		startActivity(intent); 		
	}

	public void playBackMusic() {
		try {
			background.start();
		} catch (Exception e) {
		}
	}
	/**
	 * Uses pause, not stop, so a later playBackMusic resumes from the same spot; a stopped
	 * MediaPlayer would need prepare before start.
	 */
	public void stopBackMusic() {
		try {
			background.pause();
		} catch (Exception e) {
		}
	}
	public void playLevelCompl() {
		try {
			levelCompl.start();
		} catch (Exception e) {
		}
	}
	public void playLevelFail(){
		try{
			levelFail.start();
		}catch(Exception e){
		}
	}
	
	public void soundLevelClick(){
		try {
			// Plays once (loop 0) at full volume on both sides and rate 2, double speed; soundBlop
			// below uses rate 1, normal speed.
			sound_pool.play(sound_level_click, 1, 1, 0, 0, 2);
		} catch (Exception e) {

		}
	}
	public void soundClick() {
		try {
			sound_pool.play(sound_click, 1, 1, 0, 0, 2);
		} catch (Exception e) {

		}
	}
	public void soundBlop(){
		try {
			sound_pool.play(sound_blop, 1, 1, 0, 0, 1);
		} catch (Exception e) {

		}
	}
	/**
	 * Returns ten score slots, zero wherever nothing could be read. A missing file is first
	 * created with 1 and nine zeros. Any failure (no file list, unreadable file, a bad number) is
	 * caught, keeping the slots parsed before it.
	 */
	public long[] LoadFiles() {
		
		long[] scoreList = new long[10];
		
		try {
			
			boolean isFileExist = false;
			
			File pathForAppFiles = this.getFilesDir();
			String[] fileList = pathForAppFiles.list();
			
			for (int i = 0; i < fileList.length; i++) {
				if ((fileList[i].length() > 1) && (fileList[i].equals("score_list.dat"))) {
					isFileExist = true;
				}
			}
			
			String strFileName = "score_list.dat";
			
			if (!isFileExist) {
				FileOutputStream fos = openFileOutput(strFileName, Context.MODE_PRIVATE);
				String fileCont = "1\n0\n0\n0\n0\n0\n0\n0\n0\n0\n";
				fos.write(fileCont.getBytes());
				fos.close();
			}
			
			StringBuffer sBuffer = new StringBuffer();
			
			FileInputStream fis = new FileInputStream (getFilesDir()+"/"+strFileName);
			DataInputStream dataIO = new DataInputStream(fis);
			
			String strLine = null;
			
			try {
				while ((strLine = dataIO.readLine()) != null) {
					sBuffer.append(strLine + "\n");
				}
			} finally {
				dataIO.close();
				fis.close();
			}			
			
			String text = sBuffer.toString();
			// StringTokenizer drops empty lines, so later values move up: a file "5\n\n7\n" yields
			// slots 5, 7, 0, and so on.
			StringTokenizer strToken = new StringTokenizer(text, "\n");
			int strTokenSize = strToken.countTokens();
			String[] strLoadData = new String[strTokenSize];
			
			for (int i=0; i<strTokenSize; i++) {
				strLoadData[i] = strToken.nextToken();
			}

			for (int i=0; i<strLoadData.length; i++) {
				// Blank tokens are skipped but still use up their slot. A value with spaces around
				// it, such as " 5", reaches parseLong untrimmed and throws, which ends parsing.
				if (strLoadData[i].trim().length() != 0)
					scoreList[i] = Long.parseLong(strLoadData[i]);
			}
			
		} catch (Exception e) {
			
		}
		
		return scoreList;
	}
	
	/**
	 * Reads score_list.dat the same way LoadFiles does, then overwrites slots 0-2 and writes all
	 * ten slots back. The write happens even if the read failed, in which case slots 3-9 are saved
	 * as 0.
	 */
	public long[] SaveFiles(long input_level, long input_score, long input_highscore) {

		long[] scoreList = new long[10];
		String strFileName = "score_list.dat";		
		
		try {	
			
			boolean isFileExist = false;
			
			File pathForAppFiles = this.getFilesDir();
			String[] fileList = pathForAppFiles.list();
			
			for (int i = 0; i < fileList.length; i++) {
				if ((fileList[i].length() > 1) && (fileList[i].equals(strFileName))) {
					isFileExist = true;
				}
			}
			
			if (!isFileExist) {
				FileOutputStream fos = openFileOutput(strFileName, Context.MODE_PRIVATE);
				String fileCont = "1\n0\n0\n0\n0\n0\n0\n0\n0\n0\n";
				fos.write(fileCont.getBytes());
				fos.close();
			}
			
			StringBuffer sBuffer = new StringBuffer();
			
			FileInputStream fis = new FileInputStream (getFilesDir()+"/"+strFileName);
			DataInputStream dataIO = new DataInputStream(fis);
			
			String strLine = null;
			
			try {
				while ((strLine = dataIO.readLine()) != null) {
					sBuffer.append(strLine + "\n");
				}
			} finally {
				dataIO.close();
				fis.close();
			}
			
			String text = sBuffer.toString();
			StringTokenizer strToken = new StringTokenizer(text, "\n");
			int strTokenSize = strToken.countTokens();
			String[] strLoadData = new String[strTokenSize];
			
			for (int i=0; i<strTokenSize; i++) {
				strLoadData[i] = strToken.nextToken();
			}			
			
			for (int i=0; i<strLoadData.length; i++) {
				if (strLoadData[i].trim().length() != 0)
					scoreList[i] = Long.parseLong(strLoadData[i]);
			}
			
		} catch (Exception e) {

		}
		
		// Slot 0 holds the level, 1 the score and 2 the high score. For example, a default file
		// saved with (4, 120, 300) becomes 4, 120, 300 followed by seven zeros.
		scoreList[0] = input_level;
		scoreList[1] = input_score;
		scoreList[2] = input_highscore;
		
		String str_write_cont = "";
		
		int cont_long = 10;
		
		for (int i=0; i<cont_long; i++) {
			str_write_cont += scoreList[i] + "\n";
		}
		
		try {
			// openFileOutput in MODE_PRIVATE replaces the whole file, so the ten lines built above
			// are its full new content.
			FileOutputStream fos = openFileOutput(strFileName, Context.MODE_PRIVATE);
			fos.write(str_write_cont.getBytes());
			fos.close();
		} catch (Exception e) {
			
		}
		
		return scoreList;
	}
	/**
	 * Same parsing as LoadFiles, but for setup.dat, whose default file starts with 1 in both of
	 * its first two slots.
	 */
	public long[] LoadSetupFiles() {
		
		long[] setupList = new long[10];
		
		try {
			
			boolean isFileExist = false;
			
			File pathForAppFiles = this.getFilesDir();
			String[] fileList = pathForAppFiles.list();
			
			for (int i = 0; i < fileList.length; i++) {
				if ((fileList[i].length() > 1) && (fileList[i].equals("setup.dat"))) {
					isFileExist = true;
				}
			}
			
			String strFileName = "setup.dat";
			
			if (!isFileExist) {
				FileOutputStream fos = openFileOutput(strFileName, Context.MODE_PRIVATE);
				String fileCont = "1\n1\n0\n0\n0\n0\n0\n0\n0\n0\n";
				fos.write(fileCont.getBytes());
				fos.close();
			}
			
			StringBuffer sBuffer = new StringBuffer();
			
			FileInputStream fis = new FileInputStream (getFilesDir()+"/"+strFileName);
			DataInputStream dataIO = new DataInputStream(fis);
			
			String strLine = null;
			
			try {
				while ((strLine = dataIO.readLine()) != null) {
					sBuffer.append(strLine + "\n");
				}
			} finally {
				dataIO.close();
				fis.close();
			}			
			
			String text = sBuffer.toString();
			StringTokenizer strToken = new StringTokenizer(text, "\n");
			int strTokenSize = strToken.countTokens();
			String[] strLoadData = new String[strTokenSize];
			
			for (int i=0; i<strTokenSize; i++) {
				strLoadData[i] = strToken.nextToken();
			}

			for (int i=0; i<strLoadData.length; i++) {
				if (strLoadData[i].trim().length() != 0)
					setupList[i] = Long.parseLong(strLoadData[i]);
			}
			
		} catch (Exception e) {
			
		}
		
		return setupList;
	}

	/**
	 * Keeps the other eight setup slots as read, sets slot 0 to the music mode and slot 1 to the
	 * speaker mode, then rewrites the file with ten lines.
	 */
	public long[] saveSetupFiles(long input_music_mode, long input_speaker_mode) {

		long[] setupList = new long[10];
		String strFileName = "setup.dat";
		
		try {	
			
			boolean isFileExist = false;
			
			File pathForAppFiles = this.getFilesDir();
			String[] fileList = pathForAppFiles.list();
			
			for (int i = 0; i < fileList.length; i++) {
				if ((fileList[i].length() > 1) && (fileList[i].equals(strFileName))) {
					isFileExist = true;
				}
			}
			
			if (!isFileExist) {
				FileOutputStream fos = openFileOutput(strFileName, Context.MODE_PRIVATE);
				String fileCont = "1\n1\n0\n0\n0\n0\n0\n0\n0\n0\n";
				fos.write(fileCont.getBytes());
				fos.close();
			}
			
			StringBuffer sBuffer = new StringBuffer();
			
			FileInputStream fis = new FileInputStream (getFilesDir()+"/"+strFileName);
			DataInputStream dataIO = new DataInputStream(fis);
			
			String strLine = null;
			
			try {
				while ((strLine = dataIO.readLine()) != null) {
					sBuffer.append(strLine + "\n");
				}
			} finally {
				dataIO.close();
				fis.close();
			}
			
			String text = sBuffer.toString();
			StringTokenizer strToken = new StringTokenizer(text, "\n");
			int strTokenSize = strToken.countTokens();
			String[] strLoadData = new String[strTokenSize];
			
			for (int i=0; i<strTokenSize; i++) {
				strLoadData[i] = strToken.nextToken();
			}			
			
			for (int i=0; i<strLoadData.length; i++) {
				if (strLoadData[i].trim().length() != 0)
					setupList[i] = Long.parseLong(strLoadData[i]);
			}
			
		} catch (Exception e) {

		}
		
		setupList[0] = input_music_mode;
		setupList[1] = input_speaker_mode;
		
		String str_write_cont = "";
		
		int cont_long = 10;
		
		for (int i=0; i<cont_long; i++) {
			str_write_cont += setupList[i] + "\n";
		}
		
		try {
			FileOutputStream fos = openFileOutput(strFileName, Context.MODE_PRIVATE);
			fos.write(str_write_cont.getBytes());
			fos.close();
		} catch (Exception e) {
			
		}
		
		return setupList;
	}
}
