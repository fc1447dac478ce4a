/*
 * Holds four scale-ratio globals. bbMain only constructs bb__Game; the host then runs whatever app
 * is left in bb_app__app.
 */
package com.lansalia.snowboard;

/** The game module's globals, and its start. */
class bb_{
	static float bb__SCALE_RATIO_X;
	static float bb__SCALE_RATIO_Y;
	static float bb__SCREEN_SCALE_RATIO_X;
	static float bb__SCREEN_SCALE_RATIO_Y;
	public static int bbMain(){
		new bb__Game().g_new();
		return 0;
	}
}
