/*
 * Sorts characters for numeric words. A word may start with a digit, a minus sign, e or E, and go
 * on with digits or minus signs. So "-12" is one word, while "1.5" stops at the dot.
 */
package com.ibm.datatools.routines.editors;

import org.eclipse.jface.text.rules.IWordDetector;

/**
 * A numeric detector for Routine code.
 */
public class RoutineNumericWordDetector implements IWordDetector {

	/*
	 * @see IWordDetector#isWordPart
	 */
	public boolean isWordPart(char character) {
		if(Character.isDigit(character) || character=='-')
			return true;
		return false;
		
	}

	/*
	 * @see IWordDetector#isWordStart
	 */
	public boolean isWordStart(char character) {		
		if (Character.isDigit(character) || (character == 'e') || (character == 'E') || (character == '-'))
			return true;
		
		return false;
	}
}
