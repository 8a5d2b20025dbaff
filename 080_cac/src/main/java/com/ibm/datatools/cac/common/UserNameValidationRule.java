/*
 * Fails with an error when the user ID is null, empty or only white space.
 */
package com.ibm.datatools.cac.common;

/**
 * A user ID is required.
 */
public class UserNameValidationRule implements IValidationRule {

	public ValidationMessage validateText(String newText) {
		if (newText == null || newText.trim().length() == 0)
			return new ValidationMessage(Messages.USER_NAME_VALIDATION_RULE_REQUIRED);
		return null;
	}
}
