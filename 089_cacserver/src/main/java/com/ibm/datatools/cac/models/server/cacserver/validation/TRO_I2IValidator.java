package com.ibm.datatools.cac.models.server.cacserver.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.TRO_I2I}.
 */
public interface TRO_I2IValidator {
	/**
	 * Checks the whole object and its dbd name.
	 */
	boolean validate();

	boolean validateDbdName(String value);
}
