package com.ibm.datatools.javatool.plus.ui.editors.binder;

import org.eclipse.jface.text.rules.IWordDetector;

/**
 * The words of an options file: option names (without their leading '-'), bind options, runtime
 * properties and values start with a letter and go on with letters, digits and underscores.
 */
public class BinderWordDetector implements IWordDetector {

	public boolean isWordStart(char c) {
		return Character.isLetter(c);
	}

	public boolean isWordPart(char c) {
		return Character.isLetterOrDigit(c) || c == '_';
	}
}
