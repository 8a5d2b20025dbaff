package com.ibm.datatools.db2.databasepackage.ui.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * The rebind options a user types: a list of options separated by blanks, each an option name with
 * its value either in parentheses, <code>ISOLATION(CS)</code>, or after it, <code>REOPT ONCE</code>.
 */
public class BindOptionsUtilities {

	private BindOptionsUtilities() {
	}

	/** Whether the text is such a list (an empty text is: no options). */
	public static boolean validateFormat(String text) {
		return split(text) != null;
	}

	/** Puts each option of the text into the properties, by its name in upper case; a text not of that form adds none. */
	public static void parseBindOpts(String text, Properties options) {
		List<String[]> pairs = split(text);
		if (pairs != null) {
			for (String[] pair : pairs) {
				options.setProperty(pair[0], pair[1]);
			}
		}
	}

	/** The name and value pairs of the text; null where it is not a list of options. */
	private static List<String[]> split(String text) {
		List<String[]> pairs = new ArrayList<String[]>();
		if (text == null) {
			return pairs;
		}
		String s = text.trim();
		int i = 0;
		while (i < s.length()) {
			int start = i;
			while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_')) {
				i++;
			}
			if (i == start) {
				return null;
			}
			String name = s.substring(start, i).toUpperCase();
			String value;
			if (i < s.length() && s.charAt(i) == '(') {
				int close = s.indexOf(')', i);
				if (close < 0) {
					return null;
				}
				value = s.substring(i + 1, close).trim();
				i = close + 1;
			} else {
				while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
					i++;
				}
				int v = i;
				while (i < s.length() && !Character.isWhitespace(s.charAt(i)) && s.charAt(i) != '(') {
					i++;
				}
				value = s.substring(v, i);
			}
			if (value.length() == 0) {
				return null;
			}
			pairs.add(new String[] { name, value });
			if (i < s.length() && !Character.isWhitespace(s.charAt(i))) {
				return null;
			}
			while (i < s.length() && Character.isWhitespace(s.charAt(i))) {
				i++;
			}
		}
		return pairs;
	}
}
