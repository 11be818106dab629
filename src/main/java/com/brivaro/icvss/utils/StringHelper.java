/*
 * Splits a string on a literal, non-regex separator, and joins strings while skipping nulls.
 */
package com.brivaro.icvss.utils;

public class StringHelper {
    public static String[] split(String s, String sep) {
		// Null or empty input gives null; otherwise every piece is kept, e.g. a,,b split on a
		// comma gives a, an empty piece, and b.
		if (s == null || s.equals("") || sep == null)
	    	return null;
		java.util.ArrayList<String> pieces = new java.util.ArrayList<String>();
		while (true) {
	    	int i = s.indexOf(sep);
	    	if (i == -1)
				break;
	    	pieces.add(s.substring(0, i));
	    	s = s.substring(i+sep.length());
		}
		pieces.add(s);
		return pieces.toArray(new String[pieces.size()]);
    }
    
    public static String concat(String... ss) {
    	StringBuffer sb = new StringBuffer();
    	for (int i = 0; i < ss.length; i++) {
    		if (ss[i] != null)
    			sb.append(ss[i]);
    	}
    	return sb.toString();
    }
    
}
