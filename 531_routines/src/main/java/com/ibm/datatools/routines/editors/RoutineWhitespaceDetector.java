/*
 * Counts as whitespace any character that Character.isWhitespace accepts; RoutineCodeScanner's
 * whitespace rule uses this to skip spaces, tabs and line breaks.
 */
package com.ibm.datatools.routines.editors;

import org.eclipse.jface.text.rules.IWhitespaceDetector;

public class RoutineWhitespaceDetector implements IWhitespaceDetector {
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.text.rules.IWhitespaceDetector#isWhitespace(char)
	 */
	public boolean isWhitespace(char character) {
		return Character.isWhitespace(character);
	}

}
