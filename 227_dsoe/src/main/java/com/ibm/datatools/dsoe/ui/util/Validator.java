package com.ibm.datatools.dsoe.ui.util;

/**
 * Checks the (trimmed) text of a field; ValidationManager asks each field's validator in turn.
 */
public interface Validator {

	public ValidationEvent validate(String text);
}
