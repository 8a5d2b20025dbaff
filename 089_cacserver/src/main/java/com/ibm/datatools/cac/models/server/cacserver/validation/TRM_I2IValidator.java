package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.ApplyType;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.TRM_I2I}.
 */
public interface TRM_I2IValidator {
	/**
	 * Checks the whole object and its apply setting.
	 */
	boolean validate();

	boolean validateApply(ApplyType value);
}
