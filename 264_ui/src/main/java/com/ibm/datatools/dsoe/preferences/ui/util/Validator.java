/*
 * Checks one text value and describes its accepted range.
 */
package com.ibm.datatools.dsoe.preferences.ui.util;

public interface Validator {

	public abstract ValidationEvent validate(String text);

	public abstract String getRange();

}
