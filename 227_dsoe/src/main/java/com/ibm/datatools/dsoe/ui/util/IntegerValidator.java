package com.ibm.datatools.dsoe.ui.util;

/**
 * Checks that a field holds a whole number within a range, both bounds included (the tuning
 * screens' counterpart of the preference pages' IntegerValidator, for this package's
 * ValidationManager).
 */
public class IntegerValidator implements Validator {
	private int min = 1;
	private int max = Integer.MAX_VALUE;

	/**
	 * When true, an empty field passes.
	 */
	public boolean allowEmpty = false;

	/**
	 * A number from 1 up.
	 */
	public IntegerValidator() {
		this(1, Integer.MAX_VALUE);
	}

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
				e.valid = value >= min && value <= max;
			} catch (NumberFormatException ex) {
			}
		}
		return e;
	}
}
