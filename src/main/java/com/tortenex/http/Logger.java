/*
 * Writes info-level messages to Android's log, under a default tag unless one is given.
 */
package com.tortenex.http;

import android.content.Context;
import android.util.Log;

public class Logger {
	
	private static int logLevel;
	private static Context context;
	
	public static void logInfo(String text) {
		logInfo("Carddaren", text);
	}

	public static void logInfo(String tag, String text) {
		// logLevel is never assigned here, so it stays 0; Log.VERBOSE is 2, so every message is
		// logged.
		if(Log.VERBOSE >= logLevel){
			Log.i(tag, text);
		}
	}
	 
}
