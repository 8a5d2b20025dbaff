package com.ibm.datatools.cac.models.server.cacserver.validation;

/**
 * A sample validator interface for {@link com.ibm.datatools.cac.models.server.cacserver.SSub_I2I}.
 */
public interface SSub_I2IValidator {
	/**
	 * Only a whole-object check is declared for this type.
	 */
	boolean validate();

}
