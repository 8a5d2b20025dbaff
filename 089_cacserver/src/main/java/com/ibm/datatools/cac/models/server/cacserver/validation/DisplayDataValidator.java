/*
 * Declares boolean checks for one display datum: its name, value and uom strings, its numeric
 * flag, its DisplayInstances reference, and the whole datum through validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.DisplayInstances;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.DisplayData}.
 */
public interface DisplayDataValidator {
	boolean validate();

	boolean validateName(String value);
	boolean validateValue(String value);
	boolean validateNumeric(boolean value);
	boolean validateUom(String value);
	boolean validateDisplayInstances(DisplayInstances value);
}
