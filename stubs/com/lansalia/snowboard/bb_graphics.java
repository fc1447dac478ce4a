package com.lansalia.snowboard;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.ArrayDeque;
import javax.imageio.ImageIO;

/**
 * Stand-in for the engine's graphics module: Java2D drawing into one 480x800 image that stands for
 * the device's screen. The desktop host shows it in a window; with no window (tests) it is drawn all
 * the same.
 */
class bb_graphics{
	static BufferedImage bb_graphics__screen=new BufferedImage(480,800,BufferedImage.TYPE_INT_RGB);
	static Graphics2D bb_graphics__canvas=bb_graphics__screen.createGraphics();
	static ArrayDeque<AffineTransform> bb_graphics__matrices=new ArrayDeque<>();
	static bb_graphics_Image bb_graphics__font;
	static int bb_graphics__firstChar;
	/**
	 * The size is fixed at 480x800 in this stub; the engine reports the actual device or window
	 * size.
	 */
	public static int bb_graphics_DeviceWidth(){
		return bb_graphics__screen.getWidth();
	}
	public static int bb_graphics_DeviceHeight(){
		return bb_graphics__screen.getHeight();
	}
	public static bb_graphics_Image bb_graphics_LoadImage(String t_path,int t_frames,int t_flags){
		URL t_url=bb_graphics.class.getResource("/"+t_path);
		if(t_url==null){
			return null;
		}
		try{
			return new bb_graphics_Image().g_new(ImageIO.read(t_url),t_frames,t_flags);
		}catch(IOException t_e){
			throw new UncheckedIOException(t_e);
		}
	}
	public static int bb_graphics_Cls(float t_r,float t_g,float t_b){
		AffineTransform t_matrix=bb_graphics__canvas.getTransform();
		bb_graphics__canvas.setTransform(new AffineTransform());
		bb_graphics__canvas.setBackground(new Color((int)t_r,(int)t_g,(int)t_b));
		bb_graphics__canvas.clearRect(0,0,bb_graphics_DeviceWidth(),bb_graphics_DeviceHeight());
		bb_graphics__canvas.setTransform(t_matrix);
		return 0;
	}
	public static int bb_graphics_SetColor(float t_r,float t_g,float t_b){
		bb_graphics__canvas.setColor(new Color((int)t_r,(int)t_g,(int)t_b));
		return 0;
	}
	public static int bb_graphics_SetAlpha(float t_alpha){
		bb_graphics__canvas.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER,t_alpha));
		return 0;
	}
	public static int bb_graphics_DrawRect(float t_x,float t_y,float t_width,float t_height){
		bb_graphics__canvas.fill(new Rectangle2D.Float(t_x,t_y,t_width,t_height));
		return 0;
	}
	public static int bb_graphics_PushMatrix(){
		bb_graphics__matrices.push(bb_graphics__canvas.getTransform());
		return 0;
	}
	public static int bb_graphics_PopMatrix(){
		bb_graphics__canvas.setTransform(bb_graphics__matrices.pop());
		return 0;
	}
	public static int bb_graphics_Scale(float t_x,float t_y){
		bb_graphics__canvas.scale(t_x,t_y);
		return 0;
	}
	/** Draws cell t_frame of the image with its handle at t_x,t_y, scaled; the rotation is 0 at every caller. */
	public static int bb_graphics_DrawImage2(bb_graphics_Image t_image,float t_x,float t_y,float t_rotation,float t_scaleX,float t_scaleY,int t_frame){
		// t_rotation is never applied in this stub, unlike the engine's DrawImage, which rotates
		// the image about its handle.
		AffineTransform t_matrix=bb_graphics__canvas.getTransform();
		bb_graphics__canvas.translate(t_x,t_y);
		bb_graphics__canvas.scale(t_scaleX,t_scaleY);
		bb_graphics__canvas.translate(-t_image.f_handleX,-t_image.f_handleY);
		bb_graphics__canvas.drawImage(t_image.f_image.getSubimage(t_frame*t_image.f_width,0,t_image.f_width,t_image.f_height),0,0,null);
		bb_graphics__canvas.setTransform(t_matrix);
		return 0;
	}
	public static int bb_graphics_SetFont(bb_graphics_Image t_font,int t_firstChar){
		bb_graphics__font=t_font;
		bb_graphics__firstChar=t_firstChar;
		return 0;
	}
	/** Each character is cell (char - firstChar) of the font; the sixth argument's meaning is not known. */
	public static int bb_graphics_DrawText(String t_text,float t_x,float t_y,float t_xalign,float t_yalign,float t_unknown){
		t_x-=t_text.length()*bb_graphics__font.f_width*t_xalign;
		t_y-=bb_graphics__font.f_height*t_yalign;
		for(int t_i=0;t_i<t_text.length();t_i=t_i+1){
			int t_frame=t_text.charAt(t_i)-bb_graphics__firstChar;
			if(t_frame>=0 && t_frame<bb_graphics__font.f_frames){
				bb_graphics_DrawImage2(bb_graphics__font,t_x+t_i*bb_graphics__font.f_width,t_y,0.0f,1.0f,1.0f,t_frame);
			}
		}
		return 0;
	}
}
