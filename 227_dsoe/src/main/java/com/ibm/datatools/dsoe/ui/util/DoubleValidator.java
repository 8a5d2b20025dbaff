package com.ibm.datatools.dsoe.ui.util;

/**
 * Checks that a field holds a number within a range (the preference pages' DoubleValidator, for
 * this package's ValidationManager, as IntegerValidator is for whole numbers).
 */
public class DoubleValidator implements Validator {

	private final com.ibm.datatools.dsoe.preferences.ui.util.DoubleValidator check;

	/**
	 * A number from 0 up.
	 */
	public DoubleValidator() {
		check = new com.ibm.datatools.dsoe.preferences.ui.util.DoubleValidator();
	}

	/**
	 * A number from min to max.
	 */
	public DoubleValidator(double min, double max) {
		check = new com.ibm.datatools.dsoe.preferences.ui.util.DoubleValidator(min, max);
	}

	public ValidationEvent validate(String text) {
		ValidationEvent e = new ValidationEvent();
		e.valid = check.validate(text).valid;
		return e;
	}
}
