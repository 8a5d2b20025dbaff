/*
 * Callback with one no-argument notification that a value changed.
 */
package com.ibm.datatools.dsoe.preferences.ui.util;

public interface prefValueListner {

	public void updateValue();
}
