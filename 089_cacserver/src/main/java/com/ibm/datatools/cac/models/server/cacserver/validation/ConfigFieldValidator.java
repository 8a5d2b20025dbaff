/*
 * Declares boolean checks for a configuration field's name, value and modified flag, its
 * ConfigRecord reference, and the whole field through validate().
 */
package com.ibm.datatools.cac.models.server.cacserver.validation;

import com.ibm.datatools.cac.models.server.cacserver.ConfigRecord;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.ConfigField}.
 */
public interface ConfigFieldValidator {
	boolean validate();

	boolean validateField(String value);
	boolean validateValue(String value);
	boolean validateModified(boolean value);
	boolean validateConfigRecord(ConfigRecord value);
}
