/*
 * Builds the practice set for one abacus level on request and keeps it in public fields for other
 * code to read. A caller passes a step number to setStep. For steps up to 40, setStep runs
 * setSetup, which picks the block for that step and copies a hard-coded table into four parallel
 * 50-slot arrays: quest values, expression operands, bubble text and object kinds. setSetup also
 * sets the mode, level number and level title. The arrays are allocated once in the constructor
 * and overwritten in place on every rebuild, so any reference to them held elsewhere sees the new
 * level. Steps 39 and 40 fill the quest values from two random helpers instead of a table.
 */
package com.dallaria.gameabacus;

import java.util.Arrays;

import android.util.Log;

/**
 * A new instance starts in normal mode with empty arrays, and mLevel keeps the Java default of 0
 * until setStep is called with a step from 1 to 40.
 */
public class Schedular {

	/**
	 * Holds the last value passed to setStep, even when that value is above 40 and no table was
	 * loaded for it.
	 */
	public int mStep;
	/**
	 * Every table block in setSetup sets this to the same number as the step, so for steps 1 to 40
	 * it equals mStep after a rebuild.
	 */
	public int mLevel;
	/**
	 * Title of the current level, taken from the matching block in setSetup; it stays the empty
	 * string until a step from 1 to 40 is loaded.
	 */
	public String mLevelName;
	/**
	 * Holds one of the QUESTMODE codes, which decides how the other arrays are filled. In NORMAL
	 * levels only the quest values and sometimes the object kinds are set. MENTAL levels put the
	 * operands in mExpArray and their total in mQuestArray. MULTI levels add factors and bubble
	 * text. The three unit modes carry text in the bubble array.
	 */
	public int mQuestMode;
	/**
	 * In multiplication levels the first two slots of each five-slot block hold the two factors;
	 * for example, step 25 puts 36 and 2 in slots 0 and 1. In mental levels it holds the numbers
	 * to be summed. Every other level clears it to zeros.
	 */
	public long mExpArray[];
	/**
	 * Until a level is loaded, every slot is null, because the constructor only allocates the
	 * array. Each level load then writes a string into all 50 slots, using the empty string where
	 * a level has no text.
	 */
	public String mBubbleArray[];
	/**
	 * Most hand-written tables put their values in five-slot blocks that start at 0, 5, 10 and so
	 * on up to 45, and slots a level does not name are 0.
	 */
	public long mQuestArray[];
	/**
	 * Some levels put small codes from 1 to 4 at a few slots; every other slot, and every slot of
	 * the remaining levels, is 0.
	 */
	public int mObjectKindArray[];
	/**
	 * Every table and copy loop is sized by this value, while the tables write fixed indices up to
	 * 49. Setting it below 50 would make those writes throw ArrayIndexOutOfBoundsException.
	 */
	public final int mArraySize = 50;

	/**
	 * Mode codes that setSetup stores in mQuestMode.
	 */
	public static final int QUESTMODE_NORMAL=0x01;
	public static final int QUESTMODE_MULTI=0x02;
	public static final int QUESTMODE_DIVIDE=0x03;

	/**
	 * Codes for mental-sum levels (steps 16, 21 and 34) and for the three unit levels (steps 35,
	 * 36 and 37).
	 */
	public static final int QUESTMODE_MENTAL=0x04;
	public static final int QUESTMODE_L=0x05;
	public static final int QUESTMODE_KG=0x06;
	public static final int QUESTMODE_KM=0x07;

	/**
	 * Allocates the four arrays once. Numeric slots start at 0 and bubble slots at null, and no
	 * level is loaded until setStep runs.
	 */
	public Schedular()
	{
		mStep=0;
		mLevelName="";
		mQuestMode=QUESTMODE_NORMAL;
		mExpArray= new long[mArraySize];
		mBubbleArray=new String[mArraySize];
		mQuestArray= new long[mArraySize];
		mObjectKindArray= new int[mArraySize];
	}

	/**
	 * Records the step, then rebuilds only when the step is at most 40. A step above 40 updates
	 * mStep but leaves the previous level's arrays, mode, title and mLevel in place. A step of 0
	 * or below passes the check but matches no block in setSetup, with the same effect on the
	 * data.
	 */
	public void setStep(int step)
	{
		// Info-level log marking the start of a rebuild; setSetup writes the matching end line.
		Log.i("#############Scheduler ", "init: "+step);
		mStep=step;
		if(step<=40)	setSetup();
	}

	/**
	 * Tests mStep against each level number with separate if statements; because mStep holds one
	 * value, at most one block runs. Each block sets the mode, title and level. It then fills a
	 * fresh zero-filled temporary table, so slots it does not name are 0 rather than left over
	 * from the previous level. Finally it copies all 50 slots into the shared arrays and resets
	 * the arrays that level does not use.
	 */
	void setSetup()
	{
		// Per-level scratch tables. Each block creates new ones, so every entry it leaves unset
		// starts at 0.
		long[] jaryTmp;
		int[] objectKinTmp;
		//준비단계===============================================
		if(mStep==1){
			// Step 1 puts one value, 1 through 10, at the start of each of the ten blocks and
			// leaves every other slot 0.
			mQuestMode=QUESTMODE_NORMAL;
			mLevelName="1,2,3,4,5,6,7,8,9,10 놓기";
			mLevel=1;
			jaryTmp =new long[mArraySize]; 

			jaryTmp[0]=1;jaryTmp[5]=2;jaryTmp[10]=3;jaryTmp[15]=4;jaryTmp[20]=5;
			jaryTmp[25]=6;jaryTmp[30]=7;jaryTmp[35]=8;jaryTmp[40]=9;jaryTmp[45]=10;
			// Copies every slot, zeros included, so nothing from an earlier level survives. The
			// other three arrays are cleared to 0 or the empty string because this level does not
			// use them; the same pattern repeats in each block below.
			for(int n=0;n<mArraySize;n++){
				mQuestArray[n]= jaryTmp[n];
				mObjectKindArray[n]=0;
				mExpArray[n]=0;	
				mBubbleArray[n]="";
			}

		}
		if(mStep==2){//5라는 수를 이해하고 좀더 쉽게 접근시키기
			// Blocks here hold a starting value followed by signed entries, and their lengths
			// vary: block 5 is 3 then -2, which sums to 1, while block 40 runs six entries, 4, -3,
			// 5, -5, 3, 3, spilling from slot 40 to slot 45.
			mQuestMode=QUESTMODE_NORMAL;
			mLevelName="5까지의수 더하기 빼기";
			mLevel=2;
			jaryTmp =new long[mArraySize]; 

			jaryTmp[0]=1;jaryTmp[1]=1;
			jaryTmp[5]=3;jaryTmp[6]=-2;
			jaryTmp[10]=1;jaryTmp[11]=2;	jaryTmp[12]=-1;
			jaryTmp[15]=4;jaryTmp[16]=-2;	jaryTmp[17]=-1;
			jaryTmp[20]=3;jaryTmp[21]=5;	jaryTmp[22]=-5;	jaryTmp[23]=1;
			jaryTmp[25]=1;jaryTmp[26]=3;	jaryTmp[27]=-1;	jaryTmp[28]=-2;
			jaryTmp[30]=5;jaryTmp[31]=-5;
			jaryTmp[32]=3;jaryTmp[33]=5;
			jaryTmp[35]=5;jaryTmp[36]=3;	jaryTmp[37]=1; jaryTmp[38]=-5;
			jaryTmp[39]=-3;
			jaryTmp[40]=4;jaryTmp[41]=-3;
			jaryTmp[42]=5;jaryTmp[43]=-5;
			jaryTmp[44]=3;jaryTmp[45]=3;
			jaryTmp[46]=5; jaryTmp[47]=-5; jaryTmp[48]=-3; jaryTmp[49]=4; 

			for(int n=0;n<mArraySize;n++){
				mQuestArray[n]= jaryTmp[n];
				mObjectKindArray[n]=0;
				mExpArray[n]=0;
				mBubbleArray[n]="";
			}
		}
		if(mStep==3){//5라는 수를 이해하고 좀더 쉽게 접근시키기
			// Blocks 0 to 15 each start at 9 and add -6, -7, -8 and -9 in turn; for example, 9 +
			// (-6) gives 3. Later blocks mix more entries, such as block 30, which holds 9, -8 and
			// 7.
			mQuestMode=QUESTMODE_NORMAL;
			mLevelName="9까지의수 더하기 빼기";
			mLevel=3;
			jaryTmp =new long[mArraySize]; 

			jaryTmp[0]=9; jaryTmp[1]=-6;
			jaryTmp[5]=9; jaryTmp[6]=-7;
			jaryTmp[10]=9; jaryTmp[11]=-8;
			jaryTmp[15]=9; jaryTmp[16]=-9;
			jaryTmp[20]=3; jaryTmp[21]=5; jaryTmp[22]=-6;
			jaryTmp[25]=3; jaryTmp[26]=1; jaryTmp[27]=5; jaryTmp[28]=-2;
			jaryTmp[30]=9; jaryTmp[31]=-8;
			jaryTmp[32]=7; 	
			jaryTmp[35]=6; jaryTmp[36]=-5; jaryTmp[37]=2; jaryTmp[38]=-1;
			jaryTmp[40]=9; jaryTmp[41]=-1; jaryTmp[42]=-7; 
			jaryTmp[43]=6; jaryTmp[44]=2;
			jaryTmp[45]=8; jaryTmp[46]=-5;
			jaryTmp[47]=6; jaryTmp[48]=-9;
			jaryTmp[49]=8; 

			for(int n=0;n<mArraySize;n++){
				mQuestArray[n]= jaryTmp[n];
				mObjectKindArray[n]=0;
				mExpArray[n]=0;
				mBubbleArray[n]="";
			}
		}

		if(mStep==4) {//1~9 x 10 부터 두자리수로 놓기
			// As in step 1, this step holds a single value per block, here two- and three-digit
			// numbers from 32 to 934 at slots 0, 5 and so on up to 45.
			mQuestMode=QUESTMODE_NORMAL;
			mLevelName="두,세자리수 놓기";
			mLevel=4;
			jaryTmp =new long[mArraySize]; 

			jaryTmp[0]=32;jaryTmp[5]=65;	  jaryTmp[10]=78;	 	jaryTmp[15]=46;
			jaryTmp[20]=97;         jaryTmp[25]=115;  	jaryTmp[30]=204;	jaryTmp[35]=378;
			jaryTmp[40]=579;	jaryTmp[45]=934;

			for(int n=0;n<mArraySize;n++){
				mQuestArray[n]= jaryTmp[n];
				mObjectKindArray[n]=0;
				mExpArray[n]=0;
				mBubbleArray[n]="";
			}


		}

		// Each block holds two positive values, first a one-digit addend and later larger ones;
		// for example, 187 at slot 40 and 602 at slot 41 sum to 789.
		if(mStep==5) { 
			//1~9 x 10 두자리수에 더하기 쉬운 더셈 (199+45등 받아오름있는덧셈 두자리수+한자리수> 나온답 세자리그러나 10의자리수는명백히보이자)
			mQuestMode=QUESTMODE_NORMAL;
			mLevelName="두,세자리수 덧셈";
			mLevel=5;
			jaryTmp =new long[mArraySize]; 
			jaryTmp[0]=25; jaryTmp[1]=3; jaryTmp[5]=30; jaryTmp[6]=5; jaryTmp[10]=62; jaryTmp[11]=2; 
			jaryTmp[15]=41; jaryTmp[16]=6; jaryTmp[20]=22; jaryTmp[21]=55; jaryTmp[25]=107; 
			jaryTmp[26]=30;
			jaryTmp[30]=211; jaryTmp[31]=32;
			jaryTmp[35]=313; jaryTmp[36]=525;
			jaryTmp[40]=187; jaryTmp[41]=602;
			jaryTmp[45]=256; jaryTmp[46]=531;

			for(int n=0;n<mArraySize;n++){
				mQuestArray[n]= jaryTmp[n]; 
				mObjectKindArray[n]=0;	
				mExpArray[n]=0; 
				mBubbleArray[n]="";
			}
		}

		if(mStep==6) { //1~9 x 10 2자리수에 쉬운빼기 (답 : 22+5,   20+65   )
			// Each block pairs a positive value with a negative one, from small cases such as 24
			// and -3 up to 972 and -652, which give 320.
			mQuestMode=QUESTMODE_NORMAL;
			mLevelName="두,세자리수 뺄셈";
			mLevel=6;
			jaryTmp =new long[mArraySize]; 
			jaryTmp[0]=24; jaryTmp[1]=-3; jaryTmp[5]=30; jaryTmp[6]=-20; jaryTmp[10]=67; jaryTmp[11]=-11;
			jaryTmp[15]=37; jaryTmp[16]=-7; jaryTmp[20]=78; jaryTmp[21]=-26; jaryTmp[25]=327; jaryTmp[26]=-25;
			jaryTmp[30]=730; jaryTmp[31]=-120; jaryTmp[35]= 653; jaryTmp[36]=-102; jaryTmp[40]=972; jaryTmp[41]=-652;
			jaryTmp[45]=389; jaryTmp[46]=-272;

			for(int n=0;n<mArraySize;n++){
				mQuestArray[n]= jaryTmp[n];	
				mObjectKindArray[n]=0;  
				mExpArray[n]=0;
				mBubbleArray[n]="";
			}
		}

		if(mStep==7) { //2,3 자리수  ,10을 활용...두개 한셋트...
			// First level with object kinds: a separate zero-filled kind table gets codes only at
			// slots 1 and 26. Blocks vary in length; for example, block 15 is 8, 9, 1, 9, and the
			// value at slot 24 still belongs to block 20.
			mQuestMode=QUESTMODE_NORMAL;
			mLevelName="10을 활용한 덧셈 - 받아올림이 있는 9,8의 덧셈";
			mLevel=7;
			jaryTmp =new long[mArraySize]; 
			// Fresh kind table, so every slot not set below becomes 0 in mObjectKindArray.
			objectKinTmp=new int[mArraySize]; 
			jaryTmp[0]=6;jaryTmp[1]=9;  jaryTmp[5]=7;jaryTmp[6]=9;  jaryTmp[10]=8;jaryTmp[11]=9; 
			jaryTmp[12]=2;   jaryTmp[15]=8;jaryTmp[16]=9;  jaryTmp[17]=1;   jaryTmp[18]=9;  jaryTmp[20]=7;jaryTmp[21]=9;
			jaryTmp[22]=3;
			jaryTmp[23]=9;
			jaryTmp[24]=9; jaryTmp[25]=9;   jaryTmp[26]=8;
			jaryTmp[30]=8;  jaryTmp[31]=8;   jaryTmp[35]=9;  
			jaryTmp[36]=9; jaryTmp[37]=8;
			jaryTmp[40]=9;  jaryTmp[41]=8;   jaryTmp[42]=9;
			jaryTmp[43]=3;
			jaryTmp[45]=2; jaryTmp[46]=8;	 jaryTmp[47]=7;
			jaryTmp[48]=9; jaryTmp[49]=2; 

			// Only these two slots, the second slot of block 0 and of block 25, receive non-zero
			// kinds.
			objectKinTmp[1]=1;
			objectKinTmp[26]=2;

			for(int n=0;n<mArraySize;n++){	
				mQuestArray[n]= jaryTmp[n];	
				mObjectKindArray[n]=objectKinTmp[n];
				mExpArray[n]=0;
				mBubbleArray[n]="";
			}	
		}

		if(mStep==8) { //2,3,4 자리수   6,7등 한자리수여야함
			// Same layout and kind slots as step 7, with different addends; for example, block 30
			// holds 9, 6, 4, 7.
			mQuestMode=QUESTMODE_NORMAL;
			mLevelName="10을 활용한 덧셈 - 받아올림이 있는 7,6의 덧셈";
			mLevel=8;
			jaryTmp =new long[mArraySize]; 
			objectKinTmp=new int[mArraySize]; 
			jaryTmp[0]=4;   	jaryTmp[1]=7;   	jaryTmp[5]=8;   	jaryTmp[6]=7;	
			jaryTmp[10]=3;   	jaryTmp[11]=6;  	jaryTmp[12]=7;  
			jaryTmp[15]=3;   	jaryTmp[16]=6;  	jaryTmp[17]=7;  
			jaryTmp[18]=9; 
			jaryTmp[20]=9;		jaryTmp[21]=7;  	jaryTmp[22]=9;  
			jaryTmp[23]=3;
			jaryTmp[24]=8; 		jaryTmp[25]=9;		jaryTmp[26]=6;
			jaryTmp[30]=9;		jaryTmp[31]=6;		jaryTmp[32]=4;  
			jaryTmp[33]=7;
			jaryTmp[35]=3;		jaryTmp[36]=6;  	jaryTmp[37]=6;  
			jaryTmp[38]=4;
			jaryTmp[40]=9;   	jaryTmp[41]=6;   	jaryTmp[42]=3;  
			jaryTmp[43]=7;
			jaryTmp[45]=2;		jaryTmp[46]=7;		jaryTmp[47]=6;  	
			jaryTmp[48]=4;  	jaryTmp[49]=6;

			objectKinTmp[1]=1;
			objectKinTmp[26]=2;

			for(int n=0;n<mArraySize;n++){	 
				mQuestArray[n]= jaryTmp[n];	  
				mObjectKindArray[n]=objectKinTmp[n];
				mExpArray[n]=0;
				mBubbleArray[n]="";
			}	  
		}

		if(mStep==9) { // 2,3,4자리수  //3,2,1등 한자리수여야함
			// Same kind slots as steps 7 and 8. Several blocks here fill four or five slots, such
			// as block 20: 3, 6, 7, 2, 5.
			mQuestMode=QUESTMODE_NORMAL;
			mLevelName="10을 활용한 덧셈 - 받아올림이 있는 5,4의 덧셈";
			mLevel=9;
			jaryTmp =new long[mArraySize]; 
			objectKinTmp=new int[mArraySize]; 
			jaryTmp[0]=9;   	jaryTmp[1]=5;   	jaryTmp[5]=9;   	jaryTmp[6]=6;
			jaryTmp[7]=3;		jaryTmp[8]=5;
			jaryTmp[10]=9;   	jaryTmp[11]=7;  	jaryTmp[12]=2;  
			jaryTmp[13]=5;
			jaryTmp[15]=8;   	jaryTmp[16]=7;  	jaryTmp[17]=4;  
			jaryTmp[18]=5;
			jaryTmp[20]=3;		jaryTmp[21]=6;		jaryTmp[22]=7;  
			jaryTmp[23]=2;		jaryTmp[24]=5;
			jaryTmp[25]=8;  	jaryTmp[26]=4;
			jaryTmp[30]=9;  				    jaryTmp[31]=4; 
			jaryTmp[35]=7;	jaryTmp[36]=4; 		jaryTmp[37]=3;
			jaryTmp[40]=6;  jaryTmp[41]=3;  	jaryTmp[42]=4;
			jaryTmp[45]=5;		jaryTmp[46]=5;		jaryTmp[47]=9; 
			jaryTmp[48]=4;  	jaryTmp[49]=7;

			objectKinTmp[1]=1;
			objectKinTmp[26]=2;

			for(int n=0;n<mArraySize;n++){	 
				mQuestArray[n]= jaryTmp[n];	  
				mObjectKindArray[n]=objectKinTmp[n];
				mExpArray[n]=0;
				mBubbleArray[n]="";
			}	  
		}

		if(mStep==10) {//4~5
			// Uses four-digit values and no kinds. Blocks 0 to 20 pair two positive values, while
			// blocks 25 to 45 pair a positive with a negative; for example, 1234 + (-1221) gives
			// 13.
			mQuestMode=QUESTMODE_NORMAL;
			mLevelName="4자리수의 쉬운 덧셈 뺄셈";
			mLevel=10;
			jaryTmp =new long[mArraySize]; 
			jaryTmp[0]=3825;	  jaryTmp[1]=24;	  jaryTmp[5]=6513;  	jaryTmp[6]=225;
			jaryTmp[10]=1763;     jaryTmp[11]=126;
			jaryTmp[15]=2725; jaryTmp[16]=6163;
			jaryTmp[20]=5243;  jaryTmp[21]=2755;
			jaryTmp[25]=4722;  jaryTmp[26]=-212;
			jaryTmp[30]=8274;   jaryTmp[31]=-200;
			jaryTmp[35]=2874;  jaryTmp[36]=-1672;
			jaryTmp[40]=9327; jaryTmp[41]=-8216;
			jaryTmp[45]=1234; jaryTmp[46]=-1221;
			for(int n=0;n<mArraySize;n++){
				mQuestArray[n]= jaryTmp[n];	 
				mObjectKindArray[n]=0;
				mExpArray[n]=0;
				mBubbleArray[n]="";
			}
		}

		if(mStep==11) { //2,3,4자리수   //3,2,1등 한자리수여야함
			// Kinds 1, 2 and 3 sit at slots 1, 16 and 31, the second slot of blocks 0, 15 and 30.
			mQuestMode=QUESTMODE_NORMAL;
			mLevelName="10을 활용한 덧셈 - 받아올림이 있는 3,2,1의 덧셈";
			mLevel=11;
			jaryTmp =new long[mArraySize]; 
			objectKinTmp=new int[mArraySize]; 
			jaryTmp[0]=8;   	jaryTmp[1]=3;   	jaryTmp[5]=5;   	jaryTmp[6]=3;
			jaryTmp[7]=3;		jaryTmp[8]=6;
			jaryTmp[10]=7;   	jaryTmp[11]=4;  	jaryTmp[12]=8;  
			jaryTmp[13]=3;
			jaryTmp[15]=9;  	jaryTmp[16]=2;	
			jaryTmp[20]=9;		jaryTmp[21]=2;  	jaryTmp[22]=8; 
			jaryTmp[23]=7;
			jaryTmp[25]=4;		jaryTmp[26]=5;  	jaryTmp[27]=2;
			jaryTmp[28]=6;		jaryTmp[29]=9;
			jaryTmp[30]=9;  
			jaryTmp[31]=1;
			jaryTmp[35]=5;		jaryTmp[36]=3;  	jaryTmp[37]=2; 
			jaryTmp[38]=9;		jaryTmp[39]=1;
			jaryTmp[40]=6;   	jaryTmp[41]=5; 		jaryTmp[42]=8;  
			jaryTmp[43]=1;		jaryTmp[44]=9;
			jaryTmp[45]=7;		jaryTmp[46]=4;		jaryTmp[47]=8; 
			jaryTmp[48]=2; 		jaryTmp[49]=6;
			objectKinTmp[1]=1;
			objectKinTmp[16]=2;
			objectKinTmp[31]=3;
			for(int n=0;n<mArraySize;n++){	 
				mQuestArray[n]= jaryTmp[n];	
				mObjectKindArray[n]=objectKinTmp[n];
				mExpArray[n]=0;
				mBubbleArray[n]="";
			}	  
		}
		if(mStep==12) { //2,3,4자리수   //4,3,2등 한자리수여야함
			// Kinds 1 to 4 sit at slots 1, 16, 31 and 46, the second slot of blocks 0, 15, 30 and
			// 45.
			mQuestMode=QUESTMODE_NORMAL;
			mLevelName="5를 활용한 1,2,3,4의 덧셈";
			mLevel=12;
			jaryTmp =new long[mArraySize]; 
			objectKinTmp=new int[mArraySize]; 
			jaryTmp[0]=4;  		jaryTmp[1]=1;
			jaryTmp[5]=1;  		jaryTmp[6]=3;	jaryTmp[7]=1;	jaryTmp[8]=4;   	jaryTmp[9]=1;
			jaryTmp[10]=4;		jaryTmp[11]=1;	jaryTmp[12]=2;	jaryTmp[13]=3;
			jaryTmp[15]=3;		jaryTmp[16]=2;
			jaryTmp[20]=4;    	jaryTmp[21]=2;	jaryTmp[22]=3;  jaryTmp[23]=9;   	jaryTmp[24]=3;
			jaryTmp[25]=1;		jaryTmp[26]=3;	jaryTmp[27]=2;	jaryTmp[28]=9; 
			jaryTmp[30]=2; 	 	jaryTmp[31]=3; 
			jaryTmp[35]=8;  	jaryTmp[36]=4;	jaryTmp[37]=3;  jaryTmp[38]=2;   	jaryTmp[39]=3;
			jaryTmp[40]=4; 		jaryTmp[41]=7; 	jaryTmp[42]=3;   	
			jaryTmp[43]=3;		jaryTmp[44]=4;
			jaryTmp[45]=3; 		jaryTmp[46]=4;	jaryTmp[47]=5; 	
			jaryTmp[48]=9; 		jaryTmp[49]=7;

			objectKinTmp[1]=1;
			objectKinTmp[16]=2;
			objectKinTmp[31]=3;
			objectKinTmp[46]=4;
			for(int n=0;n<mArraySize;n++){	 
				mQuestArray[n]= jaryTmp[n];
				mObjectKindArray[n]=objectKinTmp[n];
				mExpArray[n]=0;
				mBubbleArray[n]="";
			}	  
		}

		if(mStep==13) { //2,3,4자리수   //꼬리모양중에서도 5,6,7,8등  한자리수여야함
			// Kinds sit at slots 1, 13, 21 and 36. Slot 13 is the fourth entry of block 10, so the
			// marked slot is not always the second one. Block 10 fills all five slots with 4
			// through 8.
			mQuestMode=QUESTMODE_NORMAL;
			mLevelName="꼬리모양을 이용한 6,7,8,9의 덧셈";
			mLevel=13;
			jaryTmp =new long[mArraySize]; 
			objectKinTmp=new int[mArraySize]; 
			jaryTmp[0]=5;  		jaryTmp[1]=6;	
			jaryTmp[5]=1;  		jaryTmp[6]=5;   	jaryTmp[7]=6;  		jaryTmp[8]=7;  
			jaryTmp[10]=4;	  	jaryTmp[11]=5;		jaryTmp[12]=6;  	jaryTmp[13]=7;
			jaryTmp[14]=8;	    jaryTmp[15]=7;		jaryTmp[16]=6;		jaryTmp[17]=1;		jaryTmp[18]=2;
			jaryTmp[19]=5;	    jaryTmp[20]=5;		jaryTmp[21]=8;	 	
			jaryTmp[25]=5;  	jaryTmp[26]=2;		jaryTmp[27]=8; 
			jaryTmp[28]=8;		
			jaryTmp[30]=7;  	jaryTmp[31]=8;		jaryTmp[32]=8;  	jaryTmp[33]=2;
			jaryTmp[34]=7; 

			jaryTmp[35]=5;   	jaryTmp[36]=9;		
			jaryTmp[40]=4;		jaryTmp[41]=1;      
			jaryTmp[42]=9;      jaryTmp[43]=1;
			jaryTmp[45]=5;		jaryTmp[46]=9;		jaryTmp[47]=6;  	
			jaryTmp[48]=4;  	jaryTmp[49]=1;
			objectKinTmp[1]=1;
			objectKinTmp[13]=2;
			objectKinTmp[21]=3;
			objectKinTmp[36]=4;
			for(int n=0;n<mArraySize;n++){
				mQuestArray[n]= jaryTmp[n];	
				mObjectKindArray[n]=objectKinTmp[n];
				mExpArray[n]=0;
				mBubbleArray[n]="";
			}	  
		}

		if(mStep==14) {  //10씨리즈와 63+4등
			// Mixes multiples of ten with single digits and sets no kinds. Block 5 fills all five
			// slots with 70, 20, 90, 60 and 50.
			mQuestMode=QUESTMODE_NORMAL;
			mLevelName="일의자리수와 십의자리수 덧셈 (몇십+몇)";
			mLevel=14;
			jaryTmp =new long[mArraySize]; 
			jaryTmp[0]=70; 		jaryTmp[1]=9;	jaryTmp[2]=6;
			jaryTmp[5]=70;  	jaryTmp[6]=20;  	jaryTmp[7]=90;   	jaryTmp[8]=60;   	jaryTmp[9]=50;
			jaryTmp[10]=5;	  	jaryTmp[11]=8;		jaryTmp[12]=9;  	jaryTmp[13]=4;	    jaryTmp[14]=7;
			jaryTmp[15]=9;	    jaryTmp[16]=5;		jaryTmp[17]=2;		jaryTmp[18]=1;		jaryTmp[19]=4;
			jaryTmp[20]=40;	    jaryTmp[21]=6;		jaryTmp[22]=80;	 	
			jaryTmp[25]=3;  	jaryTmp[26]=9;		jaryTmp[27]=50; 	jaryTmp[28]=1;
			jaryTmp[30]=9;  	jaryTmp[31]=50;		jaryTmp[32]=3;  	jaryTmp[33]=20;
			jaryTmp[34]=8;		jaryTmp[35]=30;		jaryTmp[36]=7;  	jaryTmp[37]=90; 
			jaryTmp[38]=5;
			jaryTmp[40]=70;  	jaryTmp[41]=5;   	jaryTmp[42]=80; 
			jaryTmp[43]=4;
			jaryTmp[45]=9;  					jaryTmp[46]=50;
			jaryTmp[47]=3; 						jaryTmp[48]=10;
			jaryTmp[49]=4;

			for(int n=0;n<mArraySize;n++){	 
				mQuestArray[n]= jaryTmp[n];	  
				mObjectKindArray[n]=0;
				mExpArray[n]=0;
				mBubbleArray[n]="";
			}	  
		}

		if(mStep==15) { //10,11,12등
			// Kinds sit at slots 2, 8, 18 and 21, which are the third entry of block 0, the fourth
			// of blocks 5 and 15, and the second of block 20.
			mQuestMode=QUESTMODE_NORMAL;
			mLevelName="50이 만들어지는 몇십과 몇의 합";
			mLevel=15;
			jaryTmp =new long[mArraySize]; 
			objectKinTmp=new int[mArraySize]; 
			jaryTmp[0]=40; 		jaryTmp[1]=6;	jaryTmp[2]=9;
			jaryTmp[5]=40;  	jaryTmp[6]=2;  	jaryTmp[7]=3;   	jaryTmp[8]=5;
			jaryTmp[10]=46;	  	jaryTmp[11]=5;		jaryTmp[12]=8;  	jaryTmp[13]=9; 
			jaryTmp[15]=30;		jaryTmp[16]=5; 	 	jaryTmp[17]=10;		jaryTmp[18]=6; 		jaryTmp[19]=7; 
			jaryTmp[20]=49;		jaryTmp[21]=7;			
			jaryTmp[25]=27;		jaryTmp[26]=8;		jaryTmp[27]=11;		jaryTmp[28]=7; 	
			jaryTmp[30]=36;		jaryTmp[31]=9;  	jaryTmp[32]=8;  	jaryTmp[33]=7; 	
			jaryTmp[35]=29;   	jaryTmp[36]=3; 		jaryTmp[37]=7;     	jaryTmp[38]=8; 
			jaryTmp[40]=2;	    jaryTmp[41]=8;		jaryTmp[42]=32;		jaryTmp[43]=6; 		jaryTmp[44]=9;
			jaryTmp[45]=35;  	jaryTmp[46]=13;		jaryTmp[47]=5;		jaryTmp[48]=8; 	
			jaryTmp[49]=16;	

			objectKinTmp[2]=1; 
			objectKinTmp[8]=2;
			objectKinTmp[18]=3;	
			objectKinTmp[21]=4;

			for(int n=0;n<mArraySize;n++){	 
				mQuestArray[n]= jaryTmp[n];	  
				mObjectKindArray[n]=objectKinTmp[n];

				mExpArray[n]=0;
				mBubbleArray[n]="";
			}	  
		}

		if(mStep==16) {   //10,11,12등 한자리수여야함
			// Mental mode: the operands go to tmpexp, and mQuestArray gets only the block total at
			// the block's first slot. For example, block 20 is 1 + 9 + 8 - 6 = 12, matching
			// jaryTmp[20]; all ten totals in this table match their operands.
			mQuestMode=QUESTMODE_MENTAL;
			mLevelName="암산문제";
			mLevel=16;
			jaryTmp =new long[mArraySize]; 
			// Operand table for this level; the loop below copies it into mExpArray while
			// mQuestArray keeps only the totals.
			long[] tmpexp=new long[mArraySize]; 
			tmpexp[0]=3;     tmpexp[1]=8;     tmpexp[2]=2;
			tmpexp[5]=9;     tmpexp[6]=1;      tmpexp[7]=5;  
			tmpexp[10]=5;    tmpexp[11]=2;    tmpexp[12]=8;   
			tmpexp[15]=9;    tmpexp[16]=8;    tmpexp[17]=7;
			tmpexp[20]=1;    tmpexp[21]=9;    tmpexp[22]=8;  tmpexp[23]=-6;   
			tmpexp[25]=5;    tmpexp[26]=1;    tmpexp[27]=-5; tmpexp[28]=9;
			tmpexp[30]=6;    tmpexp[31]=8;      tmpexp[32]=7;    
			tmpexp[35]=7;    tmpexp[36]=-1;    tmpexp[37]=8;    tmpexp[38]=5; 
			tmpexp[40]=9;    tmpexp[41]=5;      tmpexp[42]=8;  
			tmpexp[45]=3;    tmpexp[46]=7;    tmpexp[47]=5;    tmpexp[48]=-8;

			jaryTmp[0]=13;   jaryTmp[5]=15;
			jaryTmp[10]=15;  jaryTmp[15]=24; jaryTmp[20]=12;
			jaryTmp[25]=10;  jaryTmp[30]=21;      jaryTmp[35]=19;
			jaryTmp[40]=22;  jaryTmp[45]=7;

			for(int n=0;n<mArraySize;n++){	 
				mQuestArray[n]= jaryTmp[n];
				mObjectKindArray[n]=0;
				mExpArray[n]=tmpexp[n];
				mBubbleArray[n]="";
			}	  

		}

		if(mStep==17) {  //10,11,12등 8 + 76
			// Kinds sit at slots 2, 7, 13 and 27. Block 10 fills five slots with 10, 9, 80, 7 and
			// 8, while blocks 20 and 25 start with a single digit before a larger value.
			mQuestMode=QUESTMODE_NORMAL;
			mLevelName="100 이 만들어지는 수의 덧셈";
			mLevel=17;
			jaryTmp =new long[mArraySize]; 
			objectKinTmp=new int[mArraySize]; 
			jaryTmp[0]=90; 	 jaryTmp[1]=4;	  jaryTmp[2]=8;
			jaryTmp[5]=90; 	 jaryTmp[6]=4; 	  jaryTmp[7]=6; jaryTmp[8]=5;
			jaryTmp[10]=10;  jaryTmp[11]=9;  jaryTmp[12]=80;  jaryTmp[13]=7; jaryTmp[14]=8;
			jaryTmp[15]=97;  jaryTmp[16]=8;   
			jaryTmp[20]=6;   jaryTmp[21]=82;  jaryTmp[22]=5;  jaryTmp[23]=8;
			jaryTmp[25]=6; 	 jaryTmp[26]=3;	  jaryTmp[27]=91; jaryTmp[28]=8; jaryTmp[29]=9;
			jaryTmp[30]=4; 	 jaryTmp[31]=49;  jaryTmp[32]=9;  jaryTmp[33]=60; jaryTmp[34]=9;

			jaryTmp[35]=39;  jaryTmp[36]=8;  jaryTmp[37]=6;  jaryTmp[38]=90; jaryTmp[39]=9;
			jaryTmp[40]=50;  jaryTmp[41]=6;  jaryTmp[42]=45; jaryTmp[43]=8; jaryTmp[44]=3;
			jaryTmp[45]=9;  jaryTmp[46]=1;   jaryTmp[47]=20;  jaryTmp[48]=8; jaryTmp[49]=16;

			objectKinTmp[2]=1;
			objectKinTmp[7]=2;
			objectKinTmp[13]=3;
			objectKinTmp[27]=4;

			for(int n=0;n<mArraySize;n++){	 
				mQuestArray[n]= jaryTmp[n];
				mObjectKindArray[n]=objectKinTmp[n];  
				mExpArray[n]=0;
				mBubbleArray[n]="";
			}
		}

		if(mStep==18) { //10에 대한 보수기억하면서 따라내리기,하나씩...
			// Each group subtracts one digit: blocks 0 to 15 use -9, blocks 20 to 30 use -8, and
			// blocks 35 to 45 use -7 (block 45 also holds a -9). The kinds at slots 1, 21 and 36
			// sit on the first -9, -8 and -7. For example, 23 + (-9) gives 14.
			mQuestMode=QUESTMODE_NORMAL; //10에 대한 보수를 활용한 뺄셈-받아내림이 있는 9,8,7의 뺄셈. 답10보다큰 받아내림4개
			mLevelName="10에 대한 보수를 활용한 뺄셈-받아내림이 있는 9,8,7의 뺄셈";
			mLevel=18;
			jaryTmp =new long[mArraySize]; 
			objectKinTmp=new int[mArraySize]; 
			jaryTmp[0]=23; 	   jaryTmp[1]=-9;
			jaryTmp[5]=23; 	   jaryTmp[6]=-9;     jaryTmp[7]=2;    jaryTmp[8]=-9;
			jaryTmp[10]=78;    jaryTmp[11]=-9;    jaryTmp[12]=-6;
			jaryTmp[13]=-9;    jaryTmp[14]=36;
			jaryTmp[15]=90;    jaryTmp[16]=3;      jaryTmp[17]=-9;
			jaryTmp[18]=81;    jaryTmp[19]=-9; 

			jaryTmp[20]=25;  	jaryTmp[21]=-8;          
			jaryTmp[25]=67; 	 jaryTmp[26]=-8;      jaryTmp[27]=9;     jaryTmp[28]=-8;
			jaryTmp[30]=69; 	 jaryTmp[31]=-8;      jaryTmp[32]=20;    jaryTmp[33]=-8;
			jaryTmp[34]=5;

			jaryTmp[35]=31;     jaryTmp[36]=-7;         
			jaryTmp[40]=71;   jaryTmp[41]=-7;   jaryTmp[42]=5;    jaryTmp[43]=-7; 
			jaryTmp[45]=45;  jaryTmp[46]=-7;   jaryTmp[47]=8; 
			jaryTmp[48]=-9;  jaryTmp[49]=36;

			objectKinTmp[1]=1;
			objectKinTmp[21]=2;   
			objectKinTmp[36]=3;

			for(int n=0;n<mArraySize;n++){	 
				mQuestArray[n]= jaryTmp[n];	
				mObjectKindArray[n]=objectKinTmp[n];
				mExpArray[n]=0;
				mBubbleArray[n]="";
			}
		}

		if(mStep==19) { //10에 대한 보수기억하면서 따라내리기,하나씩...//10에 대한 보수를 활용한 뺄셈-받아내림이 있는 6,5,4의 뺄셈
			// Same idea with -6, -5 and -4, and kinds at slots 1, 16 and 31 on the first of each.
			// Values at slots 14 and 29 sit in the last slot of blocks 10 and 25.
			mQuestMode=QUESTMODE_NORMAL;
			mLevelName="10에 대한 보수를 활용한 뺄셈-받아내림이 있는 6,5,4의 뺄셈";
			mLevel=19;
			//답10보다 큰  7개받아내림
			jaryTmp =new long[mArraySize]; 
			objectKinTmp=new int[mArraySize];     	
			jaryTmp[0]=35; 		jaryTmp[1]=-6;	
			jaryTmp[5]=85; 		jaryTmp[6]=-6; 		jaryTmp[7]=9; 	   	   jaryTmp[8]=-6;			
			jaryTmp[10]=60;  	jaryTmp[11]=-6; 	jaryTmp[12]=6;         jaryTmp[13]=-7;
			jaryTmp[14]=82; 	jaryTmp[15]=41;  	jaryTmp[16]=-5;              
			jaryTmp[20]=13;  	jaryTmp[21]=-5;  	jaryTmp[22]=2;           jaryTmp[23]=-5;  
			jaryTmp[25]=13;  	jaryTmp[26]=-5; 	jaryTmp[27]=2;           jaryTmp[28]=-6;
			jaryTmp[29]=60; 	jaryTmp[30]=42;  	jaryTmp[31]=-4; 
			jaryTmp[35]=31; 	jaryTmp[36]=-4;  	jaryTmp[37]=4;           jaryTmp[38]=-4; 
			jaryTmp[40]=62;  	jaryTmp[41]=-4; 	jaryTmp[42]=30; 	     jaryTmp[43]=-5; 
			jaryTmp[44]=-6; 	
			jaryTmp[45]=73;  	jaryTmp[46]=-4; 	jaryTmp[47]=8; 			 jaryTmp[48]=-5; 	
			jaryTmp[49]=93; 

			objectKinTmp[1]=1;
			objectKinTmp[16]=2;
			objectKinTmp[31]=3;

			for(int n=0;n<mArraySize;n++){	 
				mQuestArray[n]= jaryTmp[n];
				mObjectKindArray[n]=objectKinTmp[n];
				mExpArray[n]=0;
				mBubbleArray[n]="";
			}
		}

		if(mStep==20) { //10에 대한 보수기억하면서 따라내리기,하나씩...//10에 대한 보수를 활용한 뺄셈-받아내림이 있는  3,2,1의 뺄셈
			// Subtracts 3, 2 and 1, with kinds at slots 1, 16 and 31 on the first -3, -2 and -1.
			// For example, 81 + (-3) gives 78.
			mQuestMode=QUESTMODE_NORMAL;
			mLevelName="10에 대한 보수를 활용한 뺄셈-받아내림이 있는  3,2,1의 뺄셈";
			mLevel=20;
			jaryTmp =new long[mArraySize]; 
			objectKinTmp=new int[mArraySize];

			jaryTmp[0]=81; 		jaryTmp[1]=-3;	jaryTmp[5]=21; 	  jaryTmp[6]=-3;  jaryTmp[7]=3;  jaryTmp[8]=-3;
			jaryTmp[10]=40; 	jaryTmp[11]=-3; jaryTmp[12]=3; 	  jaryTmp[13]=-4; jaryTmp[14]=27; jaryTmp[15]=71;
			jaryTmp[16]=-2;        
			jaryTmp[20]=53; 	jaryTmp[21]=-2; jaryTmp[22]=9; 	  jaryTmp[23]=-2; 
			jaryTmp[25]=61; 	jaryTmp[26]=-2; jaryTmp[27]=80;	  jaryTmp[28]=-9; jaryTmp[29]=7; jaryTmp[30]=80;
			jaryTmp[31]=-1;
			jaryTmp[35]=53; 	jaryTmp[36]=-1; jaryTmp[37]=8; 	  jaryTmp[38]=-1; 	
			jaryTmp[40]=60; 	jaryTmp[41]=-1; jaryTmp[42]=7;	  jaryTmp[43]=32; jaryTmp[44]=-9;	   
			jaryTmp[45]=70; 	jaryTmp[46]=-1; jaryTmp[47]=4;	  jaryTmp[48]=-2; jaryTmp[49]=36; 

			objectKinTmp[1]=1;
			objectKinTmp[16]=2;
			objectKinTmp[31]=3;

			for(int n=0;n<mArraySize;n++){	 
				mQuestArray[n]= jaryTmp[n];	
				mObjectKindArray[n]=objectKinTmp[n];
				mExpArray[n]=0;
				mBubbleArray[n]="";
			}
		}

		if(mStep==21) {
			// Mental mode like step 16, with four operands per block and five in block 45. For
			// example, block 0 is 3 + 6 - 9 + 9 = 9, and block 45 is 6 + 5 + 9 - 7 + 4 = 17. Each
			// total in jaryTmp matches its operands.
			mQuestMode=QUESTMODE_MENTAL;
			mLevelName="암산문제";
			mLevel=21;
			jaryTmp =new long[mArraySize]; 
			long[] tmpexp=new long[mArraySize]; 
			tmpexp[0]=3; 		tmpexp[1]=6; 		tmpexp[2]=-9;   	tmpexp[3]=9;
			tmpexp[5]=6; 		tmpexp[6]=-1;  	  	tmpexp[7]=3; 		tmpexp[8]=9;
			tmpexp[10]=9; 		tmpexp[11]=-1;      tmpexp[12]=5;      	tmpexp[13]=4; 
			tmpexp[15]=8; 		tmpexp[16]=3;  	  	tmpexp[17]=7;		tmpexp[18]=6;   	
			tmpexp[20]=3; 		tmpexp[21]=8;  	  	tmpexp[22]=6;		tmpexp[23]=-9;   	
			tmpexp[25]=6;  		tmpexp[26]=3;  		tmpexp[27]=7;		tmpexp[28]=-8;   
			tmpexp[30]=3; 		tmpexp[31]=1;  		tmpexp[32]=7;		tmpexp[33]=-5;		
			tmpexp[35]=3; 		tmpexp[36]=8;  		tmpexp[37]=-3;		tmpexp[38]=7;   
			tmpexp[40]=4; 		tmpexp[41]=8;  		tmpexp[42]=-3;		tmpexp[43]=7;   	
			tmpexp[45]=6; 		tmpexp[46]=5;  		tmpexp[47]=9;		tmpexp[48]=-7;		tmpexp[49]=4;

			jaryTmp[0]=9;     jaryTmp[5]=17;
			jaryTmp[10]=17;   jaryTmp[15]=24;      jaryTmp[20]=8;      
			jaryTmp[25]=8;    jaryTmp[30]=6;	jaryTmp[35]=15;     
			jaryTmp[40]=16;    jaryTmp[45]=17;	

			for(int n=0;n<mArraySize;n++){	 
				mQuestArray[n]= jaryTmp[n];	     
				mObjectKindArray[n]=0;
				mExpArray[n]=tmpexp[n];
				mBubbleArray[n]="";
			} 

		}

		if(mStep==22) {
			// Kinds at slots 1, 11, 21 and 36 sit on the first -1, -2, -3 and -4 in the table; for
			// example, 5 + (-1) gives 4.
			mQuestMode=QUESTMODE_NORMAL;
			mLevelName="5를 활용한 1,2,3,4의 뺄셈";
			mLevel=22;
			jaryTmp =new long[mArraySize]; 
			objectKinTmp=new int[mArraySize]; 
			jaryTmp[0]=5; 		jaryTmp[1]=-1; jaryTmp[5]=75; 	  jaryTmp[6]=-1; 	 jaryTmp[7]=21; jaryTmp[8]=-1; 
			jaryTmp[10]=5; 		jaryTmp[11]=-2;   	 
			jaryTmp[15]=86; 	jaryTmp[16]=-2;       jaryTmp[17]=21;  	  jaryTmp[18]=-2; 
			jaryTmp[20]=5; 		jaryTmp[21]=-3;
			jaryTmp[25]=85; 	jaryTmp[26]=-3;       jaryTmp[27]=74;     jaryTmp[28]=-3;
			jaryTmp[30]=87;  	jaryTmp[31]=-3;       jaryTmp[32]=21;  	  jaryTmp[33]=-3; 
			jaryTmp[34]=16;
			jaryTmp[35]=5; 		jaryTmp[36]=-4; 
			jaryTmp[40]=45; 	jaryTmp[41]=-4;  jaryTmp[42]=94;     jaryTmp[43]=-4;
			jaryTmp[45]=95; 	jaryTmp[46]=-2;       jaryTmp[47]=72; 	  jaryTmp[48]=-4; 
			jaryTmp[49]=61;

			objectKinTmp[1]=1;
			objectKinTmp[11]=2;   
			objectKinTmp[21]=3;
			objectKinTmp[36]=4;

			for(int n=0;n<mArraySize;n++){	  
				mQuestArray[n]=jaryTmp[n]; 	   
				mObjectKindArray[n]=objectKinTmp[n];
				mExpArray[n]=0;
				mBubbleArray[n]="";
			}
		}

		if(mStep==23) { //5에 대한 보수를 적용  11-34  //5에 대한 보수 기억하기  4+9
			// Sets no kinds. It subtracts 6, 7, 8 and 9 in groups of blocks; for example, 34 +
			// (-6) gives 28, and block 45 ends with 70, -1 and 49.
			mQuestMode=QUESTMODE_NORMAL;
			mLevelName="5와10을 활용한 6,7,8,9의 뺄셈";
			mLevel=23;
			jaryTmp =new long[mArraySize]; 

			jaryTmp[0]=34; 		jaryTmp[1]=-6; jaryTmp[5]=64; 	  jaryTmp[6]=-6; 	 jaryTmp[7]=14; jaryTmp[8]=-6; 
			jaryTmp[10]=34; 	jaryTmp[11]=-7;  	 
			jaryTmp[15]=24; 	jaryTmp[16]=-7;       jaryTmp[17]=65;  	  jaryTmp[18]=-7; 
			jaryTmp[20]=74; 	jaryTmp[21]=-8;
			jaryTmp[25]=64; 	jaryTmp[26]=-8;       jaryTmp[27]=29;     jaryTmp[28]=-8;
			jaryTmp[30]=24;  	jaryTmp[31]=-8;       jaryTmp[32]=61;  	  jaryTmp[33]=-8; 
			jaryTmp[34]=47;
			jaryTmp[35]=74; 	jaryTmp[36]=-9; 
			jaryTmp[40]=64; 	jaryTmp[41]=-9;  jaryTmp[42]=29;     jaryTmp[43]=-9;
			jaryTmp[45]=14; 	jaryTmp[46]=-9;       jaryTmp[47]=70; 	  jaryTmp[48]=-1; 
			jaryTmp[49]=49;

			for(int n=0;n<mArraySize;n++){	  
				mQuestArray[n]=jaryTmp[n]; 	   
				mObjectKindArray[n]=0;
				mExpArray[n]=0;
				mBubbleArray[n]="";
			}
		}

		//준비단계--------------------------------------------------------------
		if(mStep==24) {
			// Starting values are 50, 100, 200 or nearby numbers, and kinds sit at slots 1, 6 and
			// 21. For example, 200 + (-3) gives 197.
			mQuestMode=QUESTMODE_NORMAL;
			mLevelName="50과 100에서의 뺄셈";
			mLevel=24;

			jaryTmp =new long[mArraySize]; 
			objectKinTmp=new int[mArraySize]; 

			jaryTmp[0]=50; 		jaryTmp[1]=-3; 
			jaryTmp[5]=50; 	  	jaryTmp[6]=-9; 	 		jaryTmp[7]=10; 	jaryTmp[8]=-2; 
			jaryTmp[10]=58; 	jaryTmp[11]=-4;  	 
			jaryTmp[12]=97; 	jaryTmp[13]=-8; 
			jaryTmp[15]=52; 	jaryTmp[16]=-9;       	jaryTmp[17]=10;  	  jaryTmp[18]=-5; 
			jaryTmp[19]=76;
			jaryTmp[20]=200; 	jaryTmp[21]=-3;  
			jaryTmp[25]=100; 	jaryTmp[26]=-9;       	jaryTmp[27]=10;     jaryTmp[28]=-2;
			jaryTmp[30]=102;  	jaryTmp[31]=-8;       	jaryTmp[32]=10;  	  jaryTmp[33]=-7; 
			jaryTmp[35]=100; 	jaryTmp[36]=-1;
			jaryTmp[37]=10; 	 
			jaryTmp[38]=92; 	jaryTmp[39]=-2;
			jaryTmp[40]=103; 	jaryTmp[41]=-5; 	 			jaryTmp[42]=30;     jaryTmp[43]=75;
			jaryTmp[44]=-7;
			jaryTmp[45]=200; 	jaryTmp[46]=-6;       			jaryTmp[47]=205; 	  jaryTmp[48]=-8; 
			jaryTmp[49]=-7;

			objectKinTmp[1]=1;
			objectKinTmp[6]=2;   
			objectKinTmp[21]=3;

			for(int n=0;n<mArraySize;n++){	  
				mQuestArray[n]=jaryTmp[n]; 	   
				mObjectKindArray[n]=objectKinTmp[n];
				mExpArray[n]=0;
				mBubbleArray[n]="";
			}
		}

		//응용단계==============================================================
		if(mStep==25) {
			// Multiplication mode. For each block, mExpArray holds the two factors, mQuestArray
			// the partial products and mBubbleArray their text. For example, 36 times 2 becomes
			// 30*2 = 60 at slot 0 and 6*2 = 12 at slot 1, totalling 72. In blocks 20 to 35 the
			// factor order flips, and the text follows it.
			mQuestMode=QUESTMODE_MULTI;
			mLevelName="곱셈문제-주판으로 곱셈하는 방법";
			mLevel=25;
			jaryTmp =new long[mArraySize]; 
			long[] tmpexp=new long[mArraySize]; 

			tmpexp[0]=36;  tmpexp[1]=2;   tmpexp[5]=69; 	 tmpexp[6]=2;  
			tmpexp[10]=87; tmpexp[11]=2;  tmpexp[15]=98;   	 tmpexp[16]=2;

			tmpexp[20]=2;  tmpexp[21]=64;  
			tmpexp[25]=2;  tmpexp[26]=86;  
			tmpexp[30]=2;  tmpexp[31]=67;

			tmpexp[35]=2;  tmpexp[36]=79;
			tmpexp[40]=66;        tmpexp[41]=2;  
			tmpexp[45]=98; 	      tmpexp[46]=2;  

			jaryTmp[0]=60;    jaryTmp[1]=12;    jaryTmp[5]=120;      jaryTmp[6]=18;
			jaryTmp[10]=160;  jaryTmp[11]=14;   jaryTmp[15]=180;     jaryTmp[16]=16;
			jaryTmp[20]=120;                    jaryTmp[21]=8;      
			jaryTmp[25]=160;		            jaryTmp[26]=12;  
			jaryTmp[30]=120;		            jaryTmp[31]=14;
			jaryTmp[35]=140;	                jaryTmp[36]=18;
			jaryTmp[40]=120;                              jaryTmp[41]=12;      jaryTmp[45]=180;
			jaryTmp[46]=16;

			// Pre-filled with empty strings so that every slot not named below copies into
			// mBubbleArray as "" rather than null.
			String[] exp=new String[mArraySize]; 
			Arrays.fill(exp, "");
			exp[0]="30*2";  exp[1]="+(6*2)"; exp[5]="60*2";  exp[6]="+(9*2)";
			exp[10]="80*2"; exp[11]="+(7*2)";    exp[15]="90*2";  exp[16]="+(8*2)";
			exp[20]="2*60"; exp[21]="+(2*4)";    
			exp[25]="2*80";	exp[26]="+(2*6)";   
			exp[30]="2*60"; exp[31]="+(2*7)";  
			exp[35]="2*70";	                   exp[36]="+(2*9)";
			exp[40]="60*2"; exp[41]="+(6*2)";
			exp[45]="90*2";	exp[46]="+(8*2)";

			// Copies factors, partial products and text together, so slot n of each array
			// describes the same part of the same problem.
			for(int n=0;n<mArraySize;n++){ 
				mQuestArray[n]=jaryTmp[n];  
				mObjectKindArray[n]=0;  
				mExpArray[n]=tmpexp[n];
				mBubbleArray[n]=exp[n];
			}
		}

		if(mStep==26) {
			// Same layout as step 25. For example, 97 times 2 splits into 90*2 = 180 and 7*2 = 14,
			// totalling 194.
			mQuestMode=QUESTMODE_MULTI;  
			mLevelName="두자리수와 한자리수의 곱셈-앞수의 곱이 10미만인 수의 곱셈";
			mLevel=26;
			jaryTmp =new long[mArraySize]; 
			long[] tmpexp=new long[mArraySize]; 
			tmpexp[0]=28; tmpexp[1]=2;  tmpexp[5]=97; 	 tmpexp[6]=2;  
			tmpexp[10]=17;tmpexp[11]=2;   tmpexp[15]=16;   tmpexp[16]=2;

			tmpexp[20]=27;tmpexp[21]=2;     
			tmpexp[25]=38;tmpexp[26]=2;  
			tmpexp[30]=2;tmpexp[31]=35;
			tmpexp[35]=2;tmpexp[36]=46;
			tmpexp[40]=2;tmpexp[41]=19;    
			tmpexp[45]=2;tmpexp[46]=28;


			jaryTmp[0]=40; 	 jaryTmp[1]=16;    jaryTmp[5]=180;      jaryTmp[6]=14;
			jaryTmp[10]=20;  jaryTmp[11]=14;   jaryTmp[15]=20;     jaryTmp[16]=12;
			jaryTmp[20]=40;  jaryTmp[21]=14;                
			jaryTmp[25]=60;		            jaryTmp[26]=16;          
			jaryTmp[30]=60;  jaryTmp[31]=10;
			jaryTmp[35]=80;	                jaryTmp[36]=12;
			jaryTmp[40]=20;              jaryTmp[41]=18;
			jaryTmp[45]=40;	                jaryTmp[46]=16;

			String[] exp=new String[mArraySize]; 
			Arrays.fill(exp, "");
			exp[0]="20*2";  exp[1]="+(8*2)"; exp[5]="90*2";  exp[6]="+(7*2)";
			exp[10]="10*2"; exp[11]="+(7*2)";    exp[15]="10*2";  exp[16]="+(6*2)"; 
			exp[20]="20*2";  exp[21]="+(7*2)";                
			exp[25]="30*2";		    	           exp[26]="+(8*2)";          
			exp[30]="2*30";  exp[31]="+(2*5)";
			exp[35]="2*40";	                       exp[36]="+(2*6)";
			exp[40]="2*10";              exp[41]="+(2*9)";
			exp[45]="2*20";	               exp[46]="+(2*8)";

			for(int n=0;n<mArraySize;n++){ 
				mQuestArray[n]=jaryTmp[n];  
				mObjectKindArray[n]=0;   
				mExpArray[n]=tmpexp[n];
				mBubbleArray[n]=exp[n];
			}
		}

		if(mStep==27) {
			// Factors of 5 and 3. For example, 27 times 5 gives 100 + 35 = 135, and 71 times 3
			// gives 210 + 3 = 213.
			mQuestMode=QUESTMODE_MULTI; // 9,10,30,60,50등
			mLevelName="두자리수와 한자리수의 곱셈-앞,뒤수의 곱이  10의 배수인 수의 곱셈";
			mLevel=27;
			jaryTmp =new long[mArraySize]; 
			long[] tmpexp=new long[mArraySize]; 
			tmpexp[0]=27; tmpexp[1]=5;  tmpexp[5]=83; 	 tmpexp[6]=5;  
			tmpexp[10]=34;tmpexp[11]=5;   tmpexp[15]=52;   tmpexp[16]=5;

			tmpexp[20]=5;tmpexp[21]=96;     
			tmpexp[25]=71;tmpexp[26]=3;  
			tmpexp[30]=62;tmpexp[31]=3;
			tmpexp[35]=91;tmpexp[36]=3;

			tmpexp[40]=42;tmpexp[41]=3;    
			tmpexp[45]=73;tmpexp[46]=3;

			jaryTmp[0]=100; jaryTmp[1]=35;    jaryTmp[5]=400;      jaryTmp[6]=15;
			jaryTmp[10]=150;jaryTmp[11]=20;   jaryTmp[15]=250;     jaryTmp[16]=10;
			jaryTmp[20]=450;jaryTmp[21]=30;
			jaryTmp[25]=210;		            jaryTmp[26]=3;          
			jaryTmp[30]=180;jaryTmp[31]=6;
			jaryTmp[35]=270;	                jaryTmp[36]=3;
			jaryTmp[40]=120;jaryTmp[41]=6;
			jaryTmp[45]=210;	            jaryTmp[46]=9;

			String[] exp=new String[mArraySize]; 
			Arrays.fill(exp, "");
			exp[0]="20*5";  exp[1]="+(7*5)"; exp[5]="80*5";  exp[6]="+(3*5)";
			exp[10]="30*5"; exp[11]="+(4*5)";    exp[15]="50*5";  exp[16]="+(2*5)"; 
			exp[20]="5*90";  exp[21]="+(5*6)";   
			exp[25]="70*3";		    	           exp[26]="+(1*3)";          
			exp[30]="60*3";  exp[31]="+(2*3)";
			exp[35]="90*3";	                       exp[36]="+(1*3)";
			exp[40]="40*3";              exp[41]="+(2*3)";
			exp[45]="70*3";	               exp[46]="+(3*3)";

			for(int n=0;n<mArraySize;n++){     
				mQuestArray[n]=jaryTmp[n];  
				mObjectKindArray[n]=0;
				mExpArray[n]=tmpexp[n];
				mBubbleArray[n]=exp[n];
			}

		}

		if(mStep==28) {
			// For example, 51 times 4 gives 200 + 4 = 204. Block 45 uses 14 times 5, split into 50
			// + 20 = 70.
			mQuestMode=QUESTMODE_MULTI; // 2,3,4,5,6,7,,30,50등
			mLevelName="두자리수와 한자리수의 곱셈";
			mLevel=28;
			jaryTmp =new long[mArraySize]; 
			long[] tmpexp=new long[mArraySize]; 

			tmpexp[0]=51;  tmpexp[1]=4;   tmpexp[5]=78; 	  tmpexp[6]=4;  
			tmpexp[10]=67; tmpexp[11]=4;  tmpexp[15]=25;   	  tmpexp[16]=4;

			tmpexp[20]=51;  tmpexp[21]=4;  
			tmpexp[25]=4;  tmpexp[26]=96;  
			tmpexp[30]=4;  tmpexp[31]=34;
			tmpexp[35]=4;  tmpexp[36]=89;
			tmpexp[40]=4;  tmpexp[41]=92;    
			tmpexp[45]=14; tmpexp[46]=5;

			jaryTmp[0]=200;  jaryTmp[1]=4;    jaryTmp[5]=280;      jaryTmp[6]=32;
			jaryTmp[10]=240; jaryTmp[11]=28;  jaryTmp[15]=80;      jaryTmp[16]=20;
			jaryTmp[20]=200;                  jaryTmp[21]=4;
			jaryTmp[25]=360; jaryTmp[26]=24;          
			jaryTmp[30]=120; jaryTmp[31]=16;
			jaryTmp[35]=320; jaryTmp[36]=36;
			jaryTmp[40]=360; jaryTmp[41]=8;                
			jaryTmp[45]=50;  jaryTmp[46]=20;

			String[] exp=new String[mArraySize]; 
			Arrays.fill(exp, "");
			exp[0]="50*4";  exp[1]="+(1*4)"; exp[5]="70*4";  exp[6]="+(8*4)";
			exp[10]="60*4"; exp[11]="+(7*4)";    exp[15]="20*4";  exp[16]="+(5*4)"; 
			exp[20]="50*4"; exp[21]="+(1*4)";   
			exp[25]="4*90"; exp[26]="+(4*6)";        
			exp[30]="4*30"; exp[31]="+(4*4)";
			exp[35]="4*80";	exp[36]="+(4*9)";
			exp[40]="4*90";              exp[41]="+(4*2)";
			exp[45]="10*5";	                exp[46]="+(4*5)";

			for(int n=0;n<mArraySize;n++){  
				mQuestArray[n]=jaryTmp[n];  
				mObjectKindArray[n]=0;
				mExpArray[n]=tmpexp[n];
				mBubbleArray[n]=exp[n];
			} 
		}

		if(mStep==29) {
			// Normal mode with signed entries up to three digits and no kinds; for example, block
			// 0 is 25 - 12 + 24 = 37.
			mQuestMode=QUESTMODE_NORMAL;
			mLevelName="덧셈복습";
			mLevel=29;
			jaryTmp =new long[mArraySize]; 
			jaryTmp[0]=25;     jaryTmp[1]=-12;    jaryTmp[2]=24;
			jaryTmp[5]=64;  jaryTmp[6]=56;  jaryTmp[7]=-15;    jaryTmp[8]=73;
			jaryTmp[10]=22; jaryTmp[11]=82; jaryTmp[12]=-91;        jaryTmp[13]=25;
			jaryTmp[15]=92;  jaryTmp[16]=-11;   jaryTmp[17]=27; jaryTmp[18]=53;
			jaryTmp[20]=25; jaryTmp[21]=264; jaryTmp[22]=-225;
			jaryTmp[25]=43;  jaryTmp[26]=753;   jaryTmp[27]=-219;      jaryTmp[28]=85;
			jaryTmp[30]=325;     jaryTmp[31]=-206;   jaryTmp[32]=22;  jaryTmp[33]=615; 
			jaryTmp[35]=205;   jaryTmp[36]=178; jaryTmp[37]=-126; jaryTmp[38]=-85;
			jaryTmp[40]=465; jaryTmp[41]=-59; jaryTmp[42]=-105;
			jaryTmp[43]=713;  jaryTmp[44]=29; 
			jaryTmp[45]=835;  jaryTmp[46]=-28;  jaryTmp[47]=605;  jaryTmp[48]=-122; jaryTmp[49]=108;
			for(int n=0;n<mArraySize;n++){
				mQuestArray[n]=jaryTmp[n];	  
				mObjectKindArray[n]=0;
				mExpArray[n]=0;
				mBubbleArray[n]="";
			}
		}

		if(mStep==30) {
			// Like step 29 but with longer blocks; for example, block 10 fills all five slots: 46
			// + 89 - 32 + 70 - 15 = 158.
			mQuestMode=QUESTMODE_NORMAL;
			mLevelName="덧셈복습";
			mLevel=30;
			jaryTmp =new long[mArraySize]; 
			jaryTmp[0]=68; jaryTmp[1]=58; jaryTmp[2]=-15; jaryTmp[3]=77;   
			jaryTmp[5]=98; jaryTmp[6]=-30;  jaryTmp[7]=71; jaryTmp[8]=-65; jaryTmp[9]=24;
			jaryTmp[10]=46;        jaryTmp[11]=89;  jaryTmp[12]=-32;  jaryTmp[13]=70;  
			jaryTmp[14]=-15; 
			jaryTmp[15]=36; jaryTmp[16]=84;
			jaryTmp[17]=-91; jaryTmp[18]=70; 
			jaryTmp[19]=-25;
			jaryTmp[20]=96;   jaryTmp[21]=-14;  jaryTmp[22]=28;  jaryTmp[23]=53; 
			jaryTmp[24]=-70; 
			jaryTmp[25]=28; jaryTmp[26]=364; jaryTmp[27]=-254;
			jaryTmp[30]=56; jaryTmp[31]=871; jaryTmp[32]=-329; jaryTmp[33]=-80; 
			jaryTmp[34]=243; 
			jaryTmp[35]=912;   jaryTmp[36]=-308; jaryTmp[37]=45;  jaryTmp[38]=569;  
			jaryTmp[39]=-78;  
			jaryTmp[40]=497; jaryTmp[41]=-59;  jaryTmp[42]=-206;  jaryTmp[43]=813;  
			jaryTmp[44]=36;
			jaryTmp[45]=948; jaryTmp[46]=-38; jaryTmp[47]=705; 
			jaryTmp[48]=-162;  jaryTmp[49]=25;

			for(int n=0;n<mArraySize;n++){
				mQuestArray[n]=jaryTmp[n];  
				mObjectKindArray[n]=0;
				mExpArray[n]=0;
				mBubbleArray[n]="";
			}
		}

		if(mStep==31) {
			// Three-digit by one-digit multiplication with up to three partial products. For
			// example, 824 times 6 gives 4800 + 120 + 24 = 4944. Block 20, 6 times 390, has only
			// two parts, 1800 + 540, because the last digit is 0.
			mQuestMode=QUESTMODE_MULTI;
			mLevelName="세자리수와 한자리수의 곱셈"; //   2,3,4곱하기2,3
			mLevel=31;
			jaryTmp =new long[mArraySize]; 
			long[] tmpexp=new long[mArraySize]; 

			tmpexp[0]=824; tmpexp[1]=6;   tmpexp[5]=619; 	 tmpexp[6]=6;  
			tmpexp[10]=247; tmpexp[11]=7;  tmpexp[15]=538;   tmpexp[16]=7;

			tmpexp[20]=6; tmpexp[21]=390;  
			tmpexp[25]=6; tmpexp[26]=856;  
			tmpexp[30]=7; tmpexp[31]=137;

			tmpexp[35]=7; tmpexp[36]=429;
			tmpexp[40]=517;        tmpexp[41]=6;  
			tmpexp[45]=423; 	      tmpexp[46]=7;  

			jaryTmp[0]=4800; 	    jaryTmp[1]=120;   jaryTmp[2]=24;   
			jaryTmp[5]=3600;      jaryTmp[6]=60;    jaryTmp[7]=54; 
			jaryTmp[10]=1400;     jaryTmp[11]=280;   jaryTmp[12]=49;
			jaryTmp[15]=3500;     jaryTmp[16]=210;   jaryTmp[17]=56;

			jaryTmp[20]=1800;           jaryTmp[21]=540; 
			jaryTmp[25]=4800;	            jaryTmp[26]=300;        jaryTmp[27]=36;
			jaryTmp[30]=700;    jaryTmp[31]=210;    jaryTmp[32]=49;

			jaryTmp[35]=2800;        jaryTmp[36]=140;     jaryTmp[37]=63;
			jaryTmp[40]=3000;        jaryTmp[41]=60;      jaryTmp[42]=42;  
			jaryTmp[45]=2800;	          jaryTmp[46]=140;     jaryTmp[47]=21; 

			String[] exp=new String[mArraySize]; 
			Arrays.fill(exp, "");
			exp[0]="800*6";  exp[1]="+(20*6)"; exp[2]="+(4*6)";  exp[5]="600*6";  exp[6]="+(10*6)"; exp[7]="+(9*6)";
			exp[10]="200*7"; exp[11]="+(40*7)";    exp[12]="+(7*7)"; 
			exp[15]="500*7";  exp[16]="+(30*7)";   exp[17]="+(8*7)";
			exp[20]="6*300";  exp[21]="+(6*90)";     
			exp[25]="6*800";	                    exp[26]="+(6*50)";   exp[27]="+(6*6)";         

			exp[30]="7*100";       exp[31]="+(7*30)";   exp[32]="+(7*7)";
			exp[35]="7*400";  exp[36]="+(7*20)";     exp[37]="+(7*9)";
			exp[40]="500*6";              exp[41]="+(10*6)";   exp[42]="+(7*6)";
			exp[45]="400*7";	               exp[46]="+(20*7)";   exp[47]="+(3*7)";

			for(int n=0;n<mArraySize;n++){   
				mQuestArray[n]=jaryTmp[n];  
				mObjectKindArray[n]=0;
				mExpArray[n]=tmpexp[n];
				mBubbleArray[n]=exp[n];
			}
		}

		if(mStep==32) {   //4,5,6,7,8,9 자리수
			// Four partial products per block. For example, 9832 times 9 gives 81000 + 7200 + 270
			// + 18 = 88488, and 5 times 6823 gives 30000 + 4000 + 100 + 15 = 34115.
			mQuestMode=QUESTMODE_MULTI;
			mLevelName="네자리수와 한자리수의 곱셈"; // 2,3,4 곱하6,7,8,9
			mLevel=32;
			jaryTmp =new long[mArraySize]; 
			long[] tmpexp=new long[mArraySize]; 

			tmpexp[0]=9832;  tmpexp[1]=9;  tmpexp[5]=5128; 	 tmpexp[6]=9;  
			tmpexp[10]=9; tmpexp[11]=6319;   tmpexp[15]=9;   tmpexp[16]=2547;

			tmpexp[20]=3869; tmpexp[21]=9;    
			tmpexp[25]=9352; tmpexp[26]=9;  
			tmpexp[30]=1297; tmpexp[31]=8;
			tmpexp[35]=5; tmpexp[36]=6823;
			tmpexp[40]=9;        tmpexp[41]=9354;   
			tmpexp[45]=5467; 	      tmpexp[46]=9;   

			jaryTmp[0]=81000; 	  jaryTmp[1]=7200;   jaryTmp[2]=270;  jaryTmp[3]=18;
			jaryTmp[5]=45000;      jaryTmp[6]=900;  jaryTmp[7]=180;    jaryTmp[8]=72;
			jaryTmp[10]=54000;     jaryTmp[11]=2700;   jaryTmp[12]=90;   jaryTmp[13]=81;
			jaryTmp[15]=18000;     jaryTmp[16]=4500;   jaryTmp[17]=360;  jaryTmp[18]=63;

			jaryTmp[20]=27000;             jaryTmp[21]=7200; jaryTmp[22]=540;   jaryTmp[23]=81;
			jaryTmp[25]=81000;          jaryTmp[26]=2700; jaryTmp[27]=450;   
			jaryTmp[28]=18;

			jaryTmp[30]=8000;     jaryTmp[31]=1600;    jaryTmp[32]=720;
			jaryTmp[33]=56;
			jaryTmp[35]=30000; jaryTmp[36]=4000;    jaryTmp[37]=100;   
			jaryTmp[38]=15;
			jaryTmp[40]=81000;                        jaryTmp[41]=2700;   
			jaryTmp[42]=450;  jaryTmp[43]=36;
			jaryTmp[45]=45000;	                   jaryTmp[46]=3600; jaryTmp[47]=540;
			jaryTmp[48]=63;

			String[] exp=new String[mArraySize]; 
			Arrays.fill(exp, "");
			exp[0]="9000*9";  exp[1]="+(800*9)";      exp[2]="+(30*9)";    exp[3]="+(2*9)";  
			exp[5]="5000*9";  exp[6]="+(100*9)";      exp[7]="+(20*9)";    exp[8]="+(8*9)";    

			exp[10]="9*6000";  exp[11]="+(9*300)";    exp[12]="+(9*10)";    exp[13]="+(9*9)";
			exp[15]="9*2000";  exp[16]="+(9*500)";    exp[17]="+(9*40)";    exp[18]="+(9*7)";
			exp[20]="3000*9"; exp[21]="+(800*9)";     exp[22]="+(60*9)";    exp[23]="+(9*9)";
			exp[25]="9000*9"; exp[26]="+(300*9)";   exp[27]="+(50*9)";   exp[28]="+(2*9)";	                       
			exp[30]="1000*8";  exp[31]="+(200*8)";   exp[32]="+(90*8)";   exp[33]="+(7*8)";

			exp[35]="5*6000";  exp[36]="+(5*800)";   exp[37]="+(5*20)";    exp[38]="+(5*3)";
			exp[40]="9*9000";  exp[41]="+(9*300)";   exp[42]="+(9*50)";    exp[43]="+(9*4)";
			exp[45]="5000*9"; 	exp[46]="+(400*9)";   exp[47]="+(60*9)";    exp[48]="+(7*9)";     	

			for(int n=0;n<mArraySize;n++){ 
				mQuestArray[n]=jaryTmp[n];  
				mObjectKindArray[n]=0;
				mExpArray[n]=tmpexp[n];
				mBubbleArray[n]=exp[n];
			}

		}

		if(mStep==33) {   //2,3,4,  곱하기 2,3자리수
			// Two-digit by two-digit multiplication with four cross products. For example, 36
			// times 72 gives 30*70 = 2100, 6*70 = 420, 30*2 = 60 and 6*2 = 12, totalling 2592.
			mQuestMode=QUESTMODE_MULTI;
			mLevelName="두자리수 곱하기 두자리수의 곱셈"; 
			mLevel=33;
			jaryTmp =new long[mArraySize]; 
			long[] tmpexp=new long[mArraySize]; 

			tmpexp[0]=36L;   tmpexp[1]=72L;     tmpexp[5]=92L;  tmpexp[6]=53L;  
			tmpexp[10]=21L;  tmpexp[11]=64L;    tmpexp[15]=57L; tmpexp[16]=35L; 
			tmpexp[20]=92L;  tmpexp[21]=73L;    tmpexp[25]=82L; tmpexp[26]=59L; 
			tmpexp[30]=36L;  tmpexp[31]=82L;     
			tmpexp[35]=92L;  tmpexp[36]=13L; 
			tmpexp[40]=16L;  tmpexp[41]=82L;    
			tmpexp[45]=46L;  tmpexp[46]=27L;    


			jaryTmp[0]=2100;  jaryTmp[1]=420;  jaryTmp[2]=60;	 jaryTmp[3]=12; 
			jaryTmp[5]=4500;  jaryTmp[6]=100;  jaryTmp[7]=270;  jaryTmp[8]=6; 

			jaryTmp[10]=1200;  jaryTmp[11]=60;   jaryTmp[12]=80;	jaryTmp[13]=4;
			jaryTmp[15]=1500;  jaryTmp[16]=210;  jaryTmp[17]=250;  jaryTmp[18]=35; 

			jaryTmp[20]=6300;  jaryTmp[21]=140;  jaryTmp[22]=270;   jaryTmp[23]=6;  
			jaryTmp[25]=4000;   jaryTmp[26]=100;  jaryTmp[27]=720;  jaryTmp[28]=18;
			jaryTmp[30]=2400;   jaryTmp[31]=480;  jaryTmp[32]=60;	jaryTmp[33]=12; 
			jaryTmp[35]=900;    jaryTmp[36]=20;  jaryTmp[37]=270;  jaryTmp[38]=6; 

			jaryTmp[40]=800;    jaryTmp[41]=480;  jaryTmp[42]=20;	 jaryTmp[43]=12; 
			jaryTmp[45]=800;    jaryTmp[46]=120;  jaryTmp[47]=280;  jaryTmp[48]=42;
			String[] exp=new String[mArraySize]; 
			Arrays.fill(exp, "");
			exp[0]="30*70";  exp[1]="+(6*70)";        exp[2]="+(30*2)";		exp[3]="+(6*2)";  
			exp[5]="90*50";  exp[6]="+(2*50)";        exp[7]="+(90*3)";		exp[8]="+(2*3)";   

			exp[10]="20*60";  exp[11]="+(1*60)";      exp[12]="+(20*4)";	exp[13]="+(1*4)";
			exp[15]="50*30";  exp[16]="+(7*30)";      exp[17]="+(50*5)";    exp[18]="+(7*5)";
			exp[20]="90*70"; exp[21]="+(2*70)";     exp[22]="+(90*3)";	exp[23]="+(2*3)";
			exp[25]="80*50";  exp[26]="+(2*50)";       exp[27]="+(80*9)";	 exp[28]="+(2*9)";	
			exp[30]="30*80";  exp[31]="+(6*80)";       exp[32]="+(30*2)";	 exp[33]="+(6*2)";  
			exp[35]="90*10";  exp[36]="+(2*10)";       exp[37]="+(90*3)"; 	 exp[38]="+(2*3)";

			exp[40]="10*80";  exp[41]="+(6*80)";       exp[42]="+(10*2)";	 exp[43]="+(6*2)";  
			exp[45]="40*20";  exp[46]="+(6*20)";       exp[47]="+(40*7)";    exp[48]="+(6*7)";

			for(int n=0;n<mArraySize;n++){   
				mQuestArray[n]=jaryTmp[n];
				mObjectKindArray[n]=0;
				mExpArray[n]=tmpexp[n];
				mBubbleArray[n]=exp[n];
			}
		}

		if(mStep==34) {
			// Mental mode with two- and three-digit operands and up to five per block. For
			// example, block 0 is 25 + 36 - 17 + 88 = 132, and block 45 is 998 + 756 - 248 - 176 +
			// 396 = 1726.
			mQuestMode=QUESTMODE_MENTAL;
			mLevelName="암산문제";
			mLevel=34;
			jaryTmp =new long[mArraySize]; 
			long[] tmpexp=new long[mArraySize]; 
			tmpexp[0]=25; 		tmpexp[1]=36; 		tmpexp[2]=-17; 	tmpexp[3]=88; 
			tmpexp[5]=96; 		tmpexp[6]=43;  	  	tmpexp[7]=67; 	tmpexp[8]=-59;
			tmpexp[10]=35; 		tmpexp[11]=59;      tmpexp[12]=-66;      tmpexp[13]=29; 
			tmpexp[15]=78; 		tmpexp[16]=-47;  	  tmpexp[17]=-9;		tmpexp[18]=37;   	
			tmpexp[20]=19; 		tmpexp[21]=85;  	  tmpexp[22]=61;		tmpexp[23]=-26;   	
			tmpexp[25]=75;  		tmpexp[26]=96;  		tmpexp[27]=39;		tmpexp[28]=27;   
			tmpexp[29]=84; 

			tmpexp[30]=82; 		tmpexp[31]=-35;  		tmpexp[32]=50;		tmpexp[33]=18;		
			tmpexp[34]=-39;

			tmpexp[35]=125; 		tmpexp[36]=416;  		tmpexp[37]=-47;		tmpexp[38]=64;   
			tmpexp[39]=-73;
			tmpexp[40]=680; 		tmpexp[41]=-273;  		tmpexp[42]=49;		tmpexp[43]=925;   	
			tmpexp[44]=-218;

			tmpexp[45]=998; 		tmpexp[46]=756;  		tmpexp[47]=-248;		tmpexp[48]=-176;

			tmpexp[49]=396;

			jaryTmp[0]=132;     jaryTmp[5]=147;
			jaryTmp[10]=57;   jaryTmp[15]=59;      jaryTmp[20]=139;      
			jaryTmp[25]=321;    jaryTmp[30]=76;	jaryTmp[35]=485;     
			jaryTmp[40]=1163;    jaryTmp[45]=1726;	

			for(int n=0;n<mArraySize;n++){	 
				mQuestArray[n]= jaryTmp[n];	     
				mObjectKindArray[n]=0;
				mExpArray[n]=tmpexp[n];
				mBubbleArray[n]="";
			} 
		}
		if(mStep==35) {     
			// Unit mode. Each bubble string writes a value with unit letters, and the quest slot
			// holds the same digits run together, so "4L265l" matches 4265. In blocks 10 to 45 the
			// quest array holds two operands, while the third bubble slot shows the result only as
			// text; for example, 3230 + 5863 = 9093 appears as " 9L 93l" and quest slot 12 stays
			// 0.
			mQuestMode=QUESTMODE_L;
			mLevelName="주판으로 하는  들이 L,ml의 계산";
			mLevel=35;
			jaryTmp =new long[mArraySize]; 
			String[] exp=new String[mArraySize]; 
			Arrays.fill(exp, "");
			exp[0]="4L265l";     exp[5]="6L183l";
			exp[10]=" 3L230l";   exp[11]="+5L863l";    exp[12]=" 9L 93l";
			exp[15]=" 6L543l";   exp[16]="+5L264l";    exp[17]="11L807l";
			exp[20]=" 8L924l";   exp[21]="+3L463l";    exp[22]="12L387l";
			exp[25]=" 11L237l";  exp[26]="+67L825l";   exp[27]=" 79L 62l";
			exp[30]=" 5L560l";   exp[31]="-2L430l";    exp[32]=" 3L130l";
			exp[35]=" 6L583l";   exp[36]="-3L674l";    exp[37]=" 2L909l";
			exp[40]=" 15L904l";  exp[41]="- 8L463l";   exp[42]="  7L441l";
			exp[45]=" 25L837l";  exp[46]="-16L375l";   exp[47]="  9L462l";

			jaryTmp[0]=4265;     jaryTmp[5]=6183;
			jaryTmp[10]=3230;    jaryTmp[11]=5863;          jaryTmp[15]=6543;   
			jaryTmp[16]=5264;     jaryTmp[20]=8924;         jaryTmp[21]=3463;       
			jaryTmp[25]=11237;	  jaryTmp[26]=67825;         jaryTmp[30]=5560;
			jaryTmp[31]=-2430;    jaryTmp[35]=6583;        jaryTmp[36]=-3674;
			jaryTmp[40]=15904;    jaryTmp[41]=-8463;       jaryTmp[45]=25837;
			jaryTmp[46]=-16375;	

			// Here the bubble array takes the unit text and mExpArray is cleared; the same holds
			// for steps 36 and 37.
			for(int n=0;n<mArraySize;n++){	 
				mQuestArray[n]= jaryTmp[n];
				mBubbleArray[n]= exp[n];
				mObjectKindArray[n]=0;
				mExpArray[n]=0; 
			} 
		}

		if(mStep==36) {     
			// Same layout as step 35 with the letters K and g. For example, "12K534g" matches
			// 12534, and 25874 + 79353 = 105227 appears only as the text "105K227g" at slot 27.
			mQuestMode=QUESTMODE_KG;
			mLevelName="주판으로 하는 무게 Kg,g의 계산";
			mLevel=36;
			jaryTmp =new long[mArraySize]; 
			String[] exp=new String[mArraySize]; 
			Arrays.fill(exp, "");
			exp[0]="12K534g";  exp[1]="";    exp[5]="65K672g";  exp[6]="";  exp[10]=" 5K234g"; exp[11]="+3K753g"; 
			exp[12]=" 8K987g";  exp[15]=" 6K241g";  exp[16]="+7K298g";  exp[17]="13K539g";      
			exp[20]=" 12K644g";  exp[21]="+80K237g"; exp[22]=" 92K881g";  exp[25]=" 25K874g"; exp[26]="+79K353g";
			exp[27]="105K227g";  exp[30]=" 10K674g"; exp[31]="- 8K240g";  exp[32]="  2K434g"; exp[35]=" 7K125g";  
			exp[36]="-3K324g";  exp[37]=" 3K801g"; exp[40]="15K728g";  exp[41]="-7K290g"; exp[42]=" 8K438g";  

			exp[45]=" 87K627g";  exp[46]="-35K260g"; exp[47]=" 52K367g";   

			jaryTmp[0]=12534;     jaryTmp[5]=65672;
			jaryTmp[10]=5234;    jaryTmp[11]=3753;        jaryTmp[15]=6241;         
			jaryTmp[16]=7298;      jaryTmp[20]=12644;      jaryTmp[21]=80237;      
			jaryTmp[25]=25874;	   jaryTmp[26]=79353;       jaryTmp[30]=10674;
			jaryTmp[31]=-8240;   jaryTmp[35]=7125;       jaryTmp[36]=-3324;
			jaryTmp[40]=15728;   jaryTmp[41]=-7290;       jaryTmp[45]=87627;
			jaryTmp[46]=-35260;

			for(int n=0;n<mArraySize;n++){	 
				mQuestArray[n]= jaryTmp[n];
				mBubbleArray[n]= exp[n];
				mObjectKindArray[n]=0;
				mExpArray[n]=0;	
			} 
		}

		if(mStep==37) {     
			// Same layout with the letters M, m, c and n, run together as digits. For example,
			// "42m58c3n" matches 42583 and "3M642m15c9n" matches 3642159. Block 10 adds 832 and
			// 259, and the result 1091 appears only as "109c1n".
			mQuestMode=QUESTMODE_KM;
			mLevelName="주판으로 하는 길이 km, m, cm, mm 의 계산";
			mLevel=37;
			jaryTmp =new long[mArraySize]; 
			String[] exp=new String[mArraySize]; 			
			Arrays.fill(exp, "");
			exp[0]="42m58c3n";  exp[1]="";    exp[5]="3M642m15c9n";  exp[6]="";  exp[10]=" 83c2n";  exp[11]="+25c9n"; 
			exp[12]="109c1n";    exp[15]="  2m23c5n";  exp[16]="+12m46c3n";  exp[17]=" 14m69c8n";      
			exp[20]=" 3M120m35c2n";  exp[21]="+5M350m25c7n"; exp[22]=" 8M470m60c9n"; 
			exp[25]=" 4M932m17c7n"; exp[26]="+3M267m56c6n";
			exp[27]=" 8M199m74c3n";  exp[30]=" 25c3n"; exp[31]="-16c2n";  exp[32]="  9c1n";     
			exp[35]="13m23c5n";     exp[36]="-9m17c2n";  exp[37]=" 4m 6c3n"; 	
			exp[40]=" 8M120m35c2n"; exp[41]="-5M350m25c7n";  
			exp[42]=" 2M770m 9c5n"; 
			exp[45]=" 9M982m17c7n"; exp[46]="-4M265m56c6n";	exp[47]=" 5M716m61c1n";   
			jaryTmp[0]=42583;     jaryTmp[5]=3642159;
			jaryTmp[10]=832;      jaryTmp[11]=259;        jaryTmp[15]=2235;         
			jaryTmp[16]=12463;    jaryTmp[20]=3120352;    jaryTmp[21]=5350257;      
			jaryTmp[25]=4932177;  jaryTmp[26]=3267566;    jaryTmp[30]=253;
			jaryTmp[31]=-162;     jaryTmp[35]=13235;      jaryTmp[36]=-9172;
			jaryTmp[40]=8120352;  jaryTmp[41]=-5350257;   jaryTmp[45]=9982177;
			jaryTmp[46]=-4265566;

			for(int n=0;n<mArraySize;n++){	 
				mQuestArray[n]= jaryTmp[n];
				mBubbleArray[n]= exp[n];
				mObjectKindArray[n]=0;
				mExpArray[n]=0;
			} 
		}

		if(mStep==38) {
			// The table is built in tmpexp but copied into mQuestArray, not mExpArray. All 50
			// slots hold non-zero values, so unlike the other hand-written tables no slot in the
			// quest array is 0.
			mQuestMode=QUESTMODE_NORMAL;
			mLevelName="덧셈복습";
			mLevel=38;
			long[] tmpexp=new long[mArraySize]; 
			tmpexp[0]=726; 	tmpexp[1]=865;  	tmpexp[2]=259;  tmpexp[3]=681;   tmpexp[4]=403;
			tmpexp[5]=740;  tmpexp[6]=-259;  tmpexp[7]=387;  tmpexp[8]=-175; tmpexp[9]=408;
			tmpexp[10]=778; tmpexp[11]=450;  tmpexp[12]=41;  tmpexp[13]=126; tmpexp[14]=39;
			tmpexp[15]=71;  tmpexp[16]=835;  tmpexp[17]=-594; tmpexp[18]=20; tmpexp[19]=-268;
			tmpexp[20]=921; tmpexp[21]=-59;  tmpexp[22]=743; tmpexp[23]=-860; tmpexp[24]=78;
			tmpexp[25]=851; tmpexp[26]=-23;  tmpexp[27]=624; tmpexp[28]=59;  tmpexp[29]=-708;
			tmpexp[30]=612; tmpexp[31]=430;  tmpexp[32]=584; tmpexp[33]=167; tmpexp[34]=289;
			tmpexp[35]=157; tmpexp[36]=419;  tmpexp[37]=-385; tmpexp[38]=896; tmpexp[39]=-204;
			tmpexp[40]=132; tmpexp[41]=604;  tmpexp[42]=-518; tmpexp[43]=653; tmpexp[44]=-729;
			tmpexp[45]=894; tmpexp[46]=-289; tmpexp[47]=650; tmpexp[48]=-175; tmpexp[49]=347;

			for(int n=0;n<mArraySize;n++){	 
				mQuestArray[n]= tmpexp[n];	     
				mObjectKindArray[n]=0;
				mExpArray[n]=0;
				mBubbleArray[n]="";
			} 
		}

		if(mStep==39) {//모두  랜덤
			// Every one of the 50 slots gets its own value from 0 to 9999. None of them is
			// negative, and any of them can be 0.
			mQuestMode=QUESTMODE_NORMAL;
			mLevelName="덧셈랜덤";
			mLevel=39;

			for(int n=0;n<mArraySize;n++){	 
				mQuestArray[n]= getRandom_10000();
				// Logs each generated value with its slot index.
				Log.i("this.mQuestArray","this.mQuestArray["+n+"]"+mQuestArray[n] );
				mObjectKindArray[n]=0;
				mExpArray[n]=0;
				mBubbleArray[n]="";
			} 
		}

		if(mStep==40) {//모두  랜덤
			// Same as step 39, but each value is drawn from 0 to 999999.
			mQuestMode=QUESTMODE_NORMAL;
			mLevelName="덧셈랜덤";
			mLevel=40;

			for(int n=0;n<mArraySize;n++){	 
				mQuestArray[n]= getRandom();
				Log.i("this.mQuestArray","this.mQuestArray["+n+"]"+mQuestArray[n] );
				mObjectKindArray[n]=0;
				mExpArray[n]=0;
				mBubbleArray[n]="";
			} 
		}
		// Logged whenever setSetup runs, including for a step that matched no block.
		Log.i("#############Scheduler ", "end: ");
	}

	/**
	 * Math.random returns a value in [0, 1), so neither modulo operation changes it, and the cast
	 * truncates toward zero. The result is always from 0 to 9999; for example, 0.48213 becomes
	 * 4821.3 and then 4821.
	 */
	long getRandom_10000()
	{
		double rand=Math.random();
		return (long) ((rand%(1.0d))*10000d%10000d);
	}
	/**
	 * Works the same way with a factor of 1000000, giving 0 to 999999; for example, 0.48213
	 * becomes 482130.
	 */
	long getRandom()
	{
		double rand=Math.random();
		return (long) ((rand%(1.0d))*1000000d%1000000d);
	}
}
