/*
 * Result of one validation: a validity flag plus optional data.
 */
package com.ibm.datatools.dsoe.preferences.ui.util;

public class ValidationEvent {
	public boolean valid;
	public Object data;
}
