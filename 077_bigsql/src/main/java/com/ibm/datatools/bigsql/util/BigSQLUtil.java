/*
 * Concatenates two string arrays into a new array, s1's elements first, and doubles every double
 * quote inside a name string.
 */
package com.ibm.datatools.bigsql.util;

public class BigSQLUtil {

	public static String[] merge(String[] s1, String[] s2) {
		String [] all = new String[s1.length + s2.length];

		int k=0;
		for (int i = 0; i < s1.length; i++) all[k++] = s1[i];
		for (int i = 0; i < s2.length; i++) all[k++] = s2[i];

		return all;
	}

	
	public static String getIdentifier(String name) {
			String identifier = name;
			// double any double quotes that occur in the name
			identifier = identifier.replaceAll("\"", "\"\"");
			return identifier;
	}

	
}
