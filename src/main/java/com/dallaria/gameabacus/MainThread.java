/*
 * Runs MainView's render loop on its own thread: each pass locks the surface canvas, calls
 * mMainView.onDraw inside a block synchronized on the holder, sleeps 2 ms and posts the canvas.
 * The loop runs only while mRunning is true, so setRunning(true) must come before start, and
 * setRunning(false) ends it after the current pass.
 */
package com.dallaria.gameabacus;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.util.Log;
import android.view.SurfaceHolder;

/**
 * Suppresses lint's WrongCall warning for the direct onDraw call in run.
 */
@SuppressLint("WrongCall")
public class MainThread extends Thread {	
	    private SurfaceHolder mSurfaceHolder;    // 更新畫布的控制代碼(handle)物件
	    private MainView mMainView;   // 負責更新畫布的主檢視類的參照(reference)
	    private boolean mRunning=false;    // 執行緒是否執行中？        	
	    
	    public MainThread(SurfaceHolder surfaceHolder, MainView _mainView) {
	        mSurfaceHolder = surfaceHolder;
	        mMainView = _mainView;	        
	    }
		public SurfaceHolder getSurfaceHolder() {
			return mSurfaceHolder;
		}
		
	    public void setRunning(boolean run) {
	        mRunning = run;	        
	    }
	    
	    @Override
	    public void run() {
	        Canvas c; 
	        
	        try{
	        	while (mRunning) {//執行緒是否執行中？
		        	
		            c = null;
		            
		            try {	            	
		            	   
		                // lockCanvas can return null; onDraw then gets null, its exception is
		                // logged, and finally posts only a real canvas.
		                c = mSurfaceHolder.lockCanvas(null);//鎖定畫布，準備更新
		                
		                // Code that synchronizes on the same holder, which getSurfaceHolder
		                // exposes, waits while a frame is drawn, the 2 ms sleep included.
		                synchronized (mSurfaceHolder) {//同步化物件，以免系統衝突
		                    //更新畫布
		                    try{
		                    	mMainView.onDraw(c);		                     
		                    	Thread.sleep(2);		                    
		                    }catch(Exception ex){
		                    	// A failed frame is logged and the loop goes on to the next one.
		                    	Log.e("MainThread", "frame failed", ex);
		                    }
		                }
		            } finally {
		                //解鎖並送出畫布
		                if (c != null) {		                	
		                    // Being in finally, the canvas is posted even when drawing throws.
		                    mSurfaceHolder.unlockCanvasAndPost(c);
		                }
		            }
	        	 }
	        }
	        catch(Exception ex)
	        {
	        }
	       
	    }
}
