/*
 * Declares a whole-object validate() and boolean checks for dbdName, the SRM before-image setting,
 * the TRM apply type and the parallel-allowed flag.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.BeforeImageType;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.TempRORM_I2I}.
 */
public interface TempRORM_I2IValidator {
	boolean validate();

	boolean validateDbdName(String value);
	/**
	 * validateSRMbeforeImage is overloaded for the enum and boolean forms; the argument's static
	 * type picks which one runs.
	 */
	boolean validateSRMbeforeImage(BeforeImageType value);
	boolean validateSRMbeforeImage(boolean value);
	boolean validateTRMapply(ApplyType value);
	boolean validateSParallelAllowed(boolean value);
}
