/*
 * Declares a no-argument validate() and boolean checks for an int ID, an ApplyType and links to
 * TSub, TRO and SRM objects.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.SRM;
import com.ibm.datatools.cac.models.server.cacserver.TRO;
import com.ibm.datatools.cac.models.server.cacserver.TSub;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.TRM}.
 */
public interface TRMValidator {
	boolean validate();

	boolean validateID(int value);
	/**
	 * Receives an ApplyType value; which constants are acceptable is left to the implementer.
	 */
	boolean validateApply(ApplyType value);
	boolean validateTSub(TSub value);
	boolean validateTRO(TRO value);
	boolean validateSRM(SRM value);
}
