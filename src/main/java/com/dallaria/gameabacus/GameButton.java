/*
 * Holds one image-based button: its bitmap is scaled once at setup, its top-left corner is kept in
 * mX/mY, and draw and isSelected use that corner with the scaled size. Positions given in layout
 * units go through mScreenConfig.getX/getY, while MoveOri takes values already converted. MoveTo
 * blocks the caller while it steps mX/mY toward a target. The DrawInfoScrollDownY/UpY families are
 * per-frame animations: each call advances shared counters and y fields by one step and draws this
 * button plus up to three companion buttons, placed through their MoveOri, and the scroll flags
 * decide whether a call does anything.
 */
package com.dallaria.gameabacus;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.Toast;

public class GameButton { 
	private Resources mRes;
	/**
	 * Read from MainView.mGameActivity when the instance is created, so it keeps whatever that
	 * field held at that moment, null included.
	 */
	private Context mContext = MainView.mGameActivity;
	public int mX;
	public int mY;	
	/**
	 * mX1/mY1, mX2 and mX3 hold the converted positions of companion buttons placed by DrawInfo
	 * and the multi-button scroll methods.
	 */
	public int mX1;
	public int mY1;
	public int mX2;
	public int mX3;
	public int mNum;//哪個按鈕圖案
	/**
	 * Gates draw only; isSelected ignores it, so a hidden button still reports hits while mIsAble
	 * is true.
	 */
	private boolean mIsDraw=true;    
	private boolean mIsAble=true;    
	
	public ScreenConfig mScreenConfig;
	private int mWidth;
	private int mHeight;
	private Bitmap mBitmap; 
	
	
	/**
	 * A scroll direction runs only while its start flag is true and its end flag is false; the
	 * one-button scroll-down switches to the scroll-up pair after holding, and scroll-up sets its
	 * own end flag when done.
	 */
	public boolean mStartScrollDownDraw=false;
	public boolean mEndScrollDownDraw=false;
	
	public boolean mStartScrollUpDraw=false;
	public boolean mEndScrollUpDraw=false;
	
	/**
	 * Current converted y of this button and its companions during a scroll, set on the first
	 * frame of a run and stepped by speed after that.
	 */
	public int mStartY=0;
	public int mStartY1=0;
	public int mStartY2=0;
	public int mStartY3=0;
	/**
	 * Frame counters: mTimeLine counts scroll-down frames and also multi-button scroll-up frames,
	 * mTimeLine2 only the one-button scroll-up; a value of 1 triggers the first-frame setup.
	 */
	public int mTimeLine=0;	
	public int mTimeLine2=0;	
	
	/**
	 * Recycles and drops the scaled bitmap; nulling it makes a second call do nothing, and any
	 * exception from recycle is ignored.
	 */
	public void destory(){
		try{
			if(mBitmap!=null)
			{
				mBitmap.recycle();
				mBitmap=null;
			}
		}catch(Exception ex){}
		
	}
	public GameButton(){}
	/**
	 * Scales the source image once to getX(default_width) by getY(default_height) with filtering
	 * off; that size is also the hit area isSelected tests.
	 */
	public GameButton(int num,int default_width,int default_height,ScreenConfig pos_info,Bitmap mBitmaporg){		 
		this.mScreenConfig=pos_info;
		mNum=num;
		mWidth=mScreenConfig.getX(default_width);
        mHeight=mScreenConfig.getY(default_height);  
        mBitmap=Bitmap.createScaledBitmap(mBitmaporg, mWidth, mHeight, false); 

	}
	
	/**
	 * Same setup as the five-argument constructor, for an instance made with the no-argument one,
	 * which leaves mBitmap and mScreenConfig null until this runs.
	 */
	public void setGameButton(int num,int default_width,int default_height,ScreenConfig pos_info,Bitmap mBitmaporg)
	{
		this.mScreenConfig=pos_info;
		mNum=num;
		mWidth=mScreenConfig.getX(default_width);
        mHeight=mScreenConfig.getY(default_height);  
        mBitmap=Bitmap.createScaledBitmap(mBitmaporg, mWidth, mHeight, false); 

	}
	public void setIsDraw(boolean is_draw){
		this.mIsDraw=is_draw;		
		
	}
	public void setScrollDraw(boolean start_scrollDown_draw,boolean end_scrollDown_draw,boolean start_scrollUp_draw,boolean end_scrollUp_draw){  
		this.mStartScrollDownDraw= start_scrollDown_draw;
		this.mEndScrollDownDraw=end_scrollDown_draw;
		
		this.mStartScrollUpDraw=start_scrollUp_draw;
		this.mEndScrollUpDraw=end_scrollUp_draw;
	}
	
	/**
	 * Takes layout coordinates and stores their converted values.
	 */
	public void Move(int x,int y)
	{
		mX=mScreenConfig.getX(x);
        mY=mScreenConfig.getY(y);
	}
	
	/**
	 * Stores coordinates as given; the DrawInfo methods use it for companions whose positions they
	 * already converted.
	 */
	public void MoveOri(int x,int y)
	{
		mX=x;
        mY=y;
	}
	/**
	 * Moves to (x,y), in the same units as mX/mY, over 29 steps while blocking the caller with
	 * Thread.sleep; when it returns mX/mY equal the target exactly.
	 */
	public void MoveTo(int x,int y)
	{
		int currCount=30;
		int[] step_x=new int[currCount];
		int[] step_y=new int[currCount];
		//計算移動座標
		step_x[0]=mX;
		step_y[0]=mY;
		step_x[29]=x;
		step_y[29]=y;
		// Each step is the fraction i/30 of the distance from the start, truncated: from mX=0 to
		// x=100, step 1 is 3, step 15 is 50, step 28 is 93, and slot 29 holds 100. mX does not
		// change in this loop, so every step measures from the same start.
		float gab_value_x=Math.abs(mX-x);
		float gab_value_y=Math.abs(mY-y);
		for(int i=1;i<29;i++)
		{
			if(x>mX)
				step_x[i]=mX+(int)((i*gab_value_x)/currCount);
			else
				step_x[i]=mX-(int)((i*gab_value_x)/currCount);
			if(y>mY)
				step_y[i]=mY+(int)((i*gab_value_y)/currCount);
			else
				step_y[i]=mY-(int)((i*gab_value_y)/currCount);
			
		}
		
		
		for(int i=1;i<=29;++i)
		{
			try{
				// The delay shrinks as the move goes on: (30-i)/3 ms is 9 ms at i=1 and 0 from
				// i=28, raised to 1, about 137 ms of sleep in all. After an interrupt the flag is
				// restored, so later sleeps throw at once and the remaining steps run with no
				// delay.
				int tempSpeed=(currCount-i)/3;
				if(tempSpeed==0)
					tempSpeed=1;
				Thread.sleep(tempSpeed);
								
			}catch(InterruptedException ex){Thread.currentThread().interrupt();}
			mX=step_x[i];
			mY=step_y[i];
		}
		mX=x;
		mY=y;
		
	}
	
	/**
	 * Same stepping and blocking as MoveTo; the return value is always 0.
	 */
	public int MoveToR(int x,int y)
	{
		int currCount=30;
		int[] step_x=new int[currCount];
		int[] step_y=new int[currCount];
		//計算移動座標
		step_x[0]=mX;
		step_y[0]=mY;
		step_x[29]=x;
		step_y[29]=y;
		float gab_value_x=Math.abs(mX-x);
		float gab_value_y=Math.abs(mY-y);
		for(int i=1;i<29;i++)
		{
			if(x>mX)
				step_x[i]=mX+(int)((i*gab_value_x)/currCount);
			else
				step_x[i]=mX-(int)((i*gab_value_x)/currCount);
			if(y>mY)
				step_y[i]=mY+(int)((i*gab_value_y)/currCount);
			else
				step_y[i]=mY-(int)((i*gab_value_y)/currCount);
			
		}
		
		
		for(int i=1;i<=29;++i)
		{
			try{
				int tempSpeed=(currCount-i)/3;
				if(tempSpeed==0)
					tempSpeed=1;
				Thread.sleep(tempSpeed);
								
			}catch(InterruptedException ex){Thread.currentThread().interrupt();}
			mX=step_x[i];
			mY=step_y[i];
		}
		mX=x;
		mY=y;
		
		return 0;
		
	}
	
	public int moveDirection()
	{		
		// Always 0.
		return 0;
	}
	
	/**
	 * Hit test with strict bounds: with mX=100 and width 50, x from 101 to 149 hits while 100 and
	 * 150 miss; y is tested the same way against mHeight.
	 */
	public boolean isSelected(int x,int y){
		boolean is_selected=false;
		if(!mIsAble)//不能選取
			return false;
		if((x>mX)&&(x<(mX+mWidth))&&(y>mY)&&(y<(mY+mHeight)))
			is_selected=true;
		return is_selected;				
	}
	
	/**
	 * Toast.makeText needs a thread with a Looper, such as the UI thread, so call this from one.
	 */
	public void onShowMsg(String pParam)
	{		
		Toast toast = Toast.makeText(mContext, pParam, Toast.LENGTH_SHORT);
		toast.show();  
		
	}
	
	/**
	 * Draws at mX/mY with no Paint, and only while mIsDraw is true.
	 */
	public void draw(Canvas canvas)
	{
		if(mIsDraw)
		{
			canvas.drawBitmap(mBitmap, mX, mY,
	            		null);	
			
			
		}
		
	}

	
	/**
	 * Stores converted positions for itself and the companion in mX/mY and mX1/mY1; the bitmap is
	 * drawn at the raw x,y, and second_bt gets the raw second_x/second_y through MoveOri.
	 */
	public void DrawInfo(int x,int y,Canvas canvas,GameButton second_bt,int second_x,int second_y)
	{
		this.mX=mScreenConfig.getX(x);
		this.mY=mScreenConfig.getY(y);
		this.mX1=mScreenConfig.getX(second_x);
		this.mY1=mScreenConfig.getY(second_y);
		canvas.drawBitmap(mBitmap, x, y,
        		null);	
		second_bt.MoveOri(second_x, second_y);
		second_bt.draw(canvas);
		
	}
	
	public void DrawInfoScrollDownY(int x,int curY,int endY,int speed,Canvas canvas)
	{	
		
			// One frame of a drop-then-hold animation. The first call sets mStartY from curY; each
			// call adds getY(speed) until getY(endY) is reached, then clamps there.
			if(mStartScrollDownDraw&&!mEndScrollDownDraw)
			{
				this.mX=mScreenConfig.getX(x);
				mTimeLine++;
				if(mTimeLine==1)
				{
					this.mStartY=mScreenConfig.getY(curY);									
				}
				if(this.mStartY<mScreenConfig.getY(endY))
				{
					this.mStartY=this.mStartY+mScreenConfig.getY(speed);
				}	
				// With converted start 0, end 100 and speed 10, frame 10 reaches 100; the image
				// holds there until mTimeLine reaches 60, then the flags switch to scroll-up, so
				// later calls here draw nothing and a DrawInfoScrollUpY call can run.
				if(this.mStartY>=mScreenConfig.getY(endY))
				{
					this.mStartY=mScreenConfig.getY(endY);
					if(mTimeLine>=60)//停留一定時間
						this.setScrollDraw(false, false, true, false);//准备上浮
				}
				canvas.drawBitmap(mBitmap, mX, mStartY,
	            		null);	
			}	
		
		
		
		
		
	}
	public void DrawInfoScrollDownY(int x,int curY,int endY,int speed,Canvas canvas,GameButton second_bt,int second_x,int secondEndY)
	{	
		
			// Same drop with one companion moved in step. The companion starts at
			// getY(curY+secondEndY-endY), keeping its layout offset: curY 0, endY 100 and
			// secondEndY 150 start it at getY(50).
			if(mStartScrollDownDraw&&!mEndScrollDownDraw)
			{
				this.mX=mScreenConfig.getX(x);
				this.mX1=mScreenConfig.getX(second_x);
				mTimeLine++;
				if(mTimeLine==1)
				{
					this.mStartY=mScreenConfig.getY(curY);			
					this.mStartY1=mScreenConfig.getY(curY+secondEndY-endY);
				}
				if(this.mStartY<mScreenConfig.getY(endY))
				{
					this.mStartY=this.mStartY+mScreenConfig.getY(speed);
					this.mStartY1=this.mStartY1+mScreenConfig.getY(speed);
				}	
				// On arrival both snap to their own end positions; the flags are left as they are,
				// so later calls keep drawing at the end until the caller changes them.
				if(this.mStartY>=mScreenConfig.getY(endY))
				{
					this.mStartY=mScreenConfig.getY(endY);
					this.mStartY1=mScreenConfig.getY(secondEndY);
				}
				canvas.drawBitmap(mBitmap, mX, mStartY,
	            		null);	
				// mX1 and mStartY1 are already converted, so MoveOri is used rather than Move.
				second_bt.MoveOri(this.mX1, this.mStartY1);
				second_bt.draw(canvas);
			}	
		
		
		
		
		
	}
	
	public void DrawInfoScrollDownY(int x,int curY,int endY,int speed,Canvas canvas,GameButton second_bt,int second_x,int secondEndY,GameButton third_bt,int third_x,int thirdEndY)
	{	
		
			// Three-button form; each companion keeps its own offset from endY and snaps to its
			// own end on arrival.
			if(mStartScrollDownDraw&&!mEndScrollDownDraw)
			{
				this.mX=mScreenConfig.getX(x);
				this.mX1=mScreenConfig.getX(second_x);
				this.mX2=mScreenConfig.getX(third_x);
				
				mTimeLine++;
				if(mTimeLine==1)
				{
					this.mStartY=mScreenConfig.getY(curY);			
					this.mStartY1=mScreenConfig.getY(curY+secondEndY-endY);
					this.mStartY2=mScreenConfig.getY(curY+thirdEndY-endY);
				}
				if(this.mStartY<mScreenConfig.getY(endY))
				{
					this.mStartY=this.mStartY+mScreenConfig.getY(speed);
					this.mStartY1=this.mStartY1+mScreenConfig.getY(speed);
					this.mStartY2=this.mStartY2+mScreenConfig.getY(speed);
				}	
				if(this.mStartY>=mScreenConfig.getY(endY))
				{
					this.mStartY=mScreenConfig.getY(endY);
					this.mStartY1=mScreenConfig.getY(secondEndY);
					this.mStartY2=mScreenConfig.getY(thirdEndY);
				}
				canvas.drawBitmap(mBitmap, mX, mStartY,
	            		null);	
				second_bt.MoveOri(this.mX1, this.mStartY1);
				second_bt.draw(canvas);
				
				third_bt.MoveOri(this.mX2, this.mStartY2);
				third_bt.draw(canvas);
			}	
		
		
		
		
		
	}
	
	
public void DrawInfoScrollDownY(int x,int curY,int endY,int speed,Canvas canvas,GameButton second_bt,int second_x,int secondEndY,GameButton third_bt,int third_x,int thirdEndY,GameButton fourth_bt,int fourth_x,int fourthEndY)
	{	
		
			// Four-button form of the same drop, with fourth_bt tracked in mX3/mStartY3.
			if(mStartScrollDownDraw&&!mEndScrollDownDraw)
			{
				this.mX=mScreenConfig.getX(x);
				this.mX1=mScreenConfig.getX(second_x);
				this.mX2=mScreenConfig.getX(third_x);
				this.mX3=mScreenConfig.getX(fourth_x);
				
				mTimeLine++;
				if(mTimeLine==1)
				{
					this.mStartY=mScreenConfig.getY(curY);			
					this.mStartY1=mScreenConfig.getY(curY+secondEndY-endY);
					this.mStartY2=mScreenConfig.getY(curY+thirdEndY-endY);
					this.mStartY3=mScreenConfig.getY(curY+fourthEndY-endY);
				}
				if(this.mStartY<mScreenConfig.getY(endY))
				{
					this.mStartY=this.mStartY+mScreenConfig.getY(speed);
					this.mStartY1=this.mStartY1+mScreenConfig.getY(speed);
					this.mStartY2=this.mStartY2+mScreenConfig.getY(speed);
					this.mStartY3=this.mStartY3+mScreenConfig.getY(speed);
				}	
				if(this.mStartY>=mScreenConfig.getY(endY))
				{
					this.mStartY=mScreenConfig.getY(endY);
					this.mStartY1=mScreenConfig.getY(secondEndY);
					this.mStartY2=mScreenConfig.getY(thirdEndY);
					this.mStartY3=mScreenConfig.getY(fourthEndY);
				}
				canvas.drawBitmap(mBitmap, mX, mStartY,
	            		null);	
				second_bt.MoveOri(this.mX1, this.mStartY1);
				second_bt.draw(canvas);
				
				third_bt.MoveOri(this.mX2, this.mStartY2);
				third_bt.draw(canvas);
				
				fourth_bt.MoveOri(this.mX3, this.mStartY3);
				fourth_bt.draw(canvas);
			}	
		
		
		
		
		
	}
	
	//向上浮出
	
	
	public void DrawInfoScrollUpY(int x,int curY,int endY,int speed,Canvas canvas)
	{	
		
			// Rises from curY by getY(speed) per call, counting with mTimeLine2, and keeps
			// stepping while mStartY >= getY(endY). From converted 100 to 0 at speed 10 it reaches
			// -10 on frame 11; frame 12 sets mEndScrollUpDraw and still draws at -10, after which
			// calls draw nothing.
			if(mStartScrollUpDraw&&!mEndScrollUpDraw)
			{
				this.mX=mScreenConfig.getX(x);
				mTimeLine2++;
				if(mTimeLine2==1)
				{
					this.mStartY=mScreenConfig.getY(curY);							
				}
				if(this.mStartY>=mScreenConfig.getY(endY))
				{					
					this.mStartY=this.mStartY-mScreenConfig.getY(speed);									
				}	
				else
				{
					mEndScrollUpDraw=true;//完成
				}
				
				canvas.drawBitmap(mBitmap, mX, mStartY,
	            		null);	
			}	
		
	}
	
	public void DrawInfoScrollUpY(int x,int curY,int endY,int speed,Canvas canvas,GameButton second_bt,int second_x,int secondEndY)
	{	
		
			// Counts with mTimeLine, which the scroll-down forms also advance, so after a drop has
			// run the first-frame setup is skipped and both images rise from where the drop left
			// them.
			if(mStartScrollUpDraw&&!mEndScrollUpDraw)
			{
				this.mX=mScreenConfig.getX(x);
				this.mX1=mScreenConfig.getX(second_x);
				mTimeLine++;
				if(mTimeLine==1)
				{
					this.mStartY=mScreenConfig.getY(curY);			
					this.mStartY1=mScreenConfig.getY(curY+secondEndY-endY);
				}
				if(this.mStartY>=mScreenConfig.getY(endY))
				{
					this.mStartY=this.mStartY-mScreenConfig.getY(speed);
					this.mStartY1=this.mStartY1-mScreenConfig.getY(speed);
				}	
				else
				{
					mEndScrollUpDraw=true;//完成
				}
				canvas.drawBitmap(mBitmap, mX, mStartY,
	            		null);	
				second_bt.MoveOri(this.mX1, this.mStartY1);
				second_bt.draw(canvas);
			}	
		
		
		
		
		
	}
	
	public void DrawInfoScrollUpY(int x,int curY,int endY,int speed,Canvas canvas,GameButton second_bt,int second_x,int secondEndY,GameButton third_bt,int third_x,int thirdEndY)
	{	
		
			// Three-button rise, with the same counter and stop rule as the two-button form.
			if(mStartScrollUpDraw&&!mEndScrollUpDraw)
			{
				this.mX=mScreenConfig.getX(x);
				this.mX1=mScreenConfig.getX(second_x);
				this.mX2=mScreenConfig.getX(third_x);
				
				mTimeLine++;
				if(mTimeLine==1)
				{
					this.mStartY=mScreenConfig.getY(curY);			
					this.mStartY1=mScreenConfig.getY(curY+secondEndY-endY);
					this.mStartY2=mScreenConfig.getY(curY+thirdEndY-endY);
				}
				if(this.mStartY>=mScreenConfig.getY(endY))
				{
					this.mStartY=this.mStartY-mScreenConfig.getY(speed);
					this.mStartY1=this.mStartY1-mScreenConfig.getY(speed);
					this.mStartY2=this.mStartY2-mScreenConfig.getY(speed);
				}	
				else
				{
					mEndScrollUpDraw=true;//完成
				}
				canvas.drawBitmap(mBitmap, mX, mStartY,
	            		null);	
				second_bt.MoveOri(this.mX1, this.mStartY1);
				second_bt.draw(canvas);
				
				third_bt.MoveOri(this.mX2, this.mStartY2);
				third_bt.draw(canvas);
			}			
		
	}
	
	
public void DrawInfoScrollUpY(int x,int curY,int endY,int speed,Canvas canvas,GameButton second_bt,int second_x,int secondEndY,GameButton third_bt,int third_x,int thirdEndY,GameButton fourth_bt,int fourth_x,int fourthEndY)
	{	
		
			// Four-button rise, with fourth_bt tracked in mX3/mStartY3.
			if(mStartScrollUpDraw&&!mEndScrollUpDraw)
			{
				this.mX=mScreenConfig.getX(x);
				this.mX1=mScreenConfig.getX(second_x);
				this.mX2=mScreenConfig.getX(third_x);
				this.mX3=mScreenConfig.getX(fourth_x);
				
				mTimeLine++;
				if(mTimeLine==1)
				{
					this.mStartY=mScreenConfig.getY(curY);			
					this.mStartY1=mScreenConfig.getY(curY+secondEndY-endY);
					this.mStartY2=mScreenConfig.getY(curY+thirdEndY-endY);
					this.mStartY3=mScreenConfig.getY(curY+fourthEndY-endY);
				}
				if(this.mStartY>=mScreenConfig.getY(endY))
				{
					this.mStartY=this.mStartY-mScreenConfig.getY(speed);
					this.mStartY1=this.mStartY1-mScreenConfig.getY(speed);
					this.mStartY2=this.mStartY2-mScreenConfig.getY(speed);
					this.mStartY3=this.mStartY3-mScreenConfig.getY(speed);
				}	
				else
				{
					mEndScrollUpDraw=true;//完成
				}
				canvas.drawBitmap(mBitmap, mX, mStartY,
	            		null);	
				second_bt.MoveOri(this.mX1, this.mStartY1);
				second_bt.draw(canvas);
				
				third_bt.MoveOri(this.mX2, this.mStartY2);
				third_bt.draw(canvas);
				
				fourth_bt.MoveOri(this.mX3, this.mStartY3);
				fourth_bt.draw(canvas);
			}	
		
		
		
		
		
	}
	
	
}
