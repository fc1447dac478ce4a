package com.lansalia.snowboard;

/**
 * Stand-in for the engine's input module. The desktop host's listeners set this state: the keys
 * held (Enter as 13), the mouse as touch 0, and Left/Right as the device's sideways tilt.
 */
class bb_input{
	static boolean bb_input__keys[]=new boolean[256];
	static boolean bb_input__touchDown;
	static float bb_input__touchX;
	static float bb_input__touchY;
	public static int bb_input_KeyDown(int t_key){
		return bb_input__keys[t_key] ? 1 : 0;
	}
	public static int bb_input_TouchDown(int t_index){
		return bb_input__touchDown ? 1 : 0;
	}
	public static float bb_input_TouchX(int t_index){
		return bb_input__touchX;
	}
	public static float bb_input_TouchY(int t_index){
		return bb_input__touchY;
	}
	/**
	 * The engine reads the accelerometer; here the arrow keys give -0.5, 0 or 0.5 instead.
	 */
	public static float bb_input_AccelX(){
		return (bb_input__keys[39] ? 0.5f : 0.0f)-(bb_input__keys[37] ? 0.5f : 0.0f);
	}
}
