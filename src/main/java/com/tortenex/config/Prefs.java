/*
 * Static helpers that read and write String and boolean values in one private SharedPreferences
 * file, named by prefsName. Writes use commit(), so they block until the value is on disk and
 * return whether the save succeeded.
 */
package com.tortenex.config;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {
	/**
	 * This field is public and mutable, so reassigning it sends every later read and write to a
	 * different preferences file.
	 */
	public static String prefsName = "game_center";
	
	public static String mainRealmName = "main_realm_name";
	public static boolean saveString(Context context,String key,String value){
		SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
		editor.putString(key, value);
		return editor.commit();
	}
	
	/**
	 * Returns null for a key that was never saved; getString2 gives "" instead.
	 */
	public static String getString(Context context,String key){
		return getStringOrDefault(context, key, null);
	}

	/**
	 * Like getString, but "" when the key was never saved.
	 */
	public static String getString2(Context context,String key){
		return getStringOrDefault(context, key, "");
	}

	public static String getStringOrDefault(Context context,String key,String def){
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, def);
	}
	
	public static boolean saveBoolean(Context context,String key,boolean value){
		SharedPreferences.Editor editor = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit();
		editor.putBoolean(key, value);
		return editor.commit();
	}

	public static boolean getBoolean(Context context,String key,boolean def){
		return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(key, def);
	}


}
