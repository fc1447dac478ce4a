package com.lansalia.snowboard;

import java.awt.image.BufferedImage;

/**
 * Stand-in for the engine's graphics module, class Image: t_frames cells of f_width x f_height side
 * by side. Flag 1 puts the handle, the point drawn at x,y, at the centre of a cell, else at its top
 * left.
 */
class bb_graphics_Image{
	static int g_DefaultFlags=0;
	BufferedImage f_image;
	int f_frames;
	int f_width;
	int f_height;
	float f_handleX;
	float f_handleY;
	public bb_graphics_Image g_new(BufferedImage t_image,int t_frames,int t_flags){
		f_image=t_image;
		f_frames=t_frames;
		f_width=t_image.getWidth()/t_frames;
		f_height=t_image.getHeight();
		// Only flag 1, the engine's mid-handle flag, is read here; the engine's padding flags are
		// ignored.
		if((t_flags&1)!=0){
			f_handleX=f_width/2.0f;
			f_handleY=f_height/2.0f;
		}
		return this;
	}
	public bb_graphics_Image m_GrabImage(int t_x,int t_y,int t_width,int t_height,int t_frames,int t_flags){
		return new bb_graphics_Image().g_new(f_image.getSubimage(t_x,t_y,t_width*t_frames,t_height),t_frames,t_flags);
	}
}
