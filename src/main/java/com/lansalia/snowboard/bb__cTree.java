/*
 * Plain state for one course object: g_new sets only its position, leaving frame 0 and hit false.
 */
package com.lansalia.snowboard;

/** A tree, gate post or other object on the course; f_whichFrame tells which. */
class bb__cTree{
	float f_x;
	float f_y;
	int f_whichFrame;
	boolean f_hit;
	public bb__cTree g_new(float t_x,float t_y){
		f_x=t_x;
		f_y=t_y;
		return this;
	}
}
