package com.ibm.datatools.cac.repl.ui.dialogs;

import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.common.ValidationMessage;

/**
 *  validation rule for APY Name field
 */
public final class ApplyPSBNameValidationRule implements IValidationRule {

	/**
	 * Max length of APY Name
	 */
	private static int MAX_APPLY_PSB_NAME_LENGTH = 8;

	/**
	 * Validation rule for APY Name 
	 * Rules: max length = 8 chars
	 *        must contain only valid chars
	 */
	public ValidationMessage validateText(String text) {
		String validationMessage = null;
		ValidationMessage message = null;

		if (text.length() > 0) {

			// check length
			if (text.length() > MAX_APPLY_PSB_NAME_LENGTH) {
				validationMessage = Messages.ERROR_APPLY_PSB_NAME_TOO_LONG;
				message = new ValidationMessage(validationMessage,
						2);
			}

			// check for invalid characters
			String regexpLetterOnly = ".*[^A-Z&&\\D].*";
			// This check runs after the length check and overwrites its message, so an over-long
			// name that also has a bad character reports only the bad character.
			if (text.matches(regexpLetterOnly)) {
				validationMessage = Messages.ERROR_APPLY_PSB_NAME_INVALID_CHAR;
				message = new ValidationMessage(validationMessage,
						2);
			}
		}
		return message;
	}	
	
}
