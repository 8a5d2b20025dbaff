/*
 * Static factory methods for the smart controls. Each method passes its arguments straight to the
 * matching constructor, so a control made here is the same as one built directly. The overloads
 * without a kind let each constructor use its own default. For a text field that default is plain
 * text.
 */
package com.ibm.datatools.common.ui.controls.support;

import org.eclipse.swt.widgets.Composite;

import com.ibm.datatools.common.ui.controls.SmartButton;
import com.ibm.datatools.common.ui.controls.SmartCombo;
import com.ibm.datatools.common.ui.controls.SmartEllipsis;
import com.ibm.datatools.common.ui.controls.SmartText;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;

/**
 * Makes the smart controls.
 */
public class SmartFactory {

	/**
	 * Private so that the class is only used through its static methods.
	 */
	private SmartFactory() {
	}

	public static SmartText createSmartText(Composite parent, int style) {
		// With no kind given, the text field checks its value as plain text (VALUE_STRING), so
		// only the general constraints apply.
		return new SmartText(parent, style, SmartConstants.VALUE_STRING);
	}

	/** A text field that checks its value as one of the kinds of {@link SmartConstants}. */
	public static SmartText createSmartText(Composite parent, int style, int kind) {
		return new SmartText(parent, style, kind);
	}

	/**
	 * An ellipsis always needs its kind, since there is no overload without one.
	 */
	public static SmartEllipsis createSmartEllipsis(Composite parent, int style, int kind) {
		return new SmartEllipsis(parent, style, kind);
	}

	public static SmartCombo createSmartCombo(Composite parent, int style) {
		return new SmartCombo(parent, style);
	}

	public static SmartCombo createSmartCombo(Composite parent, int style, int kind) {
		return new SmartCombo(parent, style, kind);
	}

	public static SmartButton createSmartButton(Composite parent, int style) {
		return new SmartButton(parent, style);
	}
}
