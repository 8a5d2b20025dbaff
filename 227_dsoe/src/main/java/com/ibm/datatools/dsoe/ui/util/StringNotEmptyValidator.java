/*
 * Marks text valid unless it equals the empty string; whitespace-only and null text pass.
 */
package com.ibm.datatools.dsoe.ui.util;

public class StringNotEmptyValidator implements Validator {

	public ValidationEvent validate(String text) {
		ValidationEvent ve = new ValidationEvent();
		ve.valid = !"".equalsIgnoreCase(text);
		return ve;
	}
}
