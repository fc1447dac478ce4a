package com.lansalia.snowboard;

/** Stand-in for the engine's audio module, class Sound: it holds only the sound's file name. */
class bb_audio_Sound{
	/**
	 * Only the name is kept; no sample data is loaded.
	 */
	String f_path;
	public bb_audio_Sound g_new(String t_path){
		f_path=t_path;
		return this;
	}
}
