package com.lansalia.snowboard;

/** Stand-in for the engine's language runtime: error() throws, and the host ends the program. */
class bb_std_lang{
	public static int error(String t_message){
		throw new RuntimeException(t_message);
	}
}
