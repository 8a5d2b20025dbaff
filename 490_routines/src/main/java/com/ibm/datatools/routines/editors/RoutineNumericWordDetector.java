/*
 * Classifies characters for numeric words. Digits and '-' may start or continue a word, while 'e'
 * or 'E' may only start one.
 */
package com.ibm.datatools.routines.editors;

import org.eclipse.jface.text.rules.IWordDetector;

public class RoutineNumericWordDetector implements IWordDetector {
	public boolean isWordPart(char c) { 
		return Character.isDigit(c) || c == '-';
	}
	public boolean isWordStart(char c) { 
		return Character.isDigit(c) || c == 'e' || c == 'E'|| c == '-';
	}
}
