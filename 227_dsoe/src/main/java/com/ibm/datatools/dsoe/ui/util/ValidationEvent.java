package com.ibm.datatools.dsoe.ui.util;

/**
 * The outcome of checking a field's text: whether it is valid and, when not, the message (any
 * object whose text is shown) that says why.
 */
public class ValidationEvent {

	public boolean valid = true;

	public Object data;
}
