package com.ibm.datatools.routines.editors;

import org.eclipse.jface.text.rules.IWordDetector;

/**
 * A word detector for Routine code.
 */
public class RoutineWordDetector implements IWordDetector {

	/*
	 * @see IWordDetector#isWordPart
	 */
	public boolean isWordPart(char character) {
		return Character.isLetterOrDigit(character) || character == '_';
	}

	/*
	 * @see IWordDetector#isWordStart
	 */
	public boolean isWordStart(char character) {
		// Words must start with a letter, leaving leading digits to the number rule. Underscore is
		// a word part, so "MY_COL" stays one word.
		return Character.isLetter(character);
	}
}
