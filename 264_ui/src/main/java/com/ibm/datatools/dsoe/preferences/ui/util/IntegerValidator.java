package com.ibm.datatools.dsoe.preferences.ui.util;

import com.ibm.datatools.dsoe.preferences.ui.PrefResource;

/**
 * Sample implementation of validator that validates an Integer.
 */
public class IntegerValidator implements Validator {
	private int min = 0;
	private int max = Integer.MAX_VALUE;
	/**
	 * When true, an empty string passes. Null still fails because parseInt rejects it.
	 */
	public boolean allowEmpty = false;

	/**
	 * Creates Integer validation with min value of 1 and no max.
	 */
	public IntegerValidator() {
		this(1, Integer.MAX_VALUE);
	}

	/**
	 * Creates Integer validation with specified min and max values.
	 * 
	 * @param min
	 * @param max
	 */
	public IntegerValidator(int min, int max) {
		this.min = min;
		this.max = max;
	}

	public ValidationEvent validate(String text) {
		ValidationEvent e = new ValidationEvent();
		e.valid = false;
		if (allowEmpty && "".equals(text)) {
			e.valid = true;
		} else {
			try {
				int value = Integer.parseInt(text);
				// Both bounds are inclusive. With the default constructor, 1 passes and 0 fails.
				if (value >= min && value <= max) {
					e.valid = true;
				}
			}
			/* Ignore any NumberFormatExceptions */
			catch (NumberFormatException ex) {
			}
		}
		return e;
	}

	public String getRange() {
		return PrefResource.getText("INTEGER_DOUBLE_VALIDATOR1")
				+ min
				+ " " + PrefResource.getText("INTEGER_DOUBLE_VALIDATOR2") + max + ".";
	}
}
