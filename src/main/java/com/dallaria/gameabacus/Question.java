/*
 * Holds one falling question bubble and draws it frame by frame onto a Canvas, using the shared
 * bitmaps, buttons and flags held statically on MainView. setQuestion must run first: it stores
 * the ScreenConfig that every later draw call uses, resets position, flags and timers, and
 * precomputes the digit string and count. Each draw call moves the bubble one step while mAlive is
 * true and picks how to render its content from mQuestMode. Once the bubble passes the bottom
 * line, draw switches to a timed explosion. setAlive starts or stops drawing, and setExp freezes
 * the bubble as an explosion where it is.
 */
package com.dallaria.gameabacus;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;

public class Question {
	public int    mObjectKind;
	
	public int    mTimeLine;
	public int    mTimeLine2;
	public int    mTimeLine3;
	/**
	 * draw does nothing until this is true, and draw clears it itself when the bottom explosion
	 * ends.
	 */
	public boolean mAlive = false;
	
	/**
	 * Set by draw only when the bubble falls past the bottom line, and reset by setQuestion.
	 */
	public boolean mIncorrectYN = false;
	
	public boolean mExp     = false;
	
	/**
	 * Vertical position in screen pixels, not design units: draw adds scaled steps to it and
	 * compares it with scaled limits.
	 */
	public int    mQuestY;
	public int    mQuestKmX;
	
	public int    mQuestWidth;
	public int    mQuestHeight;
	public int    mQuestNumWidth;
	public int    mQuestNumHeight;
	public Bitmap mBitmap;
	public Bitmap mExpBitmap;
	
	/**
	 * Used as a pixel value without scaling, so the bubble starts above the visible top.
	 */
	private final static int QUEST_START_Y = -(150);
	
	/**
	 * Design-unit x of the bubble's left edge; draw always passes it through mScreenConfig.getX.
	 */
	public  static int QUEST_X  = (480);
	   
	public int    mSpeed = 1;
	public int    mLevel;
	public int    mQuestMode;
    public long   mQuestNum;
    public long   mExpNum;
    
    public String sQuestNum;
    
    /**
     * Digit count of mQuestNum; in the expression modes draw overwrites it with mBubbleNum's
     * length on each frame.
     */
    public int    len;
       
    public ScreenConfig	mScreenConfig;
    public String mBubbleNum;
    
    public void destory() {
    	
    }
    
    public void setQuestion(int level, int questMode, long questNum, long expNum,  String bubbleNum, int objKind, 
    						ScreenConfig screenConfig) {
    	    
    	
    	mScreenConfig    = screenConfig;
    	mLevel    = level;
    	mQuestMode    = questMode;
    	mQuestNum = questNum;
    	mExpNum   = expNum;
    	mBubbleNum  = bubbleNum;
    	mObjectKind = objKind;
    	
    	mQuestY   = QUEST_START_Y;
    	
    	mAlive = false;
    	mIncorrectYN = false;
    	mExp = false;
    	
    	mQuestWidth = mScreenConfig.getX(170);
    	mQuestHeight = mScreenConfig.getY(118);
    	
    	// Design units: draw adds it to QUEST_X before mScreenConfig.getX scales the sum.
    	mQuestNumWidth = 40;
    	mQuestNumHeight = mScreenConfig.getY(59);
    	
    	mTimeLine  = 0;
    	mTimeLine2 = 0;
    	
    	
    	
	    mSpeed = 2;
	    
	    if( mQuestMode == Schedular.QUESTMODE_NORMAL) {
	    	mSpeed = 2;
	    }
	    if( mQuestMode == Schedular.QUESTMODE_MENTAL) {
	    	mSpeed = 2;
	    }
	    if( mQuestMode == Schedular.QUESTMODE_KM) {
	    	mSpeed = 2;
	    }
	    
	    // NORMAL-mode drawing reads its digit glyphs from this string, so it has to match
	    // mQuestNum.
	    sQuestNum = Long.toString(mQuestNum);
	    
	    // number of digits, without the minus sign
	    len = 0;
	    if(mQuestNum < 0)
	    	len = sQuestNum.length() - 1;
	    else
	    	len = sQuestNum.length();
	    
    	return;
    }
    
    public void setAlive(boolean bYN) {
    	mAlive = bYN;
    	return;
    }
    
    public void setExp(boolean bYN) {
    	mExp = bYN;
        return;	    	
    }
    
    public void draw(Canvas canvas) {
    	
    	int i=0;
    	int no=0;
    	String  aNum;
    	
    	if(mAlive == true) {
    		
    		// Past the bottom line, each frame is one step of the explosion. With the frame
    		// counter, the explosion bitmap shows for frames 1 to 19 and nothing for frames 20 to
    		// 40. On frame 41 the bubble is retired as missed and reset to the start height.
    		if(mQuestY > mScreenConfig.getY(560) ) {
    			
    			mTimeLine2++;
    			
    			// Only the first explosion frame plays the sound.
    			if(mTimeLine2 == 1) {
    				if(MainView.mSoundMode == 1)
    					MainView.mGameActivity.soundBlop();
    			}
    				
    			if(mTimeLine2 < 20) {
    		    	canvas.drawBitmap(MainView.mExpBitmap, mScreenConfig.getX(QUEST_X),   
    		        		mQuestY, null);
    			}
    			if(mTimeLine2 > 40) {
    				mAlive = false;
    				mIncorrectYN = true;
    		    	MainView.mQuestInfoYN = false;
    				mQuestY        = QUEST_START_Y;
    			}
    			
    		} else if(mExp == false ) {
    			// Moves down by the scaled speed; with speed 2 and equal real and design heights,
    			// that is 2 pixels per frame.
    			mQuestY        = mQuestY + mScreenConfig.getY(mSpeed);
    			
		    	canvas.drawBitmap(MainView.mQuestBitmap, mScreenConfig.getX(QUEST_X),   
		        		mQuestY, null);
    			
    		    if(mObjectKind >= 1) {	    	
    		    	mTimeLine3++;
    		    	// Alternates the two info buttons every 10 frames: counter values 0 to 9 of
    		    	// each 20 show the first, 10 to 19 the second.
    		    	if(mTimeLine3 % 20 < 10) {
    		    		MainView.mQuestInfoButton1.MoveOri(mScreenConfig.getX(QUEST_X + 200), mQuestY - 50 );	    	
    		    		MainView.mQuestInfoButton1.draw(canvas);
    		    	} else {
    		    		MainView.mQuestInfoButton2.MoveOri(mScreenConfig.getX(QUEST_X + 200), mQuestY - 50 );	    			    		    		
    		    		MainView.mQuestInfoButton2.draw(canvas);
    		    	}
    		    }
    			if(mQuestMode == Schedular.QUESTMODE_NORMAL) {
    				    				
    				// The sign glyph sits at design x QUEST_X+20, and digit i sits one 40-unit
    				// slot further right. For -35: minus at 500, '3' at 540, '5' at 580 before
    				// scaling. A value of zero matches neither sign branch, so nothing is drawn
    				// for it.
    				for(i=0; i<len; i++) {
    					
    					if(mQuestNum >= 0) {
    						no = Integer.parseInt(String.valueOf(sQuestNum.charAt(i)));
    					} else {
    						// Negative strings start with '-', so the index shifts by one to reach
    						// the digit.
    						no = Integer.parseInt(String.valueOf(sQuestNum.charAt(i+1)));
    					}
    					
    					
    					if(mQuestNum > 0) {
    						if(i == 0) {
        			        	// Centres the glyph vertically in the bubble: its top is half the
        			        	// bubble height minus half the glyph height below mQuestY, e.g. 59
        			        	// - 29 = 30 pixels at scale 1.
        			        	canvas.drawBitmap(MainView.mQuestPlusBitmap,   mScreenConfig.getX(QUEST_X + 20), 
        		        				mQuestY + mQuestHeight/2 - mQuestNumHeight/2, null);	        		
    						}
    			        	canvas.drawBitmap(MainView.mQuestNumBitmap[no],   mScreenConfig.getX(QUEST_X + 20 + (i+1)* mQuestNumWidth), 
    		        				mQuestY + mQuestHeight/2 - mQuestNumHeight/2, null);	        		
    			        	
    					} else if(mQuestNum < 0) {
    						
    						if(i == 0) {
    		    		        canvas.drawBitmap(MainView.mQuestMinusBitmap,   mScreenConfig.getX(QUEST_X + 20), 
    		    		        		mQuestY + mQuestHeight/2 - mQuestNumHeight/2, null);	        		   			
    						}
        		        	canvas.drawBitmap(MainView.mQuestNumBitmap[no],   mScreenConfig.getX(QUEST_X + 20 + (i+1)* mQuestNumWidth), 
    		        				mQuestY + mQuestHeight/2 - mQuestNumHeight/2, null);	   
        			        	
    					} 
    					
    				}
    			} else if(mQuestMode == Schedular.QUESTMODE_MULTI || mQuestMode==Schedular.QUESTMODE_L || mQuestMode ==Schedular.QUESTMODE_KG || mQuestMode ==Schedular.QUESTMODE_KM) {
    				
    				
    				// KM-mode expressions start 100 design units further left.
    				if(mQuestMode == Schedular.QUESTMODE_KM) {
    					 mQuestKmX = 100;
    				} else {
    					 mQuestKmX = 0;
    				}
    				len = 0;

    				len = mBubbleNum.length();
    				
    			 Log.i("mBubbleNum: ", "mBubbleNum : "+ mBubbleNum);
 	      	  	Log.i("mBubbleNum len : ", "mBubbleNum len : ["+len+"]");
    					
					// draw each character of the expression as its own glyph bitmap
					int k = 0;
					// k counts only glyphs actually drawn, so each recognised character takes the
					// next 40-unit slot. A character with no matching branch is skipped without
					// leaving a gap. For "12+3" the '+' lands at k=2, design x 480+20+80=580, or
					// 480 in KM mode.
					for(int j=0; j<len; j++) {
						
						if( mBubbleNum.charAt(j) != '0' &&  mBubbleNum.charAt(j) != '1' && 
						    mBubbleNum.charAt(j) != '2' &&  mBubbleNum.charAt(j) != '3' && 
							mBubbleNum.charAt(j) != '4' &&  mBubbleNum.charAt(j) != '5' && 
							mBubbleNum.charAt(j) != '6' &&  mBubbleNum.charAt(j) != '7' &&
							mBubbleNum.charAt(j) != '8' &&  mBubbleNum.charAt(j) != '9' ) {
													
							if( mBubbleNum.charAt(j)== '+' ) {
					            canvas.drawBitmap(MainView.mQuestPlusBitmap,   mScreenConfig.getX(QUEST_X + 20 + mQuestNumWidth*k - mQuestKmX), 
					            		mQuestY + mQuestHeight/2 - mQuestNumHeight/2, null);
					            k++;
							} else if( mBubbleNum.charAt(j)== '-' ) {		        	
						        canvas.drawBitmap(MainView.mQuestMinusBitmap,   mScreenConfig.getX(QUEST_X + 20 + mQuestNumWidth*k - mQuestKmX), 
						        		mQuestY + mQuestHeight/2 - mQuestNumHeight/2, null);
					            k++;
							} else if( mBubbleNum.charAt(j)== '*' ) {		        	
						        canvas.drawBitmap(MainView.mQuestMultiBitmap,   mScreenConfig.getX(QUEST_X + 20 + mQuestNumWidth*k - mQuestKmX), 
						        		mQuestY + mQuestHeight/2 - mQuestNumHeight/2, null);
					            k++;
							} else if( mBubbleNum.charAt(j)== '(' ) {		        	
						        canvas.drawBitmap(MainView.mQuestLBrBitmap,   mScreenConfig.getX(QUEST_X + 20 + mQuestNumWidth*k - mQuestKmX), 
						        		mQuestY + mQuestHeight/2 - mQuestNumHeight/2, null);
					            k++;
							} else if( mBubbleNum.charAt(j)== ')' ) {		        	
						        canvas.drawBitmap(MainView.mQuestRBrBitmap,   mScreenConfig.getX(QUEST_X + 20 + mQuestNumWidth*k - mQuestKmX), 
						        		mQuestY + mQuestHeight/2 - mQuestNumHeight/2, null);
					            k++;
							} else if( mBubbleNum.charAt(j)== ' ' ) {		        	
						        canvas.drawBitmap(MainView.mQuestSpaceBitmap,   mScreenConfig.getX(QUEST_X + 20 + mQuestNumWidth*k - mQuestKmX), 
						        		mQuestY + mQuestHeight/2 - mQuestNumHeight/2, null);
					            k++;
							} else if( mBubbleNum.charAt(j)== 'L' ) {		        	
						        canvas.drawBitmap(MainView.mQuestLBitmap,   mScreenConfig.getX(QUEST_X + 20 + mQuestNumWidth*k - mQuestKmX), 
						        		mQuestY + mQuestHeight/2 - mQuestNumHeight/2, null);
					            k++;
							} else if( mBubbleNum.charAt(j)== 'l' ) {		        	
						        canvas.drawBitmap(MainView.mQuestMlBitmap,   mScreenConfig.getX(QUEST_X + 20 + mQuestNumWidth*k - mQuestKmX), 
						        		mQuestY + mQuestHeight/2 - mQuestNumHeight/2, null);
					            k++;
							} else if( mBubbleNum.charAt(j)== 'K' ) {		        	
						        canvas.drawBitmap(MainView.mQuestKgBitmap,   mScreenConfig.getX(QUEST_X + 20 + mQuestNumWidth*k - mQuestKmX), 
						        		mQuestY + mQuestHeight/2 - mQuestNumHeight/2, null);
					            k++;
							} else if( mBubbleNum.charAt(j)== 'g' ) {		        	
						        canvas.drawBitmap(MainView.mQuestGBitmap,   mScreenConfig.getX(QUEST_X + 20 + mQuestNumWidth*k - mQuestKmX), 
						        		mQuestY + mQuestHeight/2 - mQuestNumHeight/2, null);
					            k++;
							} else if( mBubbleNum.charAt(j)== 'M' ) {		        	
						        canvas.drawBitmap(MainView.mQuestKmBitmap,   mScreenConfig.getX(QUEST_X + 20 + mQuestNumWidth*k - mQuestKmX), 
						        		mQuestY + mQuestHeight/2 - mQuestNumHeight/2, null);
					            k++;
							} else if( mBubbleNum.charAt(j)== 'm' ) {		        	
						        canvas.drawBitmap(MainView.mQuestMBitmap,   mScreenConfig.getX(QUEST_X + 20 + mQuestNumWidth*k - mQuestKmX), 
						        		mQuestY + mQuestHeight/2 - mQuestNumHeight/2, null);
					            k++;
							} else if( mBubbleNum.charAt(j)== 'c' ) {		        	
						        canvas.drawBitmap(MainView.mQuestCmBitmap,   mScreenConfig.getX(QUEST_X + 20 + mQuestNumWidth*k - mQuestKmX), 
						        		mQuestY + mQuestHeight/2 - mQuestNumHeight/2, null);
					            k++;
							} else if( mBubbleNum.charAt(j)== 'n' ) {		        	
						        canvas.drawBitmap(MainView.mQuestMmBitmap,   mScreenConfig.getX(QUEST_X + 20 + mQuestNumWidth*k  - mQuestKmX), 
						        		mQuestY + mQuestHeight/2 - mQuestNumHeight/2, null);
					            k++;
					        }
										
					  } else {						
						    // Only reached for '0' to '9', so parsing the single character always
						    // yields a glyph index from 0 to 9.
						    aNum = String.valueOf(mBubbleNum.charAt(j));		  						
		 		        no = Integer.parseInt(aNum);						      			        
						    				    
			        	canvas.drawBitmap(MainView.mQuestNumBitmap[no],   mScreenConfig.getX(QUEST_X + 20 + mQuestNumWidth*k - mQuestKmX), 
		        				mQuestY + mQuestHeight/2 - mQuestNumHeight/2, null);
			        	k++;
					  }
				    }					
    								
    			} else if(mQuestMode == Schedular.QUESTMODE_MENTAL) {

    		        // Both x terms are already pixels here: the scaled left edge plus half the
    		        // scaled bubble width.
    		        canvas.drawBitmap(MainView.mQuestionBitmap, 
    		        		mScreenConfig.getX(QUEST_X) + mQuestWidth/2,    mQuestY + mQuestHeight/2 - mQuestNumHeight/2, null);

    			}
		    	// While the bubble is between scaled heights 400 and 600, the bottom bar
		    	// alternates between two bitmaps every 5 frames of mTimeLine.
		    	if(mQuestY > mScreenConfig.getY(400) && mQuestY < mScreenConfig.getY(600)) {
		    		
		    		mTimeLine++;
		    		if(mTimeLine % 10 < 5) {
			    		canvas.drawBitmap(MainView.mBottom3,   
		    		      	mScreenConfig.getX(0), mScreenConfig.getY(659), null);
		    		} else {
			    		canvas.drawBitmap(MainView.mBottom2,   
		    		      	mScreenConfig.getX(0), mScreenConfig.getY(659), null);
		    		}
		    	}
    			
    		} else {
    	    	// After setExp(true) the bubble no longer moves; it is drawn as an explosion at
    	    	// its last height on each frame while mAlive holds.
    	    	canvas.drawBitmap(MainView.mExpBitmap, mScreenConfig.getX(QUEST_X),   
    	        		mQuestY, null);
    	    	MainView.mQuestInfoYN = false;
    		}
    	}
    	

        return;
    }
 }
