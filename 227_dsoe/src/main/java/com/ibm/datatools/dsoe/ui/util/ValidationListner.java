/*
 * Callback that `ValidationManager` invokes with each validation pass's outcome.
 */
package com.ibm.datatools.dsoe.ui.util;

public interface ValidationListner {
	public void validateOccured(ValidationEvent data);
}
