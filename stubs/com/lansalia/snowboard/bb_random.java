package com.lansalia.snowboard;

/**
 * Stand-in for the engine's random module: a linear congruential sequence that steps
 * bb_random_Seed, so that assigning the seed restarts it.
 */
class bb_random{
	static int bb_random_Seed=1;
	public static float bb_random_Rnd3(float t_range){
		bb_random_Seed=bb_random_Seed*22695477+1;
		return (float)((bb_random_Seed>>>16)/65536.0*t_range);
	}
	public static float bb_random_Rnd2(float t_low,float t_high){
		return t_low+bb_random_Rnd3(t_high-t_low);
	}
}
