/*
 * Maps design coordinates on a virtual screen to real screen pixels by proportional scaling.
 */
package com.dallaria.gameabacus;

public class ScreenConfig {
	public int		mScreenWidth;
	public int		mScreenHeight;
	public int		mVirtualScreenWidth;
	public int	 	mVirtualScreenHeight;
	
	public int		mCardWidth;
	public int		mCardHeight;
	
	public ScreenConfig(int sw, int sh, int vsw, int vsh) {
		mScreenWidth = sw;
		mScreenHeight = sh;
		
		mVirtualScreenWidth = vsw;
		mVirtualScreenHeight = vsh;		

		mCardWidth = mVirtualScreenWidth /15;
		mCardHeight = (int) (mVirtualScreenHeight /7.5);
	}
	
	public void setSize(int w, int h) {
		mVirtualScreenWidth = w;
		mVirtualScreenHeight = h;
		
		return;
	}
	
	/**
	 * Multiplies before dividing, with integer truncation: 720 real width, 480 virtual width and x
	 * 170 give 255.
	 */
	public int getX(int x) {
		return (mScreenWidth * x / mVirtualScreenWidth);
	}
	
	public int getY(int y) {
		return (mScreenHeight * y / mVirtualScreenHeight);
	}
	
}
