/*
 * Holds a button's position, state values and draw flag; the caller passes the bitmap at draw
 * time. movePic, called once per frame, flips mMoveState between 0 and 1 on a period picked at
 * random for each button.
 */
package com.dallaria.gameabacus;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class PangPangButton {
	public long mButtonNum;//按鈕的號碼
	public int mButtonX;
	public int mButtonY;
	public int mTargetX;
	public int mTargetY;
	public int mState=0;//狀態值
	public boolean mIsDraw=true; 
	public int mMoveState=0;
	private int mMoveCnt=0;
	private int mMoveTime=0;
	
	private int mButtonWidth;
	private int mButtonHeight;
	
	
	public PangPangButton(long num,int button_width,int button_height){
		this.mButtonNum=num;
		mButtonWidth=button_width;
		mButtonHeight=button_height;
		// Period from 10 to 99: the random value truncates to 0..99, and anything below 10 is
		// raised to 10.
		mMoveTime=(int)(Math.random()*100);
		if(mMoveTime<10)
			mMoveTime=10;
		
	}
	public void setState(int state)
	{
		mState=state;
	}
	//依計數在兩個移動狀態之間切換
	public void movePic()
	{
		// With mMoveTime 10, counts 1 to 9 give state 0, counts 10 to 20 give 1, and the 21st call
		// wraps the count to 0, back to state 0.
		mMoveCnt++;
		if(mMoveCnt>(mMoveTime*2))
			mMoveCnt=0;
		if(mMoveCnt<mMoveTime)
		{
			mMoveState=0;
		}
		
		else
		{
			mMoveState=1;
		}
		
	}
	public void Move(int x,int y)
	{
		mButtonX=x;
		mButtonY=y;
	}
	public boolean isSelected(int x,int y){
		boolean is_selected=false;		
		// Strict bounds with no enable flag, so a button with mIsDraw false still reports hits.
		if((x>mButtonX)&&(x<(mButtonX+this.mButtonWidth))&&(y>mButtonY)&&(y<(mButtonY+this.mButtonHeight)))
			is_selected=true;
		return is_selected;				
	}
	public void draw(Canvas canvas,Bitmap bitmap){
		if(mIsDraw){
			canvas.drawBitmap(bitmap, this.mButtonX, this.mButtonY,
            		null);	
		}
	}
	
}
