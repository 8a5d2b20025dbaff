/*
 * Upper-cases the words of a partition that match ISQLXSyntax.RESERVED_WORDS, ignoring case, and
 * copies every other character unchanged, so spacing and line breaks stay as they were.
 */
package com.ibm.datatools.sqlxeditor.sql;

import org.eclipse.jface.text.formatter.IFormattingStrategy;

/**
 * Formats the default partition of a script (outside comments, literals and delimited identifiers) by putting its
 * SQL keywords in upper case.
 */
public class SQLXUpperCaseFormattingStrategy implements IFormattingStrategy {

	public void formatterStarts(String initialIndentation) {
	}

	public String format(String content, boolean isLineStart, String indentation, int[] positions) {
		StringBuilder out = new StringBuilder(content.length());
		int i = 0;
		while (i < content.length()) {
			char c = content.charAt(i);
			// A word starts only at a letter or underscore. In "1from", the "1" is copied alone
			// and "from" is then read as a word and upper-cased.
			if (Character.isLetter(c) || c == '_') {
				int start = i;
				while (i < content.length() && (Character.isLetterOrDigit(content.charAt(i)) || content.charAt(i) == '_')) {
					i++;
				}
				String word = content.substring(start, i);
				out.append(isKeyword(word) ? word.toUpperCase() : word);
			} else {
				out.append(c);
				i++;
			}
		}
		return out.toString();
	}

	private static boolean isKeyword(String word) {
		// This is a linear, case-insensitive search of the reserved words, repeated for each word
		// in the content.
		for (String keyword : ISQLXSyntax.RESERVED_WORDS) {
			if (keyword.equalsIgnoreCase(word)) {
				return true;
			}
		}
		return false;
	}

	public void formatterStops() {
	}
}
