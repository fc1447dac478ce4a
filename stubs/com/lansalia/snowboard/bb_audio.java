package com.lansalia.snowboard;

/**
 * Stand-in for the engine's audio module. There is no audio device: each call prints one line of
 * what it would play or stop, so that a run can be followed.
 */
class bb_audio{
	static int bb_audio__musicState;
	public static bb_audio_Sound bb_audio_LoadSound(String t_path){
		return new bb_audio_Sound().g_new(t_path);
	}
	/**
	 * Nothing is played in this stub; the engine plays the sound, while this only prints the file
	 * and channel.
	 */
	public static int bb_audio_PlaySound(bb_audio_Sound t_sound,int t_channel,int t_flags){
		System.out.println("PlaySound "+t_sound.f_path+" on channel "+t_channel);
		return 0;
	}
	public static int bb_audio_StopChannel(int t_channel){
		System.out.println("StopChannel "+t_channel);
		return 0;
	}
	public static int bb_audio_PlayMusic(String t_path,int t_flags){
		System.out.println("PlayMusic "+t_path);
		bb_audio__musicState=1;
		return 0;
	}
	public static int bb_audio_StopMusic(){
		System.out.println("StopMusic");
		bb_audio__musicState=0;
		return 0;
	}
	public static int bb_audio_MusicState(){
		return bb_audio__musicState;
	}
}
