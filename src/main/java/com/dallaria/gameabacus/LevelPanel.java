/*
 * Draws a full-panel background, scaled once to getX(1000) by getY(1500), at getX(0),getY(0), and
 * writes the step number passed to the constructor over it as yellow text. isSelected tests points
 * against a box of that same size anchored at mX/mY.
 */
package com.dallaria.gameabacus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class LevelPanel {
	public int mX;
	public int mY;
	public int mNum;
	public boolean mNewMode=true;
	private boolean mIsDraw=true; 
	private boolean mIsAble=true; 
	private String mStep="1";
	private ScreenConfig mScreenConfig;
	private int mWidth;
	private int mHeight;
	private Bitmap mBitmap;        
	
		public LevelPanel(ScreenConfig pos_info,Bitmap mBitmaporg,int step){		               
			this.mScreenConfig=pos_info;
			
	        mWidth=pos_info.getX(1000);
	        mHeight=pos_info.getY(1500);	      
	        
	        //代表自己的背景圖
	        mBitmap=Bitmap.createScaledBitmap(mBitmaporg, mScreenConfig.getX(1000), mScreenConfig.getY(1500), false); 
	        this.mStep=String.valueOf(step);
		}  	
		/**
		 * Recycles the bitmap; any exception from recycle is ignored.
		 */
		public void destory(){
			try{
				if(mBitmap!=null)
				{
					mBitmap.recycle();
				}
			}catch(Exception ex){}
			
		}
		public void setIsDraw(boolean is_draw)
	    {
			mIsDraw=is_draw;
	    }	
		
		public boolean isSelected(int x,int y){
			boolean is_selected=false;
			if(!mIsAble)//不能選取
				return false;
			// Strict bounds, so points exactly on an edge miss.
			if((x>mX)&&(x<(mX+mWidth))&&(y>mY)&&(y<(mY+mHeight)))
				is_selected=true;
			return is_selected;				
		}
		
		public void draw(Canvas canvas){
			if(mIsDraw){
				 // A new Paint is built on every call; the text is 30 px, with its baseline at
				 // getX(850),getY(1450).
				 Paint mPaint = new Paint();  //建立畫筆
		         mPaint.setColor(Color.YELLOW);
		         mPaint.setTextSize(30);		         
		         canvas.drawBitmap(mBitmap, mScreenConfig.getX(0), mScreenConfig.getY(0),null);	    
		         canvas.drawText(this.mStep, mScreenConfig.getX(850), mScreenConfig.getY(1450), mPaint);  

			}
		}
}
