/*
 * Checks that the combo's directory text is filled in and names an existing directory, and returns
 * null when it does.
 */
package com.ibm.datatools.cac.common;

import java.io.File;

import org.eclipse.swt.widgets.Combo;

/**
 * The directory named in the field is required and must exist.
 */
public class DirectoryValidationRule implements IValidationRule {

	private final Combo directoryText;

	public DirectoryValidationRule(Combo directoryText) {
		this.directoryText = directoryText;
	}

	/**
	 * Reads the combo itself rather than controlText. The text is trimmed, so a blank field gives
	 * the required message, and a path to a plain file or to nothing gives the invalid one.
	 */
	public ValidationMessage validateText(String controlText) {
		String directory = directoryText.getText().trim();
		if (directory.length() == 0)
			return new ValidationMessage(Messages.DIRECTORY_VALIDATION_RULE_REQUIRED);
		if (!new File(directory).isDirectory())
			return new ValidationMessage(Messages.DIRECTORY_VALIDATION_RULE_INVALID);
		return null;
	}
}
