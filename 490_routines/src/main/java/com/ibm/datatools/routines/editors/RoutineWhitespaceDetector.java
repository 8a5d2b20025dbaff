/*
 * Counts every character that Character.isWhitespace accepts as whitespace for the scanner's
 * whitespace rule.
 */
package com.ibm.datatools.routines.editors;

import org.eclipse.jface.text.rules.IWhitespaceDetector;

public class RoutineWhitespaceDetector implements IWhitespaceDetector{

	public boolean isWhitespace(char c) {
		return Character.isWhitespace(c);
	}

}
