/*
 * Treats every character accepted by Character.isWhitespace, including tabs and line breaks, as
 * whitespace for rule-based scanning.
 */
package com.ibm.datatools.javatool.plus.ui.editors.binder;

import org.eclipse.jface.text.rules.IWhitespaceDetector;

public class BinderWhitespaceDetector implements IWhitespaceDetector {

	/**
	 * (non-Javadoc) Method declared on IWhitespaceDetector
	 */
	public boolean isWhitespace(char character) {
		return Character.isWhitespace(character);
	}

}
