package com.ibm.datatools.routines.editors;

import org.eclipse.jface.text.rules.IWordDetector;

public class RoutineWordDetector implements IWordDetector {

	public boolean isWordPart(char c) { 
		return Character.isLetterOrDigit(c) || c == '_';
	}
	/**
	 * Words start with a letter, so digits go to the number rule. '_' is a word part, so "MY_COL"
	 * stays one word; '$' ends a word.
	 */
	public boolean isWordStart(char c) { 
		return Character.isLetter(c);
	}
}
