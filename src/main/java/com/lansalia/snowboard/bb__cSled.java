/*
 * Plain state for one sledder: g_new places it at x,y, and g_new2 leaves every field at zero.
 */
package com.lansalia.snowboard;

/** The player's sled, and the other sledders. */
class bb__cSled{
	float f_x;
	float f_y;
	float f_xVel;
	float f_yVel;
	float f_d;
	float f_speed;
	int f_whichSledder;
	public bb__cSled g_new(float t_x,float t_y){
		f_x=t_x;
		f_y=t_y;
		return this;
	}
	public bb__cSled g_new2(){
		return this;
	}
}
