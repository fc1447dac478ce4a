/*
 * Keeps key/value pairs in an insertion-ordered map that is parsed once from the saved state in
 * g_new and written back in full on every save or empty. Reads come only from the map, so a later
 * change to the saved state shows only in a new instance.
 */
package com.lansalia.snowboard;

import java.util.LinkedHashMap;
import java.util.Map;

/** A small key/value file kept in the app's saved state, one KEY=value pair a line. */
class bb_functions_VirtualFile{
	Map<String,String> f_pairs=new LinkedHashMap<>();
	public bb_functions_VirtualFile g_new(){
		for(String t_line:bb_app.bb_app_LoadState().split("\n")){
			int t_at=t_line.indexOf('=');
			// t_at>0 skips lines with no '=' and lines that start with one, including the single
			// empty piece an empty state splits into. A value keeps any later '=', so "A=b=c"
			// gives A and "b=c".
			if(t_at>0){
				f_pairs.put(t_line.substring(0,t_at),t_line.substring(t_at+1));
			}
		}
		return this;
	}
	public String m_F_LoadVFile(String t_key,String t_default){
		return f_pairs.getOrDefault(t_key,t_default);
	}
	public int m_F_SaveVFile(String t_key,String t_value){
		// A key that is already present keeps its first place, so the pairs are written in the
		// order they were first saved.
		f_pairs.put(t_key,t_value);
		return m_F_WriteVFile();
	}
	public int m_F_EmptyVFile(){
		f_pairs.clear();
		return m_F_WriteVFile();
	}
	public int m_F_WriteVFile(){
		StringBuilder t_text=new StringBuilder();
		for(Map.Entry<String,String> t_pair:f_pairs.entrySet()){
			t_text.append(t_pair.getKey()).append('=').append(t_pair.getValue()).append('\n');
		}
		bb_app.bb_app_SaveState(t_text.toString());
		return 0;
	}
}
