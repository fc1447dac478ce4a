package com.lansalia.snowboard;

/** Stand-in for the engine's math module. */
class bb_math{
	public static float bb_math_Abs2(float t_x){
		return Math.abs(t_x);
	}
}
