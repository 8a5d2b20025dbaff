package com.ibm.datatools.routines.editors;

import org.eclipse.jface.text.rules.IWordDetector;

public class RoutineWordDetector implements IWordDetector {

	public boolean isWordPart(char c) { 
		return Character.isLetterOrDigit(c);
	}
	/**
	 * Words start with a letter, so digits go to the number rule. '_' and '$' end a word.
	 */
	public boolean isWordStart(char c) { 
		return Character.isLetter(c);
	}
}
