/*
 * Builds verify listeners that allow digits, backspace and delete, plus a period in the
 * non-integer variant, and block every other typed character.
 */
package com.ibm.datatools.dsoe.preferences.ui.util;

import org.eclipse.swt.events.VerifyEvent;
import org.eclipse.swt.events.VerifyListener;

public class ValidatorListenerUtil {
	public static VerifyListener createNumberValidator() {
		return new NumberValidator(false);
	}

	public static VerifyListener createIntegerValidator() {
		return new NumberValidator(true);
	}

	static class NumberValidator implements VerifyListener {
		public NumberValidator(boolean isInteger) {
			this.isInteger = isInteger;
		}

		boolean isInteger = false;

		public void verifyText(VerifyEvent e) {
			// Character 0 means no single typed key, as when text is set in code, so it passes
			// unchecked.
			if (e.character == '\0')
				return;
			if (e.character >= '0' && e.character <= '9')
				return;
			if (e.character == '\b' || e.character == '\u007F')
				return;

			if (!isInteger && e.character == '.') {
				return;
			}
			e.doit = false;
		}

	}
}
