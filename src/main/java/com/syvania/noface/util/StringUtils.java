/*
 * isBlank is true for null, empty or whitespace-only strings.
 */
package com.syvania.noface.util;

public class StringUtils {
	public static boolean isBlank(String string){
		if(  string == null || string.trim().length() == 0 ) {
			return true;
		}
		return false;
	}
	
}
