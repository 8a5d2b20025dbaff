/*
 * Declares a whole-object validate() plus boolean checks for the dbdName string, the
 * parallelAllowed flag and the linked SLogicalGroup reference.
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.SLogicalGroup;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.SRO_I2I}.
 */
public interface SRO_I2IValidator {
	boolean validate();

	boolean validateDbdName(String value);
	boolean validateParallelAllowed(boolean value);
	boolean validateSLogicalGroup(SLogicalGroup value);
}
