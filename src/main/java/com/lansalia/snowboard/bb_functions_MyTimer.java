/*
 * Turns elapsed milliseconds into a frame count at 60 frames a second, measured from construction
 * or from the previous call.
 */
package com.lansalia.snowboard;

/** Measures the time between calls in frames at 60 a second. */
class bb_functions_MyTimer{
	int f_lastTime;
	float f_delta;
	public bb_functions_MyTimer g_new(){
		f_lastTime=bb_app.bb_app_Millisecs();
		return this;
	}
	public float m_UpdateDelta(){
		int t_now=bb_app.bb_app_Millisecs();
		// For example, 50 ms gives 50*60/1000 = 3.0 frames.
		f_delta=(float)(t_now-f_lastTime)*60.0f/1000.0f;
		f_lastTime=t_now;
		return f_delta;
	}
}
