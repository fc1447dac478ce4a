package com.lansalia.snowboard;

/**
 * Stand-in for the engine's app module, class App: the game's base class. g_new() hands this app to
 * the desktop host (bb_app_Host), which runs the one app it is handed.
 */
class bb_app_App{
	public bb_app_App g_new(){
		bb_app.bb_app__app=this;
		return this;
	}
	public int m_OnCreate(){
		return 0;
	}
	public int m_OnUpdate(){
		return 0;
	}
	public int m_OnRender(){
		return 0;
	}
	public int m_OnSuspend(){
		return 0;
	}
	public int m_OnResume(){
		return 0;
	}
}
