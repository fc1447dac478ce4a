package com.lansalia.snowboard;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Stand-in for the engine's app module functions: the update rate the host runs at, the clock, and
 * the app's saved state, one string kept in a file in the working folder.
 */
class bb_app{
	static bb_app_App bb_app__app;
	static int bb_app__updateRate=60;
	static long bb_app__startTime=System.nanoTime();
	static Path bb_app__stateFile=Path.of("snowboard.state");
	public static int bb_app_SetUpdateRate(int t_hertz){
		bb_app__updateRate=t_hertz;
		return 0;
	}
	public static int bb_app_Millisecs(){
		return (int)((System.nanoTime()-bb_app__startTime)/1000000L);
	}
	public static int bb_app_SaveState(String t_state){
		try{
			Files.writeString(bb_app__stateFile,t_state);
		}catch(IOException t_e){
			throw new UncheckedIOException(t_e);
		}
		return 0;
	}
	public static String bb_app_LoadState(){
		try{
			return Files.exists(bb_app__stateFile) ? Files.readString(bb_app__stateFile) : "";
		}catch(IOException t_e){
			throw new UncheckedIOException(t_e);
		}
	}
}
