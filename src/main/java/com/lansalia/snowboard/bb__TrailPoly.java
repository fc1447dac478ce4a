/*
 * A plain holder whose g_new sets nothing, so every field starts at zero or false.
 */
package com.lansalia.snowboard;

/** One segment of the sled's trail: four x,y corners. */
class bb__TrailPoly{
	float f_points[]=new float[8];
	boolean f_IsActive;
	float f_height;
	public bb__TrailPoly g_new(){
		return this;
	}
}
