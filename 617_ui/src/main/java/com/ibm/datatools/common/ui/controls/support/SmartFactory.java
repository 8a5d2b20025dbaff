package com.ibm.datatools.common.ui.controls.support;

import org.eclipse.swt.widgets.Composite;

import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;

/**
 * Makes the smart controls.
 */
public class SmartFactory {

	private SmartFactory() {
	}

	public static SmartText createSmartText(Composite parent, int style) {
		return new SmartText(parent, style, SmartConstants.VALUE_STRING);
	}

	/** A text field that checks its value as one of the kinds of {@link SmartConstants}. */
	public static SmartText createSmartText(Composite parent, int style, int kind) {
		return new SmartText(parent, style, kind);
	}
}
