package com.dallaria.gameabacus;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: Robolectric hosts the game as Android would. It creates GameActivity from the
 * manifest, plays the host's media, gives MainView a surface whose frames the game's own
 * MainThread draws, and feeds it the actions of -Dplay (design units, 1000 x 1500):
 * "tap X,Y", "drag X1,Y1 X2,Y2", "back", "home", "return", "wait MS", separated by ";". After each
 * action it prints the activities that the game started, and after each action and at the end it
 * writes the last posted frame as a PNG under target/play/ and prints its path. Then it closes
 * GameActivity as Android does and prints the save files.
 *
 * mvn -q test -Dtest=PlayGame -Dplay="wait 300; tap 205,530; wait 300; tap 490,750; wait 3000"
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h1200dp-port-mdpi", shadows = PlayGame.PlaySurfaceView.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayGame {

	/** A SurfaceView whose holder draws into a bitmap of the view's size and keeps the last posted frame. */
	@Implements(SurfaceView.class)
	public static class PlaySurfaceView extends ShadowSurfaceView {
		static PlaySurfaceView last;
		final Set<SurfaceHolder.Callback> callbacks = new LinkedHashSet<>();
		Bitmap drawing, posted;

		final SurfaceHolder holder = new SurfaceHolder() {
			public void addCallback(Callback callback) { callbacks.add(callback); }
			public void removeCallback(Callback callback) { callbacks.remove(callback); }
			public boolean isCreating() { return false; }
			public void setType(int type) {}
			public void setFixedSize(int width, int height) {}
			public void setSizeFromLayout() {}
			public void setFormat(int format) {}
			public void setKeepScreenOn(boolean screenOn) {}
			public Canvas lockCanvas() { return lockCanvas(null); }
			public Canvas lockCanvas(Rect dirty) {
				if (drawing == null)
					drawing = Bitmap.createBitmap(realView.getWidth(), realView.getHeight(), Bitmap.Config.ARGB_8888);
				return new Canvas(drawing);
			}
			public void unlockCanvasAndPost(Canvas canvas) {
				synchronized (PlaySurfaceView.this) {
					posted = drawing.copy(Bitmap.Config.ARGB_8888, false);
				}
			}
			public Rect getSurfaceFrame() { return new Rect(0, 0, realView.getWidth(), realView.getHeight()); }
			public Surface getSurface() { return null; }
		};

		public PlaySurfaceView() {
			last = this;
		}

		@Implementation
		@Override
		protected SurfaceHolder getHolder() {
			return holder;
		}

		synchronized Bitmap frame() {
			return posted;
		}
	}

	private MainView view;
	private ScreenConfig screen;
	private long downTime;
	private int shot;

	@Test
	public void play() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		GameActivity activity = controller.get();
		view = activity.findViewById(R.id.main_view);
		screen = new ScreenConfig(view.getWidth(), view.getHeight(), 1000, 1500);
		PlaySurfaceView surface = PlaySurfaceView.last;
		surface(surface, true);
		boolean away = false;
		Thread.sleep(300);
		save(surface, "start");

		for (String action : System.getProperty("play", "").split(";")) {
			String[] words = action.trim().split("\\s+");
			if (words[0].isEmpty())
				continue;
			if (words[0].equals("tap")) {
				touch(MotionEvent.ACTION_DOWN, words[1]);
				touch(MotionEvent.ACTION_UP, words[1]);
			} else if (words[0].equals("drag")) {
				String[] from = words[1].split(","), to = words[2].split(",");
				touch(MotionEvent.ACTION_DOWN, words[1]);
				for (int step = 1; step <= 5; step++) {
					int x = Integer.parseInt(from[0]) + (Integer.parseInt(to[0]) - Integer.parseInt(from[0])) * step / 5;
					int y = Integer.parseInt(from[1]) + (Integer.parseInt(to[1]) - Integer.parseInt(from[1])) * step / 5;
					touch(MotionEvent.ACTION_MOVE, x + "," + y);
				}
				touch(MotionEvent.ACTION_UP, words[2]);
			} else if (words[0].equals("back")) {
				activity.onBackPressed();
			} else if (words[0].equals("home")) {
				controller.pause().stop();
				surface(surface, false);
				away = true;
			} else if (words[0].equals("return")) {
				// Robolectric's restart() also starts the activity, as Android's performRestart does.
				controller.restart().resume();
				surface(surface, true);
				away = false;
			} else if (words[0].equals("wait")) {
				Thread.sleep(Long.parseLong(words[1]));
			} else {
				throw new IllegalArgumentException("unknown action: " + action);
			}
			Thread.sleep(100);
			for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; )
				System.out.println("started: " + started.getAction() + " " + started.getData());
			save(surface, words[0]);
		}
		save(surface, "end");

		if (!away) {
			surface(surface, false);
			controller.pause().stop();
		}
		controller.destroy();
		System.out.println("GameActivity destroyed: " + activity.isDestroyed());
		for (String name : new String[] {"score_list.dat", "setup.dat"}) {
			File file = new File(activity.getFilesDir(), name);
			System.out.println(name + ": " + (file.exists()
					? new String(Files.readAllBytes(file.toPath())).trim().replace('\n', ' ') : "(none)"));
		}
	}

	private void surface(PlaySurfaceView surface, boolean created) {
		for (SurfaceHolder.Callback callback : surface.callbacks)
			if (created)
				callback.surfaceCreated(surface.holder);
			else
				callback.surfaceDestroyed(surface.holder);
	}

	private void touch(int action, String point) {
		String[] xy = point.split(",");
		long now = SystemClock.uptimeMillis();
		if (action == MotionEvent.ACTION_DOWN)
			downTime = now;
		MotionEvent event = MotionEvent.obtain(downTime, now, action,
				screen.getX(Integer.parseInt(xy[0].trim())), screen.getY(Integer.parseInt(xy[1].trim())), 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	private void save(PlaySurfaceView surface, String name) throws Exception {
		Bitmap frame = surface.frame();
		if (frame == null)
			return;
		File file = new File("target/play", String.format("%02d-%s.png", shot++, name));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("frame: " + file.getPath());
	}
}
