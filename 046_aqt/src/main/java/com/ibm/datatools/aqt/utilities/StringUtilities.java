package com.ibm.datatools.aqt.utilities;

/**
 * String helpers of the accelerator tools.
 */
public class StringUtilities {

	/**
	 * @return the text with each apostrophe doubled, to stand inside an SQL string literal
	 */
	public static String dupApos(String text) {
		return text == null ? null : text.replace("'", "''"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return the text without its trailing blanks
	 */
	public static String rtrim(String text) {
		if (text == null) {
			return null;
		}
		int end = text.length();
		while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
			end--;
		}
		return text.substring(0, end);
	}
}
