/*
 * Drives the game frame by frame through the stub input, audio and state. Helper methods walk it
 * from start to the menu, the start screen and a run. The tests then check game fields, the
 * console lines that the audio stub prints, and the saved state text. The stubs keep their state
 * in statics that outlive a test, so each test begins from cleared input, music and saved state,
 * with the console captured. A few tests build bb__Game without starting it, to check single rules
 * on fixed inputs.
 */
package com.lansalia.snowboard;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Each screen and control is played through bb__Game as the host runs it: bbMain, m_OnCreate, then frames. */
public class GameTest{
	bb__Game game;
	/**
	 * Captures everything printed, so that audio stub lines and rands failure messages can be
	 * searched.
	 */
	ByteArrayOutputStream out=new ByteArrayOutputStream();
	PrintStream console=System.out;

	@Before public void clearInputAndState(){
		// Input, music state and saved state are static and would otherwise carry over from the
		// previous test. The state must also be empty before start() loads the best score and the
		// options.
		bb_input.bb_input__keys=new boolean[256];
		bb_input.bb_input__touchDown=false;
		bb_audio.bb_audio__musicState=0;
		bb_app.bb_app_SaveState("");
		System.setOut(new PrintStream(out,true));
	}

	@After public void restoreConsole(){
		System.setOut(console);
	}

	/**
	 * Follows the host's order: bbMain builds the game, which must be the app left in bb_app__app,
	 * and then m_OnCreate runs once before any frame.
	 */
	void start(){
		bb_.bbMain();
		game=(bb__Game)bb_app.bb_app__app;
		game.m_OnCreate();
	}

	void frame(){
		// Update and then render, the same order as one host tick.
		game.m_OnUpdate();
		game.m_OnRender();
	}

	void frames(int count){
		for(int i=0;i<count;i++){
			frame();
		}
	}

	void until(BooleanSupplier reached){
		// The limit is wall-clock time rather than a frame count, so a state that is never reached
		// fails the test instead of hanging it.
		long end=System.currentTimeMillis()+10000;
		while(!reached.getAsBoolean()){
			assertTrue("state not reached in time",System.currentTimeMillis()<end);
			frame();
		}
	}

	/**
	 * The touch is held for one frame and released on the next, matching how the host delivers a
	 * click that is shorter than a frame.
	 */
	void tap(float x,float y){
		bb_input.bb_input__touchX=x;
		bb_input.bb_input__touchY=y;
		bb_input.bb_input__touchDown=true;
		frame();
		bb_input.bb_input__touchDown=false;
		frame();
	}

	void press(int key){
		bb_input.bb_input__keys[key]=true;
		frame();
		bb_input.bb_input__keys[key]=false;
		frame();
	}

	void toMenu(){
		start();
		// State 1 is the menu; state 0 is shown while loading.
		until(()->game.f_gameState==1);
	}

	void toStartScreen(){
		// 240,270 is the menu's start button. State 7 comes between the menu and the start screen
		// (state 2).
		tap(240,270);
		until(()->game.f_gameState==2);
	}

	void toRun(){
		toMenu();
		runFromMenu();
	}

	void runFromMenu(){
		toStartScreen();
		// The tap starts a countdown at load state 1.5; load state 2.0 means the sled is running.
		tap(240,265);
		until(()->game.f_loadState==2.0f);
	}

	/** Runs on once the countdown ends, into a tree just below the sled. */
	void crashIntoTree(){
		until(()->game.f_loadState==2.0f);
		// A frame 0 object straight below the sled at x 240 is the tree that these tests expect to
		// crash into.
		place(0,240);
		until(()->game.f_IsCrashed);
	}

	/** Moves every object far down the course, and tree 0 just below the sled as the given frame. */
	void place(int whichFrame,float x){
		// Frame 0 at y 5000 puts every other object out of reach, so only tree 0 can meet the sled
		// in the next few frames.
		for(bb__cTree tree:game.f_trees){
			tree.f_y=5000;
			tree.f_whichFrame=0;
			tree.f_hit=false;
		}
		game.f_trees[0].f_whichFrame=whichFrame;
		game.f_trees[0].f_x=x;
		game.f_trees[0].f_y=game.f_sled.f_y+30;
	}

	@Test public void startShowsLoadingThenMenuWithSavedBestScore(){
		// Saved before start so the game reads it while loading. Sound and music have no saved
		// value, so they default to on.
		bb_app.bb_app_SaveState("BESTSCORE=42.0\n");
		start();
		frame();
		assertEquals(0,game.f_gameState);
		until(()->game.f_gameState==1);
		assertEquals(42.0f,game.f_bestScore,0);
		assertEquals(1,game.f_option_Sound);
		assertEquals(1,game.f_option_Music);
		assertTrue(out.toString().contains("PlayMusic delayrock3.ogg"));
	}

	@Test public void menuStartLeadsThroughLoadToStartScreen(){
		toMenu();
		tap(240,270);
		// The tap goes straight to state 7, which then gives way to the start screen at load state
		// 0.
		assertEquals(7,game.f_gameState);
		until(()->game.f_gameState!=7);
		assertEquals(2,game.f_gameState);
		assertEquals(0.0f,game.f_loadState,0);
	}

	@Test public void startScreenCountsDownToRunAndEscGoesToMenu(){
		toMenu();
		toStartScreen();
		// Esc (27) leaves the start screen for the menu.
		press(27);
		assertEquals(1,game.f_gameState);
		toStartScreen();
		tap(240,265);
		assertEquals(1.5f,game.f_loadState,0);
		until(()->game.f_loadState==2.0f);
		String sounds=out.toString();
		// The first beep must print before the second, so the countdown sounds come in order.
		assertTrue(sounds.indexOf("startbeep1b")<sounds.indexOf("startbeep2b"));
		assertTrue(sounds.contains("PlaySound sledsound.ogg on channel 2"));
	}

	@Test public void runSteersScoresGatesSkidsAndCrashesOnMissedGate(){
		toRun();
		place(0,-1000);
		// Right (39) tilts the sled right. Forty frames reach the right bound, where x stops at
		// 470, and seventy frames of Left (37) reach the left bound at 10.
		bb_input.bb_input__keys[39]=true;
		frames(40);
		assertEquals(470.0f,game.f_sled.f_x,0);
		bb_input.bb_input__keys[39]=false;
		bb_input.bb_input__keys[37]=true;
		frames(70);
		assertEquals(10.0f,game.f_sled.f_x,0);
		bb_input.bb_input__keys[37]=false;
		game.f_sled.f_x=240;
		// With the sled back at 240, a frame 2 post at 200 is passed. The test expects this to add
		// 1 to the distance without a crash.
		place(2,200);
		frames(10);
		assertEquals(1.0f,game.f_distance,0);
		assertFalse(game.f_IsCrashed);
		// A frame 5 object at the sled's x sets the skid target to y 550 and carries the sled down
		// past 250.
		place(5,240);
		frames(20);
		assertEquals(550.0f,game.f_newSledY,0);
		assertTrue(game.f_sled.f_y>250);
		game.f_sled.f_y=240;
		game.f_mSledFading=false;
		// A frame 3 post at 200 marks a gate from x-80 to x, that is 120 to 200, so the sled at
		// 240 misses it. The expected game-over message is 0, where a tree gives 1.
		place(3,200);
		frames(10);
		assertTrue(game.f_IsCrashed);
		assertEquals(0,game.f_onGameOverMsg);
	}

	@Test public void crashScreenSavesBestScoreOnceAndRetriesOrLeaves(){
		toRun();
		// Distance 3 becomes the best score, which is written when the crash screen appears.
		game.f_distance=3;
		place(1,240);
		frames(10);
		assertTrue(game.f_IsCrashed);
		assertEquals(1,game.f_onGameOverMsg);
		assertEquals("BESTSCORE=3.0\n",bb_app.bb_app_LoadState());
		// The state is emptied and must stay empty over more frames, so the score is saved once
		// per crash, not on every frame.
		bb_app.bb_app_SaveState("");
		frames(5);
		assertEquals("",bb_app.bb_app_LoadState());
		// Enter (13) retries from load state 1.0. A tap at 240,420 retries through the countdown
		// at 1.5. A tap at 441,42 and Esc both go to the menu.
		press(13);
		assertFalse(game.f_IsCrashed);
		assertEquals(1.0f,game.f_loadState,0);
		crashIntoTree();
		tap(240,420);
		assertEquals(1.5f,game.f_loadState,0);
		crashIntoTree();
		tap(441,42);
		assertEquals(1,game.f_gameState);
		runFromMenu();
		crashIntoTree();
		press(27);
		assertEquals(1,game.f_gameState);
	}

	@Test public void pauseStopsTheRunAndItsTogglesAreSaved(){
		toRun();
		// 441,42 pauses a run, and pausing prints StopChannel 7.
		tap(441,42);
		assertTrue(game.f_mPaused);
		assertTrue(out.toString().contains("StopChannel 7"));
		// Tree positions must not change while the game is paused.
		float treeY=game.f_trees[0].f_y;
		frames(10);
		assertEquals(treeY,game.f_trees[0].f_y,0);
		// 240,288 and 388,288 turn sound and music off. The whole saved state is just these two
		// pairs, so nothing else was saved during the run.
		tap(240,288);
		tap(388,288);
		assertEquals("SOUND=0\nMUSIC=0\n",bb_app.bb_app_LoadState());
		assertEquals(0,bb_audio.bb_audio_MusicState());
		// 240,420 resumes, and one frame later the trees have moved up again.
		tap(240,420);
		assertFalse(game.f_mPaused);
		frame();
		assertTrue(game.f_trees[0].f_y<treeY);
		// Esc pauses as well. A tap at 90,290 then leaves for the menu and clears the pause.
		press(27);
		assertTrue(game.f_mPaused);
		tap(90,290);
		assertEquals(1,game.f_gameState);
		assertFalse(game.f_mPaused);
	}

	@Test public void menuSoundAndMusicTogglesAreRestoredAtNextStart(){
		toMenu();
		// 165,415 toggles sound and 313,415 toggles music. Music goes off, on and off again, so
		// its last saved value is 0.
		tap(165,415);
		tap(313,415);
		assertEquals(0,game.f_option_Sound);
		assertEquals(0,bb_audio.bb_audio_MusicState());
		tap(313,415);
		assertEquals(1,bb_audio.bb_audio_MusicState());
		tap(313,415);
		// toMenu builds a new game, which must read both options back from the saved state and
		// keep the music stopped.
		toMenu();
		assertEquals(0,game.f_option_Sound);
		assertEquals(0,game.f_option_Music);
		assertEquals(0,bb_audio.bb_audio_MusicState());
	}

	@Test public void proVersionBoxOpensItsLink(){
		toMenu();
		// The expected console line is rands.openBrowser's failure message, so this test passes
		// only when the open fails.
		tap(240,598);
		assertTrue(out.toString().contains("Could not open market://details?id=com.example.snowboardpro"));
	}

	@Test public void suspendPausesALiveRunOnly(){
		toMenu();
		// A suspend on the menu must not pause the game; a suspend during a run must.
		game.m_OnSuspend();
		assertFalse(game.f_mPaused);
		assertEquals(1,game.f_gameState);
		runFromMenu();
		game.m_OnSuspend();
		assertTrue(game.f_mPaused);
	}

	@Test public void escOnMenuEndsTheProgram(){
		toMenu();
		// The key stays set after the throw; clearInputAndState clears it before the next test.
		bb_input.bb_input__keys[27]=true;
		try{
			frame();
			fail("Esc on the menu should end the program");
		}catch(RuntimeException e){
			// error("") throws with an empty message, which the host treats as a quiet exit with
			// code 0.
			assertEquals("",e.getMessage());
		}
	}

	@Test public void rampStartsAJumpAndATapTogglesTheGlide(){
		toRun();
		// Frame 4 is a ramp. Meeting it starts a jump, during which each tap flips gliding, and by
		// the end of the jump f_d has grown by at least 50.
		place(4,240);
		frames(10);
		assertTrue(game.f_mJumping);
		tap(240,400);
		assertTrue(game.f_mGliding);
		tap(240,400);
		assertFalse(game.f_mGliding);
		float d=game.f_sled.f_d;
		until(()->!game.f_mJumping);
		assertTrue(game.f_sled.f_d>=d+50);
	}

	@Test public void treeRandGivesKnownFramesForcesGatesAndKeepsPostsInside(){
		// Built without start() or m_OnCreate, so the trees are filled in here by hand.
		bb__Game rules=new bb__Game();
		for(int i=0;i<rules.f_treeCount;i++){
			rules.f_trees[i]=new bb__cTree().g_new(0,0);
		}
		// A fixed seed for the stub's generator makes the 3000 placements the same on every run.
		bb_random.bb_random_Seed=12345;
		// The gap to the first gate is whatever f_nextOnTree holds before any placement.
		int gap=rules.f_nextOnTree;
		int sinceGate=0;
		int last=-1;
		for(int n=0;n<3000;n++){
			bb__cTree tree=rules.f_trees[n%rules.f_treeCount];
			rules.m_F_SetTreeRand(n%rules.f_treeCount);
			int frame=tree.f_whichFrame;
			// Frame 4, the ramp, never comes from this placement, and two skids (frame 5) never
			// follow each other.
			assertTrue(frame==0 || frame==1 || frame==2 || frame==3 || frame==5);
			assertFalse(last==5 && frame==5);
			sinceGate++;
			// A gate post appears exactly when the count since the last one reaches the gap, and
			// never before.
			assertEquals(sinceGate==gap,frame==2 || frame==3);
			if(frame==2 || frame==3){
				// Post 3 spans x-80 to x on the left half and post 2 spans x to x+80 on the right
				// half, both inside 10 to 470. For example, post 3 at x 200 covers 120 to 200.
				assertTrue(frame==3 ? tree.f_x-80>=10 && tree.f_x<240 : tree.f_x>=240 && tree.f_x+80<=470);
				gap=rules.f_nextOnTree;
				assertTrue(gap>=6 && gap<=8);
				sinceGate=0;
			}
			last=frame;
		}
	}

	@Test public void speedIsBasePlusDistanceOverHundredCappedAtTen(){
		bb__Game rules=new bb__Game();
		rules.f_sled=new bb__cSled().g_new(240,240);
		rules.f_sled.f_d=100;
		// Speed is 6 + f_d/100, capped at 10. f_d 100 gives 7, f_d 1000 gives 16 capped to 10, and
		// f_d -500 is first raised to 0, giving 6.
		rules.m_GS_Play_UpdateSpeed();
		assertEquals(7.0f,rules.f_sled.f_speed,0);
		rules.f_sled.f_d=1000;
		rules.m_GS_Play_UpdateSpeed();
		assertEquals(10.0f,rules.f_sled.f_speed,0);
		assertEquals(120,rules.f_TOTAL_TRAILS);
		rules.f_sled.f_d=-500;
		rules.m_GS_Play_UpdateSpeed();
		assertEquals(0.0f,rules.f_sled.f_d,0);
		assertEquals(6.0f,rules.f_sled.f_speed,0);
	}

	@Test public void virtualFileGivesDefaultsAndReadsBackSavedPairs(){
		bb_functions_VirtualFile file=new bb_functions_VirtualFile().g_new();
		assertEquals("1",file.m_F_LoadVFile("SOUND","1"));
		file.m_F_SaveVFile("BESTSCORE","42.0");
		file.m_F_SaveVFile("SOUND","0");
		// Each fresh instance rereads the saved state, so this checks what was written rather than
		// the map in memory.
		assertEquals("42.0",new bb_functions_VirtualFile().g_new().m_F_LoadVFile("BESTSCORE","0"));
		assertEquals("0",new bb_functions_VirtualFile().g_new().m_F_LoadVFile("SOUND","1"));
		// Emptying writes an empty state, so the default comes back.
		file.m_F_EmptyVFile();
		assertEquals("0",new bb_functions_VirtualFile().g_new().m_F_LoadVFile("BESTSCORE","0"));
	}

	@Test public void timerGivesFramesAtSixtyASecondSinceItsLastCall() throws InterruptedException{
		int before=bb_app.bb_app_Millisecs();
		bb_functions_MyTimer timer=new bb_functions_MyTimer().g_new();
		Thread.sleep(200);
		float delta=timer.m_UpdateDelta();
		int elapsed=bb_app.bb_app_Millisecs()-before;
		// 200 ms is 12 frames at 60 a second. The upper bound converts the time since before the
		// timer was made, at 60 frames per 1000 ms.
		assertTrue(delta>=12.0f && delta<=elapsed*60/1000.0f);
		assertEquals(delta,timer.f_delta,0);
		// The second call measures only from the first one, so it gives under 1 frame, about 16.7
		// ms.
		assertTrue(timer.m_UpdateDelta()<1.0f);
	}
}
