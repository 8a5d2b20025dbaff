package com.ibm.datatools.dsoe.wqa.util;

/**
 * OSC-QA-Workload Query Advisor Component
 */

public class XMLUtil
{

	
	/**
	 * Returns the given string unchanged.
	 */
	public static String clean(String str) {
		return str;
		
	}

	/**
	 * Escapes the XML special characters of the string; NUL characters become blanks.
	 */
	public static String replaceStringToXMLString(String str) {
		// Example: "a<b & c" becomes "a&lt;b &amp; c". An "&" that already starts one of the five
		// entities is left as it is, so a string that is already escaped is not escaped twice.
		if (str == null)
			return null;
		String newstr = new String();
		char[] chs = str.toCharArray();
		for (int i = 0; i < chs.length; i++) {
			Character ch = new Character(chs[i]);
			String s = ch.toString();
			if (s.equals(">"))
				s = "&gt;";
			else if (s.equals("<"))
				s = "&lt;";
			else if (s.equals("'"))
				s = "&apos;";
			else if (s.equals("\""))
				s = "&quot;";
			else if (s.equals("&") && !str.substring(i).startsWith("&gt;") && !str.substring(i).startsWith("&lt;")
					&& !str.substring(i).startsWith("&apos;") && !str.substring(i).startsWith("&quot;")
					&& !str.substring(i).startsWith("&amp;")) {
				s = "&amp;";
			}
			// The NUL check comes after the entity check, so a NUL character always becomes a
			// blank.
			if (ch.charValue() == 0) {
				s = " ";
			}
			// Concatenating in a loop makes the cost grow quadratically with the length of the
			// input.
			newstr += s;
		}
		return newstr;
	}

	/**
	 * Replaces the XML entities of the string by the characters they stand for
	 */
	public static String replaceXMLStringToString(String str) {
		if (str == null)
			return null;
		String result = str;
		result = result.replaceAll("&gt;", ">");
		result = result.replaceAll("&lt;", "<");
		result = result.replaceAll("&apos;", "'");
		result = result.replaceAll("&quot;", "\"");
		// "&amp;" is decoded last, so "&amp;lt;" turns into "&lt;" rather than "<".
		result = result.replaceAll("&amp;", "&");
		return result;

	}
	
}
