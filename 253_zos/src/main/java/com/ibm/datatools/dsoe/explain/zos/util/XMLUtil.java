package com.ibm.datatools.dsoe.explain.zos.util;

public class XMLUtil {

	/**
	 * string "NULL" indicate that the value in xml is a null.
	 */
	public static final String NULL_IN_XML = "NULL"; 
	
	/**
	 * This static method is to translate all the special characters to xml string.
	 * E.g.
	 * Special character "'" will be translated to "&apos;"
	 * 
	 * @return the xml string
	 */
	public static String replaceIllegalChar(String str) {
		// A null input becomes the marker "NULL", so it cannot be told apart from the literal text
		// NULL.
		if (str == null)
			return NULL_IN_XML;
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
			else if (s.equals("&"))
				s = "&amp;";
			// This is checked after the entity mapping; a 0x00 char matches none of the five
			// specials, so it only becomes a space.
			if (ch.charValue() == 0x00)   // can't show the 0x00 character in xml
				s = " ";
			newstr += s;
		}
		return newstr;
	}

	/**
	 * Translate x'00' to space
	 */
	public static String translateBlank(String str) {
		// Unlike replaceIllegalChar, null is passed through unchanged here.
		if (str == null)
			return null;
		String newstr = new String();
		char[] chs = str.toCharArray();
		for (int i = 0; i < chs.length; i++) {
			Character ch = new Character(chs[i]);
			String s = ch.toString();
			if (ch.charValue() == 0x00)   // can't show the 0x00 character in xml
				s = " ";
			newstr += s;
		}
		return newstr;
	}

}
