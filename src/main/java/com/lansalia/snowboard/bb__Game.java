/*
 * Runs a portrait downhill game on a 480×800 design canvas. m_OnRender first advances the logic
 * through m_OnUpdateInRender, then draws; both dispatch on f_gameState (0 loading, 1 menu, 7
 * pre-play wait, 2 play), with f_loadState as a sub-stage inside each state. During play the sled
 * stays near y 240 while trees, the start line and the trail quads scroll up by f_sled.f_speed
 * each update. Tree frames hit by the sled score points, launch a jump, push the sled down or end
 * the run. Touches are scaled back into design coordinates and, like keys, turned into a pending
 * code in f_mTouched that is acted on only after the touch lifts. Sound and music options and the
 * best score persist through f_vFile.
 */
package com.lansalia.snowboard;

/**
 * Every update and render method shares these fields. Loops use the fields f_i and f_j as
 * counters, so a method that loops on one of them must not be called from inside another loop over
 * the same field.
 */
class bb__Game extends bb_app_App{
	/**
	 * When this is 1, the device scaling in m_OnCreate and m_OnRender is skipped, other atlas
	 * regions are used, and menu code 23 replaces codes 21 and 20.
	 */
	int f_ISFLASH;
	bb_functions_MyTimer f_dt;
	float f_adt;
	/**
	 * Selects the update and render handlers: 0 loading, 1 menu, 7 pre-play wait, 2 play. Any
	 * other value runs nothing and draws only the clear.
	 */
	int f_gameState;
	/**
	 * Sub-stage of the current game state. It is only ever assigned the literals 0, 1, 1.5, 2 and
	 * 3, all exact in float, so the handlers can safely compare it with ==.
	 */
	float f_loadState;
	bb_graphics_Image f_loadingAtlas;
	bb_graphics_Image f_loadingImage;
	float f_delta;
	float f_dtd;
	/**
	 * Makes key handling edge-triggered: an action fires only on the update where a key first goes
	 * down, and the latch clears once no handled key is down.
	 */
	boolean f_mKeyTouched;
	boolean f_mTouching;
	float f_mx;
	float f_my;
	/**
	 * Pending action code, chosen by where a touch lands. Handlers act on it and reset it to 0
	 * only after the touch lifts, so sliding off a button before release still fires the last code
	 * recorded.
	 */
	int f_mTouched;
	float f_countDownScale;
	int f_countDown=3;
	bb__cSled f_sled;
	int f_startLineY=300;
	boolean f_mJumping;
	boolean f_mGliding;
	float f_mJumpOffsetY;
	float f_mJumpCounter;
	float f_mJumpAlpha=1.0f;
	boolean f_mSledFading;
	bb_audio_Sound f_sndStartbeep1;
	int f_option_Sound=1;
	float f_sledbg1;
	int f_onsledchannel=7;
	bb_audio_Sound f_sndSled;
	bb_audio_Sound f_sndStartbeep2;
	boolean f_IsCrashed;
	boolean f_didSave;
	float f_bestScore;
	bb_functions_VirtualFile f_vFile;
	float f_delayLeft;
	float f_delayRight;
	float f_distance;
	/**
	 * Floor for f_sled.f_speed. m_F_LoadSettings replaces this 6 with 7 before any play.
	 */
	float f_SLED_BASE_SPEED=6.0f;
	float f_lastDistance=-1.0f;
	int f_onTrail;
	/**
	 * Highest trail slot in use. It must stay below the 130 slots of f_trailPolys; it is reset to
	 * 120 and never raised above that.
	 */
	int f_TOTAL_TRAILS=120;
	/**
	 * Number of tree placements until m_F_SetTreeRand forces a paired frame (18, which becomes 2
	 * or 3). It starts at 4 and is later re-drawn with Rnd2(6,9).
	 */
	int f_nextOnTree=4;
	int f_onTree;
	int f_i;
	int f_treeCount=10;
	/**
	 * Sizing from f_treeCount works because field initialisers run in declaration order and
	 * f_treeCount is set a line above.
	 */
	bb__cTree f_trees[]=new bb__cTree[f_treeCount];
	int f_lastTree=-1;
	int f_lastTreeY=-1;
	int f_j;
	int f_lastTreeFound=-1;
	/**
	 * Five slots, but m_GS_Loading creates only the first f_sledderCount (1).
	 */
	bb__cSled f_sledders[]=new bb__cSled[5];
	int f_sledderRand;
	/**
	 * Each quad is eight floats: four x,y corners. Slot 0 is a seed the renderer skips, slots
	 * 1..f_TOTAL_TRAILS form a ring, and slots past 120 are never created.
	 */
	bb__TrailPoly f_trailPolys[]=new bb__TrailPoly[130];
	boolean f_mPaused;
	boolean f_skipUpdate;
	int f_option_Music=1;
	float f_mJumpVelocity;
	/**
	 * -1 while the jump offset grows upward (more negative), +1 while it falls back toward 0.
	 */
	float f_mJumpOffsetYDir=-1.0f;
	/**
	 * Target y for the eased 2 px-per-update move in m_GS_Play_UpdateSledPosition while
	 * f_mSledFading is set.
	 */
	float f_newSledY=240.0f;
	bb_audio_Sound f_sndCrash;
	bb_audio_Sound f_sndError;
	int f_onGameOverMsg;
	bb_audio_Sound f_sndPowerup;
	float f_mJumpAmount=1.0f;
	float f_mJumpSpeedUp;
	bb_audio_Sound f_sndJump;
	bb_audio_Sound f_sndSkid;
	float f_sledmulti;
	int f_lastSpeed=4;
	int f_onmsg;
	float f_msgwait;
	int f_freeAppCount;
	int f_option_XmasTheme;
	int f_sledderCount=1;
	bb_graphics_Image f_screenAtlas;
	bb_graphics_Image f_noAdsImage;
	bb_graphics_Image f_gameAtlas;
	bb_graphics_Image f_sledImage[]=new bb_graphics_Image[2];
	bb_graphics_Image f_sleddersImage[]=new bb_graphics_Image[2];
	bb_graphics_Image f_treeImage[]=new bb_graphics_Image[2];
	bb_graphics_Image f_gliderImage[]=new bb_graphics_Image[2];
	bb_graphics_Image f_bigNums[]=new bb_graphics_Image[2];
	bb_graphics_Image f_bestScoreImage[]=new bb_graphics_Image[2];
	bb_graphics_Image f_pauseImage[]=new bb_graphics_Image[2];
	bb_graphics_Image f_startButtonImage[]=new bb_graphics_Image[2];
	bb_graphics_Image f_sledderTail[]=new bb_graphics_Image[2];
	bb_graphics_Image f_pauseScreen;
	bb_graphics_Image f_nothingImage[]=new bb_graphics_Image[2];
	bb_graphics_Image f_gameOverMsg[]=new bb_graphics_Image[2];
	bb_graphics_Image f_FontWhite;
	bb_graphics_Image f_FontShadow;
	bb_graphics_Image f_countDownImage[]=new bb_graphics_Image[5];
	bb_graphics_Image f_titleScreens[]=new bb_graphics_Image[2];
	bb_graphics_Image f_onoffImage[]=new bb_graphics_Image[2];
	bb_graphics_Image f_startingLineImage;
	bb_graphics_Image f_tutorialImage;
	bb_graphics_Image f_tutFlashImage;
	bb_graphics_Image f_loadImage;
	bb_audio_Sound f_sndHitSledder;
	bb_audio_Sound f_sndHitSnowman;
	int f_numblength;
	int f_start_tx=240;
	/**
	 * Digits of the last number passed to m_F_CreateBigNums. Ten slots hold every digit of any
	 * non-negative int.
	 */
	int f_myBigNums[]=new int[10];
	@Override public bb__Game g_new(){
		super.g_new();
		return this;
	}
	/**
	 * Only switches the dispatch key and leaves f_loadState alone, so callers that need a fresh
	 * sub-stage set it themselves, as m_GS_Menu and m_GS_Loading do.
	 */
	public int m_F_SetGameState(int t_which){
		f_gameState=t_which;
		return 0;
	}
	/**
	 * Sets the scale from the 480×800 design size to the device (1 when f_ISFLASH is 1) and seeds
	 * the random generator from the clock. It loads only the loading-screen atlas, so
	 * m_GS_Render_Loading has an image while m_GS_Loading loads everything else.
	 */
	@Override public int m_OnCreate(){
		if((f_ISFLASH)==1){
			bb_.bb__SCALE_RATIO_X=1.0f;
			bb_.bb__SCALE_RATIO_Y=1.0f;
			bb_.bb__SCREEN_SCALE_RATIO_X=1.0f;
			bb_.bb__SCREEN_SCALE_RATIO_Y=1.0f;
		}else{
			// Example: a 720×1200 device gives ratios of 1.5 and 1.5. Touches are divided by these
			// ratios, and drawing is scaled by them in m_OnRender.
			bb_.bb__SCALE_RATIO_X=bb_graphics.bb_graphics_DeviceWidth()/480.0f;
			bb_.bb__SCALE_RATIO_Y=bb_graphics.bb_graphics_DeviceHeight()/800.0f;
			bb_.bb__SCREEN_SCALE_RATIO_X=bb_graphics.bb_graphics_DeviceWidth()/480;
			bb_.bb__SCREEN_SCALE_RATIO_Y=bb_graphics.bb_graphics_DeviceHeight()/800;
		}
		bb_random.bb_random_Seed=rands.newMillisecs();
		bb_app.bb_app_SetUpdateRate(60);
		f_dt=new bb_functions_MyTimer().g_new();
		f_adt=0.0f;
		m_F_SetGameState(0);
		f_loadState=0.0f;
		f_loadingAtlas=bb_graphics.bb_graphics_LoadImage("loadingscreen.png",1,bb_graphics_Image.g_DefaultFlags);
		if((f_ISFLASH)==1){
			f_loadingImage=f_loadingAtlas.m_GrabImage(486,1,482,702,1,1);
		}else{
			f_loadingImage=f_loadingAtlas.m_GrabImage(1,1,482,802,1,1);
		}
		return 0;
	}
	/**
	 * Logic is driven from m_OnRender through m_OnUpdateInRender instead, so it runs once per
	 * drawn frame.
	 */
	@Override public int m_OnUpdate(){
		return 0;
	}
	/**
	 * f_delta takes the timer's return value and f_dtd its f_delta field. f_dtd is what later code
	 * accumulates: the loading waits, the message timer and the sled sprite latches.
	 */
	public int m_F_UpdateTime(){
		f_delta=f_dt.m_UpdateDelta();
		f_dtd=f_dt.f_delta;
		return 0;
	}
	/**
	 * Start screen (f_loadState 0) before each run. Key 27 returns to the menu, and releasing a
	 * touch that hit the start button arms the countdown.
	 */
	public int m_GS_Play_ShowStart(){
		if((bb_input.bb_input_KeyDown(27))!=0){
			if(!f_mKeyTouched){
				m_F_SetGameState(1);
			}
			f_mKeyTouched=true;
		}else{
			f_mKeyTouched=false;
		}
		f_mTouching=false;
		if((bb_input.bb_input_TouchDown(0))!=0){
			f_mTouching=true;
			f_mx=bb_input.bb_input_TouchX(0);
			f_my=bb_input.bb_input_TouchY(0);
			f_mx=f_mx/(bb_.bb__SCALE_RATIO_X);
			f_my=f_my/(bb_.bb__SCALE_RATIO_Y);
			// This box is the 248×84 area centred on (240,265), where m_GS_Render_Play draws the
			// start button.
			if(f_mx>=116.0f && f_mx<=364.0f){
				if(f_my>=223.0f && f_my<=307.0f){
					f_mTouched=1;
				}
			}
		}
		// Setting f_loadState to 1.5 lets m_GS_Play sound the first beep on the next update,
		// before the countdown proper (f_loadState 1) starts.
		if(!f_mTouching && f_mTouched==1){
			f_loadState=1.5f;
			f_countDownScale=0.0f;
			f_countDown=4;
			f_sled.f_y=240.0f;
			f_sled.f_x=240.0f;
			f_sled.f_d=0.0f;
			f_startLineY=300;
			f_mJumping=false;
			f_mGliding=false;
			f_mJumpOffsetY=0.0f;
			f_mJumpCounter=0.0f;
			f_mJumpAlpha=1.0f;
			f_mSledFading=false;
			f_mTouched=0;
		}
		return 0;
	}
	/**
	 * Every effect goes through here so the sound option can silence it. Callers use channel 1 for
	 * effects and channel 2 for the sled sound.
	 */
	public int m_F_PlaySound(bb_audio_Sound t_sndWhich,int t_channel,int t_loopit){
		if((f_option_Sound)==1){
			bb_audio.bb_audio_PlaySound(t_sndWhich,t_channel,t_loopit);
		}
		return 0;
	}
	/**
	 * Each update grows the scale by 0.03, so each digit lasts 34 updates (0.03×34 = 1.02 > 1).
	 * From 4 the counter goes to 3 and 2 with the first beep, then to 1 with the second beep, and
	 * 0 starts the race, resets the counter to 4 and starts the sled sound. The renderer therefore
	 * only ever shows images 4 to 1.
	 */
	public int m_GS_Play_Countdown(){
		f_countDownScale+=0.03f;
		if(f_countDownScale>1.0f){
			f_countDownScale=0.0f;
			f_countDown-=1;
			if(f_countDown==0){
				f_loadState=2.0f;
				f_countDown=4;
				f_sledbg1=bb_app.bb_app_Millisecs();
				f_onsledchannel=1;
				m_F_PlaySound(f_sndSled,2,0);
			}else{
				if(f_countDown==1){
					m_F_PlaySound(f_sndStartbeep2,1,0);
				}else{
					m_F_PlaySound(f_sndStartbeep1,1,0);
				}
			}
		}
		return 0;
	}
	/**
	 * Picks the frame of tree t_which and keeps its x unless a paired frame results. A draw from
	 * Rnd3(18) below 8 becomes 1 and higher values become 0. A 17 becomes 5 unless the previous
	 * tree was 5, so 5 never follows 5. Every f_nextOnTree-th call forces 18, which turns into 2
	 * on the right half or 3 on the left, with a fresh x. f_lastTree keeps the result for the next
	 * call.
	 */
	public int m_F_SetTreeRand(int t_which){
		f_trees[t_which].f_whichFrame=(int)bb_random.bb_random_Rnd3(18.0f);
		f_onTree+=1;
		if(f_onTree==f_nextOnTree){
			f_trees[t_which].f_whichFrame=18;
			f_onTree=0;
			f_nextOnTree=(int)bb_random.bb_random_Rnd2(6.0f,9.0f);
		}
		if(f_trees[t_which].f_whichFrame==18){
			// The first x only decides the side. It is re-drawn with Rnd2(90,210) or
			// Rnd2(270,390), so the partner image drawn 80 px further out, at 10..130 or 350..470,
			// stays inside the 480-wide canvas.
			f_trees[t_which].f_x=bb_random.bb_random_Rnd2(90.0f,390.0f);
			if(f_trees[t_which].f_x<240.0f){
				f_trees[t_which].f_x=bb_random.bb_random_Rnd2(90.0f,210.0f);
				f_trees[t_which].f_whichFrame=3;
			}else{
				f_trees[t_which].f_x=bb_random.bb_random_Rnd2(270.0f,390.0f);
				f_trees[t_which].f_whichFrame=2;
			}
		}else{
			if(f_trees[t_which].f_whichFrame==17 && (f_lastTree)!=5){
				f_trees[t_which].f_whichFrame=5;
			}else{
				if(f_trees[t_which].f_whichFrame>=0 && f_trees[t_which].f_whichFrame<8){
					f_trees[t_which].f_whichFrame=1;
				}else{
					f_trees[t_which].f_whichFrame=0;
				}
			}
		}
		f_lastTree=f_trees[t_which].f_whichFrame;
		return 0;
	}
	/**
	 * Places sledder t_which below the lowest trees, clear of the farthest tree sideways.
	 */
	public int m_F_SetSledders(int t_which){
		f_lastTreeY=-100000;
		// Finds the farthest-down tree. The index then steps back one, wrapping 0 to
		// f_treeCount-1, to take that neighbour's y, and steps forward again so x is judged
		// against the farthest tree itself.
		for(f_j=0;f_j<=f_treeCount-1;f_j=f_j+1){
			if(f_trees[f_j].f_y>f_lastTreeY){
				f_lastTreeY=(int)f_trees[f_j].f_y;
				f_lastTreeFound=f_j;
			}
		}
		if(f_lastTreeFound==0){
			f_lastTreeFound=f_treeCount-1;
		}else{
			f_lastTreeFound-=1;
		}
		f_sledders[t_which].f_y=f_trees[f_lastTreeFound].f_y+bb_random.bb_random_Rnd2(100.0f,200.0f);
		f_sledders[t_which].f_whichSledder=(int)bb_random.bb_random_Rnd3(3.0f);
		f_sledders[t_which].f_yVel=2.0f;
		if(f_lastTreeFound==f_treeCount-1){
			f_lastTreeFound=0;
		}else{
			f_lastTreeFound+=1;
		}
		f_sledders[t_which].f_x=240.0f;
		// When the tree is away from the edges, the side is random; near an edge the sledder goes
		// to the open side. Example: a tree at x 300 puts the sledder in Rnd2(50,240) or
		// Rnd2(360,400).
		if(f_trees[f_lastTreeFound].f_x>80.0f && f_trees[f_lastTreeFound].f_x<400.0f){
			f_sledderRand=(int)bb_random.bb_random_Rnd3(2.0f);
			if(f_sledderRand==0){
				f_sledders[t_which].f_x=bb_random.bb_random_Rnd2(50.0f,f_trees[f_lastTreeFound].f_x-60.0f);
			}else{
				f_sledders[t_which].f_x=bb_random.bb_random_Rnd2(f_trees[f_lastTreeFound].f_x+60.0f,400.0f);
			}
		}else{
			if(f_trees[f_lastTreeFound].f_x<240.0f){
				f_sledders[t_which].f_x=bb_random.bb_random_Rnd2(f_trees[f_lastTreeFound].f_x+60.0f,400.0f);
			}else{
				f_sledders[t_which].f_x=bb_random.bb_random_Rnd2(50.0f,f_trees[f_lastTreeFound].f_x-60.0f);
			}
		}
		return 0;
	}
	/**
	 * Returns every run variable to its start value, lays out the trees afresh and clears the
	 * trail. It leaves f_loadState at 1.5, so a restart from the crash screen goes straight to the
	 * beep and countdown, while m_GS_Menu overwrites it to show the start screen first.
	 */
	public int m_F_ResetGame(){
		f_delayLeft=0.0f;
		f_delayRight=0.0f;
		f_loadState=1.5f;
		f_countDown=4;
		f_IsCrashed=false;
		f_distance=0.0f;
		f_sled.f_speed=f_SLED_BASE_SPEED;
		f_lastDistance=1.0f;
		f_didSave=false;
		f_onTrail=0;
		f_sled.f_d=0.0f;
		f_startLineY=300;
		f_sled.f_x=240.0f;
		f_sled.f_y=240.0f;
		f_sled.f_xVel=0.0f;
		f_mJumping=false;
		f_mGliding=false;
		f_mJumpOffsetY=0.0f;
		f_mJumpCounter=0.0f;
		f_mJumpAlpha=1.0f;
		f_mSledFading=false;
		// Restored before the clearing loop below, which walks only up to f_TOTAL_TRAILS; a value
		// lowered during the last run would otherwise leave higher slots active.
		f_TOTAL_TRAILS=120;
		f_nextOnTree=4;
		f_onTree=0;
		f_onsledchannel=7;
		float t_lastTreeY=1000.0f;
		for(f_i=0;f_i<=f_treeCount-1;f_i=f_i+1){
			f_trees[f_i].f_x=0.0f;
			f_trees[f_i].f_y=0.0f;
		}
		// Each tree sits 160 plus Rnd3(60) below the previous one, the first counting from 1000.
		// Draws of 20 and 40 give y 1180 and 1380. The Rnd3(8) frame is only a start value, since
		// m_F_SetTreeRand overwrites it.
		for(f_i=0;f_i<=f_treeCount-1;f_i=f_i+1){
			if(f_i>0){
				t_lastTreeY=f_trees[f_i-1].f_y;
			}
			f_trees[f_i].f_hit=false;
			f_trees[f_i].f_x=bb_random.bb_random_Rnd2(10.0f,370.0f);
			f_trees[f_i].f_y=160.0f+t_lastTreeY+bb_random.bb_random_Rnd3(60.0f);
			f_trees[f_i].f_whichFrame=(int)bb_random.bb_random_Rnd3(8.0f);
			m_F_SetTreeRand(f_i);
		}
		// Reads the new tree layout, so it must follow the loop above.
		m_F_SetSledders(0);
		for(f_i=0;f_i<=f_TOTAL_TRAILS;f_i=f_i+1){
			f_trailPolys[f_i].f_points[0]=0.0f;
			f_trailPolys[f_i].f_points[1]=0.0f;
			f_trailPolys[f_i].f_points[2]=0.0f;
			f_trailPolys[f_i].f_points[3]=0.0f;
			f_trailPolys[f_i].f_points[4]=0.0f;
			f_trailPolys[f_i].f_points[5]=0.0f;
			f_trailPolys[f_i].f_points[6]=0.0f;
			f_trailPolys[f_i].f_points[7]=0.0f;
			f_trailPolys[f_i].f_IsActive=false;
		}
		f_onTrail=0;
		// Seed quad, 30 px wide around the sled. Later quads chain from it in
		// m_GS_Play_UpdateTrail.
		f_trailPolys[f_onTrail].f_points[0]=f_sled.f_x-15.0f;
		f_trailPolys[f_onTrail].f_points[1]=f_sled.f_y+30.0f;
		f_trailPolys[f_onTrail].f_points[2]=f_sled.f_x-15.0f;
		f_trailPolys[f_onTrail].f_points[3]=f_sled.f_y-15.0f;
		f_trailPolys[f_onTrail].f_points[4]=f_sled.f_x+15.0f;
		f_trailPolys[f_onTrail].f_points[5]=f_sled.f_y-15.0f;
		f_trailPolys[f_onTrail].f_points[6]=f_sled.f_x+15.0f;
		f_trailPolys[f_onTrail].f_points[7]=f_sled.f_y+30.0f;
		f_trailPolys[f_onTrail].f_IsActive=true;
		f_onTrail=1;
		return 0;
	}
	/**
	 * Crash screen. It saves the best score once per run, then maps touches and keys to restart
	 * (code 1), menu (11) or a browser page (25), acting on release.
	 */
	public int m_GS_Play_Crashed(){
		if(!f_didSave){
			// This handler runs on every update while crashed, so f_didSave limits the write to
			// once; m_F_ResetGame clears the flag.
			f_vFile.m_F_SaveVFile("BESTSCORE",String.valueOf(f_bestScore));
			f_didSave=true;
		}
		f_mTouching=false;
		if((bb_input.bb_input_TouchDown(0))!=0){
			f_mTouching=true;
			f_mx=bb_input.bb_input_TouchX(0);
			f_my=bb_input.bb_input_TouchY(0);
			f_mx=f_mx/(bb_.bb__SCALE_RATIO_X);
			f_my=f_my/(bb_.bb__SCALE_RATIO_Y);
			// The restart box covers the start button that m_GS_Render_Play draws at (240,420) on
			// the crash screen.
			if(f_mx>=116.0f && f_mx<=364.0f && f_my>=375.0f && f_my<=465.0f){
				f_mTouched=1;
			}else{
				if(f_mx>=410.0f && f_mx<=480.0f && f_my>=0.0f && f_my<=70.0f){
					f_mTouched=11;
				}else{
					if(f_my>=590.0f && f_my<=640.0f && f_mx>=50.0f && f_mx<=430.0f){
						f_mTouched=25;
					}
				}
			}
		}
		// Key 27 goes to the menu at once rather than on release. Keys 13 and 32 arm a restart,
		// which fires in this same update when no touch is down.
		if((bb_input.bb_input_KeyDown(27))!=0){
			if(!f_mKeyTouched){
				m_F_SetGameState(1);
			}
			f_mKeyTouched=true;
		}else{
			if(bb_input.bb_input_KeyDown(13)!=0 || bb_input.bb_input_KeyDown(32)!=0){
				if(!f_mKeyTouched){
					f_mTouched=1;
				}
				f_mKeyTouched=true;
			}else{
				f_mKeyTouched=false;
			}
		}
		if(!f_mTouching){
			if(f_mTouched==1){
				m_F_ResetGame();
				f_mTouched=0;
			}else{
				if(f_mTouched==11){
					m_F_SetGameState(1);
					f_mTouched=0;
				}else{
					if(f_mTouched==25){
						rands.openBrowser("market://details?id=com.example.snowboardpro");
						f_mTouched=0;
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Skips when music is disabled or MusicState reports 1, so calling it again does not restart a
	 * track that is already playing.
	 */
	public int m_F_StartTheMusic(){
		if(bb_audio.bb_audio_MusicState()!=1 && f_option_Music==1){
			bb_audio.bb_audio_PlayMusic("delayrock3.ogg",1);
		}
		return 0;
	}
	public int m_F_StopTheMusic(){
		bb_audio.bb_audio_StopMusic();
		return 0;
	}
	/**
	 * Turns touches and keys during a race into a code and, once the touch lifts, applies the
	 * pause, menu, option and page codes. Code 12 (a touch below the pause corner, or key 32,
	 * while jumping) is left set for m_GS_Play_Jumping, which runs after this in the same update.
	 */
	public int m_GS_Play_CheckTouch(){
		f_mTouching=false;
		if((bb_input.bb_input_TouchDown(0))!=0){
			f_mTouching=true;
			f_mx=bb_input.bb_input_TouchX(0);
			f_my=bb_input.bb_input_TouchY(0);
			f_mx=f_mx/(bb_.bb__SCALE_RATIO_X);
			f_my=f_my/(bb_.bb__SCALE_RATIO_Y);
			// Boxes 15 and 16 contain (240,288) and (388,288), where the paused panel draws the
			// sound and music on/off marks.
			if(f_mPaused){
				if(f_mx>=35.0f && f_my>=229.0f && f_mx<=151.0f && f_my<=344.0f){
					f_mTouched=17;
				}else{
					if(f_mx>=181.0f && f_my>=229.0f && f_mx<=296.0f && f_my<=344.0f){
						f_mTouched=15;
					}else{
						if(f_mx>=330.0f && f_my>=229.0f && f_mx<=444.0f && f_my<=344.0f){
							f_mTouched=16;
						}else{
							if(f_mx>=181.0f && f_my>=361.0f && f_mx<=297.0f && f_my<=476.0f){
								f_mTouched=11;
							}else{
								if(f_my>=525.0f && f_my<=575.0f){
									if(f_mx>=50.0f && f_mx<=430.0f){
										f_mTouched=25;
									}
								}
							}
						}
					}
				}
			}else{
				// This 70 px corner square holds the pause button drawn at (441,42).
				if(f_mx>=410.0f && f_mx<=480.0f && f_my>=0.0f && f_my<=70.0f){
					f_mTouched=11;
				}else{
					if(f_mx>=0.0f && f_mx<=480.0f && f_my>70.0f && f_my<=800.0f && f_mJumping){
						f_mTouched=12;
					}
				}
			}
		}
		if((bb_input.bb_input_KeyDown(27))!=0){
			if(!f_mKeyTouched){
				f_mTouched=11;
			}
			f_mKeyTouched=true;
		}else{
			if((bb_input.bb_input_KeyDown(32))!=0){
				if(f_mJumping && !f_mKeyTouched){
					f_mTouched=12;
				}
				f_mKeyTouched=true;
			}else{
				// Key 38 is only latched, so while it is held, new presses of 27 and 32 are
				// ignored.
				if((bb_input.bb_input_KeyDown(38))!=0){
					f_mKeyTouched=true;
				}else{
					f_mKeyTouched=false;
				}
			}
		}
		if(!f_mTouching){
			// Pausing stops channels 7 and 8; resuming resets f_sledbg1 and f_onsledchannel.
			if(f_mTouched==11){
				if(f_mPaused){
					f_mPaused=false;
					f_sledbg1=bb_app.bb_app_Millisecs();
					f_onsledchannel=7;
				}else{
					f_mPaused=true;
					bb_audio.bb_audio_StopChannel(7);
					bb_audio.bb_audio_StopChannel(8);
				}
				f_mTouched=0;
			}else{
				if(f_mTouched==24){
					if(!f_skipUpdate){
						f_skipUpdate=true;
					}else{
						f_skipUpdate=false;
					}
					f_mTouched=0;
				}else{
					if(f_mTouched==13){
						f_mTouched=0;
					}else{
						// The pause flag must be cleared here, because m_F_ResetGame does not
						// reset it and the next run would otherwise start paused.
						if(f_mTouched==17){
							m_F_SetGameState(1);
							f_mPaused=false;
							f_mTouched=0;
						}else{
							// Options are written to f_vFile at once so they persist;
							// m_F_LoadSettings reads them back.
							if(f_mTouched==15){
								if((f_option_Sound)==0){
									f_option_Sound=1;
									f_vFile.m_F_SaveVFile("SOUND",String.valueOf(f_option_Sound));
								}else{
									f_option_Sound=0;
									f_vFile.m_F_SaveVFile("SOUND",String.valueOf(f_option_Sound));
								}
								f_mTouched=0;
							}else{
								if(f_mTouched==16){
									if((f_option_Music)==0){
										f_option_Music=1;
										f_vFile.m_F_SaveVFile("MUSIC",String.valueOf(f_option_Music));
										m_F_StartTheMusic();
									}else{
										f_option_Music=0;
										f_vFile.m_F_SaveVFile("MUSIC",String.valueOf(f_option_Music));
										m_F_StopTheMusic();
									}
									f_mTouched=0;
								}else{
									if(f_mTouched==25){
										rands.openBrowser("market://details?id=com.example.snowboardpro");
										f_mTouched=0;
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Steering is the accelerometer x reading times 16, so a reading of 0.5 moves the sled 8 px
	 * per update. During a jump without gliding this is skipped, and m_GS_Play_Jumping holds x
	 * velocity at 0 instead.
	 */
	public int m_GS_Play_UpdateSledVelocity(){
		if(!f_mJumping || f_mGliding){
			f_sled.f_xVel=bb_input.bb_input_AccelX()*16.0f;
		}
		return 0;
	}
	public int m_GS_Play_Jumping(){
		if(f_mJumping){
			if(!f_mGliding){
				f_sled.f_xVel=0.0f;
			}
			// Example: starting at velocity 4, the rise shrinks by a factor of 0.96 each update
			// and drops below 0.2 after about 74 updates, at an offset near -95. The sled then
			// falls with velocity growing by 1.04 per update (1.005 while gliding) until the
			// offset passes 0.
			f_mJumpOffsetY+=f_mJumpVelocity*f_mJumpOffsetYDir;
			if(f_mJumpOffsetYDir<0.0f){
				f_mJumpVelocity*=0.96f;
			}else{
				if(f_mGliding){
					f_mJumpVelocity*=1.005f;
				}else{
					f_mJumpVelocity*=1.04f;
				}
			}
			// Alpha fades with height: 1 on the ground, clamped to 0.1 from 90 px up (1 - 90×0.01
			// = 0.1).
			f_mJumpAlpha=1.0f-bb_math.bb_math_Abs2(f_mJumpOffsetY*0.01f);
			if(f_mJumpAlpha<0.1f){
				f_mJumpAlpha=0.1f;
			}
			if(f_mJumpAlpha>1.0f){
				f_mJumpAlpha=1.0f;
			}
			if(f_mJumpVelocity<0.2f){
				f_mJumpOffsetYDir=1.0f;
			}
			// Landing adds 50 to f_sled.f_d, which m_GS_Play_UpdateSpeed turns into +0.5 speed,
			// within the cap.
			if(f_mJumpOffsetY>0.0f){
				f_mJumpOffsetY=0.0f;
				f_mJumpCounter=0.0f;
				f_mJumping=false;
				f_mJumpAlpha=1.0f;
				f_sled.f_d=f_sled.f_d+50.0f;
				f_mGliding=false;
			}else{
				if(!f_mTouching){
					if(f_mTouched==12){
						// Starting a glide re-launches the sled upward at velocity 1, costs 50 of
						// f_d and eases the sled to y 260. A second code 12 ends the glide and
						// drops the sled at velocity 2.
						if(!f_mGliding){
							f_mGliding=true;
							f_mJumpVelocity=1.0f;
							f_mJumpOffsetYDir=-1.0f;
							f_sled.f_d=f_sled.f_d-50.0f;
							f_mSledFading=true;
							f_newSledY=260.0f;
						}else{
							f_mGliding=false;
							f_mJumpVelocity=2.0f;
							f_mJumpOffsetYDir=1.0f;
						}
						f_mTouched=0;
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Applies x velocity, clamped to 10..470, then moves y. While f_mSledFading is set, y steps 2
	 * px toward f_newSledY and snaps onto it, which ends the move. Otherwise, on the ground, y
	 * drifts 0.5 px per update back into 239..241. Example: a push from 240 to 550 takes 155
	 * updates, and the drift back about 620.
	 */
	public int m_GS_Play_UpdateSledPosition(){
		f_sled.f_x=f_sled.f_x+f_sled.f_xVel;
		if(f_sled.f_x<10.0f){
			f_sled.f_x=10.0f;
		}
		if(f_sled.f_x>470.0f){
			f_sled.f_x=470.0f;
		}
		if(f_mSledFading){
			if(f_sled.f_y>f_newSledY){
				f_sled.f_y=f_sled.f_y-2.0f;
				if(f_sled.f_y<=f_newSledY){
					f_sled.f_y=f_newSledY;
					f_mSledFading=false;
				}
			}else{
				if(f_sled.f_y<f_newSledY){
					f_sled.f_y=f_sled.f_y+2.0f;
					if(f_sled.f_y>=f_newSledY){
						f_sled.f_y=f_newSledY;
						f_mSledFading=false;
					}
				}
			}
		}else{
			if(!f_mJumping){
				if(f_sled.f_y<239.0f){
					f_sled.f_y=f_sled.f_y+0.5f;
				}else{
					if(f_sled.f_y>241.0f){
						f_sled.f_y=f_sled.f_y-0.5f;
					}
				}
			}
		}
		return 0;
	}
	/**
	 * While grounded, writes the next quad of the trail ring. Its lower edge spans 32 px either
	 * side of the sled at y+32, and its upper edge reuses the previous quad's lower corners, so
	 * consecutive quads join. When f_onTrail reaches f_TOTAL_TRAILS, that slot is written and
	 * copied into slot 0 and the index wraps to 1, so the next quad still has a predecessor. Every
	 * active quad's y values (odd indices) then move up by the speed, matching the tree scroll.
	 */
	public int m_GS_Play_UpdateTrail(){
		if(!f_mJumping){
			if(f_onTrail>=f_TOTAL_TRAILS){
				f_trailPolys[f_onTrail].f_points[0]=f_sled.f_x-32.0f;
				f_trailPolys[f_onTrail].f_points[1]=f_sled.f_y+32.0f;
				f_trailPolys[f_onTrail].f_points[2]=f_trailPolys[f_onTrail-1].f_points[0];
				f_trailPolys[f_onTrail].f_points[3]=f_trailPolys[f_onTrail-1].f_points[1];
				f_trailPolys[f_onTrail].f_points[4]=f_trailPolys[f_onTrail-1].f_points[6];
				f_trailPolys[f_onTrail].f_points[5]=f_trailPolys[f_onTrail-1].f_points[7];
				f_trailPolys[f_onTrail].f_points[6]=f_sled.f_x+32.0f;
				f_trailPolys[f_onTrail].f_points[7]=f_sled.f_y+32.0f;
				f_trailPolys[f_onTrail].f_IsActive=true;
				if(f_mSledFading){
					// f_height is the rectangle height m_GS_Render_Play draws for this quad.
					f_trailPolys[f_onTrail].f_height=f_sled.f_speed+2.0f;
				}else{
					f_trailPolys[f_onTrail].f_height=f_sled.f_speed;
				}
				f_trailPolys[0].f_points[0]=f_sled.f_x-32.0f;
				f_trailPolys[0].f_points[1]=f_sled.f_y+32.0f;
				f_trailPolys[0].f_points[2]=f_trailPolys[f_onTrail-1].f_points[0];
				f_trailPolys[0].f_points[3]=f_trailPolys[f_onTrail-1].f_points[1];
				f_trailPolys[0].f_points[4]=f_trailPolys[f_onTrail-1].f_points[6];
				f_trailPolys[0].f_points[5]=f_trailPolys[f_onTrail-1].f_points[7];
				f_trailPolys[0].f_points[6]=f_sled.f_x+32.0f;
				f_trailPolys[0].f_points[7]=f_sled.f_y+32.0f;
				f_trailPolys[0].f_IsActive=true;
				f_onTrail=1;
				if(f_mSledFading){
					f_trailPolys[0].f_height=f_trailPolys[0].f_height+2.0f;
				}
			}
			f_trailPolys[f_onTrail].f_points[0]=f_sled.f_x-32.0f;
			f_trailPolys[f_onTrail].f_points[1]=f_sled.f_y+32.0f;
			f_trailPolys[f_onTrail].f_points[2]=f_trailPolys[f_onTrail-1].f_points[0];
			f_trailPolys[f_onTrail].f_points[3]=f_trailPolys[f_onTrail-1].f_points[1];
			f_trailPolys[f_onTrail].f_points[4]=f_trailPolys[f_onTrail-1].f_points[6];
			f_trailPolys[f_onTrail].f_points[5]=f_trailPolys[f_onTrail-1].f_points[7];
			f_trailPolys[f_onTrail].f_points[6]=f_sled.f_x+32.0f;
			f_trailPolys[f_onTrail].f_points[7]=f_sled.f_y+32.0f;
			f_trailPolys[f_onTrail].f_IsActive=true;
			if(f_mSledFading){
				f_trailPolys[f_onTrail].f_height=f_sled.f_speed+2.0f;
			}else{
				f_trailPolys[f_onTrail].f_height=f_sled.f_speed;
			}
			f_onTrail+=1;
		}
		for(f_i=0;f_i<=f_TOTAL_TRAILS;f_i=f_i+1){
			if(f_trailPolys[f_i].f_IsActive){
				for(f_j=1;f_j<=7;f_j=f_j+2){
					f_trailPolys[f_i].f_points[f_j]=f_trailPolys[f_i].f_points[f_j]-f_sled.f_speed;
				}
			}
		}
		return 0;
	}
	/**
	 * Scrolls the start line and trees, recycles trees far above the screen, and resolves ground
	 * collisions.
	 */
	public int m_GS_Play_UpdateObstacles(){
		// The start line scrolls until it reaches y -30; the renderer already hides it above -20.
		if(f_startLineY>-30){
			f_startLineY=(int)(f_startLineY-f_sled.f_speed);
		}
		for(f_i=0;f_i<=f_treeCount-1;f_i=f_i+1){
			f_trees[f_i].f_y=f_trees[f_i].f_y-f_sled.f_speed;
			// A tree more than 400 px above the top is recycled below the farthest other tree,
			// searching from y 0. With the farthest at 1200, the new y is 1360 plus Rnd3(60).
			if(f_trees[f_i].f_y<-400.0f){
				int t_ftree=0;
				for(int t_j=0;t_j<=f_treeCount-1;t_j=t_j+1){
					if(f_trees[t_j].f_y>=t_ftree){
						if(t_j!=f_i){
							t_ftree=(int)f_trees[t_j].f_y;
						}
					}
				}
				f_trees[f_i].f_y=t_ftree+160+bb_random.bb_random_Rnd3(60.0f);
				f_trees[f_i].f_hit=false;
				// This x stands unless m_F_SetTreeRand picks a paired frame and re-draws it.
				f_trees[f_i].f_x=bb_random.bb_random_Rnd2(30.0f,450.0f);
				m_F_SetTreeRand(f_i);
			}
			// Collisions are tested only on the ground, so a jump passes over everything.
			if(!f_mJumping){
				// Frames 2 and 3 are judged once, when the sled's y lies in the 21 px band from
				// the tree's y down; f_hit prevents a second judgement on later updates. Frame 2
				// needs the sled between x and x+80, and frame 3 between x-80 and x. Example: a
				// frame 2 at x 300 passes a sled at 320 for +1 distance, but a sled at 290 crashes
				// with message 0.
				if(f_sled.f_y<=f_trees[f_i].f_y+20.0f && f_sled.f_y>=f_trees[f_i].f_y){
					if(f_trees[f_i].f_whichFrame==2 || f_trees[f_i].f_whichFrame==3){
						if(!f_trees[f_i].f_hit){
							f_trees[f_i].f_hit=true;
							if(f_trees[f_i].f_whichFrame==2){
								if(f_sled.f_x<f_trees[f_i].f_x || f_sled.f_x>f_trees[f_i].f_x+80.0f){
									m_F_PlaySound(f_sndCrash,1,0);
									f_IsCrashed=true;
									m_F_PlaySound(f_sndError,1,0);
									bb_audio.bb_audio_StopChannel(2);
									f_onGameOverMsg=0;
									// Returning at once leaves the trees after index f_i
									// unscrolled for this update.
									return 0;
								}
							}
							if(f_trees[f_i].f_whichFrame==3){
								if(f_sled.f_x>f_trees[f_i].f_x || f_sled.f_x<f_trees[f_i].f_x-80.0f){
									m_F_PlaySound(f_sndCrash,1,0);
									f_IsCrashed=true;
									m_F_PlaySound(f_sndError,1,0);
									bb_audio.bb_audio_StopChannel(2);
									f_onGameOverMsg=0;
									return 0;
								}
							}
							f_distance+=1.0f;
							m_F_PlaySound(f_sndPowerup,1,0);
							m_F_PlaySound(f_sndSled,2,0);
						}
					}
				}
				// Other frames use a box of ±30 px in x and 20 px in y from the tree, or ±35 and
				// 15 for frame 5. Frame 7 gives +100 once. Frame 4 launches a jump at velocity 4
				// and eases the sled to 550. Frame 5 eases it to 550 once with a skid. Frames 0, 1
				// and 6 end the run with message 1.
				if((f_trees[f_i].f_whichFrame==5 && f_sled.f_x>=f_trees[f_i].f_x-35.0f && f_sled.f_x<=f_trees[f_i].f_x+35.0f && f_sled.f_y<=f_trees[f_i].f_y+15.0f && f_sled.f_y>=f_trees[f_i].f_y) || (f_trees[f_i].f_whichFrame!=5 && f_sled.f_x>=f_trees[f_i].f_x-30.0f && f_sled.f_x<=f_trees[f_i].f_x+30.0f && f_sled.f_y<=f_trees[f_i].f_y+20.0f && f_sled.f_y>=f_trees[f_i].f_y)){
					if(f_trees[f_i].f_whichFrame==7){
						if(!f_trees[f_i].f_hit){
							f_trees[f_i].f_hit=true;
							f_distance+=100.0f;
							m_F_PlaySound(f_sndPowerup,1,0);
							m_F_PlaySound(f_sndSled,2,0);
						}
					}else{
						if(f_trees[f_i].f_whichFrame==4){
							if(!f_mJumping){
								f_mJumping=true;
								f_mJumpOffsetYDir=-1.0f;
								f_mJumpVelocity=4.0f;
								f_mJumpCounter=0.0f;
								f_mJumpOffsetY=0.0f;
								f_mJumpAmount=1.0f;
								f_mJumpSpeedUp=0.0f;
								f_mJumpAlpha=1.0f;
								f_mGliding=false;
								f_mSledFading=true;
								f_newSledY=550.0f;
								m_F_PlaySound(f_sndJump,1,0);
							}
						}else{
							if(f_trees[f_i].f_whichFrame==5){
								if(!f_trees[f_i].f_hit){
									f_trees[f_i].f_hit=true;
									f_mSledFading=true;
									f_newSledY=550.0f;
									m_F_PlaySound(f_sndSkid,1,0);
									m_F_PlaySound(f_sndSled,2,0);
								}
							}else{
								if(f_trees[f_i].f_whichFrame==0 || f_trees[f_i].f_whichFrame==1 || f_trees[f_i].f_whichFrame==6){
									m_F_PlaySound(f_sndCrash,1,0);
									bb_audio.bb_audio_StopChannel(2);
									f_onGameOverMsg=1;
									f_IsCrashed=true;
									return 0;
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * f_d grows by 2.5% of the speed each update, and speed is the base plus f_d/100, kept within
	 * [base, 10]. At base 7, the speed reaches 10 once f_d hits 300. The trail loses 10 slots per
	 * whole multiple of the base beyond the first, with a floor of 40; at speed 10 against base 7
	 * the ratio truncates to 1, so nothing is removed. The best score follows the distance upward.
	 */
	public int m_GS_Play_UpdateSpeed(){
		f_sledmulti=f_sled.f_speed*0.025f;
		f_sled.f_d=f_sled.f_d+f_sledmulti;
		f_lastSpeed=(int)f_sled.f_speed;
		if(f_sled.f_d<0.0f){
			f_sled.f_d=0.0f;
		}
		f_sled.f_speed=f_SLED_BASE_SPEED+f_sled.f_d/100.0f;
		if(f_sled.f_speed>10.0f){
			f_sled.f_speed=10.0f;
		}else{
			if(f_sled.f_speed<f_SLED_BASE_SPEED){
				f_sled.f_speed=f_SLED_BASE_SPEED;
			}
		}
		f_TOTAL_TRAILS-=((int)(f_sled.f_speed/f_SLED_BASE_SPEED)-1)*10;
		if(f_TOTAL_TRAILS<40){
			f_TOTAL_TRAILS=40;
		}
		if((int)(f_distance)>f_bestScore){
			f_bestScore=(int)f_distance;
		}
		return 0;
	}
	/**
	 * Counts f_msgwait down by f_dtd while f_onmsg is set, and clears f_onmsg once the wait goes
	 * negative.
	 */
	public int m_GS_Play_CheckMessages(){
		if(f_onmsg>0){
			f_msgwait-=f_dtd;
			if(f_msgwait<0.0f){
				f_onmsg=0;
			}
		}
		return 0;
	}
	/**
	 * Play-state dispatcher on f_loadState: 0 start screen, 1.5 first beep, 1 countdown, 2 race or
	 * crash screen.
	 */
	public int m_GS_Play(){
		if(f_loadState==0.0f){
			m_GS_Play_ShowStart();
		}else{
			if(f_loadState==1.5f){
				f_loadState=1.0f;
				m_F_PlaySound(f_sndStartbeep1,1,0);
			}else{
				if(f_loadState==1.0f){
					m_GS_Play_Countdown();
				}else{
					if(f_loadState==2.0f){
						if(f_IsCrashed){
							m_GS_Play_Crashed();
						}else{
							f_mTouching=false;
							m_GS_Play_CheckTouch();
							// Order matters here. Input comes first so f_mTouching and code 12 are
							// current for the jump. Velocity is set before the jump step, which
							// may zero it. Position is updated before the trail and obstacles,
							// which read it. Speed comes after the obstacles, so the best score
							// includes points scored in this update.
							if(!f_mPaused){
								m_GS_Play_UpdateSledVelocity();
								m_GS_Play_Jumping();
								m_GS_Play_UpdateSledPosition();
								m_GS_Play_UpdateTrail();
								m_GS_Play_UpdateObstacles();
								m_GS_Play_UpdateSpeed();
								m_GS_Play_CheckMessages();
								// A crash in this update silences channels 7 and 8 and adds one to
								// f_freeAppCount.
								if(f_IsCrashed){
									bb_audio.bb_audio_StopChannel(7);
									bb_audio.bb_audio_StopChannel(8);
									f_freeAppCount+=1;
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Resets the theme index to 0 and the base speed to 7, then reads the sound and music options
	 * with a default of "1".
	 */
	public int m_F_LoadSettings(){
		f_option_XmasTheme=0;
		f_SLED_BASE_SPEED=7.0f;
		// Stored values are parsed as float and then truncated, so "1" and "1.0" both read as 1; a
		// non-numeric value throws NumberFormatException.
		f_option_Sound=(int)Float.parseFloat(f_vFile.m_F_LoadVFile("SOUND","1").trim());
		f_option_Music=(int)Float.parseFloat(f_vFile.m_F_LoadVFile("MUSIC","1").trim());
		return 0;
	}
	/**
	 * Main menu. Key 27 calls bb_std_lang.error, and touches pick a code; on release, play resets
	 * the run and moves to state 7, codes 15 and 16 toggle and save sound or music, and the rest
	 * open pages. Codes 21 and 20 need f_ISFLASH 0 and code 23 needs 1; boxes are tested in order,
	 * so the first match wins.
	 */
	public int m_GS_Menu(){
		if((bb_input.bb_input_KeyDown(27))!=0){
			if(!f_mKeyTouched){
				bb_std_lang.error("");
			}
			f_mKeyTouched=true;
		}else{
			f_mKeyTouched=false;
		}
		f_mTouching=false;
		if((bb_input.bb_input_TouchDown(0))!=0){
			f_mTouching=true;
			f_mx=bb_input.bb_input_TouchX(0);
			f_my=bb_input.bb_input_TouchY(0);
			f_mx=f_mx/(bb_.bb__SCALE_RATIO_X);
			f_my=f_my/(bb_.bb__SCALE_RATIO_Y);
			if(f_mx>=165.0f && f_mx<=315.0f && f_my>=209.0f && f_my<=339.0f){
				f_mTouched=1;
			}else{
				if(f_mx>=110.0f && f_mx<=216.0f && f_my>=370.0f && f_my<=470.0f){
					f_mTouched=15;
				}else{
					if(f_mx>=263.0f && f_mx<=365.0f && f_my>=370.0f && f_my<=470.0f){
						f_mTouched=16;
					}else{
						if(f_mx>=43.0f && f_mx<=101.0f && f_my>=509.0f && f_my<=568.0f){
							f_mTouched=18;
						}else{
							if(f_mx>=110.0f && f_mx<=169.0f && f_my>=509.0f && f_my<=568.0f){
								f_mTouched=19;
							}else{
								if(f_mx>=177.0f && f_mx<=279.0f && f_my>=509.0f && f_my<=568.0f && (f_ISFLASH)==0){
									f_mTouched=21;
								}else{
									if(f_mx>=286.0f && f_mx<=442.0f && f_my>=509.0f && f_my<=568.0f && (f_ISFLASH)==0){
										f_mTouched=20;
									}else{
										if(f_mx>=326.0f && f_mx<=402.0f && f_my>=509.0f && f_my<=568.0f && (f_ISFLASH)==1){
											f_mTouched=23;
										}else{
											if(f_mx>=95.0f && f_my>=580.0f && f_mx<=384.0f && f_my<=616.0f){
												f_mTouched=25;
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		if(!f_mTouching){
			if(f_mTouched==1){
				// f_loadState 0 starts m_GS_PlayLoading from its first stage. That method sets 0
				// again on leaving, so play opens on the start screen rather than at the 1.5 left
				// by m_F_ResetGame.
				m_F_ResetGame();
				f_loadState=0.0f;
				m_F_SetGameState(7);
				f_mTouched=0;
			}else{
				if(f_mTouched==22){
					f_vFile.m_F_EmptyVFile();
					m_F_LoadSettings();
					f_mTouched=0;
				}else{
					if(f_mTouched==14){
						f_mTouched=0;
					}else{
						if(f_mTouched==15){
							if((f_option_Sound)==0){
								f_option_Sound=1;
								f_vFile.m_F_SaveVFile("SOUND",String.valueOf(f_option_Sound));
							}else{
								f_option_Sound=0;
								f_vFile.m_F_SaveVFile("SOUND",String.valueOf(f_option_Sound));
							}
							f_mTouched=0;
						}else{
							if(f_mTouched==16){
								if((f_option_Music)==0){
									f_option_Music=1;
									f_vFile.m_F_SaveVFile("MUSIC",String.valueOf(f_option_Music));
									m_F_StartTheMusic();
								}else{
									f_option_Music=0;
									f_vFile.m_F_SaveVFile("MUSIC",String.valueOf(f_option_Music));
									m_F_StopTheMusic();
								}
								f_mTouched=0;
							}else{
								if(f_mTouched==18){
									rands.openBrowser("http://www.facebook.com/examplestudio");
									f_mTouched=0;
								}else{
									if(f_mTouched==19){
										rands.openBrowser("http://www.twitter.com/examplestudio");
										f_mTouched=0;
									}else{
										if(f_mTouched==23){
											rands.openBrowser("http://play.google.com/store/apps/details?id=com.example.snowboard");
											f_mTouched=0;
										}else{
											if(f_mTouched==21){
												rands.openBrowser("market://details?id=com.example.snowboard");
												f_mTouched=0;
											}else{
												if(f_mTouched==25){
													rands.openBrowser("market://details?id=com.example.snowboardpro");
													f_mTouched=0;
												}else{
													if(f_mTouched==20){
														rands.openBrowser("market://search?q=pub:Example+Studio");
														f_mTouched=0;
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		return 0;
	}
	/**
	 * Startup loader for state 0. Stage 0 only advances, so the loading image is drawn once before
	 * the heavy stage. Stage 1 builds the sled, trees, sledder and trail, loads settings, images,
	 * sounds and the best score, and starts the music. Stage 2 waits until f_adt passes 100, and
	 * stage 3 opens the menu.
	 */
	public int m_GS_Loading(){
		if(f_loadState==0.0f){
			f_loadState=1.0f;
		}else{
			if(f_loadState==1.0f){
				f_vFile=new bb_functions_VirtualFile().g_new();
				f_sled=new bb__cSled().g_new(240.0f,213.0f);
				m_F_LoadSettings();
				// f_lastTreeY serves as scratch here. The first tree goes 100 plus Rnd3(50) below
				// y 1000, and each later tree the same distance below its predecessor.
				f_lastTreeY=1000;
				for(f_i=0;f_i<=f_treeCount-1;f_i=f_i+1){
					if(f_i>0){
						f_lastTreeY=(int)f_trees[f_i-1].f_y;
					}
					f_trees[f_i]=new bb__cTree().g_new(bb_random.bb_random_Rnd2(10.0f,470.0f),f_lastTreeY+100+bb_random.bb_random_Rnd3(50.0f));
					m_F_SetTreeRand(f_i);
				}
				for(f_i=0;f_i<=f_sledderCount-1;f_i=f_i+1){
					f_sledders[f_i]=new bb__cSled().g_new2();
				}
				m_F_SetSledders(0);
				// Creates slots 0..f_TOTAL_TRAILS (121 objects). Since f_TOTAL_TRAILS never rises
				// above 120, the remaining slots are never touched.
				for(f_i=0;f_i<=f_TOTAL_TRAILS;f_i=f_i+1){
					f_trailPolys[f_i]=new bb__TrailPoly().g_new();
				}
				f_onTrail=0;
				f_trailPolys[f_onTrail].f_points[0]=f_sled.f_x-15.0f;
				f_trailPolys[f_onTrail].f_points[1]=f_sled.f_y+30.0f;
				f_trailPolys[f_onTrail].f_points[2]=f_sled.f_x-15.0f;
				f_trailPolys[f_onTrail].f_points[3]=f_sled.f_y-30.0f;
				f_trailPolys[f_onTrail].f_points[4]=f_sled.f_x+15.0f;
				f_trailPolys[f_onTrail].f_points[5]=f_sled.f_y-15.0f;
				f_trailPolys[f_onTrail].f_points[6]=f_sled.f_x+15.0f;
				f_trailPolys[f_onTrail].f_points[7]=f_sled.f_y+30.0f;
				f_trailPolys[f_onTrail].f_IsActive=true;
				f_onTrail=1;
				f_screenAtlas=bb_graphics.bb_graphics_LoadImage("mainscreens.png",1,bb_graphics_Image.g_DefaultFlags);
				f_noAdsImage=f_screenAtlas.m_GrabImage(184,920,278,40,1,1);
				f_gameAtlas=bb_graphics.bb_graphics_LoadImage("screens.png",1,bb_graphics_Image.g_DefaultFlags);
				// Only index 0 of these two-slot image arrays is filled. Drawing indexes them with
				// f_option_XmasTheme, which m_F_LoadSettings has just set to 0.
				f_sledImage[0]=f_gameAtlas.m_GrabImage(1,80,76,76,6,1);
				f_sleddersImage[0]=f_gameAtlas.m_GrabImage(1,1,75,75,5,1);
				f_treeImage[0]=f_gameAtlas.m_GrabImage(100,800,100,200,8,1);
				f_gliderImage[0]=f_gameAtlas.m_GrabImage(600,6,128,52,1,1);
				f_bigNums[0]=f_gameAtlas.m_GrabImage(5,219,54,70,10,1);
				f_bestScoreImage[0]=f_gameAtlas.m_GrabImage(58,165,132,42,1,1);
				f_pauseImage[0]=f_gameAtlas.m_GrabImage(598,92,48,54,2,1);
				f_startButtonImage[0]=f_gameAtlas.m_GrabImage(42,638,248,84,1,1);
				f_sledderTail[0]=f_gameAtlas.m_GrabImage(500,46,66,102,1,1);
				f_pauseScreen=f_gameAtlas.m_GrabImage(598,209,418,366,1,1);
				f_nothingImage[0]=f_gameAtlas.m_GrabImage(497,329,2,2,1,1);
				// Indexed by f_onGameOverMsg: 0 after a failed paired frame, 1 after hitting frame
				// 0, 1 or 6.
				f_gameOverMsg[0]=f_gameAtlas.m_GrabImage(22,342,260,32,1,1);
				f_gameOverMsg[1]=f_gameAtlas.m_GrabImage(22,389,260,32,1,1);
				f_FontWhite=f_loadingAtlas.m_GrabImage(0,976,14,16,66,bb_graphics_Image.g_DefaultFlags);
				f_FontShadow=f_loadingAtlas.m_GrabImage(0,1004,14,16,66,bb_graphics_Image.g_DefaultFlags);
				bb_graphics.bb_graphics_SetFont(f_FontWhite,32);
				// Slots 4 to 1 are the only values m_GS_Render_Play can show; slot 0 stays empty.
				f_countDownImage[4]=f_gameAtlas.m_GrabImage(378,636,94,132,1,1);
				f_countDownImage[3]=f_gameAtlas.m_GrabImage(476,636,94,132,1,1);
				f_countDownImage[2]=f_gameAtlas.m_GrabImage(569,636,94,132,1,1);
				f_countDownImage[1]=f_gameAtlas.m_GrabImage(684,636,288,132,1,1);
				if((f_ISFLASH)==1){
					f_titleScreens[0]=f_screenAtlas.m_GrabImage(486,1,482,724,1,bb_graphics_Image.g_DefaultFlags);
				}else{
					f_titleScreens[0]=f_screenAtlas.m_GrabImage(1,1,482,724,1,bb_graphics_Image.g_DefaultFlags);
				}
				f_onoffImage[0]=f_screenAtlas.m_GrabImage(26,935,38,26,1,1);
				f_onoffImage[1]=f_screenAtlas.m_GrabImage(65,935,38,26,1,1);
				f_startingLineImage=f_screenAtlas.m_GrabImage(1,733,482,14,1,1);
				f_tutorialImage=f_screenAtlas.m_GrabImage(486,725,480,290,1,1);
				f_tutFlashImage=f_screenAtlas.m_GrabImage(164,898,154,86,2,1);
				f_loadImage=f_screenAtlas.m_GrabImage(267,792,196,76,1,1);
				f_freeAppCount=0;
				f_sndCrash=bb_audio.bb_audio_LoadSound("crash.wav");
				f_sndHitSledder=bb_audio.bb_audio_LoadSound("hitsledder.wav");
				f_sndHitSnowman=bb_audio.bb_audio_LoadSound("hitsnowman.wav");
				f_sndJump=bb_audio.bb_audio_LoadSound("jump.wav");
				f_sndPowerup=bb_audio.bb_audio_LoadSound("powerup1.wav");
				f_sndSkid=bb_audio.bb_audio_LoadSound("skid.wav");
				f_sndStartbeep1=bb_audio.bb_audio_LoadSound("startbeep1b.wav");
				f_sndStartbeep2=bb_audio.bb_audio_LoadSound("startbeep2b.wav");
				f_sndSled=bb_audio.bb_audio_LoadSound("sledsound.ogg");
				f_sndError=bb_audio.bb_audio_LoadSound("error.wav");
				m_F_StartTheMusic();
				// Read as float text and truncated, like the settings; m_GS_Play_Crashed writes it
				// back.
				f_bestScore=(int)Float.parseFloat(f_vFile.m_F_LoadVFile("BESTSCORE","0").trim());
				f_loadState=2.0f;
				f_countDown=3;
				// Returning here keeps stage 2 from starting in the same update.
				return 0;
			}
			if(f_loadState==2.0f){
				f_adt+=f_dtd;
				// f_adt is cleared on leaving, so m_GS_PlayLoading starts its own wait from 0.
				if(f_adt>100.0f){
					f_loadState=3.0f;
					f_adt=0.0f;
				}
			}else{
				if(f_loadState==3.0f){
					m_F_SetGameState(1);
					f_loadState=0.0f;
				}
			}
		}
		return 0;
	}
	/**
	 * Wait between the menu and play. Stage 0 advances, stage 1 adds f_dtd until the total passes
	 * 100, and the next update resets f_loadState to 0 and enters state 2, where 0 means the start
	 * screen.
	 */
	public int m_GS_PlayLoading(){
		if(f_loadState==0.0f){
			f_loadState=1.0f;
		}else{
			if(f_loadState==1.0f){
				f_adt+=f_dtd;
				if(f_adt>100.0f){
					f_loadState=3.0f;
					f_adt=0.0f;
				}
			}else{
				f_loadState=0.0f;
				m_F_SetGameState(2);
			}
		}
		return 0;
	}
	/**
	 * Advances the timer and runs the handler for f_gameState; states without a handler do
	 * nothing.
	 */
	public int m_OnUpdateInRender(){
		m_F_UpdateTime();
		if(f_gameState==2){
			m_GS_Play();
		}else{
			if(f_gameState==1){
				m_GS_Menu();
			}else{
				if(f_gameState==0){
					m_GS_Loading();
				}else{
					if(f_gameState==7){
						m_GS_PlayLoading();
					}
				}
			}
		}
		return 0;
	}
	public int m_F_CreateBigNums(float t_whichnum){
		f_numblength=String.valueOf((int)t_whichnum).length();
		// Digit cells are 54 px wide, and the first x centres the number on 240. Example: 123 has
		// 3 digits, so x starts at (480 - 108)/2 = 186, with digits at 186, 240 and 294. A minus
		// sign would not parse as a digit, so only non-negative values work.
		f_start_tx=(int)((480.0f-(f_numblength-1)*54)/2.0f);
		for(f_i=0;f_i<=f_numblength-1;f_i=f_i+1){
			f_myBigNums[f_i]=Integer.parseInt(String.valueOf(String.valueOf((int)t_whichnum).charAt(f_i)).trim());
		}
		return 0;
	}
	/**
	 * Start screen at f_loadState 0, scaled countdown digit at 1, then the world, the sled and the
	 * HUD, or the crash overlay or pause panel instead.
	 */
	public int m_GS_Render_Play(){
		if(f_loadState==0.0f){
			bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
			bb_graphics.bb_graphics_DrawRect(0.0f,0.0f,480.0f,800.0f);
			bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
			m_F_CreateBigNums(f_bestScore);
			bb_graphics.bb_graphics_DrawImage2(f_bestScoreImage[f_option_XmasTheme],240.0f,60.0f,0.0f,1.0f,1.0f,0);
			for(f_i=0;f_i<=f_numblength-1;f_i=f_i+1){
				bb_graphics.bb_graphics_DrawImage2(f_bigNums[f_option_XmasTheme],f_start_tx+f_i*54,140.0f,0.0f,1.0f,1.0f,f_myBigNums[f_i]);
			}
			bb_graphics.bb_graphics_DrawImage2(f_startButtonImage[f_option_XmasTheme],240.0f,265.0f,0.0f,1.0f,1.0f,0);
			bb_graphics.bb_graphics_DrawImage2(f_tutorialImage,240.0f,500.0f,0.0f,1.0f,1.0f,0);
		}else{
			// f_countDownScale is 0 on the first update of each digit, so nothing is drawn then.
			if(f_loadState==1.0f && f_countDownScale>0.0f){
				bb_graphics.bb_graphics_DrawImage2(f_countDownImage[f_countDown],240.0f,435.0f,0.0f,f_countDownScale,f_countDownScale,0);
			}
		}
		if(f_loadState>0.0f){
			if(!f_mPaused){
				bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
				if(f_loadState>0.0f){
					bb_graphics.bb_graphics_SetColor(223.0f,248.0f,255.0f);
					// Slot 0 is skipped. A quad whose first two corner y values have scrolled to
					// -15 or less is marked inactive here, which also stops m_GS_Play_UpdateTrail
					// from scrolling it. The rectangle starts 20 px right of the left corner: with
					// corners at sled x ±32, it spans sled x -12 to +8.
					for(f_i=1;f_i<=f_TOTAL_TRAILS;f_i=f_i+1){
						if(f_trailPolys[f_i].f_IsActive && f_trailPolys[f_i].f_points[1]>-15.0f && f_trailPolys[f_i].f_points[3]>-15.0f){
							bb_graphics.bb_graphics_DrawRect(f_trailPolys[f_i].f_points[0]+20.0f,f_trailPolys[f_i].f_points[1]-10.0f,20.0f,f_trailPolys[f_i].f_height);
						}else{
							f_trailPolys[f_i].f_IsActive=false;
						}
					}
					bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
				}
				if(f_startLineY>-20 && f_loadState>0.0f){
					bb_graphics.bb_graphics_DrawImage2(f_startingLineImage,240.0f,f_startLineY,0.0f,1.0f,1.0f,0);
				}
				for(f_i=0;f_i<=f_treeCount-1;f_i=f_i+1){
					// Trees more than 70 px above the sled, frames 4 and 5, and every tree during
					// a jump are drawn before the sled so it covers them; the rest are drawn after
					// it, further down.
					if(f_trees[f_i].f_y+70.0f<f_sled.f_y || f_trees[f_i].f_whichFrame==4 || f_trees[f_i].f_whichFrame==5 || f_mJumping){
						if(f_trees[f_i].f_whichFrame==2){
							bb_graphics.bb_graphics_DrawImage2(f_treeImage[f_option_XmasTheme],f_trees[f_i].f_x+80.0f,f_trees[f_i].f_y,0.0f,1.0f,1.0f,3);
						}else{
							if(f_trees[f_i].f_whichFrame==3){
								bb_graphics.bb_graphics_DrawImage2(f_treeImage[f_option_XmasTheme],f_trees[f_i].f_x-80.0f,f_trees[f_i].f_y,0.0f,1.0f,1.0f,2);
							}
						}
						bb_graphics.bb_graphics_DrawImage2(f_treeImage[f_option_XmasTheme],f_trees[f_i].f_x,f_trees[f_i].f_y,0.0f,1.0f,1.0f,f_trees[f_i].f_whichFrame);
					}
				}
				if(f_IsCrashed){
					bb_graphics.bb_graphics_DrawImage2(f_sledImage[f_option_XmasTheme],f_sled.f_x,f_sled.f_y+f_mJumpOffsetY,0.0f,1.0f,1.0f,2);
				}else{
					// Sprite 3 is used while xVel is below -2, sprite 4 while it is above 2, and
					// sprite 0 otherwise; the second comparison in each test is implied by the
					// first. f_delayLeft and f_delayRight hold a turn sprite until they add up to
					// 10 of f_dtd.
					if((f_sled.f_xVel<-2.0f && f_sled.f_xVel<=2.0f) || f_delayLeft>0.0f){
						bb_graphics.bb_graphics_DrawImage2(f_sledImage[f_option_XmasTheme],f_sled.f_x,f_sled.f_y+f_mJumpOffsetY,0.0f,1.0f,1.0f,3);
						f_delayRight=0.0f;
						f_delayLeft+=f_dtd;
						if(f_delayLeft>=10.0f){
							f_delayLeft=0.0f;
						}
					}else{
						if((f_sled.f_xVel>2.0f && f_sled.f_xVel>=-2.0f) || f_delayRight>0.0f){
							bb_graphics.bb_graphics_DrawImage2(f_sledImage[f_option_XmasTheme],f_sled.f_x,f_sled.f_y+f_mJumpOffsetY,0.0f,1.0f,1.0f,4);
							f_delayLeft=0.0f;
							f_delayRight+=f_dtd;
							if(f_delayRight>=10.0f){
								f_delayRight=0.0f;
							}
						}else{
							bb_graphics.bb_graphics_DrawImage2(f_sledImage[f_option_XmasTheme],f_sled.f_x,f_sled.f_y+f_mJumpOffsetY,0.0f,1.0f,1.0f,0);
							f_delayRight=0.0f;
							f_delayLeft=0.0f;
						}
					}
				}
				if(!f_mJumping){
					for(f_i=0;f_i<=f_treeCount-1;f_i=f_i+1){
						if(f_trees[f_i].f_whichFrame==2){
							bb_graphics.bb_graphics_DrawImage2(f_treeImage[f_option_XmasTheme],f_trees[f_i].f_x+80.0f,f_trees[f_i].f_y,0.0f,1.0f,1.0f,3);
						}else{
							if(f_trees[f_i].f_whichFrame==3){
								bb_graphics.bb_graphics_DrawImage2(f_treeImage[f_option_XmasTheme],f_trees[f_i].f_x-80.0f,f_trees[f_i].f_y,0.0f,1.0f,1.0f,2);
							}
						}
						if(f_trees[f_i].f_y+70.0f>=f_sled.f_y && f_trees[f_i].f_whichFrame!=4 && f_trees[f_i].f_whichFrame!=5){
							bb_graphics.bb_graphics_DrawImage2(f_treeImage[f_option_XmasTheme],f_trees[f_i].f_x,f_trees[f_i].f_y,0.0f,1.0f,1.0f,f_trees[f_i].f_whichFrame);
						}
					}
				}
				// Crash overlay: a 70% white veil, the run distance at the top, the best score
				// below it, the restart button, the corner image that m_GS_Play_Crashed maps to
				// the menu, and the message chosen by f_onGameOverMsg. Returning here skips the
				// HUD.
				if(f_IsCrashed){
					bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
					bb_graphics.bb_graphics_SetAlpha(0.7f);
					bb_graphics.bb_graphics_DrawRect(0.0f,0.0f,480.0f,800.0f);
					bb_graphics.bb_graphics_SetAlpha(1.0f);
					bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
					m_F_CreateBigNums(f_distance);
					for(f_i=0;f_i<=f_numblength-1;f_i=f_i+1){
						bb_graphics.bb_graphics_DrawImage2(f_bigNums[f_option_XmasTheme],f_start_tx+f_i*54,48.0f,0.0f,1.0f,1.0f,f_myBigNums[f_i]);
					}
					m_F_CreateBigNums(f_bestScore);
					bb_graphics.bb_graphics_DrawImage2(f_bestScoreImage[f_option_XmasTheme],240.0f,195.0f,0.0f,1.0f,1.0f,0);
					for(f_i=0;f_i<=f_numblength-1;f_i=f_i+1){
						bb_graphics.bb_graphics_DrawImage2(f_bigNums[f_option_XmasTheme],f_start_tx+f_i*54,285.0f,0.0f,1.0f,1.0f,f_myBigNums[f_i]);
					}
					bb_graphics.bb_graphics_DrawImage2(f_startButtonImage[f_option_XmasTheme],240.0f,420.0f,0.0f,1.0f,1.0f,0);
					bb_graphics.bb_graphics_DrawImage2(f_pauseImage[f_option_XmasTheme],441.0f,42.0f,0.0f,1.0f,1.0f,1);
					bb_graphics.bb_graphics_DrawImage2(f_gameOverMsg[f_onGameOverMsg],240.0f,535.0f,0.0f,1.0f,1.0f,0);
					bb_graphics.bb_graphics_DrawImage2(f_noAdsImage,240.0f,615.0f,0.0f,1.0f,1.0f,0);
					return 0;
				}
				m_F_CreateBigNums(f_distance);
				for(f_i=0;f_i<=f_numblength-1;f_i=f_i+1){
					bb_graphics.bb_graphics_DrawImage2(f_bigNums[f_option_XmasTheme],f_start_tx+f_i*54,48.0f,0.0f,1.0f,1.0f,f_myBigNums[f_i]);
				}
				// The pause button appears only once racing (f_loadState 2); during the countdown
				// f_loadState is 1 and the button is hidden.
				if(f_loadState>1.0f){
					bb_graphics.bb_graphics_DrawImage2(f_pauseImage[f_option_XmasTheme],441.0f,42.0f,0.0f,1.0f,1.0f,0);
				}
				return 0;
			}else{
				// Pause panel, with the best score and on/off marks at the points matching the
				// sound and music boxes of m_GS_Play_CheckTouch.
				bb_graphics.bb_graphics_SetColor(255.0f,255.0f,255.0f);
				m_F_CreateBigNums(f_bestScore);
				bb_graphics.bb_graphics_DrawImage2(f_bestScoreImage[f_option_XmasTheme],240.0f,50.0f,0.0f,1.0f,1.0f,0);
				for(f_i=0;f_i<=f_numblength-1;f_i=f_i+1){
					bb_graphics.bb_graphics_DrawImage2(f_bigNums[f_option_XmasTheme],f_start_tx+f_i*54,130.0f,0.0f,1.0f,1.0f,f_myBigNums[f_i]);
				}
				bb_graphics.bb_graphics_DrawImage2(f_pauseScreen,240.0f,300.0f,0.0f,1.0f,1.0f,0);
				if((f_option_Sound)==1){
					bb_graphics.bb_graphics_DrawImage2(f_onoffImage[0],240.0f,288.0f,0.0f,1.0f,1.0f,0);
				}else{
					bb_graphics.bb_graphics_DrawImage2(f_onoffImage[1],240.0f,288.0f,0.0f,1.0f,1.0f,0);
				}
				if((f_option_Music)==1){
					bb_graphics.bb_graphics_DrawImage2(f_onoffImage[0],388.0f,288.0f,0.0f,1.0f,1.0f,0);
				}else{
					bb_graphics.bb_graphics_DrawImage2(f_onoffImage[1],388.0f,288.0f,0.0f,1.0f,1.0f,0);
				}
				bb_graphics.bb_graphics_DrawImage2(f_noAdsImage,240.0f,550.0f,0.0f,1.0f,1.0f,0);
				return 0;
			}
		}
		return 0;
	}
	/**
	 * Static menu: title art, sample sled and tree frames, the base speed as text, and on/off
	 * marks at (165,415) and (313,415), inside the sound and music boxes of m_GS_Menu.
	 */
	public int m_GS_Render_Menu(){
		bb_graphics.bb_graphics_Cls(255.0f,255.0f,255.0f);
		bb_graphics.bb_graphics_DrawImage2(f_titleScreens[0],0.0f,0.0f,0.0f,1.0f,1.0f,0);
		bb_graphics.bb_graphics_DrawImage2(f_sledImage[0],450.0f,340.0f,0.0f,1.0f,1.0f,3);
		bb_graphics.bb_graphics_DrawImage2(f_treeImage[0],415.0f,290.0f,0.0f,1.0f,1.0f,0);
		bb_graphics.bb_graphics_DrawImage2(f_treeImage[0],62.0f,290.0f,0.0f,1.0f,1.0f,1);
		bb_graphics.bb_graphics_DrawImage2(f_treeImage[0],140.0f,290.0f,0.0f,1.0f,1.0f,2);
		bb_graphics.bb_graphics_DrawImage2(f_treeImage[0],335.0f,290.0f,0.0f,1.0f,1.0f,3);
		bb_graphics.bb_graphics_DrawText(String.valueOf((int)f_SLED_BASE_SPEED),91.0f,415.0f,0.5f,0.5f,4.0f);
		if((f_option_Sound)==1){
			bb_graphics.bb_graphics_DrawImage2(f_onoffImage[0],165.0f,415.0f,0.0f,1.0f,1.0f,0);
		}else{
			bb_graphics.bb_graphics_DrawImage2(f_onoffImage[1],165.0f,415.0f,0.0f,1.0f,1.0f,0);
		}
		if((f_option_Music)==1){
			bb_graphics.bb_graphics_DrawImage2(f_onoffImage[0],313.0f,415.0f,0.0f,1.0f,1.0f,0);
		}else{
			bb_graphics.bb_graphics_DrawImage2(f_onoffImage[1],313.0f,415.0f,0.0f,1.0f,1.0f,0);
		}
		bb_graphics.bb_graphics_DrawImage2(f_noAdsImage,240.0f,598.0f,0.0f,1.0f,1.0f,0);
		return 0;
	}
	public int m_GS_Render_Loading(){
		bb_graphics.bb_graphics_Cls(255.0f,255.0f,255.0f);
		bb_graphics.bb_graphics_DrawImage2(f_loadingImage,240.0f,400.0f,0.0f,1.0f,1.0f,0);
		return 0;
	}
	public int m_GS_Render_PlayLoading(){
		bb_graphics.bb_graphics_DrawImage2(f_loadImage,240.0f,400.0f,0.0f,1.0f,1.0f,0);
		return 0;
	}
	/**
	 * Runs the update first, then scales all drawing from the 480×800 design space to the device
	 * unless f_ISFLASH is 1. The push and pop keep the scale from compounding across frames.
	 */
	@Override public int m_OnRender(){
		m_OnUpdateInRender();
		if((f_ISFLASH)!=1){
			bb_graphics.bb_graphics_PushMatrix();
			bb_graphics.bb_graphics_Scale(bb_.bb__SCALE_RATIO_X,bb_.bb__SCALE_RATIO_Y);
		}
		bb_graphics.bb_graphics_Cls(255.0f,255.0f,255.0f);
		if(f_gameState==2){
			m_GS_Render_Play();
		}else{
			if(f_gameState==1){
				m_GS_Render_Menu();
			}else{
				if(f_gameState==0){
					m_GS_Render_Loading();
				}else{
					if(f_gameState==7){
						m_GS_Render_PlayLoading();
					}
				}
			}
		}
		if((f_ISFLASH)!=1){
			bb_graphics.bb_graphics_PopMatrix();
		}
		return 0;
	}
	@Override public int m_OnResume(){
		return 0;
	}
	/**
	 * Suspending mid-race pauses the game and stops channels 7 and 8, so play resumes on the pause
	 * panel; m_OnResume changes nothing.
	 */
	@Override public int m_OnSuspend(){
		if(f_gameState==2){
			if(f_loadState==2.0f){
				if(!f_IsCrashed){
					bb_audio.bb_audio_StopChannel(7);
					bb_audio.bb_audio_StopChannel(8);
					f_mPaused=true;
				}
			}
		}
		return 0;
	}
}
