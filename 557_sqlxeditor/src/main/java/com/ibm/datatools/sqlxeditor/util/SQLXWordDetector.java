/*
 * Decides which characters may start or continue a word for the text scanning rules this detector
 * serves.
 */
package com.ibm.datatools.sqlxeditor.util;

import com.ibm.datatools.sqlxeditor.sql.ISQLXSyntax;

import org.eclipse.jface.text.rules.IWordDetector;

/**
 * This class implements a word detector for Content Assist
 */
public class SQLXWordDetector implements IWordDetector, ISQLXSyntax {

	/**
	 * @see org.eclipse.jface.text.rules.IWordDetector#isWordStart(char)
	 */
	public boolean isWordStart(char c) {
		if (Character.isLetter(c) || (c == '#') || (c == '_') || (c == '@') || (c == '$'))
			return true;
		else
			return false;
	}

	/**
	 * @see org.eclipse.jface.text.rules.IWordDetector#isWordPart(char)
	 */
	public boolean isWordPart(char c) {
		// A word part also accepts digits, hyphen, plus and slash, none of which can start a word,
		// so a-b+c/d scans as one word.
		if (Character.isLetterOrDigit(c) || (c == '#') || (c == '_') || (c == '@') || (c == '$') || (c == '-')
			|| (c == '+'))
			return true;
		else if (c == '/')
			return true;
		else
			return false;
	}
}
