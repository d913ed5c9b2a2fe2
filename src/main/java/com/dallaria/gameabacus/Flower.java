/*
 * Draws a short two-image animation. While alive, each draw call advances a frame counter and
 * swaps a large and a small bitmap at the first position every 10 frames. It also draws a third
 * bitmap at the second position on every frame, and stops once the counter passes 70. mAlive
 * starts false, so nothing is drawn until setAlive(true).
 */
package com.dallaria.gameabacus;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Flower {

	private ScreenConfig mScreenConfig;

	private int m_width;
	private int m_height;

	private Bitmap mBitmap;
	private Bitmap mBitmapSmall;
	private Bitmap mBitmapSmall2;

	public int mX;
	public int mY;
	public int mX2;
	public int mY2;

	public int mSpeed;
	public int mTimeLine;
	public boolean mAlive;

	public void destory() {
		try {
			if (mBitmap != null) {
				mBitmap.recycle(); // 비트맵 회수
			}
		} catch (Exception e) {
		}
	}

	public Flower(ScreenConfig pScreenConfig, Bitmap mBitmaporg, 
			Bitmap mBitmaporgSmall, Bitmap mBitmaporgSmall2, int x, int y,
			int x2, int y2, int speed) {
		mScreenConfig = pScreenConfig;

		mTimeLine = 0;

		// 상대적 비율을 구한다.
		m_width = mScreenConfig.getX(100);
		m_height = mScreenConfig.getY(100);
		mX = x;
		mY = y;

		mX2 = x2;
		mY2 = y2;

		mSpeed = speed;

		try {

			// The caller's bitmap references are stored as they are, not copied.
			mBitmap = mBitmaporg;

			mBitmapSmall = mBitmaporgSmall;
			mBitmapSmall2 = mBitmaporgSmall2;
		} catch (Exception e) {
		}
	}

	public void setAlive(boolean alive) {
		mAlive = alive;
	}

	public void draw(Canvas canvas) {

		if (mAlive) { // 죽은게 아닐때만...
			// The counter rises before the test: frames 1-9 draw mBitmap, 10-19 mBitmapSmall,
			// 20-29 mBitmap again. Frame 71 is still drawn, and only then does mAlive turn false.
			mTimeLine++;
			// 비트맵 그리기 (10프레임마다 큰/작은 비트맵 교대)

			if(mTimeLine % 20 < 10){
				canvas.drawBitmap(mBitmap, mX, mY, null);
				canvas.drawBitmap(mBitmapSmall2, mX2, mY2, null);
			} else {
				canvas.drawBitmap(mBitmapSmall, mX, mY, null);
				canvas.drawBitmap(mBitmapSmall2, mX2, mY2, null);
			}
			
			if (mTimeLine > 70) {
				mAlive = false;
			}
		}
	}
}
