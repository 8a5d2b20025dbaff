package com.ibm.datatools.common.ui.diagnoser.util;

import com.ibm.datatools.common.util.ReuseStringBuffer;

/**
 * Small text and flag helpers of the smart controls.
 */
public class SmartUtil {

	private SmartUtil() {
	}

	/** A label's text without its mnemonic ("&amp;Schema:" gives "Schema"; "&amp;&amp;" stays "&amp;"). */
	public static String stripMnemonic(String label) {
		if (label == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(label.length());
		for (int i = 0; i < label.length(); i++) {
			char c = label.charAt(i);
			if (c == '&') {
				if (i + 1 < label.length() && label.charAt(i + 1) == '&') {
					sb.append('&');
					i++;
				}
				continue;
			}
			sb.append(c);
		}
		String s = sb.toString().trim();
		// "(S)" style mnemonics after the text, as some languages write them
		s = s.replaceAll("\\s*\\([A-Za-z0-9]\\)(?=\\s*:?$)", ""); //$NON-NLS-1$ //$NON-NLS-2$
		if (s.endsWith(":")) { //$NON-NLS-1$
			s = s.substring(0, s.length() - 1).trim();
		}
		return s;
	}

	/** The flags with bit index set (on) or cleared. */
	public static int setFlag(int flags, int index, boolean on) {
		return on ? flags | (1 << index) : flags & ~(1 << index);
	}

	public static boolean getFlag(int flags, int index) {
		return (flags & (1 << index)) != 0;
	}

	/** The place of the first (or, with fromEnd, the last) dot outside delimiters; -1 if none. */
	public static int getDot(String name, boolean fromEnd, char delim) {
		if (name == null) {
			return -1;
		}
		boolean inside = false;
		int found = -1;
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			if (c == delim) {
				inside = !inside;
			} else if (c == '.' && !inside) {
				if (!fromEnd) {
					return i;
				}
				found = i;
			}
		}
		return found;
	}

	/** A possibly qualified name as {qualifier, name}, split at its last dot outside delimiters; the qualifier is null when there is none. */
	public static String[] divideIdentifier(String name, char delim) {
		int dot = getDot(name, true, delim);
		if (dot < 0) {
			return new String[] { null, name };
		}
		return new String[] { name.substring(0, dot), name.substring(dot + 1) };
	}

	private static boolean isDelimited(String name, char delim) {
		return name.length() >= 2 && name.charAt(0) == delim && name.charAt(name.length() - 1) == delim;
	}

	/** The number that ends a name ("PROC12" gives 12, "\"p3\"" gives 3); -1 if it ends in none. */
	public static int getIDCounter(String name, char delim) {
		String body = isDelimited(name, delim) ? name.substring(1, name.length() - 1) : name;
		int i = body.length();
		while (i > 0 && Character.isDigit(body.charAt(i - 1))) {
			i--;
		}
		if (i == body.length()) {
			return -1;
		}
		String digits = body.substring(i);
		return digits.length() > 9 ? -1 : Integer.parseInt(digits);
	}

	/** The name without the number that ends it, inside its delimiters if it has them. */
	public static String removeIDCounter(String name, char delim) {
		boolean delimited = isDelimited(name, delim);
		String body = delimited ? name.substring(1, name.length() - 1) : name;
		int i = body.length();
		while (i > 0 && Character.isDigit(body.charAt(i - 1))) {
			i--;
		}
		body = body.substring(0, i);
		return delimited ? delim + body + delim : body;
	}

	/**
	 * The name followed by the number, shortened where needed so that it holds at most maxLength
	 * characters (delimiters not counted); inside the name's delimiters if it has them.
	 */
	public static String concatName(String name, int count, int maxLength, char delim) {
		boolean delimited = isDelimited(name, delim);
		String body = delimited ? name.substring(1, name.length() - 1) : name;
		String number = String.valueOf(count);
		if (maxLength > 0 && body.length() + number.length() > maxLength) {
			body = body.substring(0, Math.max(0, maxLength - number.length()));
		}
		body = body + number;
		return delimited ? delim + body + delim : body;
	}

	public static int lastIndexOf(ReuseStringBuffer buffer, String s, int from) {
		return buffer.lastIndexOf(s, from);
	}
}
