package com.ibm.datatools.cac.repl.ui.dialogs;

import com.ibm.datatools.cac.common.IValidationRule;
import com.ibm.datatools.cac.common.ValidationMessage;
import com.ibm.datatools.cac.repl.ui.util.Messages;

/**
 * Validation rule of the Source ID field of the advanced subscription settings: at most 8
 * characters, upper-case letters, digits and the national characters @, # and $ (the field
 * upper-cases what is typed and takes 8 characters; the name the subscription dialog proposes is
 * the subscription name cut to 8). An empty ID is left to the field's required check; whether
 * the ID is already used on the servers is the subscription dialog's check.
 *
 * Written here: no part holds this rule; its form follows ApplyPSBNameValidationRule.
 */
public final class SubscriptionSourceIdValidationRule implements IValidationRule {

	/** Longest source ID. */
	private static final int MAX_SOURCE_ID_LENGTH = 8;

	public ValidationMessage validateText(String text) {
		ValidationMessage message = null;
		if (text != null && text.length() > 0) {
			if (text.length() > MAX_SOURCE_ID_LENGTH) {
				message = new ValidationMessage(Messages.ERROR_SOURCE_ID_TOO_LONG, 2);
			}
			// as in the PSB name rule, a bad character is reported over the length
			if (!text.matches("[A-Z0-9@#$]*")) { //$NON-NLS-1$
				message = new ValidationMessage(Messages.ERROR_SOURCE_ID_INVALID_CHAR, 2);
			}
		}
		return message;
	}
}
