/*
 * Holds native helpers: a wall-clock millisecond count, and an attempt to open a URI in the
 * desktop browser that prints any failure instead of throwing it.
 */
package com.lansalia.snowboard;

import java.awt.Desktop;
import java.net.URI;

/** The game's own native helpers: the clock for the random seed, and opening a link. */
class rands{
	public static int newMillisecs(){
		// The cast keeps only the low 32 bits of the epoch time, so the result wraps and may be
		// negative.
		return (int)System.currentTimeMillis();
	}
	public static int openBrowser(String t_url){
		try{
			Desktop.getDesktop().browse(new URI(t_url));
		}catch(Exception t_e){
			System.out.println("Could not open "+t_url+": "+t_e);
		}
		return 0;
	}
}
