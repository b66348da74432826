/*
 * Null-safe emptiness check; a string of only spaces counts as not empty.
 */
package com.tortenex.http;

public class StringUtils {
	public static boolean isEmpty(String string){
		if (string==null||string.length()==0) {
			return  true;
		}else{
			return false;
		}
	}
}
