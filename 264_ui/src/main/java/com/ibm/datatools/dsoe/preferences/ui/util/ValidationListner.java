/*
 * Callback that receives each combined result ValidationManager fires.
 */
package com.ibm.datatools.dsoe.preferences.ui.util;

public interface ValidationListner {
	public void validateOccured(ValidationEvent vd);
}
