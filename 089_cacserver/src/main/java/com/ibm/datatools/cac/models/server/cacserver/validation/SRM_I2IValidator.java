/*
 * Declares boolean checks for this object; validateBeforeImage is overloaded, and Java picks the
 * enum or boolean version from the argument's static type.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.BeforeImageType;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.SRM_I2I}.
 */
public interface SRM_I2IValidator {
	boolean validate();

	boolean validateBeforeImage(BeforeImageType value);
	boolean validateParallelAllowed(boolean value);
	boolean validateBeforeImage(boolean value);
}
